/*
 * Shows one demand record, read from the intent extra "item", as read-only text with a status
 * badge. onCreate sets the layout and binds the views before initViews runs; initViews does all
 * the work and initData does nothing. The numeric type code is turned into a status label and a
 * matching background drawable. The back image is the only view given a click handler.
 */
package com.jalrolio.smartcommunitycloud.community.manage;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.TextViewUtils;
import app.util.ViewEvents;
import app.view.ClickAction;

import com.jalrolio.smartcommunitycloud.R;
import com.jalrolio.smartcommunitycloud.base.BaseActivity;
import com.jalrolio.smartcommunitycloud.bean.ResidentsDemands;

public class ResidentDetailActivity extends BaseActivity implements ClickAction {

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
    /**
     * Set once in initViews from the launching intent. If the "item" extra is absent,
     * getSerializableExtra returns null and the first getter call throws.
     */
    public ResidentsDemands demand;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resident_detail);
        // Binding must come after setContentView, since the views are found in the window's
        // current view tree.
        ButterKnife.bind(this);
        initViews();
        initData();
    }

    @Override
    public void initViews() {
        TextViewUtils.setText(mTvTitle, "诉求一键通详情");
        // The record must be read before any of the setText calls below, all of which dereference
        // it.
        demand = (ResidentsDemands) getIntent().getSerializableExtra("item");
        ViewEvents.viewClick(mImgBack, this);
        TextViewUtils.setText(mTvTcname, demand.getTcName());
        TextViewUtils.setText(mTvServiceTitle, demand.getPdName());
        TextViewUtils.setText(mTvContent, demand.getPdText());
        TextViewUtils.setText(mTvName, demand.getAacName());
        TextViewUtils.setText(mTvPhone, demand.getPdPhone());
        TextViewUtils.setText(mTvTime, demand.getCreateTime());


        // Code 0 shows "pending review", 1 "approved", 2 "rejected" and 3 "resolved", each with
        // its own background. Any other code leaves mTvState with the text and background from the
        // layout.
        if (demand.getPdType() == 0) {
            TextViewUtils.setText(mTvState, "待审核");
            mTvState.setBackground(getResources().getDrawable(R.drawable.shape_state_zib1));
        } else if (demand.getPdType() == 1) {
            TextViewUtils.setText(mTvState, "审核通过");
            mTvState.setBackground(getResources().getDrawable(R.drawable.shape_state_l));
        } else if (demand.getPdType() == 2) {
            TextViewUtils.setText(mTvState, "审核不通过");
            mTvState.setBackground(getResources().getDrawable(R.drawable.shape_state_h));
        } else if (demand.getPdType() == 3) {
            TextViewUtils.setText(mTvState, "已解决");
            mTvState.setBackground(getResources().getDrawable(R.drawable.shape_state_zi));
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View view) {
        // Only mImgBack is registered with this listener, so no other view reaches this branch.
        if (view == mImgBack) {
            onBackPressed();
        }
    }
}
