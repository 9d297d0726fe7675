/*
 * Attaches and releases CommunityFragment's seven annotated views. The constructor looks each one
 * up by id in the inflated root and assigns it to the matching fragment field, and unbind nulls
 * those fields again. CommunityFragment keeps this object as its Unbinder and calls it in
 * onDestroyView.
 */
package com.jalrolio.smartcommunitycloud.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrolio.smartcommunitycloud.R;

public class CommunityFragment_ViewBinding implements Unbinder {
  public CommunityFragment target;

  @UiThread
  public CommunityFragment_ViewBinding(CommunityFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent from the layout or the view has another
    // type, so the layout must contain all seven views.
    target.mSpComminity = Utils.findRequiredViewAsType(source, R.id.mSpComminity, "field 'mSpComminity'", Spinner.class);
    target.mImgAdd = Utils.findRequiredViewAsType(source, R.id.mImgAdd, "field 'mImgAdd'", ImageView.class);
    target.mImgMsg = Utils.findRequiredViewAsType(source, R.id.mImgMsg, "field 'mImgMsg'", ImageView.class);
    target.mImgMsgRed = Utils.findRequiredViewAsType(source, R.id.mImgMsgRed, "field 'mImgMsgRed'", ImageView.class);
    target.mRcvFun = Utils.findRequiredViewAsType(source, R.id.mRcvFun, "field 'mRcvFun'", RecyclerView.class);
    target.mRcvService = Utils.findRequiredViewAsType(source, R.id.mRcvService, "field 'mRcvService'", RecyclerView.class);
    target.mImgRemote = Utils.findRequiredViewAsType(source, R.id.mImgRemote, "field 'mImgRemote'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSpComminity = null;
    target.mImgAdd = null;
    target.mImgMsg = null;
    target.mImgMsgRed = null;
    target.mRcvFun = null;
    target.mRcvService = null;
    target.mImgRemote = null;
  }
}
