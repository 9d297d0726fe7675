/*
 * Shows the party, service and governance sections as a grid and opens the matching screen when a
 * tile is tapped. initViews() builds the tiles, each with a flag from 1 to 3, and the click
 * listener turns that flag into a target activity. The back image goes through this class's
 * onClick. initData() does nothing, so the grid is fixed and never loaded from the server.
 */
package com.jalrolio.smartcommunitycloud.community;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.adapter.BaseRecyclerAdapter;
import app.util.TextViewUtils;
import app.util.ViewEvents;
import app.view.ClickAction;
import app.view.ViewClickListener;

import com.jalrolio.smartcommunitycloud.R;
import com.jalrolio.smartcommunitycloud.base.BaseActivity;
import com.jalrolio.smartcommunitycloud.bean.MainItem;
import com.jalrolio.smartcommunitycloud.community.manage.SmartManagectivity;
import com.jalrolio.smartcommunitycloud.community.party.SmartPartyActivity;
import com.jalrolio.smartcommunitycloud.community.service.SmartServiceActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 更多功能：当前小区的智慧党建、智慧服务、智慧治理入口
 */
public class MoreFunctionActivity extends BaseActivity implements ClickAction {

    public ImageView mImgBack;
    public TextView mTvTitle;
    public RecyclerView mRcvFunction;

    public BaseRecyclerAdapter<MainItem> functionAdapter;
    /**
     * Filled once in initViews(); the adapter renders this same list.
     */
    public List<MainItem> functionItems = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_function);
        initViews();
        initData();
    }

    @Override
    public void initViews() {
        // Views are looked up by id right after setContentView(), and the casts assume the
        // layout's view types.
        mImgBack = (ImageView) findViewById(R.id.img_back);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mRcvFunction = (RecyclerView) findViewById(R.id.rcv_function);
        TextViewUtils.setText(mTvTitle, "更多功能");
        ViewEvents.viewClick(mImgBack, this);

        // The third MainItem argument is the flag the click handler switches on, so it must match
        // a case there.
        functionItems.add(new MainItem("智慧党建", R.mipmap.service_hdzz, 1));
        functionItems.add(new MainItem("智慧服务", R.mipmap.service_zhfw, 2));
        functionItems.add(new MainItem("智慧治理", R.mipmap.service_zhzl, 3));
        // Each tile shows the item's icon resource and name from item_home_grid.
        functionAdapter = new BaseRecyclerAdapter<MainItem>(R.layout.item_home_grid, functionItems) {
            @Override
            public void bindViewHolder(ViewHolder holder, MainItem obj, int pos) {
                holder.setImageResource(R.id.mImgIcon, obj.getResId(), MoreFunctionActivity.this);
                holder.setTextString(R.id.mTvName, obj.getName());
            }
        };
        mRcvFunction.setAdapter(functionAdapter);
        // Four columns, so the three tiles fit in one row and leave the last cell empty.
        mRcvFunction.setLayoutManager(new GridLayoutManager(this, 4));
        functionAdapter.setAdapterClick(new ViewClickListener<MainItem>() {
            @Override
            public void Click(View view, int position, MainItem item) {
                Intent intent;
                // E.g. tapping 智慧服务 gives flag 2 and opens SmartServiceActivity.
                switch (item.getFlag()) {
                    case 1://智慧党建
                        intent = new Intent(MoreFunctionActivity.this, SmartPartyActivity.class);
                        break;
                    case 2://智慧服务
                        intent = new Intent(MoreFunctionActivity.this, SmartServiceActivity.class);
                        break;
                    case 3://智慧治理
                        intent = new Intent(MoreFunctionActivity.this, SmartManagectivity.class);
                        break;
                    default:
                        // An unknown flag opens nothing.
                        return;
                }
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        // Only the back image is registered with this listener.
        if (v == mImgBack) {
            onBackPressed();
        }
    }
}
