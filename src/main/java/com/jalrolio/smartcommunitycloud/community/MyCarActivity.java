/*
 * Manages the signed-in user's cars in the current community. It loads the list from the server,
 * shows each car with edit and delete actions, and submits add, edit or delete requests. Every
 * request reads the user id, phone and community id from MyApplication, so those must be set
 * before this screen opens. All three changes go through saveCar(), which reloads the whole list
 * after a successful reply instead of editing rows locally. One dialog serves both add and edit,
 * and a null car tells them apart.
 */
package com.jalrolio.smartcommunitycloud.community;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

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
import com.jalrolio.smartcommunitycloud.bean.BaseReturnBean;
import com.jalrolio.smartcommunitycloud.bean.CarLicense;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的车辆：车辆列表，添加、修改、删除车辆
 */
public class MyCarActivity extends BaseActivity implements ClickAction {

    public ImageView mImgBack;
    public TextView mTvTitle;
    public ImageView mImgAdd;
    public RecyclerView mRcvCar;

    public BaseRecyclerAdapter<CarLicense> carAdapter;
    /**
     * Shared with the adapter; it is cleared and refilled in place, so the adapter keeps seeing
     * the same list object.
     */
    public List<CarLicense> carList = new ArrayList<>();
    /**
     * 车牌颜色数据
     */
    public List<String> colorList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_car);
        initViews();
        initData();
    }

    @Override
    public void initViews() {
        mImgBack = (ImageView) findViewById(R.id.img_back);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mImgAdd = (ImageView) findViewById(R.id.img_add);
        mRcvCar = (RecyclerView) findViewById(R.id.rcv_car);
        TextViewUtils.setText(mTvTitle, "我的车辆");
        mImgAdd.setVisibility(View.VISIBLE);
        mImgAdd.setImageResource(R.drawable.yl_icon_add);
        ViewEvents.viewClick(mImgBack, this);
        ViewEvents.viewClick(mImgAdd, this);

        // Order matters because the dialog maps the spinner position straight into this list, e.g.
        // position 2 sends 白色.
        colorList.add("蓝色");
        colorList.add("黄色");
        colorList.add("白色");
        colorList.add("黑色");
        colorList.add("绿色");
        colorList.add("黄绿色");

        carAdapter = new BaseRecyclerAdapter<CarLicense>(R.layout.item_my_car, carList, R.layout.layout_empty_view) {
            @Override
            public void bindViewHolder(ViewHolder holder, final CarLicense car, int position) {
                // Each row shows its plate number and colour; the listeners capture this row's
                // car, so edit and delete act on it.
                holder.setTextString(R.id.tv_car_number, car.getStrNumber());
                holder.setTextString(R.id.tv_car_color, car.getStrColor());
                holder.setItemViewClick(R.id.tv_edit, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showCarDialog(car);
                    }
                });
                holder.setItemViewClick(R.id.tv_delete, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showDeleteDialog(car);
                    }
                });
            }
        };
        mRcvCar.setAdapter(carAdapter);
        mRcvCar.setLayoutManager(new LinearLayoutManager(this));
        mRcvCar.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
    }

    @Override
    public void initData() {
        getCarList();
    }

    /**
     * 获取我的车辆
     */
    private void getCarList() {
        // Queries by user id, community id and phone, all taken from MyApplication.
        RxUtils.ObservableForSub(this, ApiManager.getManager().getUrlRequest().getMyCarList(MyApplication.userId, MyApplication.communityId, MyApplication.phone), new BaseObserver<BaseReturnBean<CarLicense>>() {
            @Override
            public void onNext(BaseReturnBean<CarLicense> bean) {
                // Cleared first, so a reply without a list empties the screen instead of keeping
                // stale rows.
                carList.clear();
                if (bean.getList() != null && bean.getList().size() > 0) {
                    carList.addAll(bean.getList());
                }
                carAdapter.notifyDataSetChanged();
                // A message is shown only on failure here, so a successful load stays silent.
                if (!bean.isSuccess() && !TextUtils.isEmpty(bean.getMsg())) {
                    showToast(bean.getMsg());
                }
            }
        });
    }

    /**
     * 添加（car 为空）或修改车辆
     */
    private void showCarDialog(final CarLicense car) {
        // A fresh view is inflated each time, so nothing typed in an earlier dialog carries over.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_edit_car, null);
        final EditText mEdtNumber = (EditText) view.findViewById(R.id.edt_car_number);
        final Spinner mSpColor = (Spinner) view.findViewById(R.id.sp_car_color);
        mSpColor.setAdapter(new ListSpinnerAdapter<>(colorList, this));
        if (car != null) {
            TextViewUtils.setText(mEdtNumber, car.getStrNumber());
            // A stored colour that is not in the list leaves the spinner at its default position
            // instead of failing; e.g. 黄色 selects position 1.
            if (colorList.indexOf(car.getStrColor()) >= 0) {
                mSpColor.setSelection(colorList.indexOf(car.getStrColor()));
            }
        }
        new MaterialDialog.Builder(this)
                .title(car == null ? "添加车辆" : "修改车辆")
                .customView(view, true)
                .positiveText("确定")
                .negativeText("取消")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        String number = mEdtNumber.getText().toString().trim();
                        // Blank or space-only input stops here with a toast, and nothing is sent.
                        if (TextUtils.isEmpty(number)) {
                            showToast("请输入车牌号");
                            return;
                        }
                        // Add and edit send the same fields; edit also sends carId so the server
                        // knows which record to change.
                        Map<String, Object> map = new HashMap<>();
                        map.put("loginName", MyApplication.phone);
                        map.put("tcId", MyApplication.communityId);
                        map.put("strNumber", number);
                        map.put("strColor", colorList.get(mSpColor.getSelectedItemPosition()));
                        if (car == null) {
                            saveCar(ApiManager.getManager().getUrlRequest().addCar(map));
                        } else {
                            map.put("carId", car.getId());
                            saveCar(ApiManager.getManager().getUrlRequest().editCar(map));
                        }
                    }
                }).show();
    }

    private void showDeleteDialog(final CarLicense car) {
        // Nothing is sent unless the user confirms.
        new MaterialDialog.Builder(this).title("温馨提示").content("确定删除该车辆么？").positiveText("确定").negativeText("取消").onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                // Delete sends only the car id.
                saveCar(ApiManager.getManager().getUrlRequest().removeCar(car.getId()));
            }
        }).show();
    }

    /**
     * 提交添加、修改或删除，成功后刷新列表
     */
    private void saveCar(Observable<BaseReturnBean> request) {
        // Used by add, edit and delete, and each of them passes an already built request.
        RxUtils.ObservableForSub(this, request, new BaseObserver<BaseReturnBean>() {
            @Override
            public void onError(Throwable e) {
                // Keeps the base error handling and then tells the user the submission failed.
                super.onError(e);
                showToast("提交失败");
            }

            @Override
            public void onNext(BaseReturnBean bean) {
                // Any message the server returns is shown, whether the change succeeded or failed.
                if (!TextUtils.isEmpty(bean.getMsg())) {
                    showToast(bean.getMsg());
                }
                // Only a successful change triggers a reload of the list.
                if (bean.isSuccess()) {
                    getCarList();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v == mImgBack) {
            onBackPressed();
        } else if (v == mImgAdd) {
            // A null car puts the dialog in add mode.
            showCarDialog(null);
        }
    }
}
