/*
 * Shows the current user's TroubleEverybodyHelp requests as title and details rows and opens
 * TroubleDetailActivity for the tapped one. onCreate binds the three views and then runs
 * initViews, which creates the adapter over the shared list. It then runs initData, which issues a
 * single request for MyApplication.userId. The response handler empties that same list, refills it
 * on success and notifies the adapter. The list reference stays fixed for the activity's lifetime
 * in this code, which is what keeps the adapter in step with it.
 */
package com.jalrolio.smartcommunitycloud.community.manage;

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
import app.util.RxUtils;
import app.util.TextViewUtils;
import app.util.ViewEvents;
import app.view.ClickAction;
import app.view.ViewClickListener;

import com.jalrolio.smartcommunitycloud.MyApplication;
import com.jalrolio.smartcommunitycloud.R;
import com.jalrolio.smartcommunitycloud.base.BaseActivity;
import com.jalrolio.smartcommunitycloud.bean.BaseReturnBean;
import com.jalrolio.smartcommunitycloud.bean.TroubleEverybodyHelp;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的求助
 */
public class MyTroubleActivity extends BaseActivity implements ClickAction {

    public ImageView mImgBack;
    public TextView mTvTitle;
    public RecyclerView mRcvList;

    /**
     * Backing data for the adapter, held by reference. Replacing this object instead of changing
     * its contents would leave the adapter showing the old list.
     */
    public List<TroubleEverybodyHelp> list = new ArrayList<>();
    public BaseRecyclerAdapter<TroubleEverybodyHelp> adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_list);
        mImgBack = findViewById(R.id.img_back);
        mTvTitle = findViewById(R.id.tv_title);
        mRcvList = findViewById(R.id.rcv_my_list);
        initViews();
        initData();
    }

    @Override
    public void initViews() {
        TextViewUtils.setText(mTvTitle, "我的求助");
        ViewEvents.viewClick(mImgBack, this);
        // Rows use cm_activity_trouble_item. The title goes to tv_trouble_title and the details
        // text to mTv_content.
        adapter = new BaseRecyclerAdapter<TroubleEverybodyHelp>(R.layout.cm_activity_trouble_item, list, R.layout.public_text_empty_layout) {
            @Override
            public void bindViewHolder(ViewHolder holder, TroubleEverybodyHelp item, int pos) {
                holder.setTextString(R.id.tv_trouble_title, item.getTehTitle());
                holder.setTextString(R.id.mTv_content, item.getTehDetails());
            }
        };
        mRcvList.setAdapter(adapter);
        mRcvList.setLayoutManager(new LinearLayoutManager(this));
        adapter.setAdapterClick(new ViewClickListener<TroubleEverybodyHelp>() {
            @Override
            public void Click(View v, int position, TroubleEverybodyHelp item) {
                // The tapped item is handed on whole under "item". It must therefore be
                // Serializable or Parcelable for putExtra to accept it.
                Intent intent = new Intent(MyTroubleActivity.this, TroubleDetailActivity.class);
                intent.putExtra("item", item);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
        // One request with the fixed arguments 1 and 200 and the user id. Nothing here asks for
        // more, so the list shows at most what this reply carries.
        RxUtils.ObservableForSub(MyTroubleActivity.this, ApiManager.getManager().getUrlRequest().getMyTroubleHelpList(1, 200, MyApplication.userId),
                new BaseObserver<BaseReturnBean<TroubleEverybodyHelp>>() {
                    @Override
                    public void onNext(BaseReturnBean<TroubleEverybodyHelp> bean) {
                        // The clear happens before the success check, so an unsuccessful reply or
                        // a null list results in an empty screen rather than leftover rows.
                        // notifyDataSetChanged runs in every case.
                        list.clear();
                        if (bean.isSuccess() && bean.getList() != null) {
                            list.addAll(bean.getList());
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    public void onClick(View view) {
        // Only mImgBack is registered with this listener, so this is the single click that arrives
        // here.
        if (view == mImgBack) {
            onBackPressed();
        }
    }
}
