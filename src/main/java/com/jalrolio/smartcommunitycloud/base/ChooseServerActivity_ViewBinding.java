/*
 * Binds the six view fields of ChooseServerActivity to views with matching ids under a root view.
 * The lookups are required, so a missing view or a wrong type fails at bind time. unbind nulls all
 * six fields and the target, and throws IllegalStateException if it is called a second time.
 */
package com.jalrolio.smartcommunitycloud.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrolio.smartcommunitycloud.R;

public class ChooseServerActivity_ViewBinding implements Unbinder {
  public ChooseServerActivity target;

  @UiThread
  public ChooseServerActivity_ViewBinding(ChooseServerActivity target) {
    // Without an explicit root, views are looked up from the activity window's decor view, so
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseServerActivity_ViewBinding(ChooseServerActivity target, View source) {
    // The target is kept only so unbind can clear its fields later.
    this.target = target;

    target.mImgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'mImgBack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mEdtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'mEdtSearch'", EditText.class);
    target.mSpArea = Utils.findRequiredViewAsType(source, R.id.sp_area, "field 'mSpArea'", Spinner.class);
    target.mRcvCommunity = Utils.findRequiredViewAsType(source, R.id.rcv_community, "field 'mRcvCommunity'", RecyclerView.class);
    target.mTvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'mTvCommit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseServerActivity target = this.target;
    // A null target means unbind already ran, since the first call clears it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so any later unbind fails fast.
    this.target = null;

    target.mImgBack = null;
    target.mTvTitle = null;
    target.mEdtSearch = null;
    target.mSpArea = null;
    target.mRcvCommunity = null;
    target.mTvCommit = null;
  }
}
