/*
 * Shows one help request passed in by the caller. The record arrives as the Serializable extra
 * "item", and initViews copies its fields into text views, maps its audit status to a label and
 * background, and splits its photo string into a vertical list. Tapping a photo opens it full size
 * by path. initViews must run after binding because it reads the bound fields, and the intent must
 * carry the extra because its getters are called at once.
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
import com.jalrolio.smartcommunitycloud.bean.TroubleEverybodyHelp;

import java.util.ArrayList;
import java.util.List;

public class TroubleDetailActivity extends BaseActivity implements ClickAction {
    @BindView(R.id.img_back)
    public ImageView mImgBack;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.tv_tcname)
    public TextView mTvTcname;
    @BindView(R.id.tv_serviceTitle)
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
    public BaseRecyclerAdapter<String> photoAdapter;
    public TroubleEverybodyHelp helpItem;

    /**
     * Filled once in initViews, before the adapter is built around this same list.
     */
    public List<String> photoPaths = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.trouble_detail_activity);
        ButterKnife.bind(this);
        initViews();
        initData();
    }

    @Override
    public void initViews() {
        TextViewUtils.setText(mTvTitle, "困难大家帮详情");
        helpItem= (TroubleEverybodyHelp) getIntent().getSerializableExtra("item");
        ViewEvents.viewClick(mImgBack,this);
        TextViewUtils.setText(mTvTcname,helpItem.getTcName());
        TextViewUtils.setText(mTvServiceTitle,helpItem.getTehTitle());
        TextViewUtils.setText(mTvContent,helpItem.getTehDetails());
        TextViewUtils.setText(mTvName,helpItem.getTehName());
        TextViewUtils.setText(mTvPhone,helpItem.getTehPhone());
        TextViewUtils.setText(mTvTime,helpItem.getCreateTime());
        // Status 0, 1 and 2 each set a label and a background; any other value leaves the state
        // view as the layout declares it.
        if(helpItem.getTehAuditStatus()==0){
            TextViewUtils.setText(mTvState,"待审核");
            mTvState.setBackground(getResources().getDrawable(R.drawable.ll_press_state));
        }else if(helpItem.getTehAuditStatus()==1){
            TextViewUtils.setText(mTvState,"审核通过");
            mTvState.setBackground(getResources().getDrawable(R.drawable.my_unused_bg));
        }else if(helpItem.getTehAuditStatus()==2){
            TextViewUtils.setText(mTvState,"审核不通过");
            mTvState.setBackground(getResources().getDrawable(R.drawable.my_used_bg));
        }
        // A null or empty photo string adds nothing, so the list stays empty.
        if(! TextUtils.isEmpty(helpItem.getTehPhoto())){
            if (helpItem.getTehPhoto().contains("&&")){
                // String.split treats the separator as a regex and drops trailing empty pieces:
                // "a.jpg&&b.jpg&&" gives ["a.jpg", "b.jpg"], while "&&a.jpg" gives an empty first
                // path.
                String[] paths = helpItem.getTehPhoto().split("&&");
                for (int i=0;i<paths.length;i++){
                    photoPaths.add(paths[i]);
                }
            }else{
                // Without the separator, the whole string is the single path.
                photoPaths.add(helpItem.getTehPhoto());
            }
        }
        photoAdapter = new BaseRecyclerAdapter<String>(R.layout.trouble_detail_pic_item,photoPaths) {
            @Override
            public void bindViewHolder(ViewHolder holder, String path, int position) {
                holder.displayRoundedCornersImage(R.id.img_content, path, getApplicationContext(), 10);
            }
        };
        // Clicks go through the adapter's listener, which supplies the tapped item's path.
        photoAdapter.setAdapterClick(new ViewClickListener<String>() {
            @Override
            public void Click(View v, int position, String path) {
                Intent intent = new Intent(TroubleDetailActivity.this,LargePicActivity.class);
                intent.putExtra("picPath",path);
                startActivity(intent);
            }
        });
        mRcvPhoto.setAdapter(photoAdapter);
        // Photos stack one per row.
        mRcvPhoto.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void initData() {

    }

    /**
     * Only the back arrow is registered with this handler.
     */
    @Override
    public void onClick(View v) {
        if(v==mImgBack){
            onBackPressed();
        }
    }
}
