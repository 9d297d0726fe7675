/*
 * Connects TroubleAddActivity's view fields to their views. The constructor looks up each id under
 * a root view and stores the typed result in the matching field, and unbind later sets each of
 * those fields and the stored target back to null. The one-argument constructor uses the activity
 * window's decor view as that root, so it must run after setContentView has installed the layout.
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

public class TroubleAddActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind uses null here to detect a second call.
   */
  public TroubleAddActivity target;

  @UiThread
  public TroubleAddActivity_ViewBinding(TroubleAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TroubleAddActivity_ViewBinding(TroubleAddActivity target, View source) {
    this.target = target;

    target.mImgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'mImgBack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mImgMyUpload = Utils.findRequiredViewAsType(source, R.id.img_myUpload, "field 'mImgMyUpload'", ImageView.class);
    target.mEdtDeedsTitle = Utils.findRequiredViewAsType(source, R.id.edt_deedsTitle, "field 'mEdtDeedsTitle'", EditText.class);
    target.mEdtDeedsContent = Utils.findRequiredViewAsType(source, R.id.edt_deedsContent, "field 'mEdtDeedsContent'", EditText.class);
    target.mEdtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'mEdtName'", EditText.class);
    target.mEdtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'mEdtPhone'", EditText.class);
    target.mBtnPhoto = Utils.findRequiredViewAsType(source, R.id.btn_photo, "field 'mBtnPhoto'", Button.class);
    target.mRcvPhoto = Utils.findRequiredViewAsType(source, R.id.rcv_photo, "field 'mRcvPhoto'", RecyclerView.class);
    target.mTvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'mTvCommit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TroubleAddActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views once unbound.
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
