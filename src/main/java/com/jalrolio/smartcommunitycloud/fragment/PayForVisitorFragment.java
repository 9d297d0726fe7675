/*
 * Lets a user look up a car's temporary parking bill by plate number and then pay it through
 * Alipay. A query click sends the community id and the trimmed plate to getCarPayRecord, keeps the
 * returned record in payRecord and fills the detail text views from its parts. A pay click needs
 * that stored record: it sends the user id, community id and the record's getOnlyStr value to
 * carAlipay, and the message of a successful reply is passed as the order string to the Alipay
 * PayTask. The resultStatus that Alipay returns is shown to the user as a toast.
 */
package com.jalrolio.smartcommunitycloud.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Map;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.util.TextViewUtils;
import app.util.ToastUtil;
import app.util.BaseObserver;
import app.util.ApiManager;
import app.util.LogUtils;
import app.util.RxUtils;
import app.util.ViewEvents;
import app.util.PhoneUtils;
import app.view.ClickAction;

import com.alipay.sdk.app.PayTask;
import com.jalrolio.smartcommunitycloud.MyApplication;
import com.jalrolio.smartcommunitycloud.R;
import com.jalrolio.smartcommunitycloud.bean.AppCarPayRecord;
import com.jalrolio.smartcommunitycloud.bean.BaseReturnBean;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/*
车辆临停缴费页面
 */
public class PayForVisitorFragment extends BaseFragment implements ClickAction {

    /**
     * Filled by ButterKnife.bind in onCreateView and set back to null by unbind in onDestroyView,
     * so these are only usable while the view exists.
     */
    @BindView(R.id.edt_car_num) public EditText mEdtCarNum;
    @BindView(R.id.btn_query) public Button mBtnQuery;
    @BindView(R.id.layout_alipay) public LinearLayout mLayoutAliPay;
    @BindView(R.id.layout_winxin) public LinearLayout mLayoutWinxin;
    @BindView(R.id.layout_data) public LinearLayout mLayoutData;
    @BindView(R.id.tv_car_num) public TextView mTvCarNum;
    @BindView(R.id.tv_car_stop) public TextView mTvCarStop;
    @BindView(R.id.tv_in_time) public TextView mTvInTime;
    @BindView(R.id.tv_stop_time) public TextView mTvStopTime;
    @BindView(R.id.tv_charges) public TextView mTvCharges;
    @BindView(R.id.tv_money) public TextView mTvMoney;
    @BindView(R.id.btn_pay) public Button mBtnPay;
    /**
     * Handle returned by ButterKnife.bind; onDestroyView calls it to clear the view fields.
     */
    public Unbinder unbinder;

    /**
     * Stays null until a query succeeds, and each later successful query replaces it; the pay
     * branch refuses to start while it is null.
     */
    public AppCarPayRecord payRecord;

    @Override
    public void initViews() {
        // The same four view fields are compared by reference in onClick to decide which action to
        // run.
        ViewEvents.viewClick(mBtnQuery,this);
        ViewEvents.viewClick(mBtnPay,this);
        ViewEvents.viewClick(mLayoutAliPay,this);
        ViewEvents.viewClick(mLayoutWinxin,this);
    }

    @Override
    public void initData() {

    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null root the layout's own root layout parameters are not applied to a parent.
        View view = inflater.inflate(R.layout.fragment_pay_four_visitor, null);
        // Binding must come before initViews, because the click registrations read the bound
        // fields and would see null otherwise.
        unbinder = ButterKnife.bind(this,view);
        initViews();
        initData();
        return view;
    }

    @SuppressWarnings("all")
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears every bound field; calling unbind a second time throws an IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public void onClick(View v) {
        if (v == mBtnQuery) {
            // Only whitespace counts as empty here too: "  " trims to "" and shows the
            // enter-plate-first toast instead of querying.
            if (!TextUtils.isEmpty(mEdtCarNum.getText().toString().trim())) {
                getCarInfo();
            } else {
                ToastUtil.toast(getActivity(), "请先输入车牌号");
            }
        } else if (v == mBtnPay) {//点击支付按钮
            // Pressing pay before any successful query shows a query-first toast.
            if (payRecord == null) {
                ToastUtil.toast(getActivity(), "请先查询车辆订单信息");
                return;
            }
            // A record without a pay-record part ends the click silently, with no toast.
            if (payRecord.getCarPayRecord() == null) {
                return;
            }
            double payMoney = PhoneUtils.getDoubleFromString(payRecord.getCarPayRecord().getPayMoney());
            // Any non-zero amount, negative included, starts payment; a string that parses to 0,
            // such as "0.00", shows the nothing-to-pay toast.
            if (payMoney != 0) {//金额不为0
                getAlipayInfo();
            } else {
                ToastUtil.toast(getActivity(), "当前应交金额为0，无须支付");
            }
        } else if (v == mLayoutAliPay) {

        }

    }

