/*
 * Connects BuildScoreDetailActivity's nine annotated view fields, including two rating bars and
 * the commit button, to the views with matching ids, and releases them in unbind. The constructor
 * finds each id under the root view and assigns it to the activity. unbind first checks that it
 * has not already run, then clears its own reference and sets every field to null.
 */
package com.jalrolio.smartcommunitycloud.community.manage;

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

public class BuildScoreDetailActivity_ViewBinding implements Unbinder {
  private BuildScoreDetailActivity target;

  @UiThread
  public BuildScoreDetailActivity_ViewBinding(BuildScoreDetailActivity target) {
    // The decor view is only a usable root after the activity's content view is set, which
    // onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuildScoreDetailActivity_ViewBinding(BuildScoreDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view has another type, with the quoted text
    // naming the field.
    target.mImgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'mImgBack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mImgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'mImgAvatar'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvBuild = Utils.findRequiredViewAsType(source, R.id.tv_build, "field 'mTvBuild'", TextView.class);
    target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mTvScore'", TextView.class);
    target.mRbAllScore = Utils.findRequiredViewAsType(source, R.id.rb_all_score, "field 'mRbAllScore'", RatingBar.class);
    target.mRbYourScore = Utils.findRequiredViewAsType(source, R.id.rb_your_score, "field 'mRbYourScore'", RatingBar.class);
    target.mBtnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'mBtnCommit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuildScoreDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call hits the check above and throws.
    this.target = null;

    target.mImgBack = null;
    target.mTvTitle = null;
    target.mImgAvatar = null;
    target.mTvName = null;
    target.mTvBuild = null;
    target.mTvScore = null;
    target.mRbAllScore = null;
    target.mRbYourScore = null;
    target.mBtnCommit = null;
  }
}
