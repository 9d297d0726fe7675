/*
 * Looks up the three views of RegisterAndLoginActivity by id, writes them into its public fields
 * and clears them again on unbind. The one-argument constructor searches the activity's whole
 * window decor view. findRequiredViewAsType fails if an id is absent or the view has another type.
 */
package com.jalrolio.smartcommunitycloud.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckedTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrolio.smartcommunitycloud.R;
import com.jalrolio.smartcommunitycloud.view.MyViewPager;

public class RegisterAndLoginActivity_ViewBinding implements Unbinder {
  public RegisterAndLoginActivity target;

  @UiThread
  public RegisterAndLoginActivity_ViewBinding(RegisterAndLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterAndLoginActivity_ViewBinding(RegisterAndLoginActivity target, View source) {
    this.target = target;

    target.mCtvLogin = Utils.findRequiredViewAsType(source, R.id.ctv_login, "field 'mCtvLogin'", CheckedTextView.class);
    target.mCtvRegister = Utils.findRequiredViewAsType(source, R.id.ctv_register, "field 'mCtvRegister'", CheckedTextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'mViewPager'", MyViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterAndLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so a second unbind call hits the null check above and
    // throws.
    this.target = null;

    target.mCtvLogin = null;
    target.mCtvRegister = null;
    target.mViewPager = null;
  }
}
