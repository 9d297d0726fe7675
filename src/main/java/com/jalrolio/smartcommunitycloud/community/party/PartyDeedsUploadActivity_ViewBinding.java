/*
 * Wires the eight views of PartyDeedsUploadActivity into the activity's fields, and clears them
 * again on unbind. These include both text inputs, the photo button, the photo grid and the commit
 * text. The activity's onClick compares the clicked view against these same field references, so
 * they must be set before any click arrives.
 */
package com.jalrolio.smartcommunitycloud.community.party;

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

public class PartyDeedsUploadActivity_ViewBinding implements Unbinder {
  public PartyDeedsUploadActivity target;

  @UiThread
  public PartyDeedsUploadActivity_ViewBinding(PartyDeedsUploadActivity target) {
    // Searching from the decor view requires the activity's content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PartyDeedsUploadActivity_ViewBinding(PartyDeedsUploadActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type fails here with an exception naming the field.
    target.mImgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'mImgBack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvMyUpload = Utils.findRequiredViewAsType(source, R.id.tv_my_upload, "field 'mTvMyUpload'", TextView.class);
    target.mEdtDeedsTitle = Utils.findRequiredViewAsType(source, R.id.edt_deeds_title, "field 'mEdtDeedsTitle'", EditText.class);
    target.mEdtDeedsContent = Utils.findRequiredViewAsType(source, R.id.edt_deeds_content, "field 'mEdtDeedsContent'", EditText.class);
    target.mBtnPhoto = Utils.findRequiredViewAsType(source, R.id.btn_photo, "field 'mBtnPhoto'", Button.class);
    target.mRcvPhoto = Utils.findRequiredViewAsType(source, R.id.rcv_photo, "field 'mRcvPhoto'", RecyclerView.class);
    target.mTvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'mTvCommit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartyDeedsUploadActivity target = this.target;
    // Nulling target first makes a repeat call fail on this check instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgBack = null;
    target.mTvTitle = null;
    target.mTvMyUpload = null;
    target.mEdtDeedsTitle = null;
    target.mEdtDeedsContent = null;
    target.mBtnPhoto = null;
    target.mRcvPhoto = null;
    target.mTvCommit = null;
  }
}
