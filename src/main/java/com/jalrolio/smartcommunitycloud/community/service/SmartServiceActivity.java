/*
 * Shows a grid of service shortcuts and sends each tap to a local screen, an installed external
 * app, or a web page whose URL comes from the server. initViews reads the permission list stored
 * under the "zhfw" key of MyApplication.functionMap and turns each known perms code into a
 * MainItem holding a label, an icon and a numeric flag. It then hands that list to a four-column
 * grid adapter. The click listener switches on the same flag, so each flag set in initViews must
 * stay paired with its case in the listener. Five of the flags go through a static open helper to
 * a private fetch method that asks the server for a URL and opens it in BrowserActivity.
 */
package com.jalrolio.smartcommunitycloud.community.service;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.adapter.BaseRecyclerAdapter;
import app.util.TextViewUtils;
import app.util.ApiManager;
import app.util.RxUtils;
import app.util.ViewEvents;
import app.util.DeviceInfo;
import app.util.BaseObserver;
import app.view.ViewClickListener;
import app.view.ClickAction;

import com.jalrolio.smartcommunitycloud.MyApplication;
import com.jalrolio.smartcommunitycloud.R;
import com.jalrolio.smartcommunitycloud.base.BaseActivity;
import com.jalrolio.smartcommunitycloud.base.BrowserActivity;
import com.jalrolio.smartcommunitycloud.bean.BaseReturnBean;
import com.jalrolio.smartcommunitycloud.bean.FunctionBean;
import com.jalrolio.smartcommunitycloud.bean.MainItem;
import com.jalrolio.smartcommunitycloud.community.party.PartyStudyListActivity;
import com.jalrolio.smartcommunitycloud.infomation.RepairServiceActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements ClickAction so that ViewEvents.viewClick can route taps on the back image to onClick.
 */
public class SmartServiceActivity extends BaseActivity implements ClickAction {


