/*
 * Connects the party sport detail screen's seven view fields to views looked up by id in a given
 * root view, and sets them back to null on unbind. The one-argument constructor uses the activity
 * window's decor view as that root. unbind may run only once: a second call finds the target
 * already null and throws.
 */
package com.jalrolio.smartcommunitycloud.community.party;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrolio.smartcommunitycloud.R;

public class PartySportDetailActivity_ViewBinding implements Unbinder {
  public PartySportDetailActivity target;

  @UiThread
  public PartySportDetailActivity_ViewBinding(PartySportDetailActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PartySportDetailActivity_ViewBinding(PartySportDetailActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent or the view is not of the given class; the quoted text
    // names the field in that failure.
    target.mImgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'mImgBack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvSportTitle = Utils.findRequiredViewAsType(source, R.id.tv_sport_title, "field 'mTvSportTitle'", TextView.class);
    target.mTvSportContent = Utils.findRequiredViewAsType(source, R.id.tv_sport_content, "field 'mTvSportContent'", TextView.class);
    target.mTvSportTime = Utils.findRequiredViewAsType(source, R.id.tv_sport_time, "field 'mTvSportTime'", TextView.class);
    target.mBtnJoin = Utils.findRequiredViewAsType(source, R.id.btn_join, "field 'mBtnJoin'", Button.class);
    target.mBtnNotJoin = Utils.findRequiredViewAsType(source, R.id.btn_not_join, "field 'mBtnNotJoin'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartySportDetailActivity target = this.target;
    // A null target means unbind already ran, so a second call fails loudly instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgBack = null;
    target.mTvTitle = null;
    target.mTvSportTitle = null;
    target.mTvSportContent = null;
    target.mTvSportTime = null;
    target.mBtnJoin = null;
    target.mBtnNotJoin = null;
  }
}
