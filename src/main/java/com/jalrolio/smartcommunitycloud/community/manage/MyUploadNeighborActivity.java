/*
 * Shows the current user's own neighborhood-circle posts as a list that grows page by page as the
 * user scrolls to the bottom, and opens a post's detail screen when it is tapped. onCreate binds
 * the views, then initViews builds the adapter over dataList and wires the load-more listener, and
 * then initData fetches the first page. getDataList handles both the first page and every later
 * page. pageNum, which it shares with nextPageNum, decides whether a response replaces dataList or
 * extends it. Pull-to-refresh is switched off, so paging only moves forward.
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
 * @function 我的邻里圈界面
 */

public class MyUploadNeighborActivity extends BaseActivity implements ClickAction {

    @BindView(R.id.img_back)
    public ImageView mImgBack;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.rcv_neighbor)
    public XRecyclerView mRcvNeighbor;

    public BaseRecyclerAdapter<PublicServiceBean> adapter;

    /**
     * Next page to request, starting at 1. It only advances after a response that carries at least
     * one item, and the value 1 is what makes getDataList replace the list rather than append to
     * it.
     */
    public int pageNum = 1;
    /**
     * Sent with every request but never compared with the response size, so the end of the data
     * shows only as an empty or failed page.
     */
    public int pageSize = 20;

    /**
     * Backing list shared with the adapter. getDataList changes it in place and never reassigns
     * it, so the adapter keeps pointing at the same list.
     */
    public List<PublicServiceBean> dataList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_upload_neighbor);
        ButterKnife.bind(this);
        // initViews must run before initData, because the response handler uses mRcvNeighbor and
        // the adapter that initViews sets up.
        initViews();
        initData();
    }

    @Override
    public void initData() {
        getDataList();
    }

    @Override
    public void initViews() {
        TextViewUtils.setText(mTvTitle, "我的小区邻里圈");
        ViewEvents.viewClick(mImgBack, this);
        adapter = new BaseRecyclerAdapter<PublicServiceBean>(R.layout.item_rcv_public_service, dataList, R.layout.item_no_data) {

            @Override
            public void bindViewHolder(ViewHolder holder, PublicServiceBean entity, int position) {
                holder.setTextString(R.id.item_title, entity.getNcTitle());
                holder.setTextString(R.id.item_content, entity.getNcContent());
            }
        };
        mRcvNeighbor.setAdapter(adapter);
        mRcvNeighbor.setLayoutManager(new LinearLayoutManager(this));
        // With pull-to-refresh off, only the load-more footer triggers fetches after the first
        // page.
        mRcvNeighbor.setPullRefreshEnabled(false);
        mRcvNeighbor.setFootViewText("加载中", "没有更多了");
        mRcvNeighbor.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                loadMoreData();
            }
        });

        adapter.setAdapterClick(new ViewClickListener<PublicServiceBean>() {
            @Override
            public void Click(View v, int position, PublicServiceBean entity) {
                Intent intent = new Intent(MyUploadNeighborActivity.this, PublicServiceDetailActivity.class);
                // The whole bean goes into the "item" extra, which the Intent API accepts only for
                // Serializable or Parcelable values.
                intent.putExtra("item", entity);
                intent.putExtra("flag", 1);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v == mImgBack) {
            onBackPressed();
        }
    }

    /**
     * pageNum has already advanced after the last non-empty page, so this fetches the next one.
     * For example, after a first page of 20 items pageNum is 2, and load-more requests page 2.
     */
    private void loadMoreData() {
        getDataList();
    }

    private void getDataList() {
        RxUtils.ObservableForSub(this, ApiManager.getManager().getUrlRequest().getMyNeighborList(pageNum, pageSize, MyApplication.userId), new BaseObserver<BaseReturnBean<PublicServiceBean>>() {
            @Override
            public void onNext(BaseReturnBean<PublicServiceBean> result) {
                try {
                    // The list is cleared before the result is checked, so a failed or empty first
                    // page leaves the screen empty rather than stale. In that case pageNum stays
                    // 1, and the next load-more asks for page 1 again.
                    if (pageNum == 1) {
                        getItems().clear();
                        if (result.isSuccess() && result.getList() != null && result.getList().size() > 0) {
                            getItems().addAll(result.getList());
                            nextPageNum();
                        }
                        // Resets the footer so that further pages can load after a fresh first
                        // page.
                        mRcvNeighbor.setNoMore(false);
                        getAdapter().notifyDataSetChanged();
                    } else {
                        // The footer's loading state is ended for every later-page response,
                        // whether or not it has data.
                        mRcvNeighbor.loadMoreComplete();
                        if (result.isSuccess() && result.getList() != null && result.getList().size() > 0) {
                            for (int i = 0; i < result.getList().size(); i++) {
                                // contains relies on PublicServiceBean.equals, so an item equal to
                                // one already shown is skipped when pages overlap.
                                if (!getItems().contains(result.getList().get(i))) {
                                    getItems().add(result.getList().get(i));
                                }
                            }
                            mRcvNeighbor.setNoMore(false);
                            nextPageNum();
                            adapter.notifyDataSetChanged();
                        } else {
                            // An empty or unsuccessful later page is treated as the end of the
                            // list, and pageNum stays where it was.
                            mRcvNeighbor.setNoMore(true);
                        }
                    }
                } catch (Exception e) {
                    // Any exception while applying the response is only logged, so the list stays
                    // as it was at the point of failure.
                    LogUtils.e(tag, e.toString());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                try {
                    // pageNum is untouched on error, so the next load-more retries the page that
                    // failed.
                    mRcvNeighbor.loadMoreComplete();
                } catch (Exception err) {
                    LogUtils.e(tag, err.toString());
                }
            }
        });
    }

    private List getItems() {
        return dataList;
    }

    /**
     * Post-increment returns the old page number and leaves pageNum one higher; callers ignore the
     * returned value.
     */
    private int nextPageNum() {
        return pageNum++;
    }

    private BaseRecyclerAdapter getAdapter() {
        return adapter;
    }

}
