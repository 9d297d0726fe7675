/*
 * Binds the remote-open screen's back button, title, type spinner and device list from the
 * activity's layout into its fields, and clears them on unbind.
 */
package com.jalrolio.smartcommunitycloud.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrolio.smartcommunitycloud.R;

public class OneKeyOpenDoorActivity_ViewBinding implements Unbinder {

    public OneKeyOpenDoorActivity target;

    @UiThread
    public OneKeyOpenDoorActivity_ViewBinding(OneKeyOpenDoorActivity target) {
        // The decor view is the root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OneKeyOpenDoorActivity_ViewBinding(OneKeyOpenDoorActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type; the quoted field
        // name goes into that error message.
        target.mImgBack = Utils.findRequiredViewAsType(source, R.id.mImgBack, "field 'mImgBack'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
        target.mSpType = Utils.findRequiredViewAsType(source, R.id.mSpType, "field 'mSpType'", Spinner.class);
        target.mRcvDevice = Utils.findRequiredViewAsType(source, R.id.mRcvDevice, "field 'mRcvDevice'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OneKeyOpenDoorActivity target = this.target;
        // A second unbind throws instead of running on a cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views.
        target.mImgBack = null;
        target.mTvTitle = null;
        target.mSpType = null;
        target.mRcvDevice = null;
    }
}
