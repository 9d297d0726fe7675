/*
 * Connects CommunityNoticeFragment's single RecyclerView field to the inflated layout and clears
 * it again on unbind.
 */
package com.jalrolio.smartcommunitycloud.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrolio.smartcommunitycloud.R;

public class CommunityNoticeFragment_ViewBinding implements Unbinder {
  public CommunityNoticeFragment target;

  @UiThread
  public CommunityNoticeFragment_ViewBinding(CommunityNoticeFragment target, View source) {
    this.target = target;

    // Throws if mRcvNotice is missing from the layout or is not a RecyclerView.
    target.mRcvNotice = Utils.findRequiredViewAsType(source, R.id.mRcvNotice, "field 'mRcvNotice'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityNoticeFragment target = this.target;
    // Because target is nulled on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcvNotice = null;
  }
}
