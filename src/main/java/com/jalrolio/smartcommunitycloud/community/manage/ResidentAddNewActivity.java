/*
 * Form for a new demand with title, content, address, name, phone and attached photos. The photo
 * button opens a picture selector. Its result replaces photoPaths, which feeds a three-column grid
 * where each thumbnail can be enlarged or removed. Commit checks the five text fields and asks for
 * confirmation. uploadInfo then builds a multipart body from the fields, the community ID and
 * name, and compressed copies of the picked images. A successful upload sets result code 50 and
 * closes the screen; failures keep the form as it is.
 */
package com.jalrolio.smartcommunitycloud.community.manage;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.adapter.BaseRecyclerAdapter;
import picture.selector.core.PictureSelector;
import app.util.ApiManager;
import app.util.BaseObserver;
import app.util.ImageUtils;
import app.util.RxUtils;
import app.util.TextViewUtils;
import app.util.ViewEvents;
import app.view.ClickAction;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jalrolio.smartcommunitycloud.MyApplication;
import com.jalrolio.smartcommunitycloud.R;
import com.jalrolio.smartcommunitycloud.base.BaseActivity;
import com.jalrolio.smartcommunitycloud.base.LargePicActivity;
import com.jalrolio.smartcommunitycloud.bean.BaseReturnBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ResidentAddNewActivity extends BaseActivity implements ClickAction {

    @BindView(R.id.img_back)
    public ImageView mImgBack;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.edt_resident_title)
    public EditText mEdtResidentTitle;
    @BindView(R.id.edt_resident_content)
    public EditText mEdtResidentContent;
    @BindView(R.id.edt_address)
    public EditText mEdtAddress;
    @BindView(R.id.edt_name)
    public EditText mEdtName;
    @BindView(R.id.edt_phone)
    public EditText mEdtPhone;
    @BindView(R.id.btn_photo)
    public Button mBtnPhoto;
    @BindView(R.id.rcv_photo)
    public RecyclerView mRcvPhoto;
    @BindView(R.id.tv_commit)
    public TextView mTvCommit;

    /**
     * Paths of the picked images. The grid adapter, the selector call and uploadInfo all read this
     * one list, so it is cleared and refilled, never replaced.
     */
    public ArrayList<String> photoPaths = new ArrayList<>();
    public BaseRecyclerAdapter<String> photoAdapter;


    @Override
    public void initData() {

    }

    @Override
    public void initViews() {
        TextViewUtils.setText(mTvTitle, "新增诉求");
        ViewEvents.viewClick(mImgBack, this);
        ViewEvents.viewClick(mBtnPhoto, this);
        ViewEvents.viewClick(mTvCommit, this);
        photoAdapter = new BaseRecyclerAdapter<String>(R.layout.help_sign_photo_item, photoPaths) {
            @Override
            public void bindViewHolder(ViewHolder viewHolder, final String path, int i) {
                viewHolder.displayRoundedCornersImage(R.id.imgview_useravatar, path, getApplicationContext(), 20);
                viewHolder.setVisibility(R.id.tv_delete, View.VISIBLE);
                viewHolder.setItemViewClick(R.id.imgview_useravatar, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(ResidentAddNewActivity.this, LargePicActivity.class);
                        // Opens LargePicActivity for this thumbnail's path.
                        intent.putExtra("picPath", path);
                        startActivity(intent);
                    }
                });
                viewHolder.setItemViewClick(R.id.tv_delete, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Removes the first entry equal to this path, so if the same path appears
                        // twice only one copy goes.
                        photoPaths.remove(path);
                        photoAdapter.notifyDataSetChanged();
                    }
                });
            }
        };
        mRcvPhoto.setAdapter(photoAdapter);
        // Three thumbnails per row.
        mRcvPhoto.setLayoutManager(new GridLayoutManager(this, 3));
    }

    /**
     * requestCode is not checked, so a picture list from any returning activity is accepted.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null Intent leaves the current photos untouched.
        if (data == null) {
            return;
        }
        ArrayList<String> photos =
                data.getStringArrayListExtra("key_back_pictures");
        // A null or empty list is ignored, so the earlier selection stays. A non-empty list
        // replaces it completely, so deselected images disappear.
        if (photos != null && photos.size() > 0) {
            photoPaths.clear();
            photoPaths.addAll(photos);
            photoAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mImgBack) {
            onBackPressed();
        } else if (v == mBtnPhoto) {
            // The current photoPaths list is passed to the selector, and the chosen paths come
            // back in onActivityResult under key_back_pictures.
            PictureSelector.selectPictures(this, 1, false, photoPaths, 4);
        } else if (v == mTvCommit) {
            // Five checks run in screen order. The first field that is empty after trimming shows
            // its toast and stops, so no dialog appears.
            if (TextUtils.isEmpty(mEdtResidentTitle.getText().toString().trim())) {
                showToast("请输入标题");
                return;
            }
            if (TextUtils.isEmpty(mEdtResidentContent.getText().toString().trim())) {
                showToast("请输入内容");
                return;
            }
            if (TextUtils.isEmpty(mEdtAddress.getText().toString().trim())) {
                showToast("请输入地址");
                return;
            }
            if (TextUtils.isEmpty(mEdtName.getText().toString().trim())) {
                showToast("请输入姓名");
                return;
            }
            if (TextUtils.isEmpty(mEdtPhone.getText().toString().trim())) {
                showToast("请输入电话");
                return;
            }
            showUploadDialog();
        }
    }

    /**
     * Cancelling this dialog does nothing, and the form and photos stay as they are.
     */
    private void showUploadDialog() {
        new MaterialDialog.Builder(this)
                .title("提示")
                .content("确定上传么?")
                .positiveColor(getResources().getColor(R.color.colorAccent))
                .positiveText("确定")
                .negativeText("取消")
                .negativeColor(getResources().getColor(R.color.black))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                        uploadInfo();
                    }
                }).show();
    }

    private void uploadInfo() {
        // Dismissed in both onNext and onError.
        showDialog("数据上传中");
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.addFormDataPart("writetitle", mEdtResidentTitle.getText().toString().trim());
        builder.addFormDataPart("writecontent", mEdtResidentContent.getText().toString().trim());
        builder.addFormDataPart("writeaddress", mEdtAddress.getText().toString().trim());
        builder.addFormDataPart("writetel", mEdtPhone.getText().toString().trim());

        builder.addFormDataPart("writename", mEdtName.getText().toString().trim());
        // The community ID is always sent. The name is sent only when a current community with a
        // non-empty name is set.
        builder.addFormDataPart("communityId", "" + MyApplication.communityId);
        if (MyApplication.currentCommunity != null && !TextUtils.isEmpty(MyApplication.currentCommunity.getTcName())) {
            builder.addFormDataPart("communityName", MyApplication.currentCommunity.getTcName());
        }
        // With no photos, the body carries only the text parts.
        if (photoPaths.size() > 0) {
            List<File> files = new ArrayList<>();
            for (int i = 0; i < photoPaths.size(); i++) {
                File file = new File(photoPaths.get(i));
                // Paths whose file no longer exists are skipped. For example, 3 picked images with
                // one deleted from storage give at most 2 files to compress.
                if (file.exists()) {
                    files.add(file);
                }
            }
            // Compression happens before the request is built, and only the files it returns are
            // attached.
            List<File> newFiles = ImageUtils.compressPicFromFile(this, files);
            for (int i = 0; i < newFiles.size(); i++) {
                builder.addFormDataPart("file", newFiles.get(i).getName(),
                        RequestBody.create(MediaType.parse("image/*"), newFiles.get(i)));
            }
        }
        MultipartBody requestBody = builder.build();
        RxUtils.ObservableForSub(ResidentAddNewActivity.this, ApiManager.getManager().getUrlRequest().addResident(requestBody),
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
                        if (result.isSuccess()) {
                            showToast("数据上传成功");
                            // Result code 50 is set only here, on success; every other exit leaves
                            // the default result.
                            setResult(50);
                            finish();
                        } else {
                            // A rejection with an empty message shows no toast, and the form stays
                            // open.
                            if (!TextUtils.isEmpty(result.getMsg())) {
                                showToast(result.getMsg());
                            }
                        }
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resident_add);
        // Binding must come before initViews, which uses the bound views and creates photoAdapter.
        ButterKnife.bind(this);
        initViews();
        initData();
    }
}
