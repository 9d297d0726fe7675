/*
 * Connects SportsDetailActivity's view fields to views in its layout and later clears them. The
 * one-argument constructor uses the window's decor view as the root. The two-argument one looks up
 * each id under that root, requiring the view to exist and to have the declared type, and stores
 * it on the activity. unbind nulls every field and the target reference, so a second call throws
 * IllegalStateException.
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

public class SportsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. Null afterwards marks the bindings as cleared.
   */
  public SportsDetailActivity target;

  @UiThread
  public SportsDetailActivity_ViewBinding(SportsDetailActivity target) {
    // The decor view only holds the views once the content view is set, so binding has to follow
    // setContentView, as in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SportsDetailActivity_ViewBinding(SportsDetailActivity target, View source) {
    this.target = target;

    // The quoted field description goes into the error raised when the id is missing or the view
    // has a different type.
    target.mImgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'mImgBack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_title, "field 'mTvItemTitle'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvItemTime = Utils.findRequiredViewAsType(source, R.id.tv_item_time, "field 'mTvItemTime'", TextView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
    target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mTvScore'", TextView.class);
    target.mTvCreatTime = Utils.findRequiredViewAsType(source, R.id.tv_creat_time, "field 'mTvCreatTime'", TextView.class);
    target.mTvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'mTvCommit'", TextView.class);
    target.mRcvPerson = Utils.findRequiredViewAsType(source, R.id.rcv_person, "field 'mRcvPerson'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SportsDetailActivity target = this.target;
    // Guards against unbinding twice; the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgBack = null;
    target.mTvTitle = null;
    target.mTvItemTitle = null;
    target.mTvContent = null;
    target.mTvAddress = null;
    target.mTvItemTime = null;
    target.mTvCount = null;
    target.mTvScore = null;
    target.mTvCreatTime = null;
    target.mTvCommit = null;
    target.mRcvPerson = null;
  }
}
