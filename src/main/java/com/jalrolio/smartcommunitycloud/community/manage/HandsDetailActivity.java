/*
 * Shows one discussion handed in by the previous screen under the "item" extra. It fills in the
 * text fields, sets an audit-status badge and builds a vertical list of the discussion's photos.
 * onCreate binds the views with ButterKnife and then runs initViews, which does all the work;
 * initData is empty and this screen sends no request of its own. Tapping a photo opens
 * LargePicActivity with that photo's address, and the back image leaves through onBackPressed.
 */
package com.jalrolio.smartcommunitycloud.community.manage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.adapter.BaseRecyclerAdapter;

import app.util.TextViewUtils;
import app.util.ViewEvents;
import app.view.ClickAction;
import app.view.ViewClickListener;

import com.jalrolio.smartcommunitycloud.R;
import com.jalrolio.smartcommunitycloud.base.BaseActivity;
import com.jalrolio.smartcommunitycloud.base.LargePicActivity;
import com.jalrolio.smartcommunitycloud.bean.OnlineDiscussion;

import java.util.ArrayList;
import java.util.List;

/**
 * 掌上议事厅详情
 */
public class HandsDetailActivity extends BaseActivity implements ClickAction {

    @BindView(R.id.img_back)
    public ImageView mImgBack;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;//标题
    @BindView(R.id.tv_tc_name)
    public TextView mTvTcName;
    @BindView(R.id.tv_hands_title)
    public TextView mTvHandsTitle;
    @BindView(R.id.tv_content)
    public TextView mTvContent;
    @BindView(R.id.tv_state)
    public TextView mTvState;
    @BindView(R.id.tv_name)
    public TextView mTvName;
    @BindView(R.id.tv_time)
    public TextView mTvTime;
    @BindView(R.id.rcv_photo)
    public RecyclerView mRcvPhoto;

    /**
     * Set from the launching intent in initViews and read only there.
     */
    public OnlineDiscussion discussion;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hands_detail_activity_layout);
        ButterKnife.bind(this);
        initViews();
        initData();
    }


    /**
     * Photo addresses parsed from odPhoto in initViews; this same list is handed to photoAdapter
     * as its data.
     */
    public List<String> photos = new ArrayList<>();
    public BaseRecyclerAdapter<String> photoAdapter;


    @Override
    public void initData() {
    }

    @Override
    public void initViews() {
        // The "item" extra is required: if it is absent, getSerializableExtra returns null and the
        // first getter call below throws NullPointerException.
        discussion = (OnlineDiscussion) getIntent().getSerializableExtra("item");
        TextViewUtils.setText(mTvTitle, "掌上议事厅详情");
        // Sends back-image clicks to this activity's onClick.
        ViewEvents.viewClick(mImgBack, this);
        TextViewUtils.setText(mTvTcName, discussion.getTcName());
        TextViewUtils.setText(mTvHandsTitle, discussion.getOdTitle());
        TextViewUtils.setText(mTvContent, discussion.getOdContent());
        TextViewUtils.setText(mTvName, discussion.getAacName());
        TextViewUtils.setText(mTvTime, discussion.getCreateTime());

        // Status 0, 1 and 2 choose the badge text and background. Any other value leaves mTvState
        // as the layout defines it.
        if (discussion.getOdAuditStatus() == 0) {
            TextViewUtils.setText(mTvState, "待审核");
            mTvState.setBackground(getResources().getDrawable(R.drawable.shape_bg_public_yellow));
        } else if (discussion.getOdAuditStatus() == 1) {
            TextViewUtils.setText(mTvState, "审核通过");
            mTvState.setBackground(getResources().getDrawable(R.drawable.shape_blue_circle_bg));
        } else if (discussion.getOdAuditStatus() == 2) {
            TextViewUtils.setText(mTvState, "审核不通过");
            mTvState.setBackground(getResources().getDrawable(R.drawable.shape_bg_public_red));
        }

        // 多张图片地址以"&&"分隔
        if (!TextUtils.isEmpty(discussion.getOdPhoto())) {
            // split drops trailing empty pieces, so "a&&b&&" gives [a, b]. A leading separator
            // keeps one, so "&&b" gives ["", b] and an empty address is added.
            if (discussion.getOdPhoto().contains("&&")) {
                String[] s = discussion.getOdPhoto().split("&&");
                for (int i = 0; i < s.length; i++) {
                    photos.add(s[i]);
                }
            } else {
                photos.add(discussion.getOdPhoto());
            }
        }

        // Each cell loads its address as an image with rounded corners, passing radius argument 10
        // and the application context.
        photoAdapter = new BaseRecyclerAdapter<String>(R.layout.provider_hands_pic_layout, photos) {
            @Override
            public void bindViewHolder(ViewHolder holder, final String str, int pos) {
                holder.displayRoundedCornersImage(R.id.img, str, getApplicationContext(), 10);
            }
        };
        // A tap passes only the tapped address to the large-picture screen, under the key
        // "picPath".
        photoAdapter.setAdapterClick(new ViewClickListener<String>() {
            @Override
            public void Click(View v, int position, String str) {
                Intent mIntent = new Intent(HandsDetailActivity.this, LargePicActivity.class);
                mIntent.putExtra("picPath", str);
                startActivity(mIntent);
            }
        });
        mRcvPhoto.setAdapter(photoAdapter);
        // One photo per row, unlike the three-column thumbnail grids on the list screens.
        mRcvPhoto.setLayoutManager(new LinearLayoutManager(this));

    }

    @Override
    public void onClick(View view) {
        // Only the back image is registered with this listener, so this is the only click handled.
        if (view == mImgBack) {
            onBackPressed();
        }
    }

}
