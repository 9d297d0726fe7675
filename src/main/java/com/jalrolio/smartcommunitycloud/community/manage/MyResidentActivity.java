/*
 * Lists the current user's ResidentsDemands entries, each showing a name and text, and opens
 * ResidentDetailActivity for the tapped entry. onCreate finds the views and then calls initViews
 * to set up the title, back click and adapter over the shared list. It then calls initData, whose
 * single request for MyApplication.userId refills that list. Because the adapter and the response
 * handler share one list object, refreshing means clearing and adding to it, followed by a notify
 * call.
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
import com.jalrolio.smartcommunitycloud.bean.ResidentsDemands;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的诉求
 */
public class MyResidentActivity extends BaseActivity implements ClickAction {

    public ImageView mImgBack;
    public TextView mTvTitle;
    public RecyclerView mRcvList;

    /**
     * Shared by reference with the adapter. It is only cleared and refilled, never swapped for a
     * new list.
     */
    public List<ResidentsDemands> list = new ArrayList<>();
    public BaseRecyclerAdapter<ResidentsDemands> adapter;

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
        TextViewUtils.setText(mTvTitle, "我的诉求");
        ViewEvents.viewClick(mImgBack, this);
        // The row layout is bound through tv_title and tv_content. The third resource argument is
        // the layout the adapter is given alongside the row layout.
        adapter = new BaseRecyclerAdapter<ResidentsDemands>(R.layout.item_resident_new, list, R.layout.public_text_empty_layout) {
            @Override
            public void bindViewHolder(ViewHolder holder, ResidentsDemands item, int pos) {
                holder.setTextString(R.id.tv_title, item.getPdName());
                holder.setTextString(R.id.tv_content, item.getPdText());
            }
        };
        mRcvList.setAdapter(adapter);
        mRcvList.setLayoutManager(new LinearLayoutManager(this));
        adapter.setAdapterClick(new ViewClickListener<ResidentsDemands>() {
            @Override
            public void Click(View v, int position, ResidentsDemands item) {
                // The tapped ResidentsDemands object is passed whole under "item". putExtra needs
                // it to be Serializable or Parcelable.
                Intent intent = new Intent(MyResidentActivity.this, ResidentDetailActivity.class);
                intent.putExtra("item", item);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
        // Makes one call with the arguments 1 and 200 plus the user id, and no further data is
        // requested. Any entries beyond what this response returns never appear.
        RxUtils.ObservableForSub(MyResidentActivity.this, ApiManager.getManager().getUrlRequest().getMyResidentsList(1, 200, MyApplication.userId),
                new BaseObserver<BaseReturnBean<ResidentsDemands>>() {
                    @Override
                    public void onNext(BaseReturnBean<ResidentsDemands> bean) {
                        // Clearing before the success check means a failed reply or a null list
                        // empties the screen. The notify call runs either way, so the view always
                        // matches the list.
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
        // Back is the only view registered here. Other views must be wired to their own listeners
        // or added as further checks.
        if (view == mImgBack) {
            onBackPressed();
        }
    }
}
