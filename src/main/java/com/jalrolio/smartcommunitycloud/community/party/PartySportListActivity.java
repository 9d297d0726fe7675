/*
 * Shows a paged list of party construction activities for the current user and community, asking
 * for 20 items per request and appending further pages as the user scrolls to the end.
 * getSportsList is the one fetch path. initData calls it for the first page, the load-more
 * listener calls it for later pages, and onActivityResult calls it again from page one when the
 * detail screen returns result code 50. pageNum is the shared cursor: it advances only after a
 * page brings items, and resetting it to 1 makes the next response replace the list instead of
 * extending it. Tapping a row opens the detail screen with that item.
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
import com.jalrolio.smartcommunitycloud.bean.PartyConstructionActivities;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 党建活动列表
 */

public class PartySportListActivity extends BaseActivity implements ClickAction {
    @BindView(R.id.img_back)
    public ImageView mImgBack;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.rcv_sport)
    public XRecyclerView mRcvSport;
    /**
     * 党建活动列表
     */
    public List<PartyConstructionActivities> sportList = new ArrayList<>();
    /**
     * 页数
     */
    public int pageNum=1;
    /**
     * 条目
     */
    public int pageSize=20;
    /**
     * 适配器
     */
    public BaseRecyclerAdapter<PartyConstructionActivities> adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.party_sport_list_activity);
        // Views must be bound before initViews uses them, and initViews must create the adapter
        // before initData's request can hand results to it.
        ButterKnife.bind(this);
        initViews();
        initData();
    }

    private void getSportsList() {
       // Requests page pageNum for MyApplication.userId and communityId; how the reply is applied
       // depends on whether pageNum is still 1.
       RxUtils.ObservableForSub(this, ApiManager.getManager().getUrlRequest().getPartySports(MyApplication.userId,pageNum,pageSize,MyApplication.communityId)
               , new BaseObserver<BaseReturnBean<PartyConstructionActivities>>() {
           @Override
           public void onError(Throwable e) {
               super.onError(e);
               try {
                   // After a failed request the footer must be told loading ended, or it stays in
                   // its loading state; any exception from that call is only logged.
                   mRcvSport.loadMoreComplete();
               } catch (Exception e1) {
                   LogUtils.error(tag,e1.toString());
               }
           }

           @Override
           public void onNext(BaseReturnBean<PartyConstructionActivities> bean) {
               try {
                   // First page: the list is rebuilt from scratch. If the reply failed or was
                   // empty, the list ends empty and pageNum stays 1, so the next load-more asks
                   // for page 1 again.
                   if (pageNum == 1) {
                       sportList.clear();
                       if (bean.isSuccess() && bean.getList() != null && bean.getList().size() > 0) {
                           sportList.addAll(bean.getList());
                           pageNum++;
                       }
                       // Re-enables loading more, which matters when a reload from page one
                       // follows an earlier end-of-list state.
                       mRcvSport.setNoMore(false);
                       adapter.notifyDataSetChanged();
                   } else {
                       // Later pages: the footer's loading state is ended before the reply is
                       // checked.
                       mRcvSport.loadMoreComplete();
                       //加载更多时返回数据为空，加载完毕
                       if (bean.isSuccess() && bean.getList() != null && bean.getList().size() > 0) {
                           // Items already in the list, by the bean's equals, are skipped. For
                           // example, a page of 20 with 3 already shown adds 17, and pageNum still
                           // moves on by one.
                           for (int i = 0; i < bean.getList().size(); i++) {
                               if (!sportList.contains(bean.getList().get(i))) {
                                   //分页追加数据
                                   sportList.add(bean.getList().get(i));
                               }
                           }
                           mRcvSport.setNoMore(false);
                           pageNum++;
                           adapter.notifyDataSetChanged();
                       } else {
                           // A failed or empty later page marks the end of the list and leaves
                           // pageNum unchanged.
                           mRcvSport.setNoMore(true);
                       }
                   }
               } catch (Exception e) {
                  // Exceptions while applying a reply are logged under tag and swallowed, so the
                  // list keeps whatever it held.
                  LogUtils.error(tag,e.toString());
               }
           }
       });
    }

    @Override
    public void initData() {
        getSportsList();
    }

    @Override
    public void initViews() {
        TextViewUtils.setText(mTvTitle, "党建活动");
        ViewEvents.viewClick(mImgBack,this);

        adapter = new BaseRecyclerAdapter<PartyConstructionActivities>(R.layout.party_sport_list_layout, sportList,R.layout.empty_notice_layout) {
            @Override
            public void bindViewHolder(ViewHolder holder, PartyConstructionActivities bean, int i) {
                holder.setTextString(R.id.tv_title,bean.getPcaTitle());
                holder.setTextString(R.id.tv_content,bean.getPcaDetails());
                if(!TextUtils.isEmpty(bean.getPcaTime())){
                    // A time ending in 00:00:00 keeps only its date part plus the separating
                    // space; any other time is shown in full.
                    holder.setTextString(R.id.tv_time,bean.getPcaTime().replace("00:00:00","")); //时间
                }else{
                    holder.setTextString(R.id.tv_time,"");
                }

                holder.setTextString(R.id.tv_host,bean.getPcaPartyBranch());  //党支部
                if (bean.getPcaType() == 1) {   //状态控制   1未开始,    2进行中,    3已取消,    4已结束
                    holder.setTextString(R.id.tv_state,"未开始");
                    holder.setBackground(R.id.tv_state,R.drawable.shape_green_6, getApplicationContext());
                } else if (bean.getPcaType() == 2) {
                    holder.setTextString(R.id.tv_state,"进行中");
                    holder.setBackground(R.id.tv_state,R.drawable.shape_green_8, getApplicationContext());
                }else if (bean.getPcaType() == 3) {
                    holder.setTextString(R.id.tv_state,"已取消");
                    holder.setBackground(R.id.tv_state,R.drawable.shape_grey, getApplicationContext());
                } else if (bean.getPcaType() == 4) {
                    holder.setTextString(R.id.tv_state,"已结束");
                    holder.setBackground(R.id.tv_state,R.drawable.shape_green, getApplicationContext());
                } else {
                    // Any type outside 1 to 4 gets the unknown label and the grey shape.
                    holder.setTextString(R.id.tv_state,"未知");
                    holder.setBackground(R.id.tv_state,R.drawable.shape_grey, getApplicationContext());
                }
            }
        };
        mRcvSport.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRcvSport.setLayoutManager(layoutManager);

        // Pull-to-refresh is off; the only reload from page one is the one in onActivityResult.
        mRcvSport.setPullRefreshEnabled(false);

        mRcvSport.setFootViewText("加载中","没有更多了");

        mRcvSport.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
               getSportsList();
            }
        });

        adapter.setAdapterClick(new ViewClickListener<PartyConstructionActivities>() {
            @Override
            public void Click(View view, int i, PartyConstructionActivities partyConstructionActivities) {
                Intent intent = new Intent(PartySportListActivity.this, PartySportDetailActivity.class);
                // Passing the item as an extra requires its type to be Parcelable or Serializable.
                intent.putExtra("bean",partyConstructionActivities);
                // Request code 15 lets onActivityResult recognise the reply from this detail
                // screen.
                startActivityForResult(intent,15);
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 50 for request 15 triggers a reload; with pageNum back at 1, the reply
        // clears and rebuilds the list.
        if(requestCode==15&&resultCode==50){
            //刷新页面
            pageNum=1;
            getSportsList();
        }
    }

    @Override
    public void onClick(View view) {
        if(view == mImgBack){
            onBackPressed();
        }
    }
}
