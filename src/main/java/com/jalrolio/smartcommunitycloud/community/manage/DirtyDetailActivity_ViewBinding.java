/*
 * Binds the dirty-exposure detail screen's eight views from a root view into the activity's public
 * fields, and unbind clears the same eight fields. The one-argument constructor uses the window's
 * decor view as that root, so it only works once the activity's layout has been set. Each lookup
 * goes through Utils.findRequiredViewAsType, which throws when an id is absent or the view has
 * another type, so the layout must contain every listed id.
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

public class DirtyDetailActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the activity; it is set to null on unbind, and that null is how a
   * second unbind is detected.
   */
  public DirtyDetailActivity target;

  @UiThread
  public DirtyDetailActivity_ViewBinding(DirtyDetailActivity target) {
    // Delegates to the two-argument constructor, searching the whole window content for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DirtyDetailActivity_ViewBinding(DirtyDetailActivity target, View source) {
    this.target = target;

    // The quoted field name is used only in the error message raised when the id cannot be found
    // or cast.
    target.mImgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'mImgBack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvTcName = Utils.findRequiredViewAsType(source, R.id.tv_tc_name, "field 'mTvTcName'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mTvState'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mRcvPhoto = Utils.findRequiredViewAsType(source, R.id.rcv_photo, "field 'mRcvPhoto'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DirtyDetailActivity target = this.target;
    // Clearing target before the fields makes a repeated unbind throw here instead of nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgBack = null;
    target.mTvTitle = null;
    target.mTvTcName = null;
    target.mTvContent = null;
    target.mTvState = null;
    target.mTvName = null;
    target.mTvTime = null;
    target.mRcvPhoto = null;
  }
}
