/*
 * Shows one party activity passed in as the "bean" extra and lets the user sign up for it.
 * initViews reads the extra and fills in the title, details and time, and onClick handles back,
 * join and not-join. Joining first needs confirmation in a dialog and then calls joinSport, which
 * posts the activity id and user id to the server. On success it returns result 50 and closes the
 * screen. A non-null statistical record on the activity counts as already signed up, which blocks
 * a second join.
 */
package com.jalrolio.smartcommunitycloud.community.party;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.jalrolio.smartcommunitycloud.bean.BaseReturnBean;
import com.jalrolio.smartcommunitycloud.bean.PartyConstructionActivities;

public class PartySportDetailActivity extends BaseActivity implements ClickAction {
    @BindView(R.id.img_back)
    public ImageView mImgBack;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.tv_sport_title)
    public TextView mTvSportTitle;
    @BindView(R.id.tv_sport_time)
    public TextView mTvSportTime;
    @BindView(R.id.tv_sport_content)
    public TextView mTvSportContent;
    @BindView(R.id.btn_join)
    public Button mBtnJoin;
    @BindView(R.id.btn_not_join)
    public Button mBtnNotJoin;
    /**
     * Set once in initViews from the intent. The caller must supply a PartyConstructionActivities
     * as "bean", because it is used without a null check.
     */
    public PartyConstructionActivities constructionActivity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_party_sport_detail);
        ButterKnife.bind(this);
        initViews();
        initData();
    }

    @Override
    public void initViews() {
        TextViewUtils.setText(mTvTitle, "活动详情");
        ViewEvents.viewClick(mImgBack, this);
        ViewEvents.viewClick(mBtnJoin, this);
        ViewEvents.viewClick(mBtnNotJoin, this);

        constructionActivity = (PartyConstructionActivities) getIntent().getSerializableExtra("bean");
        TextViewUtils.setText(mTvSportTitle, constructionActivity.getPcaTitle());
        TextViewUtils.setText(mTvSportContent, constructionActivity.getPcaDetails());
        // Removes the midnight time part from the time text. Example: a value ending in "
        // 00:00:00" keeps only its date part plus a trailing space, and a null time shows as empty
        // text.
        TextViewUtils.setText(mTvSportTime, constructionActivity.getPcaTime() == null ? "" : constructionActivity.getPcaTime().replace("00:00:00", ""));
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View view) {
        if (view == mImgBack) {
            onBackPressed();
        } else if (view == mBtnJoin) {
            // A missing statistical record means the user has not joined yet, so only then is the
            // confirmation dialog offered.
            if (constructionActivity.getPartyConstructionActivitiesStatistical()==null){
                showJoinDialog(true);
            }else{
                showToast("您已报名参与该活动，无需再次参加");
            }
        } else if (view == mBtnNotJoin) {
            // Declining makes no server call. It just closes the screen with no result set.
            if (constructionActivity.getPartyConstructionActivitiesStatistical()==null){
               finish();
            }else{
                showToast("您已报名参与该活动");
            }
        }
    }

    /**
     * isJoin only chooses the question text. The confirm button always sends type 1 to joinSport,
     * and cancel just closes the dialog.
     */
    private void showJoinDialog(final boolean isJoin) {
        new MaterialDialog.Builder(this)
                .title("提示")
                .content(isJoin ? "确定参加该党建活动么?" : "确定不参加该党建活动么?")
                .positiveColor(getResources().getColor(R.color.colorPrimary))
                .positiveText("确定")
                .negativeText("取消")
                .negativeColor(getResources().getColor(R.color.black_description))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        joinSport(1);
                    }
                }).show();
    }

    private void joinSport(final int psType) {
        // psType is sent along with the activity id and the logged-in user's id from
        // MyApplication.
        RxUtils.ObservableForSub(this, ApiManager.getManager().getUrlRequest().joinSport(constructionActivity.getPcaId(), MyApplication.userId, psType), new BaseObserver<BaseReturnBean>() {
            @Override
            public void onNext(BaseReturnBean baseReturnBean) {
                if (baseReturnBean.isSuccess()) {
                    showToast(baseReturnBean.getMsg());
                    // Result code 50 tells the calling screen that the sign-up succeeded.
                    setResult(50);
                    finish();
                } else {
                    // On failure the screen stays open, and a toast appears only when the server
                    // sent a message.
                    if(!TextUtils.isEmpty(baseReturnBean.getMsg())){
                        showToast(baseReturnBean.getMsg());
                    }
                }
            }
        });
    }
}
