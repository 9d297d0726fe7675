/*
 * Connects RegisterFragment's eight view fields to the views found by id in an inflated layout,
 * and clears them again on unbind. The constructor looks up each id and fails with an exception
 * naming the field if a view is missing or has the wrong type. unbind may run only once per
 * binding.
 */
package com.jalrolio.smartcommunitycloud.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrolio.smartcommunitycloud.R;

public class RegisterFragment_ViewBinding implements Unbinder {
  public RegisterFragment target;

  @UiThread
  public RegisterFragment_ViewBinding(RegisterFragment target, View source) {
    this.target = target;

    target.mTvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'mTvCommit'", TextView.class);
    target.mEdtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'mEdtPhone'", EditText.class);
    target.mEdtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'mEdtCode'", EditText.class);
    target.mTvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'mTvCode'", TextView.class);
    target.mEdtPsw = Utils.findRequiredViewAsType(source, R.id.edt_psw, "field 'mEdtPsw'", EditText.class);
    target.mEdtRePsw = Utils.findRequiredViewAsType(source, R.id.edt_rePsw, "field 'mEdtRePsw'", EditText.class);
    target.mTvUrl = Utils.findRequiredViewAsType(source, R.id.tv_url, "field 'mTvUrl'", TextView.class);
    target.mCbUrl = Utils.findRequiredViewAsType(source, R.id.cb_url, "field 'mCbUrl'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterFragment target = this.target;
    // target is nulled on the first call, so a second unbind lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field stops the fragment from holding on to the destroyed view tree.
    target.mTvCommit = null;
    target.mEdtPhone = null;
    target.mEdtCode = null;
    target.mTvCode = null;
    target.mEdtPsw = null;
    target.mEdtRePsw = null;
    target.mTvUrl = null;
    target.mCbUrl = null;
  }
}
