/*
 * Finds the three views of ServiceTypeActivity by id under the activity's decor view or a given
 * root and stores them in its public fields; unbind sets them back to null. Each lookup is
 * required, so the constructor must run after setContentView, or it throws when a view is missing
 * or has another type.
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

public class ServiceTypeActivity_ViewBinding implements Unbinder {
  public ServiceTypeActivity target;

  @UiThread
  public ServiceTypeActivity_ViewBinding(ServiceTypeActivity target) {
    // When only the activity is given, its window's decor view is the root searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceTypeActivity_ViewBinding(ServiceTypeActivity target, View source) {
    this.target = target;

    target.mImgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'mImgBack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRcvRes = Utils.findRequiredViewAsType(source, R.id.rcv_res, "field 'mRcvRes'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceTypeActivity target = this.target;
    // A second unbind throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so any later unbind call fails the check
    // above.
    this.target = null;

    target.mImgBack = null;
    target.mTvTitle = null;
    target.mRcvRes = null;
  }
}
