/*
 * Links each view of the community and house form to a field of ChooseCommunityActivity, and
 * clears those fields again. Construction looks up each id in the given view tree and casts the
 * view. It fails at once if a view is missing or has another type, so the layout must already be
 * set. unbind() releases the activity and every bound field, and may run only once per binding.
 */
package com.jalrolio.smartcommunitycloud.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrolio.smartcommunitycloud.R;

/**
 * Binds the views of the choose-community / bind-house screen to the activity's fields and clears
 * them again on unbind.
 */
public class ChooseCommunityActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); a null value here marks the binding as cleared.
   */
  public ChooseCommunityActivity target;

  @UiThread
  public ChooseCommunityActivity_ViewBinding(ChooseCommunityActivity target) {
    // Searches the window's decor view, so it finds views only after setContentView().
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup searches source by id; a missing or mistyped view stops construction, and the
   * fields assigned before it stay set.
   */
  @UiThread
  public ChooseCommunityActivity_ViewBinding(ChooseCommunityActivity target, View source) {
    this.target = target;

    // The quoted string names the field in the error ButterKnife raises when a lookup fails, which
    // points to the missing id or wrong type.
    target.mImgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'mImgBack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'mTvCommit'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mSpCommunity = Utils.findRequiredViewAsType(source, R.id.sp_community, "field 'mSpCommunity'", Spinner.class);
    target.mLayoutData = Utils.findRequiredViewAsType(source, R.id.lay_data, "field 'mLayoutData'", LinearLayout.class);
    target.mRgType = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'mRgType'", RadioGroup.class);
    target.mEdtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'mEdtName'", EditText.class);
    target.mEdtCard = Utils.findRequiredViewAsType(source, R.id.edt_card, "field 'mEdtCard'", EditText.class);
    target.mLayoutBuild = Utils.findRequiredViewAsType(source, R.id.lay_build, "field 'mLayoutBuild'", LinearLayout.class);
    target.mSpBuild = Utils.findRequiredViewAsType(source, R.id.sp_build, "field 'mSpBuild'", Spinner.class);
    target.mLayoutHouse = Utils.findRequiredViewAsType(source, R.id.lay_house, "field 'mLayoutHouse'", LinearLayout.class);
    target.mSpHouse = Utils.findRequiredViewAsType(source, R.id.sp_house, "field 'mSpHouse'", Spinner.class);
    target.mSpNation = Utils.findRequiredViewAsType(source, R.id.sp_nation, "field 'mSpNation'", Spinner.class);
    target.mLayoutPersonType = Utils.findRequiredViewAsType(source, R.id.lay_person_type, "field 'mLayoutPersonType'", LinearLayout.class);
    target.mSpOutLook = Utils.findRequiredViewAsType(source, R.id.sp_outlook, "field 'mSpOutLook'", Spinner.class);
    // The party-organization fields are found under lay_relation and edt_relation, so those ids
    // must stay in the layout.
    target.mLayoutPartyOrganization = Utils.findRequiredViewAsType(source, R.id.lay_relation, "field 'mLayoutPartyOrganization'", LinearLayout.class);
    target.mEdtPartyOrganization = Utils.findRequiredViewAsType(source, R.id.edt_relation, "field 'mEdtPartyOrganization'", EditText.class);
    target.mSpFamily = Utils.findRequiredViewAsType(source, R.id.sp_family, "field 'mSpFamily'", Spinner.class);
    target.mLayoutFamily = Utils.findRequiredViewAsType(source, R.id.lay_family, "field 'mLayoutFamily'", LinearLayout.class);
    target.mTvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
    target.mLayoutTime = Utils.findRequiredViewAsType(source, R.id.lay_time, "field 'mLayoutTime'", LinearLayout.class);
    target.mBtnFace = Utils.findRequiredViewAsType(source, R.id.btn_face, "field 'mBtnFace'", Button.class);
    target.mImgFace = Utils.findRequiredViewAsType(source, R.id.img_face, "field 'mImgFace'", ImageView.class);
    target.mImgAddCar = Utils.findRequiredViewAsType(source, R.id.img_add_car, "field 'mImgAddCar'", ImageView.class);
    // The car list is the last lookup; any field added here also needs a matching null in
    // unbind().
    target.mRcvCar = Utils.findRequiredViewAsType(source, R.id.rcv_car, "field 'mRcvCar'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseCommunityActivity target = this.target;
    // A second unbind() throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are cleared, so the binding no longer holds the activity.
    this.target = null;

    // Nulling every field lets the released views be collected, and any later use of them fails
    // with a NullPointerException.
    target.mImgBack = null;
    target.mTvTitle = null;
    target.mTvCommit = null;
    target.mTvAddress = null;
    target.mSpCommunity = null;
    target.mLayoutData = null;
    target.mRgType = null;
    target.mEdtName = null;
    target.mEdtCard = null;
    target.mLayoutBuild = null;
    target.mSpBuild = null;
    target.mLayoutHouse = null;
    target.mSpHouse = null;
    target.mSpNation = null;
    target.mLayoutPersonType = null;
    target.mSpOutLook = null;
    target.mLayoutPartyOrganization = null;
    target.mEdtPartyOrganization = null;
    target.mSpFamily = null;
    target.mLayoutFamily = null;
    target.mTvEndTime = null;
    target.mLayoutTime = null;
    target.mBtnFace = null;
    target.mImgFace = null;
    target.mImgAddCar = null;
    target.mRcvCar = null;
  }
}
