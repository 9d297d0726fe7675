/*
 * Shows the current community's neighbourhood posts in a scrolling list and lets the user open a
 * post or go to the add screen. onCreate binds the views, initViews builds the adapter over
 * neighborList and wires the load-more listener, and initData then asks for the first page.
 * getDataList is the only fetch path. It sends the current pageIndex, and its onNext either
 * replaces the list (page 1) or appends to it, moving pageIndex forward only when rows arrive.
 * Returning from the add screen resets pageIndex to 1 and fetches again, so the list is rebuilt
 * from the top.
 */
package com.jalrolio.smartcommunitycloud.community.manage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.jalrolio.smartcommunitycloud.bean.PublicServiceBean;
import com.jalrolio.smartcommunitycloud.community.party.PublicServiceDetailActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged list of neighbourhood posts for MyApplication.communityId, loaded 20 at a time as the user
 * scrolls. Pull-to-refresh is off, so page 1 is only fetched when the screen opens or the add
 * screen returns.
 */
public class NeighborListActivity extends BaseActivity implements ClickAction {


    @BindView(R.id.img_back)
    public ImageView mImgBack;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.img_add)
    public ImageView mImgAdd;
    @BindView(R.id.rcv_neighbor)
    public XRecyclerView mRcvNeighbor;


    /**
     * Next page to request. It starts at 1 and goes up by one after each successful non-empty
     * response, so after two good loads it is 3. Only onActivityResult sets it back to 1.
     */
    public int pageIndex = 1;
    public int pageSize = 20;
    /**
     * Backing list shared with the adapter. It is changed in place and never reassigned, because
     * the adapter was built over this same instance.
     */
    public List<PublicServiceBean> neighborList = new ArrayList<>();
    public BaseRecyclerAdapter<PublicServiceBean> adapter;

    /**
     * Requests page pageIndex of size pageSize for MyApplication.communityId, for example page 2
     * with size 20 after the first load. The value of pageIndex when the response arrives decides
     * whether the rows replace or extend the list.
     */
    private void getDataList() {
        RxUtils.ObservableForSub(NeighborListActivity.this, ApiManager.getManager().getUrlRequest().neighborList(
                pageIndex, pageSize, MyApplication.communityId), new BaseObserver<BaseReturnBean<PublicServiceBean>>() {
            @Override
            public void onError(Throwable throwable) {
                // Ends the footer's loading state after a failed request. pageIndex is untouched,
                // so the next load-more retries the same page.
                super.onError(throwable);
                try {
                    mRcvNeighbor.loadMoreComplete();
                } catch (Exception e) {
                    LogUtils.e(tag, e.toString());
                }
            }

            @Override
            public void onNext(BaseReturnBean<PublicServiceBean> baseReturnBean) {
                try {
                    // Page 1 is a fresh load, so the list is cleared first; a reload after adding
                    // a post shows the new first page instead of duplicating rows.
                    if (pageIndex == 1) {
                        neighborList.clear();
                        if (baseReturnBean.isSuccess() && baseReturnBean.getList() != null && baseReturnBean.getList().size() > 0) {
                            neighborList.addAll(baseReturnBean.getList());
                            // If page 1 is unsuccessful or empty, pageIndex stays 1 and the list
                            // is left empty, and a later load-more asks for page 1 again.
                            pageIndex++;
                        }
                        // Clears any earlier no-more state so loading can continue after a reset.
                        mRcvNeighbor.setNoMore(false);
                        adapter.notifyDataSetChanged();
                    } else {
                        mRcvNeighbor.loadMoreComplete();
                        // An unsuccessful, null or empty later page marks the end: the footer
                        // switches to its no-more text and pageIndex is left as it is.
                        if (!baseReturnBean.isSuccess() || baseReturnBean.getList() == null || baseReturnBean.getList().size() <= 0) {
                            mRcvNeighbor.setNoMore(true);
                        } else {
                            for (int i = 0; i < baseReturnBean.getList().size(); i++) {
                                // Skips rows that List.contains already finds (by equals), so
                                // overlapping pages do not show a post twice.
                                if (!neighborList.contains(baseReturnBean.getList().get(i))) {
                                    neighborList.add(baseReturnBean.getList().get(i));
                                }
                            }
                            mRcvNeighbor.setNoMore(false);
                            pageIndex++;
                            adapter.notifyDataSetChanged();
                        }
                    }
                } catch (Exception e) {
                    LogUtils.e(tag, e.toString());
                }
            }
        });
    }

    @Override
    public void initData() {
        getDataList();
    }

    @Override
    public void initViews() {
        TextViewUtils.setText(mTvTitle, "小区邻里圈");
        ViewEvents.viewClick(mImgBack, this);
        ViewEvents.viewClick(mImgAdd, this);
        mImgAdd.setImageResource(R.drawable.add);
        mImgAdd.setVisibility(View.VISIBLE);
        adapter = new BaseRecyclerAdapter<PublicServiceBean>(R.layout.public_service_item, neighborList, R.layout.view_empty_withprogress) {
            @Override
            public void bindViewHolder(ViewHolder viewHolder, PublicServiceBean publicServiceBean, int i) {
                viewHolder.setTextString(R.id.tv_publicservice_title, publicServiceBean.getNcTitle());
                viewHolder.setTextString(R.id.tv_publicservice_time, publicServiceBean.getNcContent());
            }
        };
        mRcvNeighbor.setAdapter(adapter);
        mRcvNeighbor.setLayoutManager(new LinearLayoutManager(this));
        mRcvNeighbor.setPullRefreshEnabled(false);
        mRcvNeighbor.setFootViewText("加载中", "没有更多了");
        mRcvNeighbor.setLoadingListener(new XRecyclerView.LoadingListener() {
            // Left empty; with pulling disabled just above, load-more is the only scroll-driven
            // fetch.
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                getDataList();
            }
        });
        // Tapping a row opens PublicServiceDetailActivity with the tapped bean as "item" and flag
        // 1.
        adapter.setAdapterClick(new ViewClickListener<PublicServiceBean>() {
            @Override
            public void Click(View v, int position, PublicServiceBean obj) {
                Intent intent = new Intent(NeighborListActivity.this, PublicServiceDetailActivity.class);
                intent.putExtra("item", obj);
                intent.putExtra("flag", 1);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view == mImgBack) {
            onBackPressed();
        } else if (view == mImgAdd) {
            //添加新的信息
            Intent addIntent = new Intent(NeighborListActivity.this, NeighborAddActivity.class);
            // Request code 18 is what onActivityResult checks for.
            startActivityForResult(addIntent, 18);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code, cancel included, triggers a reload from page 1.
        if (requestCode == 18) {
            pageIndex = 1;
            getDataList();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_neighbor_list);
        // Binding must come before initViews, which uses the bound fields. initViews must run
        // before initData, because onNext calls the adapter it creates.
        ButterKnife.bind(this);
        initViews();
        initData();
    }
}
