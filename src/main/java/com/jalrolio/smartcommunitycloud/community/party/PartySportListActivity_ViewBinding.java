/*
 * Binds the sport list screen's back image, title text and XRecyclerView to views found by id in a
 * root view, and nulls them on unbind. The one-argument form takes the activity window's decor
 * view as the root. A second unbind throws because the target is already cleared.
 */
package com.jalrolio.smartcommunitycloud.community.party;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrolio.smartcommunitycloud.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class PartySportListActivity_ViewBinding implements Unbinder {
  public PartySportListActivity target;

  @UiThread
  public PartySportListActivity_ViewBinding(PartySportListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PartySportListActivity_ViewBinding(PartySportListActivity target, View source) {
    this.target = target;

    target.mImgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'mImgBack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // The layout's view must really be an XRecyclerView, since the activity calls its load-more
    // and footer methods.
    target.mRcvSport = Utils.findRequiredViewAsType(source, R.id.rcv_sport, "field 'mRcvSport'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartySportListActivity target = this.target;
    // A null target means this binding was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgBack = null;
    target.mTvTitle = null;
    target.mRcvSport = null;
  }
}
