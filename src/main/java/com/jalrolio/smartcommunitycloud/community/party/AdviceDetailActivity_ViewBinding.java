/*
 * Fills AdviceDetailActivity's nine view fields by looking each id up under a root view and
 * checking its type, then nulls them again on unbind. The one-argument constructor takes the
 * activity window's decor view as that root. unbind may run once; a second call throws.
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

public class AdviceDetailActivity_ViewBinding implements Unbinder {
  public AdviceDetailActivity target;

  @UiThread
  public AdviceDetailActivity_ViewBinding(AdviceDetailActivity target) {
    // The decor view contains the content set by setContentView, so this constructor is only
    // useful after the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdviceDetailActivity_ViewBinding(AdviceDetailActivity target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name in its message if the id is absent or the view
    // has a different type.
    target.mImgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'mImgBack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvAdviceTitle = Utils.findRequiredViewAsType(source, R.id.tv_advice_title, "field 'mTvAdviceTitle'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mTvState'", TextView.class);
    target.mTvParty = Utils.findRequiredViewAsType(source, R.id.tv_party, "field 'mTvParty'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mRcvPhoto = Utils.findRequiredViewAsType(source, R.id.rcv_photo, "field 'mRcvPhoto'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdviceDetailActivity target = this.target;
    // Clearing target before nulling the fields makes a repeated unbind throw rather than silently
    // run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgBack = null;
    target.mTvTitle = null;
    target.mTvAdviceTitle = null;
    target.mTvContent = null;
    target.mTvState = null;
    target.mTvParty = null;
    target.mTvName = null;
    target.mTvTime = null;
    target.mRcvPhoto = null;
  }
}
