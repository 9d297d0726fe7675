/*
 * Looks up MyDirtyActivity's back image, title and list by id under a root view and stores them in
 * the activity's fields; unbind sets those fields back to null. The one-argument constructor uses
 * the window's decor view as the root, so setContentView must come first.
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

public class MyDirtyActivity_ViewBinding implements Unbinder {
  public MyDirtyActivity target;

  @UiThread
  public MyDirtyActivity_ViewBinding(MyDirtyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyDirtyActivity_ViewBinding(MyDirtyActivity target, View source) {
    this.target = target;

    target.mImgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'mImgBack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // Throws if rcv_dirty is missing or is not a RecyclerView.
    target.mRcvDirty = Utils.findRequiredViewAsType(source, R.id.rcv_dirty, "field 'mRcvDirty'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDirtyActivity target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgBack = null;
    target.mTvTitle = null;
    target.mRcvDirty = null;
  }
}
