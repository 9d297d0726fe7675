/*
 * Finds the back image, title and content text views of UserControlActivity by id and stores them
 * in its public fields, and unbind clears them. The one-argument constructor searches the window's
 * decor view. findRequiredViewAsType fails on a missing id or a wrong view type.
 */
package com.jalrolio.smartcommunitycloud.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrolio.smartcommunitycloud.R;

public class UserControlActivity_ViewBinding implements Unbinder {
  public UserControlActivity target;

  @UiThread
  public UserControlActivity_ViewBinding(UserControlActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserControlActivity_ViewBinding(UserControlActivity target, View source) {
    this.target = target;

    target.mImgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'mImgBack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvControl = Utils.findRequiredViewAsType(source, R.id.tv_control, "field 'mTvControl'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserControlActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind hit the check above and throw instead of clearing
    // again.
    this.target = null;

    target.mImgBack = null;
    target.mTvTitle = null;
    target.mTvControl = null;
  }
}
