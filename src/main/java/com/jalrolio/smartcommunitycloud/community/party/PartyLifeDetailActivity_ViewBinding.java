/*
 * Fills PartyLifeDetailActivity's view fields from a view tree and clears them again. The
 * constructor looks up every id as a required view of the given class and stores it in the
 * matching field. unbind nulls the same ten fields and may run only once for each binding.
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

public class PartyLifeDetailActivity_ViewBinding implements Unbinder {
  public PartyLifeDetailActivity target;

  @UiThread
  public PartyLifeDetailActivity_ViewBinding(PartyLifeDetailActivity target) {
    // When no source view is given, the activity window's decor view is searched, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PartyLifeDetailActivity_ViewBinding(PartyLifeDetailActivity target, View source) {
    this.target = target;

    // A required lookup fails, rather than storing null, when the id is absent or the view has
    // another class. The quoted field name is used to describe that failure.
    target.mImgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'mImgBack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvTcname = Utils.findRequiredViewAsType(source, R.id.tv_tcname, "field 'mTvTcname'", TextView.class);
    target.mTvPmTitle = Utils.findRequiredViewAsType(source, R.id.tv_pm_title, "field 'mTvPmTitle'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mTvState'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartyLifeDetailActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgBack = null;
    target.mTvTitle = null;
    target.mTvTcname = null;
    target.mTvPmTitle = null;
    target.mTvContent = null;
    target.mTvType = null;
    target.mTvState = null;
    target.mTvPhone = null;
    target.mTvName = null;
    target.mTvTime = null;
  }
}
