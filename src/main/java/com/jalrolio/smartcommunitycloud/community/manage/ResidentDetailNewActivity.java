/*
 * Shows one resident demand (a ResidentBean from the "item" extra) and lets the user delete it or,
 * when its state is "3", rate it. onCreate binds views and calls initViews, which fills the text
 * and prepares a reusable rating view, then registers the click targets. onClick routes to the
 * full-size picture, the delete confirmation or the rating dialog. A confirmed dialog calls
 * deleteResident or rasieResident, and each sends a request and, on success, shows a toast, sets
 * result code 50 and finishes. The radio-group listener writes the shared rating field, and the
 * rating dialog reads it when confirmed.
 */
package com.jalrolio.smartcommunitycloud.community.manage;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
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
import com.jalrolio.smartcommunitycloud.R;
import com.jalrolio.smartcommunitycloud.base.BaseActivity;
import com.jalrolio.smartcommunitycloud.base.LargePicActivity;
import com.jalrolio.smartcommunitycloud.bean.BaseReturnBean;
import com.jalrolio.smartcommunitycloud.bean.ResidentBean;

public class ResidentDetailNewActivity extends BaseActivity implements ClickAction, RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.img_back)
    public ImageView mImgBack;
    @BindView(R.id.img_photo)
    public ImageView mImgPhoto;
    /**
     * Loaded in initViews; its id is sent with both the delete and the rating request, and its
     * attachment path is passed to the picture screen.
     */
    public ResidentBean resident;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.tv_community)
    public TextView mTvCommunity;
    @BindView(R.id.tv_resident_title)
    public TextView mTvResidentTitle;
    @BindView(R.id.tv_resident_content)
    public TextView mTvResidentContent;
    @BindView(R.id.tv_name)
    public TextView mTvName;
    @BindView(R.id.tv_phone)
    public TextView mTvPhone;
    @BindView(R.id.tv_address)
    public TextView mTvAddress;
    @BindView(R.id.tv_creat_time)
    public TextView mTvCreatTime;
    @BindView(R.id.tv_state)
    public TextView mTvState;
    @BindView(R.id.tv_feedback_company)
    public TextView mTvFeedbackCompany;
    @BindView(R.id.tv_feedback_content)
    public TextView mTvFeedbackContent;
    @BindView(R.id.tv_feedback_time)
    public TextView mTvFeedbackTime;
    @BindView(R.id.tv_rasie)
    public TextView mTvRasie;
    @BindView(R.id.tv_rasie_result)
    public TextView mTvRasieResult;
    @BindView(R.id.tv_delete)
    public TextView mTvDelete;
    /**
     * Inflated once in initViews and handed to each rating dialog, so its radio selection carries
     * over between openings.
     */
    public View ratingView;
    public RadioGroup ratingGroup;
    /**
     * Ranges over 0 to 2. It starts at 2, so confirming without touching the radio group submits
     * 2, the same code the appraisal mapping shows as "very satisfied".
     */
    public int rating = 2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resident_detail_new);
        ButterKnife.bind(this);
        initViews();
        initData();
    }

    @Override
    public void initViews() {
        TextViewUtils.setText(mTvTitle, "诉求详情");
        resident = (ResidentBean) getIntent().getSerializableExtra("item");
        // Only state "3" (completed) reveals the rating entry and wires its click. For other
        // states mTvRasie keeps its layout visibility and gets no listener, so the rating dialog
        // cannot be opened.
        if (TextUtils.equals(resident.getState(), "3")) {
            mTvRasie.setText("评价");
            mTvRasie.setVisibility(View.VISIBLE);
            ViewEvents.viewClick(mTvRasie, this);
        }
        // Inflated with no parent because it is attached later as the dialog's custom view.
        ratingView = LayoutInflater.from(this).inflate(R.layout.dialog_resident_rating, null);
        ratingGroup = (RadioGroup) ratingView.findViewById(R.id.rg_resident);
        ratingGroup.setOnCheckedChangeListener(this);
        ViewEvents.viewClick(mImgBack, this);
        ViewEvents.viewClick(mTvDelete, this);

        TextViewUtils.setText(mTvCommunity, resident.getCommunityName());
        TextViewUtils.setText(mTvResidentTitle, resident.getWritetitle());
        TextViewUtils.setText(mTvResidentContent, resident.getWritecontent());
        TextViewUtils.setText(mTvName, resident.getWritename());
        TextViewUtils.setText(mTvPhone, resident.getWritetel());
        TextViewUtils.setText(mTvAddress, resident.getWriteaddress());
        TextViewUtils.setText(mTvCreatTime, resident.getCreateTime());
        TextViewUtils.setText(mTvFeedbackCompany, resident.getAnswerdepartment());
        TextViewUtils.setText(mTvFeedbackContent, resident.getAnswercontent());
        TextViewUtils.setText(mTvFeedbackTime, resident.getAnswertime());
        // "0" shows "not accepted", "1" "accepted", "2" "in progress", "3" "completed" and "4"
        // "rated". TextUtils.equals tolerates null, so a null or unknown state leaves the layout's
        // default text.
        if (TextUtils.equals(resident.getState(), "0")) {
            TextViewUtils.setText(mTvState, "未授理");
        } else if (TextUtils.equals(resident.getState(), "1")) {
            TextViewUtils.setText(mTvState, "已授理");
        } else if (TextUtils.equals(resident.getState(), "2")) {
            TextViewUtils.setText(mTvState, "正在办理");
        } else if (TextUtils.equals(resident.getState(), "3")) {
            TextViewUtils.setText(mTvState, "已办结");
        } else if (TextUtils.equals(resident.getState(), "4")) {
            TextViewUtils.setText(mTvState, "已评价");
        }
        // Uses the same 0/1/2 codes that onCheckedChanged writes into rating: 0 "dissatisfied", 1
        // "average", 2 "very satisfied". Other values leave the text unchanged.
        if (TextUtils.equals(resident.getAppraisecontent(), "0")) {
            TextViewUtils.setText(mTvRasieResult, "不满意");
        } else if (TextUtils.equals(resident.getAppraisecontent(), "1")) {
            TextViewUtils.setText(mTvRasieResult, "一般");
        } else if (TextUtils.equals(resident.getAppraisecontent(), "2")) {
            TextViewUtils.setText(mTvRasieResult, "非常满意");
        }
        // The photo is shown, made clickable and loaded only when the attachment path is
        // non-empty. A null or empty path skips all three.
        if (!TextUtils.isEmpty(resident.getAttchPath())) {
            mImgPhoto.setVisibility(View.VISIBLE);
            ViewEvents.viewClick(mImgPhoto, this);
            ImageUtils.displayImage(this, resident.getAttchPath(), mImgPhoto);
        }
    }

    @Override
    public void initData() {

    }



    /**
     * Asks for confirmation before deleting; only the positive button calls deleteResident, and
     * cancel just closes the dialog.
     */
    private void showDeleteDialog() {
        new MaterialDialog.Builder(this).title("提示").content("确定删除该条信息么?").
                positiveColor(getResources().getColor(R.color.main)).positiveText("确定").
                negativeText("取消").negativeColor(getResources().getColor(R.color.color_value_7e7b7b)).onPositive(new MaterialDialog.SingleButtonCallback
                () {

            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                deleteResident();

            }
        }).show();
    }

    /**
     * Uses the shared ratingView as content, not wrapped in a scroll view. The rating value is
     * read when the positive button is pressed, not when the dialog opens.
     */
    private void showRasieDialog() {
        new MaterialDialog.Builder(this).title("诉求评价").
                customView(ratingView, false).positiveColor(getResources().getColor(R.color.main)).positiveText("确定").
                negativeText("取消").negativeColor(getResources().getColor(R.color.color_value_7e7b7b)).onPositive(new MaterialDialog.SingleButtonCallback
                () {

            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                rasieResident(rating);

            }
        }).show();
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Ignores callbacks from any other group. An id outside the three known buttons leaves
        // rating unchanged, for example rav_normal gives 1 and an unknown id keeps the previous
        // value.
        if (radioGroup == ratingGroup) {
            if (checkedId == R.id.rav_good) {
                rating = 2;
            } else if (checkedId == R.id.rav_normal) {
                rating = 1;
            } else if (checkedId == R.id.rav_bad) {
                rating = 0;
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view == mImgBack) {
            onBackPressed();
        } else if (view == mImgPhoto) {
            // The full-size screen gets the same attachment path under the "picPath" key.
            Intent intent = new Intent(this, LargePicActivity.class);
            intent.putExtra("picPath", resident.getAttchPath());
            startActivity(intent);
        } else if (view == mTvDelete) {
            showDeleteDialog();
        } else if (view == mTvRasie) {
            showRasieDialog();
        }
    }

    /**
     * Sends a delete for this record's id through the shared API client, with the activity passed
     * to RxUtils along with the request. On failure only a non-empty server message is shown, and
     * the screen stays open.
     */
    private void deleteResident() {
        RxUtils.ObservableForSub(this, ApiManager.getManager().getUrlRequest().
                        deleteResident(resident.getId()),
                new BaseObserver<BaseReturnBean>() {
                    @Override
                    public void onNext(BaseReturnBean bean) {
                        if (bean.isSuccess()) {
                            showToast("删除成功");
                            // Result code 50 is set before finish so the caller receives it,
                            // signalling that the record changed.
                            setResult(50);
                            finish();
                        } else if (!TextUtils.isEmpty(bean.getMsg())) {
                            showToast(bean.getMsg());
                        }
                    }
                });
    }

    /**
     * The parameter shadows the field; showRasieDialog passes the field's value at confirm time.
     * Success handling matches deleteResident, including result code 50.
     */
    private void rasieResident(int rating) {
        RxUtils.ObservableForSub(this, ApiManager.getManager().getUrlRequest().raiseResident(resident.getId(), rating),
                new BaseObserver<BaseReturnBean>() {
                    @Override
                    public void onNext(BaseReturnBean bean) {
                        if (bean.isSuccess()) {
                            showToast("评价成功");
                            setResult(50);
                            finish();
                        } else if (!TextUtils.isEmpty(bean.getMsg())) {
                            showToast(bean.getMsg());
                        }
                    }
                });
    }
}
