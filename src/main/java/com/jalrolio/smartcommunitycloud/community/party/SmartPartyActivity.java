/*
 * Builds the smart party home screen as a four-column grid of feature tiles, one tile for each
 * recognised permission under the "zhdj" key in the application's function map. Each permission
 * code maps to a title, an icon and an integer flag, and a tap switches on that flag to open the
 * matching screen. Several tiles are gated: they only proceed when the current user's political
 * outlook value equals "1", and otherwise they show a toast. The check-in tile sends a request
 * instead of opening a screen.
 */
package com.jalrolio.smartcommunitycloud.community.party;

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
import app.util.ApiManager;
import app.util.BaseObserver;
import app.util.RxUtils;
import app.util.TextViewUtils;
import app.util.ViewEvents;
import app.view.ClickAction;
import app.view.ViewClickListener;

import com.jalrolio.smartcommunitycloud.MyApplication;
import com.jalrolio.smartcommunitycloud.R;
import com.jalrolio.smartcommunitycloud.base.BaseActivity;
import com.jalrolio.smartcommunitycloud.bean.BaseReturnBean;
import com.jalrolio.smartcommunitycloud.bean.FunctionBean;
import com.jalrolio.smartcommunitycloud.bean.MainItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 智慧党建
 */
public class SmartPartyActivity extends BaseActivity implements ClickAction {

    @BindView(R.id.activity_title_img_back)
    public ImageView mImgBack;
    @BindView(R.id.activity_title_tv_title)
    public TextView mTvTitle;
    /**
     * Bound to the title bar's setting slot. initViews only sets its image.
     */
    @BindView(R.id.activity_title_img_setting)
    public ImageView mImgService;
    @BindView(R.id.activity_smart_party_rcv_list)
    public RecyclerView mRcvParty;

