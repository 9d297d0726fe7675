/*
 * Looks up the face screen's back icon, title, text, face image and commit button by id and stores
 * them in MyFaceActivity's public fields. unbind later drops those references so the views can be
 * released.
 */
package com.jalrolio.smartcommunitycloud.infomation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrolio.smartcommunitycloud.R;

public class MyFaceActivity_ViewBinding implements Unbinder {
  public MyFaceActivity target;

  @UiThread
  public MyFaceActivity_ViewBinding(MyFaceActivity target) {
    // With no root given, the window's decor view is searched, so the activity's layout must
    // already be set with setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFaceActivity_ViewBinding(MyFaceActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class, and the
    // quoted field name appears in that error.
    target.mImgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'mImgBack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'mTvText'", TextView.class);
    target.mImgFace = Utils.findRequiredViewAsType(source, R.id.img_face, "field 'mImgFace'", ImageView.class);
    target.mBtnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'mBtnCommit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFaceActivity target = this.target;
    // target is cleared before the fields, so a second unbind call fails here instead of silently
    // repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgBack = null;
    target.mTvTitle = null;
    target.mTvText = null;
    target.mImgFace = null;
    target.mBtnCommit = null;
  }
}
