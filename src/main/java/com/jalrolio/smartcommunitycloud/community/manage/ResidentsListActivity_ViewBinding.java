/*
 * Finds the four header and list views of ResidentsListActivity by id, including the
 * XRecyclerView, stores them in its public fields, and clears them on unbind. The one-argument
 * constructor searches the window's decor view, so the content view must already be set.
 * findRequiredViewAsType throws if an id is missing or its view has another type.
 */
package com.jalrolio.smartcommunitycloud.community.manage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.jalrolio.smartcommunitycloud.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class ResidentsListActivity_ViewBinding implements Unbinder {
  public ResidentsListActivity target;

  @UiThread
  public ResidentsListActivity_ViewBinding(ResidentsListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResidentsListActivity_ViewBinding(ResidentsListActivity target, View source) {
    this.target = target;

    target.mImgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'mImgBack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mImgAdd = Utils.findRequiredViewAsType(source, R.id.img_add, "field 'mImgAdd'", ImageView.class);
    target.mRcvResident = Utils.findRequiredViewAsType(source, R.id.rcv_resident, "field 'mRcvResident'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResidentsListActivity target = this.target;
    // Unbinding is allowed only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgBack = null;
    target.mTvTitle = null;
    target.mImgAdd = null;
    target.mRcvResident = null;
  }
}
