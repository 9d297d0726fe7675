/*
 * Handles both account sign-up and SMS-based password reset, chosen once in onCreate from the
 * "flag" extra (8 means reset). A single onClick drives everything: the back image closes the
 * screen, and any other click first validates the phone number. After that, the code button sends
 * an SMS request and locks itself for 60 seconds, while the commit button checks the code and both
 * passwords and then calls commit. The reset flag picks the titles, endpoints and toast texts
 * throughout. The countdown is cancelled in onDestroy so it stops touching the button once the
 * screen is gone.
 */
package com.jalrolio.smartcommunitycloud.infomation;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.ApiManager;
import app.util.BaseObserver;
import app.util.PhoneUtils;
import app.util.RxUtils;
import app.util.TextViewUtils;
import app.util.ViewEvents;
import app.view.ClickAction;

import com.jalrolio.smartcommunitycloud.R;
import com.jalrolio.smartcommunitycloud.base.BaseActivity;
import com.jalrolio.smartcommunitycloud.bean.BaseReturnBean;

import io.reactivex.Observable;

/**
 * 注册账号；extra "flag"为8时为忘记密码（短信验证码重置密码）
 */
public class RegisterUserActivity extends BaseActivity implements ClickAction {
    public ImageView mImgBack;
    public TextView mTvTitle;
    public EditText mEdtPhone;
    public EditText mEdtCode;
    public TextView mTvCode;
    public EditText mEdtPsw;
    public EditText mEdtRePsw;
    public TextView mTvCommit;
    /**
     * Must be set before initViews, because the title and button texts set there depend on it.
     */
    public boolean reset;
    /**
     * Null until the first code request. Each request replaces it with a fresh timer.
     */
    public CountDownTimer countDownTimer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_user);
        reset = getIntent().getIntExtra("flag", 0) == 8;
        initViews();
        initData();
    }

    @Override
    public void initViews() {
        mImgBack = findViewById(R.id.img_back);
        mTvTitle = findViewById(R.id.tv_title);
        mEdtPhone = findViewById(R.id.edt_phone);
        mEdtCode = findViewById(R.id.edt_code);
        mTvCode = findViewById(R.id.tv_code);
        mEdtPsw = findViewById(R.id.edt_psw);
        mEdtRePsw = findViewById(R.id.edt_rePsw);
        mTvCommit = findViewById(R.id.tv_commit);
        TextViewUtils.setText(mTvTitle, reset ? "忘记密码" : "注册");
        TextViewUtils.setText(mTvCommit, reset ? "重置密码" : "注册");
        ViewEvents.viewClick(mImgBack, this);
        ViewEvents.viewClick(mTvCode, this);
        ViewEvents.viewClick(mTvCommit, this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View view) {
        // The phone is read before the back check, but back returns early and never uses it.
        String phone = mEdtPhone.getText().toString().trim();
        if (view == mImgBack) {
            finish();
            return;
        }
        // Phone checks come first for both the code and commit buttons. For example, an empty
        // phone stops a code request before any countdown starts.
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号");
        } else if (!PhoneUtils.isRightPhone(phone)) {
            showToast("请输入正确的手机号");
        } else if (view == mTvCode) {
            // The resend lock starts before the request is made, so it runs whether or not the
            // server accepts the send.
            startCountDown();
            // Reset mode asks getSMSReset for the code, and sign-up mode asks getSMS.
            Observable<BaseReturnBean> request = reset ? ApiManager.getManager().getUrlRequest().getSMSReset(phone)
                    : ApiManager.getManager().getUrlRequest().getSMS(phone);
            RxUtils.ObservableForSub(this, request, new BaseObserver<BaseReturnBean>() {
                @Override
                public void onNext(BaseReturnBean bean) {
                    // On failure the server's own message is shown in place of the success text.
                    showToast(bean.isSuccess() ? "验证码发送成功" : bean.getMsg());
                }
            });
        } else if (TextUtils.isEmpty(mEdtCode.getText().toString().trim())) {
            showToast("请输入验证码");
        } else if (TextUtils.isEmpty(mEdtPsw.getText().toString().trim())) {
            showToast("请输入密码");
        } else if (!TextUtils.equals(mEdtPsw.getText().toString().trim(), mEdtRePsw.getText().toString().trim())) {
            showToast("两次输入的密码不一致");
        } else {
            // Phone, password and code all reach commit already trimmed.
            commit(phone, mEdtPsw.getText().toString().trim(), mEdtCode.getText().toString().trim());
        }
    }

    private void startCountDown() {
        // Runs 60000 ms in 1000 ms steps. Integer division truncates, so 59,990 ms remaining shows
        // as 59.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Disabling on every tick keeps the code button unclickable until onFinish turns
                // it back on and restores the label.
                mTvCode.setEnabled(false);
                mTvCode.setText("已发送(" + millisUntilFinished / 1000 + ")");
            }

            @Override
            public void onFinish() {
                mTvCode.setEnabled(true);
                mTvCode.setText("获取验证码");
            }
        };
        countDownTimer.start();
    }

    private void commit(String phone, String psw, String code) {
        // The dialog stays up until onError or onNext dismisses it.
        showDialog("数据上传中");
        // The same password is sent as both password arguments. The last argument is the SMS code.
        Observable<BaseReturnBean> request = reset ? ApiManager.getManager().getUrlRequest().resetPsw(phone, psw, psw, code)
                : ApiManager.getManager().getUrlRequest().registerApp(phone, psw, psw, code);
        RxUtils.ObservableForSub(this, request, new BaseObserver<BaseReturnBean>() {
            @Override
            public void onError(Throwable e) {
                // A failure closes the dialog and shows a generic message, and the screen stays
                // open so the user can retry.
                super.onError(e);
                dismissDialog();
                showToast(reset ? "密码重置失败" : "账号注册失败");
            }

            @Override
            public void onNext(BaseReturnBean bean) {
                dismissDialog();
                // Success closes the screen. Otherwise the server's message is shown and the
                // entered values are kept.
                if (bean.isSuccess()) {
                    showToast(reset ? "密码重置成功" : "账号注册成功");
                    finish();
                } else {
                    showToast(bean.getMsg());
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Null when no code was ever requested. Cancelling stops further ticks from writing to
        // mTvCode after the activity is destroyed.
        if (countDownTimer != null) countDownTimer.cancel();
        super.onDestroy();
    }
}
