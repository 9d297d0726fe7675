/*
 * Links OnlineWorkActivity's back button, title text and goods list fields to their views by id
 * and type, and clears them again on unbind. The one-argument constructor searches the activity
 * window's decor view, and the two-argument one searches any root view it is given.
 */
package com.jalrolio.smartcommunitycloud.community.service;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrolio.smartcommunitycloud.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class OnlineWorkActivity_ViewBinding implements Unbinder {
  public OnlineWorkActivity target;

  @UiThread
  public OnlineWorkActivity_ViewBinding(OnlineWorkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnlineWorkActivity_ViewBinding(OnlineWorkActivity target, View source) {
    this.target = target;

    target.mImgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'mImgBack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRcvGoods = Utils.findRequiredViewAsType(source, R.id.rcv_goods, "field 'mRcvGoods'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlineWorkActivity target = this.target;
    // unbind works only once: it clears target before nulling the view fields, so a second call
    // throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgBack = null;
    target.mTvTitle = null;
    target.mRcvGoods = null;
  }
}
