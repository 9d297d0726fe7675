/*
 * Connects ResidentDetailActivity's view fields to their ids in the activity's view tree and
 * releases them again. The convenience constructor uses the decor view as the root and delegates
 * to the two-argument constructor. That constructor assigns every field through a required,
 * type-checked lookup. unbind clears the stored target and then each field, and it refuses a
 * second call.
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

public class ResidentDetailActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind sets it to null, and acts as the marker for "already
     * unbound".
     */
    public ResidentDetailActivity target;

    @UiThread
    public ResidentDetailActivity_ViewBinding(ResidentDetailActivity target) {
        // Requires setContentView to have run already, because the lookups search the decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ResidentDetailActivity_ViewBinding(ResidentDetailActivity target, View source) {
        this.target = target;

        // A missing id or a view of another class raises an error naming this field, rather than
        // leaving the field null.
        target.mImgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'mImgBack'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvTcname = Utils.findRequiredViewAsType(source, R.id.tv_tcname, "field 'mTvTcname'", TextView.class);
        target.mTvServiceTitle = Utils.findRequiredViewAsType(source, R.id.tv_service_title, "field 'mTvServiceTitle'", TextView.class);
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
        target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mTvState'", TextView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ResidentDetailActivity target = this.target;
        // Guards against double release: once target is null, a further call throws instead of
        // repeating the clearing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropped before the fields are nulled, so the binding stops referencing the activity.
        this.target = null;

        target.mImgBack = null;
        target.mTvTitle = null;
        target.mTvTcname = null;
        target.mTvServiceTitle = null;
        target.mTvContent = null;
        target.mTvState = null;
        target.mTvName = null;
        target.mTvPhone = null;
        target.mTvTime = null;
    }
}
