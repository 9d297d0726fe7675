/*
 * ButterKnife view binding for the deeds screen. It finds the back image, title, upload text and
 * list by id under a root view, checks that each has the expected type and assigns it to the
 * activity's public fields. unbind nulls all four fields and drops the activity, and it throws if
 * called again.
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
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class PartyMemberModelActivity_ViewBinding implements Unbinder {
  public PartyMemberModelActivity target;

  @UiThread
  public PartyMemberModelActivity_ViewBinding(PartyMemberModelActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PartyMemberModelActivity_ViewBinding(PartyMemberModelActivity target, View source) {
    this.target = target;

    target.mImgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'mImgBack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvUpload = Utils.findRequiredViewAsType(source, R.id.tv_upload, "field 'mTvUpload'", TextView.class);
    target.mRcvParty = Utils.findRequiredViewAsType(source, R.id.rcv_party, "field 'mRcvParty'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartyMemberModelActivity target = this.target;
    // The null target marks bindings that are already cleared, which makes a second unbind fail
    // loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgBack = null;
    target.mTvTitle = null;
    target.mTvUpload = null;
    target.mRcvParty = null;
  }
}
