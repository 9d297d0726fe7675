/*
 * Runs the login screen: it restores the saved user name and, when remembered, the password,
 * checks both fields, and sends them to the login API through RxUtils while a progress dialog
 * blocks input. A successful reply is copied into static fields of MyApplication and into
 * PrefsStore before MainActivity is opened, and MainActivity then reads MyApplication.phone, so
 * the copies must come before that navigation. onCreate binds the views with ButterKnife before
 * initViews uses them. initData then clears the stored token and requests runtime permissions, and
 * it closes the screen if any permission is refused. Clicks on every bound control arrive in
 * onClick.
 */
package com.jalrolio.smartcommunitycloud.base;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.ToastUtil;
import app.util.BaseObserver;
import app.util.PermissionHelper;
import app.util.ApiManager;
import app.util.IntentUtils;
import app.util.LogUtils;
import app.util.RxUtils;
import app.util.ViewEvents;
import app.util.PrefsStore;
import app.view.ClickAction;

import com.afollestad.materialdialogs.MaterialDialog;
import com.jalrolio.smartcommunitycloud.MyApplication;
import com.jalrolio.smartcommunitycloud.R;
import com.jalrolio.smartcommunitycloud.bean.AppUser;
import com.jalrolio.smartcommunitycloud.bean.BaseReturnBean;
import com.jalrolio.smartcommunitycloud.infomation.RegisterUserActivity;

import io.reactivex.functions.Consumer;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

public class LoginActivity extends BaseActivity implements ClickAction {

    @BindView(R.id.btn_login)
    public Button mBtnLogin;
    @BindView(R.id.edt_user_name)
    public EditText mEdtUserName;
    @BindView(R.id.edt_password)
    public EditText mEdtPassword;
    //    密码是否可见
    public boolean passwordVisible = false;
    @BindView(R.id.cb_save_psw)
    public CheckBox mCbSavePsw;
    @BindView(R.id.img_view_psw)
    public ImageView mImgViewPsw;
    @BindView(R.id.btn_register)
    public Button mBtnRegister;
    @BindView(R.id.tv_forget)
    public TextView mTvForget;
    @BindView(R.id.root_Layout)
    public LinearLayout mRootLayout;

