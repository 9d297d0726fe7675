/*
 * Collects a new help request (title, details, name, phone and optional photos) and posts it as
 * one multipart form. onCreate binds the views, then initViews wires the click handlers and a
 * three-column photo grid backed by selectedPictures. The photo button opens the picture picker,
 * and onActivityResult copies the returned paths into that same list. Commit checks the four text
 * fields and asks for confirmation. uploadTroubleHelp then adds the user and community ids,
 * compresses the image files that still exist, sends the body, and finishes the activity when the
 * response reports success.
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

import picture.selector.core.PictureSelector;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class TroubleAddActivity extends BaseActivity implements ClickAction {
    @BindView(R.id.img_back)
    public ImageView mImgBack;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.img_myUpload)
    public ImageView mImgMyUpload;
    @BindView(R.id.edt_deedsTitle)
    public EditText mEdtDeedsTitle;
    @BindView(R.id.edt_deedsContent)
    public EditText mEdtDeedsContent;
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
    public BaseRecyclerAdapter<String> photoAdapter;
    /**
     * Holds the chosen picture paths. The same list instance is the adapter's data, is handed to
     * the picker as the current selection, and is read at upload time, so it is changed in place
     * with clear/addAll and never reassigned.
     */
    public ArrayList<String> selectedPictures = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trouble_add);
        ButterKnife.bind(this);
        // initViews must run after binding because it dereferences the bound view fields.
        initViews();
        initData();
    }

    @Override
    public void initViews() {
        TextViewUtils.setText(mTvTitle, "新增困难大家帮");
        ViewEvents.viewClick(mImgBack, this);
        ViewEvents.viewClick(mBtnPhoto, this);
        ViewEvents.viewClick(mTvCommit, this);
        ViewEvents.viewClick(mImgMyUpload, this);
        mImgMyUpload.setVisibility(View.VISIBLE);
        mImgMyUpload.setImageResource(R.drawable.upload_bg);
        // In each cell, tapping the image opens the full-size picture by its path. The delete area
        // removes that path from selectedPictures and refreshes the whole grid.
        photoAdapter = new BaseRecyclerAdapter<String>(R.layout.trouble_add_pic_item,selectedPictures) {
            @Override
            public void bindViewHolder(ViewHolder holder, final String path, int position) {
                holder.displayRoundedCornersImage(R.id.img_content,path,getApplicationContext(),20);
                holder.setVisibility(R.id.delete_ly,View.VISIBLE);
                holder.setItemViewClick(R.id.img_content, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(TroubleAddActivity.this,LargePicActivity.class);
                        intent.putExtra("picPath",path);
                        startActivity(intent);
                    }
                });
                holder.setItemViewClick(R.id.delete_ly, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // List.remove(Object) drops only the first entry equal to path, so a path
                        // listed twice leaves one copy behind.
                        selectedPictures.remove(path);
                        photoAdapter.notifyDataSetChanged();
                    }
                });
            }
        };
        mRcvPhoto.setAdapter(photoAdapter);
        // The grid shows three pictures per row.
        mRcvPhoto.setLayoutManager(new GridLayoutManager(this,3));
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        if (v == mImgBack) {
            onBackPressed();
        } else if (v == mBtnPhoto) {
            // The current selection is passed in so the picker starts from it; the picked paths
            // come back through onActivityResult.
            PictureSelector.selectPictures(this, 3, false, selectedPictures, 4);
        } else if (v == mTvCommit) {
            // Fields are checked in screen order (title, content, name, phone), and only the first
            // empty one is reported. Input of only spaces counts as empty because of trim().
            if (TextUtils.isEmpty(mEdtDeedsTitle.getText().toString().trim())) {
                showToast("请输入标题");
            } else if (TextUtils.isEmpty(mEdtDeedsContent.getText().toString().trim())) {
                showToast("请输入内容");
            }else if (TextUtils.isEmpty(mEdtName.getText().toString().trim())) {
                showToast("请输入姓名");
            }else if (TextUtils.isEmpty(mEdtPhone.getText().toString().trim())) {
                showToast("请输入电话");
            }else {
                showUploadDialog();
            }
        }else if(v==mImgMyUpload){//我的上传
            startActivity(new Intent(this,MyTroubleActivity.class));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Neither requestCode nor resultCode is checked, so any returning activity whose result
        // carries a key_back_pictures list replaces the selection.
        if (data == null) {
            return;
        }
        ArrayList<String> list = data.getStringArrayListExtra("key_back_pictures");
        // A null or empty list keeps the existing selection; for example, if three pictures were
        // chosen and the picker returns none, the three stay.
        if (null != list && list.size() > 0) {
            selectedPictures.clear();
            selectedPictures.addAll(list);
            photoAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The upload starts only from the positive button; cancelling leaves the form untouched.
     */
    private void showUploadDialog() {
        new MaterialDialog
                .Builder(this)
                .title("提示")
                .content("确定上传困难大家帮么?")
                .positiveColor(getResources().getColor(R.color.colorPrimary))
                .positiveText("确定")
                .negativeText("取消")
                .negativeColor(getResources().getColor(R.color.bg_gray))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        uploadTroubleHelp();
                    }
                }).show();
    }


    /**
     * 上传表单
     */
    private void uploadTroubleHelp() {
        // This progress dialog is dismissed in both onError and onNext.
        showDialog("数据上传中");
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.addFormDataPart("tehTitle", mEdtDeedsTitle.getText().toString().trim());
        builder.addFormDataPart("tehDetails", mEdtDeedsContent.getText().toString().trim());
        builder.addFormDataPart("tehName", mEdtName.getText().toString().trim());
        builder.addFormDataPart("tehPhone", mEdtPhone.getText().toString().trim());
        // Appending "" turns the stored ids into text parts, e.g. 12 becomes "12".
        builder.addFormDataPart("aacId", MyApplication.userId + "");
        builder.addFormDataPart("tcId",MyApplication.communityId+"");
        // 如果有文件就添加，没有就不添加了
        if (selectedPictures.size() > 0) {
            List<File> photoFiles = new ArrayList<>();
            // Paths whose file no longer exists are skipped, so the request can carry fewer images
            // than the grid shows.
            for (int i = 0; i < selectedPictures.size(); i++) {
                File f = new File(selectedPictures.get(i));
                if (f.exists()) {
                    photoFiles.add(f);
                }
            }
            List<File> imageList = ImageUtils.compressPicFromFile(this, photoFiles);// 压缩处理后的图片集合
            // Each compressed image is added as its own part under the same part name "file",
            // named by its file name.
            for (int j = 0; j < imageList.size(); j++) {// 多文件整合
                builder.addFormDataPart(
                        "file",
                        imageList.get(j).getName(),         // 文件名
                        RequestBody.create(MediaType.parse("image/*"), imageList.get(j)));        // 文件
            }
        }
        MultipartBody requestBody = builder.build();
        // On success the screen closes. On a failed result the server message is shown only when
        // it is non-empty; otherwise only the dialog disappears.
        RxUtils.ObservableForSub(this, ApiManager.getManager().getUrlRequest().addTroubleHelp(requestBody), new BaseObserver<BaseReturnBean>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissDialog();
                showToast("数据上传失败");
            }

            @Override
            public void onNext(BaseReturnBean result) {
                dismissDialog();
                if (result.isSuccess()) {
                    showToast("数据上传成功");
                    finish();
                } else if (!TextUtils.isEmpty(result.getMsg())) {
                    showToast(result.getMsg());
                }
            }
        });
    }
}
