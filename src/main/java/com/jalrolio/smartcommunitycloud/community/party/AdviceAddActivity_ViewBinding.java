/*
 * Connects AdviceAddActivity's ten bound view fields to views found by id under a root view,
 * checking each view's type, and sets the same fields back to null on unbind.
 */
package com.jalrolio.smartcommunitycloud.community.party;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrolio.smartcommunitycloud.R;

public class AdviceAddActivity_ViewBinding implements Unbinder {
  public AdviceAddActivity target;

  @UiThread
  public AdviceAddActivity_ViewBinding(AdviceAddActivity target) {
    // Uses the activity window's decor view as the root, so setContentView has to run first, as
    // onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdviceAddActivity_ViewBinding(AdviceAddActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of the wrong class throws, and the quoted
    // field name appears in the message.
    target.mImgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'mImgBack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mImgMyUpload = Utils.findRequiredViewAsType(source, R.id.img_my_upload, "field 'mImgMyUpload'", ImageView.class);
    target.mSpPbname = Utils.findRequiredViewAsType(source, R.id.sp_pbname, "field 'mSpPbname'", Spinner.class);
    target.mEdtDeedsTitle = Utils.findRequiredViewAsType(source, R.id.edt_deeds_title, "field 'mEdtDeedsTitle'", EditText.class);
    target.mEdtDeedsContent = Utils.findRequiredViewAsType(source, R.id.edt_deeds_content, "field 'mEdtDeedsContent'", EditText.class);
    target.mBtnPhoto = Utils.findRequiredViewAsType(source, R.id.btn_photo, "field 'mBtnPhoto'", Button.class);
    target.mRcvPhoto = Utils.findRequiredViewAsType(source, R.id.rcv_photo, "field 'mRcvPhoto'", RecyclerView.class);
    target.mRgHideName = Utils.findRequiredViewAsType(source, R.id.rg_hide_name, "field 'mRgHideName'", RadioGroup.class);
    target.mTvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'mTvCommit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdviceAddActivity target = this.target;
    // Clearing target before the fields makes a second unbind throw here instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is cleared here, so when a bound view is added or removed,
    // both lists have to change together.
    target.mImgBack = null;
    target.mTvTitle = null;
    target.mImgMyUpload = null;
    target.mSpPbname = null;
    target.mEdtDeedsTitle = null;
    target.mEdtDeedsContent = null;
    target.mBtnPhoto = null;
    target.mRcvPhoto = null;
    target.mRgHideName = null;
    target.mTvCommit = null;
  }
}
