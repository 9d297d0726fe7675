/*
 * Shows one community announcement passed in the launching intent under "bean": its title,
 * creation time and HTML body, with links made tappable. On API 24 and above the body is parsed
 * with an image getter that serves pictures from a folder on external storage. A picture not yet
 * in that folder renders as nothing at first; it is fetched once through Glide on the shared
 * thread pool and copied into the folder, and then the whole body is parsed again on the UI thread
 * so the getter finds the file. The getter runs inside Html.fromHtml, so its bookkeeping fields
 * are touched only on the UI thread.
 */
package com.jalrolio.smartcommunitycloud.community;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.FileUtils;
import app.util.LogUtils;
import app.util.TextViewUtils;
import app.util.ViewEvents;
import app.view.ClickAction;

import com.jalrolio.smartcommunitycloud.MyApplication;
import com.jalrolio.smartcommunitycloud.R;
import com.jalrolio.smartcommunitycloud.base.BaseActivity;
import com.jalrolio.smartcommunitycloud.bean.CommunityAnnouncement;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutionException;

/**
 * 公告详情
 */

public class NoticieDetailActivity extends BaseActivity {

    @BindView(R.id.mImgBack)
    public ImageView mImgBack;
    @BindView(R.id.mTvTitle)
    public TextView mTvTitle;
    @BindView(R.id.mTvNoticeTitle)
    public TextView mTvNoticeTitle;
    @BindView(R.id.mTvAddTime)
    public TextView mTvAddTime;
    @BindView(R.id.mTvContent)
    public TextView mTvContent;

    public CommunityAnnouncement announcement;
    /**
     * Folder for downloaded body images, computed once when the activity is created; the getter
     * creates it on first use if it is absent.
     */
    public String cacheDir = Environment.getExternalStorageDirectory() + "/luocheng";
    /**
     * Counts cache misses across all images in this activity. Only the first miss for each cached
     * file name starts a download; every later miss for it returns null with no download.
     */
    public int loadAttempts;
    /**
     * File names already handed to the thread pool; Set.add returning false is what blocks a
     * second download of the same name.
     */
    private final Set<String> requestedFiles = new HashSet<>();

    /**
     * Called by Html.fromHtml for each img tag it meets; returning null leaves that image out of
     * the rendered text.
     */
    public Html.ImageGetter imageGetter = new Html.ImageGetter() {
        @Override
        public Drawable getDrawable(final String url) {
            File cacheFolder = new File(cacheDir);
            if (!cacheFolder.exists()) {
                cacheFolder.mkdirs();
            }
            Drawable resultDrawable;
            final String newName = url.replace("http:", "").replace("https:", "").replace("/", "-");
            String fileName = newName;
            if (newName.contains("?")) {
                fileName = fileName.substring(0, fileName.indexOf("?"));
            }
            File cachedFile = new File(cacheDir, fileName);
            if (cachedFile.exists()) {
                try {
                    // If the file cannot be decoded, createFromPath returns null and setBounds
                    // throws, and the catch turns that into a null image; bounds at intrinsic size
                    // are needed for the span to draw at all.
                    Drawable drawable = Drawable.createFromPath(cacheDir + File.separator + fileName);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    resultDrawable = drawable;
                } catch (Exception e) {
                    LogUtils.e(tag, e.toString());
                    resultDrawable = null;
                }
                return resultDrawable;
            } else {
                //去后台下载
                loadAttempts++;
                if (requestedFiles.add(fileName)) {//判断从后台加载的次数
                    final String saveName = fileName;
                    // Glide's get() blocks until the download ends, so it runs on the pool thread
                    // and never on the UI thread that called the getter.
                    MyApplication.threadPool.submit(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                File saveFile = Glide.with(getApplicationContext())
                                        .load(url)
                                        .downloadOnly(400, 800).get();//最大能接受的尺寸
                                // 一旦下载完成就复制到想要下载到的文件夹去，然后读取文件
                                File targetFile = new File(cacheDir, saveName);
                                // Copying into the cache folder is what makes the re-parse below
                                // take the cachedFile branch instead of reaching the download path
                                // again.
                                FileUtils.copy(saveFile, targetFile);
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Re-parses the full body, so each finished download
                                        // redraws every image; images still downloading come back
                                        // null again without a new request.
                                        if (Build.VERSION.SDK_INT >= 24) {
                                            mTvContent.setText(Html.fromHtml(announcement.getCa_content(), Html.FROM_HTML_MODE_COMPACT | Html.FROM_HTML_MODE_LEGACY, imageGetter, null));
                                        } else {
                                            mTvContent.setText(Html.fromHtml(announcement.getCa_content()));
                                        }
                                    }
                                });
                            } catch (ExecutionException e) {
                                LogUtils.e(tag, e.toString());
                            } catch (InterruptedException e) {
                                LogUtils.e(tag, e.toString());
                            }
                        }
                    });
                }
                return null;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_noticie_detail);
        // Binding must come before initViews, which reads the bound views.
        ButterKnife.bind(this);
        initViews();
        initData();
    }

    @Override
    public void initViews() {
        mTvTitle.setText("公告详情");
        ViewEvents.viewClick(mImgBack, new ClickAction() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // With no "bean" extra the title, time and body keep their layout defaults.
        announcement = (CommunityAnnouncement) getIntent().getSerializableExtra("bean");
        if (announcement != null) {
            TextViewUtils.setText(mTvNoticeTitle, announcement.getCa_title());
            TextViewUtils.setText(mTvAddTime, announcement.getCa_create_time());
            if (!TextUtils.isEmpty(announcement.getCa_content())) {
                // Below API 24 the body is parsed without the image getter, so no image is
                // downloaded or cached on those versions.
                if (Build.VERSION.SDK_INT >= 24) {
                    mTvContent.setText(Html.fromHtml(announcement.getCa_content(), Html.FROM_HTML_MODE_COMPACT | Html.FROM_HTML_MODE_LEGACY, imageGetter, null));
                } else {
                    mTvContent.setText(Html.fromHtml(announcement.getCa_content()));
                }
                // Without LinkMovementMethod the link spans in the parsed body would show but not
                // respond to taps.
                mTvContent.setMovementMethod(LinkMovementMethod.getInstance());//设置超链接可以打开网页
            }

        }
    }

    @Override
    public void initData() {

    }
}
