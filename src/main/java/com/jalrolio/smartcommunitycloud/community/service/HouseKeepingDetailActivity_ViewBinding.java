/*
 * Wires HouseKeepingDetailActivity's thirteen view fields, among them the four type labels and the
 * photo RecyclerView, to views found by id, and clears them again through ButterKnife's Unbinder.
 * The one-argument constructor searches the whole window; the two-argument one searches any given
 * root view.
 */
package com.jalrolio.smartcommunitycloud.community.service;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrolio.smartcommunitycloud.R;

public class HouseKeepingDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it is null after unbind, which is how a repeated unbind is detected.
   */
  public HouseKeepingDetailActivity target;

  @UiThread
  public HouseKeepingDetailActivity_ViewBinding(HouseKeepingDetailActivity target) {
    // The decor view is the window's top-level view, so every id in the activity's layout is
    // reachable from it once setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseKeepingDetailActivity_ViewBinding(HouseKeepingDetailActivity target, View source) {
    this.target = target;

    // Looks up the id under source and casts to the given type; the quoted text names the field in
    // the error raised if the view is missing or of another type.
    target.mImgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'mImgBack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mImgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'mImgAvatar'", ImageView.class);
    target.mTvBusinessName = Utils.findRequiredViewAsType(source, R.id.tv_business_name, "field 'mTvBusinessName'", TextView.class);
    target.mTvCommunityName = Utils.findRequiredViewAsType(source, R.id.tv_community_name, "field 'mTvCommunityName'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvType1 = Utils.findRequiredViewAsType(source, R.id.tv_type1, "field 'mTvType1'", TextView.class);
    target.mTvType2 = Utils.findRequiredViewAsType(source, R.id.tv_type2, "field 'mTvType2'", TextView.class);
    target.mTvType3 = Utils.findRequiredViewAsType(source, R.id.tv_type3, "field 'mTvType3'", TextView.class);
    target.mTvType4 = Utils.findRequiredViewAsType(source, R.id.tv_type4, "field 'mTvType4'", TextView.class);
    target.mTvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'mTvRemark'", TextView.class);
    target.mRcvPhoto = Utils.findRequiredViewAsType(source, R.id.rcv_photo, "field 'mRcvPhoto'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseKeepingDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a second call hits the check above and throws.
    this.target = null;

    // Drops every view reference so the activity no longer holds its views.
    target.mImgBack = null;
    target.mTvTitle = null;
    target.mImgAvatar = null;
    target.mTvBusinessName = null;
    target.mTvCommunityName = null;
    target.mTvAddress = null;
    target.mTvPhone = null;
    target.mTvType1 = null;
    target.mTvType2 = null;
    target.mTvType3 = null;
    target.mTvType4 = null;
    target.mTvRemark = null;
    target.mRcvPhoto = null;
  }
}
