/*
 * Binds the seven view fields of VisitorDetailActivity by id and nulls them on unbind, so
 * ButterKnife.bind in onCreate fills them before initViews writes the visitor's details into them.
 */
package com.jalrolio.smartcommunitycloud.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrolio.smartcommunitycloud.R;

public class VisitorDetailActivity_ViewBinding implements Unbinder {
  public VisitorDetailActivity target;

  @UiThread
  public VisitorDetailActivity_ViewBinding(VisitorDetailActivity target) {
    // Searches from the decor view, which covers the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every id is required: a missing view, or one of another type, makes findRequiredViewAsType
   * throw with the field named in its message.
   */
  @UiThread
  public VisitorDetailActivity_ViewBinding(VisitorDetailActivity target, View source) {
    this.target = target;

    target.mImgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'mImgBack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvHouse = Utils.findRequiredViewAsType(source, R.id.tv_house, "field 'mTvHouse'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvBeginTime = Utils.findRequiredViewAsType(source, R.id.tv_begin_time, "field 'mTvBeginTime'", TextView.class);
    target.mTvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
    target.mImgQrcode = Utils.findRequiredViewAsType(source, R.id.img_qrcode, "field 'mImgQrcode'", ImageView.class);
  }

  /**
   * target is cleared before the fields, so a second call to unbind throws IllegalStateException
   * instead of silently repeating the work.
   */
  @Override
  @CallSuper
  public void unbind() {
    VisitorDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgBack = null;
    target.mTvTitle = null;
    target.mTvHouse = null;
    target.mTvName = null;
    target.mTvBeginTime = null;
    target.mTvEndTime = null;
    target.mImgQrcode = null;
  }
}
