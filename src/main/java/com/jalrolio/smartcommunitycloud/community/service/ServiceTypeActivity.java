/*
 * Shows a paged list of community life-service entries for one category picked by the "type"
 * extra, and opens a detail screen for a tapped entry. onCreate binds the views, then initViews
 * reads the category, sets the title and wires up the adapter, list and load-more listener, and
 * initData fetches the first page. getDataList asks for page number page of pageSize rows for the
 * current community. Its observer fills resourceList, which the adapter shows, and moves page
 * forward only when rows arrive. Each later page comes from the list's load-more callback, which
 * reuses the same method and the shared page counter.
 */
package com.jalrolio.smartcommunitycloud.community.service;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.adapter.BaseRecyclerAdapter;
import app.util.TextViewUtils;
import app.util.ApiManager;
import app.util.BaseObserver;
import app.util.LogUtils;
import app.util.RxUtils;
import app.util.ViewEvents;
import app.view.ViewClickListener;
import app.view.ClickAction;

import com.jalrolio.smartcommunitycloud.MyApplication;
import com.jalrolio.smartcommunitycloud.R;
import com.jalrolio.smartcommunitycloud.base.BaseActivity;
import com.jalrolio.smartcommunitycloud.bean.BaseReturnBean;
import com.jalrolio.smartcommunitycloud.bean.CultureResoureceBean;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 生活服务-多种分类页面(可以通用)
 */

public class ServiceTypeActivity extends BaseActivity implements ClickAction {

    @BindView(R.id.img_back)
    public ImageView mImgBack;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.rcv_res)
    public XRecyclerView mRcvRes;
    /**
     * Next page to request, starting at 1. It only goes up after a response that has rows, so a
     * failed or empty request is retried with the same number.
     */
    public int page = 1;//默认从第一页开始
    public int pageSize = 20;//默认请求20
    /**
     * Backing list shared with cultureAdapter. It is changed in place and then
     * notifyDataSetChanged is called, so swapping in another list would leave the adapter showing
     * the old one.
     */
    public List<CultureResoureceBean> resourceList = new ArrayList<>();
    public BaseRecyclerAdapter<CultureResoureceBean> cultureAdapter;
    /**
     * Set from the "type" extra in initViews, then sent with every request and to the detail
     * screen.
     */
    public int serviceType = 1;//生活服务类型 1文化资源  2 社区医疗 3 社区教育


    @Override
    public void onClick(View view) {
        // The back button is the only view registered with this listener, in initViews.
        if (view == mImgBack) {
            onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_type);
        // Views must be bound before initViews uses them, and initViews must run before initData
        // because it sets serviceType, which the first request sends.
        ButterKnife.bind(this);
        initViews();
        initData();
    }

    private void getDataList() {
        RxUtils.ObservableForSub(this, ApiManager.getManager().getUrlRequest().
                getCultureResoureces(page, pageSize, MyApplication.communityId, serviceType), new BaseObserver<BaseReturnBean<CultureResoureceBean>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                try {
                    // Ends the footer's loading state so the user can trigger load-more again;
                    // page is left as it was.
                    mRcvRes.loadMoreComplete();
                } catch (Exception e1) {
                    LogUtils.e(tag, e1.toString());
                }
            }

            @Override
            public void onNext(BaseReturnBean<CultureResoureceBean> returnBean) {
                try {
                    // First page replaces the whole list. If it is empty or unsuccessful, page
                    // stays 1, so the next load-more asks for page 1 again and clears the list
                    // once more.
                    if (page == 1) {
                        resourceList.clear();
                        if (returnBean.isSuccess() && returnBean.getList() != null && returnBean.getList().size() > 0) {
                            resourceList.addAll(returnBean.getList());
                            page++;
                        }
                        mRcvRes.setNoMore(false);
                        cultureAdapter.notifyDataSetChanged();
                    } else {
                        // Later pages stop the footer spinner first, then append.
                        mRcvRes.loadMoreComplete();
                        if (returnBean.isSuccess() && returnBean.getList() != null && returnBean.getList().size() > 0) {
                            // Rows that are already listed, as judged by the bean's equals, are
                            // skipped, so an item sent again on a later page is not shown twice.
                            for (int i = 0; i < returnBean.getList().size(); i++) {//防止出现重复的数据
                                if (!resourceList.contains(returnBean.getList().get(i))) {
                                    resourceList.add(returnBean.getList().get(i));
                                }
                            }
                            mRcvRes.setNoMore(false);
                            page++;
                            cultureAdapter.notifyDataSetChanged();
                        } else {
                            // An empty or unsuccessful later page counts as the end. The footer
                            // shows its no-more text and page is not advanced.
                            mRcvRes.setNoMore(true);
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
        // A missing extra falls back to 1. A value other than 1, 2 or 3 leaves the title as the
        // layout set it.
        serviceType = getIntent().getIntExtra("type", 1);
        if (serviceType == 1) {
            TextViewUtils.setText(mTvTitle, "文化资源");
        } else if (serviceType == 2) {
            TextViewUtils.setText(mTvTitle, "社区医疗");
        } else if (serviceType == 3) {
            TextViewUtils.setText(mTvTitle, "社区教育");
        }
        ViewEvents.viewClick(mImgBack, this);
        cultureAdapter = new BaseRecyclerAdapter<CultureResoureceBean>(R.layout.item_service_type, resourceList, R.layout.msg_empty) {
            @Override
            public void bindViewHolder(ViewHolder viewHolder, CultureResoureceBean entity, int position) {
                viewHolder.setTextString(R.id.tv_title, entity.getTcl_name());
                viewHolder.setTextString(R.id.tv_des, entity.getTcl_synopsis());
                viewHolder.setTextString(R.id.tv_time, entity.getTcl_time());
            }
        };
        mRcvRes.setAdapter(cultureAdapter);
        LinearLayoutManager layoutManger = new LinearLayoutManager(this);
        mRcvRes.setLayoutManager(layoutManger);
        // Pull-to-refresh is turned off, so onRefresh stays empty and only onLoadMore fetches
        // data.
        mRcvRes.setPullRefreshEnabled(false);
        mRcvRes.setFootViewText("加载中", "没有更多了");
        mRcvRes.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                getDataList();
            }
        });
        cultureAdapter.setAdapterClick(new ViewClickListener<CultureResoureceBean>() {
            @Override
            public void Click(View view, int position, CultureResoureceBean bean) {
                Intent intent = new Intent(ServiceTypeActivity.this, ServiceDetailActivity.class);
                // Putting the bean in an Intent extra requires CultureResoureceBean to be
                // Serializable or Parcelable.
                intent.putExtra("item", bean);
                intent.putExtra("type", serviceType);
                startActivity(intent);
            }
        });
    }
}
