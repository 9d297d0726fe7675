/*
 * Shows one party member handed over by the previous screen and lets the user submit a star rating
 * for them. initViews fills in the name, age, organization, score and avatar from the "item"
 * extra. It also keeps yourScore in step with the user's rating bar. The commit button asks for
 * confirmation, and then addScore sends the member id, MyApplication.userId and yourScore. On
 * success the screen returns result code 50 and closes.
 */
package com.jalrolio.smartcommunitycloud.community.party;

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

import app.util.BaseObserver;
import app.util.TextViewUtils;
import app.util.ApiManager;
import app.util.ImageUtils;
import app.util.RxUtils;
import app.util.ViewEvents;
import app.view.ClickAction;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jalrolio.smartcommunitycloud.MyApplication;
import com.jalrolio.smartcommunitycloud.R;
import com.jalrolio.smartcommunitycloud.base.BaseActivity;
import com.jalrolio.smartcommunitycloud.bean.BaseReturnBean;
import com.jalrolio.smartcommunitycloud.bean.Owner;

//党员详情
public class PartyMemberDetailActivity extends BaseActivity implements ClickAction {


    @BindView(R.id.img_back)
    public ImageView mImgBack;//返回
    @BindView(R.id.tv_title)
    public TextView mTvTitle;//标题
    @BindView(R.id.img_avatar)
    public ImageView mImgAvatar;//头像
    @BindView(R.id.tv_name)
    public TextView mTvName;//姓名
    @BindView(R.id.tv_age)
    public TextView mTvAge;//年龄
    @BindView(R.id.tv_relation)
    public TextView mTvRelation;//党群关系
    @BindView(R.id.tv_score)
    public TextView mTvScore;//评分
    @BindView(R.id.rb_all_score)
    public RatingBar mRbAllScore;//分数
    @BindView(R.id.rb_your_score)
    public RatingBar mRbYourScore;//评分
    @BindView(R.id.btn_commit)
    public Button mBtnCommit;//提交
    public Owner member;//党员数据

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_partymember_detail);
        ButterKnife.bind(this);
        initViews();
        initData();
    }

    /**
     * yourScore stays at 0 until the user moves the rating bar, and onClick treats 0 as not yet
     * rated.
     */
    public float yourScore;//自己的评分

    @Override
    public void initViews() {
        member = (Owner) getIntent().getSerializableExtra("item");
        TextViewUtils.setText(mTvTitle, "党员详情");
        ViewEvents.viewClick(mImgBack, this);
        ViewEvents.viewClick(mBtnCommit, this);
        mRbYourScore.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // The listener fires on every change, so addScore sends the latest rating.
                yourScore = rating;
            }
        });
        TextViewUtils.setText(mTvName, member.getToName());
        // The age is joined with an empty string so it can be set as text.
        TextViewUtils.setText(mTvAge, member.getAge() + "");
        TextViewUtils.setText(mTvRelation, member.getToPartyOrganization());
        TextViewUtils.setText(mTvScore, "(" + member.getScore() + "分)");
        ImageUtils.displayRoundImage(getApplicationContext(),
                member.getToPhoto(), mImgAvatar);
        // The same score is printed in mTvScore and drawn on mRbAllScore, cast to float for the
        // bar.
        mRbAllScore.setRating((float) member.getScore());
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        if (v == mImgBack) {
            onBackPressed();
        } else if (v == mBtnCommit) {
            // Example: a user who never touches the bar leaves yourScore at 0 and sees only the
            // prompt. Any rating above 0 opens the confirmation dialog.
            if (yourScore == 0) {
                showToast("请先评分");
            } else {
               showScoreDialog();
            }
        }
    }

    //确认评分
    private void showScoreDialog() {
        new MaterialDialog.Builder(this)
                .title("提示")
                .content("确定对该党员进行评分么?")
                .positiveColor(getResources().getColor(R.color.colorDought))
                .positiveText("确定")
                .negativeText("取消")
                .negativeColor(getResources().getColor(R.color.gray666))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog,
                                        @NonNull DialogAction which) {
                        // The request is sent only from the positive button; the negative button
                        // sends nothing.
                        addScore();
                    }
                })
                .show();
    }

    //提交评分到服务器
    private void addScore() {
        RxUtils.ObservableForSub(this, ApiManager.getManager().getUrlRequest()
                        .addScore(member.getToId(), MyApplication.userId, yourScore),
                new BaseObserver<BaseReturnBean>() {
                    @Override
                    public void onNext(BaseReturnBean returnBean) {
                        // Success with a message shows it, sets result 50 for the caller and
                        // finishes. Success with an empty message does nothing. Failure only shows
                        // its message, and only when there is one.
                        if (returnBean.isSuccess() && !TextUtils.isEmpty(returnBean.getMsg())) {
                            showToast(returnBean.getMsg());
                            // setResult must come before finish so that the caller receives code
                            // 50 when this screen closes.
                            PartyMemberDetailActivity.this.setResult(50);//告诉前一个页面需要刷新
                            finish();
                        } else if (!returnBean.isSuccess() && !TextUtils.isEmpty(returnBean.getMsg())) {
                            showToast(returnBean.getMsg());
                        }
                    }
                });
    }
}
