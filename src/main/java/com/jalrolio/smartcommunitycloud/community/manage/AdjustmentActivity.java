/*
 * Shows the community's mediators and lets the user dial one. onCreate binds the views, initViews
 * builds the adapter over the adjustments list and sets the row tap handler, and initData fetches
 * the mediators for MyApplication.communityId while a progress dialog is up. The response replaces
 * the list contents and refreshes the adapter. Tapping a row that has both a name and a phone asks
 * for confirmation and then opens the dialer with that number.
 */
package com.jalrolio.smartcommunitycloud.community.manage;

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
import com.jalrolio.smartcommunitycloud.bean.ConflictMediationRoom;

import java.util.ArrayList;
import java.util.List;

public class AdjustmentActivity extends BaseActivity implements ClickAction{

    @BindView(R.id.img_back)
    ImageView mImgBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rcv_adjustment)
    RecyclerView mRcvAdjustment;

    private BaseRecyclerAdapter<ConflictMediationRoom> adjustmentAdapter;
    /**
     * Shared with the adapter; getDataList clears and refills it in place.
     */
    private List<ConflictMediationRoom> adjustments = new ArrayList<>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adjustment);

        // The views are bound before initViews uses them. initData runs after the adapter exists
        // because the response handler notifies it.
        ButterKnife.bind(this);
        initViews();
        initData();
    }

    @Override
    public void initViews() {
        TextViewUtils.setText(mTvTitle, "社区调解员");

        ViewEvents.viewClick(mImgBack, this);

        adjustmentAdapter = new BaseRecyclerAdapter<ConflictMediationRoom>(R.layout.adapter_adjustment, adjustments, R.layout.layout_empty_view) {
            @Override
            public void bindViewHolder(ViewHolder holder, ConflictMediationRoom room, int position) {

                //设置小区名称
                holder.setTextString(R.id.tv_all_name,room.getTcName());
                //设置名称
                holder.setTextString(R.id.tv_name,room.getCmrName());
                //设置电话号码
                holder.setTextString(R.id.tv_phone,room.getCmrPhone());
                //设置调解范围
                holder.setTextString(R.id.tv_range,room.getCmrText());
                //设置头像
                holder.setRoundImageResource(R.id.img_photo, room.getCmrPhoto(), getApplicationContext());
            }
        };

        mRcvAdjustment.setAdapter(adjustmentAdapter);
        mRcvAdjustment.setLayoutManager(new LinearLayoutManager(this));

        adjustmentAdapter.setAdapterClick(new ViewClickListener<ConflictMediationRoom>() {
            @Override
            public void Click(View view, int position, ConflictMediationRoom data) {
                // Rows missing either the name or the phone do nothing on tap, so the dialog never
                // shows a blank number or name.
                if(!TextUtils.isEmpty(data.getCmrPhone()) && !TextUtils.isEmpty(data.getCmrName())){
                    showPhoneDialog(data.getCmrName(),data.getCmrPhone());
                }
            }
        });
    }

    /**
     * phone is final so the anonymous callback can read it. For name N and phone P, the content
     * reads 确定拨打调解员(N), then a line break, then 电话:P么?.
     */
    private void showPhoneDialog(String name ,final String phone) {
        new MaterialDialog.Builder(this)
                .title("温馨提示")
                .titleColor(getResources().getColor(R.color.color_red))
                .content("确定拨打调解员(" + name + ")\n" + "电话:" + phone + "么?")
                .cancelable(true)
                .contentColor(getResources().getColor(R.color.color_text_actionbar_blue))
                .positiveText("确定")
                .negativeText("取消")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // ACTION_DIAL only opens the dialer with the number filled in; the user
                        // places the call there, so no call permission is needed.
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:" + phone);
                        intent.setData(data);
                        startActivity(intent);
                    }
                })
                .positiveColor(getResources().getColor(R.color.color_text_actionbar_blue))
                .negativeColor(getResources().getColor(R.color.color_text_content_gray))
                .show();
    }

    @Override
    public void initData() {

        getDataList();
    }

    private void getDataList() {

        // The progress dialog is dismissed in both onNext and onError, so it closes whether the
        // request succeeds or fails.
        showDialog("数据获取中");
        // The arguments 1 and 500 are fixed and no further request follows, so the screen holds
        // only what this single response returns.
        RxUtils.ObservableForSub(this, ApiManager.getManager().getUrlRequest().getAdjustment(1, 500, MyApplication.communityId), new BaseObserver<BaseReturnBean<ConflictMediationRoom>>() {
            @Override
            public void onError(Throwable e) {
                // BaseObserver's onError runs first, then the progress dialog is closed.
                super.onError(e);
                dismissDialog();
            }

            @Override
            public void onNext(BaseReturnBean<ConflictMediationRoom> mRepository) {
                dismissDialog();
                adjustments.clear();
                // A response that is not successful, or that has a null or empty list, still
                // clears the old rows and leaves the list empty.
                if (mRepository.isSuccess() && mRepository.getList() != null && mRepository.getList().size() > 0) {
                    adjustments.addAll(mRepository.getList());
                }
                adjustmentAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onClick(View v) {
        if(v == mImgBack){
            onBackPressed();
        }
    }
}
