/*
 * Shows a paged list of dirty exposure records for the current community, requesting 20 per page
 * through the API and appending more as the user scrolls. page, dataList and adapter are shared:
 * initViews builds the adapter over dataList, and getDataList fills dataList and advances page
 * after each non-empty successful result. Page 1 replaces the list, later pages merge in only
 * records not already present, and an empty later page marks the end. Tapping a row or one of its
 * photos opens DirtyDetailActivity with that record, and returning from DirtyAddActivity reloads
 * from page 1.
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
import app.util.BaseObserver;
import app.util.ApiManager;
import app.util.LogUtils;
import app.util.RxUtils;
import app.util.TextViewUtils;
import app.util.ViewEvents;
import app.view.ViewClickListener;
import app.view.ClickAction;

import com.jalrolio.smartcommunitycloud.MyApplication;
import com.jalrolio.smartcommunitycloud.R;
import com.jalrolio.smartcommunitycloud.base.BaseActivity;
import com.jalrolio.smartcommunitycloud.bean.BaseReturnBean;
import com.jalrolio.smartcommunitycloud.bean.DirtyExposure;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class DirtyListActivity extends BaseActivity implements ClickAction {

    @BindView(R.id.img_back)
    public ImageView mImgBack;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.img_right)
    public ImageView mImgAdd;
    @BindView(R.id.rcv_dirty)
    public XRecyclerView mRcvDirty;
    public BaseRecyclerAdapter<DirtyExposure> adapter;
    /**
     * Next page to request; it starts at 1 and grows only after a page returns records, so a
     * failed or empty page is requested again on the next load.
     */
    public int page = 1;
    public int pageSize = 20;
    /**
     * Backs the adapter; it is changed in place, never replaced, so the adapter built in initViews
     * keeps showing it.
     */
    public List<DirtyExposure> dataList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dirty_list);
        // Binding must come before initViews, which uses the bound views; initData then sends the
        // first request.
        ButterKnife.bind(this);
        initViews();
        initData();

    }

    private void getDataList() {
        // The third argument is MyApplication.communityId, the same value HandsAddActivity sends
        // as tcId.
        RxUtils.ObservableForSub(this, ApiManager.getManager().getUrlRequest().getDirtyList(page, pageSize, MyApplication.communityId), new BaseObserver<BaseReturnBean<DirtyExposure>>() {

            @Override
            public void onError(Throwable throwable) {
                // A failure only ends the footer's loading state, so a later scroll can trigger
                // onLoadMore again; page and dataList are untouched.
                super.onError(throwable);
                try {
                    mRcvDirty.loadMoreComplete();
                } catch (Exception e) {
                    LogUtils.e(tag, e.toString());
                }

            }

            @Override
            public void onNext(BaseReturnBean<DirtyExposure> result) {
                try {
                    // Page 1 is a full reload: the list is cleared even when the request fails or
                    // returns nothing, leaving it empty.
                    if (page == 1) {
                        dataList.clear();
                        if (result.isSuccess() && result.getList() != null && result.getList().size() > 0) {
                            dataList.addAll(result.getList());
                            page++;
                        }
                        // Re-enables load-more after a reload, since an earlier last page may have
                        // set no-more.
                        mRcvDirty.setNoMore(false);
                        adapter.notifyDataSetChanged();
                    } else {
                        // Ends the load-more footer first, whether or not this page brings
                        // records.
                        mRcvDirty.loadMoreComplete();
                        if (result.isSuccess() && result.getList() != null && result.getList().size() > 0) {
                            for (int i = 0; i < result.getList().size(); i++) {
                                // Uses DirtyExposure's equals to skip records already listed, so
                                // overlapping pages don't add duplicates.
                                if (!dataList.contains(result.getList().get(i))) {
                                    dataList.add(result.getList().get(i));
                                }
                            }
                            mRcvDirty.setNoMore(false);
                            page++;
                            adapter.notifyDataSetChanged();
                        } else {
                            // An unsuccessful or empty later page is taken as the end of the list,
                            // and page is not advanced.
                            mRcvDirty.setNoMore(true);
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
        TextViewUtils.setText(mTvTitle, "脏乱差曝光");
        ViewEvents.viewClick(mImgBack, this);
        ViewEvents.viewClick(mImgAdd, this);
        mImgAdd.setImageResource(R.drawable.xjzlcbg);
        mImgAdd.setVisibility(View.VISIBLE);
        adapter = new BaseRecyclerAdapter<DirtyExposure>(R.layout.activity_dirty_item, dataList, R.layout.item_empty) {
            @Override
            public void bindViewHolder(ViewHolder viewHolder, DirtyExposure dirtyExposure, int i) {
                viewHolder.setTextString(R.id.tv_dirty_content, dirtyExposure.getDeContent());
                viewHolder.setTextString(R.id.tv_time, dirtyExposure.getCreateTime());
                RecyclerView rcv_photo = (RecyclerView) viewHolder.getView(R.id.rcv_photo);
                List<String> photoList = new ArrayList<>();
                // dePhoto holds one path or several joined by "&&"; at most the first three are
                // shown, e.g. "a&&b&&c&&d" gives a, b and c, while "a" alone gives just a.
                if (!TextUtils.isEmpty(dirtyExposure.getDePhoto())) {
                    if (dirtyExposure.getDePhoto().contains("&&")) {
                        String[] str = dirtyExposure.getDePhoto().split("&&");
                        if (str.length > 3) {
                            for (int k = 0; k < 3; k++) {
                                photoList.add(str[k]);
                            }
                        } else {
                            for (int k = 0; k < str.length; k++) {
                                photoList.add(str[k]);
                            }
                        }
                    } else {
                        photoList.add(dirtyExposure.getDePhoto());
                    }

                }
                // A new photo adapter is built on each bind, so a recycled row never keeps another
                // record's photos.
                BaseRecyclerAdapter<String> photoAdapter = new BaseRecyclerAdapter<String>(R.layout.item_img_process, photoList) {
                    @Override
                    public void bindViewHolder(ViewHolder viewHolder, String item, int i) {
                        viewHolder.displayRoundedCornersImage(R.id.img_process, item, getApplicationContext(), 20);
                    }
                };
                rcv_photo.setAdapter(photoAdapter);
                // Tapping a photo opens the detail for this row's record, captured from the
                // current bind call.
                photoAdapter.setAdapterClick(new ViewClickListener<String>() {
                    @Override
                    public void Click(View view, int i, String o) {
                        Intent intent = new Intent(DirtyListActivity.this, DirtyDetailActivity.class);
                        intent.putExtra("item", dirtyExposure);
                        startActivity(intent);
                    }
                });
                // Three columns match the cap of three photos taken above.
                rcv_photo.setLayoutManager(new GridLayoutManager(DirtyListActivity.this, 3));
            }
        };
        mRcvDirty.setAdapter(adapter);
        mRcvDirty.setLayoutManager(new LinearLayoutManager(this));
        // Pull-to-refresh is disabled, which is why onRefresh below is left empty; loads come from
        // load-more and the add-screen result.
        mRcvDirty.setPullRefreshEnabled(false);
        mRcvDirty.setFootViewText("加载中", "没有更多了");
        mRcvDirty.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // Requests the current page, which the last successful load has already advanced.
                getDataList();
            }
        });
        adapter.setAdapterClick(new ViewClickListener<DirtyExposure>() {
            @Override
            public void Click(View view, int i, DirtyExposure exposure) {
                Intent intent = new Intent(DirtyListActivity.this, DirtyDetailActivity.class);
                // The whole record travels as the "item" extra, which putExtra accepts only
                // because DirtyExposure is Serializable or Parcelable.
                intent.putExtra("item", exposure);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view == mImgBack) {
            this.onBackPressed();
        } else if (view == mImgAdd) {
            // Request code 19 is what onActivityResult checks to reload the list.
            startActivityForResult(new Intent(DirtyListActivity.this, DirtyAddActivity.class), 19);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so leaving the add screen in any way reloads from page 1.
        if (requestCode == 19) {
            page = 1;
            getDataList();
        }
    }
}
