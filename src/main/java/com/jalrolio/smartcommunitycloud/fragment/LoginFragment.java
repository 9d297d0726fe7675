/*
 * Login screen fragment. It refills the form from saved preferences, checks the input when the
 * login button is pressed, stores the entered credentials, and sends the login request through
 * RxUtils behind a progress dialog. A successful reply fills the static session fields on
 * MyApplication and writes phone, token and userId through PrefsStore before it opens
 * MainActivity. ButterKnife must bind the views in onCreateView before initViews reads them, and
 * onDestroyView releases that binding.
 */
package com.jalrolio.smartcommunitycloud.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.util.ApiManager;
import app.util.BaseObserver;
import app.util.IntentUtils;
import app.util.LogUtils;
import app.util.PrefsStore;
import app.util.RxUtils;
import app.util.ToastUtil;
import app.util.ViewEvents;
import app.view.ClickAction;

import com.afollestad.materialdialogs.MaterialDialog;
import com.jalrolio.smartcommunitycloud.MyApplication;
import com.jalrolio.smartcommunitycloud.R;
import com.jalrolio.smartcommunitycloud.base.MainActivity;
import com.jalrolio.smartcommunitycloud.bean.AppUser;
import com.jalrolio.smartcommunitycloud.bean.BaseReturnBean;
import com.jalrolio.smartcommunitycloud.infomation.RegisterUserActivity;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

/*登录*/
public class LoginFragment extends BaseFragment implements ClickAction {
    @BindView(R.id.btn_login)
    public Button mBtnLogin;
    @BindView(R.id.edt_username)
    public EditText mEdtUserName;
    @BindView(R.id.edt_password)
    public EditText mEdtPassword;
    @BindView(R.id.cb_save_psw)
    public CheckBox mCbSavePsw;
    @BindView(R.id.img_view_psw)
    public ImageView mImgViewPsw;
    @BindView(R.id.tv_forget)
    public TextView mTvForget;
    @BindView(R.id.layout_root)
    public LinearLayout mRootLayout;

    /**
     * Tracks whether the password is shown as plain text; onClick flips it on each tap of the eye
     * icon, and it starts false, so the first tap reveals the password.
     */
    public boolean passwordVisible = false;
    /**
     * Kept from onCreateView so that onDestroyView can clear the bound view fields.
     */
    public Unbinder unbinder;


    /**
     * Shows an indeterminate progress dialog that cannot be cancelled, then subscribes to the
     * login request. Both callbacks dismiss the dialog before they report, so the user stays
     * blocked until the request ends, whether it succeeds or fails.
     */
    private void login(String userName, String psw) {
        dialog = new MaterialDialog.Builder(getActivity())
                .content("登录中")
                .progress(true, 0)
                .cancelable(false)
                .show();
        RxUtils.ObservableForSub(this, ApiManager.getManager().getUrlRequest().loginAppData(userName, psw), new BaseObserver<BaseReturnBean<AppUser>>() {
            @Override
            public void onError(Throwable error) {
                // Base error handling runs first. The toast text is then chosen by exception type:
                // a timeout is checked before a connection failure, and any other error gets the
                // generic message.
                super.onError(error);
                dialog.dismiss();
                if (error instanceof SocketTimeoutException) {
                    ToastUtil.toast(getActivity(), "连接超时");
                } else if (error instanceof ConnectException) {
                    ToastUtil.toast(getActivity(), "登陆失败,请检查网络状态");
                } else {
                    ToastUtil.toast(getActivity(), "登陆失败");
                }
            }

            @Override
            public void onNext(BaseReturnBean<AppUser> result) {
                dialog.dismiss();
                // Success needs a reply, a success flag and a non-null user bean. For example, a
                // success flag with a null bean falls through to the generic failure toast,
                // because the middle branch requires isSuccess to be false.
                if (result != null && result.isSuccess() && result.getBean() != null) {
                    // Session values go into static fields for use in this process, and they are
                    // also written through PrefsStore under phone, token and userId.
                    MyApplication.currentUser = result.getBean();//保存当前用户
                    MyApplication.phone = result.getBean().getPhone();
                    MyApplication.token = result.getBean().getToken();
                    MyApplication.userId = result.getBean().getId();
                    PrefsStore.saveStringData(getActivity(), "phone", result.getBean().getPhone());
                    PrefsStore.saveStringData(getActivity(), "token", result.getBean().getToken());
                    PrefsStore.saveIntData(getActivity(), "userId", result.getBean().getId());
                    ToastUtil.toast(getActivity(), result.getMsg());
                    // MainActivity opens only on this success path, after all the session values
                    // above are set.
                    IntentUtils.intent(true, getActivity(), MainActivity.class);
                } else if (result != null && !result.isSuccess() && !TextUtils.isEmpty(result.getMsg())) {
                    ToastUtil.toast(getActivity(), result.getMsg());
                } else {
                    ToastUtil.toast(getActivity(), "登陆失败");
                }
            }
        });
    }

