/*
 * Finds the eight views DirtyAddActivity uses by id inside a root view, assigns them to its public
 * fields, and sets them all back to null in unbind.
 */
package com.jalrolio.smartcommunitycloud.community.manage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrolio.smartcommunitycloud.R;

public class DirtyAddActivity_ViewBinding implements Unbinder {
  public DirtyAddActivity target;

  @UiThread
  public DirtyAddActivity_ViewBinding(DirtyAddActivity target) {
    // With no root given, the search runs over the activity window's decor view, so setContentView
    // must already have been called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DirtyAddActivity_ViewBinding(DirtyAddActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent from the layout or has a different view type. The
    // quoted field name is what appears in that error.
    target.mImgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'mImgBack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mImgMyUpload = Utils.findRequiredViewAsType(source, R.id.img_my_upload, "field 'mImgMyUpload'", ImageView.class);
    target.mEdtDeedsContent = Utils.findRequiredViewAsType(source, R.id.edt_deeds_content, "field 'mEdtDeedsContent'", EditText.class);
    target.mBtnPhoto = Utils.findRequiredViewAsType(source, R.id.btn_photo, "field 'mBtnPhoto'", Button.class);
    target.mRcvPhoto = Utils.findRequiredViewAsType(source, R.id.rcv_photo, "field 'mRcvPhoto'", RecyclerView.class);
    target.mRgHideName = Utils.findRequiredViewAsType(source, R.id.rg_hide_name, "field 'mRgHideName'", RadioGroup.class);
    target.mTvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'mTvCommit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DirtyAddActivity target = this.target;
    // unbind can run only once. A second call throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each view field is set back to null here, so the activity must not touch these views after
    // unbind.
    target.mImgBack = null;
    target.mTvTitle = null;
    target.mImgMyUpload = null;
    target.mEdtDeedsContent = null;
    target.mBtnPhoto = null;
    target.mRcvPhoto = null;
    target.mRgHideName = null;
    target.mTvCommit = null;
  }
}
