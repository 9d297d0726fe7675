/*
 * Shows a scrolling, paged list of party members for the current community, loaded 20 at a time
 * from the server. onCreate binds the views, then initViews wires up the adapter, load-more
 * listener and row clicks, and then initData requests the first page. getPartyMemberList reads and
 * advances the shared pageIndex and fills memberList, which is the same list the adapter draws.
 * Tapping a row opens the member detail screen for a result, and a result of 50 restarts the list
 * from page 1.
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
import com.jalrolio.smartcommunitycloud.bean.Owner;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class PartyMemberListActivity extends BaseActivity implements ClickAction {
    @BindView(R.id.img_back)
    public ImageView mImgBack;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.rcv_member)
    public XRecyclerView mRcvMember;

    /**
     * Draws memberList directly, so every change to that list must be followed by
     * notifyDataSetChanged to reach the screen.
     */
    public BaseRecyclerAdapter<Owner> memberAdapter;

    /**
     * Page number of the next request. It starts at 1, goes up only after a successful non-empty
     * page, and is set back to 1 when the detail screen returns 50.
     */
    public int pageIndex = 1;
    public int pageSize = 20;
    public List<Owner> memberList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_party_member);
        // Must run before initViews, because initViews uses the bound views straight away.
        ButterKnife.bind(this);
        initViews();
        initData();
    }

    @Override
    public void initViews() {
        TextViewUtils.setText(mTvTitle, "党员数据库");
        ViewEvents.viewClick(mImgBack, this);

        // The third layout is the empty view, shown while memberList has no items.
        memberAdapter = new BaseRecyclerAdapter<Owner>(R.layout.item_party_member, memberList, R.layout.recycler_empty_view) {

            @Override
            public void bindViewHolder(ViewHolder holder, Owner item, int position) {
                holder.setTextString(R.id.tv_party_name, item.getToName());
                holder.setTextString(R.id.tv_party_desc, item.getToPartyOrganization());
                holder.setRoundImageResource(R.id.img_party_head, item.getToPhoto(), getApplicationContext());
                holder.setScore(R.id.tv_points, item.getScore());
            }
        };

        mRcvMember.setAdapter(memberAdapter);
        mRcvMember.setLayoutManager(new LinearLayoutManager(this));
        // Pull-to-refresh is off, so onRefresh is never expected to do anything and only the
        // footer's load-more triggers requests.
        mRcvMember.setPullRefreshEnabled(false);
        mRcvMember.setFootViewText("加载中", "没有更多了");
        mRcvMember.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                getPartyMemberList();

            }
        });
        memberAdapter.setAdapterClick(new ViewClickListener<Owner>() {
            @Override
            public void Click(View view, int position, Owner bean) {
                Intent intent = new Intent(PartyMemberListActivity.this, PartyMemberDetailActivity.class);
                intent.putExtra("item", bean);
                // Request code 14 is checked in onActivityResult to decide whether to reload.
                startActivityForResult(intent, 14);
            }
        });
    }

    @Override
    public void initData() {
        getPartyMemberList();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code or result leaves the list as it is.
        if (requestCode == 14 && resultCode == 50) {
            pageIndex = 1;
            getPartyMemberList();
        }
    }

    //获取数据库列表
    private void getPartyMemberList() {
        RxUtils.ObservableForSub(this, ApiManager.getManager().getUrlRequest().getPartyMemberDatabase(pageIndex, pageSize, MyApplication.communityId), new BaseObserver<BaseReturnBean<Owner>>() {
            @Override
            public void onNext(BaseReturnBean<Owner> ownerBaseReturnBean) {
                try {
                    // The first page replaces the list. It is cleared before the success check, so
                    // a failed or empty first page leaves the list empty and pageIndex at 1.
                    // Example: 20 members come back, the list holds 20 and pageIndex becomes 2.
                    if (pageIndex == 1) {
                        memberList.clear();
                        //数据正常
                        if (ownerBaseReturnBean.isSuccess()) {
                            if (ownerBaseReturnBean.getList() != null && ownerBaseReturnBean.getList().size() > 0) {
                                memberList.addAll(ownerBaseReturnBean.getList());
                                pageIndex++;
                            }
                        }
                        mRcvMember.setNoMore(false);
                        memberAdapter.notifyDataSetChanged();
                    } else {
                        // The footer spinner is stopped first so that every response to a
                        // load-more ends it, whatever the outcome.
                        mRcvMember.loadMoreComplete();
                        if (ownerBaseReturnBean.isSuccess()) {
                            if (ownerBaseReturnBean.getList() != null && ownerBaseReturnBean.getList().size() > 0) {
                                for (int i = 0; i < ownerBaseReturnBean.getList().size(); i++) {
                                    // Skips members that are already shown, as judged by
                                    // Owner.equals, so an overlap between pages does not produce
                                    // duplicate rows.
                                    if (!memberList.contains(ownerBaseReturnBean.getList().get(i))) {
                                        memberList.add(ownerBaseReturnBean.getList().get(i));
                                    }
                                }
                                mRcvMember.setNoMore(false);
                                pageIndex++;
                                memberAdapter.notifyDataSetChanged();
                            } else {
                                // An empty page marks the end, and the footer shows its no-more
                                // text. A failed page below does the same.
                                mRcvMember.setNoMore(true);
                            }
                        } else {
                            mRcvMember.setNoMore(true);
                        }

                    }
                } catch (Exception e) {
                    // Any exception while applying the response is logged and dropped, and the
                    // list stays as it was.
                    LogUtils.e(tag, e.toString());

                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                try {
                    // Ends the footer loading state after a network error so that the user can
                    // scroll to try again. pageIndex is unchanged, so the same page is requested.
                    mRcvMember.loadMoreComplete();
                } catch (Exception e) {
                    LogUtils.e(tag, e.toString());
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Only the back image is registered for clicks here.
        if (view == mImgBack) {
            onBackPressed();
        }
    }
}
