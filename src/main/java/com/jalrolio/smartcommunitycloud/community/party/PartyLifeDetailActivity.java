/*
 * Shows one party-member life record handed over by the previous screen. onCreate sets the layout,
 * binds the view fields, then runs initViews. initViews reads the record from the "item" extra,
 * copies its fields into the text views, and turns the numeric type and audit codes into labels.
 * The back image is the only click it handles.
 */
package com.jalrolio.smartcommunitycloud.community.party;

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
import com.jalrolio.smartcommunitycloud.bean.PartyMembersLife;

public class PartyLifeDetailActivity extends BaseActivity implements ClickAction {

    @BindView(R.id.img_back)
    public ImageView mImgBack;//返回
    @BindView(R.id.tv_title)
    public TextView mTvTitle;//标题
    @BindView(R.id.tv_tcname)
    public TextView mTvTcname;//通知标题
    @BindView(R.id.tv_pm_title)
    public TextView mTvPmTitle;//生活标题
    @BindView(R.id.tv_content)
    public TextView mTvContent;//生活内容
    @BindView(R.id.tv_type)
    public TextView mTvType;//类型
    @BindView(R.id.tv_state)
    public TextView mTvState;//审核状态
    @BindView(R.id.tv_phone)
    public TextView mTvPhone;//汇报电话
    @BindView(R.id.tv_name)
    public TextView mTvName;//汇报姓名
    @BindView(R.id.tv_time)
    public TextView mTvTime;//时间
    public PartyMembersLife partyLife;


    @Override
    public void initViews() {
        TextViewUtils.setText(mTvTitle, "党员生活详情");
        ViewEvents.viewClick(mImgBack, this);
        // The "item" key matches the one PartyLifeListActivity uses when it starts this screen,
        // and the cast needs that extra to hold a PartyMembersLife.
        partyLife = (PartyMembersLife) getIntent().getSerializableExtra("item");
        TextViewUtils.setText(mTvTcname, partyLife.getTcName());
        TextViewUtils.setText(mTvPmTitle, partyLife.getPmlName());
        TextViewUtils.setText(mTvContent, partyLife.getPmlText());
        TextViewUtils.setText(mTvPhone, partyLife.getPmlPhone());
        TextViewUtils.setText(mTvName, partyLife.getAacName());
        TextViewUtils.setText(mTvTime, partyLife.getCreateTime());
        // Type codes 1 to 4 each map to one fixed label. Any other code sets nothing, so the view
        // keeps whatever text the layout gives it.
        if (partyLife.getPmlType() == 1) {
            TextViewUtils.setText(mTvType, "问卷调查");
        } else if (partyLife.getPmlType() == 2) {
            TextViewUtils.setText(mTvType, "思想汇报");
        } else if (partyLife.getPmlType() == 3) {
            TextViewUtils.setText(mTvType, "民主评议");
        } else if (partyLife.getPmlType() == 4) {
            TextViewUtils.setText(mTvType, "会议记录");
        }

        // Audit states 0, 1 and 2 each set a label and a matching background shape; for example,
        // state 1 gets the accept shape. Other values leave both the label and the background
        // unchanged.
        if (partyLife.getPmlIsAudit() == 0) {
            TextViewUtils.setText(mTvState, "待审核");
            mTvState.setBackground(getResources().getDrawable(R.drawable.shape_pending_click));
        } else if (partyLife.getPmlIsAudit() == 1) {
            TextViewUtils.setText(mTvState, "审核通过");
            mTvState.setBackground(getResources().getDrawable(R.drawable.shape_pending_accept));
        } else if (partyLife.getPmlIsAudit() == 2) {
            TextViewUtils.setText(mTvState, "审核不通过");
            mTvState.setBackground(getResources().getDrawable(R.drawable.shape_pending_refuse));
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        if (v == mImgBack) {
            onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the fields up in it. Binding
        // must come before initViews, which writes to those fields.
        setContentView(R.layout.activity_partylife_detail);
        ButterKnife.bind(this);
        initViews();
        initData();
    }


}
