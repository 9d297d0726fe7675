/*
 * Fills AdviceListActivity's four view fields, including the XRecyclerView, by type-checked
 * lookups of required ids under a root view, and nulls them on unbind. The one-argument form roots
 * at the window's decor view, so it needs the layout already set.
 */
package com.jalrolio.smartcommunitycloud.community.party;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrolio.smartcommunitycloud.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class AdviceListActivity_ViewBinding implements Unbinder {
  public AdviceListActivity target;

  @UiThread
  public AdviceListActivity_ViewBinding(AdviceListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdviceListActivity_ViewBinding(AdviceListActivity target, View source) {
    this.target = target;

    target.mImgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'mImgBack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mImgAdd = Utils.findRequiredViewAsType(source, R.id.img_add, "field 'mImgAdd'", ImageView.class);
    // The list must be an XRecyclerView in the layout, or this lookup fails with the quoted field
    // name.
    target.mRcvAdvice = Utils.findRequiredViewAsType(source, R.id.rcv_advice, "field 'mRcvAdvice'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdviceListActivity target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgBack = null;
    target.mTvTitle = null;
    target.mImgAdd = null;
    target.mRcvAdvice = null;
  }
}
