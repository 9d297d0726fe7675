/*
 * Shows the signed-in user's houses in the current community and lets the user add, inspect or
 * delete them. getHouseList fills the shared houseList in place, and the adapter renders each
 * entry's role, address, review state and a delete button. Deleting goes through a confirmation
 * dialog and then reloads the list. The add button opens ChooseCommunityActivity with request 6,
 * and tapping a row opens HouseDetailActivity with request 26. Either screen triggers a reload
 * when it returns result code 50. The adapter is built in initViews before initData starts the
 * first request, because every response ends in adapter.notifyDataSetChanged.
 */
package com.jalrolio.smartcommunitycloud.infomation;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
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
import app.util.BaseObserver;

import app.view.ClickAction;
import app.view.ViewClickListener;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jalrolio.smartcommunitycloud.MyApplication;
import com.jalrolio.smartcommunitycloud.R;
import com.jalrolio.smartcommunitycloud.base.BaseActivity;
import com.jalrolio.smartcommunitycloud.bean.AppHouseList;
import com.jalrolio.smartcommunitycloud.bean.BaseReturnBean;
import com.jalrolio.smartcommunitycloud.community.ChooseCommunityActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件描述：我的房屋
 */
public class MyHouseListActivity extends BaseActivity  implements ClickAction {

