/*
 * Shows the user's stored face image, lets them take a new one and uploads it. initData asks the
 * server for the stored image and, on success, loads the location carried in the response message
 * into the face view. Tapping the face opens the camera screen with request 16. A result 17 stores
 * the returned path in imagePath, which the submit button needs before uploadFace compresses the
 * file and posts it with the community id and phone.
 */
package com.jalrolio.smartcommunitycloud.infomation;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.ApiManager;
import app.util.BaseObserver;
import app.util.ImageUtils;
import app.util.RxUtils;
import app.util.TextViewUtils;
import app.util.ViewEvents;
import app.view.ClickAction;

import com.jalrolio.smartcommunitycloud.MyApplication;
import com.jalrolio.smartcommunitycloud.R;
import com.jalrolio.smartcommunitycloud.base.BaseActivity;
import com.jalrolio.smartcommunitycloud.base.TakeFacePhotoActivity;
import com.jalrolio.smartcommunitycloud.bean.BaseReturnBean;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 我的人脸信息
 */
public class MyFaceActivity extends BaseActivity implements ClickAction {
    @BindView(R.id.img_back)
    public ImageView mImgBack;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.img_face)
    public ImageView mImgFace;
    @BindView(R.id.tv_text)
    public TextView mTvText;
    @BindView(R.id.btn_commit)
    public Button mBtnCommit;
    /**
     * Set only by a camera result; empty until then, which blocks submitting.
     */
    public String imagePath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_face);
        ButterKnife.bind(this);
        initViews();
        initData();
    }

    @Override
    public void initViews() {
        TextViewUtils.setText(mTvTitle, "我的人脸");
        ViewEvents.viewClick(mImgBack, this);
        ViewEvents.viewClick(mImgFace, this);
        ViewEvents.viewClick(mBtnCommit, this);
    }

    @Override
    public void initData() {
        getMyFace();
    }

    private void getMyFace() {
        RxUtils.ObservableForSub(this, ApiManager.getManager().getUrlRequest().faceCollectList(MyApplication.communityId,
                MyApplication.phone), new BaseObserver<BaseReturnBean>() {
            @Override
            public void onNext(BaseReturnBean baseReturnBean) {
                // The server returns the image location in the message field; an empty message
                // leaves the view unchanged.
                if (baseReturnBean.isSuccess()) {
                    if (!TextUtils.isEmpty(baseReturnBean.getMsg())) {
                        ImageUtils.setRoundImage(MyFaceActivity.this, baseReturnBean.getMsg(), mImgFace, false);
                    }
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 16 matches the request made when the face view is tapped, and a result 17 that
        // comes without data is ignored.
        if (requestCode == 16 && resultCode == 17) {
            if (data != null) {
                imagePath = data.getStringExtra("image_path");
                mImgFace.setVisibility(View.VISIBLE);
                ImageUtils.setRoundImage(this, imagePath, mImgFace);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mImgBack) {
            onBackPressed();
        } else if (v == mImgFace) {
            startActivityForResult(new Intent(this, TakeFacePhotoActivity.class), 16);
        } else if (v == mBtnCommit) {
            if (TextUtils.isEmpty(imagePath)) {
                showToast("请先拍摄人脸");
            } else {
                uploadFace();
            }
        }
    }

    private void uploadFace() {
        // The progress dialog is closed in both onNext and onError.
        showDialog("数据上传中");
        MultipartBody.Builder builder = new MultipartBody.Builder();
        if (!TextUtils.isEmpty(imagePath)) {
            File photoFile = new File(imagePath);
            // If the file no longer exists, the form is sent with no file part and carries only
            // the ids.
            if (photoFile.exists()) {
                //添加图片
                File file = ImageUtils.compressPicFromFile(this, photoFile);
                builder.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
            }
        }
        // communityId is sent as the tcId field, with the phone as loginName.
        builder.addFormDataPart("tcId", MyApplication.communityId + "");
        builder.addFormDataPart("loginName", MyApplication.phone);

        MultipartBody requestBody = builder.build();
        RxUtils.ObservableForSub(this, ApiManager.getManager().getUrlRequest().faceCollect(requestBody),
                new BaseObserver<BaseReturnBean>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissDialog();
                        showToast("数据上传失败");
                    }

                    @Override
                    public void onNext(BaseReturnBean baseReturnBean) {
                        dismissDialog();
                        if (baseReturnBean.isSuccess()) {
                            showToast("数据上传成功");
                            // Success closes the screen; a failure keeps it open with imagePath
                            // intact, so the user can submit again.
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
