/*
 * Binds the ten views that NeighborAddActivity marks with @BindView and releases them on unbind.
 * Each field is filled by looking its id up in a root view and casting the result to the field's
 * type. The label string names the field in the error raised when that view is missing or has
 * another type. The single-argument constructor uses the activity window's decor view as the root,
 * so it needs the content view set first, as onCreate does before ButterKnife.bind.
 */
package com.jalrolio.smartcommunitycloud.community.manage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrolio.smartcommunitycloud.R;

public class NeighborAddActivity_ViewBinding implements Unbinder {
  public NeighborAddActivity target;

  @UiThread
  public NeighborAddActivity_ViewBinding(NeighborAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NeighborAddActivity_ViewBinding(NeighborAddActivity target, View source) {
    this.target = target;

    target.mImgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'mImgBack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mImgMyUpload = Utils.findRequiredViewAsType(source, R.id.img_my_upload, "field 'mImgMyUpload'", ImageView.class);
    target.mEdtDeedsTitle = Utils.findRequiredViewAsType(source, R.id.edt_deeds_title, "field 'mEdtDeedsTitle'", EditText.class);
    target.mEdtDeedsContent = Utils.findRequiredViewAsType(source, R.id.edt_deeds_content, "field 'mEdtDeedsContent'", EditText.class);
    target.mEdtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'mEdtName'", EditText.class);
    target.mEdtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'mEdtPhone'", EditText.class);
    target.mBtnPhoto = Utils.findRequiredViewAsType(source, R.id.btn_photo, "field 'mBtnPhoto'", Button.class);
    target.mRcvPhoto = Utils.findRequiredViewAsType(source, R.id.rcv_photo, "field 'mRcvPhoto'", RecyclerView.class);
    target.mTvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'mTvCommit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NeighborAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated unbind hits the null check above and
    // throws instead of running twice.
    this.target = null;

    // Nulling every bound field drops the activity's references to its views once the bindings are
    // released.
    target.mImgBack = null;
    target.mTvTitle = null;
    target.mImgMyUpload = null;
    target.mEdtDeedsTitle = null;
    target.mEdtDeedsContent = null;
    target.mEdtName = null;
    target.mEdtPhone = null;
    target.mBtnPhoto = null;
    target.mRcvPhoto = null;
    target.mTvCommit = null;
  }
}
