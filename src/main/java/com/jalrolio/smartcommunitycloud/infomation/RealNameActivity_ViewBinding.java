/*
 * Looks up the certification screen's back icon, title, front and back card images and commit text
 * by id and stores them in RealNameActivity's public fields. unbind later drops those references
 * so the views can be released.
 */
package com.jalrolio.smartcommunitycloud.infomation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrolio.smartcommunitycloud.R;

public class RealNameActivity_ViewBinding implements Unbinder {
  public RealNameActivity target;

  @UiThread
  public RealNameActivity_ViewBinding(RealNameActivity target) {
    // With no root given, the window's decor view is searched, so setContentView must already have
    // run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealNameActivity_ViewBinding(RealNameActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the expected class, and the
    // quoted field name appears in the error message.
    target.mImgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'mImgBack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mImgCardFront = Utils.findRequiredViewAsType(source, R.id.img_card_front, "field 'mImgCardFront'", ImageView.class);
    target.mImgCardBack = Utils.findRequiredViewAsType(source, R.id.img_card_back, "field 'mImgCardBack'", ImageView.class);
    target.mTvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'mTvCommit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RealNameActivity target = this.target;
    // target is nulled before the fields are cleared, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgBack = null;
    target.mTvTitle = null;
    target.mImgCardFront = null;
    target.mImgCardBack = null;
    target.mTvCommit = null;
  }
}
