/*
 * Lets a user change their password. A form with phone, old password, new password and a repeat of
 * the new one is checked on the submit click. A confirmation dialog follows, and only its positive
 * button sends the request. The calls form one chain, onClick to showChangeDialog to changePsw,
 * and each step runs only if the previous one passed. On success the app restarts at the login
 * screen in a fresh task.
 */
package com.jalrolio.smartcommunitycloud.infomation;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.BaseObserver;
import app.util.PhoneUtils;
import app.util.ApiManager;
import app.util.RxUtils;
import app.util.TextViewUtils;
import app.util.ViewEvents;
import app.view.ClickAction;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jalrolio.smartcommunitycloud.R;
import com.jalrolio.smartcommunitycloud.base.BaseActivity;
import com.jalrolio.smartcommunitycloud.base.RegisterAndLoginActivity;
import com.jalrolio.smartcommunitycloud.bean.BaseReturnBean;

public class ChangePswActivity extends BaseActivity implements ClickAction {
    @BindView(R.id.img_back)
    public ImageView mImgBack;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.btn_commit)
    public TextView mTvCommit;
    @BindView(R.id.edt_phone)
    public EditText mEdtPhone;
    @BindView(R.id.edt_old_psw)
    public EditText mEdtOldPsw;
    @BindView(R.id.edt_new_psw)
    public EditText mEdtNewPsw;
    @BindView(R.id.edt_re_new_psw)
    public EditText mEdtReNewPsw;


    /**
     * Binding must follow setContentView, because the views are looked up in the layout it
     * inflates. It must also come before initViews, which registers clicks on those views.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_psw);
        ButterKnife.bind(this);
        initViews();
        initData();
    }

    /**
     * Sends the trimmed phone, old password and new password as read from the fields at this
     * moment, after the user has confirmed. The repeat field is not sent, since onClick already
     * required it to equal the new one. The progress dialog is dismissed on both the error path
     * and the next path.
     */
    private void changePsw() {
        showDialog("数据上传中");
        RxUtils.ObservableForSub(this, ApiManager.getManager().getUrlRequest().editAppPwd(mEdtPhone.getText().toString().trim(),
                mEdtOldPsw.getText().toString().trim(),
                mEdtNewPsw.getText().toString().trim()), new BaseObserver<BaseReturnBean>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissDialog();
                showToast("密码修改失败");
            }

            @Override
            public void onNext(BaseReturnBean info) {
                dismissDialog();
                if (info.isSuccess()) {
                    showToast("密码修改成功");
                    // NEW_TASK together with CLEAR_TASK drops every activity of the current task,
                    // this one included, so the login screen starts alone and back cannot return
                    // here.
                    Intent intent = new Intent(ChangePswActivity.this, RegisterAndLoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                } else if (!TextUtils.isEmpty(info.getMsg())) {
                    showToast(info.getMsg());
                }

            }
        });

    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews() {
        TextViewUtils.setText(mTvTitle, "修改密码");
        ViewEvents.viewClick(mImgBack, this);
        ViewEvents.viewClick(mTvCommit, this);
    }

    @Override
    public void onClick(View v) {
        // errStr holds the first rule that fails. The checks run top to bottom and stop at the
        // first match, so a blank phone is reported even when every password field is also wrong.
        String errStr = "";
        if (v == mImgBack) {
            onBackPressed();
        } else if (v == mTvCommit) {
            if (TextUtils.isEmpty(mEdtPhone.getText().toString().trim())) {
                errStr = "手机号不能为空";
            } else if (!PhoneUtils.isRightPhone(mEdtPhone.getText().toString().trim())) {
                errStr = "请输入正确的手机号";
            } else if (TextUtils.isEmpty(mEdtOldPsw.getText().toString().trim())) {
                errStr = "原密码不能为空";
            } else if (TextUtils.isEmpty(mEdtNewPsw.getText().toString().trim())) {
                errStr = "新密码不能为空";
            } else if (TextUtils.isEmpty(mEdtReNewPsw.getText().toString().trim())) {
                errStr = "确定新密码不能为空";
            } else if(mEdtReNewPsw.getText().toString().trim().length() < 6 || mEdtNewPsw.getText().toString().trim().length() < 6) {
                errStr = "新密码长度不能小于六位数";
            } else if (!mEdtReNewPsw.getText().toString().trim().equals(mEdtNewPsw.getText().toString().trim())) {
                errStr = "两次输入密码不一致";
            } else {
                // All rules passed, so return before the toast, which would otherwise show the
                // empty errStr.
                showChangeDialog();
                return;
            }
            showToast(errStr);
        }
    }

    /**
     * Only the positive button calls changePsw; the negative one just closes the dialog and
     * nothing is sent.
     */
    private void showChangeDialog() {
        new MaterialDialog.Builder(this)
                .title("提示")
                .content("确定修改密码么?")
                .positiveColor(getResources().getColor(R.color.colorPrimary))
                .positiveText("确定")
                .negativeText("取消")
                .negativeColor(getResources().getColor(R.color.hint))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        changePsw();
                    }
                })
                .show();
    }
}