    /**
     * Requests the Alipay order string for the stored record and, when the server reports success
     * with a non-empty message, passes that message to pay. A progress dialog is shown first and
     * dismissed on both error and reply.
     */
    private void getAlipayInfo() {
        showDialog("数据获取中");
        RxUtils.ObservableForSub(
                this,
                ApiManager.getManager().getUrlRequest().carAlipay(
                        MyApplication.userId,
                        MyApplication.communityId,
                        payRecord.getCarPayRecord().getOnlyStr()
                ),
                new BaseObserver<BaseReturnBean>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtil.toast(getActivity(), "获取订单信息失败");
                        dismissDialog();
                    }

                    @Override
                    public void onNext(BaseReturnBean value) {
                        dismissDialog();
                        // A successful reply with an empty message and a failed reply with an
                        // empty message both end here with nothing shown.
                        if (value.isSuccess() && !TextUtils.isEmpty(value.getMsg())) {
                            pay(value.getMsg());
                        } else if (!value.isSuccess() && !TextUtils.isEmpty(value.getMsg())) {
                            ToastUtil.toast(getActivity(), value.getMsg());
                        }
                    }
                }
        );
    }

    /**
     * 接口调用：根据车牌号查询车辆信息
     */
    private void getCarInfo() {
        // Sends the community id and the trimmed plate text; there is no progress dialog on this
        // request.
        RxUtils.ObservableForSub(
                this,
                ApiManager.getManager().getUrlRequest().getCarPayRecord(MyApplication.communityId, mEdtCarNum.getText().toString().trim()),
                new BaseObserver<BaseReturnBean<AppCarPayRecord>>() {
                    @Override
                    public void onNext(BaseReturnBean<AppCarPayRecord> value) {
                        // A reply that succeeds but has no bean falls to the message toast, and is
                        // silent when the message is empty too.
                        if (value.isSuccess() && value.getBean() != null) {
                            payRecord = value.getBean();
                            // Each part is checked on its own; a part that comes back null leaves
                            // the text from an earlier query in its view.
                            if (payRecord.getCarPark() != null) {
                                TextViewUtils.setText(mTvCarStop, payRecord.getCarPark().getParkName());
                            }
                            if (payRecord.getCarPayRecord() != null) {
                                TextViewUtils.setText(mTvCarNum, payRecord.getCarPayRecord().getStrNumber());
                                TextViewUtils.setText(mTvInTime, payRecord.getCarPayRecord().getCreatTime());
                                TextViewUtils.setText(mTvStopTime, PhoneUtils.getStopTime(payRecord.getCarPayRecord().getStopTime()));
                                // The amount string gets the yuan suffix as is, for example "12.5"
                                // shows as "12.5元".
                                TextViewUtils.setText(mTvMoney, payRecord.getCarPayRecord().getPayMoney() + "元");
                            }
                            if (payRecord.getCarChargeTemporaryNorm() != null) {
                                // Joins the five charge rule values into one sentence; free 30,
                                // fixed time 2, fixed money 5, beyond time 1, beyond money 3 gives
                                // "免费停车时长30分钟，在2小时内固定费用为5元，超过固定时间则每1小时的停车费用为3元".
                                StringBuffer buffer = new StringBuffer();
                                buffer.append("免费停车时长").append(payRecord.getCarChargeTemporaryNorm().getFreeParkTime())
                                    .append("分钟，在").append(payRecord.getCarChargeTemporaryNorm().getFixedTime())
                                    .append("小时内固定费用为").append(payRecord.getCarChargeTemporaryNorm().getFixedMoney())
                                    .append("元，超过固定时间则每").append(payRecord.getCarChargeTemporaryNorm().getBeyondTime())
                                    .append("小时的停车费用为").append(payRecord.getCarChargeTemporaryNorm().getBeyondMoney())
                                    .append("元");
                                TextViewUtils.setText(mTvCharges, buffer.toString());
                            }
                        } else if (!TextUtils.isEmpty(value.getMsg())){
                            ToastUtil.toast(getActivity(), value.getMsg());
                        }
                    }
                }
        );
    }

    /**
     * Runs the Alipay payment for the given order string inside an Observable and turns the single
     * emitted resultStatus into a toast.
     */
    private void pay(String orderInfo) {
        RxUtils.ObservableForSub(
                this,
                Observable.create(new ObservableOnSubscribe<String>() {
                    @Override
                    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                        PayTask payTask = new PayTask(getActivity());
                        // payV2 returns only after the Alipay flow ends, with the result fields in
                        // a map keyed by names such as resultStatus.
                        Map<String, String> payResult = payTask.payV2(orderInfo, true);

                        // 没有返回状态码时按 "0" 处理
                        String status = payResult.get("resultStatus");
                        // A missing or empty status becomes "0", which matches no case below and
                        // so shows the other-payment-error toast.
                        if (TextUtils.isEmpty(status)) {
                            emitter.onNext("0");
                        } else {
                            emitter.onNext(status);
                        }
                    }
                }),
                new BaseObserver<String>() {
                    @Override
                    public void onNext(String value) {
                        LogUtils.i(tag, value);
                        // Each case maps an Alipay resultStatus to the message in its toast: 9000
                        // success, 8000 still processing, 6004 result unknown, 6001 cancelled,
                        // 6002 network error, 5000 duplicate request and 4000 payment failed.
                        switch (value) {
                            case "5000":
                                ToastUtil.toast(getActivity(), "重复请求");
                                break;
                            case "4000":
                                ToastUtil.toast(getActivity(), "订单支付失败");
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
                            case "8000":
                                ToastUtil.toast(getActivity(), "正在处理中，支付结果未知");
                                break;
                            case "9000":
                                ToastUtil.toast(getActivity(), "订单支付成功");
                                break;
                            // Reached by "0" from a missing status and by any code not listed
                            // above.
                            default:
                                ToastUtil.toast(getActivity(), "其它支付错误");
                                break;
                        }
                    }
                }
        );
    }


}
