/*
 * Binds HandsListActivity's four @BindView fields. The constructors look up each view by id under
 * the given root and assign it to the activity; unbind sets the fields back to null. Each id must
 * exist in the layout with the stated type, or construction throws.
 */
package com.jalrolio.smartcommunitycloud.community.manage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.jalrolio.smartcommunitycloud.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class HandsListActivity_ViewBinding implements Unbinder {
  public HandsListActivity target;

  @UiThread
  public HandsListActivity_ViewBinding(HandsListActivity target) {
    // The decor view root requires setContentView to have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HandsListActivity_ViewBinding(HandsListActivity target, View source) {
    this.target = target;

    target.mImgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'mImgBack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mImgAdd = Utils.findRequiredViewAsType(source, R.id.img_add, "field 'mImgAdd'", ImageView.class);
    // The list must be an XRecyclerView, not a plain RecyclerView, or this lookup throws.
    target.mRcvHands = Utils.findRequiredViewAsType(source, R.id.rcv_hands, "field 'mRcvHands'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HandsListActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgBack = null;
    target.mTvTitle = null;
    target.mImgAdd = null;
    target.mRcvHands = null;
  }
}
