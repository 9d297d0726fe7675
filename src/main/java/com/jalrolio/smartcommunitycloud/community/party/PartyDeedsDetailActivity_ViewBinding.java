/*
 * Wires the six views of PartyDeedsDetailActivity from its layout into the activity's fields, and
 * later clears them. One constructor searches the activity's whole window and the other searches a
 * given root view; unbind undoes the binding once.
 */
package com.jalrolio.smartcommunitycloud.community.party;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrolio.smartcommunitycloud.R;

public class PartyDeedsDetailActivity_ViewBinding implements Unbinder {
  public PartyDeedsDetailActivity target;

  @UiThread
  public PartyDeedsDetailActivity_ViewBinding(PartyDeedsDetailActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PartyDeedsDetailActivity_ViewBinding(PartyDeedsDetailActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent or the view has
    // another type.
    target.mImgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'mImgBack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvDeedsTitle = Utils.findRequiredViewAsType(source, R.id.tv_deeds_title, "field 'mTvDeedsTitle'", TextView.class);
    target.mTvDeedsTime = Utils.findRequiredViewAsType(source, R.id.tv_deeds_time, "field 'mTvDeedsTime'", TextView.class);
    target.mTvDeedsContent = Utils.findRequiredViewAsType(source, R.id.tv_deeds_content, "field 'mTvDeedsContent'", TextView.class);
    target.mRcvPhoto = Utils.findRequiredViewAsType(source, R.id.rcv_photo, "field 'mRcvPhoto'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartyDeedsDetailActivity target = this.target;
    // A second unbind hits this check, because target is nulled just below, before the fields are
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgBack = null;
    target.mTvTitle = null;
    target.mTvDeedsTitle = null;
    target.mTvDeedsTime = null;
    target.mTvDeedsContent = null;
    target.mRcvPhoto = null;
  }
}
