/*
 * Binds PartyVoteActivity's three view fields by resource id and clears them again on unbind.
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

public class PartyVoteActivity_ViewBinding implements Unbinder {
  public PartyVoteActivity target;

  @UiThread
  public PartyVoteActivity_ViewBinding(PartyVoteActivity target) {
    // Uses the window's decor view as the root in which the ids are looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PartyVoteActivity_ViewBinding(PartyVoteActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or has another view type; the quoted
    // field name is used in that error.
    target.mImgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'mImgBack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRcvVote = Utils.findRequiredViewAsType(source, R.id.rcv_vote, "field 'mRcvVote'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartyVoteActivity target = this.target;
    // unbind works once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgBack = null;
    target.mTvTitle = null;
    target.mRcvVote = null;
  }
}
