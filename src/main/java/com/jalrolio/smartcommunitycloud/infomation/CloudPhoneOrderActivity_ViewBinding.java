/*
 * Connects CloudPhoneOrderActivity's four view fields to its layout by id and required type, and
 * clears them again in unbind. It searches the window's decor view unless another root is given.
 */
package com.jalrolio.smartcommunitycloud.infomation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrolio.smartcommunitycloud.R;

public class CloudPhoneOrderActivity_ViewBinding implements Unbinder {
  public CloudPhoneOrderActivity target;

  @UiThread
  public CloudPhoneOrderActivity_ViewBinding(CloudPhoneOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CloudPhoneOrderActivity_ViewBinding(CloudPhoneOrderActivity target, View source) {
    this.target = target;

    target.mImgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'mImgBack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'mTvCommit'", TextView.class);
    target.mRcvOwner = Utils.findRequiredViewAsType(source, R.id.rcv_owner, "field 'mRcvOwner'", RecyclerView.class);
  }

  /**
   * Each binding unbinds only once: clearing target first makes any later call throw
   * IllegalStateException. The view fields are then nulled, so the activity no longer holds its
   * views.
   */
  @Override
  @CallSuper
  public void unbind() {
    CloudPhoneOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgBack = null;
    target.mTvTitle = null;
    target.mTvCommit = null;
    target.mRcvOwner = null;
  }
}
