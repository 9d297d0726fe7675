/*
 * Binds the view fields of ResidentAddNewActivity to the views with matching ids under a root
 * view, and later clears them. The one-argument constructor takes the window's decor view as the
 * root and hands off to the two-argument constructor, which looks up each id and casts it to the
 * field's type. unbind drops the link to the activity first and then nulls every field. A second
 * unbind throws, because the target is already null.
 */
package com.jalrolio.smartcommunitycloud.community.manage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrolio.smartcommunitycloud.R;

public class ResidentAddNewActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses it to tell whether the bindings were
     * already cleared.
     */
    public ResidentAddNewActivity target;

    @UiThread
    public ResidentAddNewActivity_ViewBinding(ResidentAddNewActivity target) {
        // The decor view is searched, so the activity's layout must already be set or the required
        // lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ResidentAddNewActivity_ViewBinding(ResidentAddNewActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or has the wrong type; the quoted
        // field description only labels that error.
        target.mImgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'mImgBack'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mEdtResidentTitle = Utils.findRequiredViewAsType(source, R.id.edt_resident_title, "field 'mEdtResidentTitle'", EditText.class);
        target.mEdtResidentContent = Utils.findRequiredViewAsType(source, R.id.edt_resident_content, "field 'mEdtResidentContent'", EditText.class);
        target.mEdtAddress = Utils.findRequiredViewAsType(source, R.id.edt_address, "field 'mEdtAddress'", EditText.class);
        target.mEdtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'mEdtName'", EditText.class);
        target.mEdtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'mEdtPhone'", EditText.class);
        target.mBtnPhoto = Utils.findRequiredViewAsType(source, R.id.btn_photo, "field 'mBtnPhoto'", Button.class);
        target.mRcvPhoto = Utils.findRequiredViewAsType(source, R.id.rcv_photo, "field 'mRcvPhoto'", RecyclerView.class);
        target.mTvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'mTvCommit'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ResidentAddNewActivity target = this.target;
        // Makes a repeated unbind fail loudly instead of silently nulling an already-released
        // activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so this binding no longer holds the activity
        // once unbind returns.
        this.target = null;

        target.mImgBack = null;
        target.mTvTitle = null;
        target.mEdtResidentTitle = null;
        target.mEdtResidentContent = null;
        target.mEdtAddress = null;
        target.mEdtName = null;
        target.mEdtPhone = null;
        target.mBtnPhoto = null;
        target.mRcvPhoto = null;
        target.mTvCommit = null;
    }
}
