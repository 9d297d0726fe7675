/*
 * Looks up the three views PublicServiceListActivity uses from its layout, stores them in the
 * activity's public fields, and clears those fields again on unbind.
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

public class PublicServiceListActivity_ViewBinding implements Unbinder {
  public PublicServiceListActivity target;

  @UiThread
  public PublicServiceListActivity_ViewBinding(PublicServiceListActivity target) {
    // Uses the window's decor view as the root to search for each id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublicServiceListActivity_ViewBinding(PublicServiceListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type. The
    // quoted field name is used in that error message.
    target.mImgBack = Utils.findRequiredViewAsType(source, R.id.activity_title_img_back, "field 'mImgBack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.activity_title_tv_title, "field 'mTvTitle'", TextView.class);
    target.mRcvAdvice = Utils.findRequiredViewAsType(source, R.id.activity_rcv_advice_list, "field 'mRcvAdvice'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublicServiceListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target makes a second unbind throw at the check above.
    this.target = null;

    target.mImgBack = null;
    target.mTvTitle = null;
    target.mRcvAdvice = null;
  }
}
