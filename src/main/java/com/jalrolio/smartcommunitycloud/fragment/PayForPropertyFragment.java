/*
 * Lets a resident pay property fees for one of their houses. When the view is created it binds the
 * views, fills the period spinner and loads the user's houses. Each house load or spinner change
 * stores the chosen house ids and month count in fields and requests a price, which fills the
 * amount and charges text. The pay button needs a house and a price. With Alipay chosen, it then
 * fetches an order string from the server, hands it to the Alipay SDK and turns the returned
 * status code into a toast. houseTbId, houseThId and months are the state shared by all of these
 * requests.
 */
package com.jalrolio.smartcommunitycloud.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.adapter.ListSpinnerAdapter;
import app.util.TextViewUtils;
import app.util.BaseObserver;
import app.util.ApiManager;
import app.util.LogUtils;
import app.util.RxUtils;
import app.util.ViewEvents;
import app.util.ToastUtil;
import app.view.ClickAction;

import com.alipay.sdk.app.PayTask;
import com.jalrolio.smartcommunitycloud.MyApplication;
import com.jalrolio.smartcommunitycloud.R;
import com.jalrolio.smartcommunitycloud.bean.AppHouseList;
import com.jalrolio.smartcommunitycloud.bean.BaseReturnBean;
import com.jalrolio.smartcommunitycloud.bean.FavourableActivity;
import com.jalrolio.smartcommunitycloud.bean.PropertyPayBean;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 给自己交物业费
 * A simple {@link Fragment} subclass.
 */
public class PayForPropertyFragment extends BaseFragment implements ClickAction , AdapterView.OnItemSelectedListener {


    @BindView(R.id.sp_house)
    public Spinner mSpHouse;
    @BindView(R.id.sp_time)
    public Spinner mSpTime;
    @BindView(R.id.layout_ali)
    public LinearLayout mLayoutAli;
    @BindView(R.id.cb_ali)
    public CheckBox mCbAli;
    @BindView(R.id.layout_wx)
    public LinearLayout mLayoutWx;
    @BindView(R.id.cb_wx)
    public CheckBox mCbWx;
    @BindView(R.id.tv_charges)
    public TextView mTvCharges;
    @BindView(R.id.tv_money)
    public TextView mTvMoney;
    @BindView(R.id.btn_pay)
    public Button mBtnPay;


    /**
     * Backing list for houseAdapter, which is built on this same list, so clearing and refilling
     * it and then calling notifyDataSetChanged updates the house spinner.
     */
    public List<AppHouseList> houseList  = new ArrayList<>();
    public ListSpinnerAdapter<AppHouseList> houseAdapter;

    /**
     * Period labels in the order the spinner shows them; onItemSelected maps each label text back
     * to a month count.
     */
    public List<String> timeOptions = new ArrayList<>();
    public ListSpinnerAdapter<String> timeAdapter;

    public Unbinder unbinder;

    // 房屋表格ID
    public int houseTbId;
    // 房屋户或主表ID
    public int houseThId;
    /**
     * Number of months to bill, sent with both the price request and the order request; it starts
     * at 12 to match the initial selection at index 3, "一年".
     */
    public int months;



    public PayForPropertyFragment() {
    }

    @Override
    public void initViews() {
        // Clearing first keeps the labels from doubling if initViews runs again for a recreated
        // view.
        timeOptions.clear();
        timeOptions.add("一个月"); //1
        timeOptions.add("三个月");//3
        timeOptions.add("半年");//6
        timeOptions.add("一年");//12
        timeOptions.add("二年");//24
        timeOptions.add("三年");//36
        timeOptions.add("五年");//60

        timeAdapter = new ListSpinnerAdapter<>(timeOptions, getActivity()
                , 2);
        mSpTime.setAdapter(timeAdapter);
        // Index 3 is "一年", and months is set to 12 right after, so the first price request matches
        // the shown choice even before the listener fires.
        mSpTime.setSelection(3);
        months = 12;
        mSpTime.setOnItemSelectedListener(this);


        houseAdapter = new ListSpinnerAdapter<>(houseList, getActivity()
                , 4);
        mSpHouse.setAdapter(houseAdapter);
        mSpHouse.setOnItemSelectedListener(this);

        // The two payment rows, not just their checkboxes, are clickable; onClick makes them
        // behave as a pair of radio buttons.
        ViewEvents.viewClick(mBtnPay, this);
        ViewEvents.viewClick(mLayoutAli, this);
        ViewEvents.viewClick(mLayoutWx, this);


    }

