/*
 * Connects each view field of AddOwnerDataActivity to its view in the inflated layout, and later
 * releases those references. The one-argument constructor searches the activity's decor view,
 * while the two-argument one searches any given root and assigns all sixteen fields in turn.
 * unbind clears the same fields so the views are not held through the activity, and it may be
 * called only once per binding.
 */
package com.jalrolio.smartcommunitycloud.infomation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrolio.smartcommunitycloud.R;
import com.jalrolio.smartcommunitycloud.view.FlowRadioGroup;

public class AddOwnerDataActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, and the check at the start of unbind relies on this to detect a
     * second call.
     */
    public AddOwnerDataActivity target;

    @UiThread
    public AddOwnerDataActivity_ViewBinding(AddOwnerDataActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddOwnerDataActivity_ViewBinding(AddOwnerDataActivity target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a view of another type throws at bind time,
        // with the quoted field name in the message. Layout changes must therefore keep these ids
        // and view types.
        target.mImgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'mImgBack'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mImgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'mImgAvatar'", ImageView.class);
        target.mTvChangeAvatar = Utils.findRequiredViewAsType(source, R.id.tv_change_avatar, "field 'mTvChangeAvatar'", TextView.class);
        target.mRgType = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'mRgType'", FlowRadioGroup.class);
        target.mEdtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'mEdtName'", EditText.class);
        target.mEdtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'mEdtPhone'", EditText.class);
        target.mEdtCard = Utils.findRequiredViewAsType(source, R.id.edt_card, "field 'mEdtCard'", EditText.class);
        target.mSpNation = Utils.findRequiredViewAsType(source, R.id.sp_nation, "field 'mSpNation'", Spinner.class);
        target.mSpOutLook = Utils.findRequiredViewAsType(source, R.id.sp_out_look, "field 'mSpOutLook'", Spinner.class);
        // The ids edt_relation and layout_relation feed the party organization fields, so renaming
        // either side must keep this pairing.
        target.mEdtPartyOrganization = Utils.findRequiredViewAsType(source, R.id.edt_relation, "field 'mEdtPartyOrganization'", EditText.class);
        target.mLayoutPartyOrganization = Utils.findRequiredViewAsType(source, R.id.layout_relation, "field 'mLayoutPartyOrganization'", LinearLayout.class);
        target.mEdtCompany = Utils.findRequiredViewAsType(source, R.id.edt_company, "field 'mEdtCompany'", EditText.class);
        target.mRgSex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'mRgSex'", FlowRadioGroup.class);
        target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
        target.mTvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'mTvCommit'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddOwnerDataActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImgBack = null;
        target.mTvTitle = null;
        target.mImgAvatar = null;
        target.mTvChangeAvatar = null;
        target.mRgType = null;
        target.mEdtName = null;
        target.mEdtPhone = null;
        target.mEdtCard = null;
        target.mSpNation = null;
        target.mSpOutLook = null;
        target.mEdtPartyOrganization = null;
        target.mLayoutPartyOrganization = null;
        target.mEdtCompany = null;
        target.mRgSex = null;
        target.mTvDate = null;
        target.mTvCommit = null;
    }
}
