/*
 * Lists the current user's advice records from one getMyAdviceList request for page 1 with size
 * 200, filtered by MyApplication.communityId and userId. No further pages are ever requested. Each
 * row shows name, text, party name and a coloured status line chosen by AType; tapping a row opens
 * AdviceDetailActivity with that record under "item". onCreate binds views, builds the adapter in
 * initViews, then requests data in initData, so the adapter exists before any response arrives.
 */
package com.jalrolio.smartcommunitycloud.community.party;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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

import java.util.ArrayList;
import java.util.List;

public class MyAdvieActivity extends BaseActivity implements ClickAction {

    @BindView(R.id.img_back)
    public ImageView mImgBack;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.rcv_advice)
    public RecyclerView mRcvAdvice;

    /**
     * Backing list for adviceAdapter; each response clears and refills it.
     */
    public List<AdviceBean> adviceList = new ArrayList<>();

    public BaseRecyclerAdapter<AdviceBean> adviceAdapter;

    /**
     * Raw List accessor used inside the anonymous observer below.
     */
    public static List getAdviceItems(MyAdvieActivity activity) {
        return activity.adviceList;
    }

    public static BaseRecyclerAdapter getAdviceAdapter(MyAdvieActivity activity) {
        return activity.adviceAdapter;
    }

    @Override
    public void initViews() {

        TextViewUtils.setText(mTvTitle, "\u6211\u7684\u5efa\u8bae");
        ViewEvents.viewClick(mImgBack, this);

        adviceAdapter = new BaseRecyclerAdapter<AdviceBean>(R.layout.item_advice, adviceList,R.layout.layout_empty) {
            @Override
            public void bindViewHolder(ViewHolder holder, AdviceBean item, int position) {
                holder.setTextString(R.id.tv_name, item.getAName());
                holder.setTextString(R.id.tv_advice_text, item.getAText());
                holder.setTextString(R.id.tv_party_name, item.getPbName());
                // The status area is made visible for every row on this screen.
                holder.setViewVisible(R.id.ll_state, View.VISIBLE);
                // AType 0, 1 and 2 each set their own label and colour; any other value sets
                // neither, so the row keeps whatever its views last showed.
                if (item.getAType() == 0) {
                    holder.setTextString(R.id.tv_state, "\u5f85\u5ba1\u6838");
                    holder.setTextColor(R.id.tv_state, MyAdvieActivity.this.getResources().getColor(R.color.gray_color));
                }else if(item.getAType()==1){
                    holder.setTextString(R.id.tv_state, "\u5ba1\u6838\u901a\u8fc7");
                    holder.setTextColor(R.id.tv_state, MyAdvieActivity.this.getResources().getColor(R.color.green));
                }else if(item.getAType()==2){
                    holder.setTextString(R.id.tv_state, "\u5ba1\u6838\u4e0d\u901a\u8fc7");
                    holder.setTextColor(R.id.tv_state, MyAdvieActivity.this.getResources().getColor(R.color.red));
                }
            }
        };
        mRcvAdvice.setAdapter(adviceAdapter);
        mRcvAdvice.setLayoutManager(new LinearLayoutManager(this));
        adviceAdapter.setAdapterClick(new ViewClickListener<AdviceBean>() {
            @Override
            public void Click(View view, int position, AdviceBean item) {
                Intent intent = new Intent(MyAdvieActivity.this, AdviceDetailActivity.class);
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
        // A fixed page 1 with size 200 is the only request made; records beyond what that page
        // returns are not shown.
        RxUtils.ObservableForSub(this,
                ApiManager.getManager().getUrlRequest().getMyAdviceList(1, 200, MyApplication.communityId, MyApplication.userId),
                new BaseObserver<BaseReturnBean<AdviceBean>>() {
                    @Override
                    public void onNext(BaseReturnBean<AdviceBean> bean) {
                        try {
                                // The list is cleared before success is checked, so an
                                // unsuccessful response leaves it empty.
                                getAdviceItems(MyAdvieActivity.this).clear();
                                if (bean.isSuccess()) {
                                    if (bean.getList() != null && bean.getList().size() > 0) {
                                        getAdviceItems(MyAdvieActivity.this).addAll(bean.getList());
                                    }
                                }
                                // The adapter is notified even when nothing was added, so rows
                                // from before the clear disappear.
                                getAdviceAdapter(MyAdvieActivity.this).notifyDataSetChanged();
                        } catch (Exception e) {
                            // Exceptions while updating are logged and dropped.
                            LogUtils.e(tag, e.toString());
                        }
                    }
                });
    }

    @Override
    public void onClick(View view) {
        // Only the back image is registered with this listener.
        if (view == mImgBack) {
            onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_advie);

        ButterKnife.bind(this);

        initViews();
        initData();
    }
}
