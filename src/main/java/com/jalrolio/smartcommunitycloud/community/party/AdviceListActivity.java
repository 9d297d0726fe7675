/*
 * Shows a paged list of the community's advice records, fetched twenty at a time through
 * getAdviceList with MyApplication.communityId. The field page holds the next page number to
 * request. A load of page 1 replaces the list; later pages come from the XRecyclerView load-more
 * callback and append only items not already present. Tapping a row opens AdviceDetailActivity
 * with that record, and the add button opens AdviceAddActivity for a result. A matching result
 * resets page to 1 and reloads.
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

import app.util.ApiManager;
import app.util.BaseObserver;
import app.util.LogUtils;
import app.util.RxUtils;
import app.util.TextViewUtils;
import app.util.ViewEvents;
import app.view.ViewClickListener;
import app.view.ClickAction;

import app.adapter.BaseRecyclerAdapter;

import com.jalrolio.smartcommunitycloud.MyApplication;
import com.jalrolio.smartcommunitycloud.R;
import com.jalrolio.smartcommunitycloud.base.BaseActivity;
import com.jalrolio.smartcommunitycloud.bean.AdviceBean;
import com.jalrolio.smartcommunitycloud.bean.BaseReturnBean;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class AdviceListActivity extends BaseActivity implements ClickAction {
    @BindView(R.id.img_back)
    public ImageView mImgBack;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.img_add)
    public ImageView mImgAdd;
    @BindView(R.id.rcv_advice)
    public XRecyclerView mRcvAdvice;

    public BaseRecyclerAdapter<AdviceBean> adviceAdapter;

    /**
     * Next page to request; it advances only after a response that brought items, so a failed or
     * empty load asks for the same page again next time.
     */
    public int page = 1;
    public int pageSize = 20;
    public List<AdviceBean> adviceList = new ArrayList<>();

    /**
     * Post-increment returns the old value, for example 1 while page becomes 2; callers ignore the
     * return.
     */
    public static int incrementPage(AdviceListActivity activity) {
        return activity.page++;
    }

    /**
     * Raw List accessor used by the response callback, so additions through it are unchecked.
     */
    public static List getAdviceItems(AdviceListActivity activity) {
        return activity.adviceList;
    }

    public static BaseRecyclerAdapter getAdviceAdapter(AdviceListActivity activity) {
        return activity.adviceAdapter;
    }

    @Override
    public void initViews() {

        TextViewUtils.setText(mTvTitle, "\u5efa\u8bae\u7bb1");
        ViewEvents.viewClick(mImgBack, this);
        ViewEvents.viewClick(mImgAdd, this);

        mImgAdd.setImageResource(R.drawable.ic_add_black);
        mImgAdd.setVisibility(View.VISIBLE);

        // Rows show name, text and party name from adviceList, the same list the response callback
        // clears and fills before notifying this adapter.
        adviceAdapter = new BaseRecyclerAdapter<AdviceBean>(R.layout.item_advice, adviceList,R.layout.layout_empty) {
            @Override
            public void bindViewHolder(ViewHolder holder, AdviceBean item, int position) {
                holder.setTextString(R.id.tv_name, item.getAName());
                holder.setTextString(R.id.tv_advice_text, item.getAText());
                holder.setTextString(R.id.tv_party_name, item.getPbName());
            }
        };
        mRcvAdvice.setAdapter(adviceAdapter);
        mRcvAdvice.setLayoutManager(new LinearLayoutManager(this));
        // With pull-to-refresh off, a reload from page 1 is started only by onActivityResult; the
        // empty onRefresh below does nothing.
        mRcvAdvice.setPullRefreshEnabled(false);
        mRcvAdvice.setFootViewText("\u52a0\u8f7d\u4e2d", "\u6ca1\u6709\u66f4\u591a\u4e86");
        mRcvAdvice.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                // Requests whatever page currently holds, which is already one past the last page
                // that returned items.
                getAdviceList();
            }
        });
        adviceAdapter.setAdapterClick(new ViewClickListener<AdviceBean>() {
            @Override
            public void Click(View view, int position, AdviceBean item) {
                Intent intent = new Intent(AdviceListActivity.this, AdviceDetailActivity.class);
                intent.putExtra("item",item);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
        getAdviceList();
    }

    private void getAdviceList() {
        // Results arrive in the observer below; both of its overrides touch the views and swallow
        // exceptions so a failed update only logs.
        RxUtils.ObservableForSub(this,
                ApiManager.getManager().getUrlRequest().getAdviceList(page, pageSize, MyApplication.communityId),
                new BaseObserver<BaseReturnBean<AdviceBean>>() {
                    @Override
                    public void onError(Throwable e) {
                        // Ends the footer's loading state after a failure; page is left unchanged,
                        // so the next load-more retries the same page.
                        super.onError(e);
                        try {
                            mRcvAdvice.loadMoreComplete();
                        } catch (Exception ex) {
                            LogUtils.e(tag, ex.toString());
                        }
                    }

                    @Override
                    public void onNext(BaseReturnBean<AdviceBean> bean) {
                        try {
                            // First-page branch: the list is cleared before success is checked, so
                            // an unsuccessful first load leaves an empty list. setNoMore(false)
                            // clears any earlier no-more state after a reload.
                            if (page == 1) {
                                getAdviceItems(AdviceListActivity.this).clear();
                                if (bean.isSuccess()) {
                                    if (bean.getList() != null && bean.getList().size() > 0) {
                                        getAdviceItems(AdviceListActivity.this).addAll(bean.getList());
                                        incrementPage(AdviceListActivity.this);
                                    }
                                }
                                mRcvAdvice.setNoMore(false);
                                getAdviceAdapter(AdviceListActivity.this).notifyDataSetChanged();
                            } else {
                                // Later-page branch: the footer's loading state ends first,
                                // whatever the outcome.
                                mRcvAdvice.loadMoreComplete();
                                if (bean.isSuccess() && bean.getList() != null && bean.getList().size() > 0) {
                                    for (int i = 0; i < bean.getList().size(); i++) {
                                        // contains uses AdviceBean.equals; example: with 20 items
                                        // held and a 20-item page 2, each new item is appended
                                        // unless equal to one held, and page then becomes 3.
                                        if (!getAdviceItems(AdviceListActivity.this).contains(bean.getList().get(i))) {
                                            getAdviceItems(AdviceListActivity.this).add(bean.getList().get(i));
                                        }
                                    }
                                    mRcvAdvice.setNoMore(false);
                                    incrementPage(AdviceListActivity.this);
                                    getAdviceAdapter(AdviceListActivity.this).notifyDataSetChanged();
                                } else {
                                    // An unsuccessful or empty later page switches the footer to
                                    // its no-more text and keeps page as it is.
                                    mRcvAdvice.setNoMore(true);
                                }
                            }
                        } catch (Exception e) {
                            // Any exception is logged and dropped, leaving the list as far as it
                            // was updated.
                            LogUtils.e(tag, e.toString());
                        }
                    }
                });
    }

    @Override
    public void onClick(View view) {
        if (view == mImgBack) {
            onBackPressed();
        } else if (view == mImgAdd) {
            Intent intent = new Intent(this, AdviceAddActivity.class);
            // Request code 17 is the one onActivityResult checks for.
            startActivityForResult(intent, 17);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 17 with result code 50 reloads; setting page to 1 first sends the response
        // through the replace branch above.
        if (requestCode == 17 && resultCode == 50) {
            page = 1;
            getAdviceList();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advice);

        // Binding must come after setContentView and before initViews, which uses the bound views.
        ButterKnife.bind(this);

        initViews();
        // initData sends the first request for page 1 once the adapter and listeners exist.
        initData();
    }
}
