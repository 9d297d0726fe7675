/*
 * Connects CarMonthPayFragment's annotated view fields to views found by id in the inflated
 * layout, and clears them again on unbind. The constructor looks up each of the five views as a
 * required view of the expected type. unbind nulls the same fields and the target reference, so a
 * second call throws IllegalStateException.
 */
package com.jalrolio.smartcommunitycloud.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.jalrolio.smartcommunitycloud.R;

public class CarMonthPayFragment_ViewBinding implements Unbinder {
  public CarMonthPayFragment target;

  @UiThread
  public CarMonthPayFragment_ViewBinding(CarMonthPayFragment target, View source) {
    this.target = target;

    target.mSpCar = Utils.findRequiredViewAsType(source, R.id.sp_car, "field 'mSpCar'", Spinner.class);
    target.mSpTime = Utils.findRequiredViewAsType(source, R.id.sp_time, "field 'mSpTime'", Spinner.class);
    target.mTvCharges = Utils.findRequiredViewAsType(source, R.id.tv_charges, "field 'mTvCharges'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mBtnPay = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'mBtnPay'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarMonthPayFragment target = this.target;
    // target is nulled after the first unbind, and that null is how a repeated call is detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSpCar = null;
    target.mSpTime = null;
    target.mTvCharges = null;
    target.mTvMoney = null;
    target.mBtnPay = null;
  }
}
