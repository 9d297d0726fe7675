/*
 * Binds the eleven view fields of PublicServiceDetailActivity by resource id and sets each one
 * back to null on unbind.
 */
package com.jalrolio.smartcommunitycloud.community.party;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrolio.smartcommunitycloud.R;

public class PublicServiceDetailActivity_ViewBinding implements Unbinder {
  public PublicServiceDetailActivity target;

  @UiThread
  public PublicServiceDetailActivity_ViewBinding(PublicServiceDetailActivity target) {
    // Looks the ids up under the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublicServiceDetailActivity_ViewBinding(PublicServiceDetailActivity target, View source) {
    // The target is kept so unbind can later clear the same activity's fields.
    this.target = target;

    // Each lookup throws if its id is missing or has another view type, naming the field in the
    // error message.
    target.mImgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'mImgBack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvTcname = Utils.findRequiredViewAsType(source, R.id.tv_tcname, "field 'mTvTcname'", TextView.class);
    target.mTvServiceTitle = Utils.findRequiredViewAsType(source, R.id.tv_service_title, "field 'mTvServiceTitle'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mTvState'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mRcvPhoto = Utils.findRequiredViewAsType(source, R.id.rcv_photo, "field 'mRcvPhoto'", RecyclerView.class);
    // onClick compares the clicked view with mBtnCommit by reference, so this must be the same
    // instance the click listener was set on.
    target.mBtnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'mBtnCommit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublicServiceDetailActivity target = this.target;
    // unbind works once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views of its layout.
    target.mImgBack = null;
    target.mTvTitle = null;
    target.mTvTcname = null;
    target.mTvServiceTitle = null;
    target.mTvContent = null;
    target.mTvState = null;
    target.mTvName = null;
    target.mTvPhone = null;
    target.mTvTime = null;
    target.mRcvPhoto = null;
    target.mBtnCommit = null;
  }
}
