/*
 * Shows a paged list of help requests for the current community and opens a detail screen when an
 * item is tapped. onCreate binds the views, builds the adapter in initViews, then loads page 1
 * through getDataList. Each time the user scrolls to the end of the list, getDataList runs again
 * with the shared pageNo, and only a response with items moves pageNo forward. Coming back from
 * the add screen resets pageNo to 1 and reloads, so the page-1 branch replaces the whole list.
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
import com.jalrolio.smartcommunitycloud.bean.TroubleEverybodyHelp;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class TroubleListActivity extends BaseActivity implements ClickAction {


    @BindView(R.id.mImgBack)
    public ImageView mImgBack;
    @BindView(R.id.mTv_title)
    public TextView mTvTitle;
    @BindView(R.id.mImgAdd)
    public ImageView mImgAdd;
    @BindView(R.id.mRcv_neighbor)
    public XRecyclerView mRcvHelp;

    /**
     * pageNo is the next page to request and only moves forward after a response with items;
     * pageSize stays 20 for every request.
     */
    public int pageNo = 1, pageSize = 20;
    /**
     * helpList is the adapter's backing list, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    public List<TroubleEverybodyHelp> helpList = new ArrayList<>();
    public BaseRecyclerAdapter<TroubleEverybodyHelp> helpAdapter;


    @Override
    public void initViews() {
        TextViewUtils.setText(mTvTitle, "困难大家帮");
        ViewEvents.viewClick(mImgBack, this);
        ViewEvents.viewClick(mImgAdd, this);

        mImgAdd.setImageResource(R.mipmap.icon_add);
        mImgAdd.setVisibility(View.VISIBLE);

        // Each row shows the title and details of one item, read straight from helpList.
        helpAdapter = new BaseRecyclerAdapter<TroubleEverybodyHelp>(R.layout.cm_activity_trouble_item, helpList, R.layout.layout_empty_view) {
            @Override
            public void bindViewHolder(ViewHolder helper, TroubleEverybodyHelp item, int position) {
                helper.setTextString(R.id.tv_trouble_title, item.getTehTitle());
                helper.setTextString(R.id.mTv_content, item.getTehDetails());
            }
        };
        mRcvHelp.setAdapter(helpAdapter);
        mRcvHelp.setLayoutManager(new LinearLayoutManager(this));
        // Pull-to-refresh is off, so onRefresh stays empty; the only reload from page 1 is through
        // onActivityResult.
        mRcvHelp.setPullRefreshEnabled(false);
        mRcvHelp.setFootViewText("加载中", "没有更多了");
        //加载更多
        mRcvHelp.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                getDataList();
            }
        });
        helpAdapter.setAdapterClick(new ViewClickListener<TroubleEverybodyHelp>() {
            @Override
            public void Click(View view, int position, TroubleEverybodyHelp help) {
                Intent intent = new Intent(TroubleListActivity.this, TroubleDetailActivity.class);
                // The tapped bean goes to the detail screen under "item", so TroubleEverybodyHelp
                // has to be storable in an Intent.
                intent.putExtra("item", help);
                startActivity(intent);
            }
        });
    }


    @Override
    public void initData() {
        getDataList();
    }


    /**
     * Fetches page pageNo of pageSize items for MyApplication.communityId and merges the response
     * into helpList.
     */
    private void getDataList() {
        RxUtils.ObservableForSub(TroubleListActivity.this, ApiManager.getManager().getUrlRequest()
                        .troubleHelpList(pageNo, pageSize, MyApplication.communityId), new BaseObserver<BaseReturnBean<TroubleEverybodyHelp>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Ends the footer's loading state so another load-more can fire; any
                        // failure here is logged instead of thrown.
                        try {
                            mRcvHelp.loadMoreComplete();
                        } catch (Exception ex) {
                            LogUtils.e(tag, ex.toString());
                        }
                    }

                    @Override
                    public void onNext(BaseReturnBean<TroubleEverybodyHelp> bean) {
                        try {
                            // Page 1 clears helpList first, so a reload after adding an entry
                            // shows fresh data without duplicates; on an empty or unsuccessful
                            // response pageNo stays 1 and the next load-more asks for page 1
                            // again.
                            if (pageNo == 1) {
                                helpList.clear();
                                if (bean.isSuccess() && bean.getList() != null && bean.getList().size() > 0) {
                                    helpList.addAll(bean.getList());
                                    pageNo++;
                                }
                                // Resetting the no-more flag re-enables load-more after an earlier
                                // page reached the end.
                                mRcvHelp.setNoMore(false);
                                helpAdapter.notifyDataSetChanged();
                            } else {
                                // Example: the first load gives 20 items and pageNo becomes 2; a
                                // load-more fetches page 2, say 5 new items, which are appended,
                                // and pageNo becomes 3; a later empty page sets no-more and leaves
                                // pageNo at 3.
                                mRcvHelp.loadMoreComplete();
                                if (bean.isSuccess() && bean.getList() != null && bean.getList().size() > 0) {
                                    for (int i = 0; i < bean.getList().size(); i++) {
                                        // Items already in the list, judged by the bean's equals,
                                        // are skipped, so overlapping pages do not show an entry
                                        // twice.
                                        if (!helpList.contains(bean.getList().get(i))) {
                                            helpList.add(bean.getList().get(i));
                                        }
                                    }
                                    mRcvHelp.setNoMore(false);
                                    pageNo++;
                                    helpAdapter.notifyDataSetChanged();
                                } else {
                                    //没有数据了
                                    mRcvHelp.setNoMore(true);
                                }
                            }
                        } catch (Exception e) {
                            // An exception while merging is only logged, leaving the list as it
                            // was at that point.
                            LogUtils.e(tag, e.toString());
                        }

                    }
                }
        );
    }

    @Override
    public void onClick(View v) {
        if (v == mImgBack) {
            this.onBackPressed();
        } else if (v == mImgAdd) {
            Intent intent = new Intent(TroubleListActivity.this, TroubleAddActivity.class);
            // Request code 18 ties this launch to the check in onActivityResult.
            startActivityForResult(intent, 18);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cm_activity_trouble_list);
        ButterKnife.bind(this);
        initViews();
        initData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code is checked, so the list reloads from page 1 whatever result the
        // add screen returns, including a cancel.
        if (requestCode == 18) {
            pageNo = 1;
            getDataList();
        }
    }
}
