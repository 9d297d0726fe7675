/*
 * Holds the ButterKnife lookups for HandsDetailActivity. The constructors find each view by its id
 * under a root view and store it in the activity's public fields; unbind sets those fields back to
 * null. The ids and types here must match the @BindView annotations in the activity, so changing
 * one side means changing the other.
 */
package com.jalrolio.smartcommunitycloud.community.manage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.jalrolio.smartcommunitycloud.R;

public class HandsDetailActivity_ViewBinding implements Unbinder {
  public HandsDetailActivity target;

  @UiThread
  public HandsDetailActivity_ViewBinding(HandsDetailActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run. onCreate
    // does this before calling ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HandsDetailActivity_ViewBinding(HandsDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name goes into that error message.
    target.mImgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'mImgBack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvTcName = Utils.findRequiredViewAsType(source, R.id.tv_tc_name, "field 'mTvTcName'", TextView.class);
    target.mTvHandsTitle = Utils.findRequiredViewAsType(source, R.id.tv_hands_title, "field 'mTvHandsTitle'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mTvState'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mRcvPhoto = Utils.findRequiredViewAsType(source, R.id.rcv_photo, "field 'mRcvPhoto'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HandsDetailActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgBack = null;
    target.mTvTitle = null;
    target.mTvTcName = null;
    target.mTvHandsTitle = null;
    target.mTvContent = null;
    target.mTvState = null;
    target.mTvName = null;
    target.mTvTime = null;
    target.mRcvPhoto = null;
  }
}
