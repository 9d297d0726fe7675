/*
 * Shows the details of one culture, medical or education resource handed over by the launching
 * screen, with its photos in a vertical list. Everything comes from the launching Intent in
 * initViews. The "item" extra supplies the text fields and up to three photo paths, and the "type"
 * extra picks the title. initData is empty, so no network request is made. Tapping a photo opens a
 * full-size viewer.
 */
package com.jalrolio.smartcommunitycloud.community.service;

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
import com.jalrolio.smartcommunitycloud.bean.CultureResoureceBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Function:
 * 文化, 医疗，教育 详情 页面
 */

public class ServiceDetailActivity extends BaseActivity implements ClickAction {
    @BindView(R.id.img_back)
    public ImageView mImgBack;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.tv_res_title)
    public TextView mTvResTitle;
    @BindView(R.id.tv_content)
    public TextView mTvContent;
    @BindView(R.id.tv_type)
    public TextView mTvType;
    @BindView(R.id.tv_address)
    public TextView mTvAddress;
    @BindView(R.id.tv_phone)
    public TextView mTvPhone;
    @BindView(R.id.tv_time)
    public TextView mTvTime;
    @BindView(R.id.rcv_photo)
    public RecyclerView mRcvPhoto;

    /**
     * Precondition: the launching Intent carries this object under "item", because initViews reads
     * its fields directly to fill the views.
     */
    public CultureResoureceBean cultureResource;
    public List<String> photoPaths = new ArrayList<>();
    public BaseRecyclerAdapter<String> photoAdapter;
    /**
     * A value of 1, 2 or 3 chooses the title, and 1 is used when the extra is absent. Any other
     * value leaves the title as the layout sets it.
     */
    public int resourceType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_detail);
        ButterKnife.bind(this);
        initViews();
        initData();
    }

    @Override
    public void initViews() {
        cultureResource = (CultureResoureceBean) getIntent().getSerializableExtra("item");
        resourceType = getIntent().getIntExtra("type",1);
        if (resourceType==1){
            TextViewUtils.setText(mTvTitle, "文化资源详情");
        }else if (resourceType==2){
            TextViewUtils.setText(mTvTitle,"社区医疗详情");
        }else if (resourceType==3){
            TextViewUtils.setText(mTvTitle,"社区教育详情");
        }

        ViewEvents.viewClick(mImgBack, this);
        TextViewUtils.setText(mTvResTitle,cultureResource.getTcl_name());
        TextViewUtils.setText(mTvContent,cultureResource.getTcl_synopsis());
        TextViewUtils.setText(mTvType,cultureResource.getTcl_type());
        TextViewUtils.setText(mTvTime,cultureResource.getTcl_time());
        TextViewUtils.setText(mTvAddress,cultureResource.getTcl_site());
        TextViewUtils.setText(mTvPhone,cultureResource.getTcl_toncact());
        // Only non-empty paths are added, in the order one, two, three, so the list holds 0 to 3
        // entries. For example, if only photos one and three are present, the list shows two rows.
        if (!TextUtils.isEmpty(cultureResource.getTcl_photoOne())){
            photoPaths.add(cultureResource.getTcl_photoOne());
        }
        if (!TextUtils.isEmpty(cultureResource.getTcl_photoTwo())){
            photoPaths.add(cultureResource.getTcl_photoTwo());
        }
        if (!TextUtils.isEmpty(cultureResource.getTcl_photoThree())){
            photoPaths.add(cultureResource.getTcl_photoThree());
        }
        photoAdapter = new BaseRecyclerAdapter<String>(R.layout.photo_item_view,photoPaths){

            @Override
            public void bindViewHolder(BaseRecyclerAdapter.ViewHolder holder, String path, int position) {
                // Each photo is drawn with rounded corners of radius 10.
                holder.displayRoundedCornersImage(R.id.img_detail_photo,path,getApplicationContext(),10);
            }
        };
        photoAdapter.setAdapterClick(new ViewClickListener<String>() {
            @Override
            public void Click(View v, int position, String photoPath) {
                // Opens the large-picture screen with the tapped path under the "picPath" key.
                Intent intent = new Intent(ServiceDetailActivity.this, LargePicActivity.class);
                intent.putExtra("picPath", photoPath);
                startActivity(intent);
            }
        });
        mRcvPhoto.setAdapter(photoAdapter);
        mRcvPhoto.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Empty, because all data arrives with the Intent and has already been shown by initViews.
     */
    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        if (v == mImgBack) {
            onBackPressed();
        }
    }
}
