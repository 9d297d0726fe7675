/*
 * Shows a text page fetched from the server, where the intent extra "type" picks the title and is
 * sent as the request parameter. onCreate binds the views, initViews sets the title and the back
 * button, and initData starts the request through RxUtils. The reply's message is rendered as HTML
 * into one TextView.
 */
package com.jalrolio.smartcommunitycloud.base;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.ApiManager;
import app.util.BaseObserver;
import app.util.RxUtils;
import app.util.TextViewUtils;
import app.util.ViewEvents;
import app.view.ClickAction;

import com.jalrolio.smartcommunitycloud.R;
import com.jalrolio.smartcommunitycloud.bean.BaseReturnBean;

/**
 * 用户使用协议/隐私政策
 */

public class UserControlActivity extends BaseActivity implements ClickAction {

    @BindView(R.id.img_back)
    public ImageView mImgBack;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.tv_control)
    public TextView mTvControl;
    /**
     * Read from the intent in initViews with a default of 1. A value other than 1 or 2 leaves the
     * title unset but is still sent to getUserControl.
     */
    public int type;//1 用户使用协议 2 隐私政策

    @Override
    public void initViews() {
        type = getIntent().getIntExtra("type", 1);//1 用户协议 2 隐私政策
        if (type == 1) {
            TextViewUtils.setText(mTvTitle, "用户使用协议");
        } else if (type == 2) {
            TextViewUtils.setText(mTvTitle, "隐私政策");
        }
        ViewEvents.viewClick(mImgBack, this);
    }

    @Override
    public void initData() {
        getText();
    }

    @Override
    public void onClick(View view) {
        // The back image closes the page the same way the system back key does.
        if (view == mImgBack) {
            onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_control);
        ButterKnife.bind(this);
        initViews();
        initData();
    }


    /**
     * 获取用户使用协议、隐私政策
     *
     */
    private void getText() {
        RxUtils.ObservableForSub(this, ApiManager.getManager().getUrlRequest().getUserControl(type), new BaseObserver<BaseReturnBean>() {
            @Override
            public void onNext(BaseReturnBean baseReturnBean) {
                // The reply is used only when it reports success and its message is non-empty.
                // Otherwise the text view keeps what the layout gave it.
                if (baseReturnBean.isSuccess()) {
                    if (!TextUtils.isEmpty(baseReturnBean.getMsg())) {
                        // The four-argument fromHtml with FROM_HTML_MODE_COMPACT exists from API
                        // 24, so older devices use the one-argument form.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {// 如果 API 级别高于等于 24
                            mTvControl.setText(Html.fromHtml(baseReturnBean.getMsg(), Html.FROM_HTML_MODE_COMPACT,null,null));
                        } else {
                            mTvControl.setText(Html.fromHtml(baseReturnBean.getMsg()));
                        }
                        // 该处使文字内容支持滑动
                        mTvControl.setMovementMethod(LinkMovementMethod.getInstance());
                    }
                }
            }
        });
    }

}
