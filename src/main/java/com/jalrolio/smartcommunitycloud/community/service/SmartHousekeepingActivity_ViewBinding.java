/*
 * Finds the back button, title and housekeeping list of SmartHousekeepingActivity by id under the
 * activity's decor view or a given root and stores them in its public fields; unbind sets them
 * back to null. Every lookup is required, so the constructor must run after setContentView, or it
 * throws when a view is missing or has the wrong type.
 */
package com.jalrolio.smartcommunitycloud.community.service;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrolio.smartcommunitycloud.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class SmartHousekeepingActivity_ViewBinding implements Unbinder {
  public SmartHousekeepingActivity target;

  @UiThread
  public SmartHousekeepingActivity_ViewBinding(SmartHousekeepingActivity target) {
    // When only the activity is given, its window's decor view is the root searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SmartHousekeepingActivity_ViewBinding(SmartHousekeepingActivity target, View source) {
    this.target = target;

    target.mImgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'mImgBack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRcvHouseKeeping = Utils.findRequiredViewAsType(source, R.id.rcv_house_keeping, "field 'mRcvHouseKeeping'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmartHousekeepingActivity target = this.target;
    // Calling unbind a second time throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so any later unbind call
    // fails the check above.
    this.target = null;

    target.mImgBack = null;
    target.mTvTitle = null;
    target.mRcvHouseKeeping = null;
  }
}
