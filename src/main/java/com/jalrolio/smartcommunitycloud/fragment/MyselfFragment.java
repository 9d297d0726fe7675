/*
 * Profile screen: shows the masked phone number, avatar and name from the shared MyApplication
 * state, opens other screens from its rows, and handles logout and server switching. Avatar
 * refresh has two triggers, a result of 50 for request 6 from the profile editor or an EventBus
 * message with flag 50, and both call getUserInfo, which updates the avatar view and
 * MyApplication.currentUser. onCreateView binds the views with ButterKnife before initViews reads
 * them and registers on EventBus, and onDestroyView undoes both, so the view fields are only
 * usable between those two calls.
 */
package com.jalrolio.smartcommunitycloud.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.util.ApiManager;
import app.util.BaseObserver;
import app.util.ImageUtils;
import app.util.PhoneUtils;
import app.util.PrefsStore;
import app.util.RxUtils;
import app.util.TextViewUtils;
import app.util.ToastUtil;
import app.util.ViewEvents;
import app.view.ClickAction;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jalrolio.smartcommunitycloud.MyApplication;
import com.jalrolio.smartcommunitycloud.R;
import com.jalrolio.smartcommunitycloud.base.ChooseServerActivity;
import com.jalrolio.smartcommunitycloud.base.RegisterAndLoginActivity;
import com.jalrolio.smartcommunitycloud.bean.Aaccount;
import com.jalrolio.smartcommunitycloud.bean.BaseReturnBean;
import com.jalrolio.smartcommunitycloud.bean.EventMessage;
import com.jalrolio.smartcommunitycloud.infomation.AddOwnerDataActivity;
import com.jalrolio.smartcommunitycloud.infomation.ChangePswActivity;
import com.jalrolio.smartcommunitycloud.infomation.MyFaceActivity;
import com.jalrolio.smartcommunitycloud.infomation.MyHouseListActivity;
import com.jalrolio.smartcommunitycloud.infomation.RepairServiceActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

import org.greenrobot.eventbus.ThreadMode;

/*我的*/
public class MyselfFragment extends BaseFragment implements ClickAction {
    @BindView(R.id.tv_change)
    public TextView mTvChange;
    @BindView(R.id.img_avatar)
    public ImageView mImgAvatar;
    @BindView(R.id.tv_phone)
    public TextView mTvPhone;
    @BindView(R.id.tv_name)
    public TextView mTvName;
    @BindView(R.id.layout_data)
    public LinearLayout mLayoutData;
    @BindView(R.id.layout_smart_service)
    public LinearLayout mLayoutSmartService;
    @BindView(R.id.layout_suggest)
    public LinearLayout mLayoutSuggest;
    @BindView(R.id.layout_change_psw)
    public LinearLayout mLayoutChangePsw;
    @BindView(R.id.btn_logout)
    public Button mBtnLogout;
    @BindView(R.id.layout_msg_setting)
    public LinearLayout mLayoutMsgSetting;
    @BindView(R.id.layout_my_house)
    public LinearLayout mLayoutMyHouse;
    @BindView(R.id.layout_my_face)
    public LinearLayout mLayoutMyFace;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    public Unbinder unbinder;

    /**
     * Fetches the account for MyApplication.phone and applies only its picture, to the view and
     * the shared current user, and only when the bean is present with a non-empty picture; the
     * name shown is not refreshed here.
     */
    private void getUserInfo() {
        RxUtils.ObservableForSub(this, ApiManager.getManager().getUrlRequest().getUserInfo(MyApplication.phone), new BaseObserver<BaseReturnBean<Aaccount>>() {
            @Override
            public void onNext(BaseReturnBean<Aaccount> bean) {
                if (bean.getBean() != null && !TextUtils.isEmpty(bean.getBean().getAacPic())) {
                    ImageUtils.displayRoundImage(getActivity(), bean.getBean().getAacPic(), mImgAvatar);
                    MyApplication.currentUser.setAacPic(bean.getBean().getAacPic());
                }
            }
        });
    }

