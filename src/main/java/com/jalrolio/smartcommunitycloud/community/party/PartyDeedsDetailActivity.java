/*
 * Shows one MicroModelPartyMembers record passed in the extra "item": title, creation time,
 * content and a three-column grid of photos, where tapping a photo opens LargePicActivity.
 * ButterKnife.bind runs after setContentView and before initViews, because initViews writes
 * straight into the @BindView fields. All the setup, including splitting the photo string, happens
 * once in initViews; initData is empty.
 */
package com.jalrolio.smartcommunitycloud.community.party;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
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
import com.jalrolio.smartcommunitycloud.bean.MicroModelPartyMembers;

import java.util.ArrayList;
import java.util.List;

/**
 * 事迹详情：显示列表传入的extra "item"(MicroModelPartyMembers)
 */
public class PartyDeedsDetailActivity extends BaseActivity implements ClickAction {

    @BindView(R.id.img_back)
    public ImageView mImgBack;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.tv_deeds_title)
    public TextView mTvDeedsTitle;
    @BindView(R.id.tv_deeds_time)
    public TextView mTvDeedsTime;
    @BindView(R.id.tv_deeds_content)
    public TextView mTvDeedsContent;
    @BindView(R.id.rcv_photo)
    public RecyclerView mRcvPhoto;

    /**
     * Set only from the intent in initViews. Every text field and the photo list are read from it.
     */
    public MicroModelPartyMembers deeds;
    /**
     * Filled before photoAdapter is created, so the grid has its rows without any notify call.
     */
    public List<String> photoUrls = new ArrayList<>();
    public BaseRecyclerAdapter<String> photoAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_party_deeds_detail);
        ButterKnife.bind(this);
        initViews();
        initData();
    }

    @Override
    public void initViews() {
        // Callers must start this screen with a non-null MicroModelPartyMembers under "item". The
        // lines below call its getters without a null check.
        deeds = (MicroModelPartyMembers) getIntent().getSerializableExtra("item");

        TextViewUtils.setText(mTvTitle, "事迹详情");
        ViewEvents.viewClick(mImgBack, this);

        TextViewUtils.setText(mTvDeedsTitle, deeds.getMpmTitle());
        TextViewUtils.setText(mTvDeedsTime, deeds.getCreateTime());
        TextViewUtils.setText(mTvDeedsContent, deeds.getMpmContent());

        // 多张图片以"&&"分隔
        if (!TextUtils.isEmpty(deeds.getMpmPhoto())) {
            // For example, "a.jpg&&b.jpg" gives two paths. String.split drops trailing empty
            // pieces, so "a.jpg&&" gives only one. An empty or null value skips this block and the
            // grid stays empty.
            String[] names = deeds.getMpmPhoto().split("&&");
            for (int i = 0; i < names.length; i++) {
                photoUrls.add(names[i]);
            }
        }

        // This adapter gets only a row layout and the list, with no third layout argument as the
        // list screens pass.
        photoAdapter = new BaseRecyclerAdapter<String>(R.layout.item_grid_integer, photoUrls) {
            @Override
            public void bindViewHolder(ViewHolder holder, String item, int position) {
                // Each path is loaded into the img view with a corner radius argument of 10, using
                // the application context.
                holder.displayRoundedCornersImage(R.id.img, item, getApplicationContext(), 10);
            }
        };
        photoAdapter.setAdapterClick(new ViewClickListener<String>() {
            @Override
            public void Click(View view, int position, String item) {
                // The full-size screen receives the tapped path under "picPath".
                Intent intent = new Intent(PartyDeedsDetailActivity.this, LargePicActivity.class);
                intent.putExtra("picPath", item);
                startActivity(intent);
            }
        });
        mRcvPhoto.setAdapter(photoAdapter);
        // Photos are laid out three per row, so, for example, five photos fill two rows.
        mRcvPhoto.setLayoutManager(new GridLayoutManager(this, 3));
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View view) {
        if (view == mImgBack) {
            onBackPressed();
        }
    }
}
