/*
 * Binds the views of PswOpenDoorActivity's layout to the activity's fields, and clears them again
 * on unbind. Construction looks up eleven views by id in a root view and assigns each to its
 * matching field. unbind() detaches the activity and nulls those same fields.
 */
package com.jalrolio.smartcommunitycloud.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.jalrolio.smartcommunitycloud.R;

public class PswOpenDoorActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind(); null here means the bindings were already cleared.
   */
  public PswOpenDoorActivity target;

  @UiThread
  public PswOpenDoorActivity_ViewBinding(PswOpenDoorActivity target) {
    // Uses the window's decor view as the lookup root, so every view set through setContentView
    // can be found; called earlier, the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PswOpenDoorActivity_ViewBinding(PswOpenDoorActivity target, View source) {
    this.target = target;

    // Each ButterKnife required lookup throws if the id is missing or the view is not of the given
    // class, and uses the quoted field description in its message.
    target.mImgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'mImgBack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mImgBg = Utils.findRequiredViewAsType(source, R.id.imgBg, "field 'mImgBg'", ImageView.class);
    target.mTvPsw1 = Utils.findRequiredViewAsType(source, R.id.tvPsw1, "field 'mTvPsw1'", TextView.class);
    target.mTvPsw2 = Utils.findRequiredViewAsType(source, R.id.tvPsw2, "field 'mTvPsw2'", TextView.class);
    target.mTvPsw3 = Utils.findRequiredViewAsType(source, R.id.tvPsw3, "field 'mTvPsw3'", TextView.class);
    target.mTvPsw4 = Utils.findRequiredViewAsType(source, R.id.tvPsw4, "field 'mTvPsw4'", TextView.class);
    target.mTvPsw5 = Utils.findRequiredViewAsType(source, R.id.tvPsw5, "field 'mTvPsw5'", TextView.class);
    target.mTvPsw6 = Utils.findRequiredViewAsType(source, R.id.tvPsw6, "field 'mTvPsw6'", TextView.class);
    target.mTvError = Utils.findRequiredViewAsType(source, R.id.tvError, "field 'mTvError'", TextView.class);
    target.mSpDevice = Utils.findRequiredViewAsType(source, R.id.spDevice, "field 'mSpDevice'", Spinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PswOpenDoorActivity target = this.target;
    // A second unbind() on the same binding fails here instead of silently nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views once bindings are released.
    target.mImgBack = null;
    target.mTvTitle = null;
    target.mImgBg = null;
    target.mTvPsw1 = null;
    target.mTvPsw2 = null;
    target.mTvPsw3 = null;
    target.mTvPsw4 = null;
    target.mTvPsw5 = null;
    target.mTvPsw6 = null;
    target.mTvError = null;
    target.mSpDevice = null;
  }
}
