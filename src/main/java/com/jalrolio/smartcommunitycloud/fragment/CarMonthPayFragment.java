/*
 * Screen for paying a monthly parking fee for one of the user's cars. One spinner holds the user's
 * cars and the other a duration, and the shown amount is the chosen car's monthly rate times the
 * chosen number of months. State passes through shared fields: carNumber and carId come from the
 * loaded list or the car spinner, money holds the monthly rate and months holds the duration.
 * Pressing pay checks these fields, asks the server for an order string for carNumber and months,
 * hands it to the payment SDK's PayTask and turns the returned status code into a toast. Views are
 * bound in onCreateView before initViews and initData run, and unbound in onDestroyView.
 */
package com.jalrolio.smartcommunitycloud.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.adapter.ListSpinnerAdapter;
import app.util.TextViewUtils;
import app.util.ToastUtil;
import app.util.BaseObserver;
import app.util.ApiManager;
import app.util.LogUtils;
import app.util.RxUtils;
import app.util.ViewEvents;
import app.view.ClickAction;

import com.alipay.sdk.app.PayTask;
import com.jalrolio.smartcommunitycloud.MyApplication;
import com.jalrolio.smartcommunitycloud.R;
import com.jalrolio.smartcommunitycloud.bean.AppCarPayRecord;
import com.jalrolio.smartcommunitycloud.bean.BaseReturnBean;
import com.jalrolio.smartcommunitycloud.bean.CarLicense;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CarMonthPayFragment extends BaseFragment implements ClickAction, AdapterView.OnItemSelectedListener {

    @BindView(R.id.sp_car)
    public Spinner mSpCar;
    @BindView(R.id.sp_time)
    public Spinner mSpTime;
    @BindView(R.id.tv_charges)
    public TextView mTvCharges;
    @BindView(R.id.tv_money)
    public TextView mTvMoney;
    @BindView(R.id.btn_pay)
    public Button mBtnPay;


    /**
     * Backing list for carAdapter; getMyCarData clears and refills it in place, so
     * notifyDataSetChanged is enough for the spinner to show the new items.
     */
    public List<CarLicense> carList = new ArrayList<>();
    /**
     * onItemSelected matches these exact labels to month counts, so their wording must stay in
     * step with that switch.
     */
    public List<String> monthList = new ArrayList<>();

    public ListSpinnerAdapter<CarLicense> carAdapter;
    public ListSpinnerAdapter<String> monthAdapter;

    /**
     * Duration in months, starting at 12 to match the default spinner selection.
     */
    public int months;

    /**
     * Monthly rate from the server, or 0 when no charge standard comes back.
     */
    public double money;
    public String carNumber;
    public int carId;

    public Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must come before initViews, which uses the spinner and button fields.
        View view = inflater.inflate(R.layout.fragment_car_pay, null);
        this.unbinder = ButterKnife.bind(this, view);
        initViews();
        initData();
        return view;
    }

    @Override
    public void initViews() {


        // Cleared first so a recreated view does not append a second set of labels.
        monthList.clear();
        monthList.add("一个月");
        monthList.add("三个月");
        monthList.add("半年");
        monthList.add("一年");
        monthList.add("二年");
        monthList.add("三年");
        monthList.add("五年");

        //初始化时间
        monthAdapter = new ListSpinnerAdapter<>(monthList, getActivity(), 2);
        mSpTime.setAdapter(monthAdapter);
        // Index 3 is the one-year label, so months is set to 12 here to agree with what the
        // spinner shows.
        mSpTime.setSelection(3);
        months = 12;
        mSpTime.setOnItemSelectedListener(this);

        //车辆列表
        carAdapter = new ListSpinnerAdapter<>(carList, getActivity(), 4);
        mSpCar.setAdapter(carAdapter);
        // Selecting a car updates carNumber and carId and fetches the rate for that car.
        mSpCar.setOnItemSelectedListener(this);

        ViewEvents.viewClick(mBtnPay, this);

    }

    @Override
    public void initData() {
        getMyCarData();
    }


    @Override
    public void onClick(View v) {
        if (v == mBtnPay) {
            // Checks run in order: a car must be loaded, an amount text must be shown, and a zero
            // rate stops payment.
            if (TextUtils.isEmpty(this.carNumber)) {
                ToastUtil.toast(getActivity(), "请先获取到车辆信息");
                return;
            }

            if (TextUtils.isEmpty(mTvMoney.getText().toString())) {
                ToastUtil.toast(getActivity(), "未获取到交费金额");
                return;
            }

            // money is the monthly rate, so this also stops payment when no charge standard is
            // configured and getPayMoney has reset money to 0.
            if (money == 0) {
                ToastUtil.toast(getActivity(), "当前应交金额为0，无须支付");
                return;
            }

            getPayInfo();
        }
    }

    private void getMyCarData() {
        RxUtils.ObservableForSub(this, ApiManager.getManager().getUrlRequest().getMyCarList(MyApplication.userId, MyApplication.communityId, MyApplication.phone), new BaseObserver<BaseReturnBean<CarLicense>>() {
            @Override
            public void onNext(BaseReturnBean<CarLicense> carLicenseBaseReturnBean) {
                carList.clear();
                // The first car becomes the default and its rate is fetched at once; with no cars,
                // carNumber is emptied and carId set to 0, so onClick and getPayMoney return
                // early.
                if (carLicenseBaseReturnBean.getList() != null && carLicenseBaseReturnBean.getList().size() > 0) {
                    carList.addAll(carLicenseBaseReturnBean.getList());
                    carNumber = carList.get(0).getStrNumber();
                    carId = carList.get(0).getId();
                    getPayMoney();
                } else {
                    carId = 0;
                    carNumber = "";
                }
                carAdapter.notifyDataSetChanged();


            }
        });
    }

    private void getPayInfo() {
        // Returns before showDialog when no car is known, so no progress dialog is opened without
        // a request behind it.
        if (TextUtils.isEmpty(carNumber)) return;
        showDialog("数据获取中");
        RxUtils.ObservableForSub(this, ApiManager.getManager().getUrlRequest().carMonthPayInfo(MyApplication.userId, MyApplication.communityId, carNumber, months), new BaseObserver<BaseReturnBean>() {
            @Override
            public void onNext(BaseReturnBean orderResult) {


                dismissDialog();
                // On success the message carries the order string passed to pay; on failure it
                // carries an error text shown as a toast; an empty message only closes the dialog.
                if (orderResult.isSuccess() && !TextUtils.isEmpty(orderResult.getMsg())) {

                    pay(orderResult.getMsg());
                } else if (!orderResult.isSuccess() && !TextUtils.isEmpty(orderResult.getMsg())) {
                    ToastUtil.toast(getActivity(), orderResult.getMsg());
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtil.toast(getActivity(), "获取订单信息失败");
                dismissDialog();
            }
        });
    }


    private void getPayMoney() {
        // carId 0 is the no-car value that getMyCarData sets.
        if (carId == 0) return;
        RxUtils.ObservableForSub(this, ApiManager.getManager().getUrlRequest().getMyCarMonth(carId), new BaseObserver<BaseReturnBean<AppCarPayRecord>>() {
            @Override
            public void onNext(BaseReturnBean<AppCarPayRecord> appCarPayRecordBaseReturnBean) {

                if (appCarPayRecordBaseReturnBean.isSuccess() && appCarPayRecordBaseReturnBean.getBean() != null && appCarPayRecordBaseReturnBean.getBean().getCarMonthlyRent() != null) {
                    TextViewUtils.setText(mTvCharges, appCarPayRecordBaseReturnBean.getBean().getCarMonthlyRent().getChargeName());
                    // Example: a rate of 150 with months at 12 gives 1800, shown as "1800.00元"
                    // through the two-decimal format.
                    money = appCarPayRecordBaseReturnBean.getBean().getCarMonthlyRent().getChargeMoney().doubleValue();
                    DecimalFormat format = new DecimalFormat("0.00");
                    String s = format.format(money * months);
                    TextViewUtils.setText(mTvMoney, s + "元");
                } else {
                    TextViewUtils.setText(mTvCharges, "暂未配置收费标准");
                    money = 0;
                    // money is 0 here, so the text becomes "0.0元" and onClick will refuse to pay.
                    TextViewUtils.setText(mTvMoney, money + "元");
                }
            }
        });
    }

    private void pay(final String orderInfo) {
        RxUtils.ObservableForSub(this, Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                // payV2 carries out the payment and returns a result map; its resultStatus entry
                // is the code the observer below switches on.
                PayTask task = new PayTask(getActivity());
                Map<String, String> result = task.payV2(orderInfo, true);
                String status = result.get("resultStatus");
                // A missing or empty status becomes "0", which matches no case and ends in the
                // default error toast.
                if (TextUtils.isEmpty(status)) {
                    emitter.onNext("0");
                } else {
                    emitter.onNext(status);
                }
            }
        }), new BaseObserver<String>() {
            @Override
            public void onNext(String s) {

                LogUtils.i(tag, s);

                // Each listed status string has its own toast; any other value, including "0",
                // goes to the default.
                switch (s) {

                    case "9000":
                        ToastUtil.toast(getActivity(), "订单支付成功");
                        break;
                    case "8000":
                        ToastUtil.toast(getActivity(), "正在处理中，支付结果未知");
                        break;
                    case "4000":
                        ToastUtil.toast(getActivity(), "订单支付失败");
                        break;
                    case "5000":
                        ToastUtil.toast(getActivity(), "重复请求");
                        break;
                    case "6001":
                        ToastUtil.toast(getActivity(), "支付取消");
                        break;
                    case "6002":
                        ToastUtil.toast(getActivity(), "网络连接出错");
                        break;
                    case "6004":
                        ToastUtil.toast(getActivity(), "支付结果未知");
                        break;
                    default:
                        ToastUtil.toast(getActivity(), "其它支付错误");
                        break;
                }


            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        if (parent == mSpCar) {
            // position indexes carList directly because carAdapter is built on that same list.
            carNumber = carList.get(position).getStrNumber();
            carId = carList.get(position).getId();
            getPayMoney();
        } else if (parent == mSpTime) {
            // A label not listed in the switch leaves months unchanged.
            switch (monthList.get(position)) {
                case "一个月":
                    months = 1;
                    break;

                case "三个月":
                    months = 3;
                    break;

                case "半年":
                    months = 6;
                    break;

                case "一年":
                    months = 12;
                    break;

                case "二年":
                    months = 24;
                    break;

                case "三年":
                    months = 36;
                    break;

                case "五年":
                    months = 60;
                    break;


            }

            // The amount is recomputed from the stored rate: a rate of 150 with the three-month
            // label gives the string "450.0元" by plain double concatenation.
            TextViewUtils.setText(mTvMoney, money * months + "元");
        }

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super; unbind nulls the bound view fields, and a second unbind throws
        // IllegalStateException.
        this.unbinder.unbind();
    }
}
