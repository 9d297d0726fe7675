/*
 * Shows the community's building score entries as a paged list that grows as the user scrolls.
 * onCreate binds the views, then initViews sets up the adapter and listeners, and only then does
 * initData request the first page. getScoreList sends pageIndex, pageSize and the community id to
 * getByBulidLong and merges the result into scoreList, which backs the adapter. Later pages are
 * requested by the list's load-more callback. Returning from the detail screen with result 50
 * resets the list to page 1.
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
import app.util.TextViewUtils;
import app.util.ApiManager;
import app.util.LogUtils;
import app.util.RxUtils;
import app.util.ViewEvents;
import app.util.BaseObserver;
import app.view.ViewClickListener;
import app.view.ClickAction;

import com.jalrolio.smartcommunitycloud.MyApplication;
import com.jalrolio.smartcommunitycloud.R;
import com.jalrolio.smartcommunitycloud.base.BaseActivity;
import com.jalrolio.smartcommunitycloud.bean.BaseReturnBean;
import com.jalrolio.smartcommunitycloud.bean.BuildScore;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 楼栋用户之间的评分列表
 */
public class BuildScoreListActivity extends BaseActivity implements ClickAction {
    @BindView(R.id.img_back)
    public ImageView mImgBack;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.rcv_score)
    public XRecyclerView mRcvScore;
    /**
     * The next page to request, starting at 1. It only advances when a page brings items, so a
     * failed or empty page is asked for again on the next load-more. Example: after page 1 returns
     * 20 items it becomes 2.
     */
    public int pageIndex=1;
    public int pageSize=20;
    public BaseRecyclerAdapter<BuildScore> scoreAdapter;//列表
    /**
     * Shared with scoreAdapter as its backing list, so every change here is followed by
     * notifyDataSetChanged.
     */
    public List<BuildScore> scoreList=new ArrayList<>();//列表

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_build_score_list);
        ButterKnife.bind(this);
        initViews();
        initData();
    }
    @Override
    public void initViews() {
        TextViewUtils.setText(mTvTitle,"信用管理站");
        ViewEvents.viewClick(mImgBack,this);
        scoreAdapter=new BaseRecyclerAdapter<BuildScore>(R.layout.item_build_user_score,scoreList,R.layout.defaut_empty_view) {
            @Override
            public void bindViewHolder(ViewHolder holder, BuildScore item, int position) {
                holder.setRoundImageResource(R.id.user_photo,item.getToPhoto(),getApplicationContext());
                // Joins the building name and unit number with no separator and skips empty parts.
                // For example, "3号楼" and "2单元" give "3号楼2单元", and two empty parts give an empty
                // label.
                StringBuffer buffer=new StringBuffer();
                if(!TextUtils.isEmpty(item.getTbName())){
                    buffer.append(item.getTbName());
                }
                if(!TextUtils.isEmpty(item.getTbUnitNum())){
                    buffer.append(item.getTbUnitNum());
                }
                holder.setTextString(R.id.tv_room,buffer.toString());
                holder.setTextString(R.id.tv_name,item.getToName());
                holder.setScore(R.id.build_score,item.getScore());

            }
        };
        mRcvScore.setAdapter(scoreAdapter);
        mRcvScore.setLayoutManager(new LinearLayoutManager(this));
        // Pull-to-refresh is off, so onRefresh stays empty. New data comes only from load-more or
        // from the reload in onActivityResult.
        mRcvScore.setPullRefreshEnabled(false);
        mRcvScore.setFootViewText("加载中","没有更多了");
        mRcvScore.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                getScoreList();
            }
        });
        scoreAdapter.setAdapterClick(new ViewClickListener<BuildScore>() {
            @Override
            public void Click(View v, int position, BuildScore item) {
                Intent intent=new Intent(BuildScoreListActivity.this,BuildScoreDetailActivity.class);
                intent.putExtra("item",item);
                // Request code 23 is the one onActivityResult checks before reloading.
                startActivityForResult(intent,23);
            }
        });
    }
    @Override
    public void initData() {
        getScoreList();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match. Setting pageIndex back to 1 makes onNext clear scoreList and
        // rebuild it from the first page only.
        if(requestCode==23&&resultCode==50){
            pageIndex=1;
            getScoreList();
        }
    }

    @Override
    public void onClick(View v) {
        if(v==mImgBack){
            onBackPressed();
        }
    }
    private void getScoreList(){
        RxUtils.ObservableForSub(this, ApiManager.getManager().getUrlRequest().getByBulidLong(pageIndex, pageSize, MyApplication.communityId), new BaseObserver<BaseReturnBean<BuildScore>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                try {
                    // Ends the load-more footer so another load can start. The try block keeps a
                    // failure here from escaping the error callback.
                    mRcvScore.loadMoreComplete();
                }catch (Exception e3){
                    LogUtils.e(tag,e3.toString());
                }

            }

            @Override
            public void onNext(BaseReturnBean<BuildScore> bean) {
                try {
                    // The first page replaces the list. The list is cleared even when the response
                    // fails or is empty, which leaves the empty view, and the no-more flag is
                    // reset for the fresh list.
                    if(pageIndex==1){
                        scoreList.clear();
                        if(bean.isSuccess()&&bean.getList()!=null&&bean.getList().size()>0){
                            scoreList.addAll(bean.getList());
                            pageIndex++;
                        }
                        mRcvScore.setNoMore(false);
                        scoreAdapter.notifyDataSetChanged();
                    }else {
                        // Later pages skip entries already in scoreList, using BuildScore's
                        // equals. An unsuccessful or empty page sets the no-more state, which
                        // shows the "没有更多了" footer.
                        mRcvScore.loadMoreComplete();
                        if(bean.isSuccess()&&bean.getList()!=null&&bean.getList().size()>0){
                            for (int i=0;i<bean.getList().size();i++){
                                if(!scoreList.contains(bean.getList().get(i))){
                                    scoreList.add(bean.getList().get(i));
                                }
                            }
                            mRcvScore.setNoMore(false);
                            pageIndex++;
                            scoreAdapter.notifyDataSetChanged();
                        }else {
                            mRcvScore.setNoMore(true);
                        }
                    }
                }catch (Exception e){
                    // Any exception while applying the page is logged and dropped, so the list
                    // keeps whatever state it reached.
                    LogUtils.e(tag,e.toString());
                }
            }
        });
    }
}
