/*
 * Wires the eight views of PartyLifeAddActivity into its fields, among them the type spinner and
 * the three text inputs, and clears them on unbind. The two constructors differ only in the root
 * they search: the whole window or a given view.
 */
package com.jalrolio.smartcommunitycloud.community.party;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrolio.smartcommunitycloud.R;

public class PartyLifeAddActivity_ViewBinding implements Unbinder {
  public PartyLifeAddActivity target;

  @UiThread
  public PartyLifeAddActivity_ViewBinding(PartyLifeAddActivity target) {
    // The decor view holds the layout only after setContentView, so binding earlier fails the
    // required lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PartyLifeAddActivity_ViewBinding(PartyLifeAddActivity target, View source) {
    this.target = target;

    // Each required lookup throws an exception naming the field when the id is missing or the view
    // has another type.
    target.mImgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'mImgBack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mImgMyUpload = Utils.findRequiredViewAsType(source, R.id.img_my_upload, "field 'mImgMyUpload'", ImageView.class);
    target.mSpType = Utils.findRequiredViewAsType(source, R.id.sp_type, "field 'mSpType'", Spinner.class);
    target.mEdtLifeTitle = Utils.findRequiredViewAsType(source, R.id.edt_life_title, "field 'mEdtLifeTitle'", EditText.class);
    target.mEdtLifeContent = Utils.findRequiredViewAsType(source, R.id.edt_life_content, "field 'mEdtLifeContent'", EditText.class);
    target.mEdtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'mEdtPhone'", EditText.class);
    target.mTvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'mTvCommit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartyLifeAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind fails the check above rather than repeating
    // the work.
    this.target = null;

    // After this the activity's view fields are null, so its click handlers and uploadLife must
    // not run after unbind.
    target.mImgBack = null;
    target.mTvTitle = null;
    target.mImgMyUpload = null;
    target.mSpType = null;
    target.mEdtLifeTitle = null;
    target.mEdtLifeContent = null;
    target.mEdtPhone = null;
    target.mTvCommit = null;
  }
}