    @Override
    public void initData() {
        // Only starts the house load; the first price request follows from its callback.
        getHouseList();
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_pay_for_property, null);
        // Binding must come before initViews, which uses the bound spinners and views; initData
        // runs after initViews because the house callback notifies houseAdapter, which is created
        // there.
        unbinder = ButterKnife.bind(this, v);

        initViews();
        initData();

        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // unbind nulls every bound view field, and calling it a second time throws
        // IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public void onClick(View v) {

        // Payment needs a loaded house (houseThId not 0) and a shown amount; mTvMoney is emptied
        // when a price request fails, which blocks payment. If neither method box is checked, the
        // tap does nothing.
        if (v == mBtnPay) {
            if (houseThId == 0) {
                ToastUtil.toast(getActivity(), "请先获取到房屋");
                return ;
            }
            if (!TextUtils.isEmpty(mTvMoney.getText().toString())) {
                if (mCbAli.isChecked()) {
                    getAliPayInfo();
                } else if (mCbWx.isChecked()) {
                    getWxPayInfo();
                }
            } else {
                ToastUtil.toast(getActivity(), "未获取到交费金额");
            }
        } else if (v == mLayoutAli) {
            // Tapping a method row checks its box and clears the other one, so these rows leave at
            // most one method chosen.
            mCbAli.setChecked(true);
            mCbWx.setChecked(false);
        } else if (v == mLayoutWx) {
            mCbAli.setChecked(false);
            mCbWx.setChecked(true);
        }
    }


    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // House spinner positions match houseList indexes because the adapter is built on that
        // list.
        if (parent == mSpHouse) {
            houseTbId = houseList.get(position).getTbId();
            houseThId = houseList.get(position).getThId();
            getPayMoney();
        } else if (parent == mSpTime) {

            // Months are chosen by label text, not by position, so reordering timeOptions stays
            // correct; a label not listed here leaves months unchanged, and the price is still
            // requested.
            if (TextUtils.equals(timeOptions.get(position), "一个月")) {
                months = 1;
            } else if (TextUtils.equals(timeOptions.get(position), "三个月")) {
                months = 3;
            } else if (TextUtils.equals(timeOptions.get(position), "半年")) {
                months = 6;
            } else if (TextUtils.equals(timeOptions.get(position), "一年")) {
                months = 12;
            } else if (TextUtils.equals(timeOptions.get(position), "二年")) {
                months = 24;
            } else if (TextUtils.equals(timeOptions.get(position), "三年")) {
                months = 36;
            } else if (TextUtils.equals(timeOptions.get(position), "五年")) {
                months = 60;
            }
            // A period change refreshes the price here, as a house change does above.
            getPayMoney();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }


    private void getWxPayInfo() {

    }

    /**
     * 获取支付宝订单信息
     */
    private void getAliPayInfo() {
        // The dialog is dismissed in both onNext and onError.
        showDialog("数据获取中");
        RxUtils.ObservableForSub(this, ApiManager.getManager().getUrlRequest()
                .propertyPayInfo(MyApplication.userId, MyApplication.communityId, houseTbId, houseThId, months), new BaseObserver<BaseReturnBean>() {
            @Override
            public void onNext(BaseReturnBean bean) {
                dismissDialog();
                // On success the message field carries the order string that is handed to alipay;
                // a success with an empty message only closes the dialog.
                if (bean.isSuccess() && !TextUtils.isEmpty(bean.getMsg())) {
                  alipay(bean.getMsg());
                } else if (!bean.isSuccess() && !TextUtils.isEmpty(bean.getMsg())) {
                    ToastUtil.toast(getActivity(), bean.getMsg());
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


    private void getHouseList() {
        // Loads the user's houses in the current community, looked up by phone number.
        RxUtils.ObservableForSub(this, ApiManager.getManager().getUrlRequest()
                .listAppData(MyApplication.phone, MyApplication.communityId), new BaseObserver<BaseReturnBean<AppHouseList>>() {
            @Override
            public void onNext(BaseReturnBean<AppHouseList> bean) {
                // Clearing before adding keeps a reload from duplicating entries. With an empty or
                // null result the ids keep their earlier values, which are 0 on a first load, so
                // getPayMoney then returns without making a request.
                houseList.clear();
                if (bean.getList() != null && bean.getList().size() > 0) {
                    houseList.addAll(bean.getList());

                    // Position 0 is what the spinner shows after the refresh, so its ids become
                    // the current house.
                    houseTbId = houseList.get(0).getTbId();
                    houseThId = houseList.get(0).getThId();
                }
                houseAdapter.notifyDataSetChanged();
                getPayMoney();
            }
        });
    }

    /**
     * 获取支付金额
     */
    private void getPayMoney() {
        // houseThId stays 0 until a house list arrives, so spinner callbacks that come before that
        // send no request.
        if (houseThId == 0) {
            return;
        }
        RxUtils.ObservableForSub(this, ApiManager.getManager().getUrlRequest()
                .propertyPayMoney(MyApplication.communityId, houseThId, months), new BaseObserver<BaseReturnBean<PropertyPayBean>>() {
            @Override
            public void onNext(BaseReturnBean<PropertyPayBean> bean) {
                 if (bean.isSuccess() && bean.getBean() != null ) {
                     TextViewUtils.setText(mTvMoney, bean.getBean().getPrice() + "元");
                     // Charges text example: standards (A,2) and (B,3), relief type 1 with number
                     // 2, and fee X give "A:2;B:3;减免月数：2个月(X)". Relief type 2 writes "折扣：n折"
                     // instead, and any other type adds nothing.
                     StringBuffer sb = new StringBuffer();

                     if (bean.getBean().getChargeStandard() != null && bean.getBean().getChargeStandard().size() > 0) {
                         for (int i = 0; i < bean.getBean().getChargeStandard().size(); i++) {
                             sb.append(bean.getBean().getChargeStandard().get(i).getName());
                             sb.append(":");
                             sb.append(bean.getBean().getChargeStandard().get(i).getQuotaCharge());
                             sb.append(";");
                         }
                     }

                     if (bean.getBean().getFavourableActivity() != null) {
                         FavourableActivity favourableActivity = bean.getBean().getFavourableActivity();
                         if (favourableActivity.getFaReliefType() == 2) {
                             sb.append("折扣：");
                             sb.append(favourableActivity.getFaNumber());
                             sb.append("折");
                         } else if (favourableActivity.getFaReliefType() == 1) {
                             sb.append("减免月数：");
                             sb.append(favourableActivity.getFaNumber());
                             sb.append("个月");
                         }
                     }

                     if (!TextUtils.isEmpty(bean.getBean().getManagementFee())) {
                         sb.append("(");
                         sb.append(bean.getBean().getManagementFee());
                         sb.append(")");
                     }

                     TextViewUtils.setText(mTvCharges, sb.toString());
                 } else {
                     // Clearing the amount here also makes onClick refuse payment until a later
                     // request succeeds.
                     TextViewUtils.setText(mTvMoney, "");
                     TextViewUtils.setText(mTvCharges, bean.getMsg());
                 }
            }

            @Override
            public void onError(Throwable e) {
                // Price failures only go to BaseObserver, so the amount and charges keep whatever
                // they showed before.
                super.onError(e);
            }
        });
    }

    /**
     * 调用支付宝 支付方法
     */
    private void alipay(String payInfo) {
        // PayTask.payV2 blocks while the Alipay cashier runs, so the call is wrapped in an
        // Observable and subscribed through RxUtils instead of being made directly.
        Observable<String> payResultObservable = Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                PayTask payTask = new PayTask(getActivity());
                Map<String, String> result = payTask.payV2(payInfo, true);
                // A missing or empty resultStatus becomes "0", which matches no case below and so
                // shows the generic error toast.
                String status = result.get("resultStatus");
                emitter.onNext(TextUtils.isEmpty(status) ? "0" : status);
            }
        });

        RxUtils.ObservableForSub(this, payResultObservable, new BaseObserver<String>() {


            @Override
            public void onNext(String s) {
                LogUtils.i(tag, s);
                // Each known status code gets its own toast; for example "9000" reports success
                // and "6001" a cancel.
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
}