    @BindView(R.id.img_back)
    public ImageView mImgBack;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.img_add)
    public ImageView mImgAdd;
    @BindView(R.id.rcv_house)
    public RecyclerView mRcvHouse;

    /**
     * The adapter is given this same list instance, so it must be changed in place with clear and
     * addAll; assigning a new list would leave the adapter showing the old one.
     */
    public List<AppHouseList> houseList = new ArrayList<>();
    public BaseRecyclerAdapter<AppHouseList> adapter;

    /**
     * Uses MyApplication.phone and MyApplication.communityId as they are at call time, so a reload
     * after a community change fetches the new community.
     */
    private void getHouseList(){

        showDialog("数据获取中");
        RxUtils.ObservableForSub(this, ApiManager.getManager().getUrlRequest()
                .listAppData(MyApplication.phone,MyApplication.communityId), new BaseObserver<BaseReturnBean<AppHouseList>>() {
            @Override
            public void onError(Throwable e) {
                // The progress dialog opened above is closed on both the error and success paths.
                super.onError(e);
                dismissDialog();
            }

            @Override
            public void onNext(BaseReturnBean<AppHouseList> listBaseReturnBean) {
                dismissDialog();
                // The list is cleared even when the response list is null or empty, so a house
                // deleted on the server disappears rather than lingering from the previous load.
                houseList.clear();
                if (listBaseReturnBean.getList() != null && listBaseReturnBean.getList().size() > 0){
                    houseList.addAll(listBaseReturnBean.getList());
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_house_list);
        ButterKnife.bind(this);
        // initViews must run first, because it creates the adapter that the request callback
        // notifies.
        initViews();
        initData();

    }

    @Override
    public void initData() {
        getHouseList();
    }

    @Override
    public void initViews() {

        TextViewUtils.setText(mTvTitle,"我的房屋");
        ViewEvents.viewClick(mImgBack,this);
        // The add icon is made visible and given its image here, so the shared title bar shows it
        // only on screens that enable it.
        mImgAdd.setVisibility(View.VISIBLE);
        mImgAdd.setImageResource(R.drawable.icon_add_white4);
        ViewEvents.viewClick(mImgAdd,this);

        adapter = new BaseRecyclerAdapter<AppHouseList>(R.layout.item_my_house,houseList,R.layout.layout_empty_view){
            @Override
            public void bindViewHolder(ViewHolder holder, AppHouseList item, int position)  {
                if (item.getToClientele() == 1){   //1业主，2家属，3租客
                    holder.setTextString(R.id.tv_identitity,"业主");
                }else if (item.getToClientele() == 2){
                    holder.setTextString(R.id.tv_identitity,"家属");
                }else if (item.getToClientele() == 3){
                    holder.setTextString(R.id.tv_identitity,"租客");
                }else {
                    holder.setTextString(R.id.tv_identitity,"");
                }

                holder.setTextString(R.id.tv_community_name,item.getTcName());
                // Building name, unit number and serial number are joined with no separator, and
                // empty or null parts are skipped. For example, "A", "2" and "501" give "A2501",
                // and a missing unit gives "A501".
                StringBuffer stringBuffer = new StringBuffer();
                if (!TextUtils.isEmpty(item.getTbName())){
                    stringBuffer.append(item.getTbName());
                }
                if (!TextUtils.isEmpty(item.getTbUnitNum())){
                    stringBuffer.append(item.getTbUnitNum());
                }
                if (!TextUtils.isEmpty(item.getThSerialNum())){
                    stringBuffer.append(item.getThSerialNum());
                }
                holder.setTextString(R.id.tv_number,stringBuffer.toString());

                TextView deleteView = (TextView)holder.getView(R.id.tv_delete);
                // Only states 1 (pending review) and 3 (rejected) show the delete button. State 2
                // (approved) and any other value hide it, and unknown states also get the blue
                // background with empty text.
                if (item.getExamineState() == 1){
                    holder.setTextString(R.id.tv_state,"待审核");
                    holder.setBackground(R.id.tv_state,getResources().getDrawable(R.drawable.btn_photo_bg));
                    deleteView.setVisibility(View.VISIBLE);
                }else if (item.getExamineState() == 2){
                    deleteView.setVisibility(View.GONE);
                    holder.setTextString(R.id.tv_state,"审核通过");
                    holder.setBackground(R.id.tv_state,getResources().getDrawable(R.drawable.btn_blue_bg));
                }else if (item.getExamineState() == 3){
                    holder.setTextString(R.id.tv_state,"审核不通过");
                    holder.setBackground(R.id.tv_state,getResources().getDrawable(R.drawable.btn_red_bg));
                    deleteView.setVisibility(View.VISIBLE);
                }else {
                    holder.setTextString(R.id.tv_state,"");
                    deleteView.setVisibility(View.GONE);
                    holder.setBackground(R.id.tv_state,getResources().getDrawable(R.drawable.btn_blue_bg));

                }

                // The listener captures the item bound at this position, so the dialog and the
                // removal request act on that row's house id.
                ViewEvents.viewClick(deleteView, new ClickAction() {
                    @Override
                    public void onClick(View view) {
                        showDeleteDialog(item);
                    }
                });
            }
        };

        mRcvHouse.setAdapter(adapter);
        mRcvHouse.setLayoutManager(new LinearLayoutManager(this));
        adapter.setAdapterClick(new ViewClickListener<AppHouseList>() {
            @Override
            public void Click(View v, int position, AppHouseList item) {
                // The whole AppHouseList is passed as the "item" extra, and request code 26 ties
                // the result back to the reload check in onActivityResult.
                Intent intent = new Intent(MyHouseListActivity.this,HouseDetailActivity.class);
                intent.putExtra("item",item);
                startActivityForResult(intent,26);
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A reload happens only when result code 50 comes back from the add flow (request 6) or
        // the detail screen (request 26). Any other combination leaves the list as it is.
        if ((requestCode == 6 && resultCode == 50) || (requestCode == 26 && resultCode == 50)){
            getHouseList();
        }

    }

    @Override
    public void onClick(View v) {
        if (v == mImgBack){
            onBackPressed();
        }else if (v == mImgAdd){
            Intent intent = new Intent(this,ChooseCommunityActivity.class);
            // The extra "flag" 6 matches request code 6 used just below.
            intent.putExtra("flag",6);
            startActivityForResult(intent,6);
        }
    }

    private void deleteHouse(AppHouseList item){
        RxUtils.ObservableForSub(this, ApiManager.getManager().getUrlRequest()
                .removeHouse(MyApplication.phone,item.getToId(),MyApplication.communityId), new BaseObserver<BaseReturnBean>() {
            @Override
            public void onNext(BaseReturnBean baseReturnBean) {
                // On success the list is fetched again rather than edited locally. On failure a
                // toast appears only if the server sent a non-empty message.
                if (baseReturnBean.isSuccess()){
                    showToast("房屋删除成功");
                    getHouseList();
                }else {
                    if (!TextUtils.isEmpty(baseReturnBean.getMsg())){
                        showToast(baseReturnBean.getMsg());
                    }
                }
            }
        });

    }

    /**
     * deleteHouse runs only from the positive button, so cancelling sends no request.
     */
    private void showDeleteDialog(AppHouseList item){
        new MaterialDialog.Builder(this)
                .title("温馨提示")
                .content("确定删除该房屋么？")
                .positiveText("确定")
                .negativeText("取消")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        deleteHouse(item);
                    }
                })
                .show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
