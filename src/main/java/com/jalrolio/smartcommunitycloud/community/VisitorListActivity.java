/*
 * Lists the visitor records returned for the current community and phone, and lets the user view a
 * visitor's QR code, open a visitor's details or add a new visitor. onCreate binds the views, then
 * initViews builds the adapter over the shared visitors list and inflates the QR dialog view, then
 * initData starts the request whose result refills that list. Adding a visitor is started with
 * request code 5, and onActivityResult repeats the request only when it comes back with result
 * code 50.
 */
package com.jalrolio.smartcommunitycloud.community;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.adapter.BaseRecyclerAdapter;
import app.util.ApiManager;
import app.util.BaseObserver;
import app.util.ImageUtils;
import app.util.RxUtils;
import app.util.TextViewUtils;
import app.util.ViewEvents;
import app.view.ClickAction;
import app.view.ViewClickListener;

import com.afollestad.materialdialogs.MaterialDialog;
import com.jalrolio.smartcommunitycloud.MyApplication;
import com.jalrolio.smartcommunitycloud.R;
import com.jalrolio.smartcommunitycloud.base.BaseActivity;
import com.jalrolio.smartcommunitycloud.bean.AppVisit;
import com.jalrolio.smartcommunitycloud.bean.BaseReturnBean;

import java.util.ArrayList;
import java.util.List;

public class VisitorListActivity extends BaseActivity implements ClickAction{

    @BindView(R.id.img_back)
    ImageView mImgBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.img_add)
    ImageView mImgAdd;
    @BindView(R.id.rcv_visitor)
    RecyclerView mRcvVisitor;

    private BaseRecyclerAdapter<AppVisit> visitorAdapter;
    /**
     * The adapter is given this same list; getVisitorList clears and refills it in place and then
     * notifies the adapter, rather than building a new list.
     */
    private List<AppVisit> visitors = new ArrayList<>();
    /**
     * Inflated once in initViews and reused by every showQrcode call, so showQrcode relies on
     * initViews having run first.
     */
    private View qrCodeView;
    private ImageView qrCodeImage;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visitor_list);

        // Binding must come after setContentView, because the views are looked up in the layout it
        // installs. It must also come before initViews, which uses every bound field.
        ButterKnife.bind(this);

        initViews();
        // initData runs last because the response handler calls visitorAdapter, which only exists
        // once initViews has built it.
        initData();
    }

    @Override
    public void initViews() {
        TextViewUtils.setText(mTvTitle, "访客列表");

        mImgAdd.setVisibility(View.VISIBLE);
        mImgAdd.setImageResource(R.drawable.yl_icon_add);

        ViewEvents.viewClick(mImgBack, this);
        ViewEvents.viewClick(mImgAdd, this);

        visitorAdapter = new BaseRecyclerAdapter<AppVisit>(R.layout.adapter_visitor, visitors, R.layout.layout_empty_view) {

            @Override
            public void bindViewHolder(ViewHolder holder, AppVisit visit, int position) {

                //设置头像
                holder.setRoundImageResource(R.id.img_avatar,visit.getViCollectPhotoUrl(), getApplicationContext());
                // Joins community, building, unit and house number with no separator, skipping any
                // part that is null or empty. For example, parts A, 3, 2 and 101 give A32101, and
                // if all four are empty the address text is blank.
                StringBuffer houseInfo = new StringBuffer();
                if(!TextUtils.isEmpty(visit.getTcName())){
                    houseInfo.append(visit.getTcName());
                }
                if(!TextUtils.isEmpty(visit.getTbName())){
                    houseInfo.append(visit.getTbName());
                }
                if(!TextUtils.isEmpty(visit.getTbUnitNum())){
                    houseInfo.append(visit.getTbUnitNum());
                }
                if(!TextUtils.isEmpty(visit.getThSerialNum())){
                    houseInfo.append(visit.getThSerialNum());
                }
                holder.setTextString(R.id.tv_cast_address, houseInfo.toString());
                //设置访客姓名
                holder.setTextString(R.id.tv_name, visit.getViName());
                //设置时间
                holder.setTextString(R.id.tv_allow_time, visit.getViVisitTime());
                holder.setTextString(R.id.tv_finish_time, visit.getViLeaveTime());
                //设置二维码
                holder.setItemViewClick(R.id.tv_visitor_qr,new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A visitor without a QR code URL gets a toast instead of an empty dialog.
                        if(!TextUtils.isEmpty(visit.getViQrCodeUrl())){
                            showQrcode(visit.getViQrCodeUrl());
                        }else{
                            showToast("未获取到该访客二维码");
                        }
                    }
                });

            }
        };

        mRcvVisitor.setAdapter(visitorAdapter);
        // A row tap opens the detail screen with the tapped AppVisit attached under the key item.
        visitorAdapter.setAdapterClick(new ViewClickListener<AppVisit>() {
            @Override
            public void Click(View view, int position, AppVisit visit) {
                Intent detailIntent = new Intent(VisitorListActivity.this, VisitorDetailActivity.class);
                detailIntent.putExtra("item", visit);
                startActivity(detailIntent);
            }
        });
        mRcvVisitor.setLayoutManager(new LinearLayoutManager(this));
        mRcvVisitor.addItemDecoration(new DividerItemDecoration(this,LinearLayoutManager.VERTICAL));

        qrCodeView = LayoutInflater.from(this).inflate(R.layout.dialog_visitor_qr,null);
        qrCodeImage = (ImageView) qrCodeView.findViewById(R.id.img_qr_code);
    }

    private void showQrcode(String url) {
        // The image is loaded into the shared qrCodeImage before the dialog is shown, so the
        // dialog shows the code for the URL just passed in.
        ImageUtils.displayImage(this,url,qrCodeImage);
        new MaterialDialog.Builder(this)
                .customView(qrCodeView,true)
                .title("访客二维码")
                .cancelable(true)
                .positiveText("确定")
                .show();
    }

    @Override
    public void initData() {
        getVisitorList();
    }

    private void getVisitorList() {

        // Sends the community id and phone held in MyApplication. onNext clears visitors first, so
        // a null or empty list in the response leaves the screen with no rows rather than the old
        // ones.
        RxUtils.ObservableForSub(this, ApiManager.getManager().getUrlRequest().listAfterVisitData(MyApplication.communityId, MyApplication.phone), new BaseObserver<BaseReturnBean<AppVisit>>() {
            @Override
            public void onNext(BaseReturnBean<AppVisit> returnBean) {
                visitors.clear();
                if(returnBean.getList() != null && returnBean.getList().size() > 0){
                    visitors.addAll(returnBean.getList());
                }
                visitorAdapter.notifyDataSetChanged();
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match. 5 is the request code used when opening VisitorAddActivity in
        // onClick, and 50 is the result code that triggers a reload; any other result leaves the
        // list as it is.
        if(requestCode == 5 && resultCode == 50){
            getVisitorList();
        }
    }

    @Override
    public void onClick(View v) {
        if(v == mImgBack){
            onBackPressed();
        }else if(v == mImgAdd){
            Intent addIntent = new Intent(this, VisitorAddActivity.class);
            startActivityForResult(addIntent,5);
        }
    }
}
