/*
 * Assigns LifePayActivity's three tab views, title, back arrow, custom pager and underline from
 * views found by id, and clears them in unbind, following ButterKnife's Unbinder contract. unbind
 * can run only once, since a second call throws.
 */
package com.jalrolio.smartcommunitycloud.community.service;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrolio.smartcommunitycloud.R;
import com.jalrolio.smartcommunitycloud.view.MyViewPager;

public class LifePayActivity_ViewBinding implements Unbinder {
  public LifePayActivity target;

  @UiThread
  public LifePayActivity_ViewBinding(LifePayActivity target) {
    // Searches from the window's decor view, which holds the content set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LifePayActivity_ViewBinding(LifePayActivity target, View source) {
    this.target = target;

    target.mImgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'mImgBack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mCtvVisitor = Utils.findRequiredViewAsType(source, R.id.ctv_visitor, "field 'mCtvVisitor'", CheckedTextView.class);
    target.mCtvCommunity = Utils.findRequiredViewAsType(source, R.id.ctv_community, "field 'mCtvCommunity'", CheckedTextView.class);
    target.mCtvMonthCar = Utils.findRequiredViewAsType(source, R.id.ctv_month_car, "field 'mCtvMonthCar'", CheckedTextView.class);
    // The pager is requested as MyViewPager, so the layout must use that class for this id or the
    // lookup fails.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", MyViewPager.class);
    // The underline is bound as a TextView; LifePayActivity resizes it through
    // LinearLayout.LayoutParams.
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LifePayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgBack = null;
    target.mTvTitle = null;
    target.mCtvVisitor = null;
    target.mCtvCommunity = null;
    target.mCtvMonthCar = null;
    target.mViewPager = null;
    target.line = null;
  }
}
