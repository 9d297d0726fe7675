/*
 * Opens the camera through the picture selector when the screen is first created. On return it
 * passes the picture's path back to the caller and closes.
 */
package com.jalrolio.smartcommunitycloud.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import picture.selector.core.PictureSelector;

/**
 * 拍摄人脸照片：用相机拍一张，结果码17，"image_path"为本地文件路径
 */
public class TakeFacePhotoActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Skipped on recreation, so the camera is not launched a second time.
        if (savedInstanceState == null) {
            initViews();
            initData();
        }
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initData() {
        PictureSelector.create(this).openCamera(1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 17 with data forwards "image_path"; in every case the screen then
        // finishes.
        if (resultCode == 17 && data != null) {
            setResult(17, new Intent().putExtra("image_path", PictureSelector.getImagePath(data)));
        }
        finish();
    }
}
