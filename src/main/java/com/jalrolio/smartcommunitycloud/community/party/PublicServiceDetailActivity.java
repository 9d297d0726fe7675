/*
 * Shows one PublicServiceBean, passed in the "item" extra, with a title chosen by the "flag"
 * extra, a badge from its audit status and a list of its photos. All display setup happens in
 * initViews, and initData does nothing. The commit button opens a confirmation dialog. Its
 * positive button calls saveHelp, which on success sets result 50 and closes the screen so the
 * caller can react.
 */
package com.jalrolio.smartcommunitycloud.community.party;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.adapter.BaseRecyclerAdapter;
import app.util.BaseObserver;
import app.util.TextViewUtils;
import app.util.ApiManager;
import app.util.RxUtils;
import app.util.ViewEvents;
import app.view.ViewClickListener;
import app.view.ClickAction;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jalrolio.smartcommunitycloud.MyApplication;
import com.jalrolio.smartcommunitycloud.R;
import com.jalrolio.smartcommunitycloud.base.BaseActivity;
import com.jalrolio.smartcommunitycloud.base.LargePicActivity;
import com.jalrolio.smartcommunitycloud.bean.BaseReturnBean;
import com.jalrolio.smartcommunitycloud.bean.PublicServiceBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @Title: PublicServiceDetailActivity 公益服务详情
 */
public class PublicServiceDetailActivity extends BaseActivity implements ClickAction {

