/*
 * Shows one building score item passed in the intent and lets the user submit their own rating for
 * it. initViews reads the BuildScore extra and fills the name, building, overall score text,
 * overall rating bar and avatar. It also records every change of the user's rating bar into score.
 * The commit button refuses a zero score and otherwise asks for confirmation, after which addScore
 * posts the rating. A successful reply with a message sets result code 50 and closes the screen.
 */
package com.jalrolio.smartcommunitycloud.community.manage;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.ApiManager;
import app.util.BaseObserver;
import app.util.ImageUtils;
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
import com.jalrolio.smartcommunitycloud.bean.BuildScore;

public class BuildScoreDetailActivity extends BaseActivity implements ClickAction {

    @BindView(R.id.img_back)
    ImageView mImgBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.img_avatar)
    ImageView mImgAvatar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_build)
    TextView mTvBuild;
    @BindView(R.id.tv_score)
    TextView mTvScore;
    @BindView(R.id.rb_all_score)
    RatingBar mRbAllScore;
    @BindView(R.id.rb_your_score)
    RatingBar mRbYourScore;
    @BindView(R.id.btn_commit)
    Button mBtnCommit;

    private BuildScore buildScore;
    /**
     * Starts at 0f, which onClick treats as not yet rated.
     */
    private float score;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_build_score_detail);

        ButterKnife.bind(this);
        initViews();
        initData();
    }

    @Override
    public void initViews() {
        // Read before anything else in initViews, because every display step that follows uses it.
        buildScore = (BuildScore) getIntent().getSerializableExtra("item");

        TextViewUtils.setText(mTvTitle, "评分详情");

        ViewEvents.viewClick(mImgBack, this);
        ViewEvents.viewClick(mBtnCommit, this);

        mRbYourScore.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float ratingCount, boolean isFromUser) {
                // Stored whether the change came from the user or from code; isFromUser is not
                // checked.
                score = ratingCount;
            }
        });

        //设置名称
        TextViewUtils.setText(mTvName, buildScore.getToName());

        //设置楼栋
        StringBuffer build = new StringBuffer();
        if(!TextUtils.isEmpty(buildScore.getTbName())){
            build.append(buildScore.getTbName());
        }
        if(!TextUtils.isEmpty(buildScore.getTbUnitNum())){
            build.append(buildScore.getTbUnitNum());
        }
        TextViewUtils.setText(mTvBuild,build.toString());

        //设置得分
        TextViewUtils.setText(mTvScore, "(" + buildScore.getScore() + "分)");

        //设置头像
        ImageUtils.displayRoundImage(getApplicationContext(), buildScore.getToPhoto(), mImgAvatar);

        //设置评分
        mRbAllScore.setRating((float) buildScore.getScore());

    }

    @Override
    public void onClick(View v) {
        if (v == mImgBack){
            onBackPressed();
        }else if (v == mBtnCommit){
            // Exact comparison with 0f works here because score is set only from the rating bar's
            // own value and starts at 0f.
            if(score == 0f){
                showToast("请先评分");
                return;
            }
            showScoreDialog();
        }
    }

    private void showScoreDialog() {
        new MaterialDialog.Builder(this)
                .title("提示")
                .content("确定对进行评分么?")
                .positiveColor(getResources().getColor(R.color.title_bg))
                .positiveText("确定")
                .negativeText("取消")
                .negativeColor(getResources().getColor(R.color.color_red))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        addScore();
                    }
                }).show();
    }

    private void addScore() {
        // Sends the item's tohId, the current MyApplication.userId and the chosen score.
        RxUtils.ObservableForSub(this, ApiManager.getManager().getUrlRequest().saveScore(buildScore.getTohId(), MyApplication.userId, score), new BaseObserver<BaseReturnBean>() {

            @Override
            public void onNext(BaseReturnBean returnBean) {
                // A success reply without a message does nothing: no toast, no result, and the
                // screen stays open. A failure with a message only shows it, leaving the screen
                // open for another try.
                if (returnBean.isSuccess() && !TextUtils.isEmpty(returnBean.getMsg())) {
                    showToast(returnBean.getMsg());
                    // BuildScoreListActivity reloads on this result code.
                    setResult(50);
                    finish();
                } else if (!returnBean.isSuccess() && !TextUtils.isEmpty(returnBean.getMsg())) {
                    showToast(returnBean.getMsg());
                }
            }
        });
    }

    /**
     * Nothing to load here; all content comes from the intent extra in initViews.
     */
    @Override
    public void initData() {
    }
}