    /**
     * Hides the keyboard for the view that holds focus in the activity. When nothing is focused,
     * getCurrentFocus returns null, and the exception that follows, like any other here, is only
     * logged.
     */
    public void hideSoftKeyboard(Activity activity) {
        try {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            View v = activity.getCurrentFocus();
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        } catch (Exception e) {
            LogUtils.e(tag, "e=" + e.toString());
        }
    }


    @Override
    public void initData() {
    }

    @Override
    public void initViews() {
        // Refills the form from the userName and password keys that onClick writes, and moves the
        // caret to the end of each text.
        String userName = PrefsStore.getStringData(getActivity(), "userName");
        mEdtUserName.setText(userName);
        mEdtUserName.setSelection(userName.length());
        String psw = PrefsStore.getStringData(getActivity(), "password");
        mEdtPassword.setText(psw);
        mEdtPassword.setSelection(psw.length());
        // A stored non-empty password means the remember box was checked at the last attempt,
        // because an unchecked box stores an empty string.
        if (!TextUtils.isEmpty(psw)) {
            mCbSavePsw.setChecked(true);
        }

        // All four clickable views route to this fragment's onClick, which tells them apart by
        // object identity.
        ViewEvents.viewClick(mImgViewPsw, this);
        ViewEvents.viewClick(mRootLayout, this);

        ViewEvents.viewClick(mBtnLogin, this);
        ViewEvents.viewClick(mTvForget, this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onClick(View view) {
        if (view == mImgViewPsw) {//显示密码图标点击事件
            if (passwordVisible) {
                mEdtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());//隐藏明文密码
                // The caret is put back at the end of the text after the transformation is
                // switched, here and in the other branch.
                mEdtPassword.setSelection(mEdtPassword.getText().toString().length());
                passwordVisible = false;
                mImgViewPsw.setImageResource(R.drawable.register_blind);
            } else {
                mEdtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());//显示明文密码
                mEdtPassword.setSelection(mEdtPassword.getText().toString().length());
                passwordVisible = true;
                mImgViewPsw.setImageResource(R.drawable.register_visible);
            }

        } else if (view == mRootLayout) {
            // Tapping empty space on the root layout dismisses the keyboard.
            hideSoftKeyboard(getActivity());
        } else if (view == mBtnLogin) {
            // An empty user name is reported before an empty password, and whitespace-only input
            // counts as empty because of trim. Only an invalid form reaches the toast at the end,
            // since the valid path returns right after login.
            String tipText = "";
            if (TextUtils.isEmpty(mEdtUserName.getText().toString().trim())) {
                tipText = "用户名不能为空";
            } else if (TextUtils.isEmpty(mEdtPassword.getText().toString().trim())) {
                tipText = "密码不能为空";
            } else {
                String userName = mEdtUserName.getText().toString().trim();
                String psw = mEdtPassword.getText().toString().trim();
                // The user name is saved on every attempt, before any reply arrives. The password
                // is saved trimmed when the box is checked and cleared to an empty string
                // otherwise, which initViews then reads as unchecked.
                PrefsStore.saveStringData(getActivity(), "userName", userName);
                if (mCbSavePsw.isChecked()) {
                    PrefsStore.saveStringData(getActivity(), "password", mEdtPassword.getText().toString().trim());
                } else {
                    PrefsStore.saveStringData(getActivity(), "password", "");
                }
                login(userName, psw);
                return;
            }
            showToast(tipText);
        } else if (view == mTvForget) {//忘记密码点击事件
            Intent intent = new Intent(getActivity(), RegisterUserActivity.class);
            intent.putExtra("flag", 8);
            startActivity(intent);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Inflates without a parent, then binds the views before initViews, which reads the bound
        // fields, and calls initData after that.
        View view = inflater.inflate(R.layout.fragment_login, null);
        unbinder = ButterKnife.bind(this, view);
        initViews();
        initData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields; calling it twice on the same binding throws
        // IllegalStateException.
        unbinder.unbind();
    }
}
