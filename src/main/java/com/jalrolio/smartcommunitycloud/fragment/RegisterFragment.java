/*
 * Drives a sign-up screen: it validates the phone, password, confirmation and SMS code fields,
 * requests a code with a 60-second resend lockout, posts the registration and, on success, logs in
 * with the same credentials. Taps arrive in onClick, which checks the input before each action and
 * stops with a toast at the first failing check. getCode, registerUser and login each send one
 * request through RxUtils and react in their observers. A successful login writes the user into
 * MyApplication's static fields and into PrefsStore, then replaces the task with MainActivity. The
 * agreement text gets two clickable spans that open UserControlActivity with a type extra.
 */
package com.jalrolio.smartcommunitycloud.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.util.ApiManager;
import app.util.BaseObserver;
import app.util.PhoneUtils;
import app.util.PrefsStore;
import app.util.RxUtils;
import app.util.ToastUtil;
import app.util.ViewEvents;
import app.view.ClickAction;

import com.jalrolio.smartcommunitycloud.MyApplication;
import com.jalrolio.smartcommunitycloud.R;
import com.jalrolio.smartcommunitycloud.base.MainActivity;
import com.jalrolio.smartcommunitycloud.base.UserControlActivity;
import com.jalrolio.smartcommunitycloud.bean.AppUser;
import com.jalrolio.smartcommunitycloud.bean.BaseReturnBean;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

public class RegisterFragment extends BaseFragment implements ClickAction {
    @BindView(R.id.tv_commit)
    public TextView mTvCommit;
    @BindView(R.id.edt_phone)
    public EditText mEdtPhone;
    @BindView(R.id.edt_code)
    public EditText mEdtCode;
    @BindView(R.id.tv_code)
    public TextView mTvCode;
    @BindView(R.id.edt_psw)
    public EditText mEdtPsw;
    @BindView(R.id.edt_rePsw)
    public EditText mEdtRePsw;
    @BindView(R.id.tv_url)
    public TextView mTvUrl;
    @BindView(R.id.cb_url)
    public CheckBox mCbUrl;

    /**
     * Kept so onDestroyView can release the Butter Knife bindings made in onCreateView.
     */
    public Unbinder unbinder;
    /**
     * Holds the latest resend countdown; onDestroyView cancels it so its callbacks stop touching
     * mTvCode after the view is gone.
     */
    public CountDownTimer countDownTimer;


