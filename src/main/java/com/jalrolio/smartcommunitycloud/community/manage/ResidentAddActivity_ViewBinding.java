/*
 * Finds the seven views of the demand form by resource ID and puts them in the activity's public
 * fields, and unbind sets them all back to null. The img_add ID is stored in the mImgMyUpload
 * field.
 */
package com.jalrolio.smartcommunitycloud.community.manage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrolio.smartcommunitycloud.R;

public class ResidentAddActivity_ViewBinding implements Unbinder {
  public ResidentAddActivity target;

  @UiThread
  public ResidentAddActivity_ViewBinding(ResidentAddActivity target) {
    // The window's decor view is the search root, so this constructor needs the content view to be
    // set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResidentAddActivity_ViewBinding(ResidentAddActivity target, View source) {
    this.target = target;

    target.mImgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'mImgBack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // The message string names the field, so a missing or wrongly typed img_add view is reported
    // as mImgMyUpload.
    target.mImgMyUpload = Utils.findRequiredViewAsType(source, R.id.img_add, "field 'mImgMyUpload'", ImageView.class);
    target.mEdtDeedsTitle = Utils.findRequiredViewAsType(source, R.id.edt_deeds_title, "field 'mEdtDeedsTitle'", EditText.class);
    target.mEdtDeedsContent = Utils.findRequiredViewAsType(source, R.id.edt_deeds_content, "field 'mEdtDeedsContent'", EditText.class);
    target.mEdtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'mEdtPhone'", EditText.class);
    target.mTvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'mTvCommit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResidentAddActivity target = this.target;
    // target is cleared before the fields, so a repeated unbind throws and does not run the
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgBack = null;
    target.mTvTitle = null;
    target.mImgMyUpload = null;
    target.mEdtDeedsTitle = null;
    target.mEdtDeedsContent = null;
    target.mEdtPhone = null;
    target.mTvCommit = null;
  }
}
