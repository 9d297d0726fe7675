/*
 * Shows one of three link lists chosen by the int extra "flag": 0 for party study items, 13 for
 * online law items of the current community, and 25 for the getDispatchingOne request. The flag,
 * read in initViews, picks the title, the request made by getUrlList, the icon and name field used
 * for each row, and the URL opened in BrowserActivity on a tap. All data comes in a single request
 * with no paging, behind a progress dialog.
 */
package com.jalrolio.smartcommunitycloud.community.party;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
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
import app.util.RxUtils;
import app.util.TextViewUtils;
import app.util.ViewEvents;

import app.view.ClickAction;
import app.view.ViewClickListener;

import com.jalrolio.smartcommunitycloud.MyApplication;
import com.jalrolio.smartcommunitycloud.R;
import com.jalrolio.smartcommunitycloud.base.BaseActivity;
import com.jalrolio.smartcommunitycloud.base.BrowserActivity;
import com.jalrolio.smartcommunitycloud.bean.BaseReturnBean;
import com.jalrolio.smartcommunitycloud.bean.Education;

import java.util.ArrayList;
import java.util.List;

/**
 * 在线学习
 */

public class PartyStudyListActivity extends BaseActivity implements ClickAction {
    @BindView(R.id.img_back)
    public ImageView mImgBack;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.rcv_study)
    public RecyclerView mRcvStudy;
    /**
     * 0-在线学习
     * 13 线上法治
     * 25 包裹查询
     */
    public int flag=0;
    public List<Education> studyList=new ArrayList<>();
    public BaseRecyclerAdapter<Education> adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.party_study_list_activity);
        // initViews reads flag before initData runs, and getUrlList relies on that value to pick
        // its request.
        ButterKnife.bind(this);
        initViews();
        initData();
    }

    private void getUrlList(){
        // The dialog is closed in both onError and onNext, so it stays up until the request ends
        // either way.
        showDialog("数据获取中");
        // Flags 0 and 13 ask for page 1 with size 200 and nothing further is ever fetched; flag
        // 25's request takes no paging or community arguments.
        RxUtils.ObservableForSub(this,
                flag==0 ? ApiManager.getManager().getUrlRequest().partyStudy(1,200)
                : flag==13 ? ApiManager.getManager().getUrlRequest().getOnlineLaw(1,200,MyApplication.communityId)
                : flag==25 ? ApiManager.getManager().getUrlRequest().getDispatchingOne() : null,
                new BaseObserver<BaseReturnBean<Education>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissDialog();
            }

            @Override
            public void onNext(BaseReturnBean<Education> bean) {
                dismissDialog();
                // The list is always rebuilt, so a failed or empty reply leaves it empty rather
                // than keeping older rows.
                studyList.clear();
                if(bean.isSuccess()&&bean.getList()!=null&&bean.getList().size()>0){
                    studyList.addAll(bean.getList());
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void initData() {
       getUrlList();
    }

    @Override
    public void initViews() {
        // Defaults to 0, the study list, when the starting intent carries no flag.
        flag=getIntent().getIntExtra("flag",0);
        if(flag==0){
            TextViewUtils.setText(mTvTitle,"党员加油站");
        }else if(flag==13){
            TextViewUtils.setText(mTvTitle,"线上法治");
        }else if(flag==25){
            TextViewUtils.setText(mTvTitle,"包裹查询");
        }

        ViewEvents.viewClick(mImgBack,this);
        adapter = new BaseRecyclerAdapter<Education>(R.layout.party_study_list_layout, studyList,R.layout.empty_notice_layout) {
            @Override
            public void bindViewHolder(ViewHolder holder, Education bean, int i) {
                // Starting empty means a row whose name is null shows no text instead of text left
                // from a reused holder.
                String title="";
                if(flag==0){
                    holder.setImageResource(R.id.iv_icon,R.drawable.icon_party_vidoe,getApplicationContext());
                    if(bean.getPmgsName()!=null) {
                        // Double quote characters are stripped, so a name sent with surrounding
                        // quotes shows without them.
                        title = bean.getPmgsName().replace("\"","");
                    }
                }else if(flag==13){
                    holder.setImageResource(R.id.iv_icon,R.drawable.icon_case,getApplicationContext());
                    if(bean.getRloName()!=null) {
                        title = bean.getRloName().replace("\"","");
                    }
                }else if(flag==25){
                    holder.setImageResource(R.id.iv_icon,R.drawable.icon_package_search,getApplicationContext());
                    if(bean.getPmgsName()!=null) {
                        title = bean.getPmgsName().replace("\"","");
                    }
                }else{
                    // For any other flag the row is left as it is, with no icon or name set.
                    return;
                }
                holder.setTextString(R.id.tv_name, title);
            }
        };
        mRcvStudy.setAdapter(adapter);

        mRcvStudy.setLayoutManager(new LinearLayoutManager(this));
        mRcvStudy.addItemDecoration(new DividerItemDecoration(this,DividerItemDecoration.VERTICAL));
        adapter.setAdapterClick(new ViewClickListener<Education>() {
            @Override
            public void Click(View view, int i, Education education) {
                // A tap does nothing when the flag's URL is empty; flag 13 reads getRloUrl, while
                // flags 0 and 25 read getPmgsUrl.
                if(flag==0&&!TextUtils.isEmpty(education.getPmgsUrl())){
                    Intent intent=new Intent(PartyStudyListActivity.this, BrowserActivity.class);
                    intent.putExtra("url",education.getPmgsUrl());
                    startActivity(intent);
                }else if(flag==13&&!TextUtils.isEmpty(education.getRloUrl())){
                    Intent intent=new Intent(PartyStudyListActivity.this, BrowserActivity.class);
                    intent.putExtra("url",education.getRloUrl());
                    startActivity(intent);
                }else if(flag==25&&!TextUtils.isEmpty(education.getPmgsUrl())){
                    Intent intent=new Intent(PartyStudyListActivity.this, BrowserActivity.class);
                    intent.putExtra("url",education.getPmgsUrl());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        if(view == mImgBack){
            onBackPressed();
        }
    }
}
