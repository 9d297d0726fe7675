/*
 * Lists the exposures submitted by the current user, fetched once for MyApplication.userId when
 * the screen opens. Each row shows the creation time, an audit-status badge chosen from deType,
 * the content and up to three photo thumbnails. getDataList replaces the whole list on each
 * response. There is no paging or refresh, so changes made elsewhere appear only after the screen
 * is reopened. Tapping a row or a thumbnail opens DirtyDetailActivity with the exposure as the
 * "item" extra.
 */
package com.jalrolio.smartcommunitycloud.community.manage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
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
import com.jalrolio.smartcommunitycloud.bean.DirtyExposure;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的曝光
 */
public class MyDirtyActivity extends BaseActivity implements ClickAction {

    @BindView(R.id.img_back)
    public ImageView mImgBack;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;//标题
    @BindView(R.id.rcv_dirty)
    public RecyclerView mRcvDirty;

    /**
     * Shared with adapter and rebuilt wholesale in onNext.
     */
    public List<DirtyExposure> exposures = new ArrayList<>();
    public BaseRecyclerAdapter<DirtyExposure> adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_dirty_activity_layout);
        ButterKnife.bind(this);
        initViews();
        initData();
    }

    @Override
    public void initData() {
        getDataList();
    }

    @Override
    public void initViews() {
        TextViewUtils.setText(mTvTitle, "我的曝光");
        ViewEvents.viewClick(mImgBack, this);
        adapter = new BaseRecyclerAdapter<DirtyExposure>(R.layout.dirty_list_item_layout, exposures, R.layout.public_text_empty_layout) {
            @Override
            public void bindViewHolder(ViewHolder holder, final DirtyExposure exposureItem, int pos) {
                holder.setTextString(R.id.tv_time, exposureItem.getCreateTime());
                // The status label is made visible on every bind, whatever the status value.
                holder.setViewVisible(R.id.tv_state_label, View.VISIBLE);
                // deType 0, 1 and 2 choose the badge text and background; any other value leaves
                // tv_state untouched on this bind.
                if (exposureItem.getDeType() == 0) {
                    holder.setTextString(R.id.tv_state, "待审核");
                    holder.setBackground(R.id.tv_state, getResources().getDrawable(R.drawable.shape_bg_public_yellow));
                } else if (exposureItem.getDeType() == 1) {
                    holder.setTextString(R.id.tv_state, "审核通过");
                    holder.setBackground(R.id.tv_state, getResources().getDrawable(R.drawable.shape_blue_circle_bg));
                } else if (exposureItem.getDeType() == 2) {
                    holder.setTextString(R.id.tv_state, "审核不通过");
                    holder.setBackground(R.id.tv_state, getResources().getDrawable(R.drawable.shape_bg_public_red));
                }

                holder.setTextString(R.id.tv_item_content, exposureItem.getDeContent());
                // A new list and adapter on each bind keep a recycled row from showing another
                // exposure's photos.
                RecyclerView rcvPhoto = (RecyclerView) holder.getView(R.id.rcv_photo);
                List<String> photos = new ArrayList<>();

                // 多张图片地址以"&&"分隔，列表中最多显示三张
                if (!TextUtils.isEmpty(exposureItem.getDePhoto())) {
                    if (exposureItem.getDePhoto().contains("&&")) {
                        // Example: "x&&y&&z&&w" keeps x, y and z; a value without "&&" is added
                        // whole below.
                        String[] s = exposureItem.getDePhoto().split("&&");
                        if (s.length > 3) {
                            for (int i = 0; i < 3; i++) {
                                photos.add(s[i]);
                            }
                        } else {
                            for (int i = 0; i < s.length; i++) {
                                photos.add(s[i]);
                            }
                        }
                    } else {
                        photos.add(exposureItem.getDePhoto());
                    }
                }
                // Thumbnails load with rounded corners, radius argument 20, the same as on the
                // discussion list.
                BaseRecyclerAdapter<String> photoAdapter = new BaseRecyclerAdapter<String>(R.layout.provider_hands_photo_item_layout, photos) {
                    @Override
                    public void bindViewHolder(ViewHolder holder, final String str, int pos) {
                        holder.displayRoundedCornersImage(R.id.img, str, getApplicationContext(), 20);
                    }
                };
                rcvPhoto.setAdapter(photoAdapter);
                // A thumbnail tap opens the exposure's detail, as a row tap does. exposureItem is
                // declared final so this listener can capture it.
                photoAdapter.setAdapterClick(new ViewClickListener<String>() {
                    @Override
                    public void Click(View v, int position, String str) {
                        Intent mIntent = new Intent(MyDirtyActivity.this, DirtyDetailActivity.class);
                        mIntent.putExtra("item", exposureItem);
                        startActivity(mIntent);
                    }
                });

                // Three columns match the cap of three photos per row.
                rcvPhoto.setLayoutManager(new GridLayoutManager(MyDirtyActivity.this, 3));
            }
        };
        mRcvDirty.setAdapter(adapter);
        mRcvDirty.setLayoutManager(new LinearLayoutManager(this));

        adapter.setAdapterClick(new ViewClickListener<DirtyExposure>() {
            @Override
            public void Click(View v, int position, DirtyExposure exposureItem) {
                Intent mIntent = new Intent(MyDirtyActivity.this, DirtyDetailActivity.class);
                mIntent.putExtra("item", exposureItem);
                startActivity(mIntent);
            }
        });
    }

    private void getDataList() {
        // Always requests page 1 with size 200 and never a further page. Only onNext is
        // overridden, so errors get BaseObserver's handling and the list stays as it was.
        RxUtils.ObservableForSub(MyDirtyActivity.this, ApiManager.getManager().getUrlRequest().getMyDirtyList(1, 200, MyApplication.userId),
                new BaseObserver<BaseReturnBean<DirtyExposure>>() {
                    @Override
                    public void onNext(BaseReturnBean<DirtyExposure> bean) {
                        // The list is cleared before success is checked, so an unsuccessful
                        // response empties it.
                        exposures.clear();
                        if (bean.isSuccess() && bean.getList()!=null) {
                            if (bean.getList()!=null && bean.getList().size() > 0) {
                                exposures.addAll(bean.getList());
                            }
                        }
                        // Called in every case so an emptied list is redrawn too.
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    public void onClick(View view) {
        // Only the back image is registered, so this is the only click handled.
        if (view == mImgBack) {
            onBackPressed();
        }
    }
}
