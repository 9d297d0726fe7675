/*
 * Finds the four header and grid views of SmartManagectivity by id, stores them in its public
 * fields, and clears them on unbind. The one-argument constructor searches the window's decor
 * view, so the content view must already be set. findRequiredViewAsType throws if an id is missing
 * or its view has another type.
 */
package com.jalrolio.smartcommunitycloud.community.manage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.jalrolio.smartcommunitycloud.R;

public class SmartManagectivity_ViewBinding implements Unbinder {
  public SmartManagectivity target;

  @UiThread
  public SmartManagectivity_ViewBinding(SmartManagectivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SmartManagectivity_ViewBinding(SmartManagectivity target, View source) {
    this.target = target;

    target.mImgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'mImgBack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mImgService = Utils.findRequiredViewAsType(source, R.id.img_service, "field 'mImgService'", ImageView.class);
    target.mRcvParty = Utils.findRequiredViewAsType(source, R.id.rcv_party, "field 'mRcvParty'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmartManagectivity target = this.target;
    // Unbinding is allowed only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgBack = null;
    target.mTvTitle = null;
    target.mImgService = null;
    target.mRcvParty = null;
  }
}
