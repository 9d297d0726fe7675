/*
 * Looks up the house list screen's back icon, title, add icon and recycler view by id and stores
 * them in MyHouseListActivity's public fields. unbind later drops those references.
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

public class MyHouseListActivity_ViewBinding implements Unbinder {
  public MyHouseListActivity target;

  @UiThread
  public MyHouseListActivity_ViewBinding(MyHouseListActivity target) {
    // With no root given, the window's decor view is searched, so setContentView must already have
    // run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyHouseListActivity_ViewBinding(MyHouseListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class, naming the
    // quoted field in the error.
    target.mImgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'mImgBack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mImgAdd = Utils.findRequiredViewAsType(source, R.id.img_add, "field 'mImgAdd'", ImageView.class);
    target.mRcvHouse = Utils.findRequiredViewAsType(source, R.id.rcv_house, "field 'mRcvHouse'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyHouseListActivity target = this.target;
    // target is set to null before the fields are cleared, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgBack = null;
    target.mTvTitle = null;
    target.mImgAdd = null;
    target.mRcvHouse = null;
  }
}
