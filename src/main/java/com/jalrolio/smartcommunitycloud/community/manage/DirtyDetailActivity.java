/*
 * Shows one exposure record passed in the intent extra "item": the community name, content, review
 * state, creation time, author and photos. All the work happens in initViews, which reads the
 * extra first and fills every view from it, so the activity needs a DirtyExposure under that key.
 * initData does nothing, and the only click handled is the back button.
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
import app.view.ViewClickListener;
import app.view.ClickAction;

import com.jalrolio.smartcommunitycloud.R;
import com.jalrolio.smartcommunitycloud.base.BaseActivity;
import com.jalrolio.smartcommunitycloud.base.LargePicActivity;
import com.jalrolio.smartcommunitycloud.bean.DirtyExposure;

import java.util.ArrayList;
import java.util.List;

/**
 * 曝光详情
 */
public class DirtyDetailActivity extends BaseActivity implements ClickAction {
    @BindView(R.id.img_back)
    public ImageView mImgBack;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.tv_tc_name)
    public TextView mTvTcName;
    @BindView(R.id.tv_content)
    public TextView mTvContent;
    @BindView(R.id.tv_state)
    public TextView mTvState;
    @BindView(R.id.tv_time)
    public TextView mTvTime;
    @BindView(R.id.tv_name)
    public TextView mTvName;
    @BindView(R.id.rcv_photo)
    public RecyclerView mRcvPhoto;
    public BaseRecyclerAdapter<String> photoAdapter;
    public DirtyExposure exposure;
    public List<String> photoUrls=new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dirty_details);
        ButterKnife.bind(this);
        initViews();
        initData();
    }

    @Override
    public void initViews() {
        // Every line below reads from exposure, so the extra must be present and must be a
        // DirtyExposure.
        exposure= (DirtyExposure) getIntent().getSerializableExtra("item");
        TextViewUtils.setText(mTvTitle,"曝光详情");
        ViewEvents.viewClick(mImgBack,this);
        TextViewUtils.setText(mTvTcName,exposure.getTcName());
        TextViewUtils.setText(mTvContent,exposure.getDeContent());
        // Types 0, 1 and 2 map to pending, approved and rejected labels, each with its own
        // background. Any other value leaves mTvState as the layout set it.
        if(exposure.getDeType()==0){
            TextViewUtils.setText(mTvState,"待审核");
            mTvState.setBackground(getResources().getDrawable(R.mipmap.daikai_bakcgroud));
        }else if(exposure.getDeType()==1){
            TextViewUtils.setText(mTvState,"审核通过");
            mTvState.setBackground(getResources().getDrawable(R.mipmap.tongguocolor));
        }else if(exposure.getDeType()==2){
            TextViewUtils.setText(mTvState,"审核不通过");
            mTvState.setBackground(getResources().getDrawable(R.mipmap.butongguostate));
        }
        TextViewUtils.setText(mTvTime,exposure.getCreateTime());
        // 0 shows the author name and 1 shows "匿名", matching the anonymity flag DirtyAddActivity
        // uploads. Other values leave mTvName unchanged.
        if(exposure.getDeAnonymity()==0){
            TextViewUtils.setText(mTvName,exposure.getAacName());
        }else if(exposure.getDeAnonymity()==1){
            TextViewUtils.setText(mTvName,"匿名");
        }
        if(!TextUtils.isEmpty(exposure.getDePhoto())){
            // dePhoto holds URLs joined by "&&". "a.jpg&&b.jpg" yields two entries, a value
            // without the separator yields one, and split drops trailing empty pieces, so
            // "a.jpg&&" yields one.
            if(exposure.getDePhoto().contains("&&")){
                String []result=exposure.getDePhoto().split("&&");
                for (int i=0;i<result.length;i++){
                    photoUrls.add(result[i]);
                }
            }else {
                photoUrls.add(exposure.getDePhoto());
            }
        }
        photoAdapter=new BaseRecyclerAdapter<String>(R.layout.item_dirty_detail_photo,photoUrls) {
            @Override
            public void bindViewHolder(ViewHolder holder, String item, int position) {
                holder.displayRoundedCornersImage(R.id.img_photo,item,getApplicationContext(),10);
            }
        };
        // A tapped photo opens LargePicActivity with its URL under "picPath", the same key
        // DirtyAddActivity uses for local paths.
        photoAdapter.setAdapterClick(new ViewClickListener<String>() {
            @Override
            public void Click(View v, int position, String item) {
                Intent intent=new Intent(DirtyDetailActivity.this, LargePicActivity.class);
                intent.putExtra("picPath",item);
                startActivity(intent);
            }
        });
        mRcvPhoto.setAdapter(photoAdapter);
        mRcvPhoto.setLayoutManager(new LinearLayoutManager(this));
    }


    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        if(v==mImgBack){
            onBackPressed();
        }
    }
}
