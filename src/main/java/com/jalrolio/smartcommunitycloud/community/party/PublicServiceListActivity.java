/*
 * Shows a paged list of public service stations for the current community, fetched twenty rows at
 * a time and appended as the user scrolls. initViews wires the adapter and the load-more listener,
 * and initData requests the first page. Every request goes through getPublicServiceList, which
 * reads and advances the shared page counter. Tapping a row opens the detail screen for a result,
 * and one particular result code reloads the list from page one.
 */
package com.jalrolio.smartcommunitycloud.community.party;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 公益服务站-列表
 */
public class PublicServiceListActivity extends BaseActivity implements ClickAction {

    @BindView(R.id.activity_title_img_back)
    public ImageView mImgBack;
    @BindView(R.id.activity_title_tv_title)
    public TextView mTvTitle;
    @BindView(R.id.activity_rcv_advice_list)
    public XRecyclerView mRcvAdvice;

    /**
     * Next page number to request. getPublicServiceList advances it only after a successful,
     * non-empty response, and onActivityResult resets it to 1 to restart the list.
     */
    public int page = 1;
    /**
     * Rows asked for per request, sent together with page and the community id.
     */
    public int pageSize = 20;
    public BaseRecyclerAdapter<PublicServiceBean> adapter;
    /**
     * Backing list handed to the adapter. getPublicServiceList changes it in place and then calls
     * notifyDataSetChanged.
     */
    public List<PublicServiceBean> items = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advice_list);
        // Binding must come before initViews, which reads the bound views.
        ButterKnife.bind(this);
        initViews();
        initData();
    }

    @Override
    public void initViews() {
        TextViewUtils.setText(mTvTitle, "公益服务站");
        ViewEvents.viewClick(mImgBack, this);

        // Each row fills two text views from the bean's title and content.
        adapter = new BaseRecyclerAdapter<PublicServiceBean>(R.layout.item_advice_list, items, R.layout.layout_item_base_recycler_view) {
            @Override
            public void bindViewHolder(ViewHolder holder, PublicServiceBean publicServiceBean, int positon) {
                holder.setTextString(R.id.item_advice_tv_type, publicServiceBean.getNcTitle());
                holder.setTextString(R.id.item_advice_tv_content, publicServiceBean.getNcContent());
            }
        };
        mRcvAdvice.setAdapter(adapter);
        mRcvAdvice.setLayoutManager(new LinearLayoutManager(this));
        // Pull-to-refresh is off and its callback is empty, so only reaching the end of the list
        // triggers a load, through onLoadMore.
        mRcvAdvice.setPullRefreshEnabled(false);
        mRcvAdvice.setFootViewText("加载中", "没有更多了");
        mRcvAdvice.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                getPublicServiceList();
            }
        });
        adapter.setAdapterClick(new ViewClickListener<PublicServiceBean>() {
            @Override
            public void Click(View v, int position, PublicServiceBean item) {
                Intent intent = new Intent(PublicServiceListActivity.this, PublicServiceDetailActivity.class);
                intent.putExtra("item", item);
                // onActivityResult matches request code 22 to decide whether to reload.
                startActivityForResult(intent, 22);
            }
        });
    }

    @Override
    public void initData() {
        getPublicServiceList();
    }

    @Override
    public void onClick(View v) {
        if (v == mImgBack) {
            onBackPressed();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 详情页返回后从第一页重新加载
        if (requestCode == 22 && resultCode == 50) {
            // Resetting page sends the next response into the first-page branch of onNext, which
            // clears items before adding the fresh rows.
            page = 1;
            getPublicServiceList();
        }
    }

    //得到公益服务站列表
    private void getPublicServiceList() {
        // Requests one page for the current page value and community id. The observer then updates
        // items and the footer state.
        RxUtils.ObservableForSub(this, ApiManager.getManager().getUrlRequest().getPublicServiceStation(page, pageSize, MyApplication.communityId), new BaseObserver<BaseReturnBean<PublicServiceBean>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                try {
                    // Ends the footer's loading state after a failure so load-more can fire again.
                    // An exception from this call is only logged.
                    mRcvAdvice.loadMoreComplete();
                } catch (Exception e1) {
                    LogUtils.error(tag, e1.toString());
                }
            }

            @Override
            public void onNext(BaseReturnBean<PublicServiceBean> baseReturnBean) {
                try {
                    // First page replaces the whole list. A failed or empty response leaves the
                    // list empty and page stays at 1.
                    if (page == 1) {
                        items.clear();
                        if (baseReturnBean.isSuccess() && baseReturnBean.getList() != null && baseReturnBean.getList().size() > 0) {
                            items.addAll(baseReturnBean.getList());
                            page++;
                        }
                        // Load-more is re-enabled even when this page came back empty.
                        mRcvAdvice.setNoMore(false);
                        adapter.notifyDataSetChanged();
                    } else {
                        // For later pages the footer spinner stops first. Only rows not already in
                        // items are appended, judged by contains and so by the bean's equals.
                        mRcvAdvice.loadMoreComplete();
                        if (baseReturnBean.isSuccess() && baseReturnBean.getList() != null && baseReturnBean.getList().size() > 0) {
                            for (int i = 0; i < baseReturnBean.getList().size(); i++) {
                                if (!items.contains(baseReturnBean.getList().get(i))) {
                                    items.add(baseReturnBean.getList().get(i));
                                }
                            }
                            mRcvAdvice.setNoMore(false);
                            page++;
                            adapter.notifyDataSetChanged();
                        } else {
                            // A failed or empty later page marks the end: the footer shows its
                            // no-more text and page is not advanced.
                            mRcvAdvice.setNoMore(true);
                        }
                    }
                } catch (Exception e) {
                    // Any exception while handling the response is logged and otherwise dropped.
                    LogUtils.error(tag, e.toString());
                }
            }
        });
    }
}
