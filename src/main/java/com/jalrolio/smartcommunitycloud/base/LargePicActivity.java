/*
 * Shows one image full screen, taken from the intent extra picPath. Paths starting with "http" are
 * loaded over the network, and anything else is read as a local file. A default drawable is shown
 * on error. Tapping the image or the back button closes the screen.
 */
package com.jalrolio.smartcommunitycloud.base;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.jalrolio.smartcommunitycloud.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.github.chrisbanes.photoview.PhotoView;

import java.io.File;

/**
 * 描述：大图查看
 */
public class LargePicActivity extends BaseActivity{
    public PhotoView photoView;
    public ImageView backButton;
    public String  picPath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.peonal_large_pic);
        initViews();
        initData();
    }

    @Override
    public void initViews() {
        photoView = (PhotoView) findViewById(R.id.photo_view);
        // Tapping the image itself closes the viewer, the same as the back button.
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        backButton = (ImageView) findViewById(R.id.back_button);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        picPath = intent.getStringExtra("picPath");
        String base64Str = intent.getStringExtra("base64Str");
        // A missing or empty picPath loads nothing, so the view stays blank.
        if (!TextUtils.isEmpty(picPath)){
            RequestOptions requestOptions = new RequestOptions()
                    .error(R.drawable.ic_default);
            // The "http" prefix test also matches https URLs.
            if(picPath.startsWith("http")){
                // For remote images, a copy at 40% of full size is shown first while the full
                // image loads. The application context ties the load to the app's lifecycle
                // instead of this activity's.
                Glide.with(this.getApplicationContext()).load(picPath).apply(requestOptions).thumbnail(0.4f).into(photoView);
            }else{
                File picFile = new File(picPath);
                Glide.with(this.getApplicationContext()).load(picFile).apply(requestOptions).into(photoView);
            }
        }
    }



}
