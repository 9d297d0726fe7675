/*
 * Binds the three views that MyUploadNeighborActivity marks with @BindView and releases them again
 * on unbind. Each field is filled by looking its id up in a root view and casting the result to
 * the field's type. The label string names the field in the error raised when that view is missing
 * or has another type. The single-argument constructor uses the activity window's decor view as
 * the root, so the content view has to be set first.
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

public class MyUploadNeighborActivity_ViewBinding implements Unbinder {
  public MyUploadNeighborActivity target;

  @UiThread
  public MyUploadNeighborActivity_ViewBinding(MyUploadNeighborActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyUploadNeighborActivity_ViewBinding(MyUploadNeighborActivity target, View source) {
    this.target = target;

    target.mImgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'mImgBack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRcvNeighbor = Utils.findRequiredViewAsType(source, R.id.rcv_neighbor, "field 'mRcvNeighbor'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyUploadNeighborActivity target = this.target;
    // A second unbind fails at once instead of clearing fields of a target that is already
    // detached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgBack = null;
    target.mTvTitle = null;
    target.mRcvNeighbor = null;
  }
}
