/*
 * Fills the six view fields of BleOpenDoorActivity by looking up each view by id, either in the
 * activity's decor view or in a given root view, and checking its type. unbind sets those fields
 * back to null and can run only once per binding.
 */
package com.jalrolio.smartcommunitycloud.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.jalrolio.smartcommunitycloud.R;

public class BleOpenDoorActivity_ViewBinding implements Unbinder {
  public BleOpenDoorActivity target;

  @UiThread
  public BleOpenDoorActivity_ViewBinding(BleOpenDoorActivity target) {
    // The activity form searches the window's decor view, so the content view must already be set,
    // as in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BleOpenDoorActivity_ViewBinding(BleOpenDoorActivity target, View source) {
    this.target = target;

    // Each lookup is required; a missing id or a view of the wrong type throws, and the message
    // names the field.
    target.mImgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'mImgBack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mBtnScanBle = Utils.findRequiredViewAsType(source, R.id.btn_scan, "field 'mBtnScanBle'", Button.class);
    target.mTvBle = Utils.findRequiredViewAsType(source, R.id.tv_connect, "field 'mTvBle'", TextView.class);
    target.mImgBle = Utils.findRequiredViewAsType(source, R.id.img_connect, "field 'mImgBle'", ImageView.class);
    target.mBtnBleOpen = Utils.findRequiredViewAsType(source, R.id.btn_open, "field 'mBtnBleOpen'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BleOpenDoorActivity target = this.target;
    // The target is cleared before the fields, so a second unbind call throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgBack = null;
    target.mTvTitle = null;
    target.mBtnScanBle = null;
    target.mTvBle = null;
    target.mImgBle = null;
    target.mBtnBleOpen = null;
  }
}
