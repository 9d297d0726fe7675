/*
 * Finds each of the list screen's four views by resource ID and stores it in the activity's public
 * field. unbind sets every field back to null so the activity no longer holds the views.
 */
package com.jalrolio.smartcommunitycloud.community.manage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrolio.smartcommunitycloud.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class NeighborListActivity_ViewBinding implements Unbinder {
  public NeighborListActivity target;

  @UiThread
  public NeighborListActivity_ViewBinding(NeighborListActivity target) {
    // With no source view given, the search starts at the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NeighborListActivity_ViewBinding(NeighborListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is absent or the view has another type, and its
    // message names the field.
    target.mImgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'mImgBack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mImgAdd = Utils.findRequiredViewAsType(source, R.id.img_add, "field 'mImgAdd'", ImageView.class);
    target.mRcvNeighbor = Utils.findRequiredViewAsType(source, R.id.rcv_neighbor, "field 'mRcvNeighbor'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NeighborListActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgBack = null;
    target.mTvTitle = null;
    target.mImgAdd = null;
    target.mRcvNeighbor = null;
  }
}
