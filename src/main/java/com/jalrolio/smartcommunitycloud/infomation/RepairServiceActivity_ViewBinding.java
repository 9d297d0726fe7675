/*
 * Fills four view fields of a RepairServiceActivity (back image, title, add image and repair list)
 * from a view tree and clears them again in unbind. The one-argument constructor uses the window's
 * decor view as the source. Utils.findRequiredViewAsType throws if an id is missing or its view
 * has another type, naming the quoted field in the message. unbind may run once; a second call
 * throws IllegalStateException.
 */
package com.jalrolio.smartcommunitycloud.infomation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrolio.smartcommunitycloud.R;

public class RepairServiceActivity_ViewBinding implements Unbinder {
  public RepairServiceActivity target;

  @UiThread
  public RepairServiceActivity_ViewBinding(RepairServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RepairServiceActivity_ViewBinding(RepairServiceActivity target, View source) {
    this.target = target;

    target.mImgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'mImgBack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mImgAdd = Utils.findRequiredViewAsType(source, R.id.img_add, "field 'mImgAdd'", ImageView.class);
    target.mRcvRepair = Utils.findRequiredViewAsType(source, R.id.rcv_repair, "field 'mRcvRepair'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RepairServiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields makes any repeated unbind hit the check above.
    this.target = null;

    target.mImgBack = null;
    target.mTvTitle = null;
    target.mImgAdd = null;
    target.mRcvRepair = null;
  }
}
