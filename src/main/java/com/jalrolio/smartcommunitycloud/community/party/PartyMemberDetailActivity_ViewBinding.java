/*
 * Fills PartyMemberDetailActivity's ten view fields, including the two rating bars and the commit
 * button, from a view tree. unbind nulls them again. The constructors are marked to run on the UI
 * thread, and unbind is allowed once per binding.
 */
package com.jalrolio.smartcommunitycloud.community.party;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrolio.smartcommunitycloud.R;

//党员详情
public class PartyMemberDetailActivity_ViewBinding implements Unbinder {
  public PartyMemberDetailActivity target;

  @UiThread
  public PartyMemberDetailActivity_ViewBinding(PartyMemberDetailActivity target) {
    // The single-argument form searches the activity window's decor view, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PartyMemberDetailActivity_ViewBinding(PartyMemberDetailActivity target, View source) {
    this.target = target;

    // Each lookup requires the id to exist and the view to have the stated class. Otherwise the
    // binding fails, and the quoted text names the field.
    target.mImgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'mImgBack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mImgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'mImgAvatar'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'mTvAge'", TextView.class);
    target.mTvRelation = Utils.findRequiredViewAsType(source, R.id.tv_relation, "field 'mTvRelation'", TextView.class);
    target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mTvScore'", TextView.class);
    target.mRbAllScore = Utils.findRequiredViewAsType(source, R.id.rb_all_score, "field 'mRbAllScore'", RatingBar.class);
    target.mRbYourScore = Utils.findRequiredViewAsType(source, R.id.rb_your_score, "field 'mRbYourScore'", RatingBar.class);
    target.mBtnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'mBtnCommit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartyMemberDetailActivity target = this.target;
    // A repeat call finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgBack = null;
    target.mTvTitle = null;
    target.mImgAvatar = null;
    target.mTvName = null;
    target.mTvAge = null;
    target.mTvRelation = null;
    target.mTvScore = null;
    target.mRbAllScore = null;
    target.mRbYourScore = null;
    target.mBtnCommit = null;
  }
}
