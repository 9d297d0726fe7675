/*
 * Lists the door-access devices of the current community and lets the user open one remotely. A
 * spinner picks the device type, and each selection stores a type code and reloads the list from
 * the server with the phone number and community id held in MyApplication. Each row's open button
 * asks for confirmation, and only a confirmed tap sends the open request, with a progress dialog
 * shown until the server answers or the call fails.
 */
package com.jalrolio.smartcommunitycloud.community;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.adapter.BaseRecyclerAdapter;
import app.adapter.ListSpinnerAdapter;

import app.util.ApiManager;
import app.util.BaseObserver;
import app.util.RxUtils;
import app.util.TextViewUtils;
import app.util.ViewEvents;
import app.view.ClickAction;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jalrolio.smartcommunitycloud.MyApplication;
import com.jalrolio.smartcommunitycloud.R;
import com.jalrolio.smartcommunitycloud.base.BaseActivity;
import com.jalrolio.smartcommunitycloud.bean.AppDevice;
import com.jalrolio.smartcommunitycloud.bean.BaseReturnBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 一键开门
 */

public class OneKeyOpenDoorActivity extends BaseActivity implements ClickAction, AdapterView.OnItemSelectedListener {


    @BindView(R.id.mImgBack)
    public ImageView mImgBack;
    @BindView(R.id.mTvTitle)
    public TextView mTvTitle;
    @BindView(R.id.mSpType)
    public Spinner mSpType;
    @BindView(R.id.mRcvDevice)
    public RecyclerView mRcvDevice;

    /**
     * Spinner entries in order; their positions, not their labels, become the type code sent to
     * the server.
     */
    public List<String> typeList = new ArrayList<>();
    public ListSpinnerAdapter<String> typeAdapter;

    public List<AppDevice> deviceList = new ArrayList<>();
    public BaseRecyclerAdapter<AppDevice> deviceAdapter;
    /**
     * Type code for doorList; the empty string stands for the first entry and is also the starting
     * value.
     */
    public String selectedType = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_one_key_open_door);
        ButterKnife.bind(this);
        initViews();
        initData();
    }

    @Override
    public void initViews() {
        TextViewUtils.setText(mTvTitle, "远程开门");
        ViewEvents.viewClick(mImgBack, this);
        typeList.add("全部");
        typeList.add("大门");
        typeList.add("楼栋");
        typeAdapter = new ListSpinnerAdapter<>(typeList, this, 10);
        mSpType.setAdapter(typeAdapter);
        mSpType.setOnItemSelectedListener(this);
        // The shared adapter gets a row layout and an empty-state layout and reads deviceList
        // directly, so the list must be changed in place and then notified.
        deviceAdapter = new BaseRecyclerAdapter<AppDevice>(R.layout.open_door_device_item, deviceList, R.layout.layout_empty) {
            @Override
            public void bindViewHolder(ViewHolder holder, final AppDevice device, int position) {
                // The row title joins two device fields with a dash; a device with no photo URL
                // gets the bundled icon, otherwise its photo is loaded with rounded corners.
                holder.setTextString(R.id.mTvType, device.getTcName() + "-" + device.getActName());
                if (TextUtils.isEmpty(device.getActPhoto())) {
                    holder.setImageResource(R.id.mImgIcon, R.drawable.mjkj, getApplicationContext());
                } else {
                    holder.displayRoundedCornersImage(R.id.mImgIcon, device.getActPhoto(), getApplicationContext(), 20);
                }
                holder.setTextString(R.id.mTvNumber, device.getActMachineNumber());
                Button button = (Button) holder.getView(R.id.mTvOpen);
                // The listener captures this row's device, so a recycled row gets a fresh listener
                // with the right id on every bind.
                ViewEvents.viewClick(button, new ClickAction() {
                    @Override
                    public void onClick(View v) {
                        showOpenDialog(device.getActId());
                    }
                });
            }
        };
        mRcvDevice.setAdapter(deviceAdapter);
        mRcvDevice.setLayoutManager(new LinearLayoutManager(this));
        mRcvDevice.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
    }

    @Override
    public void initData() {
        // Loads with the empty type code; the spinner's first selection callback can load the same
        // list again.
        getDeviceList();
    }

    /*获取门禁设备列表*/
    private void getDeviceList() {
        RxUtils.ObservableForSub(this, ApiManager.getManager().getUrlRequest().doorList(selectedType, MyApplication.phone, MyApplication.communityId),new BaseObserver<BaseReturnBean<AppDevice>>() {
            @Override
            public void onNext(BaseReturnBean<AppDevice> bean) {
                // The old entries are always dropped, so a null or empty reply leaves an empty
                // list rather than stale devices.
                deviceList.clear();
                if (bean.getList() != null && bean.getList().size() > 0) {
                    deviceList.addAll(bean.getList());
                }
                deviceAdapter.notifyDataSetChanged();
            }
        });
    }


    /*开启提示*/
    private void showOpenDialog(final String deviceId) {
        // Not cancelable, so the dialog closes only through its two buttons, and only the positive
        // one sends the request.
        new MaterialDialog.Builder(OneKeyOpenDoorActivity.this)
                .title("温馨提示")
                .content("确定开启所选择的门禁设备么？")
                .cancelable(false)
                .positiveText("确定")
                .negativeText("取消")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        openDoor(deviceId);
                    }
                })
                .show();
    }

    private void openDoor(String deviceId) {
        // The progress dialog is dismissed on both the error path and the reply path.
        showDialog("数据上传中");
        RxUtils.ObservableForSub(this,ApiManager.getManager().getUrlRequest().oneOpenDoor(MyApplication.phone, deviceId),new BaseObserver<BaseReturnBean>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissDialog();
                showToast("开门失败");
            }

            @Override
            public void onNext(BaseReturnBean bean) {
                dismissDialog();
                if (bean.isSuccess()) {

                }
                // The server's message is shown whether or not the open succeeded.
                showToast(bean.getMsg());
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v == mImgBack) {
            onBackPressed();
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 maps to the empty code and the others send their index as text, so selecting
        // "楼栋" at position 2 sends "2".
        selectedType = position == 0 ? "" : position + "";
        getDeviceList();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

}
