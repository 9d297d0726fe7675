/*
 * Binds VideoIntercomActivity's video surface, address text, screenshot, answer, hang-up and
 * open-door views to its fields, and clears them on unbind. Lookups run against a root view in the
 * constructor; unbind() releases the activity and nulls the same six fields.
 */
package com.jalrolio.smartcommunitycloud.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.jalrolio.smartcommunitycloud.R;

public class VideoIntercomActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind() sets it to null to mark the bindings cleared.
   */
  public VideoIntercomActivity target;

  @UiThread
  public VideoIntercomActivity_ViewBinding(VideoIntercomActivity target) {
    // The decor view root means views are found only after the activity has called setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoIntercomActivity_ViewBinding(VideoIntercomActivity target, View source) {
    this.target = target;

    // Missing ids or mismatched view classes throw during construction, naming the quoted field.
    target.mSvVideo = Utils.findRequiredViewAsType(source, R.id.svVideo, "field 'mSvVideo'", SurfaceView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'mTvAddress'", TextView.class);
    target.mLayoutScreenshot = Utils.findRequiredViewAsType(source, R.id.layoutScreenshot, "field 'mLayoutScreenshot'", LinearLayout.class);
    target.mLayoutAnswer = Utils.findRequiredViewAsType(source, R.id.layoutAnswer, "field 'mLayoutAnswer'", LinearLayout.class);
    target.mLayoutHangUp = Utils.findRequiredViewAsType(source, R.id.layoutHangUp, "field 'mLayoutHangUp'", LinearLayout.class);
    target.mTvOpen = Utils.findRequiredViewAsType(source, R.id.tvOpen, "field 'mTvOpen'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoIntercomActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every view reference so the activity no longer holds them after unbind.
    target.mSvVideo = null;
    target.mTvAddress = null;
    target.mLayoutScreenshot = null;
    target.mLayoutAnswer = null;
    target.mLayoutHangUp = null;
    target.mTvOpen = null;
  }
}
