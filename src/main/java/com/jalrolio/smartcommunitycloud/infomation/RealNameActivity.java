/*
 * Collects photos of the front and back of an identity card and submits them for real-name
 * certification. Tapping an empty card slot opens the camera with request code 1 for the front or
 * 2 for the back. onActivityResult stores the returned path and shows it in that slot, and tapping
 * a filled slot opens LargePicActivity instead. Commit requires both paths, then uploadPhoto
 * compresses the images and posts them with the login name as one multipart request. On success
 * the current user's authentication value becomes 2, the picker image cache is cleared and the
 * screen finishes.
 */
package com.jalrolio.smartcommunitycloud.infomation;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.TextViewUtils;
import app.util.BaseObserver;
import app.util.ApiManager;
import app.util.ImageUtils;
import app.util.LogUtils;
import app.util.RxUtils;
import app.util.ViewEvents;

import app.view.ClickAction;

import picker.cache.ImageCache;
import picture.selector.core.PictureSelector;

import com.jalrolio.smartcommunitycloud.MyApplication;
import com.jalrolio.smartcommunitycloud.R;
import com.jalrolio.smartcommunitycloud.base.BaseActivity;
import com.jalrolio.smartcommunitycloud.base.LargePicActivity;
import com.jalrolio.smartcommunitycloud.bean.BaseReturnBean;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 文件描述：实名认证
 */
public class RealNameActivity extends BaseActivity  implements ClickAction{

    @BindView(R.id.img_back)
    public ImageView mImgBack;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.img_card_front)
    public ImageView mImgCardFront;
    @BindView(R.id.img_card_back)
    public ImageView mImgCardBack;
    @BindView(R.id.tv_commit)
    public TextView mTvCommit;

    /**
     * Null until a photo returns for that side. onClick uses them both to choose between the
     * camera and the viewer and to block commit.
     */
    public String frontImagePath;
    public String backImagePath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_real_name);
        ButterKnife.bind(this);
        initViews();
        initData();

    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews() {

        TextViewUtils.setText(mTvTitle,"实名认证");

        ViewEvents.viewClick(mImgBack,this);
        ViewEvents.viewClick(mTvCommit,this);
        ViewEvents.viewClick(mImgCardFront,this);
        ViewEvents.viewClick(mImgCardBack,this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with no Intent leaves both paths and both images unchanged.
        if (data == null){
            return;
        }

        // Result code 17 carries a single path read through PictureSelector. Any other result is read
        // as a list under "key_back_pictures", and only its first entry is used. Request code 1
        // means front and 2 means back; other codes are ignored.
        if (resultCode == 17){
            String imagePath = PictureSelector.getImagePath(data);
            if (!TextUtils.isEmpty(imagePath)){
                LogUtils.i(tag,"path="+imagePath);
                if (requestCode == 1){
                    frontImagePath = imagePath;
                    ImageUtils.setImage(this,frontImagePath,mImgCardFront,false);
                }else if (requestCode == 2){
                    backImagePath = imagePath;
                    ImageUtils.setImage(this,backImagePath,mImgCardBack,false);
                }
            }
        }else {
            ArrayList<String> picturePaths = data.getStringArrayListExtra("key_back_pictures");
            if (picturePaths != null && picturePaths.size() > 0) {
                if (requestCode == 1){
                    frontImagePath = picturePaths.get(0);
                    ImageUtils.setImage(this,frontImagePath,mImgCardFront);
                }else if (requestCode == 2){
                    backImagePath = picturePaths.get(0);
                    ImageUtils.setImage(this,backImagePath,mImgCardBack);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mImgBack){
            onBackPressed();
        }else if (v == mTvCommit){
            // The front is checked before the back, so with both missing only the front message is
            // shown.
            if (TextUtils.isEmpty(frontImagePath)){
                showToast("请先拍摄身份证正面照");
                return;
            }
            if (TextUtils.isEmpty(backImagePath)){
                showToast("请先拍摄身份证反面照");
                return;
            }

            uploadPhoto();

        }else if (v == mImgCardFront){
            // Once a path is set, tapping the slot shows the stored photo full screen instead of
            // reopening the camera.
            if (TextUtils.isEmpty(frontImagePath)){
                PictureSelector.create(this).openCamera(1);
            }else {
                Intent intent = new Intent(this,LargePicActivity.class);
                intent.putExtra("picPath",frontImagePath);
                startActivity(intent);
            }
        }else if (v == mImgCardBack){
            if (TextUtils.isEmpty(backImagePath)){
                PictureSelector.create(this).openCamera(2);
            }else {
                Intent intent = new Intent(this,LargePicActivity.class);
                intent.putExtra("picPath",backImagePath);
                startActivity(intent);
            }
        }
    }

    /**
     * Always sends loginName. It sends tcId only when MyApplication.communityId is non-zero. Each
     * image part is added only if its file still exists; a missing file is skipped without notice.
     */
    private void uploadPhoto() {
        showDialog("文件上传中");
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.addFormDataPart("loginName", MyApplication.phone);
        // A zero community id is treated as none, so tcId is left out. Otherwise it is sent as a
        // decimal string, for example 12 becomes "12".
        if (MyApplication.communityId != 0){
            builder.addFormDataPart("tcId", ""+MyApplication.communityId);
        }

        if (!TextUtils.isEmpty(frontImagePath)){
            File img = new File(frontImagePath);
            if (img.exists()){
                File file = ImageUtils.compressPicFromFile(this,img);
                builder.addFormDataPart("positive", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));

            }
        }

        if (!TextUtils.isEmpty(backImagePath)){
            File img = new File(backImagePath);
            if (img.exists()){
                File file = ImageUtils.compressPicFromFile(this,img);
                builder.addFormDataPart("back", file.getName(), RequestBody.create(MediaType.parse("image/*"),file));
            }
        }

        MultipartBody multipartBody = builder.build();
        // The progress dialog shown at the start is closed in both callbacks.
        RxUtils.ObservableForSub(this, ApiManager.getManager().getUrlRequest().certification(multipartBody),
                new BaseObserver<BaseReturnBean>() {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissDialog();
                        // On failure the activity stays open with both paths kept, so the user can
                        // press commit again.
                        showToast("数据上传失败");
                    }

                    @Override
                    public void onNext(BaseReturnBean bean) {
                        dismissDialog();
                        if (bean.isSuccess()) {
                            // currentUser may be null, so the flag is set only when a user object
                            // exists.
                            if (MyApplication.currentUser != null){
                                MyApplication.currentUser.setIsAuthentication(2);
                            }
                            ImageCache.clearCache(RealNameActivity.this);
                            showToast("数据上传成功");
                            finish();
                        } else {
                            // If the server rejects the upload without a message, no feedback is
                            // shown apart from the closed dialog.
                            if (!TextUtils.isEmpty(bean.getMsg())) {
                                showToast(bean.getMsg());
                            }
                        }
                    }
                });
    }
}
