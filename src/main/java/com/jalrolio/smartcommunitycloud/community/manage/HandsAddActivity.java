/*
 * Lets the user write a title and content, choose photos, and submit them as a multipart upload
 * tagged with the current user and community ids. photoPaths is shared: the picker result replaces
 * it, the grid adapter shows it with view and delete actions, and uploadHands reads it to attach
 * compressed files. Submitting first checks both fields, then asks for confirmation in a dialog
 * before uploading. A successful upload closes the screen, and the top-right icon opens
 * MyHandsActivity.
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
import app.util.TextViewUtils;
import app.util.ApiManager;
import app.util.ImageUtils;
import app.util.RxUtils;
import app.util.ViewEvents;
import app.util.BaseObserver;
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

/**
 * 功能描述：新增掌上议事厅页
 */
public class HandsAddActivity extends BaseActivity implements ClickAction {

    @BindView(R.id.img_back)
    public ImageView mImgBack;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.img_right)
    public ImageView mImgMyUpload;

    @BindView(R.id.edt_deeds_title)
    public EditText mEdtDeedsTitle;
    @BindView(R.id.edt_deeds_content)
    public EditText mEdtDeedsContent;
    @BindView(R.id.btn_photo)
    public Button mBtnPhoto;
    @BindView(R.id.rcv_photo)
    public RecyclerView mRcvPhoto;
    @BindView(R.id.tv_commit)
    public TextView mTvCommit;

    /**
     * Paths of the chosen photos; read by the grid adapter, handed to the picker as the current
     * selection, and used by uploadHands.
     */
    public ArrayList<String> photoPaths = new ArrayList<>();
    public BaseRecyclerAdapter<String> photoAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hands_add);
        ButterKnife.bind(this);
        initViews();
        initData();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews() {
        TextViewUtils.setText(mTvTitle, "新增掌上议事厅");
        ViewEvents.viewClick(mImgBack, this);
        ViewEvents.viewClick(mBtnPhoto, this);
        ViewEvents.viewClick(mTvCommit, this);
        ViewEvents.viewClick(mImgMyUpload, this);
        mImgMyUpload.setVisibility(View.VISIBLE);
        mImgMyUpload.setImageResource(R.drawable.my_hands_selector);
        photoAdapter = new BaseRecyclerAdapter<String>(R.layout.item_img_process, photoPaths) {
            @Override
            public void bindViewHolder(ViewHolder viewHolder, String item, int i) {
                viewHolder.displayRoundedCornersImage(R.id.img_process, item, getApplicationContext(), 20);
                viewHolder.setVisibility(R.id.img_delete, View.VISIBLE);
                // Each photo opens LargePicActivity with its own path, captured from this bind
                // call.
                viewHolder.setItemViewClick(R.id.img_process, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(HandsAddActivity.this, LargePicActivity.class);
                        intent.putExtra("picPath", item);
                        startActivity(intent);
                    }
                });
                viewHolder.setItemViewClick(R.id.img_delete, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // remove(Object) drops only the first equal path, so a path listed twice
                        // loses one copy per tap.
                        photoPaths.remove(item);
                        photoAdapter.notifyDataSetChanged();
                    }
                });
            }
        };
        mRcvPhoto.setAdapter(photoAdapter);
        mRcvPhoto.setLayoutManager(new GridLayoutManager(this, 3));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returned Intent is handled whatever the request or result code; a result without
        // data is ignored.
        if (data == null) {
            return;
        }
        ArrayList<String> paths = data.getStringArrayListExtra("key_back_pictures");
        // A missing or empty list keeps the current photos; otherwise the new selection replaces
        // them instead of adding to them.
        if (paths != null && paths.size() > 0) {
            photoPaths.clear();
            photoPaths.addAll(paths);
            photoAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View view) {
        if (view == mImgBack) {
            this.onBackPressed();
        } else if (view == mBtnPhoto) {
            // The current photoPaths go to the picker, and the chosen paths come back through
            // onActivityResult under "key_back_pictures".
            PictureSelector.selectPictures(HandsAddActivity.this, 3, false, photoPaths, 4);
        } else if (view == mTvCommit) {
            // Title is checked before content, so only the first missing field is reported; a
            // valid form returns early and skips the toast.
            String tip = "";
            if (TextUtils.isEmpty(mEdtDeedsTitle.getText().toString().trim())) {
                tip = "请输入标题";
            } else if (TextUtils.isEmpty(mEdtDeedsContent.getText().toString().trim())) {
                tip = "请输入内容";
            } else {//提交
                showUploadDialog();
                return;
            }
            showToast(tip);
        } else if (view == mImgMyUpload) {//我的上传
            startActivity(new Intent(HandsAddActivity.this, MyHandsActivity.class));
        }
    }

    private void showUploadDialog() {
        new MaterialDialog.Builder(this)
                .title("提示")
                .content("确定上传掌上议事厅么?")
                .positiveColor(getResources().getColor(R.color.main_blue))
                .positiveText("确定")
                .negativeText("取消")
                .negativeColor(getResources().getColor(R.color.txt_color_normal))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // The upload starts only from the confirm button; cancelling leaves the
                        // form as entered.
                        uploadHands();
                    }
                }).show();
    }

    /**
     * 上传掌上议事厅内容
     */
    private void uploadHands() {
        // The progress dialog opened here is dismissed in both onError and onNext.
        showDialog("数据上传中");
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.addFormDataPart("odTitle", mEdtDeedsTitle.getText().toString().trim());
        builder.addFormDataPart("odContent", mEdtDeedsContent.getText().toString().trim());
        builder.addFormDataPart("aacId", MyApplication.userId + "");//用户id
        builder.addFormDataPart("tcId", MyApplication.communityId + "");//小区id
        // Paths whose file no longer exists are skipped, so only existing files are compressed and
        // attached.
        if (photoPaths.size() > 0) {
            List<File> files = new ArrayList<>();
            for (int k = 0; k < photoPaths.size(); k++) {
                File file = new File(photoPaths.get(k));
                if (file.exists()) {
                    files.add(file);
                }
            }
            // Compression returns its list directly, so it runs on the calling thread before the
            // request is built.
            List<File> photos = ImageUtils.compressPicFromFile(HandsAddActivity.this, files);
            for (int i = 0; i < photos.size(); i++)//图片
            {
                File file = photos.get(i);
                builder.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
            }
        }
        MultipartBody requestBody = builder.build();
        RxUtils.ObservableForSub(this, ApiManager.getManager().getUrlRequest().addHands(requestBody), new BaseObserver<BaseReturnBean>() {
            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                dismissDialog();
                showToast("数据上传失败");
            }

            @Override
            public void onNext(BaseReturnBean baseReturnBean) {
                dismissDialog();
                // Only success finishes the screen; on failure the form stays filled and the
                // server message is shown when it is not empty.
                if (baseReturnBean.isSuccess()) {
                    showToast("数据上传成功");
                    finish();
                } else {
                    if (!TextUtils.isEmpty(baseReturnBean.getMsg())) {
                        showToast(baseReturnBean.getMsg());
                    }
                }
            }
        });
    }
}