    /**
     * ButterKnife fills these four fields in onCreate; they are null until ButterKnife.bind has
     * run, so nothing may touch them earlier.
     */
    @BindView(R.id.img_back)
    public ImageView mImgBack;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.img_service)
    public ImageView mImgService;
    @BindView(R.id.rcv_party)
    public RecyclerView mRcvParty;


    /**
     * Built in initViews only after items has been filled from the permission list.
     */
    public BaseRecyclerAdapter<MainItem> adapter;
    /**
     * Filled in initViews in the order the perms entries arrive, not in flag order, so the grid
     * shows tiles in the server's order.
     */
    public List<MainItem> items = new ArrayList<>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smart_service);
        // Must follow setContentView, because the views it looks up exist only once the layout is
        // inflated; initViews relies on the bound fields.
        ButterKnife.bind(this);
        initViews();
        initData();
    }

    @Override
    public void initViews() {

        TextViewUtils.setText(mTvTitle, "智慧服务");
        ViewEvents.viewClick(mImgBack, this);
        mImgService.setImageResource(R.mipmap.img_service_smart);
        // When the map has no "zhfw" entry, no items are added and the grid is shown empty.
        if (MyApplication.functionMap.get("zhfw") != null) {
            List<FunctionBean> serviceFunctions = MyApplication.functionMap.get("zhfw");
            for (int i = 0; i < serviceFunctions.size(); i++) {
                // Each perms code maps to one tile, and a code listed twice gives two tiles. Codes
                // not named here add nothing. The third MainItem argument is the flag the click
                // listener switches on: for example "zhfw_shjf" gives flag 1, which opens
                // LifePayActivity.
                switch (serviceFunctions.get(i).getPerms()) {
                    case "zhfw_bgcx":
                        items.add(new MainItem("包裹查询", R.mipmap.fun_baoguo_query, 7));
                        break;
                    case "zhfw_jyfw":

                        items.add(new MainItem("教育服务", R.mipmap.fun_education_service, 12));
                        break;
                    case "zhfw_jzfw":

                        items.add(new MainItem("家政服务", R.mipmap.fun_homework, 4));
                        break;
                    case "zhfw_kyzx":

                        items.add(new MainItem("康养中心", R.drawable.img_kangyangzhongxin, 9));
                        break;

                    case "zhfw_shbx":

                        items.add(new MainItem("生活报修", R.mipmap.fungdzq23x, 3));
                        break;
                    case "zhfw_shjf":

                        items.add(new MainItem("生活缴费", R.mipmap.fun_life_pay, 1));
                        break;
                    case "zhfw_sqjx":

                        items.add(new MainItem("社区教育", R.mipmap.fun_shequjiaoyu, 13));
                        break;
                    case "zhfw_sqyl":

                        items.add(new MainItem("社区医疗", R.mipmap.fun_doctor, 11));
                        break;
                    case "zhfw_syps":

                        items.add(new MainItem("商业配送", R.mipmap.fun_shangyepeisong, 2));
                        break;
                    case "zhfw_szfw":

                        items.add(new MainItem("市政服务", R.mipmap.fun_shizhengfuwu, 15));
                        break;
                    case "zhfw_whzy":
                        items.add(new MainItem("文化资源", R.mipmap.fun_wh, 8));
                        break;

                    case "zhfw_xscy":

                        items.add(new MainItem("线上创业", R.drawable.icon_service_xianshangtoupiao, 5));
                        break;
                    case "zhfw_ylzx":

                        items.add(new MainItem("医疗咨询", R.mipmap.fun_health, 10));
                        break;
                    case "zhfw_zhjy":
                        items.add(new MainItem("智慧就业", R.mipmap.fun_nursing, 6));

                        break;

                    case "zhfw_zxjz":

                        items.add(new MainItem("在线家政", R.mipmap.fun_onlinejiazheng, 14));
                        break;

                }
            }
        }


        // Each recy_tab cell gets the item's icon resource and name; the activity is passed along
        // with the resource id for loading the image.
        adapter = new BaseRecyclerAdapter<MainItem>(R.layout.recy_tab, items) {
            @Override
            public void bindViewHolder(ViewHolder holder, MainItem model, int position) {
                holder.setImageResource(R.id.img_fun, model.getResId(), SmartServiceActivity.this);
                holder.setTextString(R.id.tv_name, model.getName());
            }
        };

        mRcvParty.setAdapter(adapter);
        // Four columns, so for example six items fill one row of four and two cells of the next.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        mRcvParty.setLayoutManager(gridLayoutManager);

        // 点击 条目
        adapter.setAdapterClick(new ViewClickListener<MainItem>() {
            @Override
            public void Click(View view, int i, MainItem bean) {
                Intent intent;
                // Flags fall into three kinds: direct Intents to local activities, some carrying
                // an extra; helpers that fetch a URL from the server first; and flag 15, which
                // launches an installed app by its package. A flag with no case here does nothing
                // when tapped.
                switch (bean.getFlag()) {
                    case 1:
                        intent = new Intent(SmartServiceActivity.this, LifePayActivity.class);
                        startActivity(intent);
                        break;
                    case 2:
                        intent = new Intent(SmartServiceActivity.this, PropertyDistributionACtivity.class);
                        startActivity(intent);
                        break;
                    case 3:
                        // 生活报修

                        intent = new Intent(SmartServiceActivity.this, RepairServiceActivity.class);
                        startActivity(intent);
                        break;

                    case 4:
                        intent = new Intent(SmartServiceActivity.this, SmartHousekeepingActivity.class);
                        startActivity(intent);
                        break;
                    case 5:
                        intent = new Intent(SmartServiceActivity.this, OnlineWorkActivity.class);
                        startActivity(intent);
                        break;
                    case 6:
                        openSmartWork(SmartServiceActivity.this);
                        break;
                    case 7:
                        intent = new Intent(SmartServiceActivity.this, PartyStudyListActivity.class);
                        intent.putExtra("flag", 25);
                        startActivity(intent);
                        break;
                    case 8:
                        // ServiceTypeActivity serves flags 8, 11 and 13; only the "type" extra (1,
                        // 2 or 3) differs between them.
                        intent = new Intent(SmartServiceActivity.this, ServiceTypeActivity.class);
                        intent.putExtra("type", 1);
                        startActivity(intent);
                        break;
                    case 9:
                        openRecovery(SmartServiceActivity.this);
                        break;
                    case 10:
                        openMedicalAdvice(SmartServiceActivity.this);
                        break;
                    case 11:
                        intent = new Intent(SmartServiceActivity.this, ServiceTypeActivity.class);
                        intent.putExtra("type", 2);
                        startActivity(intent);
                        break;
                    case 12:
                        openEducationService(SmartServiceActivity.this);
                        break;
                    case 13:
                        intent = new Intent(SmartServiceActivity.this, ServiceTypeActivity.class);
                        intent.putExtra("type", 3);
                        startActivity(intent);

                        break;
                    case 14:
                        openHomemaking(SmartServiceActivity.this);
                        break;
                    case 15:
                        // 市政服务: 打开已安装的外部应用
                        if (DeviceInfo.isAppInstalled(SmartServiceActivity.this, "com.tfsmy.apps.android.tfsmy")) {
                            intent = getPackageManager().getLaunchIntentForPackage("com.tfsmy.apps.android.tfsmy");
                            startActivity(intent);
                        } else {
                            // Tells the user that the external app must be installed first.
                            showToast("请先安装“天府市民云APP”");
                        }

                        break;
                }
            }
        });
    }

    /**
     * These static helpers take the activity itself and call its private fetch methods, giving the
     * anonymous click listener one entry point per server-backed service (flags 6, 9, 10, 12 and
     * 14).
     */
    public static void openSmartWork(SmartServiceActivity context) {
        context.getSmartWork();
    }

    public static void openRecovery(SmartServiceActivity context) {
        context.getRecovery();
    }

    public static void openMedicalAdvice(SmartServiceActivity context) {
        context.getMedicalAdvice();
    }

    public static void openEducationService(SmartServiceActivity context) {
        context.getEducationServicese();
    }

    public static void openHomemaking(SmartServiceActivity context) {
        context.getHomemaking();
    }


    /**
     * Kept empty: the grid is built from the cached functionMap in initViews, so no data is loaded
     * here.
     */
    @Override
    public void initData() {

    }

    /**
     * Only the back image is registered with this listener in initViews; any other view reaching
     * here is ignored.
     */
    @Override
    public void onClick(View view) {
        if (view == mImgBack) {
            onBackPressed();
        }
    }

    private void getDispatching() {
        // Subscribes through RxUtils.ObservableForSub with this activity as the first argument;
        // the response's msg field is treated as the URL to open.
        RxUtils.ObservableForSub(this, ApiManager.getManager().getUrlRequest().getDispatching(), new BaseObserver<BaseReturnBean>() {
            @Override
            public void onNext(BaseReturnBean value) {
                // Both checks are needed: a successful response can still carry an empty msg,
                // which would leave BrowserActivity with no URL. Either failure shows a toast
                // instead.
                if (value.isSuccess() && !TextUtils.isEmpty(value.getMsg())) {
                    Intent intent = new Intent(SmartServiceActivity.this, BrowserActivity.class);
                    intent.putExtra("url", value.getMsg());
                    startActivity(intent);
                } else {
                    showToast("信息获取失败");
                }
            }
        });
    }

    private void getEducationServicese() {
        // Same pattern as the other fetch methods; reached from flag 12 through
        // openEducationService.
        RxUtils.ObservableForSub(this, ApiManager.getManager().getUrlRequest().getEducationServicese(), new BaseObserver<BaseReturnBean>() {
            @Override
            public void onNext(BaseReturnBean value) {
                if (value.isSuccess() && !TextUtils.isEmpty(value.getMsg())) {
                    Intent intent = new Intent(SmartServiceActivity.this, BrowserActivity.class);
                    intent.putExtra("url", value.getMsg());
                    startActivity(intent);
                } else {
                    showToast("信息获取失败");
                }
            }
        });
    }

    private void getHomemaking() {
        // Reached from flag 14 through openHomemaking; a usable msg opens in BrowserActivity,
        // anything else shows the failure toast.
        RxUtils.ObservableForSub(this, ApiManager.getManager().getUrlRequest().getHomemaking(), new BaseObserver<BaseReturnBean>() {
            @Override
            public void onNext(BaseReturnBean value) {
                if (value.isSuccess() && !TextUtils.isEmpty(value.getMsg())) {
                    Intent intent = new Intent(SmartServiceActivity.this, BrowserActivity.class);
                    intent.putExtra("url", value.getMsg());
                    startActivity(intent);
                } else {
                    showToast("信息获取失败");
                }
            }
        });
    }

    private void getMedicalAdvice() {
        // Reached from flag 10 through openMedicalAdvice.
        RxUtils.ObservableForSub(this, ApiManager.getManager().getUrlRequest().getMedicalAdvice(), new BaseObserver<BaseReturnBean>() {
            @Override
            public void onNext(BaseReturnBean value) {
                if (value.isSuccess() && !TextUtils.isEmpty(value.getMsg())) {
                    Intent intent = new Intent(SmartServiceActivity.this, BrowserActivity.class);
                    intent.putExtra("url", value.getMsg());
                    startActivity(intent);
                } else {
                    showToast("信息获取失败");
                }
            }
        });
    }

    private void getRecovery() {
        // Reached from flag 9 through openRecovery.
        RxUtils.ObservableForSub(this, ApiManager.getManager().getUrlRequest().getRecovery(), new BaseObserver<BaseReturnBean>() {
            @Override
            public void onNext(BaseReturnBean value) {
                if (value.isSuccess() && !TextUtils.isEmpty(value.getMsg())) {
                    Intent intent = new Intent(SmartServiceActivity.this, BrowserActivity.class);
                    intent.putExtra("url", value.getMsg());
                    startActivity(intent);
                } else {
                    showToast("信息获取失败");
                }
            }
        });
    }

    private void getSmartWork() {
        // Reached from flag 6 through openSmartWork; the request method here is smartEmployment,
        // which does not match the name of this method.
        RxUtils.ObservableForSub(this, ApiManager.getManager().getUrlRequest().smartEmployment(), new BaseObserver<BaseReturnBean>() {
            @Override
            public void onNext(BaseReturnBean value) {
                if (value.isSuccess() && !TextUtils.isEmpty(value.getMsg())) {
                    Intent intent = new Intent(SmartServiceActivity.this, BrowserActivity.class);
                    intent.putExtra("url", value.getMsg());
                    startActivity(intent);
                } else {
                    showToast("信息获取失败");
                }
            }
        });
    }
}