    @BindView(R.id.img_back)
    public ImageView mImgBack;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.tv_tcname)
    public TextView mTvTcname;
    @BindView(R.id.tv_service_title)
    public TextView mTvServiceTitle;
    @BindView(R.id.tv_content)
    public TextView mTvContent;
    @BindView(R.id.tv_state)
    public TextView mTvState;
    @BindView(R.id.tv_name)
    public TextView mTvName;
    @BindView(R.id.tv_phone)
    public TextView mTvPhone;
    @BindView(R.id.tv_time)
    public TextView mTvTime;
    @BindView(R.id.rcv_photo)
    public RecyclerView mRcvPhoto;
    @BindView(R.id.btn_commit)
    public Button mBtnCommit;

    public PublicServiceBean serviceBean;
    public BaseRecyclerAdapter<String> imageAdapter;
    public List<String> photoList = new ArrayList<>();
    /**
     * Read from the "flag" extra with default 0; initViews also handles 2, and only 0 makes the
     * commit button visible, while other values leave the layout's visibility as it is.
     */
    public int serviceFlag;//0:公益服务 1：小区邻里圈

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_public_service_detail);
        ButterKnife.bind(this);
        initViews();
        initData();
    }

    @Override
    public void initViews() {
        Intent intent = getIntent();
        serviceFlag = intent.getIntExtra("flag", 0);
        if (serviceFlag == 0) {
            TextViewUtils.setText(mTvTitle, "公益服务详情");
            mBtnCommit.setVisibility(View.VISIBLE);
        } else if (serviceFlag == 1) {
            TextViewUtils.setText(mTvTitle, "小区邻里圈详情");
        } else if (serviceFlag == 2) {
            TextViewUtils.setText(mTvTitle, "困难大家帮详情");
        }
        // The "item" extra must hold a PublicServiceBean; every later line in initViews and
        // saveHelp reads from it.
        serviceBean = (PublicServiceBean) getIntent().getSerializableExtra("item");
        ViewEvents.viewClick(mImgBack, this);
        ViewEvents.viewClick(mBtnCommit, this);
        TextViewUtils.setText(mTvTcname, serviceBean.getTcName());
        TextViewUtils.setText(mTvServiceTitle, serviceBean.getNcTitle());
        TextViewUtils.setText(mTvContent, serviceBean.getNcContent());
        TextViewUtils.setText(mTvName, serviceBean.getNcName());
        TextViewUtils.setText(mTvPhone, serviceBean.getNcPhone());
        TextViewUtils.setText(mTvTime, serviceBean.getCreateTime());
        //0：待审核 1：审核通过 2：审核不通过
        if (serviceBean.getNcAuditStatus() == 0) {
            // Audit status 0, 1 and 2 each set their own text and drawable; any other value
            // matches no branch and leaves mTvState as the layout defines it.
            TextViewUtils.setText(mTvState, "待审核");
            mTvState.setBackground(getResources().getDrawable(R.drawable.shezhi_state));
        } else if (serviceBean.getNcAuditStatus() == 1) {
            TextViewUtils.setText(mTvState, "审核通过");
            mTvState.setBackground(getResources().getDrawable(R.drawable.state_butten_nor));
        } else if (serviceBean.getNcAuditStatus() == 2) {
            TextViewUtils.setText(mTvState, "审核不通过");
            mTvState.setBackground(getResources().getDrawable(R.drawable.denglong_state));
        }
        if (!TextUtils.isEmpty(serviceBean.getNcPhoto())) {
            // Photo paths are joined by "&&": "a&&b" gives two entries, a string without the
            // separator gives one, and an empty or null value gives none; split drops trailing
            // empty pieces, so "a&&" gives one.
            if (serviceBean.getNcPhoto().contains("&&")) {
                String[] photos = serviceBean.getNcPhoto().split("&&");
                for (int i = 0; i < photos.length; i++) {
                    photoList.add(photos[i]);
                }
            } else {
                photoList.add(serviceBean.getNcPhoto());
            }
        }
        imageAdapter = new BaseRecyclerAdapter<String>(R.layout.image_item_layout, photoList) {
            @Override
            public void bindViewHolder(ViewHolder holder, String item, int position) {
                // Each photo is loaded into the item image with a corner radius of 10.
                holder.displayRoundedCornersImage(R.id.img, item, getApplicationContext(), 10);
            }
        };
        imageAdapter.setAdapterClick(new ViewClickListener<String>() {
            @Override
            public void Click(View v, int position, String itemBean) {
                Intent intent = new Intent(PublicServiceDetailActivity.this, LargePicActivity.class);
                // The tapped path is passed under "picPath" for full-size viewing.
                intent.putExtra("picPath", itemBean);
                startActivity(intent);
            }
        });
        mRcvPhoto.setAdapter(imageAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRcvPhoto.setLayoutManager(layoutManager);
    }


    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        if (v == mImgBack) {
            onBackPressed();
        } else if (v == mBtnCommit) {
            showUploadDialog();
        }
    }

    /**
     * 提交数据
     */
    private void saveHelp() {
        // Sends the bean's ncId and type with the current user id; a failed result shows the
        // server message only when it is non-empty.
        RxUtils.ObservableForSub(this, ApiManager.getManager().getUrlRequest().saveHelp(serviceBean.getNcId(),
                MyApplication.userId, serviceBean.getType()), new BaseObserver<BaseReturnBean>() {
            @Override
            public void onNext(BaseReturnBean baseResult) {
                if (baseResult.isSuccess()) {
                    showToast("数据提交成功");
                    // Result code 50 tells the calling screen the help was recorded before this
                    // screen finishes.
                    setResult(50);
                    finish();
                } else {
                    if (!TextUtils.isEmpty(baseResult.getMsg())) {
                        showToast(baseResult.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On a request error the screen stays open, so the user can confirm again.
                showToast("数据提交失败");
            }
        });
    }

    private void showUploadDialog() {
        // saveHelp runs only from the positive button; the negative button just closes the dialog.
        new MaterialDialog.Builder(this)
                .title("提示")
                .content("确定对TA进行帮助么?")
                .positiveColor(getResources().getColor(R.color.text_blue))
                .positiveText("确定")
                .negativeText("取消")
                .negativeColor(getResources().getColor(R.color.text_gray_nor))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        saveHelp();
                    }
                })
                .show();
    }
}
