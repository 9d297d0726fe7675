/*
 * Lists community activities in pages inside an XRecyclerView with load-more, and opens the detail
 * screen for a tapped item. pageIndex starts at 1 and pageSize at 20. getDataList requests the
 * current page for MyApplication.communityId, and each non-empty response advances pageIndex. Page
 * 1 replaces the list, while later pages append only items not already in it. When the detail
 * screen returns result 50 for request 24, pageIndex goes back to 1 and the list reloads.
 */
package com.jalrolio.smartcommunitycloud.community.manage;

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
import app.view.ViewClickListener;
import app.view.ClickAction;

import com.jalrolio.smartcommunitycloud.MyApplication;
import com.jalrolio.smartcommunitycloud.R;
import com.jalrolio.smartcommunitycloud.base.BaseActivity;
import com.jalrolio.smartcommunitycloud.bean.ActivityBean;
import com.jalrolio.smartcommunitycloud.bean.BaseReturnBean;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class SportsListActivity extends BaseActivity implements ClickAction {

    @BindView(R.id.img_back)
    public ImageView mImgBack;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.rcv_sports)
    public XRecyclerView mRcvSports;

    public BaseRecyclerAdapter<ActivityBean> adapter;
    /**
     * pageIndex is the next 1-based page to request. After page 1 comes back with data it becomes
     * 2, so the next load-more asks for page 2.
     */
    public int pageIndex,pageSize;
    public List<ActivityBean> activityList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sports_list);
        ButterKnife.bind(this);
        // Set before initData, because getDataList reads both values.
        pageIndex = 1;
        pageSize = 20;
        initViews();
        initData();
    }

    @Override
    public void initData() {
        getDataList();
    }

    private void getDataList() {
        RxUtils.ObservableForSub(this, ApiManager.getManager().getUrlRequest().getActivities(pageIndex,pageSize,MyApplication.communityId), new BaseObserver<BaseReturnBean<ActivityBean>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                try {
                    // Stops the load-more footer on failure too. Any exception from the view call
                    // is caught and logged so it does not escape the callback.
                    mRcvSports.loadMoreComplete();
                } catch (Exception e2) {
                    LogUtils.e(tag, e2.toString());
                }
            }

            @Override
            public void onNext(BaseReturnBean<ActivityBean> returnBean) {
                try {
                    // A pageIndex of 1 marks either the first load or a reload after joining an
                    // activity.
                    if (pageIndex==1){
                        // Cleared even when the response is empty or unsuccessful, so a reload
                        // that returns nothing leaves the adapter's list empty.
                        activityList.clear();
                        if (returnBean.isSuccess()&&returnBean.getList()!=null&&returnBean.getList().size()>0){
                            activityList.addAll(returnBean.getList());

                            // Advances only when data came back; otherwise pageIndex stays at 1.
                            pageIndex++;
                        }
                        // Re-enables load-more after a reload, since an earlier page may have set
                        // the no-more state.
                        mRcvSports.setNoMore(false);
                        adapter.notifyDataSetChanged();
                    }else{
                        // For later pages the footer spinner is stopped first, whatever the
                        // response holds.
                        mRcvSports.loadMoreComplete();
                        if (returnBean.isSuccess()&&returnBean.getList()!=null&&returnBean.getList().size()>0){
                            for (int i = 0; i < returnBean.getList().size(); i++) {
                                // Skips items already in the list, judged by ActivityBean's
                                // equals, so repeats across page boundaries appear only once.
                                if (!activityList.contains(returnBean.getList().get(i)))
                                    activityList.add(returnBean.getList().get(i));
                            }
                            mRcvSports.setNoMore(false);
                            pageIndex ++;

                            adapter.notifyDataSetChanged();
                        }else{
                            // An empty or unsuccessful page switches the footer to its no-more
                            // text and leaves pageIndex unchanged.
                            mRcvSports.setNoMore(true);
                        }
                    }
                } catch (Exception e) {
                    LogUtils.e(tag, e.toString());
                }
            }
        });

    }

    @Override
    public void initViews() {
        TextViewUtils.setText(mTvTitle, "积分兑换站");
        ViewEvents.viewClick(mImgBack, this);

        // The third argument is a layout for the empty state.
        adapter = new BaseRecyclerAdapter<ActivityBean>(R.layout.item_activity, activityList, R.layout.view_empty) {
            @Override
            public void bindViewHolder(ViewHolder holder, ActivityBean activityBean, int pos) {
                holder.setTextString(R.id.tv_title, activityBean.getTa_activityContent());
                holder.setTextString(R.id.tv_introduction, activityBean.getTa_introduction());
                holder.setTextString(R.id.tv_time, activityBean.getTa_activityTime());
                holder.setTextString(R.id.tv_person_count,activityBean.getTa_upperPeople()+"人");
                holder.setTextString(R.id.tv_integral, activityBean.getTa_Integral() + "分");
            }
        };
        mRcvSports.setAdapter(adapter);
        mRcvSports.setLayoutManager(new LinearLayoutManager(SportsListActivity.this));
        // Pull-to-refresh is turned off, so the empty onRefresh below is not expected to run; only
        // load-more fetches data.
        mRcvSports.setPullRefreshEnabled(false);
        // Footer texts for the loading state and the no-more state.
        mRcvSports.setFootViewText("加载中", "没有更多了");
        mRcvSports.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                getDataList();
            }
        });
        adapter.setAdapterClick(new ViewClickListener<ActivityBean>() {
            @Override
            public void Click(View view, int pos, ActivityBean activityBean) {
                Intent intent = new Intent(SportsListActivity.this,SportsDetailActivity.class);
                intent.putExtra("item",activityBean);
                // Request code 24 pairs with the check in onActivityResult.
                startActivityForResult(intent,24);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match: 24 from startActivityForResult and 50 from SportsDetailActivity
        // after a successful join. Resetting to page 1 makes getDataList take the replace branch.
        if (requestCode==24&&resultCode==50){
            pageIndex = 1;
            getDataList();
        }
    }

    @Override
    public void onClick(View view) {
        if (view == mImgBack) {
            onBackPressed();
        }
    }
}
