/*
 * Lets the user write an exposure report, attach photos and choose whether their name is shown,
 * then uploads it all as one multipart request. All clicks go through onClick. The photo button
 * asks for read-storage permission and then opens the picture selector. The commit button checks
 * the text and asks for confirmation, and only then does uploadDirty run. The picker's result
 * replaces photoPaths in onActivityResult. The same list feeds the photo grid and is read at
 * upload time.
 */
package com.jalrolio.smartcommunitycloud.community.manage;

import android.Manifest;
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
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.adapter.BaseRecyclerAdapter;
import app.util.TextViewUtils;
import app.util.PermissionHelper;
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

import io.reactivex.functions.Consumer;

import picture.selector.core.PictureSelector;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class DirtyAddActivity extends BaseActivity implements ClickAction {

    @BindView(R.id.img_back)
    public ImageView mImgBack;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.img_my_upload)
    public ImageView mImgMyUpload;
    @BindView(R.id.edt_deeds_content)
    public EditText mEdtDeedsContent;
    @BindView(R.id.btn_photo)
    public Button mBtnPhoto;
    @BindView(R.id.rcv_photo)
    public RecyclerView mRcvPhoto;
    @BindView(R.id.rg_hide_name)
    public RadioGroup mRgHideName;

    @BindView(R.id.tv_commit)
    public TextView mTvCommit;


    /**
     * Shared by the grid adapter, the delete buttons, the picker result and uploadDirty.
     */
    public ArrayList<String> photoPaths = new ArrayList<>();//本地的图片地址
    public BaseRecyclerAdapter<String> photoAdapter;
    /**
     * 0 matches the show-name button and 1 the hide-name button. The value stays 1 until the radio
     * group changes.
     */
    public int anonymity=1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dirty_add);
        ButterKnife.bind(this);
        initViews();
        initData();
    }

    @Override
    public void initViews() {
        TextViewUtils.setText(mTvTitle, "新增曝光");
        ViewEvents.viewClick(mImgBack, this);
        ViewEvents.viewClick(mBtnPhoto, this);
        ViewEvents.viewClick(mTvCommit, this);
        ViewEvents.viewClick(mImgMyUpload, this);
        // The top-right icon is shown only on this screen and opens MyDirtyActivity.
        mImgMyUpload.setVisibility(View.VISIBLE);
        mImgMyUpload.setImageResource(R.mipmap.my_select_state);
        photoAdapter = new BaseRecyclerAdapter<String>(R.layout.item_dirty_add_photo, photoPaths) {
            @Override
            public void bindViewHolder(ViewHolder holder, String item, int position) {
                holder.displayRoundedCornersImage(R.id.img_photo, item, getApplicationContext(), 20);
                holder.setVisibility(R.id.img_del, View.VISIBLE);
                holder.setItemViewClick(R.id.img_photo, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(DirtyAddActivity.this, LargePicActivity.class);
                        intent.putExtra("picPath", item);
                        startActivity(intent);
                    }
                });
                holder.setItemViewClick(R.id.img_del, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes by value, so if the same path appears twice only the first copy
                        // goes.
                        photoPaths.remove(item);
                        photoAdapter.notifyDataSetChanged();
                    }
                });
            }
        };
        mRcvPhoto.setAdapter(photoAdapter);
        mRcvPhoto.setLayoutManager(new GridLayoutManager(this,3));
        mRgHideName.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any other checked id leaves anonymity unchanged.
                switch (checkedId) {
                    case R.id.btn_name_show:
                        anonymity = 0;
                        break;
                    case R.id.btn_name_hide:
                        anonymity = 1;
                        break;
                }
            }
        });
    }


    @Override
    public void onClick(View v) {
        if (v == mImgBack) {
            onBackPressed();
        } else if (v == mBtnPhoto) {
            PermissionHelper helper = new PermissionHelper(this);
            // The selector opens only when permission is granted. A denial does nothing.
            helper.requestPers(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean granted) throws Exception {
                    if (granted) {
                        // The result comes back to onActivityResult, which does not check the
                        // request code. It only reads the key_back_pictures extra.
                        PictureSelector.selectPictures(DirtyAddActivity.this, 3, false, photoPaths, 4);
                    }
                }
            }, Manifest.permission.READ_EXTERNAL_STORAGE);
        } else if (v == mTvCommit) {
            // Text is required after trimming, while photos are optional.
            if (TextUtils.isEmpty(mEdtDeedsContent.getText().toString().trim())) {
                showToast("请输入内容");
                return;
            }

            showUploadDialog();
        }else if(v==mImgMyUpload){
            startActivity(new Intent(this,MyDirtyActivity.class));
        }
    }

    private void showUploadDialog() {
        // Upload starts only from the positive button. Cancelling or dismissing the dialog sends
        // nothing.
        new MaterialDialog.Builder(this).title("提示").content("确定上传么?").positiveColor(getResources().getColor(R.color.toast_success_color)).positiveText("确定").negativeText("取消").negativeColor(getResources().getColor(R.color.defaut_toast_color)).onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                uploadDirty();
            }
        }).show();
    }

    private void uploadDirty() {
        // The progress dialog is dismissed in both onError and onNext.
        showDialog("数据上传中");
        MultipartBody.Builder builder = new MultipartBody.Builder();
        // All fields go as strings: the trimmed content, user id, community id and the 0/1
        // anonymity flag.
        builder.addFormDataPart("deContent", mEdtDeedsContent.getText().toString().trim());
        builder.addFormDataPart("aacId", MyApplication.userId + "");
        builder.addFormDataPart("tcId", MyApplication.communityId + "");
        builder.addFormDataPart("deAnonymity", anonymity + "");
        // Paths whose files no longer exist are dropped without notice. Each remaining file is
        // compressed and attached as a repeated "file" part named after the compressed file.
        if (photoPaths.size() > 0) {
            List<File> picFiles = new ArrayList<>();
            for (int i = 0; i < photoPaths.size(); i++) {
                File file = new File(photoPaths.get(i));
                if (file.exists()) {
                    picFiles.add(file);
                }
            }
            //压缩图片
            List<File> compressPoic = ImageUtils.compressPicFromFile(this, picFiles);
            for (int i = 0; i < compressPoic.size(); i++) {
                builder.addFormDataPart("file", compressPoic.get(i).getName(), RequestBody.create(MediaType.parse("image/*"), compressPoic.get(i)));
            }
        }
        MultipartBody requestBody = builder.build();
        RxUtils.ObservableForSub(this, ApiManager.getManager().getUrlRequest().addDirty(requestBody), new BaseObserver<BaseReturnBean>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissDialog();
                showToast("数据上传失败");
            }

            @Override
            public void onNext(BaseReturnBean baseBean) {
                dismissDialog();
                // On success the screen closes. On failure it stays open so the user can retry,
                // with the server message shown only if it is non-empty.
                if (baseBean.isSuccess()) {
                    showToast("数据上传成功");
                    finish();
                } else {
                    if (!TextUtils.isEmpty(baseBean.getMsg())) {
                        showToast(baseBean.getMsg());
                    }
                }
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns no data and leaves the current photos.
        if (data == null) return;

        ArrayList<String>  localPhotos = data.getStringArrayListExtra("key_back_pictures");
        // A missing or empty list keeps the previous selection. A non-empty one replaces it
        // entirely rather than adding to it.
        if (localPhotos != null && localPhotos.size() > 0) {
            photoPaths.clear();
            photoPaths.addAll(localPhotos);
            photoAdapter.notifyDataSetChanged();
        }
    }
}
