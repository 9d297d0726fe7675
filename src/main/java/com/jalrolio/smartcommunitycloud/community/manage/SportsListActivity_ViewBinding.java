/*
 * Connects SportsListActivity's back button, title and list fields to views found under a root
 * view, then clears them on unbind. The one-argument constructor uses the window's decor view as
 * that root. A second unbind throws IllegalStateException, because target is nulled on the first
 * call.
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

public class SportsListActivity_ViewBinding implements Unbinder {
  public SportsListActivity target;

  @UiThread
  public SportsListActivity_ViewBinding(SportsListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SportsListActivity_ViewBinding(SportsListActivity target, View source) {
    this.target = target;

    target.mImgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'mImgBack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // The rcv_sports view must be an XRecyclerView, because the lookup checks its type.
    target.mRcvSports = Utils.findRequiredViewAsType(source, R.id.rcv_sports, "field 'mRcvSports'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SportsListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgBack = null;
    target.mTvTitle = null;
    target.mRcvSports = null;
  }
}
