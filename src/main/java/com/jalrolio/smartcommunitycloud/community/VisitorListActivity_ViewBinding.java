/*
 * Connects VisitorListActivity's four annotated view fields to the views with matching ids in its
 * layout, and releases them again. The constructor looks up each id under the given root and
 * assigns it. unbind nulls the same fields and forgets the activity, so it can be called once
 * only.
 */
package com.jalrolio.smartcommunitycloud.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrolio.smartcommunitycloud.R;

public class VisitorListActivity_ViewBinding implements Unbinder {
  private VisitorListActivity target;

  @UiThread
  public VisitorListActivity_ViewBinding(VisitorListActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VisitorListActivity_ViewBinding(VisitorListActivity target, View source) {
    this.target = target;

    // Fails when the id is absent or the view is not of the expected type; the quoted text names
    // the field in that error.
    target.mImgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'mImgBack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mImgAdd = Utils.findRequiredViewAsType(source, R.id.img_add, "field 'mImgAdd'", ImageView.class);
    target.mRcvVisitor = Utils.findRequiredViewAsType(source, R.id.rcv_visitor, "field 'mRcvVisitor'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitorListActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgBack = null;
    target.mTvTitle = null;
    target.mImgAdd = null;
    target.mRcvVisitor = null;
  }
}
