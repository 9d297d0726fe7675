/*
 * Binds the announcement screen's five views from the activity's layout into its fields, and
 * clears those fields again on unbind.
 */
package com.jalrolio.smartcommunitycloud.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrolio.smartcommunitycloud.R;

public class NoticieDetailActivity_ViewBinding implements Unbinder {

        public NoticieDetailActivity target;

        @UiThread
        public NoticieDetailActivity_ViewBinding(NoticieDetailActivity target) {
            // Uses the window's decor view as the root, so the content view must already be set
            // before this runs.
            this(target, target.getWindow().getDecorView());
        }

        @UiThread
        public NoticieDetailActivity_ViewBinding(NoticieDetailActivity target, View source) {
            this.target = target;

            // Each lookup throws if the id is absent or the view is of another type; the quoted
            // field name goes into that error message.
            target.mImgBack = Utils.findRequiredViewAsType(source, R.id.mImgBack, "field 'mImgBack'", ImageView.class);
            target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
            target.mTvNoticeTitle = Utils.findRequiredViewAsType(source, R.id.mTvNoticeTitle, "field 'mTvNoticeTitle'", TextView.class);
            target.mTvAddTime = Utils.findRequiredViewAsType(source, R.id.mTvAddTime, "field 'mTvAddTime'", TextView.class);
            target.mTvContent = Utils.findRequiredViewAsType(source, R.id.mTvContent, "field 'mTvContent'", TextView.class);
        }

        @Override
        @CallSuper
        public void unbind() {
            NoticieDetailActivity target = this.target;
            // Unbinding twice fails fast instead of silently nulling an already cleared target.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            this.target = null;

            // Nulling the fields drops the activity's references to its views.
            target.mImgBack = null;
            target.mTvTitle = null;
            target.mTvNoticeTitle = null;
            target.mTvAddTime = null;
            target.mTvContent = null;
        }
}
