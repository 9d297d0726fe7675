/*
 * Looks up the back button, title, setting-slot image and grid that SmartPartyActivity uses,
 * stores them in its public fields, and nulls those fields on unbind.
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

public class SmartPartyActivity_ViewBinding implements Unbinder {
  public SmartPartyActivity target;

  @UiThread
  public SmartPartyActivity_ViewBinding(SmartPartyActivity target) {
    // Searches from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SmartPartyActivity_ViewBinding(SmartPartyActivity target, View source) {
    this.target = target;

    target.mImgBack = Utils.findRequiredViewAsType(source, R.id.activity_title_img_back, "field 'mImgBack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.activity_title_tv_title, "field 'mTvTitle'", TextView.class);
    // The setting-slot id is stored in mImgService, and its type must be ImageView or the lookup
    // throws.
    target.mImgService = Utils.findRequiredViewAsType(source, R.id.activity_title_img_setting, "field 'mImgService'", ImageView.class);
    target.mRcvParty = Utils.findRequiredViewAsType(source, R.id.activity_smart_party_rcv_list, "field 'mRcvParty'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmartPartyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target makes a second unbind throw at the check above.
    this.target = null;

    target.mImgBack = null;
    target.mTvTitle = null;
    target.mImgService = null;
    target.mRcvParty = null;
  }
}
