/*
 * Connects TroubleListActivity's four view fields to the views with matching ids and clears them
 * again on unbind. ButterKnife.bind(this) in the activity's onCreate creates it after
 * setContentView, so the lookups find the inflated layout.
 */
package com.jalrolio.smartcommunitycloud.community.manage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrolio.smartcommunitycloud.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class TroubleListActivity_ViewBinding implements Unbinder {
    public TroubleListActivity target;

    @UiThread
    public TroubleListActivity_ViewBinding(TroubleListActivity target) {
        // With no root given, lookups start at the window's decor view, which contains the content
        // set by setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TroubleListActivity_ViewBinding(TroubleListActivity target, View source) {
        this.target = target;

        target.mImgBack = Utils.findRequiredViewAsType(source, R.id.mImgBack, "field 'mImgBack'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTv_title, "field 'mTvTitle'", TextView.class);
        target.mImgAdd = Utils.findRequiredViewAsType(source, R.id.mImgAdd, "field 'mImgAdd'", ImageView.class);
        // The list field mRcvHelp is bound to the id mRcv_neighbor; the quoted field names only
        // appear in the exception raised when a required view is missing or has another type.
        target.mRcvHelp = Utils.findRequiredViewAsType(source, R.id.mRcv_neighbor, "field 'mRcvHelp'", XRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TroubleListActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImgBack = null;
        target.mTvTitle = null;
        target.mImgAdd = null;
        target.mRcvHelp = null;
    }
}
