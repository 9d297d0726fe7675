/*
 * Looks up each view field of HouseDetailActivity in a source view by id, checks its type and
 * assigns it; unbind clears those fields and the stored target. The single-argument constructor
 * uses the activity window's decor view as the source. unbind works only once, since a second call
 * finds target null and throws IllegalStateException.
 */
package com.jalrolio.smartcommunitycloud.infomation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrolio.smartcommunitycloud.R;

public class HouseDetailActivity_ViewBinding implements Unbinder {
  public HouseDetailActivity target;

  @UiThread
  public HouseDetailActivity_ViewBinding(HouseDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseDetailActivity_ViewBinding(HouseDetailActivity target, View source) {
    this.target = target;

    // The description string names the field, so a missing or wrongly typed view can be reported
    // against it.
    target.mImgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'mImgBack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'mTvDelete'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mTvCommunity = Utils.findRequiredViewAsType(source, R.id.tv_community, "field 'mTvCommunity'", TextView.class);
    target.mTvHouse = Utils.findRequiredViewAsType(source, R.id.tv_house, "field 'mTvHouse'", TextView.class);
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mTvState'", TextView.class);
    target.mLayoutRefuse = Utils.findRequiredViewAsType(source, R.id.layout_refuse, "field 'mLayoutRefuse'", LinearLayout.class);
    target.mTvRefuse = Utils.findRequiredViewAsType(source, R.id.tv_refuse, "field 'mTvRefuse'", TextView.class);
    target.mTvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'mTvOrder'", TextView.class);
    target.mRcvPerson = Utils.findRequiredViewAsType(source, R.id.rcv_person, "field 'mRcvPerson'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any repeat call fail the check above.
    this.target = null;

    target.mImgBack = null;
    target.mTvTitle = null;
    target.mTvDelete = null;
    target.mTvType = null;
    target.mTvCommunity = null;
    target.mTvHouse = null;
    target.mTvState = null;
    target.mLayoutRefuse = null;
    target.mTvRefuse = null;
    target.mTvOrder = null;
    target.mRcvPerson = null;
  }
}
