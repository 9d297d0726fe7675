/*
 * Lists the MicroModelPartyMembers records fetched for the current user and opens
 * PartyDeedsDetailActivity for the tapped one. onCreate finds the views, then initViews sets up
 * the title, back click and itemAdapter over itemList. initData then makes a single request whose
 * response replaces itemList's contents and notifies the adapter. The refresh inside onNext is
 * wrapped in a try block, so an exception is logged instead of propagating.
 */
package com.jalrolio.smartcommunitycloud.community.party;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.adapter.BaseRecyclerAdapter;
import app.util.ApiManager;
import app.util.BaseObserver;
import app.util.LogUtils;
import app.util.RxUtils;
import app.util.TextViewUtils;
import app.util.ViewEvents;
import app.view.ClickAction;
import app.view.ViewClickListener;

import com.jalrolio.smartcommunitycloud.MyApplication;
import com.jalrolio.smartcommunitycloud.R;
import com.jalrolio.smartcommunitycloud.base.BaseActivity;
import com.jalrolio.smartcommunitycloud.bean.BaseReturnBean;
import com.jalrolio.smartcommunitycloud.bean.MicroModelPartyMembers;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的上传：当前用户上传的党员事迹
 */
public class MyUploadDeedsActivity extends BaseActivity implements ClickAction {

    public ImageView mImgBack;
    public TextView mTvTitle;
    public RecyclerView mRcvParty;

    /**
     * The adapter holds this exact list. Contents are cleared and refilled in place so the adapter
     * sees each refresh.
     */
    public List<MicroModelPartyMembers> itemList = new ArrayList<>();
    public BaseRecyclerAdapter<MicroModelPartyMembers> itemAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_party_deeds);
        mImgBack = findViewById(R.id.img_back);
        mTvTitle = findViewById(R.id.tv_title);
        mRcvParty = findViewById(R.id.rcv_party);
        initViews();
        initData();
    }

    @Override
    public void initViews() {
        TextViewUtils.setText(mTvTitle, "我的上传");
        ViewEvents.viewClick(mImgBack, this);

        // Reuses the item_visitor row layout, with tv_content showing the title and
        // tv_content_desc the content. recycler_empty_view is the adapter's third layout argument.
        itemAdapter = new BaseRecyclerAdapter<MicroModelPartyMembers>(R.layout.item_visitor, itemList, R.layout.recycler_empty_view) {
            @Override
            public void bindViewHolder(ViewHolder holder, MicroModelPartyMembers item, int position) {
                holder.setTextString(R.id.tv_content, item.getMpmTitle());
                holder.setTextString(R.id.tv_content_desc, item.getMpmContent());
            }
        };
        mRcvParty.setAdapter(itemAdapter);
        mRcvParty.setLayoutManager(new LinearLayoutManager(this));
        itemAdapter.setAdapterClick(new ViewClickListener<MicroModelPartyMembers>() {
            @Override
            public void Click(View view, int position, MicroModelPartyMembers bean) {
                // The tapped record goes to the detail screen under "item", which reads it back
                // with getSerializableExtra under that key.
                Intent intent = new Intent(MyUploadDeedsActivity.this, PartyDeedsDetailActivity.class);
                intent.putExtra("item", bean);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
        // A single request with the arguments 1 and 200 and MyApplication.userId. The screen shows
        // only what this one reply contains.
        RxUtils.ObservableForSub(this,
                ApiManager.getManager().getUrlRequest().getMyDeedsList(1, 200, MyApplication.userId),
                new BaseObserver<BaseReturnBean<MicroModelPartyMembers>>() {
                    @Override
                    public void onNext(BaseReturnBean<MicroModelPartyMembers> bean) {
                        // An exception during the refresh is logged with the inherited tag and
                        // swallowed. A throw after the clear leaves the list empty without the
                        // adapter being notified.
                        try {
                            itemList.clear();
                            // Clearing happens first, so an unsuccessful reply or null list
                            // empties the screen instead of keeping old rows.
                            if (bean.isSuccess() && bean.getList() != null) {
                                itemList.addAll(bean.getList());
                            }
                            itemAdapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            LogUtils.e(tag, e.toString());
                        }
                    }
                });
    }

    @Override
    public void onClick(View view) {
        // Only mImgBack reaches this method, since it is the single view registered here.
        if (view == mImgBack) {
            onBackPressed();
        }
    }
}
