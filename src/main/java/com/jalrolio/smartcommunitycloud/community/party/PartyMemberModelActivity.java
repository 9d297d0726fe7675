/*
 * Shows the community's paged list of model party member deeds, where each row has a title, its
 * text and up to three pictures in a nested three-column grid. Tapping a row or any of its
 * pictures opens PartyDeedsDetailActivity with that deed, and the upload text opens
 * PartyDeedsUploadActivity. Paging works through the shared pageIndex: initData loads page 1, and
 * each load-more from the footer calls getDataList for the next page. There is no reload when
 * returning from the upload screen.
 */
package com.jalrolio.smartcommunitycloud.community.party;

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
import com.jalrolio.smartcommunitycloud.bean.MicroModelPartyMembers;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class PartyMemberModelActivity extends BaseActivity implements ClickAction {
    @BindView(R.id.img_back)
    public ImageView mImgBack;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.tv_upload)
    public TextView mTvUpload;
    @BindView(R.id.rcv_party)
    public XRecyclerView mRcvParty;
    /**
     * Draws itemList directly. getDataList changes the list and then notifies this adapter.
     */
    public BaseRecyclerAdapter<MicroModelPartyMembers> itemAdapter;
    public List<MicroModelPartyMembers> itemList =new ArrayList<>();
    /**
     * Page number of the next request. It goes up only after a successful non-empty page.
     */
    public int pageIndex = 1;
    public int pageSize = 20;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_party_deeds);
        ButterKnife.bind(this);
        initViews();
        initData();
    }

    @Override
    public void initViews() {
        ViewEvents.viewClick(mImgBack, this);
        ViewEvents.viewClick(mTvUpload, this);

    TextViewUtils.setText(mTvTitle,"党员微榜样");
        TextViewUtils.setText(mTvUpload,"事迹上传");
        // The upload text is made visible explicitly, so it is hidden in the layout by default.
        mTvUpload.setVisibility(View.VISIBLE);

        // Each row uses item_visitor with the recycler_empty_view shown when there are no deeds.
        itemAdapter=new BaseRecyclerAdapter<MicroModelPartyMembers>(R.layout.item_visitor,itemList,R.layout.recycler_empty_view) {
            @Override
            public void bindViewHolder(ViewHolder holder, MicroModelPartyMembers item, int position) {
                holder.setTextString(R.id.tv_content,item.getMpmTitle());
                holder.setTextString(R.id.tv_content_desc,item.getMpmContent());
                RecyclerView mPicRecycler=holder.getView(R.id.rv_pic);
                // The picture list is rebuilt on every bind, so a recycled row never keeps the
                // pictures of another deed.
                List<String> pic_list=new ArrayList<>();
                if (!TextUtils.isEmpty(item.getMpmPhoto())) {
                    // Photos are joined with "&&"; at most the first three are shown
                    if (item.getMpmPhoto().contains("&&")){
                        String[] photoNames = item.getMpmPhoto().split("&&");
                        // Example: "a&&b&&c&&d" splits into four names and only a, b and c are
                        // shown. "a&&b" shows both. A single name with no separator is added
                        // whole, and a null or empty value gives no pictures.
                        if (photoNames.length>3){
                            for (int n = 0; n < 3; n++) {
                                pic_list.add(photoNames[n]);
                            }
                        }else{
                            for (int h = 0; h<photoNames.length; h++) {
                                pic_list.add(photoNames[h]);
                            }
                        }
                    }else{
                        pic_list.add(item.getMpmPhoto());
                    }
                }

                // A new picture adapter is made for each bind. It has no empty-view layout, so a
                // deed without photos shows an empty grid.
                BaseRecyclerAdapter<String> picAdapter=new BaseRecyclerAdapter<String>(R.layout.item_pic,pic_list) {
                    @Override
                    public void bindViewHolder(ViewHolder holder, String item, int position) {
                        holder.displayRoundedCornersImage(R.id.img_pic,item,getApplicationContext(),20);

                    }
                };
                mPicRecycler.setAdapter(picAdapter);
                picAdapter.setAdapterClick(new ViewClickListener<String>() {
                    @Override
                    public void Click(View view, int position, String bean) {
                        Intent intent = new Intent(PartyMemberModelActivity.this,
                                PartyDeedsDetailActivity.class);
                        // Uses the row's deed rather than the tapped picture, so a picture tap
                        // opens the same detail screen as a row tap.
                        intent.putExtra("item",  item);
                        startActivity(intent);
                    }
                });
                // Three columns, matching the cap of three pictures, so the pictures always fit on
                // one grid row.
                mPicRecycler.setLayoutManager(new GridLayoutManager(PartyMemberModelActivity.this, 3));
            }
        };

        mRcvParty.setAdapter(itemAdapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRcvParty.setLayoutManager(layoutManager);
        // Pull-to-refresh is off, so the empty onRefresh is never used for reloading.
        mRcvParty.setPullRefreshEnabled(false);
        mRcvParty.setFootViewText("加载中", "没有更多了");
        mRcvParty.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                getDataList();

            }
        });

        itemAdapter.setAdapterClick(new ViewClickListener<MicroModelPartyMembers>() {
            @Override
            public void Click(View view, int position, MicroModelPartyMembers bean) {
                Intent intent = new Intent(PartyMemberModelActivity.this,
                        PartyDeedsDetailActivity.class);
                intent.putExtra("item",  bean);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
        getDataList();
    }


    private void getDataList() {
        RxUtils.ObservableForSub(this, ApiManager.getManager()
        .getUrlRequest().getDeedsList( pageIndex, pageSize,MyApplication.communityId), new BaseObserver<BaseReturnBean<MicroModelPartyMembers>>() {
            @Override
            public void onNext(BaseReturnBean<MicroModelPartyMembers> deedsReturnBean) {
                try {
                    // The first page clears itemList even when the request failed, and it advances
                    // pageIndex only when deeds came back. Example: 20 deeds come back, the list
                    // holds 20 and the next request asks for page 2.
                    if (pageIndex == 1) {
                        itemList.clear();
                        //数据正常
                        if (deedsReturnBean.isSuccess()) {
                            if (deedsReturnBean.getList() != null && deedsReturnBean.getList().size() > 0) {
                                itemList.addAll(deedsReturnBean.getList());
                                pageIndex++;
                            }
                        }
                        mRcvParty.setNoMore(false);
                        itemAdapter.notifyDataSetChanged();
                    } else {
                        // Later pages always stop the footer spinner first, then append and
                        // advance, or mark the end when the result is empty or unsuccessful.
                        mRcvParty.loadMoreComplete();
                        if (deedsReturnBean.isSuccess()) {
                            if (deedsReturnBean.getList() != null &&
                                    deedsReturnBean.getList().size() > 0) {
                                for (int i = 0; i < deedsReturnBean.getList().size(); i++) {
                                    // Deeds that are already listed, as judged by
                                    // MicroModelPartyMembers.equals, are skipped so that
                                    // overlapping pages add no duplicate rows.
                                    if (!itemList.contains(deedsReturnBean.getList().get(i))) {
                                        itemList.add(deedsReturnBean.getList().get(i));
                                    }
                                }
                                mRcvParty.setNoMore(false);
                                pageIndex++;
                                itemAdapter.notifyDataSetChanged();
                            } else {
                                mRcvParty.setNoMore(true);
                            }
                        } else {
                            mRcvParty.setNoMore(true);
                        }

                    }
                } catch (Exception e) {
                    // A failure while applying the response is only logged, and the list keeps its
                    // current contents.
                    LogUtils.e(tag, e.toString());

                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                try {
                    // Stopping the footer after an error lets the next scroll retry the same
                    // pageIndex.
                    mRcvParty.loadMoreComplete();
                } catch (Exception e) {
                    LogUtils.e(tag, e.toString());
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
      if (view == mImgBack) {
            onBackPressed();
        } else if (view == mTvUpload) {
          // Opens the upload screen as a plain start, so no result comes back to refresh this
          // list.
          startActivity(new Intent(this,PartyDeedsUploadActivity.class));
        }
    }
}
