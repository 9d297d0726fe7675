/*
 * Shows one vote passed in by the caller, lets the user pick options while the vote is open and
 * not yet answered, and submits the choice. initViews reads the VoteBean from the intent, sets the
 * status label, copies the options into a shared list and marks the options already voted for.
 * Only when the vote is open and unanswered does it wire up the commit button and option taps.
 * Option taps change the check flags in the shared list, and uploadVote reads those flags to build
 * the request. initData loads nothing, since everything comes from the intent.
 */
package com.jalrolio.smartcommunitycloud.community.manage;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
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
import com.jalrolio.smartcommunitycloud.bean.VoteBean;
import com.jalrolio.smartcommunitycloud.bean.VoteOptions;
import com.jalrolio.smartcommunitycloud.bean.VoteStatistical;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class VoteDetailActivity extends BaseActivity implements ClickAction {
    @BindView(R.id.mImgBack)
    public ImageView mImgBack;
    @BindView(R.id.mTv_title)
    public TextView mTvTitle;
    @BindView(R.id.mTv_vote_title)
    public TextView mTvVoteTitle;
    @BindView(R.id.mTv_vote_time)
    public TextView mTvVoteTime;
    @BindView(R.id.mTv_vote_content)
    public TextView mTvVoteContent;
    @BindView(R.id.mTv_state)
    public TextView mTvState;
    @BindView(R.id.mRcv_option)
    public RecyclerView mRcvOption;
    @BindView(R.id.mBtn_commit)
    public Button mBtnCommit;

    /**
     * options is both the adapter's data and the source of the submitted selection, so the check
     * flags set on it are what uploadVote sends.
     */
    public List<VoteOptions> options = new ArrayList<>();
    public BaseRecyclerAdapter<VoteOptions> optionAdapter;
    public VoteBean vote;


    @Override
    public void initViews() {
        // The launching intent must carry a VoteBean under "item"; every later step reads this
        // field.
        vote = (VoteBean) getIntent().getSerializableExtra("item");

        TextViewUtils.setText(mTvTitle, "投票详情");
        ViewEvents.viewClick(mImgBack, this);

        TextViewUtils.setText(mTvVoteTitle, vote.getCv_title());
        TextViewUtils.setText(mTvVoteTime, vote.getCv_time());
        TextViewUtils.setText(mTvVoteContent, vote.getCv_details());

        //状态 1未开始 2进行中 3已取消 4已结束
        if (vote.getCv_type() == 1) {
            TextViewUtils.setText(mTvState, "未开始");
            mTvState.setBackground(getResources().getDrawable(R.drawable.bg_app_revoke_green));
        } else if (vote.getCv_type() == 2) {
            TextViewUtils.setText(mTvState, "进行中");
            mTvState.setBackground(getResources().getDrawable(R.drawable.bg_app_pass_blue));
            // A null or empty statistics list means this user has not voted, and only then is the
            // commit button made visible and clickable; otherwise it keeps its layout visibility.
            if (vote.getVoteStatisticals() == null || vote.getVoteStatisticals().size() == 0) {
                //没有投票
                mBtnCommit.setVisibility(View.VISIBLE);
                ViewEvents.viewClick(mBtnCommit, this);
            }
        } else if (vote.getCv_type() == 3) {
            TextViewUtils.setText(mTvState, "已取消");
            mTvState.setBackground(getResources().getDrawable(R.drawable.bg_app_revoke_red));
        } else if (vote.getCv_type() == 4) {
            TextViewUtils.setText(mTvState, "已结束");
            mTvState.setBackground(getResources().getDrawable(R.drawable.bg_app_revoke_gray));
        } else {
            TextViewUtils.setText(mTvState, "未知");
            mTvState.setBackground(getResources().getDrawable(R.drawable.bg_app_revoke_red));
        }
        //投票选项
        if (vote.getVoteOptions() != null && vote.getVoteOptions().size() > 0) {
            options.addAll(vote.getVoteOptions());
        }
        //已投过的选项
        if (vote.getVoteStatisticals() != null && vote.getVoteStatisticals().size() > 0) {
            // Example: options with ids 3, 5 and 7 and one statistic with voId 5 leave only option
            // 5 checked; an id of 0 is never marked, even when a statistic also has 0.
            for (int i = 0; i < options.size(); i++) {
                for (VoteStatistical statistical : vote.getVoteStatisticals()) {
                    if (options.get(i).getVoId() == statistical.getVoId() && options.get(i).getVoId() != 0) {
                        options.get(i).setCheck(true);
                    }
                }
            }
        }
        // Each row's icon follows the option's check flag, so redrawing after a flag change is
        // enough to show the new selection.
        optionAdapter = new BaseRecyclerAdapter<VoteOptions>(R.layout.cm_activity_vote_option_item, options) {
            @Override
            public void bindViewHolder(ViewHolder helper, VoteOptions voteOptions, int positon) {
                helper.setImageResource(R.id.mImg_check, voteOptions.isCheck() ?
                        R.mipmap.icom_choose_true : R.mipmap.icom_choose_false, getApplicationContext());
                helper.setTextString(R.id.mTv_name, voteOptions.getVoName());
            }
        };
        mRcvOption.setAdapter(optionAdapter);
        mRcvOption.setLayoutManager(new LinearLayoutManager(this));

        //选择
        if (vote.getCv_type() == 2 && (vote.getVoteStatisticals() == null || vote.getVoteStatisticals().size() == 0)) {
            //投票中、并且没有投票才能够点击选择
            optionAdapter.setAdapterClick(new ViewClickListener<VoteOptions>() {
                @Override
                public void Click(View view, int position, VoteOptions option) {
                    // Mode 1 toggles the tapped option, so any number can be checked; mode 2
                    // clears every other option and checks the tapped one, and tapping the already
                    // checked option does nothing; any other mode ignores taps.
                    if (vote.getCv_voting_options() == 1) {
                        if (option.isCheck()) {
                            option.setCheck(false);
                        } else {
                            option.setCheck(true);
                        }
                    } else if (vote.getCv_voting_options() == 2) {
                        if (option.isCheck()) {
                            return;
                        } else {
                            for (VoteOptions vo : options) {
                                if (vo.isCheck()) {
                                    vo.setCheck(false);
                                }
                            }
                            option.setCheck(true);
                        }
                    } else {
                        return;
                    }
                    // A full redraw covers mode 2, where two rows change at once.
                    optionAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Builds the request from the check flags in options according to the vote's mode, shows a
     * progress dialog and submits; any mode other than 1 or 2 returns without sending anything.
     */
    private void uploadVote() {
        Observable<BaseReturnBean> observable = null;
        if (vote.getCv_voting_options() == 1) {
            //多选
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < options.size(); i++) {
                if (options.get(i).isCheck()) {
                    buffer.append(options.get(i).getVoId());
                    buffer.append(",");
                }
            }
            // The buffer is empty only when no option is checked, since each checked option adds
            // at least a comma.
            if (TextUtils.isEmpty(buffer.toString().trim())) {
                showToast("请先选择投票选项");
                return;
            }
            observable = ApiManager.getManager().getUrlRequest().
                    uploadVote(vote.getCv_id(), 0, MyApplication.userId, vote.getCv_voting_options(), buffer.toString().trim());
        } else if (vote.getCv_voting_options() == 2) {
            //单选
            int selectOption = 0;
            boolean hasSelect = false;
            // If nothing is checked, nothing is sent and, as in mode 1, a toast is shown.
            for (int i = 0; i < options.size(); i++) {
                // Only the first checked option is taken; in mode 2 the click handler keeps at
                // most one checked.
                if (options.get(i).isCheck()) {
                    selectOption = options.get(i).getVoId();
                    hasSelect = true;
                    break;
                }
            }
            if (!hasSelect) {
                showToast("请先选择投票选项");
                return;
            }
            // Mode 2 sends the chosen id with an empty string in place of the id list.
            observable = ApiManager.getManager().getUrlRequest().
                    uploadVote(vote.getCv_id(), selectOption, MyApplication.userId, vote.getCv_voting_options(), "");
        } else {
            return;
        }
        // Both callbacks dismiss this dialog, so it closes on success, on a server refusal and on
        // an error alike.
        showDialog("数据上传中");
        RxUtils.ObservableForSub(VoteDetailActivity.this, observable, new BaseObserver<BaseReturnBean>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissDialog();
                showToast("数据上传失败");
            }

            @Override
            public void onNext(BaseReturnBean bean) {
                dismissDialog();
                if (bean.isSuccess()) {
                    showToast("数据上传成功");
                    // Result code 50 tells the caller the vote was stored, and then this screen
                    // closes.
                    setResult(50);
                    finish();
                } else {
                    // On a refusal the screen stays open and shows the server message only if
                    // there is one; an empty message shows nothing.
                    if (!TextUtils.isEmpty(bean.getMsg())) {
                        showToast(bean.getMsg());
                    }
                }
            }
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
        if (v == mImgBack) {
            this.onBackPressed();
        } else if (v == mBtnCommit) {
            uploadVote();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cm_activity_vote_detail);
        ButterKnife.bind(this);
        initViews();
        initData();
    }
}
