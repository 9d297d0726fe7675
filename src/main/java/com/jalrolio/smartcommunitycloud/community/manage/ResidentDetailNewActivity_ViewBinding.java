/*
 * Binds ResidentDetailNewActivity's view fields to ids found under a root view and clears them on
 * unbind. The single-argument constructor supplies the window's decor view and delegates to the
 * two-argument constructor. That constructor fills each field with a required, type-checked
 * lookup. unbind releases the activity reference, nulls every bound field and throws if called
 * again. The non-view fields resident, ratingView, ratingGroup and rating are not handled here.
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

public class ResidentDetailNewActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while the bindings are live; unbind relies on it becoming null to detect a second
     * call.
     */
    public ResidentDetailNewActivity target;

    @UiThread
    public ResidentDetailNewActivity_ViewBinding(ResidentDetailNewActivity target) {
        // The decor view is the search root, so the activity must have called setContentView
        // before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ResidentDetailNewActivity_ViewBinding(ResidentDetailNewActivity target, View source) {
        // The target is kept so unbind can null the same fields later.
        this.target = target;

        // Each lookup stops with an error naming the field if its id is missing or its view has
        // another class.
        target.mImgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'mImgBack'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        // Lookup order has no effect, since each field is set from an independent id search.
        target.mTvRasie = Utils.findRequiredViewAsType(source, R.id.tv_rasie, "field 'mTvRasie'", TextView.class);
        target.mTvCommunity = Utils.findRequiredViewAsType(source, R.id.tv_community, "field 'mTvCommunity'", TextView.class);
        target.mTvResidentTitle = Utils.findRequiredViewAsType(source, R.id.tv_resident_title, "field 'mTvResidentTitle'", TextView.class);
        target.mTvResidentContent = Utils.findRequiredViewAsType(source, R.id.tv_resident_content, "field 'mTvResidentContent'", TextView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
        target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
        target.mTvCreatTime = Utils.findRequiredViewAsType(source, R.id.tv_creat_time, "field 'mTvCreatTime'", TextView.class);
        target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mTvState'", TextView.class);
        target.mTvFeedbackCompany = Utils.findRequiredViewAsType(source, R.id.tv_feedback_company, "field 'mTvFeedbackCompany'", TextView.class);
        target.mTvFeedbackContent = Utils.findRequiredViewAsType(source, R.id.tv_feedback_content, "field 'mTvFeedbackContent'", TextView.class);
        target.mTvFeedbackTime = Utils.findRequiredViewAsType(source, R.id.tv_feedback_time, "field 'mTvFeedbackTime'", TextView.class);
        target.mTvRasieResult = Utils.findRequiredViewAsType(source, R.id.tv_rasie_result, "field 'mTvRasieResult'", TextView.class);
        // Required means the id must be present in the layout; the view may still be hidden, and
        // the activity only shows it when an attachment path exists.
        target.mImgPhoto = Utils.findRequiredViewAsType(source, R.id.img_photo, "field 'mImgPhoto'", ImageView.class);
        // The delete entry is always bound, so the activity can register its click without a null
        // check.
        target.mTvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'mTvDelete'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ResidentDetailNewActivity target = this.target;
        // A repeated call throws here instead of clearing the fields a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so the binding holds no reference to the activity after this call.
        this.target = null;

        // Nulls exactly the fields assigned in the constructor, releasing the activity's
        // references to the views.
        target.mImgBack = null;
        target.mTvTitle = null;
        target.mTvRasie = null;
        target.mTvCommunity = null;
        target.mTvResidentTitle = null;
        target.mTvResidentContent = null;
        target.mTvName = null;
        target.mTvPhone = null;
        target.mTvAddress = null;
        target.mTvCreatTime = null;
        target.mTvState = null;
        target.mTvFeedbackCompany = null;
        target.mTvFeedbackContent = null;
        target.mTvFeedbackTime = null;
        target.mTvRasieResult = null;
        target.mImgPhoto = null;
        target.mTvDelete = null;
    }
}
