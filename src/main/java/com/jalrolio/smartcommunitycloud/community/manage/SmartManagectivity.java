/*
 * Builds a four-column grid of governance feature tiles from the permissions stored under "zhzl"
 * in MyApplication.functionMap, and opens a matching screen when a tile is tapped. Each known
 * permission string becomes a MainItem whose flag number links two switches: one maps permission
 * to flag, and the click handler maps flag to a target activity. Flag 7 instead fetches an address
 * from the server and opens it in the in-app browser. initData does nothing, so all tiles come
 * from the permission map when the screen is created.
 */
package com.jalrolio.smartcommunitycloud.community.manage;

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
import com.jalrolio.smartcommunitycloud.base.BrowserActivity;
import com.jalrolio.smartcommunitycloud.bean.BaseReturnBean;
import com.jalrolio.smartcommunitycloud.bean.FunctionBean;
import com.jalrolio.smartcommunitycloud.bean.MainItem;
import com.jalrolio.smartcommunitycloud.community.party.PartyStudyListActivity;

import java.util.ArrayList;
import java.util.List;

public class SmartManagectivity extends BaseActivity implements ClickAction {

	@BindView(R.id.img_back)
	public ImageView mImgBack;
	@BindView(R.id.tv_title)
	public TextView mTvTitle;
	@BindView(R.id.img_service)
	public ImageView mImgService;
	@BindView(R.id.rcv_party)
	public RecyclerView mRcvParty;
	public BaseRecyclerAdapter<MainItem> adapter;
	/**
	 * Filled once in initViews before the adapter is created and never refilled, so a change to
	 * the permissions shows only when the screen is created again.
	 */
	public List<MainItem> items = new ArrayList<>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_smart_manage);

		ButterKnife.bind(this);
		initViews();
		initData();
	}

	@Override
	public void initData() {

	}


	@Override
	public void initViews() {
		TextViewUtils.setText(mTvTitle, "智慧治理");

		ViewEvents.viewClick(mImgBack, this);

		mImgService.setImageResource(R.mipmap.icon_main_service);

		// With no "zhzl" entry the grid stays empty. Tiles follow the order of the stored
		// permission list, and a permission string matched by no case gets no tile.
		if (MyApplication.functionMap.get("zhzl") != null) {
			List<FunctionBean> children = MyApplication.functionMap.get("zhzl");
			for (int i = 0; i < children.size(); i++) {
				// Each matching case adds one tile, so a permission listed twice produces two
				// tiles with the same flag.
				switch (children.get(i).getPerms()) {
					// 电子投票
					case "zhzl_xstp":
						items.add(new MainItem("线上投票", R.mipmap.icon_main_xstp, 1));
						break;
					// 小区邻里圈
					case "zhzl_xqllq":
						items.add(new MainItem("小区邻里圈", R.mipmap.icon_main_xqllq, 2));
						break;
					// 困难大家帮
					case "zhzl_kndjb":
						items.add(new MainItem("困难大家帮", R.mipmap.icon_main_kndjb, 3));
						break;
					// 脏乱差曝光
					case "zhzl_zlcbg":
						items.add(new MainItem("脏乱差曝光", R.mipmap.icon_main_zlcbg, 4));
						break;
					// 线上法治
					case "zhzl_xsfz":
						items.add(new MainItem("线上法治", R.mipmap.icon_main_xsfz, 5));
						break;
					// 社区调解员
					case "zhzl_sqtjy":
						items.add(new MainItem("社区调解员", R.mipmap.icon_main_sqtjy, 6));
						break;
					// 线上调解室
					case "zhzl_xstjs":
						items.add(new MainItem("线上调解室", R.mipmap.icon_main_xstjs, 7));
						break;
					// 掌上议事厅
					case "zhzl_zsyst":
						items.add(new MainItem("掌上议事厅", R.mipmap.icon_main_zsyst, 8));
						break;
					// 积分兑换站
					case "zhzl_jfdhz":
						items.add(new MainItem("积分兑换站", R.mipmap.icon_main_jfdhz, 9));
						break;
					// 诉求一键通
					case "zhzl_sqyjt":
						items.add(new MainItem("诉求一键通", R.mipmap.icon_main_sqyjt, 10));
						break;
					// 信用管理站
					case "zhzl_xyglz":
						items.add(new MainItem("信用管理站", R.mipmap.icon_main_xyglz, 11));
						break;
					//群众诉求
					case "zhzl_qzsq":
						// Reuses flag 10's icon but carries flag 12, so the tile opens a different
						// list screen.
						items.add(new MainItem("群众诉求", R.mipmap.icon_main_sqyjt, 12));
						break;
				}
			}
		}

		adapter = new BaseRecyclerAdapter<MainItem>(R.layout.item_main, items) {
			@Override
			public void bindViewHolder(ViewHolder holder, MainItem item, int position) {
				holder.setImageResource(R.id.img_icon, item.getResId(), SmartManagectivity.this);
				holder.setTextString(R.id.tv_name, item.getName());
			}
		};
		mRcvParty.setAdapter(adapter);

		GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
		mRcvParty.setLayoutManager(gridLayoutManager);

		adapter.setAdapterClick(new ViewClickListener<MainItem>() {
			@Override
			public void Click(View view, int position, MainItem item) {
				Intent intent;
				// For example, a tile built from "zhzl_sqyjt" carries flag 10 and opens
				// ResidentsListActivity, while "zhzl_qzsq" carries flag 12 and opens
				// ResidentListNewActivity.
				switch (item.getFlag()) {
					case 1:  //电子投票
						intent = new Intent(SmartManagectivity.this, VoteListActivity.class);
						break;
					case 2:
						intent = new Intent(SmartManagectivity.this, NeighborListActivity.class);
						break;
					case 3:
						intent = new Intent(SmartManagectivity.this, TroubleListActivity.class);
						break;
					case 4: //脏乱差曝光
						intent = new Intent(SmartManagectivity.this, DirtyListActivity.class);
						break;
					case 5: //线上法治
						intent = new Intent(SmartManagectivity.this, PartyStudyListActivity.class);
						intent.putExtra("flag", 13);
						break;
					case 6:
						intent = new Intent(SmartManagectivity.this, AdjustmentActivity.class);
						break;
					case 7: //获取地址后用浏览器打开
						// Returns early because the browser is started later by getOrganizing,
						// only after its asynchronous request succeeds.
						getOrganizing();
						return;
					case 8:
						intent = new Intent(SmartManagectivity.this, HandsListActivity.class);
						break;
					case 9:
						intent = new Intent(SmartManagectivity.this, SportsListActivity.class);
						break;
					case 10:
						intent = new Intent(SmartManagectivity.this, ResidentsListActivity.class);
						break;
					case 11:  //信用管理站
						intent = new Intent(SmartManagectivity.this, BuildScoreListActivity.class);
						break;
					case 12:
						intent = new Intent(SmartManagectivity.this, ResidentListNewActivity.class);
						break;
					// A flag outside 1 to 12 starts nothing.
					default:
						return;
				}
				startActivity(intent);
			}
		});
	}

	//请求地址并在浏览器中打开
	private void getOrganizing() {
		// The address arrives in the response's msg field. The browser opens only when the call
		// succeeds and that text is non-empty; otherwise a toast reports the failure.
		RxUtils.ObservableForSub(this, ApiManager.getManager().getUrlRequest().getOrganizing(), new BaseObserver<BaseReturnBean>() {

			@Override
			public void onNext(BaseReturnBean value) {
				if (value.isSuccess() && !TextUtils.isEmpty(value.getMsg())) {
					Intent intent = new Intent(SmartManagectivity.this, BrowserActivity.class);
					intent.putExtra("url", value.getMsg());
					startActivity(intent);
				} else {
					showToast("信息获取失败");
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
