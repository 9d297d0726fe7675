/*
 * Connects VoteDetailActivity's eight view fields to the views with matching ids and releases them
 * on unbind. ButterKnife.bind(this) in the activity's onCreate creates it right after
 * setContentView, before initViews reads any of these fields.
 */
package com.jalrolio.smartcommunitycloud.community.manage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrolio.smartcommunitycloud.R;

public class VoteDetailActivity_ViewBinding implements Unbinder {
    public VoteDetailActivity target;

    @UiThread
    public VoteDetailActivity_ViewBinding(VoteDetailActivity target) {
        // Lookups start at the window's decor view, the root above the content set by
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VoteDetailActivity_ViewBinding(VoteDetailActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the quoted field if the id is absent or the view
        // has another type, so a layout change that drops or retypes one of these views breaks the
        // screen at bind time.
        target.mImgBack = Utils.findRequiredViewAsType(source, R.id.mImgBack, "field 'mImgBack'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTv_title, "field 'mTvTitle'", TextView.class);
        target.mTvVoteTitle = Utils.findRequiredViewAsType(source, R.id.mTv_vote_title, "field 'mTvVoteTitle'", TextView.class);
        target.mTvVoteTime = Utils.findRequiredViewAsType(source, R.id.mTv_vote_time, "field 'mTvVoteTime'", TextView.class);
        target.mTvVoteContent = Utils.findRequiredViewAsType(source, R.id.mTv_vote_content, "field 'mTvVoteContent'", TextView.class);
        target.mTvState = Utils.findRequiredViewAsType(source, R.id.mTv_state, "field 'mTvState'", TextView.class);
        target.mRcvOption = Utils.findRequiredViewAsType(source, R.id.mRcv_option, "field 'mRcvOption'", RecyclerView.class);
        target.mBtnCommit = Utils.findRequiredViewAsType(source, R.id.mBtn_commit, "field 'mBtnCommit'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VoteDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeated unbind fail at the check above rather than clear
        // the fields twice.
        this.target = null;

        target.mImgBack = null;
        target.mTvTitle = null;
        target.mTvVoteTitle = null;
        target.mTvVoteTime = null;
        target.mTvVoteContent = null;
        target.mTvState = null;
        target.mRcvOption = null;
        target.mBtnCommit = null;
    }
}
