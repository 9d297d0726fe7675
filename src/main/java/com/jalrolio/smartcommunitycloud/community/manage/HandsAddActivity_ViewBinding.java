/*
 * Binds the add screen's eight views from a root view into HandsAddActivity's public fields, and
 * unbind nulls the same eight fields. The one-argument constructor searches the window's decor
 * view, so it needs the activity's layout to be set first. Each lookup throws if its id is missing
 * or the view is not of the named type, so the layout must supply all eight ids.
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

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.jalrolio.smartcommunitycloud.R;

public class HandsAddActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards, which the check in unbind uses to reject a
   * second call.
   */
  public HandsAddActivity target;

  @UiThread
  public HandsAddActivity_ViewBinding(HandsAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HandsAddActivity_ViewBinding(HandsAddActivity target, View source) {
    this.target = target;

    target.mImgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'mImgBack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // The img_right id is bound under the name mImgMyUpload, the icon that opens the user's own
    // uploads.
    target.mImgMyUpload = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'mImgMyUpload'", ImageView.class);
    target.mEdtDeedsTitle = Utils.findRequiredViewAsType(source, R.id.edt_deeds_title, "field 'mEdtDeedsTitle'", EditText.class);
    target.mEdtDeedsContent = Utils.findRequiredViewAsType(source, R.id.edt_deeds_content, "field 'mEdtDeedsContent'", EditText.class);
    target.mBtnPhoto = Utils.findRequiredViewAsType(source, R.id.btn_photo, "field 'mBtnPhoto'", Button.class);
    // Bound as a plain RecyclerView; the activity attaches its grid adapter and layout manager
    // after binding.
    target.mRcvPhoto = Utils.findRequiredViewAsType(source, R.id.rcv_photo, "field 'mRcvPhoto'", RecyclerView.class);
    target.mTvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'mTvCommit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HandsAddActivity target = this.target;
    // Clearing target first means a repeated unbind throws here rather than nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgBack = null;
    target.mTvTitle = null;
    target.mImgMyUpload = null;
    target.mEdtDeedsTitle = null;
    target.mEdtDeedsContent = null;
    target.mBtnPhoto = null;
    target.mRcvPhoto = null;
    target.mTvCommit = null;
  }
}
