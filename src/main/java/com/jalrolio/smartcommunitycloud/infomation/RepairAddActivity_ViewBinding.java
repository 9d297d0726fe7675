/*
 * Connects RepairAddActivity's view fields to the views in its layout and clears them again. The
 * one-argument constructor uses the window's decor view as the root. The two-argument constructor
 * looks up each id under that root with findRequiredViewAsType, which checks that the view exists
 * and has the expected class. unbind drops the activity reference before anything else, so a
 * second call throws, and then nulls every bound field.
 */
package com.jalrolio.smartcommunitycloud.infomation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrolio.smartcommunitycloud.R;

public class RepairAddActivity_ViewBinding implements Unbinder {
  public RepairAddActivity activity;

  @UiThread
  public RepairAddActivity_ViewBinding(RepairAddActivity activity) {
    this(activity,activity.getWindow().getDecorView() );
  }

  @UiThread
  public RepairAddActivity_ViewBinding(RepairAddActivity activity,
      View source) {
    this.activity = activity;

    // Each lookup passes the field name as text, so a missing or mistyped view can be reported by
    // field.
    activity.mImgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'mImgBack'"
        , ImageView.class);
    activity.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'"
        , TextView.class);
    activity.mSpBuild = Utils.findRequiredViewAsType(source, R.id.sp_build, "field 'mSpBuild'"
        , Spinner.class);
    activity.mSpHouse = Utils.findRequiredViewAsType(source, R.id.sp_house, "field 'mSpHouse'"
        , Spinner.class);
    activity.mSpType = Utils.findRequiredViewAsType(source, R.id.sp_type, "field 'mSpType'", Spinner.class);
    activity.mEdtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'mEdtContent'"
        , EditText.class);
    activity.mEdtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'mEdtName'"
        , EditText.class);
    activity.mEdtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'mEdtPhone'"
        , EditText.class);
    activity.mBtnPhoto = Utils.findRequiredViewAsType(source, R.id.btn_photo, "field 'mBtnPhoto'", Button.class);
    activity.mRcvPhoto = Utils.findRequiredViewAsType(source, R.id.rcv_photo, "field 'mRcvPhoto'"
        , RecyclerView.class);
    activity.mTvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit,"field 'mTvCommit'"
        , TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RepairAddActivity target = this.activity;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    // Nulling the fields lets the views be released even while the activity object itself is still
    // referenced.
    target.mImgBack = null;
    target.mTvTitle = null;
    target.mSpBuild = null;
    target.mSpHouse = null;
    target.mSpType = null;
    target.mEdtContent = null;
    target.mEdtName = null;
    target.mEdtPhone = null;
    target.mBtnPhoto = null;
    target.mRcvPhoto = null;
    target.mTvCommit = null;
  }
}
