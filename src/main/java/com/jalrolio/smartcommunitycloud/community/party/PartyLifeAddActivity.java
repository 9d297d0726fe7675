/*
 * Builds a form for adding a party life record, with a type spinner, title, content and phone,
 * sent as one multipart request after confirmation. The spinner listener keeps lifeType in step
 * with the chosen entry. onClick checks title and content and opens the confirm dialog; its
 * positive button calls uploadLife, which reads every field at that moment. On success the
 * activity returns result code 50 and closes, while the top-right icon opens the user's own
 * records instead.
 */
package com.jalrolio.smartcommunitycloud.community.party;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.adapter.ListSpinnerAdapter;
import app.util.TextViewUtils;
import app.util.BaseObserver;
import app.util.ApiManager;
import app.util.RxUtils;
import app.util.ViewEvents;
import app.view.ClickAction;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jalrolio.smartcommunitycloud.MyApplication;
import com.jalrolio.smartcommunitycloud.R;
import com.jalrolio.smartcommunitycloud.base.BaseActivity;
import com.jalrolio.smartcommunitycloud.bean.BaseReturnBean;

import java.util.ArrayList;

import okhttp3.MultipartBody;

/**
 * 党员生活添加
 */

public class PartyLifeAddActivity extends BaseActivity implements ClickAction {

    @BindView(R.id.img_back)
    public ImageView mImgBack;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.img_my_upload)
    public ImageView mImgMyUpload;
    @BindView(R.id.sp_type)
    public Spinner mSpType;
    @BindView(R.id.edt_life_title)
    public EditText mEdtLifeTitle;
    @BindView(R.id.edt_life_content)
    public EditText mEdtLifeContent;
    @BindView(R.id.edt_phone)
    public EditText mEdtPhone;
    @BindView(R.id.tv_commit)
    public TextView mTvCommit;

    /**
     * Display names of the four types; their order fixes the numeric code sent for each one.
     */
    public ArrayList<String> typeNames = new ArrayList<>();
    public ListSpinnerAdapter<String> typeAdapter;
    /**
     * Numeric type sent to the server; it starts at 1 to match the first spinner entry before any
     * selection event arrives.
     */
    public int lifeType = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_party_life_add);
        ButterKnife.bind(this);
        initViews();
        initData();
    }

    @Override
    public void initViews() {
        TextViewUtils.setText(mTvTitle, "新增党员生活");
        ViewEvents.viewClick(mImgBack, this);
        ViewEvents.viewClick(mTvCommit, this);
        ViewEvents.viewClick(mImgMyUpload, this);

        mImgMyUpload.setVisibility(View.VISIBLE);
        mImgMyUpload.setImageResource(R.drawable.icon_head);

        // Entry positions 0 to 3 become codes 1 to 4 in the listener below.
        typeNames.add("问卷调查");
        typeNames.add("思想汇报");
        typeNames.add("民主评议");
        typeNames.add("会议记录");
        typeAdapter = new ListSpinnerAdapter<>(typeNames,this);
        mSpType.setAdapter(typeAdapter);
        mSpType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The code is the position plus one; choosing the second entry, at position 1,
                // sets lifeType to 2.
                lifeType = position+1;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
        if(v==mImgBack){
            onBackPressed();
        }else if(v==mTvCommit){
            // Whitespace-only input counts as empty. Only title and content are required; the
            // phone is sent trimmed as typed, even when empty.
            if(TextUtils.isEmpty(mEdtLifeTitle.getText().toString().trim())){
                showToast("请输入标题");
            }else if(TextUtils.isEmpty(mEdtLifeContent.getText().toString().trim())){
                showToast("请输入内容");
            }else {
                showUploadDialog();
            }
        }else if(v==mImgMyUpload){
            // Opens the user's own records, and this form stays open beneath it.
            Intent intent = new Intent(this,MyPartyLifeActivity.class);
            startActivity(intent);
        }
    }

    /**
     * 显示确定上传dialog
     */
    private void showUploadDialog() {
        new MaterialDialog.Builder(this)
                .title("提示")
                .content("确定上传党员生活么?")
                .positiveColor(getResources().getColor(R.color.color4664A3))
                .positiveText("确定")
                .negativeText("取消")
                .negativeColor(getResources().getColor(R.color.color666666))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        uploadLife();
                    }
                })
                .show();
    }

    /**
     * 上传党员生活
     */
    private void uploadLife() {
        showDialog("数据上传中");
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.addFormDataPart("pmlName",mEdtLifeTitle.getText().toString().trim());
        builder.addFormDataPart("pmlText",mEdtLifeContent.getText().toString().trim());
        builder.addFormDataPart("pmlPhone",mEdtPhone.getText().toString().trim());
        // The user and community ids are turned into text by string concatenation, using the
        // application-wide values at upload time.
        builder.addFormDataPart("aacId",MyApplication.userId+"");
        builder.addFormDataPart("pmlType",lifeType+"");
        builder.addFormDataPart("tcId",MyApplication.communityId+"");
        MultipartBody multipartBody = builder.build();
        // Both callbacks close the progress dialog shown at the start of this method. A failure
        // reply leaves the form open for another try, and a failure with an empty message shows
        // nothing.
        RxUtils.ObservableForSub(this,ApiManager.getManager().getUrlRequest().addPartyLife(multipartBody),new BaseObserver<BaseReturnBean>(){
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissDialog();
                showToast("数据上传失败");
            }

            @Override
            public void onNext(BaseReturnBean bean) {
                dismissDialog();
                if(bean.isSuccess()){
                    showToast("数据上传成功");
                    // Result 50 makes PartyLifeListActivity reload from page 1.
                    setResult(50);
                    finish();
                }else if(!TextUtils.isEmpty(bean.getMsg())){
                    showToast(bean.getMsg());
                }
            }
        });
    }
}
