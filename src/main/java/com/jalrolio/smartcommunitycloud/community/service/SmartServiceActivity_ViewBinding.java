/*
 * Looks up the four views that SmartServiceActivity marks with @BindView, stores them in its
 * public fields, and sets those fields back to null on unbind.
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

public class SmartServiceActivity_ViewBinding implements Unbinder {
  public SmartServiceActivity target;

  @UiThread
  public SmartServiceActivity_ViewBinding(SmartServiceActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SmartServiceActivity_ViewBinding(SmartServiceActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if an id is missing under source or its view has a different
    // type; the quoted text names the field in that error.
    target.mImgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'mImgBack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mImgService = Utils.findRequiredViewAsType(source, R.id.img_service, "field 'mImgService'", ImageView.class);
    target.mRcvParty = Utils.findRequiredViewAsType(source, R.id.rcv_party, "field 'mRcvParty'", RecyclerView.class);
  }

  /**
   * Subclasses that override unbind must call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    SmartServiceActivity target = this.target;
    // Target is cleared before the fields, so a second unbind throws instead of touching views
    // that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgBack = null;
    target.mTvTitle = null;
    target.mImgService = null;
    target.mRcvParty = null;
  }
}
