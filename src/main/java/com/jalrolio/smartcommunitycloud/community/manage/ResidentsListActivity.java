/*
 * Pages through the community's demand list, asking for pageSize items per request for the
 * community id held in MyApplication. Results fill an XRecyclerView that requests the next page
 * when scrolled to its end. pageIndex is the shared cursor: every request uses its current value,
 * and the response handler replaces the rows when it is 1 and appends otherwise. Pull-to-refresh
 * is off; instead, returning from a screen started with code 20 resets pageIndex to 1 and reloads.
 * Tapping a row opens its detail screen.
 */
package com.jalrolio.smartcommunitycloud.community.manage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.adapter.BaseRecyclerAdapter;

import app.util.ApiManager;
import app.util.BaseObserver;
import app.util.LogUtils;
import app.util.RxUtils;
import app.util.TextViewUtils;
import app.util.ViewEvents;

import app.view.ClickAction;
import app.view.ViewClickListener;

import com.jalrolio.smartcommunitycloud.MyApplication;
import com.jalrolio.smartcommunitycloud.R;
import com.jalrolio.smartcommunitycloud.base.BaseActivity;
import com.jalrolio.smartcommunitycloud.bean.BaseReturnBean;
import com.jalrolio.smartcommunitycloud.bean.ResidentsDemands;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ResidentsListActivity extends BaseActivity implements ClickAction {

	@BindView(R.id.img_back)
	public ImageView mImgBack;
	@BindView(R.id.tv_title)
	public TextView mTvTitle;
	@BindView(R.id.img_add)
	public ImageView mImgAdd;
	@BindView(R.id.rcv_resident)
	public XRecyclerView mRcvResident;

	public List<ResidentsDemands> demands = new ArrayList<>();
	public BaseRecyclerAdapter<ResidentsDemands> adapter;
	/**
	 * Next page to request. onNext advances it only after a page that brought items, so an empty
	 * or failed page is asked for again on the next load.
	 */
	public int pageIndex = 1;
	public int pageSize = 20;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_residents_list);

		ButterKnife.bind(this);
		initViews();
		initData();
	}

	private void getDataList() {
		RxUtils.ObservableForSub(this, ApiManager.getManager().getUrlRequest().getResidentsList(pageIndex, pageSize, MyApplication.communityId), new BaseObserver<BaseReturnBean<ResidentsDemands>>() {

			@Override
			public void onError(Throwable e) {
				super.onError(e);
				try {
					// Ends the footer's loading state on failure too, so a later scroll can start
					// another load.
					mRcvResident.loadMoreComplete();
				} catch (Exception exception) {
					LogUtils.e(tag, exception.toString());
				}
			}

			@Override
			public void onNext(BaseReturnBean<ResidentsDemands> value) {
				try {
					// Page 1 is a fresh load: the rows are replaced, and setNoMore(false)
					// re-enables load-more after an earlier end of list. For example, after three
					// full pages pageIndex is 4. Returning from the add screen sets it to 1, the
					// first 20 rows replace the 60 shown, and pageIndex becomes 2.
					if (pageIndex == 1) {
						demands.clear();
						if (value.isSuccess()) {
							if (value.getList() != null && value.getList().size() > 0) {
								demands.addAll(value.getList());
								pageIndex++;
							}
						}
						mRcvResident.setNoMore(false);
						adapter.notifyDataSetChanged();
					} else {  //加载更多处理
						mRcvResident.loadMoreComplete();
						if (value.isSuccess()) {
							if (value.getList() != null && value.getList().size() > 0) {
								for (int i = 0; i < value.getList().size(); i++) {
									// Uses ResidentsDemands.equals, so an item already in the list
									// is not added a second time.
									if (!demands.contains(value.getList().get(i))) {
										demands.add(value.getList().get(i));
									}
								}
								mRcvResident.setNoMore(false);
								pageIndex++;
								adapter.notifyDataSetChanged();
							} else {
								// An empty or failed later page marks the end of the list, which
								// stops footer loads until the next fresh load.
								mRcvResident.setNoMore(true);
							}
						} else {
							mRcvResident.setNoMore(true);
						}

					}
				} catch (Exception e) {
					LogUtils.e(tag, e.toString());
				}
			}
		});
	}

	@Override
	public void initData() {
		getDataList();
	}

	@Override
	public void initViews() {
		TextViewUtils.setText(mTvTitle, "诉求一键通");

		ViewEvents.viewClick(mImgBack, this);
		ViewEvents.viewClick(mImgAdd, this);

		mImgAdd.setImageResource(R.mipmap.icon_add_blue);
		mImgAdd.setVisibility(View.VISIBLE);

		adapter = new BaseRecyclerAdapter<ResidentsDemands>(R.layout.item_resident_new, demands, R.layout.layout_empty_view) {
			@Override
			public void bindViewHolder(ViewHolder holder, ResidentsDemands demand, int position) {
				holder.setTextString(R.id.tv_title, demand.getPdName());
				holder.setTextString(R.id.tv_content, demand.getPdText());
			}
		};
		mRcvResident.setAdapter(adapter);
		mRcvResident.setLayoutManager(new LinearLayoutManager(this));
		mRcvResident.setPullRefreshEnabled(false);
		mRcvResident.setFootViewText("加载中", "没有更多了");
		mRcvResident.setLoadingListener(new XRecyclerView.LoadingListener() {
			@Override
			public void onRefresh() {

			}

			// 加载更多
			@Override
			public void onLoadMore() {
				getDataList();
			}
		});

		adapter.setAdapterClick(new ViewClickListener<ResidentsDemands>() {
			@Override
			public void Click(View view, int position, ResidentsDemands item) {
				Intent intent = new Intent(ResidentsListActivity.this, ResidentDetailActivity.class);
				intent.putExtra("item", item);
				startActivity(intent);
			}
		});
	}

	@Override
	public void onClick(View v) {
		if (v == mImgBack) {
			onBackPressed();
		} else if (v == mImgAdd) {
			Intent intent = new Intent(ResidentsListActivity.this, ResidentAddActivity.class);
			startActivityForResult(intent, 20);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The reload runs for any result code from a screen started with code 20.
		if (requestCode == 20) {
			pageIndex = 1;
			getDataList();
		}
	}
}
