/*
 * Binds the fragment's views for ButterKnife: the constructor looks up twelve views by id inside
 * the inflated layout and assigns each to the matching field of the fragment. unbind later drops
 * the fragment reference and nulls those same twelve fields, and it can run only once.
 */
package com.jalrolio.smartcommunitycloud.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrolio.smartcommunitycloud.R;

public class PayForVisitorFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; a null value marks the bindings as already
   * released.
   */
  public PayForVisitorFragment target;

  @UiThread
  public PayForVisitorFragment_ViewBinding(PayForVisitorFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the given
    // class, and the quoted field name appears in that error.
    target.mEdtCarNum = Utils.findRequiredViewAsType(source, R.id.edt_car_num, "field 'mEdtCarNum'", EditText.class);
    target.mBtnQuery = Utils.findRequiredViewAsType(source, R.id.btn_query, "field 'mBtnQuery'", Button.class);
    target.mLayoutAliPay = Utils.findRequiredViewAsType(source, R.id.layout_alipay, "field 'mLayoutAliPay'", LinearLayout.class);
    target.mLayoutWinxin = Utils.findRequiredViewAsType(source, R.id.layout_winxin, "field 'mLayoutWinxin'", LinearLayout.class);
    target.mLayoutData = Utils.findRequiredViewAsType(source, R.id.layout_data, "field 'mLayoutData'", LinearLayout.class);
    target.mTvCarNum = Utils.findRequiredViewAsType(source, R.id.tv_car_num, "field 'mTvCarNum'", TextView.class);
    target.mTvCarStop = Utils.findRequiredViewAsType(source, R.id.tv_car_stop, "field 'mTvCarStop'", TextView.class);
    target.mTvInTime = Utils.findRequiredViewAsType(source, R.id.tv_in_time, "field 'mTvInTime'", TextView.class);
    target.mTvStopTime = Utils.findRequiredViewAsType(source, R.id.tv_stop_time, "field 'mTvStopTime'", TextView.class);
    target.mTvCharges = Utils.findRequiredViewAsType(source, R.id.tv_charges, "field 'mTvCharges'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mBtnPay = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'mBtnPay'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied into a local and the field is nulled before the views are cleared, so a
    // second unbind call fails at the check below.
    PayForVisitorFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment stop holding the destroyed views.
    target.mEdtCarNum = null;
    target.mBtnQuery = null;
    target.mLayoutAliPay = null;
    target.mLayoutWinxin = null;
    target.mLayoutData = null;
    target.mTvCarNum = null;
    target.mTvCarStop = null;
    target.mTvInTime = null;
    target.mTvStopTime = null;
    target.mTvCharges = null;
    target.mTvMoney = null;
    target.mBtnPay = null;
  }
}
