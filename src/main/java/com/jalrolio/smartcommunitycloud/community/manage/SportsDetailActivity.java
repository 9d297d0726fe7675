/*
 * Shows one community activity passed in the launch intent, lists the people who have joined it,
 * and lets the user join after confirming in a dialog. onCreate binds the views, then initViews
 * reads the intent extra, fills the text fields and builds the adapter over personList, and then
 * initData requests the participants. That order matters because getPeopleList reads the activity
 * and its callback uses personAdapter, and both are set up in initViews. A successful join sets
 * result code 50 and finishes, which SportsListActivity checks in order to reload its list.
 */
package com.jalrolio.smartcommunitycloud.community.manage;

import android.os.Bundle;
import android.support.annotation.NonNull;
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

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jalrolio.smartcommunitycloud.MyApplication;
import com.jalrolio.smartcommunitycloud.R;
import com.jalrolio.smartcommunitycloud.base.BaseActivity;
import com.jalrolio.smartcommunitycloud.bean.ActivityBean;
import com.jalrolio.smartcommunitycloud.bean.BaseReturnBean;
import com.jalrolio.smartcommunitycloud.bean.OwnerHouse;

import java.util.ArrayList;
import java.util.List;

public class SportsDetailActivity extends BaseActivity implements ClickAction {

    @BindView(R.id.img_back)
    public ImageView mImgBack;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.tv_item_title)
    public TextView mTvItemTitle;
    @BindView(R.id.tv_content)
    public TextView mTvContent;
    @BindView(R.id.tv_address)
    public TextView mTvAddress;
    @BindView(R.id.tv_item_time)
    public TextView mTvItemTime;
    @BindView(R.id.tv_count)
    public TextView mTvCount;
    @BindView(R.id.tv_score)
    public TextView mTvScore;
    @BindView(R.id.tv_creat_time)
    public TextView mTvCreatTime;
    @BindView(R.id.tv_commit)
    public TextView mTvCommit;
    @BindView(R.id.rcv_person)
    public RecyclerView mRcvPerson;

    /**
     * Wraps personList itself, so the shown rows change by editing that list and calling
     * notifyDataSetChanged, not by replacing the list.
     */
    public BaseRecyclerAdapter<OwnerHouse> personAdapter;
    public ActivityBean activity;
    public List<OwnerHouse> personList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sports_detail);
        // Must run before initViews, which writes to the bound view fields; until binding they are
        // null.
        ButterKnife.bind(this);
        initViews();
        initData();
    }

    @Override
    public void initData() {
        getPeopleList();
    }

    private void getPeopleList() {
        // The request is keyed by the activity id. There is no onError override here, so failures
        // get only BaseObserver's default handling.
        RxUtils.ObservableForSub(this, ApiManager.getManager().getUrlRequest().getPeopleAndAivities(activity.getTa_activityId()), new BaseObserver<BaseReturnBean<OwnerHouse>>() {
            @Override
            public void onNext(BaseReturnBean<OwnerHouse> returnBean) {
                // A null or empty result leaves personList as it was, so on the first load the row
                // stays empty rather than being cleared.
                if (returnBean.getList()!=null&&returnBean.getList().size()>0){
                    personList.clear();
                    personList.addAll(returnBean.getList());
                    personAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void initViews() {
        // The extra is the Serializable ActivityBean that SportsListActivity puts under "item". It
        // has to be read here, before the getters below and before getPeopleList runs.
        activity = (ActivityBean)getIntent().getSerializableExtra("item");
        TextViewUtils.setText(mTvTitle, "活动详情");
        ViewEvents.viewClick(mImgBack, this);
        ViewEvents.viewClick(mTvCommit, this);

        TextViewUtils.setText(mTvItemTitle, activity.getTa_activityContent());
        TextViewUtils.setText(mTvContent, activity.getTa_introduction());
        TextViewUtils.setText(mTvAddress, activity.getTa_site());
        TextViewUtils.setText(mTvItemTime, activity.getTa_activityTime());
        // The count and the score show the raw numbers from the bean with a unit suffix appended,
        // e.g. 30 becomes "30人".
        TextViewUtils.setText(mTvCount, activity.getTa_upperPeople()+"人");
        TextViewUtils.setText(mTvScore, activity.getTa_Integral() + "分");
        TextViewUtils.setText(mTvCreatTime, activity.getTa_createTime());

        // Each participant row shows the photo as a round image and the name beneath it.
        personAdapter = new BaseRecyclerAdapter<OwnerHouse>(R.layout.item_sport_person,personList) {
            @Override
            public void bindViewHolder(ViewHolder holder, OwnerHouse ownerHouse, int pos) {
                holder.setRoundImageResource(R.id.img_head,ownerHouse.getToPhoto(),getApplicationContext());
                holder.setTextString(R.id.tv_name,ownerHouse.getToName());
            }
        };
        mRcvPerson.setAdapter(personAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // Horizontal orientation, so participants scroll sideways in one row.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRcvPerson.setLayoutManager(manager);
    }

    @Override
    public void onClick(View view) {
        // Clicks are matched by view identity against the two views registered in initViews.
        if (view == mImgBack) {
            onBackPressed();
        } else if (view == mTvCommit) {
            showJoinDialog();
        }
    }

    private void showJoinDialog() {
        new MaterialDialog.Builder(this)
                .title("提示")
                .content("确定参加该活动么?")
                .positiveColor(getResources().getColor(R.color.color_green))
                .positiveText("确定")
                .negativeText("取消")
                .negativeColor(getResources().getColor(R.color.color_gray))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Only the positive button triggers the join request; the negative button
                        // just dismisses the dialog.
                        joinActivity();
                    }
                })
                .show();
    }

    private void joinActivity() {
        // The join is sent for the user id held in MyApplication and the id of this activity.
        RxUtils.ObservableForSub(this, ApiManager.getManager().getUrlRequest().insertAivities(MyApplication.userId,activity.getTa_activityId()), new BaseObserver<BaseReturnBean>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Shown after the base error handling, so a network failure always ends with this
                // toast and the screen stays open.
                showToast("参加活动失败");
            }

            @Override
            public void onNext(BaseReturnBean baseReturnBean) {
                if (baseReturnBean.isSuccess()){
                    showToast("参加活动成功");
                    // The result must be set before finish so that SportsListActivity's
                    // onActivityResult sees 50 with its request code 24 and reloads from page 1.
                    setResult(50);
                    finish();
                }else{
                    // When the server reports failure with no message, nothing is shown and the
                    // screen stays open.
                    if (!TextUtils.isEmpty(baseReturnBean.getMsg())){
                        showToast(baseReturnBean.getMsg());
                    }
                }
            }
        });
    }
}
