/*
 * Shows a paged list of online votes for the current user and community, and opens a vote's detail
 * screen on tap. onCreate binds the views, initViews builds the adapter over voteList and wires
 * load-more to getVoteList, and initData then fetches the first page. Each fetch sends the current
 * page and pageSize. A successful non-empty response advances page, so the next load-more asks for
 * the following page. Returning from the detail screen with result code 50 resets page to 1 and
 * reloads from the start.
 */
package com.jalrolio.smartcommunitycloud.community.manage;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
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
import com.jalrolio.smartcommunitycloud.bean.VoteBean;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class VoteListActivity extends BaseActivity implements ClickAction {
    @BindView(R.id.img_back)
    public ImageView mImgBack;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.rcv_vote)
    public XRecyclerView mRcvVote;

    /**
     * The adapter is built over this same list, so code changes it in place and then calls
     * notifyDataSetChanged instead of replacing it.
     */
    public List<VoteBean> voteList = new ArrayList<>();

    public BaseRecyclerAdapter<VoteBean> voteAdapter;
    /**
     * One-based number of the next page to request. It grows only after a page returns items and
     * is reset only by onActivityResult. For example, once the first page returns 20 items it
     * becomes 2, and the next load-more requests page 2.
     */
    public int page = 1;
    public int pageSize = 20;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vote_list);
        // Binding must happen before initViews, which uses mTvTitle, mImgBack and mRcvVote.
        ButterKnife.bind(this);
        initViews();
        // initData runs after initViews so that voteAdapter exists when the first response calls
        // notifyDataSetChanged.
        initData();
    }

    @Override
    public void initData() {
        getVoteList();
    }

    private void getVoteList() {
        // Both callbacks read page when the response arrives, so the branch taken depends on the
        // value page holds at that moment.
        RxUtils.ObservableForSub(VoteListActivity.this, ApiManager.getManager().getUrlRequest().getOnlineVote(MyApplication.userId, page, pageSize, MyApplication.communityId), new BaseObserver<BaseReturnBean<VoteBean>>() {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                try {
                    // Ends the footer's loading state so a later scroll can trigger load-more
                    // again; the list contents stay as they were.
                    mRcvVote.loadMoreComplete();
                } catch (Exception e) {
                    LogUtils.error(tag, e.toString());
                }
            }

            @Override
            public void onNext(BaseReturnBean<VoteBean> result) {
                try {
                    // Page 1 means a fresh load. The list is cleared first so that a reload from
                    // onActivityResult replaces the old rows instead of adding to them.
                    if (page == 1) {
                        voteList.clear();
                        if (result.isSuccess() && result.getList() != null && result.getList().size() > 0) {
                            voteList.addAll(result.getList());
                            page++;
                        }
                        mRcvVote.setNoMore(false);
                        voteAdapter.notifyDataSetChanged();
                    } else {
                        mRcvVote.loadMoreComplete();
                        // A failed or empty later page marks the end: the footer shows its no-more
                        // text and page is not advanced.
                        if (!result.isSuccess() || result.getList() == null || result.getList().size() <= 0) {
                            mRcvVote.setNoMore(true);
                        } else {
                            for (int i = 0; i < result.getList().size(); i++) {
                                // Rows already present are skipped using List.contains, so this
                                // step depends on VoteBean's equals.
                                if (!voteList.contains(result.getList().get(i)))
                                    voteList.add(result.getList().get(i));
                            }
                            mRcvVote.setNoMore(false);
                            page++;
                            voteAdapter.notifyDataSetChanged();
                        }
                    }
                } catch (Exception e) {
                    // An exception while applying a response is only logged, leaving voteList and
                    // page as they stood at that point.
                    LogUtils.error(tag, e.toString());
                }
            }
        });
    }

    @Override
    public void initViews() {
        TextViewUtils.setText(mTvTitle, "线上投票");
        ViewEvents.viewClick(mImgBack, this);
        // The third layout is passed as the adapter's empty view for when voteList has no items.
        voteAdapter = new BaseRecyclerAdapter<VoteBean>(R.layout.item_vote, voteList, R.layout.layout_empty_view) {
            @Override
            public void bindViewHolder(ViewHolder holder, VoteBean item, int position) {
                holder.setTextString(R.id.tv_title, item.getCv_title());
                holder.setTextString(R.id.tv_desc, item.getCv_content());
                // Removes the text "00:00:00" from the time, so a midnight timestamp shows only
                // its leading part plus the separator space. An empty or null time shows as blank.
                if (!TextUtils.isEmpty(item.getCv_time()))
                    holder.setTextString(R.id.tv_desc2, item.getCv_time().replace("00:00:00", ""));
                else
                    holder.setTextString(R.id.tv_desc2, "");
                // cv_type picks the status label and its background: 1 not started, 2 in progress,
                // 3 cancelled, 4 ended. Any other value falls back to the unknown label on gray.
                if (item.getCv_type() == 1) {
                    holder.setTextString(R.id.tv_status, "未开始");
                    holder.setBackground(R.id.tv_status, R.drawable.label_bg_yellow, getApplicationContext());
                } else if (item.getCv_type() == 2) {
                    holder.setTextString(R.id.tv_status, "进行中");
                    holder.setBackground(R.id.tv_status, R.drawable.label_bg_light_blue, getApplicationContext());
                } else if (item.getCv_type() == 3) {
                    holder.setTextString(R.id.tv_status, "已取消");
                    holder.setBackground(R.id.tv_status, R.drawable.label_bg_gray, getApplicationContext());
                } else if (item.getCv_type() == 4) {
                    holder.setTextString(R.id.tv_status, "已结束");
                    holder.setBackground(R.id.tv_status, R.drawable.label_bg_light_gray, getApplicationContext());
                } else {
                    holder.setTextString(R.id.tv_status, "未知");
                    holder.setBackground(R.id.tv_status, R.drawable.label_bg_gray, getApplicationContext());
                }
                // A non-empty voteStatisticals list shows "是" in tv_score. status_ing is shown
                // only for a cv_type 2 vote that has no statistics.
                if (item.getVoteStatisticals() != null && item.getVoteStatisticals().size() != 0) {
                    holder.setTextString(R.id.tv_score, "是");
                    holder.setVisibility(R.id.status_ing, View.GONE);
                } else {
                    holder.setTextString(R.id.tv_score, "否");
                    if (item.getCv_type() == 2) {
                        holder.setVisibility(R.id.status_ing, View.VISIBLE);
                    } else {
                        holder.setVisibility(R.id.status_ing, View.GONE);
                    }
                }
            }
        };
        mRcvVote.setAdapter(voteAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRcvVote.setLayoutManager(layoutManager);
        // Pull-to-refresh is disabled, so load-more is the only list gesture that fetches data.
        mRcvVote.setPullRefreshEnabled(false);
        mRcvVote.setFootViewText("加载中","没有更多了");
        mRcvVote.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                getVoteList();
            }
        });
        voteAdapter.setAdapterClick(new ViewClickListener<VoteBean>() {
            @Override
            public void Click(View view, int position, VoteBean item) {
                Intent intent = new Intent(VoteListActivity.this, VoteDetailActivity.class);
                intent.putExtra("item", item);
                // Request code 12 pairs with the check in onActivityResult.
                startActivityForResult(intent, 12);
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view == mImgBack) {
            onBackPressed();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 12 coming back with result code 50 triggers a reload; any other result
        // leaves the list and page untouched.
        if (requestCode == 12 && 50 == resultCode) {
            // Setting page back to 1 sends onNext into the clearing branch, so the list is rebuilt
            // from the first page.
            page = 1;
            getVoteList();
        }
    }
}