    /**
     * The dialog cannot be cancelled by the user, so each callback below has to dismiss it itself
     * or the screen stays blocked.
     */
    private void login(String phone, String password) {
        dialog = new MaterialDialog.Builder(this)
                .content("登录中")
                .progress(true, 0)
                .cancelable(false)
                .show();
        RxUtils.ObservableForSub(this, ApiManager.getManager().getUrlRequest().loginAppData(phone, password), new BaseObserver<BaseReturnBean<AppUser>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dialog.dismiss();
                // Timeouts and refused connections get their own messages; any other failure falls
                // through to the generic text.
                if (e instanceof SocketTimeoutException) {//判断超时异常

                    ToastUtil.toast(LoginActivity.this, "连接超时");
                } else if (e instanceof ConnectException) {
                    ToastUtil.toast(LoginActivity.this, "登陆失败,请检查网络状态");
                } else {
                    ToastUtil.toast(LoginActivity.this, "登陆失败");
                }
            }

            @Override
            public void onNext(BaseReturnBean<AppUser> bean) {
                dialog.dismiss();
                // Success needs a non-null reply, the success flag and a user object. A failed
                // reply that carries a message shows the server's text, and anything else, such as
                // a null reply or a failure with an empty message, shows the generic text.
                if (null!=bean&&bean.isSuccess()&&null!=bean.getBean()){
                    // Session values go into MyApplication statics for this process and into
                    // PrefsStore under "phone", "token" and "userId" so they outlast it;
                    // MainActivity binds its push accounts from MyApplication.phone.
                    MyApplication.currentUser = bean.getBean();
                    MyApplication.phone = bean.getBean().getPhone();
                    MyApplication.token = bean.getBean().getToken();
                    MyApplication.userId = bean.getBean().getId();
                    PrefsStore.saveStringData(LoginActivity.this, "phone", bean.getBean().getPhone());
                    PrefsStore.saveStringData(LoginActivity.this, "token", bean.getBean().getToken());
                    PrefsStore.saveIntData(LoginActivity.this, "userId", bean.getBean().getId());
                    ToastUtil.toast(LoginActivity.this, bean.getMsg());
                    IntentUtils.intent(true, LoginActivity.this, MainActivity.class);
                } else if ((null != bean) && !bean.isSuccess() && !TextUtils.isEmpty(bean.getMsg())) {
                    ToastUtil.toast(LoginActivity.this, bean.getMsg());
                } else {
                    ToastUtil.toast(LoginActivity.this, "登陆失败");
                }
            }
        });
    }

    /**
     * getCurrentFocus returns null when no view has focus, so getWindowToken can throw; the catch
     * logs that case and leaves the keyboard as it is.
     */
    public void hideSoftKeyboard(Activity activity) {
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {
            LogUtils.e(tag, "e=" + e.toString());
        }
    }


    @Override
    public void initData() {
        // Resets the stored token to "0" each time this screen starts, so a token from an earlier
        // session is replaced until a new login saves one.
        PrefsStore.saveStringData(this, "token", "0");
        PermissionHelper permissionHelper = new PermissionHelper(this);
        permissionHelper.requestPers(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean granted) throws Exception {
                // Refusing any one of the seven requested permissions closes the login screen
                // after a toast.
                if (!granted) {
                    ToastUtil.toast(getApplicationContext(), "您必须同意所有权限才能正常使用");
                    finish();
                }
            }
        }, Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.RECORD_AUDIO);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // initViews runs before initData, so the saved fields are filled in before the permission
        // request appears.
        initViews();
        initData();
    }

    @Override
    public void initViews() {
        String userName = PrefsStore.getStringData(this, "userName");
        mEdtUserName.setText(userName);
        // Puts the cursor after the restored text; an empty saved value gives position 0.
        mEdtUserName.setSelection(userName.length());
        String password = PrefsStore.getStringData(this, "password");
        mEdtPassword.setText(password);
        mEdtPassword.setSelection(password.length());
        // A non-empty saved password means the box was ticked at the last login, because onClick
        // stores an empty string otherwise.
        if (!TextUtils.isEmpty(password)) {
            mCbSavePsw.setChecked(true);
        }
        //        设置事件监听
        ViewEvents.viewClick(mImgViewPsw, this);
        // Taps on the background layout hide the soft keyboard.
        ViewEvents.viewClick(mRootLayout, this);

        ViewEvents.viewClick(mBtnLogin, this);
        ViewEvents.viewClick(mBtnRegister, this);
        ViewEvents.viewClick(mTvForget, this);
    }

    @Override
    public void onClick(View v) {
        if (v == mImgViewPsw) {
            if (passwordVisible) {
                // The cursor is set back to the end after each switch between hidden and plain
                // text.
                mEdtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                mEdtPassword.setSelection(mEdtPassword.getText().toString().length());
                passwordVisible = false;
                mImgViewPsw.setImageResource(R.mipmap.eye_ini);
            } else {
                mEdtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                mEdtPassword.setSelection(mEdtPassword.getText().toString().length());
                passwordVisible = true;
                mImgViewPsw.setImageResource(R.mipmap.eye_suc);
            }
        } else if (v == mRootLayout) {
            hideSoftKeyboard(this);
        } else if (v == mBtnLogin) {
            // Both fields are checked after trimming, so input made only of spaces counts as
            // empty.
            if (TextUtils.isEmpty(mEdtUserName.getText().toString().trim())) {
                showToast("用户名不能为空");
            } else if (TextUtils.isEmpty(mEdtPassword.getText().toString().trim())) {
                showToast("密码不能为空");
            } else {
                String userName = mEdtUserName.getText().toString().trim();
                String password = mEdtPassword.getText().toString().trim();
                // The user name is saved on every attempt before the request, even if the login
                // then fails. The password is saved only while the checkbox is ticked and is
                // cleared otherwise.
                PrefsStore.saveStringData(this, "userName", userName);
                PrefsStore.saveStringData(this, "password", mCbSavePsw.isChecked() ? mEdtPassword.getText().toString().trim() : "");
                login(userName, password);
            }
        } else if (v == mTvForget) {
            // mTvForget opens RegisterUserActivity with the extra "flag" set to 8, while
            // mBtnRegister opens the same activity with no extras.
            Intent intent = new Intent(this, RegisterUserActivity.class);
            intent.putExtra("flag", 8);
            startActivity(intent);
        } else if (v == mBtnRegister) {
            Intent intent = new Intent(this, RegisterUserActivity.class);
            startActivity(intent);
        }
    }

}
