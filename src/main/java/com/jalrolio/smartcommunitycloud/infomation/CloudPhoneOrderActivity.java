/*
 * Shows the owners of one house in a list that the user can reorder with up and down buttons, then
 * submits the new order. initData reads the house id from the launching Intent and loads the
 * owners into the shared owners list. The adapter built in initViews displays that list and edits
 * it in place. The submit button turns the current order into one string, a confirmation dialog
 * passes it to uploadOrder, and a successful upload closes the screen with a result code.
 */
package com.jalrolio.smartcommunitycloud.infomation;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.adapter.BaseRecyclerAdapter;
import app.util.BaseObserver;
import app.util.PhoneUtils;
import app.util.ApiManager;
import app.util.RxUtils;
import app.util.TextViewUtils;
import app.util.ViewEvents;
import app.view.ClickAction;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jalrolio.smartcommunitycloud.R;
import com.jalrolio.smartcommunitycloud.base.BaseActivity;
import com.jalrolio.smartcommunitycloud.bean.AppHouseList;
import com.jalrolio.smartcommunitycloud.bean.BaseReturnBean;
import com.jalrolio.smartcommunitycloud.bean.Owner;

import java.util.ArrayList;
import java.util.List;

public class CloudPhoneOrderActivity extends BaseActivity implements ClickAction {
    @BindView(R.id.img_back)
    public ImageView mImgBack;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.tv_commit)
    public TextView mTvCommit;
    @BindView(R.id.rcv_owner)
    public RecyclerView mRcvOwner;
    /**
     * House id taken from the Intent, used both to load the owners and to upload their order.
     */
    public int thId;
    /**
     * Backing list of the adapter. getOwnerList and the move buttons change it in place, and each
     * change is followed by notifyDataSetChanged so the rows match it.
     */
    public List<Owner> owners = new ArrayList<>();
    public BaseRecyclerAdapter<Owner> adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cloud_phone_order);
        ButterKnife.bind(this);
        // initViews must run first, because the reply handler in getOwnerList calls
        // notifyDataSetChanged on the adapter that initViews creates.
        initViews();
        initData();
    }

    /**
     * Replaces the list contents with the reply. A null or empty reply still clears the list, so
     * the screen shows no owners rather than stale ones.
     */
    private void getOwnerList() {
        RxUtils.ObservableForSub(this, ApiManager.getManager().getUrlRequest().getCloudList(thId), new BaseObserver<BaseReturnBean<Owner>>() {
            @Override
            public void onNext(BaseReturnBean<Owner> info) {
                owners.clear();
                if (info.getList() != null && info.getList().size() > 0) {
                    owners.addAll(info.getList());
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void initData() {
        // The launching Intent must carry an AppHouseList as the serializable extra "house".
        thId = ((AppHouseList) getIntent().getSerializableExtra("house")).getThId();
        getOwnerList();
    }

    @Override
    public void initViews() {
        TextViewUtils.setText(mTvTitle, "云电话排序");
        ViewEvents.viewClick(mImgBack, this);
        TextViewUtils.setText(mTvCommit, "提交");
        mTvCommit.setVisibility(View.VISIBLE);
        ViewEvents.viewClick(mTvCommit, this);
        adapter = new BaseRecyclerAdapter<Owner>(R.layout.item_owner_list, owners) {
            @Override
            public void bindViewHolder(ViewHolder holder, Owner item, final int position) {
                holder.setTextString(R.id.tv_name, item.getToName());
                holder.setTextString(R.id.tv_phone, PhoneUtils.hidePhoneMid(item.getToPhone()));
                holder.setTextString(R.id.tv_cloud_num, PhoneUtils.hideCardNum(item.getToCardNum()));
                if (!TextUtils.isEmpty(item.getToPhoto())) {
                    holder.setRoundImageResource(R.id.img_photo, item.getToPhoto(), getApplicationContext());
                } else {
                    holder.setRoundImageResource(R.id.img_photo, R.drawable.no_photo, getApplicationContext());
                }
                if (item.getToCloudPhone() == 0) {//未开通
                    holder.setTextString(R.id.tv_state, "未开通");
                    holder.setBackground(R.id.tv_state, getResources().getDrawable(R.drawable.bg_red_40));
                } else if (item.getToCloudPhone() == 1) {//已开通
                    holder.setTextString(R.id.tv_state, "已开通");
                    holder.setBackground(R.id.tv_state, getResources().getDrawable(R.drawable.bg_green_40));
                }
                // The top row hides the up button, the bottom row hides the down button, and a
                // single row hides both. With three owners, row 0 shows only down, row 1 shows
                // both, and row 2 shows only up.
                if (position == 0) {
                    holder.setVisibility(R.id.tv_to_top, View.GONE);
                    if (owners.size() != 1) {
                        holder.setVisibility(R.id.tv_to_down, View.VISIBLE);
                    } else {
                        holder.setVisibility(R.id.tv_to_down, View.GONE);
                    }
                } else {
                    int max = owners.size() - 1;
                    holder.setVisibility(R.id.tv_to_top, View.VISIBLE);
                    if (position != max) {
                        holder.setVisibility(R.id.tv_to_down, View.VISIBLE);
                    } else {
                        holder.setVisibility(R.id.tv_to_down, View.GONE);
                    }
                }

                // move this owner one place up
                holder.setItemViewClick(R.id.tv_to_top, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Inserting a copy above shifts the original down by one, so it is removed
                        // at position + 1: [A,B,C] at position 1 becomes [B,A,B,C], then [B,A,C].
                        // The captured position stays correct because notifyDataSetChanged rebinds
                        // every row with new listeners.
                        owners.add(position - 1, owners.get(position));
                        owners.remove(position + 1);
                        adapter.notifyDataSetChanged();
                    }
                });
                // move this owner one place down
                holder.setItemViewClick(R.id.tv_to_down, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The copy goes in at position + 2, just below the next owner, while the
                        // original is still at position: [A,B,C] at position 0 becomes [A,B,A,C],
                        // then [B,A,C].
                        owners.add(position + 2, owners.get(position));
                        owners.remove(position);
                        adapter.notifyDataSetChanged();
                    }
                });

            }
        };
        mRcvOwner.setAdapter(adapter);
        mRcvOwner.setLayoutManager(new LinearLayoutManager(this));
        mRcvOwner.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));//加上分隔线
    }

    @Override
    public void onClick(View v) {
        if (v == mImgBack) {
            onBackPressed();
        } else if (v == mTvCommit) {
            // With no owners, nothing is submitted and no dialog appears.
            if (owners.size() == 0) {
                return;
            }
            // Each owner becomes toId:index followed by a comma, where index is its current row:
            // toIds 7 and 9 in that order give "7:0,9:1,".
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < owners.size(); i++) {
                buffer.append(owners.get(i).getToId());
                buffer.append(":");
                buffer.append(i);
                buffer.append(",");
            }
            showCloudDialog(buffer.toString());
        }
    }

    private void showCloudDialog(final String sortParam) {
        new MaterialDialog.Builder(this)
                .title("温馨提示")
                .content("确定修改排序么？")
                .positiveText("确定")
                .negativeText("取消")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        uploadOrder(sortParam);
                    }
                })
                .show();
    }

    private void uploadOrder(String sortParam) {
        showDialog("数据上传中");
        // Posts the house id with the order string built in onClick. The progress dialog is
        // dismissed on both the error path and the next path.
        RxUtils.ObservableForSub(this, ApiManager.getManager().getUrlRequest().cloudSort(thId, sortParam), new BaseObserver<BaseReturnBean>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissDialog();
                showToast("提交失败");
            }

            @Override
            public void onNext(BaseReturnBean info) {
                dismissDialog();
                if (info.isSuccess()) {
                    showToast("提交成功");
                    // Reports result code 50 to the caller only on success, then closes this
                    // screen.
                    setResult(50);
                    finish();
                } else {
                    // On failure the screen stays open with the same order, so the user can submit
                    // again.
                    showToast(info.getMsg());
                }
            }
        });
    }
}
