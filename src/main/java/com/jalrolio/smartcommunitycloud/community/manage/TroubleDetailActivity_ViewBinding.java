/*
 * Wires TroubleDetailActivity's ten view fields. The two-argument constructor finds each id under
 * the given root and casts it to the field's type, and unbind clears those fields so the activity
 * no longer holds its views. The one-argument form takes the window's decor view as root, which
 * holds the layout only after setContentView.
 */
package com.jalrolio.smartcommunitycloud.community.manage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrolio.smartcommunitycloud.R;

public class TroubleDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null marks the binding as already released.
   */
  public TroubleDetailActivity target;

  @UiThread
  public TroubleDetailActivity_ViewBinding(TroubleDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TroubleDetailActivity_ViewBinding(TroubleDetailActivity target, View source) {
    this.target = target;

    target.mImgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'mImgBack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvTcname = Utils.findRequiredViewAsType(source, R.id.tv_tcname, "field 'mTvTcname'", TextView.class);
    target.mTvServiceTitle = Utils.findRequiredViewAsType(source, R.id.tv_serviceTitle, "field 'mTvServiceTitle'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mTvState'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mRcvPhoto = Utils.findRequiredViewAsType(source, R.id.rcv_photo, "field 'mRcvPhoto'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TroubleDetailActivity target = this.target;
    // Calling unbind twice throws IllegalStateException instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any access to these views from the activity sees null.
    target.mImgBack = null;
    target.mTvTitle = null;
    target.mTvTcname = null;
    target.mTvServiceTitle = null;
    target.mTvContent = null;
    target.mTvState = null;
    target.mTvName = null;
    target.mTvPhone = null;
    target.mTvTime = null;
    target.mRcvPhoto = null;
  }
}
