/*
 * Shows the community's online business listings in a two-column grid, fetched page by page from
 * the server for MyApplication.communityId. onCreate binds the views. initViews then builds the
 * adapter over businessList, and initData requests the first page. Each later page is requested
 * when the XRecyclerView reports load-more. The page counter, the shared list and the adapter are
 * the state that the response handler and the static helpers read and change. The list is filled
 * in place before notifyDataSetChanged is called on the adapter that wraps it.
 */
package com.jalrolio.smartcommunitycloud.community.service;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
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
import com.jalrolio.smartcommunitycloud.bean.OnlineBusiness;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Function: 线上创业 页面
 */

public class OnlineWorkActivity extends BaseActivity implements ClickAction {
    @BindView(R.id.img_back)
    public ImageView mImgBack;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.rcv_goods)
    public XRecyclerView mRcvGoods;


    /**
     * The adapter holds this list by reference, and responses change it in place rather than
     * replacing it, so the grid shows new items after notifyDataSetChanged.
     */
    public List<OnlineBusiness> businessList = new ArrayList<>();
    public BaseRecyclerAdapter<OnlineBusiness> goodsAdapter;
    /**
     * Next page to request, starting at 1. It advances only when a response brings items, so a
     * value of 1 also means no page has loaded yet.
     */
    public int page = 1;
    public int pageSize = 20;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_work);
        ButterKnife.bind(this);
        initViews();
        initData();
    }

    @Override
    public void initViews() {
        TextViewUtils.setText(mTvTitle, "线上创业");
        ViewEvents.viewClick(mImgBack, this);
        // Uses an item layout plus a progress layout. Each cell shows the name, contact, phone and
        // first picture of one business.
        goodsAdapter = new BaseRecyclerAdapter<OnlineBusiness>(R.layout.master_item_view, businessList, R.layout.progress_view) {
            @Override
            public void bindViewHolder(BaseRecyclerAdapter.ViewHolder holder, OnlineBusiness goods, int position) {
                holder.setTextString(R.id.tv_goods_name, goods.getObName());
                holder.setTextString(R.id.tv_name, goods.getObContact());
                holder.setTextString(R.id.tv_phone, goods.getObContactPhone());
                holder.setImageResource(R.id.img_goods, goods.getObPictureOne(), getApplicationContext());
            }

        };
        mRcvGoods.setAdapter(goodsAdapter);
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        mRcvGoods.setLayoutManager(manager);
        // Pull-to-refresh is turned off, so after the first request further pages come only from
        // load-more at the bottom of the grid.
        mRcvGoods.setPullRefreshEnabled(false);
        mRcvGoods.setFootViewText("加载中", "没有更多了");
        mRcvGoods.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // Requests the page number held in page, which the previous successful response
                // already advanced.
                loadGoodsList(OnlineWorkActivity.this);
            }
        });
        goodsAdapter.setAdapterClick(new ViewClickListener<OnlineBusiness>() {
            @Override
            public void Click(View v, int position, OnlineBusiness goods) {
                // Opens the detail screen and passes the tapped business whole under the "item"
                // key.
                Intent intent = new Intent(OnlineWorkActivity.this, GoodsDetailActivity.class);
                intent.putExtra("item", goods);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
        getGoodsList();
    }

    /**
     * 获取线上商品
     */
    private void getGoodsList() {
        // Requests page and pageSize for the current community. The observer then takes one of two
        // branches, depending on whether page is still 1.
        RxUtils.ObservableForSub(this, ApiManager.getManager().getUrlRequest().getGoodsList(page, pageSize, MyApplication.communityId), new BaseObserver<BaseReturnBean<OnlineBusiness>>() {
            @Override
            public void onNext(BaseReturnBean<OnlineBusiness> body) {
                try {
                    // First-page branch, which replaces the whole list. Example: page 1 returns 20
                    // items, so the list holds 20 and page becomes 2. An empty or failed reply
                    // leaves page at 1, so the next load-more comes back to this branch and clears
                    // the list again.
                    if (getPage(OnlineWorkActivity.this) == 1) {
                        getBusinessList(OnlineWorkActivity.this).clear();
                        if (body.isSuccess() && body.getList() != null && body.getList().size() > 0) {
                            getBusinessList(OnlineWorkActivity.this).addAll(body.getList());
                            nextPage(OnlineWorkActivity.this);
                        }
                        // Resets the footer so that load-more can fire again after a fresh first
                        // page.
                        mRcvGoods.setNoMore(false);
                        // An empty list gets a single-column linear layout, and a non-empty one
                        // gets the two-column grid.
                        if (getBusinessList(OnlineWorkActivity.this).size() == 0) {
                            mRcvGoods.setLayoutManager(new LinearLayoutManager(OnlineWorkActivity.this));
                        } else {
                            mRcvGoods.setLayoutManager(new GridLayoutManager(OnlineWorkActivity.this, 2));
                        }
                        getGoodsAdapter(OnlineWorkActivity.this).notifyDataSetChanged();
                    } else {
                        // Later-page branch: ends the footer's loading state before the reply is
                        // examined.
                        mRcvGoods.loadMoreComplete();
                        if (body.isSuccess() && body.getList() != null && body.getList().size() > 0) {
                            for (int i = 0; i < body.getList().size(); i++) {
                                // Skips any item already in the list, as judged by
                                // OnlineBusiness.equals, so overlapping pages add no duplicates.
                                if (!getBusinessList(OnlineWorkActivity.this).contains(body.getList().get(i))) {
                                    getBusinessList(OnlineWorkActivity.this).add(body.getList().get(i));
                                }
                            }
                            mRcvGoods.setNoMore(false);
                            nextPage(OnlineWorkActivity.this);
                            if (getBusinessList(OnlineWorkActivity.this).size() == 0) {
                                mRcvGoods.setLayoutManager(new LinearLayoutManager(OnlineWorkActivity.this));
                            } else if (!(mRcvGoods.getLayoutManager() instanceof GridLayoutManager)) {
                                mRcvGoods.setLayoutManager(new GridLayoutManager(OnlineWorkActivity.this, 2));
                            }
                            getGoodsAdapter(OnlineWorkActivity.this).notifyDataSetChanged();
                        } else {
                            // A later page with no items marks the end: the footer shows its
                            // no-more text, and page keeps its value.
                            mRcvGoods.setNoMore(true);
                        }
                    }
                } catch (Exception e) {
                    // Any exception while handling the reply is only logged, so the list may be
                    // left partly updated.
                    LogUtils.e(tag, e.toString());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                try {
                    // Ends the footer's loading state after a failed request so that load-more can
                    // be tried again.
                    mRcvGoods.loadMoreComplete();
                } catch (Exception e1) {
                    LogUtils.e(tag, e1.toString());
                }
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
     * These static helpers reach the activity's state through the instance passed in. The response
     * handler calls them instead of using the fields directly.
     */
    public static void loadGoodsList(OnlineWorkActivity activity) {
        activity.getGoodsList();
    }

    public static int getPage(OnlineWorkActivity activity) {
        return activity.page;
    }

    public static int nextPage(OnlineWorkActivity activity) {
        // Post-increment, so the method returns the page number from before the increase; callers
        // ignore that value.
        return activity.page++;
    }

    /**
     * Returns the same raw list the adapter displays, so changes made through it show up on the
     * next notify.
     */
    public static List getBusinessList(OnlineWorkActivity activity) {
        return activity.businessList;
    }

    public static BaseRecyclerAdapter getGoodsAdapter(OnlineWorkActivity activity) {
        return activity.goodsAdapter;
    }
}
