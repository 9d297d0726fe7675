/*
 * Binds SystemMsgFragment's rcv_msg RecyclerView to mRcvMsg and fails if it is missing or of
 * another type; unbind clears the field and throws if it is called twice.
 */
package com.jalrolio.smartcommunitycloud.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrolio.smartcommunitycloud.R;

public class SystemMsgFragment_ViewBinding implements Unbinder {
  public SystemMsgFragment target;

  @UiThread
  public SystemMsgFragment_ViewBinding(SystemMsgFragment target, View source) {
    this.target = target;

    target.mRcvMsg = Utils.findRequiredViewAsType(source, R.id.rcv_msg, "field 'mRcvMsg'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemMsgFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what makes a repeat unbind throw.
    this.target = null;

    target.mRcvMsg = null;
  }
}
