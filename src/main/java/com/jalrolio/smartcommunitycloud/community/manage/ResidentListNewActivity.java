/*
 * Shows the user's own resident entries as a vertical list of title and content rows, with back
 * and add buttons in the header. onCreate binds the views, builds the adapter over the shared
 * residents list in initViews, and then fetches the entries once in initData. Tapping a row opens
 * the detail screen and tapping add opens the add screen, both with request code 20. The list is
 * fetched again only when one of those screens returns result code 50.
 */
package com.jalrolio.smartcommunitycloud.community.manage;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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

import com.jalrolio.smartcommunitycloud.R;
import com.jalrolio.smartcommunitycloud.base.BaseActivity;
import com.jalrolio.smartcommunitycloud.bean.BaseReturnBean;
import com.jalrolio.smartcommunitycloud.bean.ResidentBean;

import java.util.ArrayList;
import java.util.List;

public class ResidentListNewActivity extends BaseActivity implements ClickAction {

	@BindView(R.id.img_back)
	public ImageView mImgBack;
	@BindView(R.id.tv_title)
	public TextView mTvTitle;
	@BindView(R.id.img_add)
	public ImageView mImgAdd;
	@BindView(R.id.rcv_resident)
	public RecyclerView mRcvResident;

	/**
	 * The adapter holds this list by reference, so fetches clear and refill it rather than
	 * reassigning it; a new list object would leave the adapter showing the old one.
	 */
	public List<ResidentBean> residents = new ArrayList<>();
	public BaseRecyclerAdapter<ResidentBean> adapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_resident_list);

		// Must run before initViews, which dereferences the bound fields.
		ButterKnife.bind(this);
		initViews();
		initData();
	}

	private void getDataList() {
		RxUtils.ObservableForSub(this, ApiManager.getManager().getUrlRequest().getMyResident(), new BaseObserver<BaseReturnBean<ResidentBean>>() {

			@Override
			public void onNext(BaseReturnBean<ResidentBean> value) {
				// Clearing first makes each fetch replace the rows instead of appending. A null or
				// empty server list leaves the rows empty, and the adapter shows its empty-view
				// layout.
				residents.clear();
				if (value.getList() != null && value.getList().size() > 0) {
					residents.addAll(value.getList());
				}
				adapter.notifyDataSetChanged();
			}
		});
	}

	@Override
	public void initData() {
		getDataList();
	}

	@Override
	public void initViews() {
		TextViewUtils.setText(mTvTitle, "群众诉求");

		ViewEvents.viewClick(mImgBack, this);
		ViewEvents.viewClick(mImgAdd, this);

		mImgAdd.setImageResource(R.mipmap.icon_add_blue);
		mImgAdd.setVisibility(View.VISIBLE);

		adapter = new BaseRecyclerAdapter<ResidentBean>(R.layout.item_resident_new, residents, R.layout.layout_empty_view) {
			@Override
			public void bindViewHolder(ViewHolder holder, ResidentBean resident, int position) {
				holder.setTextString(R.id.tv_title, resident.getWritetitle());
				holder.setTextString(R.id.tv_content, resident.getWritecontent());
			}
		};
		mRcvResident.setAdapter(adapter);
		mRcvResident.setLayoutManager(new LinearLayoutManager(this));

		adapter.setAdapterClick(new ViewClickListener<ResidentBean>() {
			@Override
			public void Click(View view, int position, ResidentBean item) {
				Intent intent = new Intent(ResidentListNewActivity.this, ResidentDetailNewActivity.class);
				intent.putExtra("item", item);
				// Request code 20 is what onActivityResult below matches on.
				startActivityForResult(intent, 20);
			}
		});
	}

	@Override
	public void onClick(View v) {
		if (v == mImgAdd) {
			Intent intent = new Intent(ResidentListNewActivity.this, ResidentAddNewActivity.class);
			startActivityForResult(intent, 20);
		} else if (v == mImgBack) {
			onBackPressed();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Both codes must match, so any other result, such as a cancelled screen, leaves the
		// current rows as they are.
		if (requestCode == 20 && resultCode == 50) {
			getDataList();
		}
	}
}
