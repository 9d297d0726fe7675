/*
 * Shows a read-only summary of one visitor record passed in by the starting screen: the house, the
 * visitor's name, the visit and leave times, and the QR code image loaded from its URL. All of
 * this work happens in initViews; initData does nothing, and the only click handled is the back
 * arrow.
 */
package com.jalrolio.smartcommunitycloud.community;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.ImageUtils;
import app.util.TextViewUtils;
import app.util.ViewEvents;
import app.view.ClickAction;

import com.jalrolio.smartcommunitycloud.R;
import com.jalrolio.smartcommunitycloud.base.BaseActivity;
import com.jalrolio.smartcommunitycloud.bean.AppVisit;

public class VisitorDetailActivity extends BaseActivity implements ClickAction {

    @BindView(R.id.img_back)
    public ImageView mImgBack;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.tv_house)
    public TextView mTvHouse;
    @BindView(R.id.tv_name)
    public TextView mTvName;
    @BindView(R.id.tv_begin_time)
    public TextView mTvBeginTime;
    @BindView(R.id.tv_end_time)
    public TextView mTvEndTime;
    @BindView(R.id.img_qrcode)
    public ImageView mImgQrcode;
    public AppVisit visitor;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visitor_detail);
        ButterKnife.bind(this);
        initViews();
        initData();
    }

    @Override
    public void initViews() {
        // The intent must carry an AppVisit under the item key; the lines below use it without a
        // null check.
        visitor = (AppVisit) getIntent().getSerializableExtra("item");
        TextViewUtils.setText(mTvTitle, "访客详情");
        ViewEvents.viewClick(mImgBack, this);

        // House parts are joined with no separator, and empty or null parts are skipped. For
        // example, with only a community name and a house serial set, the label shows those two
        // run together.
        StringBuffer houseInfo = new StringBuffer();
        if (!TextUtils.isEmpty(visitor.getTcName())) {
            houseInfo.append(visitor.getTcName());
        }
        if (!TextUtils.isEmpty(visitor.getTbName())) {
            houseInfo.append(visitor.getTbName());
        }
        if (!TextUtils.isEmpty(visitor.getTbUnitNum())) {
            houseInfo.append(visitor.getTbUnitNum());
        }
        if (!TextUtils.isEmpty(visitor.getThSerialNum())) {
            houseInfo.append(visitor.getThSerialNum());
        }
        TextViewUtils.setText(mTvHouse, houseInfo.toString());
        TextViewUtils.setText(mTvName, visitor.getViName());
        TextViewUtils.setText(mTvBeginTime, visitor.getViVisitTime());
        TextViewUtils.setText(mTvEndTime, visitor.getViLeaveTime());
        ImageUtils.displayImage(this, visitor.getViQrCodeUrl(), mImgQrcode);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        // Back goes through onBackPressed, so the screen closes the same way as with the system
        // back button.
        if (v == mImgBack) {
            onBackPressed();
        }
    }
}
