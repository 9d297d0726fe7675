/*
 * Shows the dynamic door password for a chosen access device. The community's device list is
 * loaded with an empty type code into a spinner, and the first device's password is requested as
 * soon as the list arrives. Each later spinner selection requests the password for the selected
 * device. A six-character password is spread one character per box, and the server's message
 * appears beneath in green on success or red on failure.
 */
package com.jalrolio.smartcommunitycloud.community;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.adapter.ListSpinnerAdapter;

import app.util.ApiManager;
import app.util.BaseObserver;
import app.util.RxUtils;
import app.util.TextViewUtils;
import app.util.ViewEvents;
import app.view.ClickAction;

import com.jalrolio.smartcommunitycloud.MyApplication;
import com.jalrolio.smartcommunitycloud.R;
import com.jalrolio.smartcommunitycloud.base.BaseActivity;
import com.jalrolio.smartcommunitycloud.bean.AppDevice;
import com.jalrolio.smartcommunitycloud.bean.BaseReturnBean;
import com.jalrolio.smartcommunitycloud.bean.PrivilegePassword;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态密码开门
 */

public class PswOpenDoorActivity extends BaseActivity implements ClickAction {

    @BindView(R.id.imgBack)
    public ImageView mImgBack;
    @BindView(R.id.tvTitle)
    public TextView mTvTitle;
    @BindView(R.id.spDevice)
    public Spinner mSpDevice;
    @BindView(R.id.tvPsw1)
    public TextView mTvPsw1;
    @BindView(R.id.tvPsw2)
    public TextView mTvPsw2;
    @BindView(R.id.tvPsw3)
    public TextView mTvPsw3;
    @BindView(R.id.tvPsw4)
    public TextView mTvPsw4;
    @BindView(R.id.tvPsw5)
    public TextView mTvPsw5;
    @BindView(R.id.tvPsw6)
    public TextView mTvPsw6;
    @BindView(R.id.tvError)
    public TextView mTvError;
    @BindView(R.id.imgBg)
    public ImageView mImgBg;

    /**
     * The spinner adapter reads deviceList directly, so the list is changed in place and then
     * notified.
     */
    public ListSpinnerAdapter<AppDevice> deviceAdapter;
    public List<AppDevice> deviceList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_psw_open_door);
        ButterKnife.bind(this);
        initViews();
        initData();
    }

    @Override
    public void initViews() {
        TextViewUtils.setText(mTvTitle, "密码开门");
        ViewEvents.viewClick(mImgBack, this);
        deviceAdapter = new ListSpinnerAdapter<>(deviceList, this, 10);
        mSpDevice.setAdapter(deviceAdapter);
        mSpDevice.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Skips a selection index past the end of the list and any device without an id,
                // so no password request is made for either.
                if (deviceList.size() > position && !TextUtils.isEmpty(deviceList.get(position).getActId()))
                    getPsw(deviceList.get(position).getActId());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void initData() {
        getDeviceList();
    }

    /*获取门禁设备列表*/
    private void getDeviceList() {
        // An empty type code asks for devices of every type.
        RxUtils.ObservableForSub(this, ApiManager.getManager().getUrlRequest().doorList("", MyApplication.phone, MyApplication.communityId),new BaseObserver<BaseReturnBean<AppDevice>>() {
            @Override
            public void onNext(BaseReturnBean<AppDevice> bean) {
                deviceList.clear();
                if (bean.getList() != null && bean.getList().size() > 0) {
                    deviceList.addAll(bean.getList());
                    // The first device's password is fetched straight away; the spinner's own
                    // selection of position 0 may request it once more.
                    if (!TextUtils.isEmpty(deviceList.get(0).getActId())) {
                        getPsw(deviceList.get(0).getActId());
                    }
                }
                deviceAdapter.notifyDataSetChanged();
                // A failed reply shows a toast only when the server sent a message.
                if (!bean.isSuccess() && !TextUtils.isEmpty(bean.getMsg())) {
                    showToast(bean.getMsg());
                }
            }
        });
    }

    /*获取动态密码*/
    private void getPsw(String doorId) {
        RxUtils.ObservableForSub(this, ApiManager.getManager().getUrlRequest().getPrivilegePassword(doorId),new BaseObserver<BaseReturnBean<PrivilegePassword>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                showToast("密码获取失败");
            }

            @Override
            public void onNext(BaseReturnBean<PrivilegePassword> bean) {
                // Success needs both the flag and a password object; anything else falls to the
                // red error branch.
                if (bean.isSuccess() && bean.getBean() != null) {
                    PrivilegePassword password = bean.getBean();
                    if (!TextUtils.isEmpty(password.getPpPasswordNew())) {
                        showToast("密码获取成功");
                        TextViewUtils.setText(mTvError, bean.getMsg());
                        mTvError.setTextColor(getResources().getColor(R.color.base_green_color));
                        // Only a six-character password fills the boxes: "123456" shows 1 to 6,
                        // one per box. Any other length leaves the boxes with their previous
                        // content while the message line still turns green.
                        if (password.getPpPasswordNew().length() == 6) {
                            TextViewUtils.setText(mTvPsw1, password.getPpPasswordNew().substring(0, 1));
                            TextViewUtils.setText(mTvPsw2, password.getPpPasswordNew().substring(1, 2));
                            TextViewUtils.setText(mTvPsw3, password.getPpPasswordNew().substring(2, 3));
                            TextViewUtils.setText(mTvPsw4, password.getPpPasswordNew().substring(3, 4));
                            TextViewUtils.setText(mTvPsw5, password.getPpPasswordNew().substring(4, 5));
                            // substring(5) takes the sixth and last character.
                            TextViewUtils.setText(mTvPsw6, password.getPpPasswordNew().substring(5));
                        }
                    } else {
                        // An empty password shows a toast but leaves the message line and the
                        // boxes unchanged.
                        showToast("动态密码为空");
                    }
                } else {
                    showToast(bean.getMsg());
                    // Failure colours the message red, replacing any green left by an earlier
                    // device.
                    mTvError.setTextColor(getResources().getColor(R.color.base_red_tint_color));
                    TextViewUtils.setText(mTvError, bean.getMsg());
                }

            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v == mImgBack) {
            onBackPressed();
        }
    }
}
