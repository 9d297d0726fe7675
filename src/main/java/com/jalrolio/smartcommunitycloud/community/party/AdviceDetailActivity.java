/*
 * Shows one advice record handed over by the launching screen. initViews reads the serialized
 * AdviceBean from the "item" extra and fills the title, body, party name and time. It also fills a
 * status label chosen by the record's type and a submitter line chosen by its anonymity flag. The
 * photo field becomes a list of paths shown as rounded images in a vertical list, and tapping one
 * opens LargePicActivity with that path. onCreate sets the layout, binds views, then calls
 * initViews and initData in that order, so every bound field exists before it is filled.
 */
package com.jalrolio.smartcommunitycloud.community.party;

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

import app.util.TextViewUtils;
import app.util.ViewEvents;
import app.view.ViewClickListener;
import app.view.ClickAction;

import app.adapter.BaseRecyclerAdapter;

import com.jalrolio.smartcommunitycloud.R;
import com.jalrolio.smartcommunitycloud.base.BaseActivity;
import com.jalrolio.smartcommunitycloud.base.LargePicActivity;
import com.jalrolio.smartcommunitycloud.bean.AdviceBean;

import java.util.ArrayList;
import java.util.List;

public class AdviceDetailActivity extends BaseActivity implements ClickAction {

    @BindView(R.id.img_back)
    public ImageView mImgBack;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.tv_advice_title)
    public TextView mTvAdviceTitle;
    @BindView(R.id.tv_content)
    public TextView mTvContent;
    @BindView(R.id.tv_state)
    public TextView mTvState;
    @BindView(R.id.tv_party)
    public TextView mTvParty;
    @BindView(R.id.tv_name)
    public TextView mTvName;
    @BindView(R.id.tv_time)
    public TextView mTvTime;
    @BindView(R.id.rcv_photo)
    public RecyclerView mRcvPhoto;

    /**
     * Set once at the start of initViews; the launching intent must carry an AdviceBean under
     * "item", because every later line of initViews reads from it.
     */
    public AdviceBean advice;
    /**
     * Backing list for photoAdapter; it is fully filled before the adapter is built, and nothing
     * adds to it afterwards.
     */
    public List<String> photoUrls=new ArrayList<>();

    public BaseRecyclerAdapter<String> photoAdapter;


    @Override
    public void initViews() {
        advice= (AdviceBean) getIntent().getSerializableExtra("item");

        // The screen heading is a fixed string; only the back image is routed to onClick.
        TextViewUtils.setText(mTvTitle, "\u5efa\u8bae\u8be6\u60c5");
        ViewEvents.viewClick(mImgBack, this);

        TextViewUtils.setText(mTvAdviceTitle, advice.getAName());
        TextViewUtils.setText(mTvContent, advice.getAText());
        TextViewUtils.setText(mTvParty, advice.getPbName());
        // AType values 0, 1 and 2 each choose their own label text and background drawable; any
        // other value sets nothing, so tv_state keeps what the layout gives it.
        if (advice.getAType() == 0) {
            TextViewUtils.setText(mTvState, "\u5f85\u5ba1\u6838");
            mTvState.setBackground(getResources().getDrawable(R.drawable.ic_audit_bg));
        }else if(advice.getAType()==1){
            TextViewUtils.setText(mTvState, "\u5ba1\u6838\u901a\u8fc7");
            mTvState.setBackground(getResources().getDrawable(R.drawable.ic_pass));
        }else if(advice.getAType()==2){
            TextViewUtils.setText(mTvState, "\u5ba1\u6838\u4e0d\u901a\u8fc7");
            mTvState.setBackground(getResources().getDrawable(R.drawable.ic_reject));
        }
        TextViewUtils.setText(mTvTime, advice.getCreateTime());
        // AIsAnonymous 2 shows the submitter's AacName and 1 shows a fixed placeholder string; any
        // other value leaves the name view as laid out.
        if(advice.getAIsAnonymous()==2){
            TextViewUtils.setText(mTvName, advice.getAacName());
        }else if(advice.getAIsAnonymous()==1){
            TextViewUtils.setText(mTvName, "\u533f\u540d");
        }

        // Several photo paths are stored in one string, separated by "&&"
        if (!TextUtils.isEmpty(advice.getAPhoto())) {
            // Example: "a.jpg&&b.jpg" gives the two paths "a.jpg" and "b.jpg", while "a.jpg" alone
            // is added whole; split drops trailing empty pieces, so "a.jpg&&" also gives one path.
            if (advice.getAPhoto().contains("&&")) {
                String[] names = advice.getAPhoto().split("&&");
                for (int i = 0; i < names.length; i++) {
                    photoUrls.add(names[i]);
                }
            } else {
                photoUrls.add(advice.getAPhoto());
            }
        }

        // Each path is drawn into R.id.img as a rounded-corner image with radius 10, using the
        // application context rather than the activity.
        photoAdapter = new BaseRecyclerAdapter<String>(R.layout.item_grid_integer, photoUrls) {
            @Override
            public void bindViewHolder(ViewHolder holder, String item, int position) {
                holder.displayRoundedCornersImage(R.id.img, item, getApplicationContext(), 10);
            }
        };
        photoAdapter.setAdapterClick(new ViewClickListener<String>() {
            @Override
            public void Click(View view, int position, String item) {
                Intent intent = new Intent(AdviceDetailActivity.this, LargePicActivity.class);
                intent.putExtra("picPath", item);
                startActivity(intent);
            }
        });
        mRcvPhoto.setAdapter(photoAdapter);
        mRcvPhoto.setLayoutManager(new LinearLayoutManager(this));

    }

    /**
     * Nothing to load here; all shown data arrives in the intent read by initViews.
     */
    @Override
    public void initData() {

    }

    @Override
    public void onClick(View view) {
        if (view == mImgBack) {
            onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advice_detail);

        // Binding must follow setContentView, because it looks ids up in the inflated layout, and
        // precede initViews, which uses the bound fields.
        ButterKnife.bind(this);

        initViews();
        initData();
    }
}
