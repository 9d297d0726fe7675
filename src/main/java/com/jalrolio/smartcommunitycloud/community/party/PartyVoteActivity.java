/*
 * Shows a paged list of party votes for the current community and user, and gives each row a
 * status badge and a voted flag taken from the item. initViews builds an adapter over the shared
 * voteList, and getDataList fetches page pageNum. Page 1 replaces the list, and later pages append
 * only items not already present. pageNum advances only when a page returns items. Scrolling to
 * the end loads the next page. Tapping a row opens the vote detail with request code 12, and a
 * result of 50 on return resets to page 1 and reloads.
 */
package com.jalrolio.smartcommunitycloud.community.party;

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
import app.util.BaseObserver;
import app.util.TextViewUtils;
import app.util.ApiManager;
import app.util.LogUtils;
import app.util.RxUtils;
import app.util.ViewEvents;
import app.view.ViewClickListener;
import app.view.ClickAction;

import com.jalrolio.smartcommunitycloud.MyApplication;
import com.jalrolio.smartcommunitycloud.R;
import com.jalrolio.smartcommunitycloud.base.BaseActivity;
import com.jalrolio.smartcommunitycloud.bean.BaseReturnBean;
import com.jalrolio.smartcommunitycloud.bean.VoteBean;
import com.jalrolio.smartcommunitycloud.community.manage.VoteDetailActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * @Title: PartyVoteActivity 党员投票
 */
public class PartyVoteActivity extends BaseActivity implements ClickAction {

