/*
 * Lists the party-member life records of the current community in pages. Tapping a row opens the
 * detail screen, and the add icon opens the add screen. getPartyLifeList fetches the page named by
 * pageIndex; the first page replaces lifeList and later pages append to it, and pageIndex advances
 * only when a page brings rows. lifeList is shared by the response handler and the adapter, and
 * the adapter is told to redraw after each change. Loading starts once in initData and afterwards
 * only through the list's load-more callback. A matching result from the add screen starts again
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
import com.jalrolio.smartcommunitycloud.bean.PartyMembersLife;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class PartyLifeListActivity extends BaseActivity implements ClickAction {

    @BindView(R.id.img_back)
    public ImageView mImgBack;//返回
    @BindView(R.id.tv_title)
    public TextView mTvTitle;//标题
    @BindView(R.id.img_add)
    public ImageView mImgAdd;//添加
    @BindView(R.id.rcv_party_life)
    public XRecyclerView mRcvPartyLife;//党员生活列表

    /**
     * pageIndex is the next page to request. It starts at 1 and goes up by one for each non-empty
     * page.
     */
    public int pageIndex = 1;//当前页
    public int pageSize = 20;//每页条数

    public List<PartyMembersLife> lifeList = new ArrayList<>();
    public BaseRecyclerAdapter<PartyMembersLife> adapter;


    /**
     * Requests page pageIndex, with pageSize rows, for MyApplication.communityId. Example: after a
     * first page of 20 rows, pageIndex is 2. If page 2 brings 5 rows it becomes 3, and an empty
     * page 3 then marks the list as having no more.
     */
    private void getPartyLifeList() {
        RxUtils.ObservableForSub(this, ApiManager.getManager().getUrlRequest()
                        .partyMembersLifeList(pageIndex, pageSize, MyApplication.communityId),
                new BaseObserver<BaseReturnBean<PartyMembersLife>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        try {
                            // Ends the footer's loading state so that a later load-more can fire
                            // again. pageIndex stays as it was, so the same page is requested next
                            // time.
                            mRcvPartyLife.loadMoreComplete();
                        } catch (Exception ex) {
                            LogUtils.e(tag, ex.toString());
                        }
                    }

                    @Override
                    public void onNext(BaseReturnBean<PartyMembersLife> returnBean) {
                        try {
                            // Page 1 replaces the list, and the list is cleared even when the
                            // reply is empty or unsuccessful. After a reload, old rows disappear
                            // only when the reply arrives. If page 1 is empty, pageIndex stays at
                            // 1 and the next load-more asks for page 1 again.
                            if (pageIndex == 1) {
                                lifeList.clear();
                                if (returnBean.isSuccess() &&
                                        returnBean.getList() != null &&
                                        returnBean.getList().size() > 0) {
                                    lifeList.addAll(returnBean.getList());
                                    pageIndex++;

                                }
                                // No-more is reset here so that a list that had reached its end
                                // can load further pages after a reload.
                                mRcvPartyLife.setNoMore(false);
                                adapter.notifyDataSetChanged();
                            } else {
                                mRcvPartyLife.loadMoreComplete();
                                // A failed or empty later page ends paging, and pageIndex is not
                                // advanced.
                                if (!returnBean.isSuccess() ||
                                        returnBean.getList() == null ||
                                        returnBean.getList().size() <= 0) {
                                    mRcvPartyLife.setNoMore(true);
                                } else {
                                    for (int i = 0; i < returnBean.getList().size(); i++) {
                                        // Rows already in the list, as judged by List.contains and
                                        // so by PartyMembersLife equality, are skipped.
                                        // Overlapping pages therefore add nothing twice.
                                        if (!lifeList.contains(returnBean.getList().get(i))) {
                                            lifeList.add(returnBean.getList().get(i));
                                        }
                                    }
                                    mRcvPartyLife.setNoMore(false);
                                    pageIndex++;
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        } catch (Exception e) {
                            LogUtils.e(tag, e.toString());
                        }
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_partylife_list);
        ButterKnife.bind(this);
        initViews();
        initData();
    }

    @Override
    public void initViews() {
        TextViewUtils.setText(mTvTitle, "党员生活");
        ViewEvents.viewClick(mImgBack, this);
        ViewEvents.viewClick(mImgAdd, this);
        mImgAdd.setImageResource(R.drawable.img_add_icon);
        mImgAdd.setVisibility(View.VISIBLE);
        // Each row shows the name, the text and a label for type codes 1 to 4. Other codes set no
        // type text.
        adapter = new BaseRecyclerAdapter<PartyMembersLife>(R.layout.item_partymembers_life_title_item, lifeList, R.layout.item_partymembers_life) {
            @Override
            public void bindViewHolder(ViewHolder holder, PartyMembersLife partyMembersLife, int position) {
                holder.setTextString(R.id.item_title, partyMembersLife.getPmlName());
                holder.setTextString(R.id.item_content, partyMembersLife.getPmlText());
                if (partyMembersLife.getPmlType() == 1) {
                    holder.setTextString(R.id.item_type, "问卷调查");
                } else if (partyMembersLife.getPmlType() == 2) {
                    holder.setTextString(R.id.item_type, "思想汇报");
                } else if (partyMembersLife.getPmlType() == 3) {
                    holder.setTextString(R.id.item_type, "民主评议");
                } else if (partyMembersLife.getPmlType() == 4) {
                    holder.setTextString(R.id.item_type, "会议记录");
                }

            }
        };
        mRcvPartyLife.setAdapter(adapter);
        mRcvPartyLife.setLayoutManager(new LinearLayoutManager(this));
        // With pull refresh off, onRefresh below stays empty and new pages arrive only through
        // onLoadMore.
        mRcvPartyLife.setPullRefreshEnabled(false);
        mRcvPartyLife.setFootViewText("加载中", "没有更多了");
        mRcvPartyLife.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                getPartyLifeList();
            }
        });
        adapter.setAdapterClick(new ViewClickListener<PartyMembersLife>() {
            @Override
            public void Click(View vh, int position, PartyMembersLife data) {
                Intent intent = new Intent(PartyLifeListActivity.this, PartyLifeDetailActivity.class);
                // The tapped record is passed under "item", the key that PartyLifeDetailActivity
                // reads back.
                intent.putExtra("item",data);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
        getPartyLifeList();
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 21, the add screen started in onClick, returning result code 50 resets
        // paging and fetches page 1 again. Any other result leaves the list as it is.
        if (requestCode == 21 && resultCode == 50) {
            pageIndex = 1;
            getPartyLifeList();
        }
    }
    @Override
    public void onClick(View v) {
        if (v == mImgBack) {
            onBackPressed();
        }else if (v==mImgAdd){
            startActivityForResult(new Intent(this, PartyLifeAddActivity.class), 21);
        }
    }
}