    @Override
    public void initViews() {
        // Both taps go to this fragment's onClick, which tells them apart by comparing view
        // references.
        ViewEvents.viewClick(mTvCommit, this);
        ViewEvents.viewClick(mTvCode, this);
        // The offsets are character positions in the layout's tv_url text, so a change to that
        // string must keep characters 7 to 14 and the last six on the two link words; with a
        // 30-character text the second span covers 24 to 30.
        SpannableString spannableString = new SpannableString(mTvUrl.getText());
        spannableString.setSpan(new UserControlSpan(1), 7, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new UserControlSpan(2), mTvUrl.getText().length() - 6, mTvUrl.getText().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the spans are drawn but never receive clicks.
        mTvUrl.setMovementMethod(LinkMovementMethod.getInstance());
        mTvUrl.setText(spannableString);
    }

    @Override
    public void initData() {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_register, null);
        // Binding must happen before initViews, which reads the bound fields and would find them
        // null otherwise.
        unbinder = ButterKnife.bind(this, view);
        initViews();
        initData();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        // Checks run in a fixed order and stop at the first failure, so one tap shows at most one
        // toast; every value is trimmed, so whitespace alone counts as empty and the two passwords
        // are compared without surrounding spaces.
        if (v == mTvCommit) {
            if (TextUtils.isEmpty(mEdtPhone.getText().toString().trim())) {
                showToast("请输入手机号");
                return;
            }
            if (!PhoneUtils.isRightPhone(mEdtPhone.getText().toString().trim())) {
                showToast("请输入正确的手机号");
                return;
            }
            if (TextUtils.isEmpty(mEdtPsw.getText().toString().trim())) {
                showToast("请输入密码");
                return;
            }
            if (TextUtils.isEmpty(mEdtRePsw.getText().toString().trim())) {
                showToast("请再次输入密码");
                return;
            }
            if (TextUtils.isEmpty(mEdtCode.getText().toString().trim())) {
                showToast("请再次输入验证码");
                return;
            }
            if (!TextUtils.equals(mEdtPsw.getText().toString().trim(), mEdtRePsw.getText().toString().trim())) {
                showToast("两次输入的密码不一致");
                return;
            }
            // The agreement box is checked last, after all field input has passed.
            if (!mCbUrl.isChecked()) {
                showToast("请先阅读并同意《用户使用协议》和《隐私政策》");
                return;
            }
            registerUser();
        } else if (v == mTvCode) {
            if (TextUtils.isEmpty(mEdtPhone.getText().toString().trim())) {
                showToast("请输入手机号");
                return;
            }
            if (!PhoneUtils.isRightPhone(mEdtPhone.getText().toString().trim())) {
                showToast("请输入正确的手机号");
                return;
            }
            // Each request makes a new 60-second timer that ticks every second; each tick disables
            // the button and shows whole seconds left, e.g. 45999 ms left shows 45 because the
            // division truncates.
            countDownTimer = new CountDownTimer(60000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    mTvCode.setBackground(getResources().getDrawable(R.drawable.shape_grey_corner));
                    mTvCode.setEnabled(false);
                    mTvCode.setText("已发送(" + millisUntilFinished / 1000 + ")");
                }

                @Override
                public void onFinish() {
                    mTvCode.setEnabled(true);
                    mTvCode.setText("获取验证码");
                    mTvCode.setBackground(getResources().getDrawable(R.drawable.shape_orange_corner));
                }
            };
            // The countdown starts before the SMS request is sent and does not depend on its
            // result.
            countDownTimer.start();
            getCode();
        } else if (v == mTvUrl) {
            // Opens the agreement page with type 1, the same value the first span passes.
            Intent intent = new Intent(getActivity(), UserControlActivity.class);
            intent.putExtra("type", 1);
            startActivity(intent);
        }
    }

    /**
     * Sends the trimmed phone to the SMS endpoint; only a successful reply gets a toast, and
     * errors are left to BaseObserver's own onError.
     */
    private void getCode() {
        RxUtils.ObservableForSub(this, ApiManager.getManager().getUrlRequest().getSMS(mEdtPhone.getText().toString().trim()), new BaseObserver<BaseReturnBean>() {
            @Override
            public void onNext(BaseReturnBean baseReturnBean) {
                if (baseReturnBean.isSuccess()) {
                    showToast("验证码发送成功");
                }
            }
        });
    }


    /**
     * 用户注册
     */
    private void registerUser() {
        // The progress dialog is dismissed in both onNext and onError, so either outcome closes
        // it.
        showDialog("数据上传中");
        // Phone, both password fields and the code are all sent trimmed.
        RxUtils.ObservableForSub(this, ApiManager.getManager().getUrlRequest().registerApp(
                mEdtPhone.getText().toString().trim(),
                mEdtPsw.getText().toString().trim(),
                mEdtRePsw.getText().toString().trim(),
                mEdtCode.getText().toString().trim()), new BaseObserver<BaseReturnBean>() {

            @Override
            public void onError(Throwable e) {
                // BaseObserver's error handling runs first, then the fixed failure toast.
                super.onError(e);
                showToast("账号注册失败");
                dismissDialog();
            }

            @Override
            public void onNext(BaseReturnBean baseReturnBean) {
                dismissDialog();
                // A failed reply with an empty message shows nothing; success goes straight into
                // login, which reads the phone and password again from the fields.
                if (baseReturnBean.isSuccess()) {
                    showToast("账号注册成功");
                    login(mEdtPhone.getText().toString().trim(), mEdtPsw.getText().toString().trim());
                } else if (!TextUtils.isEmpty(baseReturnBean.getMsg())) {
                    showToast(baseReturnBean.getMsg());
                }
            }
        });
    }

    /**
     * Logs in with the given credentials; on success the returned user becomes the app-wide
     * session and MainActivity replaces the screen stack.
     */
    private void login(String phone, String psw) {
        RxUtils.ObservableForSub(this, ApiManager.getManager().getUrlRequest().loginAppData(phone, psw), new BaseObserver<BaseReturnBean<AppUser>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Timeouts are tested before connection failures; any other error gets the generic
                // failure toast.
                if (e instanceof SocketTimeoutException) {//判断超时异常
                    ToastUtil.toast(getActivity(), "连接超时");
                } else if (e instanceof ConnectException) {//判断连接异常
                    ToastUtil.toast(getActivity(), "登陆失败,请检查网络状态");
                } else {
                    ToastUtil.toast(getActivity(), "登陆失败");
                }
            }

            @Override
            public void onNext(BaseReturnBean<AppUser> appUserBaseReturnBean) {
                if (appUserBaseReturnBean != null) {
                    // Success alone is not enough: a null bean falls to the generic failure
                    // branch, because the lines below read from it.
                    if (appUserBaseReturnBean.isSuccess() && appUserBaseReturnBean.getBean() != null) {
                        // Session values go both into MyApplication's static fields and into
                        // PrefsStore under the keys phone, token and userId.
                        MyApplication.currentUser = appUserBaseReturnBean.getBean();
                        MyApplication.phone = appUserBaseReturnBean.getBean().getPhone();
                        MyApplication.token = appUserBaseReturnBean.getBean().getToken();
                        MyApplication.userId = appUserBaseReturnBean.getBean().getId();
                        PrefsStore.saveStringData(getActivity(), "phone", appUserBaseReturnBean.getBean().getPhone());
                        PrefsStore.saveStringData(getActivity(), "token", appUserBaseReturnBean.getBean().getToken());
                        PrefsStore.saveIntData(getActivity(), "userId", appUserBaseReturnBean.getBean().getId());
                        ToastUtil.toast(getActivity(), appUserBaseReturnBean.getMsg());
                        Intent intent = new Intent(getActivity(), MainActivity.class);
                        // NEW_TASK with CLEAR_TASK clears the current task, so Back cannot return
                        // to the registration screen.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    } else if (!appUserBaseReturnBean.isSuccess() && !TextUtils.isEmpty(appUserBaseReturnBean.getMsg())) {
                        ToastUtil.toast(getActivity(), appUserBaseReturnBean.getMsg());
                    } else {
                        ToastUtil.toast(getActivity(), "登陆失败");
                    }
                } else {
                    ToastUtil.toast(getActivity(), "登陆失败");
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields; cancelling the timer keeps a later tick or finish from
        // calling setText on a null mTvCode.
        unbinder.unbind();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * An inner class, so a click can use the fragment's getActivity and startActivity; type is
     * passed unchanged as the type extra.
     */
    public class UserControlSpan extends ClickableSpan {
        public int type;

        public UserControlSpan(int type) {
            this.type = type;
        }

        @Override
        public void onClick(View widget) {
            Intent intent = new Intent(getActivity(), UserControlActivity.class);
            intent.putExtra("type", type);
            startActivity(intent);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Only the colour is set and super is not called, so the link text gets no underline.
            ds.setColor(getResources().getColor(R.color.bg_orange_base));
        }
    }
}
