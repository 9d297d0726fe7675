/*
 * Fills PartyLifeListActivity's four view fields, including the XRecyclerView, from a view tree,
 * and nulls them again on unbind. All lookups are required, so a missing id or a view of the wrong
 * class fails when the binding is made. unbind throws if it is called a second time.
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

public class PartyLifeListActivity_ViewBinding implements Unbinder {
  public PartyLifeListActivity target;

  @UiThread
  public PartyLifeListActivity_ViewBinding(PartyLifeListActivity target) {
    // With only the activity given, its window's decor view is searched, so the content view must
    // be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PartyLifeListActivity_ViewBinding(PartyLifeListActivity target, View source) {
    this.target = target;

    target.mImgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'mImgBack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mImgAdd = Utils.findRequiredViewAsType(source, R.id.img_add, "field 'mImgAdd'", ImageView.class);
    target.mRcvPartyLife = Utils.findRequiredViewAsType(source, R.id.rcv_party_life, "field 'mRcvPartyLife'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartyLifeListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any repeat call fails the check above.
    this.target = null;

    target.mImgBack = null;
    target.mTvTitle = null;
    target.mImgAdd = null;
    target.mRcvPartyLife = null;
  }
}
