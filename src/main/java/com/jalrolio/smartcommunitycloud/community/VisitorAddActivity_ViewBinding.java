/*
 * Binds the eleven @BindView fields of VisitorAddActivity to their views and clears them again on
 * unbind. ButterKnife.bind in the activity's onCreate creates an instance of this class, so every
 * field is set before initViews runs.
 */
package com.jalrolio.smartcommunitycloud.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class VisitorAddActivity_ViewBinding implements Unbinder {
  public VisitorAddActivity target;

  @UiThread
  public VisitorAddActivity_ViewBinding(VisitorAddActivity target) {
    // Uses the activity window's decor view as the root, so ids are searched across all of the
    // content set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup searches source by id and casts the view to the given type.
   * Utils.findRequiredViewAsType throws, naming the field, if a view is missing or has another
   * type, so a layout lacking any of these ids stops the activity at bind time.
   */
  @UiThread
  public VisitorAddActivity_ViewBinding(VisitorAddActivity target, View source) {
    this.target = target;

    target.mImgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'mImgBack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mSpHouse = Utils.findRequiredViewAsType(source, R.id.sp_house, "field 'mSpHouse'", Spinner.class);
    target.mEdtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'mEdtName'", EditText.class);
    target.mRgSex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'mRgSex'", RadioGroup.class);
    target.mTvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'mTvStartTime'", TextView.class);
    target.mTvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
    target.mEdtReason = Utils.findRequiredViewAsType(source, R.id.edt_reason, "field 'mEdtReason'", EditText.class);
    target.mBtnPhoto = Utils.findRequiredViewAsType(source, R.id.btn_photo, "field 'mBtnPhoto'", Button.class);
    target.mImgPhoto = Utils.findRequiredViewAsType(source, R.id.img_photo, "field 'mImgPhoto'", ImageView.class);
    target.mBtnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'mBtnCommit'", Button.class);
  }

  /**
   * Clearing target first makes a second unbind throw instead of nulling the fields twice;
   * afterwards the activity's view fields are null and must not be used.
   */
  @Override
  @CallSuper
  public void unbind() {
    VisitorAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgBack = null;
    target.mTvTitle = null;
    target.mSpHouse = null;
    target.mEdtName = null;
    target.mRgSex = null;
    target.mTvStartTime = null;
    target.mTvEndTime = null;
    target.mEdtReason = null;
    target.mBtnPhoto = null;
    target.mImgPhoto = null;
    target.mBtnCommit = null;
  }
}
