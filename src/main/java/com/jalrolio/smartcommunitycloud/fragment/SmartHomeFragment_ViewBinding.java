/*
 * Binds SmartHomeFragment's img_bg to mImgBg and fails if that view is missing or is not an
 * ImageView; unbind clears the field and throws if it is called twice.
 */
package com.jalrolio.smartcommunitycloud.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrolio.smartcommunitycloud.R;

public class SmartHomeFragment_ViewBinding implements Unbinder {
  public SmartHomeFragment target;

  @UiThread
  public SmartHomeFragment_ViewBinding(SmartHomeFragment target, View source) {
    this.target = target;

    target.mImgBg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'mImgBg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmartHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what makes a repeat unbind throw.
    this.target = null;

    target.mImgBg = null;
  }
}
