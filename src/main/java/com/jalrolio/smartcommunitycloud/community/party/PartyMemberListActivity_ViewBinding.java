/*
 * ButterKnife view binding for the member list screen. It looks up the back image, title and
 * member list by id from a root view, checks each one's type and stores them in the activity's
 * public fields. unbind clears those fields and this binder's reference, and a second call to
 * unbind throws.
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

public class PartyMemberListActivity_ViewBinding implements Unbinder {
  public PartyMemberListActivity target;

  @UiThread
  public PartyMemberListActivity_ViewBinding(PartyMemberListActivity target) {
    // Without an explicit root view, the activity window's decor view is used, so the views must
    // already be in the content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PartyMemberListActivity_ViewBinding(PartyMemberListActivity target, View source) {
    this.target = target;

    target.mImgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'mImgBack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRcvMember = Utils.findRequiredViewAsType(source, R.id.rcv_member, "field 'mRcvMember'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartyMemberListActivity target = this.target;
    // Bindings can be cleared only once. The target reference is cleared before the fields so that
    // a repeated call is caught.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgBack = null;
    target.mTvTitle = null;
    target.mRcvMember = null;
  }
}
