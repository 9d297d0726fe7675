/*
 * Sets PropertyDistributionACtivity's back button, title and staff list fields from the layout by
 * id and expected type, and releases them on unbind. The one-argument constructor looks the views
 * up under the activity window's decor view. The two-argument one takes any root view.
 */
package com.jalrolio.smartcommunitycloud.community.service;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrolio.smartcommunitycloud.R;

public class PropertyDistributionACtivity_ViewBinding implements Unbinder {
  public PropertyDistributionACtivity target;

  @UiThread
  public PropertyDistributionACtivity_ViewBinding(PropertyDistributionACtivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PropertyDistributionACtivity_ViewBinding(PropertyDistributionACtivity target,
      View source) {
    this.target = target;

    target.mImgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'mImgBack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // The list is bound as a plain RecyclerView, matching the field's declared type in the
    // activity.
    target.mRcvProperty = Utils.findRequiredViewAsType(source, R.id.rcv_property, "field 'mRcvProperty'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PropertyDistributionACtivity target = this.target;
    // Clearing target first makes unbind one-shot: a repeat call throws IllegalStateException
    // rather than nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgBack = null;
    target.mTvTitle = null;
    target.mRcvProperty = null;
  }
}
