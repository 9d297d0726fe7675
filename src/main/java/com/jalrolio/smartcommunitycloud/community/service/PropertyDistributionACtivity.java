/*
 * Lists the delivery staff registered for the current community and lets the user dial one of
 * them. initData sends a single request for up to 500 entries while a progress dialog is shown.
 * The response replaces distributionList, and the adapter built in initViews redraws from that
 * list. Tapping a row that has both a name and a phone number goes through promptPhoneCall to a
 * confirmation dialog. Its confirm button opens the phone dialer with the number filled in.
 */
package com.jalrolio.smartcommunitycloud.community.service;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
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

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jalrolio.smartcommunitycloud.MyApplication;
import com.jalrolio.smartcommunitycloud.R;
import com.jalrolio.smartcommunitycloud.base.BaseActivity;
import com.jalrolio.smartcommunitycloud.bean.BaseReturnBean;
import com.jalrolio.smartcommunitycloud.bean.PropertyDistribution;

import java.util.ArrayList;
import java.util.List;

/**
 * Function:配送员 页面
 */

public class PropertyDistributionACtivity extends BaseActivity implements ClickAction{
    @BindView(R.id.img_back)
    public ImageView mImgBack;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.rcv_property)
    public RecyclerView mRcvProperty;

    /**
     * The adapter holds this list by reference, and each response clears and refills it in place.
     */
    public List<PropertyDistribution> distributionList = new ArrayList<>();
    public BaseRecyclerAdapter<PropertyDistribution> distributionAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_property_distribution);
        ButterKnife.bind(this);
        initViews();
        initData();
    }

    @Override
    public void initViews() {
        TextViewUtils.setText(mTvTitle,"商业配送");
        ViewEvents.viewClick(mImgBack,this);
        // Each row shows the community name, staff name, phone, introduction text and a round
        // photo.
        distributionAdapter = new BaseRecyclerAdapter<PropertyDistribution>(R.layout.distribution_item_view, distributionList, R.layout.progress_view) {
            @Override
            public void bindViewHolder(BaseRecyclerAdapter.ViewHolder holder, PropertyDistribution distribution, int position) {
                holder.setTextString(R.id.tv_community,distribution.getTcName());
                holder.setTextString(R.id.tv_name,distribution.getPdName());
                holder.setTextString(R.id.tv_phone,distribution.getPdPhone());
                holder.setTextString(R.id.tv_introduction,distribution.getPdText());
                holder.setRoundImageResource(R.id.img_photo, distribution.getPdPhoto(), getApplicationContext());
            }
        };
        mRcvProperty.setAdapter(distributionAdapter);
        mRcvProperty.setLayoutManager(new LinearLayoutManager(this));
        distributionAdapter.setAdapterClick(new ViewClickListener<PropertyDistribution>() {
            @Override
            public void Click(View v, int position, PropertyDistribution distribution) {
                // A tap on a row missing a phone or a name does nothing, so the dialog never shows
                // an empty name or number.
                if (!TextUtils.isEmpty(distribution.getPdPhone())&&!TextUtils.isEmpty(distribution.getPdName())){
                    promptPhoneCall(PropertyDistributionACtivity.this,distribution.getPdName(),distribution.getPdPhone());
                }
            }
        });
    }

    @Override
    public void initData() {
        getDataList();
    }

    private void getDataList() {
        // The dialog is dismissed in both onNext and onError, so it closes whichever way the
        // request ends.
        showDialog("数据获取中");
        // Asks for page 1 with a size of 500 and never requests another page; there is no paging
        // or load-more on this screen.
        RxUtils.ObservableForSub(this, ApiManager.getManager().getUrlRequest().getPropertyDistribution(1, 500, MyApplication.communityId), new BaseObserver<BaseReturnBean<PropertyDistribution>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissDialog();
            }

            @Override
            public void onNext(BaseReturnBean<PropertyDistribution> body) {
                dismissDialog();
                // The list is cleared before success is checked, so a failed or empty reply leaves
                // an empty list rather than stale rows.
                getDistributionList(PropertyDistributionACtivity.this).clear();
                if (body.isSuccess() && body.getList() != null && body.getList().size() > 0) {
                    getDistributionList(PropertyDistributionACtivity.this).addAll(body.getList());

                }
                // Notifies the adapter in every case, including the empty one, so the screen
                // always matches the list.
                getDistributionAdapter(PropertyDistributionACtivity.this).notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v==mImgBack){
            onBackPressed();
        }
    }

    /**
     * dialog提示拨打电话
     */
    private void showPhoneDialog(String name, final String phone) {
        // The dialog is cancelable, so back or a tap outside closes it. Only the positive button
        // has a callback attached.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.title("温馨提示")
                .titleColor(getResources().getColor(R.color.blue_backgroud))
                .content("确定拨打配送员(" + name + ")\n电话:" + phone+"么?")
                .cancelable(true)
                .contentColor(getResources().getColor(R.color.green_backgroud))
                .positiveText("确定")
                .negativeText("取消")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // ACTION_DIAL with a tel: URI opens the dialer with the number entered but
                        // does not place the call, so no call permission is involved.
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:" + phone);
                        intent.setData(data);
                        startActivity(intent);
                    }
                })
                .positiveColor(getResources().getColor(R.color.green_backgroud))
                .negativeColor(getResources().getColor(R.color.red_backgroud))
                .show();
    }

    /**
     * Returns the raw list that the response handler clears and refills.
     */
    public static List getDistributionList(PropertyDistributionACtivity activity){
        return activity.distributionList;
    }

    /**
     * Static entry point the row click listener uses to reach the private dialog method.
     */
    public static void promptPhoneCall(PropertyDistributionACtivity activity,String name,String phone){
        activity.showPhoneDialog(name,phone);
    }

    /**
     * Returns the adapter so the response handler can notify it after changing the list.
     */
    public static BaseRecyclerAdapter getDistributionAdapter(PropertyDistributionACtivity activity){
        return activity.distributionAdapter;
    }
}
