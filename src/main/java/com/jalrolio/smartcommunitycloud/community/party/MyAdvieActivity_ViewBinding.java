/*
 * Fills MyAdvieActivity's three view fields by type-checked lookups of required ids under a root
 * view, and nulls them on unbind. The one-argument constructor takes the window's decor view as
 * that root.
 */
package com.jalrolio.smartcommunitycloud.community.party;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrolio.smartcommunitycloud.R;

public class MyAdvieActivity_ViewBinding implements Unbinder {
  public MyAdvieActivity target;

  @UiThread
  public MyAdvieActivity_ViewBinding(MyAdvieActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAdvieActivity_ViewBinding(MyAdvieActivity target, View source) {
    this.target = target;

    target.mImgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'mImgBack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // Here the list is a plain RecyclerView, so the layout must hold one under rcv_advice.
    target.mRcvAdvice = Utils.findRequiredViewAsType(source, R.id.rcv_advice, "field 'mRcvAdvice'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAdvieActivity target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgBack = null;
    target.mTvTitle = null;
    target.mRcvAdvice = null;
  }
}