    /**
     * Nothing changes unless the positive button is pressed; the negative button only closes the
     * dialog.
     */
    private void showLogoutDialog() {
        new MaterialDialog.Builder(getActivity())
                .title("提示")
                .content("确定退出登录么?")
                .positiveColor(getResources().getColor(R.color.color4664A3))
                .positiveText("确定")
                .negativeText("取消")
                .negativeColor(getResources().getColor(R.color.color666666))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Logging out ends the session: the user, the token and the user id go, in memory and stored.
                        MyApplication.currentUser = null;
                        MyApplication.token = null;
                        MyApplication.userId = 0;
                        PrefsStore.saveStringData(getActivity(), "token", "");
                        PrefsStore.saveIntData(getActivity(), "userId", 0);
                        Intent intent = new Intent(getActivity(), RegisterAndLoginActivity.class);
                        // NEW_TASK with CLEAR_TASK removes the existing task, so the login screen
                        // is left alone on the stack and Back cannot return to screens of the
                        // ended session.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    }
                }).show();
    }

    /**
     * Empty; onCreateView calls it right after initViews.
     */
    @Override
    public void initData() {
    }

    @Override
    public void initViews() {
        // Paired with the unregister in onDestroyView; since initViews runs once per onCreateView,
        // each new view registers exactly once.
        EventBus.getDefault().register(this);

        ViewEvents.viewClick(mTvChange, this);
        ViewEvents.viewClick(mImgAvatar, this);
        ViewEvents.viewClick(mLayoutData, this);
        ViewEvents.viewClick(mLayoutMyHouse, this);
        ViewEvents.viewClick(mLayoutMyFace, this);
        ViewEvents.viewClick(mLayoutSmartService, this);
        ViewEvents.viewClick(mLayoutSuggest, this);
        ViewEvents.viewClick(mLayoutChangePsw, this);
        ViewEvents.viewClick(mLayoutMsgSetting, this);
        ViewEvents.viewClick(mBtnLogout, this);
        // The number is shown masked by hidePhoneMid; when there is no phone the view keeps its
        // layout text.
        if (!TextUtils.isEmpty(MyApplication.phone)) {
            TextViewUtils.setText(mTvPhone, PhoneUtils.hidePhoneMid(MyApplication.phone));
        }
        // With no current user, the avatar and name keep their layout defaults; with a user but no
        // picture, the default avatar drawable is shown instead.
        if (MyApplication.currentUser != null) {
            if (!TextUtils.isEmpty(MyApplication.currentUser.getAacPic())) {
                ImageUtils.displayRoundImage(getActivity(), MyApplication.currentUser.getAacPic(), mImgAvatar);
            } else {
                ImageUtils.displayRoundImage(getActivity(), R.drawable.ic_avatar, mImgAvatar);
            }
            if (!TextUtils.isEmpty(MyApplication.currentUser.getToName())) {
                TextViewUtils.setText(mTvName, MyApplication.currentUser.getToName());
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 6 is sent only by the profile row or avatar tap in onClick; result 50 is the
        // same code the EventBus handler treats as changed profile info.
        if (requestCode == 6 && resultCode == 50) {//个人信息更改
            getUserInfo();
        }
    }

    @Override
    public void onClick(View view) {
        // Every branch needs an Activity for its Intent, toast or dialog, so taps while detached
        // are ignored.
        if (getActivity() == null) {//未关联Activity时不处理
            return;
        }
        Intent intent = null;

        // Both the profile row and the avatar open the profile screen for a result, so a change
        // there can refresh the avatar on return.
        if (view == mLayoutData || view == mImgAvatar) {//个人资料
            intent = new Intent(getActivity(), AddOwnerDataActivity.class);
            startActivityForResult(intent, 6);
        } else if (view == mLayoutMyHouse) {//我的房屋
            intent = new Intent(getActivity(), MyHouseListActivity.class);
            startActivity(intent);
        } else if (view == mLayoutMyFace) {
            intent = new Intent(getActivity(), MyFaceActivity.class);
            startActivity(intent);
        } else if (view == mLayoutSmartService) {//智能报修
            intent = new Intent(getActivity(), RepairServiceActivity.class);
            startActivity(intent);
        } else if (view == mLayoutSuggest) {//意见建议
            // This row only shows a toast that the feature is not open here.
            ToastUtil.toast(getActivity(), "本小区暂未开放此功能");
        } else if (view == mLayoutChangePsw) {//密码设置
            intent = new Intent(getActivity(), ChangePswActivity.class);
            startActivity(intent);
        } else if (view == mLayoutMsgSetting) {//消息设置

        } else if (view == mBtnLogout) {//退出登录
            // The dialog does the navigation itself, so no Intent is started here.
            showLogoutDialog();
            return;
        } else if (view == mTvChange) {//选择服务器点击事件
            intent = new Intent(getActivity(), ChooseServerActivity.class);
            // Server switching clears the task like logout does, but leaves the session values in
            // MyApplication and preferences as they are.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_myself, null);
        // Binding must come before initViews, which reads every bound field and would otherwise
        // hit null views.
        unbinder = ButterKnife.bind(this, view);
        initViews();
        initData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering before unbind stops events from reaching this fragment once its views are
        // released.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    /**
     * EventBus delivers this on the main thread; a null message or any flag other than 50 is
     * ignored, and flag 50 runs the same refresh as a returning profile edit.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage msg) {
        if (msg != null && msg.getFlag() == 50) {//个人信息更改
            getUserInfo();
        }
    }
}
