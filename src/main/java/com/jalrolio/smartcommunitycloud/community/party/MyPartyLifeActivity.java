/*
 * Lists the PartyMembersLife entries fetched for the current community and user, showing a name
 * and text per row, and opens PartyLifeDetailActivity for the tapped entry. onCreate finds the
 * views, then initViews builds itemAdapter over itemList and initData requests the data. The
 * response replaces itemList's contents and notifies the adapter. Unlike the plain list screens,
 * the refresh is wrapped so an exception is logged rather than thrown out of onNext.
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
import com.jalrolio.smartcommunitycloud.bean.PartyMembersLife;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的党员生活：当前用户发布的党员生活
 */
public class MyPartyLifeActivity extends BaseActivity implements ClickAction {

    public ImageView mImgBack;
    public TextView mTvTitle;
    public RecyclerView mRcvPartyLife;

    /**
     * Shared by reference with itemAdapter. It is only cleared and refilled, never reassigned, so
     * the adapter always sees the current rows.
     */
    public List<PartyMembersLife> itemList = new ArrayList<>();
    public BaseRecyclerAdapter<PartyMembersLife> itemAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_partylife_list);
        mImgBack = findViewById(R.id.img_back);
        mTvTitle = findViewById(R.id.tv_title);
        mRcvPartyLife = findViewById(R.id.rcv_party_life);
        initViews();
        initData();
    }

    @Override
    public void initViews() {
        TextViewUtils.setText(mTvTitle, "我的党员生活");
        ViewEvents.viewClick(mImgBack, this);

        // The third layout argument is item_partymembers_life, passed alongside the title-item row
        // layout. Each row binds item_title to the name and item_content to the text.
        itemAdapter = new BaseRecyclerAdapter<PartyMembersLife>(R.layout.item_partymembers_life_title_item, itemList, R.layout.item_partymembers_life) {
            @Override
            public void bindViewHolder(ViewHolder holder, PartyMembersLife item, int position) {
                holder.setTextString(R.id.item_title, item.getPmlName());
                holder.setTextString(R.id.item_content, item.getPmlText());
            }
        };
        mRcvPartyLife.setAdapter(itemAdapter);
        mRcvPartyLife.setLayoutManager(new LinearLayoutManager(this));
        itemAdapter.setAdapterClick(new ViewClickListener<PartyMembersLife>() {
            @Override
            public void Click(View view, int position, PartyMembersLife bean) {
                // The whole PartyMembersLife is passed under "item" and must be Serializable or
                // Parcelable for putExtra.
                Intent intent = new Intent(MyPartyLifeActivity.this, PartyLifeDetailActivity.class);
                intent.putExtra("item", bean);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
        // Besides the fixed arguments 1 and 200, this request carries both
        // MyApplication.communityId and MyApplication.userId. The result therefore depends on both
        // being set before this screen opens.
        RxUtils.ObservableForSub(this,
                ApiManager.getManager().getUrlRequest().getMyPartyLifeList(1, 200, MyApplication.communityId, MyApplication.userId),
                new BaseObserver<BaseReturnBean<PartyMembersLife>>() {
                    @Override
                    public void onNext(BaseReturnBean<PartyMembersLife> bean) {
                        // Any exception during the refresh is logged with the inherited tag and
                        // goes no further. If it happens after the clear, the list stays empty and
                        // the notify step is skipped.
                        try {
                            itemList.clear();
                            // A failed reply or null list still leaves the list cleared, so
                            // nothing stale remains on screen.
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
        // Back is the only view registered with this listener.
        if (view == mImgBack) {
            onBackPressed();
        }
    }
}
