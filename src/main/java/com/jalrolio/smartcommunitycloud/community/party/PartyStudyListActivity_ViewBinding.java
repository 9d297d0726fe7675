/*
 * Binds the study list screen's back image, title text and RecyclerView to views found by id in a
 * root view, then clears those three fields on unbind. With one argument, the root is the activity
 * window's decor view.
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

public class PartyStudyListActivity_ViewBinding implements Unbinder {
  public PartyStudyListActivity target;

  @UiThread
  public PartyStudyListActivity_ViewBinding(PartyStudyListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PartyStudyListActivity_ViewBinding(PartyStudyListActivity target, View source) {
    this.target = target;

    target.mImgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'mImgBack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // The activity sets the adapter, layout manager and divider on this view, so it must exist in
    // the layout.
    target.mRcvStudy = Utils.findRequiredViewAsType(source, R.id.rcv_study, "field 'mRcvStudy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartyStudyListActivity target = this.target;
    // unbind works once per binding; after this.target is nulled, any further call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgBack = null;
    target.mTvTitle = null;
    target.mRcvStudy = null;
  }
}
