/*
 * Binds the list screen's four views from a root view into DirtyListActivity's public fields and
 * nulls them again on unbind. The img_right id fills mImgAdd, the button that opens the add
 * screen. The one-argument constructor searches the window's decor view, so the layout must be set
 * first; a missing or mistyped id makes the lookup throw.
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

public class DirtyListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind fails the check below.
   */
  public DirtyListActivity target;

  @UiThread
  public DirtyListActivity_ViewBinding(DirtyListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DirtyListActivity_ViewBinding(DirtyListActivity target, View source) {
    this.target = target;

    target.mImgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'mImgBack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // The shared img_right id is bound here under the name mImgAdd.
    target.mImgAdd = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'mImgAdd'", ImageView.class);
    target.mRcvDirty = Utils.findRequiredViewAsType(source, R.id.rcv_dirty, "field 'mRcvDirty'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DirtyListActivity target = this.target;
    // Nulling target before the fields turns any repeated unbind into an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgBack = null;
    target.mTvTitle = null;
    target.mImgAdd = null;
    target.mRcvDirty = null;
  }
}
