/*
 * Binds twelve view fields of MyselfFragment to views with matching ids in a source layout, and
 * nulls them on unbind. The fields are three text views, an avatar image, seven linear layouts and
 * a logout button. Each lookup uses findRequiredViewAsType, so a missing id or a view of another
 * class raises an error that names the field. The binding holds the fragment in target from
 * construction until unbind, and a second unbind throws IllegalStateException.
 */
package com.jalrolio.smartcommunitycloud.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.jalrolio.smartcommunitycloud.R;

public class MyselfFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind.
   */
  public MyselfFragment target;

  @UiThread
  public MyselfFragment_ViewBinding(MyselfFragment target, View source) {
    this.target = target;

    // Each lookup assigns the fragment's field directly, so the order of these lines does not
    // matter, but every id must exist in the inflated layout.
    target.mTvChange = Utils.findRequiredViewAsType(source, R.id.tv_change, "field 'mTvChange'", TextView.class);
    target.mImgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'mImgAvatar'", ImageView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mLayoutData = Utils.findRequiredViewAsType(source, R.id.layout_data, "field 'mLayoutData'", LinearLayout.class);
    target.mLayoutMyHouse = Utils.findRequiredViewAsType(source, R.id.layout_my_house, "field 'mLayoutMyHouse'", LinearLayout.class);
    target.mLayoutMyFace = Utils.findRequiredViewAsType(source, R.id.layout_my_face, "field 'mLayoutMyFace'", LinearLayout.class);
    target.mLayoutSmartService = Utils.findRequiredViewAsType(source, R.id.layout_smart_service, "field 'mLayoutSmartService'", LinearLayout.class);
    target.mLayoutSuggest = Utils.findRequiredViewAsType(source, R.id.layout_suggest, "field 'mLayoutSuggest'", LinearLayout.class);
    target.mLayoutChangePsw = Utils.findRequiredViewAsType(source, R.id.layout_change_psw, "field 'mLayoutChangePsw'", LinearLayout.class);
    target.mLayoutMsgSetting = Utils.findRequiredViewAsType(source, R.id.layout_msg_setting, "field 'mLayoutMsgSetting'", LinearLayout.class);
    target.mBtnLogout = Utils.findRequiredViewAsType(source, R.id.btn_logout, "field 'mBtnLogout'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyselfFragment target = this.target;
    // A null target means unbind already ran. Clearing target before the fields makes any repeated
    // call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is reset here, so the fragment no longer references the
    // views it was bound to.
    target.mTvChange = null;
    target.mImgAvatar = null;
    target.mTvPhone = null;
    target.mTvName = null;
    target.mLayoutData = null;
    target.mLayoutMyHouse = null;
    target.mLayoutMyFace = null;
    target.mLayoutSmartService = null;
    target.mLayoutSuggest = null;
    target.mLayoutChangePsw = null;
    target.mLayoutMsgSetting = null;
    target.mBtnLogout = null;
  }
}
