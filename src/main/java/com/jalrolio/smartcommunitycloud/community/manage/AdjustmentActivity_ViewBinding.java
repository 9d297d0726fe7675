/*
 * Connects AdjustmentActivity's three annotated view fields to the views with matching ids under a
 * root view. unbind sets them back to null and drops the activity reference. The one-argument
 * constructor uses the window's decor view, so the content view must be set first, and calling
 * unbind twice throws.
 */
package com.jalrolio.smartcommunitycloud.community.manage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrolio.smartcommunitycloud.R;

public class AdjustmentActivity_ViewBinding implements Unbinder {
  private AdjustmentActivity target;

  @UiThread
  public AdjustmentActivity_ViewBinding(AdjustmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdjustmentActivity_ViewBinding(AdjustmentActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is of another type, naming the field in the message.
    target.mImgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'mImgBack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRcvAdjustment = Utils.findRequiredViewAsType(source, R.id.rcv_adjustment, "field 'mRcvAdjustment'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdjustmentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgBack = null;
    target.mTvTitle = null;
    target.mRcvAdjustment = null;
  }
}
