/*
 * Looks up BuildScoreListActivity's back button, title and score list by id in a root view and
 * assigns them to its fields; unbind clears them again.
 */
package com.jalrolio.smartcommunitycloud.community.manage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrolio.smartcommunitycloud.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class BuildScoreListActivity_ViewBinding implements Unbinder {
  public BuildScoreListActivity target;

  @UiThread
  public BuildScoreListActivity_ViewBinding(BuildScoreListActivity target) {
    // With no root given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuildScoreListActivity_ViewBinding(BuildScoreListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type.
    target.mImgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'mImgBack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRcvScore = Utils.findRequiredViewAsType(source, R.id.rcv_score, "field 'mRcvScore'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuildScoreListActivity target = this.target;
    // Bindings can be cleared once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgBack = null;
    target.mTvTitle = null;
    target.mRcvScore = null;
  }
}
