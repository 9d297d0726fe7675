/*
 * Shows the community's discussions as a paged list. Each row has a title, the content and up to
 * three photo thumbnails. getDataList asks for page pageNo of pageSize items for
 * MyApplication.communityId. Its onNext replaces the list when pageNo is 1 and appends otherwise,
 * and it advances pageNo only when a page brings data. XRecyclerView's onLoadMore fetches later
 * pages, and returning from the add screen resets pageNo to 1 and reloads. Tapping a row or one of
 * its thumbnails opens HandsDetailActivity with that discussion as the "item" extra.
 */
package com.jalrolio.smartcommunitycloud.community.manage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.jalrolio.smartcommunitycloud.bean.OnlineDiscussion;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 掌上议事厅
 */
public class HandsListActivity extends BaseActivity implements ClickAction {

    @BindView(R.id.img_back)
    public ImageView mImgBack;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;//标题
    @BindView(R.id.img_add)
    public ImageView mImgAdd; //添加
    @BindView(R.id.rcv_hands)
    public XRecyclerView mRcvHands;

    /**
     * Backing list shared with adapter; the adapter shows changes only after notifyDataSetChanged.
     */
    public List<OnlineDiscussion> discussions = new ArrayList<>();
    public BaseRecyclerAdapter<OnlineDiscussion> adapter;
    /**
     * Next page to request, starting at 1. It is incremented only after a page returns at least
     * one item, so a failed or empty page is asked for again on the next load.
     */
    public int pageNo = 1;
    public int pageSize = 20;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hands_list_activity_layout);
        ButterKnife.bind(this);
        initViews();
        initData();
    }

    @Override
    public void initData() {
        getDataList();
    }

    @Override
    public void initViews() {
        TextViewUtils.setText(mTvTitle, "掌上议事厅");
        ViewEvents.viewClick(mImgBack, this);
        ViewEvents.viewClick(mImgAdd, this);
        mImgAdd.setImageResource(R.drawable.add_icon);
        mImgAdd.setVisibility(View.VISIBLE);

        adapter = new BaseRecyclerAdapter<OnlineDiscussion>(R.layout.hands_list_item_layout, discussions, R.layout.public_text_empty_layout) {
            @Override
            public void bindViewHolder(ViewHolder holder, final OnlineDiscussion discussion, int pos) {
                holder.setTextString(R.id.tv_item_content, discussion.getOdContent());
                holder.setTextString(R.id.tv_item_title, discussion.getOdTitle());
                // The nested grid gets a new list, adapter and layout manager on every bind, so a
                // recycled row never keeps another discussion's photos.
                RecyclerView rcvPhoto = (RecyclerView) holder.getView(R.id.rcv_photo);
                List<String> photos = new ArrayList<>();

                // 多张图片地址以"&&"分隔，列表中最多显示三张
                if (!TextUtils.isEmpty(discussion.getOdPhoto())) {
                    if (discussion.getOdPhoto().contains("&&")) {
                        // Example: "a&&b&&c&&d" splits into four pieces and only a, b and c are
                        // kept; "a&&b" keeps both.
                        String[] s = discussion.getOdPhoto().split("&&");
                        if (s.length > 3) {
                            for (int i = 0; i < 3; i++) {
                                photos.add(s[i]);
                            }
                        } else {
                            for (int i = 0; i < s.length; i++) {
                                photos.add(s[i]);
                            }
                        }
                    } else {
                        photos.add(discussion.getOdPhoto());
                    }
                }

                BaseRecyclerAdapter<String> photoAdapter = new BaseRecyclerAdapter<String>(R.layout.provider_hands_photo_item_layout, photos) {
                    @Override
                    public void bindViewHolder(ViewHolder holder, final String str, int pos) {
                        holder.displayRoundedCornersImage(R.id.img, str, getApplicationContext(), 20);
                    }
                };
                rcvPhoto.setAdapter(photoAdapter);
                // A thumbnail tap opens the whole discussion, not the single picture. discussion
                // is declared final so this listener can capture it.
                photoAdapter.setAdapterClick(new ViewClickListener<String>() {
                    @Override
                    public void Click(View v, int position, String str) {
                        Intent mIntent = new Intent(HandsListActivity.this, HandsDetailActivity.class);
                        mIntent.putExtra("item", discussion);
                        startActivity(mIntent);
                    }
                });

                // Three columns match the cap of three photos, so a row's thumbnails fit on one
                // line.
                rcvPhoto.setLayoutManager(new GridLayoutManager(HandsListActivity.this, 3));
            }
        };
        mRcvHands.setAdapter(adapter);
        mRcvHands.setLayoutManager(new LinearLayoutManager(this));
        // With pull-to-refresh off, new data arrives through onLoadMore and on return from the add
        // screen.
        mRcvHands.setPullRefreshEnabled(false);
        // The footer shows the first text while a page loads and the second after setNoMore(true).
        mRcvHands.setFootViewText("加载中", "没有更多了");
        // onRefresh stays empty because pull refresh cannot be triggered; only onLoadMore fetches.
        mRcvHands.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onLoadMore() {
                getDataList();
            }

            @Override
            public void onRefresh() {

            }
        });

        adapter.setAdapterClick(new ViewClickListener<OnlineDiscussion>() {
            @Override
            public void Click(View v, int position, OnlineDiscussion discussion) {
                Intent mIntent = new Intent(HandsListActivity.this, HandsDetailActivity.class);
                mIntent.putExtra("item", discussion);
                startActivity(mIntent);
            }
        });

    }

    /**
     * Requests page pageNo of pageSize items; MyApplication.communityId is passed through as the
     * third argument as is.
     */
    private void getDataList() {
        // The response arrives in onNext or onError below. A failure leaves pageNo unchanged, so
        // the next load-more asks for the same page.
        RxUtils.ObservableForSub(HandsListActivity.this, ApiManager.getManager().getUrlRequest().getHandsList(pageNo, pageSize, MyApplication.communityId),
                new BaseObserver<BaseReturnBean<OnlineDiscussion>>() {
                    @Override
                    public void onError(Throwable e) {
                        // Ends the footer's loading state so load-more can fire again. Any
                        // exception from this call is caught and logged.
                        super.onError(e);
                        try {
                            mRcvHands.loadMoreComplete();
                        } catch (Exception ex) {
                            LogUtils.e(tag, ex.toString());
                        }

                    }

                    @Override
                    public void onNext(BaseReturnBean<OnlineDiscussion> bean) {
                        try {
                            // pageNo 1 means a first load or a reload after the add screen. The
                            // old rows are dropped even when the new page is empty or
                            // unsuccessful.
                            if (pageNo == 1) {
                                discussions.clear();
                                if (bean.isSuccess() && bean.getList()!=null) {
                                    if (bean.getList()!=null && bean.getList().size() > 0) {
                                        discussions.addAll(bean.getList());
                                        pageNo++;
                                    }
                                }
                                // Re-enables load-more after a reset, even if an earlier run of
                                // pages ended with setNoMore(true).
                                mRcvHands.setNoMore(false);
                                adapter.notifyDataSetChanged();
                            } else {
                                // Stops the footer's loading state before deciding whether more
                                // pages remain.
                                mRcvHands.loadMoreComplete();
                                if (bean.isSuccess() && bean.getList()!=null && bean.getList().size() > 0) {
                                    for (int i = 0; i < bean.getList().size(); i++) {
                                        // Skips rows already in the list, judged by
                                        // OnlineDiscussion's equals, so a row returned on two
                                        // pages is kept once.
                                        if (!discussions.contains(bean.getList().get(i))) {
                                            discussions.add(bean.getList().get(i));
                                        }
                                    }
                                    mRcvHands.setNoMore(false);
                                    pageNo++;
                                    adapter.notifyDataSetChanged();
                                } else {
                                    // An empty or unsuccessful later page is treated as the end,
                                    // and pageNo stays where it is. Example with 45 items: pages 1
                                    // to 3 return 20, 20 and 5 and move pageNo to 4; page 4 comes
                                    // back empty and loading stops here.
                                    mRcvHands.setNoMore(true);
                                }
                            }
                        } catch (Exception ex) {
                            // An exception while applying a page is logged and not rethrown.
                            LogUtils.e(tag, ex.toString());
                        }

                    }
                });
    }

    @Override
    public void onClick(View view) {
        if (view == mImgBack) {
            onBackPressed();
        } else if (view == mImgAdd) {
            // onActivityResult checks request code 19 to trigger the reload.
            startActivityForResult(new Intent(this, HandsAddActivity.class), 19);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads for any result code, including a cancelled add, so the list is rebuilt from page
        // 1 whenever the add screen closes.
        if (requestCode == 19) {
            pageNo = 1;
            getDataList();
        }
    }
}
