/*
 * Shows a housekeeping business's details from a WisdomDomestic passed in the launching Intent.
 * onCreate inflates the layout, binds views with ButterKnife and calls initViews. initViews sets
 * the title and back button, shows a rounded avatar and the text fields, highlights one of four
 * type labels, and splits the photo string into the photos list. That list backs a three-column
 * grid RecyclerView adapter whose item clicks open the tapped path in LargePicActivity.
 */
package com.jalrolio.smartcommunitycloud.community.service;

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
import app.util.ImageUtils;
import app.util.ViewEvents;
import app.view.ViewClickListener;
import app.view.ClickAction;

import com.jalrolio.smartcommunitycloud.R;
import com.jalrolio.smartcommunitycloud.base.BaseActivity;
import com.jalrolio.smartcommunitycloud.base.LargePicActivity;
import com.jalrolio.smartcommunitycloud.bean.WisdomDomestic;

import java.util.ArrayList;
import java.util.List;

/**
 * 家政商家明细
 *
 */
public class HouseKeepingDetailActivity extends BaseActivity implements ClickAction {

    @BindView(R.id.img_back)
    public ImageView mImgBack;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.img_avatar)
    public ImageView mImgAvatar;   //商家头像
    @BindView(R.id.tv_business_name)
    public TextView mTvBusinessName;   //商家名称
    @BindView(R.id.tv_community_name)
    public TextView mTvCommunityName;  //小区名称
    @BindView(R.id.tv_address)
    public TextView mTvAddress;    //详细地址
    @BindView(R.id.tv_phone)
    public TextView mTvPhone;  //联系电话
    @BindView(R.id.tv_type1)
    public TextView mTvType1;  //类型1
    @BindView(R.id.tv_type2)
    public TextView mTvType2;  //类型2
    @BindView(R.id.tv_type3)
    public TextView mTvType3;  //类型3
    @BindView(R.id.tv_type4)
    public TextView mTvType4;  //类型4
    @BindView(R.id.tv_remark)
    public TextView mTvRemark; //商家简介
    @BindView(R.id.rcv_photo)
    public RecyclerView mRcvPhoto; //商家照片

    /**
     * Photo paths in the order they appear in the photo string; the adapter renders directly from
     * this list.
     */
    public List<String> photos = new ArrayList<>();
    public BaseRecyclerAdapter<String> adapter;
    public WisdomDomestic domestic;
    @Override
    public void initData() {

    }

    @Override
    public void initViews() {
        TextViewUtils.setText(mTvTitle,"商家详情");
        ViewEvents.viewClick(mImgBack,this);

        // Expects a Serializable WisdomDomestic under the key "item"; all the fields below are
        // read from it.
        domestic = (WisdomDomestic) getIntent().getSerializableExtra("item");
        //设置商家头像
        ImageUtils.displayRoundImage(this, domestic.getWdHeadPortrait(), mImgAvatar);
        //设置商家信息
        TextViewUtils.setText(mTvBusinessName,domestic.getWdName());
        TextViewUtils.setText(mTvCommunityName,domestic.getTcName());
        TextViewUtils.setText(mTvAddress,domestic.getWdAddress());
        TextViewUtils.setText(mTvPhone,domestic.getWdPhone());

        //设置商家类型，高亮对应的类型标签
        switch (domestic.getWdType()){
            case 1:
                mTvType1.setBackground(getResources().getDrawable(R.drawable.dark_blue_bg));
                break;
            case 2:
                mTvType2.setBackground(getResources().getDrawable(R.drawable.dark_blue_bg));
                break;
            case 3:
                mTvType3.setBackground(getResources().getDrawable(R.drawable.dark_blue_bg));
                break;
            case 4:
                mTvType4.setBackground(getResources().getDrawable(R.drawable.dark_blue_bg));
                break;
        }
        TextViewUtils.setText(mTvRemark,domestic.getWdIntroduction());

        //商家照片：解析地址，多张以&&分隔
        if(!TextUtils.isEmpty(domestic.getWdPhoto())) {
            // Multiple paths are joined by "&&": e.g. "a.jpg&&b.jpg" splits into two entries,
            // while a string without the separator is added whole as one entry.
            if(domestic.getWdPhoto().contains("&&")) {
                String[] photoUrls = domestic.getWdPhoto().split("&&");
                for(int i=0;i<photoUrls.length;i++) {
                    photos.add(photoUrls[i]);
                }
            }else {
                photos.add(domestic.getWdPhoto());
            }
        }

        adapter = new BaseRecyclerAdapter<String>(R.layout.item_photo, photos) {
            @Override
            public void bindViewHolder(ViewHolder holder, String photo, int position) {
                // Each cell loads its path into img_photo with rounded corners of radius 20.
                holder.displayRoundedCornersImage(R.id.img_photo,photo,getApplicationContext(),20);
            }
        };
        mRcvPhoto.setAdapter(adapter);
        adapter.setAdapterClick(new ViewClickListener<String>() {
            @Override
            public void Click(View v, int position, String photoPath) {
                //点击图片查看大图
                Intent intent = new Intent(HouseKeepingDetailActivity.this, LargePicActivity.class);
                // The listener receives the item for the tapped position, so photoPath is already
                // the path to show full size.
                intent.putExtra("picPath", photoPath);
                startActivity(intent);
            }
        });
        // Three columns, so seven photos fill rows of 3, 3 and 1.
        mRcvPhoto.setLayoutManager(new GridLayoutManager(this,3));
    }

    @Override
    public void onClick(View v) {
        if(v==mImgBack){
            onBackPressed();
        }

    }

    /***********************************生命周期******************************************/
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_keeping_detail);
        ButterKnife.bind(this);
        initViews();
        initData();
    }
}
