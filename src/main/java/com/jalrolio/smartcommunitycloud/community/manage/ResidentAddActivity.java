/*
 * Form for sending a new demand made of a title, content and phone number. Commit checks the three
 * fields in order, asks for confirmation in a dialog, and only then calls uploadResident. That
 * method posts the fields together with the user and community IDs as a multipart body. On success
 * the screen closes. If the server rejects the request, the screen stays open and shows the
 * server's message. The top-right image opens MyResidentActivity instead.
 */
package com.jalrolio.smartcommunitycloud.community.manage;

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

import app.util.ApiManager;
import app.util.BaseObserver;
import app.util.RxUtils;
import app.util.TextViewUtils;
import app.util.ViewEvents;
import app.view.ClickAction;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jalrolio.smartcommunitycloud.MyApplication;
import com.jalrolio.smartcommunitycloud.R;
import com.jalrolio.smartcommunitycloud.base.BaseActivity;
import com.jalrolio.smartcommunitycloud.bean.BaseReturnBean;

import okhttp3.MultipartBody;

public class ResidentAddActivity extends BaseActivity implements ClickAction {


    @BindView(R.id.img_back)
    public ImageView mImgBack;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    /**
     * Bound to the shared img_add view; initViews changes its icon and makes it visible.
     */
    @BindView(R.id.img_add)
    public ImageView mImgMyUpload;
    @BindView(R.id.edt_deeds_title)
    public EditText mEdtDeedsTitle;
    @BindView(R.id.edt_deeds_content)
    public EditText mEdtDeedsContent;
    @BindView(R.id.edt_phone)
    public EditText mEdtPhone;
    @BindView(R.id.tv_commit)
    public TextView mTvCommit;


    @Override
    public void initData() {

    }

    @Override
    public void initViews() {
        //标题
        TextViewUtils.setText(mTvTitle, "新增诉求");
        // All three click targets go to onClick, which tells them apart by object identity.
        ViewEvents.viewClick(mImgBack, this);
        ViewEvents.viewClick(mTvCommit, this);
        ViewEvents.viewClick(mImgMyUpload, this);
        //显示出我的上传
        mImgMyUpload.setVisibility(View.VISIBLE);
        mImgMyUpload.setImageResource(R.drawable.myupload);
    }

    /**
     * Confirmation step between the checks and the upload. Cancelling only closes the dialog and
     * keeps the form filled.
     */
    private void showUploadDialog() {
        new MaterialDialog.Builder(this)
                .title("提示")
                .content("确定上传新的诉求么?")
                .positiveColor(getResources().getColor(R.color.colorAccent))
                .positiveText("确定")
                .negativeText("取消")
                .negativeColor(getResources().getColor(R.color.black))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                        //上传数据
                        uploadResident();
                    }
                }).show();
    }

    private void uploadResident() {
        // This progress dialog is dismissed in both onNext and onError.
        showDialog("数据上传中");
        MultipartBody.Builder builder = new MultipartBody.Builder();
        // Values are trimmed the same way as in the onClick checks.
        builder.addFormDataPart("pdName", mEdtDeedsTitle.getText().toString().trim());
        builder.addFormDataPart("pdText", mEdtDeedsContent.getText().toString().trim());
        builder.addFormDataPart("pdPhone", mEdtPhone.getText().toString().trim());
        // User and community IDs come from MyApplication's static fields and are sent as text
        // through string concatenation.
        builder.addFormDataPart("aacId", MyApplication.userId + "");
        builder.addFormDataPart("tcId", MyApplication.communityId + "");
        MultipartBody requestBody = builder.build();
        RxUtils.ObservableForSub(ResidentAddActivity.this, ApiManager.getManager().getUrlRequest().addResidentsDemands(requestBody),
                new BaseObserver<BaseReturnBean>() {
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        dismissDialog();
                        showToast("数据上传失败");
                    }

                    @Override
                    public void onNext(BaseReturnBean result) {
                        dismissDialog();
                        // On success the screen closes without setting a result.
                        if (result.isSuccess()) {
                            showToast("数据上传成功");
                            finish();
                        } else {
                            // A rejection with an empty message closes the progress dialog and
                            // shows no toast.
                            if (!TextUtils.isEmpty(result.getMsg())) {
                                showToast(result.getMsg());
                            }
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        if (v == mImgBack) {
            onBackPressed();
        } else if (v == mTvCommit) {
            // Checks run title, content, then phone. The first field that is empty after trimming
            // shows its toast and stops, so input of only spaces counts as empty.
            if (TextUtils.isEmpty(mEdtDeedsTitle.getText().toString().trim())) {
                showToast("请输入标题");
                return;
            }
            if (TextUtils.isEmpty(mEdtDeedsContent.getText().toString().trim())) {
                showToast("请输入内容");
                return;
            }
            if (TextUtils.isEmpty(mEdtPhone.getText().toString().trim())) {
                showToast("请输入电话");
                return;
            }
            showUploadDialog();
        } else if (v == mImgMyUpload) {
            Intent intent = new Intent(ResidentAddActivity.this, MyResidentActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deeds_add);
        // Binding must come before initViews, which reads the bound views.
        ButterKnife.bind(this);
        initViews();
        initData();
    }
}
