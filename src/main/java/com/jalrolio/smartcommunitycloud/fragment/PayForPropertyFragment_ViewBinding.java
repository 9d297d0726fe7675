/*
 * Connects PayForPropertyFragment to its inflated layout. The constructor looks up each of the
 * nine views by id in source and assigns it to the matching public field of the fragment, and
 * unbind later clears those fields. The string passed with each lookup names the field for the
 * error raised when a view is absent or of the wrong type, so a layout mismatch fails at bind
 * time.
 */
package com.jalrolio.smartcommunitycloud.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.jalrolio.smartcommunitycloud.R;

public class PayForPropertyFragment_ViewBinding implements Unbinder {
  public PayForPropertyFragment target;

  @UiThread
  public PayForPropertyFragment_ViewBinding(PayForPropertyFragment target, View source) {
    this.target = target;

    target.mSpHouse = Utils.findRequiredViewAsType(source, R.id.sp_house, "field 'mSpHouse'", Spinner.class);
    target.mSpTime = Utils.findRequiredViewAsType(source, R.id.sp_time, "field 'mSpTime'", Spinner.class);
    target.mLayoutAli = Utils.findRequiredViewAsType(source, R.id.layout_ali, "field 'mLayoutAli'", LinearLayout.class);
    target.mCbAli = Utils.findRequiredViewAsType(source, R.id.cb_ali, "field 'mCbAli'", CheckBox.class);
    target.mLayoutWx = Utils.findRequiredViewAsType(source, R.id.layout_wx, "field 'mLayoutWx'", LinearLayout.class);
    target.mCbWx = Utils.findRequiredViewAsType(source, R.id.cb_wx, "field 'mCbWx'", CheckBox.class);
    target.mTvCharges = Utils.findRequiredViewAsType(source, R.id.tv_charges, "field 'mTvCharges'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mBtnPay = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'mBtnPay'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayForPropertyFragment target = this.target;
    // target doubles as the bound flag: it is nulled before the fields are, so a second unbind
    // throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSpHouse = null;
    target.mSpTime = null;
    target.mLayoutAli = null;
    target.mCbAli = null;
    target.mLayoutWx = null;
    target.mCbWx = null;
    target.mTvCharges = null;
    target.mTvMoney = null;
    target.mBtnPay = null;
  }
}
