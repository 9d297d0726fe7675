/*
 * Connects ChangePswActivity's view fields to the views in its layout and later releases them. The
 * one-argument constructor searches the window's decor view, while the two-argument one searches
 * any given root. Each field is assigned by id and required type, and unbind clears the same
 * fields.
 */
package com.jalrolio.smartcommunitycloud.infomation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrolio.smartcommunitycloud.R;

public class ChangePswActivity_ViewBinding implements Unbinder {
  public ChangePswActivity target;

  @UiThread
  public ChangePswActivity_ViewBinding(ChangePswActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePswActivity_ViewBinding(ChangePswActivity target, View source) {
    this.target = target;

    target.mImgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'mImgBack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'mTvCommit'", TextView.class);
    target.mEdtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'mEdtPhone'", EditText.class);
    target.mEdtOldPsw = Utils.findRequiredViewAsType(source, R.id.edt_old_psw, "field 'mEdtOldPsw'", EditText.class);
    target.mEdtNewPsw = Utils.findRequiredViewAsType(source, R.id.edt_new_psw, "field 'mEdtNewPsw'", EditText.class);
    target.mEdtReNewPsw = Utils.findRequiredViewAsType(source, R.id.edt_re_new_psw, "field 'mEdtReNewPsw'", EditText.class);
  }

  /**
   * unbind may run only once. target is set to null before the fields are cleared, so a second
   * call finds it null and throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    ChangePswActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgBack = null;
    target.mTvTitle = null;
    target.mTvCommit = null;
    target.mEdtPhone = null;
    target.mEdtOldPsw = null;
    target.mEdtNewPsw = null;
    target.mEdtReNewPsw = null;
  }
}