    public BaseRecyclerAdapter<MainItem> adapter;
    /**
     * Tiles in permission order, filled once in initViews before the adapter is built.
     */
    public List<MainItem> items = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smart_party);
        ButterKnife.bind(this);
        initViews();
        initData();
    }

    @Override
    public void initViews() {
        TextViewUtils.setText(mTvTitle, "智慧党建");
        ViewEvents.viewClick(mImgBack, this);

        mImgService.setImageResource(R.drawable.bj);
        List<FunctionBean> list;
        // With no "zhdj" entry, no tiles are added and the grid stays empty.
        if (MyApplication.functionMap.get("zhdj")!=null){
            list = MyApplication.functionMap.get("zhdj");
            for (int i = 0; i < list.size(); i++) {
                // Codes not listed here are skipped, so tiles keep the order of the permission
                // list.
                switch (list.get(i).getPerms()) {
                    case "zhdj_dyjyz": //党员加油站
                        // Flags 1 to 9 must match the cases in the click handler below.
                        items.add(new MainItem("党员加油站", R.drawable.dyjyz, 1));
                        break;
                    case "zhdj_dytp": //党员投票
                        items.add(new MainItem("党员投票", R.drawable.dytp, 2));
                        break;
                    case "zhdj_djhd": //党建活动
                        items.add(new MainItem("党建活动", R.drawable.djhd, 3));
                        break;
                    case "zhdj_dywby": //党员微榜样
                        items.add(new MainItem("党员微榜样", R.drawable.dywby, 4));
                        break;
                    case "zhdj_dysjk": //党员数据库
                        items.add(new MainItem("党员数据库", R.drawable.dysjk, 5));
                        break;
                    case "zhdj_dysh": //党员生活
                        items.add(new MainItem("党员生活", R.drawable.dysh, 6));
                        break;
                    case "zhdj_gyfwz": //公益服务站
                        items.add(new MainItem("公益服务站", R.drawable.gyfw, 7));
                        break;
                    case "zhdj_dybds": //党员报到室
                        items.add(new MainItem("党员报到室", R.drawable.dybds, 8));
                        break;
                    case "zhdj_jyx": //建议箱
                        items.add(new MainItem("建议箱", R.drawable.jyx, 9));
                        break;
                }
            }
        }

        // Each tile shows the item's icon and name.
        adapter = new BaseRecyclerAdapter<MainItem>(R.layout.item_main, items) {
            @Override
            public void bindViewHolder(ViewHolder holder, MainItem mainItem, int positon) {
                holder.setImageResource(R.id.item_main_img, mainItem.getResId(), SmartPartyActivity.this);
                holder.setTextString(R.id.item_main_tv, mainItem.getName());
            }
        };
        mRcvParty.setAdapter(adapter);
        // Four tiles per row. For example, nine permitted features give rows of 4, 4 and 1.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        mRcvParty.setLayoutManager(gridLayoutManager);

        adapter.setAdapterClick(new ViewClickListener<MainItem>() {
            @Override
            public void Click(View v, int position, MainItem item) {
                Intent intent;
                // Dispatches on the flag stored when the tile was built, not on position, so tile
                // order does not affect where a tap goes.
                switch (item.getFlag()) {
                    case 1: //党员加油站
                        intent = new Intent(SmartPartyActivity.this, PartyStudyListActivity.class);
                        startActivity(intent);
                        break;
                    case 2: //党员投票
                        // Needs a logged-in user whose political outlook is exactly "1"; a null
                        // user or any other value shows the toast. The same check guards flags 3,
                        // 6, 7 and 8.
                        if (MyApplication.currentUser != null && TextUtils.equals(MyApplication.currentUser.getAacPoliticalOutlook(), "1")) {
                            intent = new Intent(SmartPartyActivity.this, PartyVoteActivity.class);
                            startActivity(intent);
                        } else {
                            showToast("该功能仅对中共党员开放！");
                        }
                        break;
                    case 3: //党建活动
                        if (MyApplication.currentUser != null && TextUtils.equals(MyApplication.currentUser.getAacPoliticalOutlook(), "1")) {
                            intent = new Intent(SmartPartyActivity.this, PartySportListActivity.class);
                            startActivity(intent);
                        } else {
                            showToast("该功能仅对中共党员开放！");
                        }
                        break;
                    case 4: //党员微榜样
                        intent = new Intent(SmartPartyActivity.this, PartyMemberModelActivity.class);
                        startActivity(intent);
                        break;
                    case 5: //党员数据库
                        intent = new Intent(SmartPartyActivity.this, PartyMemberListActivity.class);
                        startActivity(intent);
                        break;
                    case 6: //党员生活
                        if (MyApplication.currentUser != null && TextUtils.equals(MyApplication.currentUser.getAacPoliticalOutlook(), "1")) {
                            intent = new Intent(SmartPartyActivity.this, PartyLifeListActivity.class);
                            startActivity(intent);
                        } else {
                            showToast("该功能仅对中共党员开放！");
                        }
                        break;
                    case 7: //公益服务站
                        if (MyApplication.currentUser != null && TextUtils.equals(MyApplication.currentUser.getAacPoliticalOutlook(), "1")) {
                            intent = new Intent(SmartPartyActivity.this, PublicServiceListActivity.class);
                            startActivity(intent);
                        } else {
                            showToast("该功能仅对中共党员开放！");
                        }
                        break;
                    case 8: //党员报到室
                        if (MyApplication.currentUser != null && TextUtils.equals(MyApplication.currentUser.getAacPoliticalOutlook(), "1")) {
                            // Check-in sends a network request instead of opening a screen.
                            partySign();
                        } else {
                            showToast("该功能仅对中共党员开放！");
                        }
                        break;
                    case 9: //建议箱
                        intent = new Intent(SmartPartyActivity.this, AdviceListActivity.class);
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    /**
     * Nothing to load here, because initViews builds the tiles from the in-memory function map.
     */
    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        if (v == mImgBack) {
            onBackPressed();
        }
    }

    /**
     * Sends a check-in for the current user and community. Success shows a fixed toast, and a
     * failed result shows the response message only when it is non-empty. A network error shows a
     * fixed failure toast.
     */
    private void partySign() {
        RxUtils.ObservableForSub(this, ApiManager.getManager().getUrlRequest().partySign(MyApplication.userId, MyApplication.communityId), new BaseObserver<BaseReturnBean>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                showToast("报到失败");
            }

            @Override
            public void onNext(BaseReturnBean baseReturnBean) {
                if (baseReturnBean.isSuccess()) {
                    showToast("报到成功");
                } else {
                    if (!TextUtils.isEmpty(baseReturnBean.getMsg()))
                        showToast(baseReturnBean.getMsg());
                }
            }
        });
    }

}
