/*
 * Binds LoginActivity's views in the ButterKnife style. The constructor finds each of eight views
 * by id in the given root and writes it into the activity's public field of the matching type, and
 * unbind clears those fields again. The one-argument constructor searches the window's decor view,
 * so it only finds views after setContentView has run.
 */
package com.jalrolio.smartcommunitycloud.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrolio.smartcommunitycloud.R;

public class LoginActivity_ViewBinding implements Unbinder {
  public LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing from the layout or the view has a
    // different type, and it names the field in the message.
    target.mBtnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'mBtnLogin'", Button.class);
    target.mEdtUserName = Utils.findRequiredViewAsType(source, R.id.edt_user_name, "field 'mEdtUserName'", EditText.class);
    target.mEdtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'mEdtPassword'", EditText.class);
    target.mCbSavePsw = Utils.findRequiredViewAsType(source, R.id.cb_save_psw, "field 'mCbSavePsw'", CheckBox.class);
    target.mImgViewPsw = Utils.findRequiredViewAsType(source, R.id.img_view_psw, "field 'mImgViewPsw'", ImageView.class);
    target.mBtnRegister = Utils.findRequiredViewAsType(source, R.id.btn_register, "field 'mBtnRegister'", Button.class);
    target.mTvForget = Utils.findRequiredViewAsType(source, R.id.tv_forget, "field 'mTvForget'", TextView.class);
    target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.root_Layout, "field 'mRootLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind fails here because the first one set target to null. Clearing the fields
    // drops the activity's references to its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnLogin = null;
    target.mEdtUserName = null;
    target.mEdtPassword = null;
    target.mCbSavePsw = null;
    target.mImgViewPsw = null;
    target.mBtnRegister = null;
    target.mTvForget = null;
    target.mRootLayout = null;
  }
}
