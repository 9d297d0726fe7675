/*
 * Connects the seven annotated view fields of LoginFragment to the views in a given layout, and
 * clears them again later. The constructor looks up each id in the source view and casts it, and
 * findRequiredViewAsType fails if the view is absent or of another type. unbind then drops the
 * fragment reference and nulls every field.
 */
package com.jalrolio.smartcommunitycloud.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.jalrolio.smartcommunitycloud.R;

public class LoginFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks the binding as used up.
   */
  public LoginFragment target;

  @UiThread
  public LoginFragment_ViewBinding(LoginFragment target, View source) {
    this.target = target;

    // The lookups write straight into the fragment's fields, so those fields cannot be private.
    target.mBtnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'mBtnLogin'", Button.class);
    target.mEdtUserName = Utils.findRequiredViewAsType(source, R.id.edt_username, "field 'mEdtUserName'", EditText.class);
    target.mEdtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'mEdtPassword'", EditText.class);
    target.mCbSavePsw = Utils.findRequiredViewAsType(source, R.id.cb_save_psw, "field 'mCbSavePsw'", CheckBox.class);
    target.mImgViewPsw = Utils.findRequiredViewAsType(source, R.id.img_view_psw, "field 'mImgViewPsw'", ImageView.class);
    target.mTvForget = Utils.findRequiredViewAsType(source, R.id.tv_forget, "field 'mTvForget'", TextView.class);
    target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'mRootLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginFragment target = this.target;
    // Checking and clearing target first makes a repeated unbind throw instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding the old views after its view is
    // destroyed.
    target.mBtnLogin = null;
    target.mEdtUserName = null;
    target.mEdtPassword = null;
    target.mCbSavePsw = null;
    target.mImgViewPsw = null;
    target.mTvForget = null;
    target.mRootLayout = null;
  }
}
