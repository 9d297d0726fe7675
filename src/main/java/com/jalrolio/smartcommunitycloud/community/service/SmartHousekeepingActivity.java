/*
 * Shows a paged list of housekeeping providers for the current community, labels each with a
 * service kind, and opens a detail screen for a tapped provider. onCreate binds the views, then
 * initViews sets the title and wires the adapter, click handler, list and load-more listener, and
 * initData fetches the first page. getDataList asks for page number page of pageSize rows. Its
 * observer fills housekeepingList, which the adapter shows, and moves page forward only when rows
 * arrive. Each later page comes from the list's load-more callback, which uses the same method and
 * page counter.
 */
package com.jalrolio.smartcommunitycloud.community.service;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.adapter.BaseRecyclerAdapter;
import app.util.TextViewUtils;
import app.util.ApiManager;
import app.util.BaseObserver;
import app.util.LogUtils;
import app.util.RxUtils;
import app.util.ViewEvents;
import app.view.ViewClickListener;
import app.view.ClickAction;

import com.jalrolio.smartcommunitycloud.MyApplication;
import com.jalrolio.smartcommunitycloud.R;
import com.jalrolio.smartcommunitycloud.base.BaseActivity;
import com.jalrolio.smartcommunitycloud.bean.BaseReturnBean;
import com.jalrolio.smartcommunitycloud.bean.WisdomDomestic;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 智慧家政页面
 */

public class SmartHousekeepingActivity extends BaseActivity implements ClickAction {

    @BindView(R.id.img_back)
    public ImageView mImgBack;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.rcv_house_keeping)
    public XRecyclerView mRcvHouseKeeping;
    /**
     * Backing list shared with housekeepingAdapter. It is only changed in place and then refreshed
     * with notifyDataSetChanged, so it must stay the same list object.
     */
    public List<WisdomDomestic> housekeepingList = new ArrayList<>();
    /**
     * Next page to request. It goes up only after a response with rows, so a failed or empty
     * request asks for the same page again.
     */
    public int page = 1;//默认从第一页开始
    public int pageSize = 20;//默认请求20
    public BaseRecyclerAdapter<WisdomDomestic> housekeepingAdapter;


    @Override
    public void onClick(View view) {
        if (view == mImgBack) {
            onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smart_housekeeping);
        // Views must be bound before initViews wires them up, and the adapter it creates must
        // exist before the response handler refreshes it.
        ButterKnife.bind(this);
        initViews();
        initData();
    }

    private void getDataList() {
        RxUtils.ObservableForSub(this, ApiManager.getManager().
                getUrlRequest().getWisdomDomestic(page, pageSize, MyApplication.communityId), new BaseObserver<BaseReturnBean<WisdomDomestic>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                try {
                    // Ends the footer's loading state so load-more can fire again; page is
                    // unchanged, so the next try repeats the same page.
                    mRcvHouseKeeping.loadMoreComplete();
                } catch (Exception e1) {
                    LogUtils.e(tag, e1.toString());
                }
            }

            @Override
            public void onNext(BaseReturnBean<WisdomDomestic> returnBean) {
                try {
                    // First page clears the list and fills it. If it is empty or unsuccessful,
                    // page stays 1, and a later load-more asks for page 1 again.
                    if (page == 1) {
                        housekeepingList.clear();
                        if (returnBean.isSuccess() && returnBean.getList() != null && returnBean.getList().size() > 0) {
                            housekeepingList.addAll(returnBean.getList());
                            page++;
                        }
                        mRcvHouseKeeping.setNoMore(false);
                        housekeepingAdapter.notifyDataSetChanged();
                    } else {
                        // Later pages stop the footer spinner first, then append the new rows.
                        mRcvHouseKeeping.loadMoreComplete();
                        if (returnBean.isSuccess() && returnBean.getList() != null && returnBean.getList().size() > 0) {
                            for (int i = 0; i < returnBean.getList().size(); i++) {
                                // Rows already in the list, as judged by WisdomDomestic's equals,
                                // are skipped, so an item sent again on a later page appears once.
                                if (!housekeepingList.contains(returnBean.getList().get(i))) {//防止出现重复的数据
                                    housekeepingList.add(returnBean.getList().get(i));
                                }
                            }
                            mRcvHouseKeeping.setNoMore(false);
                            page++;
                            housekeepingAdapter.notifyDataSetChanged();
                        } else {
                            // An empty or unsuccessful later page is taken as the end. The footer
                            // shows its no-more text and page stays put.
                            mRcvHouseKeeping.setNoMore(true);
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
        TextViewUtils.setText(mTvTitle, "家政服务");
        ViewEvents.viewClick(mImgBack, this);
        housekeepingAdapter = new BaseRecyclerAdapter<WisdomDomestic>(R.layout.item_house_keeping, housekeepingList, R.layout.msg_empty) {
            @Override
            public void bindViewHolder(ViewHolder viewHolder, WisdomDomestic entity, int position) {
                viewHolder.setTextString(R.id.tv_company_name, entity.getTcName());
                viewHolder.setTextString(R.id.tv_name, entity.getWdName());
                viewHolder.setTextString(R.id.tv_phone, entity.getWdPhone());
                viewHolder.setTextString(R.id.tv_details_address, entity.getWdAddress());
                // The head portrait value is handed to the view holder along with the application
                // context to draw a rounded image.
                viewHolder.setRoundImageResource(R.id.img_url, entity.getWdHeadPortrait(), getApplicationContext());
                // The service kind code is turned into a label. For example, 3 shows the cleaning
                // label, and any code outside 1 to 4 shows the unknown label.
                switch (entity.getWdType()) {
                    case 1:
                        viewHolder.setTextString(R.id.tv_type, "疏通管道");
                        break;
                    case 2:
                        viewHolder.setTextString(R.id.tv_type, "开锁");
                        break;
                    case 3:
                        viewHolder.setTextString(R.id.tv_type, "保洁");
                        break;
                    case 4:
                        viewHolder.setTextString(R.id.tv_type, "其他");
                        break;
                    default:
                        viewHolder.setTextString(R.id.tv_type, "未知");
                        break;
                }
            }
        };
        housekeepingAdapter.setAdapterClick(new ViewClickListener<WisdomDomestic>() {
            @Override
            public void Click(View view, int position, WisdomDomestic entity) {
                Intent intent = new Intent(SmartHousekeepingActivity.this, HouseKeepingDetailActivity.class);
                // Putting the entity in an Intent extra requires WisdomDomestic to be Serializable
                // or Parcelable.
                intent.putExtra("item", entity);
                startActivity(intent);
            }
        });
        mRcvHouseKeeping.setAdapter(housekeepingAdapter);
        LinearLayoutManager layoutManger = new LinearLayoutManager(this);
        mRcvHouseKeeping.setLayoutManager(layoutManger);
        // Pull-to-refresh is disabled, which is why onRefresh is empty; data only arrives through
        // onLoadMore.
        mRcvHouseKeeping.setPullRefreshEnabled(false);
        mRcvHouseKeeping.setFootViewText("加载中", "没有更多了");
        mRcvHouseKeeping.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                getDataList();
            }
        });
    }
}