    @BindView(R.id.img_back)
    public ImageView mImgBack;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.rcv_vote)
    public XRecyclerView mRcvVote;

    /**
     * The adapter's backing list; getDataList changes it in place and then notifies the adapter,
     * so it must not be reassigned.
     */
    public List<VoteBean> voteList = new ArrayList<>();
    public BaseRecyclerAdapter<VoteBean> voteAdapter;
    /**
     * One-based number of the next page to request; a value of 1 means a fresh load that replaces
     * the list instead of appending to it.
     */
    public int pageNum = 1;
    public int pageSize = 20;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_party_vote);
        ButterKnife.bind(this);
        // initViews must run before initData, because getDataList's callback uses voteAdapter and
        // mRcvVote, which initViews sets up.
        initViews();
        initData();
    }

    @Override
    public void initViews() {
        TextViewUtils.setText(mTvTitle, "党员投票");
        ViewEvents.viewClick(mImgBack, this);
        voteAdapter = new BaseRecyclerAdapter<VoteBean>(R.layout.vote_item_layout, voteList, R.layout.empty_layout) {
            @Override
            public void bindViewHolder(ViewHolder holder, VoteBean item, int position) {
                holder.setTextString(R.id.tv_title, item.getCv_title());
                holder.setTextString(R.id.vote_content, item.getCv_content());
                if (!TextUtils.isEmpty(item.getCv_time())) {
                    // Removes a literal midnight time part, so "D 00:00:00" becomes "D " with the
                    // date part kept; a timestamp with any other time is shown whole.
                    String time = item.getCv_time().replace("00:00:00", "");
                    holder.setTextString(R.id.tv_time, time);
                } else {
                    holder.setTextString(R.id.tv_time, "");
                }
                // cv_type picks the badge text and drawable: values 1 to 4 each have their own
                // label, and any other value falls through to the unknown label, which shares type
                // 3's drawable.
                if (item.getCv_type() == 1) {//未开始
                    holder.setTextString(R.id.tv_state, "未开始");
                    holder.setBackground(R.id.tv_state, R.drawable.shangchuan_state,
                            getApplicationContext());
                } else if (item.getCv_type() == 2) {//进行中
                    holder.setTextString(R.id.tv_state, "进行中");
                    holder.setBackground(R.id.tv_state, R.drawable.state_butten_nor,
                            getApplicationContext());
                } else if (item.getCv_type() == 3) {//已取消
                    holder.setTextString(R.id.tv_state, "已取消");
                    holder.setBackground(R.id.tv_state, R.drawable.shezhi_state, getApplicationContext());
                } else if (item.getCv_type() == 4) {//已结束
                    holder.setTextString(R.id.tv_state, "已结束");
                    holder.setBackground(R.id.tv_state, R.drawable.denglong_state,
                            getApplicationContext());
                } else {//未知
                    holder.setTextString(R.id.tv_state, "未知");
                    holder.setBackground(R.id.tv_state, R.drawable.shezhi_state, getApplicationContext());
                }
                // A non-empty voteStatisticals list shows the voted label and hides the icon;
                // otherwise the icon appears only while cv_type is 2, the in-progress state.
                if (item.getVoteStatisticals() != null && item.getVoteStatisticals().size() != 0) {
                    holder.setTextString(R.id.tv_vote_state, "是");
                    holder.setVisibility(R.id.img_vote_state, View.GONE);
                } else {
                    holder.setTextString(R.id.tv_vote_state, "否");
                    if (item.getCv_type() == 2) {
                        holder.setVisibility(R.id.img_vote_state, View.VISIBLE);
                    } else {
                        holder.setVisibility(R.id.img_vote_state, View.GONE);
                    }
                }
            }
        };
        mRcvVote.setAdapter(voteAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRcvVote.setLayoutManager(layoutManager);
        // Pull-to-refresh is off, so onRefresh stays empty and a full reload happens only through
        // onActivityResult.
        mRcvVote.setPullRefreshEnabled(false);
        mRcvVote.setFootViewText("加载中", "没有更多了");
        mRcvVote.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // Requests pageNum, which the previous successful, non-empty page has already
                // advanced.
                getDataList();
            }
        });
        voteAdapter.setAdapterClick(new ViewClickListener<VoteBean>() {
            @Override
            public void Click(View v, int position, VoteBean itemBean) {
                Intent intent = new Intent(PartyVoteActivity.this, VoteDetailActivity.class);
                intent.putExtra("item", itemBean);
                // Request code 12 is the one onActivityResult checks before reloading.
                startActivityForResult(intent, 12);
            }
        });
    }

    @Override
    public void initData() {
        getDataList();
    }

    private void getDataList() {
        // Fetches one page of pageSize items, filtered by the community id and user id held on
        // MyApplication.
        RxUtils.ObservableForSub(this, ApiManager.getManager().getUrlRequest().getPartyVoteList(pageNum, pageSize,
                MyApplication.communityId, MyApplication.userId), new BaseObserver<BaseReturnBean<VoteBean>>() {
            @Override
            public void onNext(BaseReturnBean<VoteBean> baseResult) {
                try {
                    // First-page branch: the list is cleared before success is checked, so a
                    // failed or empty first page shows an empty list; setNoMore(false) lets the
                    // footer load again.
                    if (pageNum == 1) {
                        voteList.clear();
                        if (baseResult.isSuccess()) {
                            if (baseResult.getList() != null && baseResult.getList().size() > 0) {
                                voteList.addAll(baseResult.getList());
                                // With an empty first page, pageNum stays 1, so a later load-more
                                // asks for page 1 again.
                                pageNum += 1;
                            }
                        }
                        mRcvVote.setNoMore(false);
                        voteAdapter.notifyDataSetChanged();
                    } else {
                        // Later-page branch: it first ends the footer's loading state, then
                        // appends only items the list's contains check (equals) finds new; an
                        // empty or failed page sets noMore so the footer shows its end text.
                        mRcvVote.loadMoreComplete();
                        if (baseResult.isSuccess()) {
                            if (baseResult.getList() != null && baseResult.getList().size() > 0) {
                                for (int i = 0; i < baseResult.getList().size(); i++) {
                                    if (!voteList.contains(baseResult.getList().get(i))) {
                                        voteList.add(baseResult.getList().get(i));
                                    }
                                }
                                mRcvVote.setNoMore(false);
                                pageNum += 1;
                                voteAdapter.notifyDataSetChanged();
                            } else {
                                mRcvVote.setNoMore(true);
                            }
                        } else {
                            mRcvVote.setNoMore(true);
                        }
                    }
                } catch (Exception e) {
                    // Exceptions while updating the list are logged and not rethrown.
                    LogUtils.e(tag, e.toString());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                try {
                    // On a request error only the footer is stopped; pageNum and the list are
                    // unchanged, so the next load-more retries the same page.
                    mRcvVote.loadMoreComplete();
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 12 returning result 50 triggers a reload; setting pageNum to 1 makes
        // getDataList replace the whole list.
        if (requestCode == 12 && resultCode == 50) {
            pageNum = 1;
            getDataList();
        }
    }
}
