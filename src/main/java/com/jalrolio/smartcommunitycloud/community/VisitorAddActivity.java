/*
 * Lets the user register a visitor for one of their houses and upload the record as a multipart
 * form, using the phone number and community id held in MyApplication. On creation it binds views,
 * wires the click, spinner, radio and picker listeners, then loads the house list into the
 * spinner. Selections update buildingId, houseId, genderIndex, picturePath and the two time
 * labels, which the commit check then reads. Commit validates these fields in order and calls
 * uploadVisitor. On success the screen either shows a QR code dialog that cannot be cancelled,
 * when the response carries a code URL, or finishes at once; both paths set result code 50.
 */
package com.jalrolio.smartcommunitycloud.community;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.adapter.ListSpinnerAdapter;
import app.util.TimeFormatUtil;
import app.util.ApiManager;
import app.util.BaseObserver;
import app.util.ImageUtils;
import app.util.PermissionHelper;
import app.util.RxUtils;
import app.util.TextViewUtils;
import app.util.ViewEvents;
import app.view.ClickAction;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jalrolio.smartcommunitycloud.MyApplication;
import com.jalrolio.smartcommunitycloud.R;
import com.jalrolio.smartcommunitycloud.base.BaseActivity;
import com.jalrolio.smartcommunitycloud.base.LargePicActivity;
import com.jalrolio.smartcommunitycloud.bean.AppHouseList;
import com.jalrolio.smartcommunitycloud.bean.AppVisit;
import com.jalrolio.smartcommunitycloud.bean.BaseReturnBean;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import picture.selector.core.PictureSelector;

/*
 * 功能：新增访客
 */
public class VisitorAddActivity extends BaseActivity implements ClickAction, OnDateSetListener, AdapterView.OnItemSelectedListener, RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.img_back)
    public ImageView mImgBack;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.sp_house)
    public Spinner mSpHouse;
    @BindView(R.id.edt_name)
    public EditText mEdtName;
    @BindView(R.id.rg_sex)
    public RadioGroup mRgSex;
    @BindView(R.id.tv_start_time)
    public TextView mTvStartTime;
    @BindView(R.id.tv_end_time)
    public TextView mTvEndTime;
    @BindView(R.id.edt_reason)
    public EditText mEdtReason;
    @BindView(R.id.btn_photo)
    public Button mBtnPhoto;
    @BindView(R.id.img_photo)
    public ImageView mImgPhoto;
    @BindView(R.id.btn_commit)
    public Button mBtnCommit;

    /**
     * Backs the spinner adapter; it is cleared and refilled in place on each load, so the adapter
     * built in initViews keeps pointing at the same list.
     */
    public List<AppHouseList> houseList = new ArrayList<>();
    public ListSpinnerAdapter<AppHouseList> adapter;
    /**
     * buildingId and houseId stay 0 until a house is loaded or picked; the commit check treats 0
     * in either as no house selected.
     */
    public int buildingId;
    public int houseId;
    public String picturePath;
    /**
     * Index of the checked child within mRgSex, sent as viGender; -1 means no gender has been
     * chosen yet and blocks commit. For example, checking the second radio button sets it to 1.
     */
    public int genderIndex = -1;
    /**
     * One picker instance serves both time labels; pickerType is set just before each show and
     * tells onDateSet which label to fill.
     */
    public TimePickerDialog timePickerDialog;
    // 1 = picking the start time, 2 = picking the end time
    public int pickerType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters: views must be bound before initViews uses them, and initViews must create
        // the adapter before initData starts the load whose callback notifies it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visitor_add);
        ButterKnife.bind(this);
        initViews();
        initData();
    }

    @Override
    public void initViews() {
        TextViewUtils.setText(mTvTitle, "新增访客");
        ViewEvents.viewClick(mImgBack, this);
        ViewEvents.viewClick(mTvStartTime, this);
        ViewEvents.viewClick(mTvEndTime, this);
        ViewEvents.viewClick(mBtnPhoto, this);
        ViewEvents.viewClick(mImgPhoto, this);
        ViewEvents.viewClick(mBtnCommit, this);

        adapter = new ListSpinnerAdapter<>(houseList, this, 10);
        mSpHouse.setAdapter(adapter);
        mSpHouse.setOnItemSelectedListener(this);
        mRgSex.setOnCheckedChangeListener(this);
        // The QR code layout is inflated once here and reused by showQrcode, which only swaps the
        // image inside it.
        qrcodeView = LayoutInflater.from(this).inflate(R.layout.dialog_qrcode, null);
        qrcodeImage = (ImageView) qrcodeView.findViewById(R.id.img_qrcode);
        // Selectable times run from the moment the screen is set up to two days later; for
        // example, opened at 9:00 on day 1, the latest choice is 9:00 on day 3.
        Calendar latestVisitTime = Calendar.getInstance();
        latestVisitTime.add(Calendar.DAY_OF_MONTH, 2);
        timePickerDialog = new TimePickerDialog.Builder()
                .setCallBack(this)
                .setCancelStringId("取消")
                .setSureStringId("确定")
                .setTitleStringId("时间选择器")
                .setYearText("年")
                .setMonthText("月")
                .setDayText("日")
                .setHourText("时")
                .setMinuteText("分")
                .setCyclic(false)
                .setMinMillseconds(System.currentTimeMillis())
                .setMaxMillseconds(latestVisitTime.getTimeInMillis())
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.themeColor))
                .setType(Type.ALL)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.themeColor))
                .setWheelItemTextSize(12)
                .build();
    }

    @Override
    public void initData() {
        getHouseList();
    }

    /**
     * Fetches the houses for the current phone and community. The ids default to the first entry
     * to match the spinner's initial position 0; an empty or null list leaves both ids at 0, so
     * commit asks for a house.
     */
    private void getHouseList() {
        RxUtils.ObservableForSub(this, ApiManager.getManager().getUrlRequest()
                        .listAppData(MyApplication.phone, MyApplication.communityId),
                new BaseObserver<BaseReturnBean<AppHouseList>>() {
                    @Override
                    public void onNext(BaseReturnBean<AppHouseList> returnBean) {
                        houseList.clear();
                        if (returnBean.getList() != null && returnBean.getList().size() > 0) {
                            houseList.addAll(returnBean.getList());
                            buildingId = houseList.get(0).getTbId();
                            houseId = houseList.get(0).getThId();
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Dispatches every click registered in initViews by comparing the view with each bound field.
     */
    @Override
    public void onClick(View v) {
        if (v == mImgBack) {
            onBackPressed();
        } else if (v == mTvStartTime) {
            // pickerType must be set before show, because onDateSet only receives the chosen
            // millis and not which label was tapped.
            pickerType = 1;
            timePickerDialog.show(getSupportFragmentManager(), "mTvStartTime");
        } else if (v == mTvEndTime) {
            pickerType = 2;
            timePickerDialog.show(getSupportFragmentManager(), "mTvEndTime");
        } else if (v == mBtnPhoto) {
            // The picker opens only once READ_EXTERNAL_STORAGE is granted; a denial leaves the
            // screen unchanged. Request code 4 here must match the one checked in
            // onActivityResult.
            PermissionHelper helper = new PermissionHelper(this);
            helper.requestPers(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean granted) throws Exception {
                    if (granted) {
                        PictureSelector.selectPicture(VisitorAddActivity.this, 4);
                    }
                }
            }, Manifest.permission.READ_EXTERNAL_STORAGE);
        } else if (v == mImgPhoto) {
            // Opens the full-size view of the picked photo, passing its path under the picPath
            // key.
            Intent intent = new Intent(this, LargePicActivity.class);
            intent.putExtra("picPath", picturePath);
            startActivity(intent);
        } else if (v == mBtnCommit) {
            // Checks run in order and stop at the first failure with a toast: house, non-blank
            // name, gender, start time, end time. The reason and the photo are optional.
            if (buildingId == 0 || houseId == 0) {
                showToast("请选择单元楼栋");
            } else if (TextUtils.isEmpty(mEdtName.getText().toString().trim())) {
                showToast("访客姓名不能为空");
            } else if (genderIndex == -1) {
                showToast("请选择访客性别");
            } else if (TextUtils.isEmpty(mTvStartTime.getText().toString().trim())) {
                showToast("请选择开始访问时间");
            } else if (TextUtils.isEmpty(mTvEndTime.getText().toString().trim())) {
                showToast("请选择结束访问时间");
            } else {
                uploadVisitor();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 4 from the photo picker are handled. When several paths
        // come back only the first is kept, and an empty list leaves any earlier photo in place.
        if (requestCode == 4 && data != null) {
            ArrayList<String> selectPaths = data.getStringArrayListExtra("key_back_pictures");
            if (selectPaths != null && selectPaths.size() > 0) {
                picturePath = selectPaths.get(0);
                mImgPhoto.setVisibility(View.VISIBLE);
                ImageUtils.displayRoundedCornersImage(this, picturePath, mImgPhoto, 20);
            }
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The size check skips positions beyond the current list and leaves the previous ids
        // unchanged.
        if (houseList.size() > position) {
            buildingId = houseList.get(position).getTbId();
            houseId = houseList.get(position).getThId();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Instead of using checkedId, this scans the group's children for the checked one, so
        // genderIndex is a position rather than a view id.
        for (int i = 0; i < mRgSex.getChildCount(); i++) {
            RadioButton button = (RadioButton) mRgSex.getChildAt(i);
            if (button != null && button.isChecked()) {
                genderIndex = i;
                break;
            }
        }
    }

    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millSeconds) {
        // A label is only set if start stays no later than end. The chosen millis are compared
        // with the other label parsed back by TimeFormatUtil.getLongTime, and equal times pass
        // both checks. For example, if the end label holds time T, a start of T plus one minute is
        // rejected with a toast and the start label keeps its old text.
        if (pickerType == 1) {
            if (TextUtils.isEmpty(mTvEndTime.getText().toString()) || millSeconds <= TimeFormatUtil.getLongTime(mTvEndTime.getText().toString())) {
                TextViewUtils.setText(mTvStartTime, TimeFormatUtil.getDateTime(millSeconds));
            } else {
                showToast("开始时间不能晚于结束时间");
            }
        } else if (pickerType == 2) {
            if (TextUtils.isEmpty(mTvStartTime.getText().toString()) || millSeconds >= TimeFormatUtil.getLongTime(mTvStartTime.getText().toString())) {
                TextViewUtils.setText(mTvEndTime, TimeFormatUtil.getDateTime(millSeconds));
            } else {
                showToast("结束时间不能早于开始时间");
            }
        }
    }

    public View qrcodeView;
    public ImageView qrcodeImage;

    /**
     * The image is loaded into the reused view before the dialog shows. The dialog cannot be
     * cancelled, so its only exit is the positive button, which sets result 50 and finishes, the
     * same as the no-QR path in uploadVisitor.
     */
    private void showQrcode(String imagePath) {
        ImageUtils.displayImage(this, imagePath, qrcodeImage);
        new MaterialDialog.Builder(this)
                .customView(qrcodeView, true)
                .title("访客二维码")
                .cancelable(false)
                .positiveText("确定")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        VisitorAddActivity.this.setResult(50);
                        finish();
                    }
                }).show();

    }

    /**
     * Builds the request from the validated fields: ids and genderIndex go as decimal strings and
     * times as the label text. The progress dialog shown here is dismissed in both onNext and
     * onError.
     */
    private void uploadVisitor() {
        showDialog("数据上传中");
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.addFormDataPart("viName", mEdtName.getText().toString().trim());
        builder.addFormDataPart("viGender", genderIndex + "");
        builder.addFormDataPart("tcId", MyApplication.communityId + "");
        builder.addFormDataPart("tbId", buildingId + "");
        builder.addFormDataPart("thId", houseId + "");
        builder.addFormDataPart("viVisitTime", mTvStartTime.getText().toString().trim());
        builder.addFormDataPart("viLeaveTime", mTvEndTime.getText().toString().trim());
        // The reason part is only added when it is non-blank after trimming.
        if (!TextUtils.isEmpty(mEdtReason.getText().toString().trim())) {
            builder.addFormDataPart("viVisitExplain", mEdtReason.getText().toString().trim());
        }
        // A photo is attached only if a path was picked and that file still exists; the compressed
        // copy returned by ImageUtils is uploaded under the part name file.
        if (!TextUtils.isEmpty(picturePath)) {
            File file = new File(picturePath);
            if (file.exists()) {
                File reduceFile = ImageUtils.compressPicFromFile(this, file);
                RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), reduceFile);
                builder.addFormDataPart("file", reduceFile.getName(), requestFile);
            }
        }
        builder.addFormDataPart("loginName", MyApplication.phone);
        MultipartBody multipartBody = builder.build();
        RxUtils.ObservableForSub(this, ApiManager.getManager().getUrlRequest().addVisitor(multipartBody), new BaseObserver<BaseReturnBean<AppVisit>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissDialog();
                showToast("数据上传失败");
            }

            // A failed response keeps the user on the screen with the form intact; the server
            // message is shown only when it is non-empty, otherwise nothing is shown.
            @Override
            public void onNext(BaseReturnBean<AppVisit> returnBean) {
                dismissDialog();
                if (returnBean.isSuccess()) {
                    showToast("数据上传成功");
                    // Without a QR code URL the screen finishes at once with the same result code
                    // that the QR dialog sets.
                    if (returnBean.getBean() != null && !TextUtils.isEmpty(returnBean.getBean().getViQrCodeUrl())) {
                        showQrcode(returnBean.getBean().getViQrCodeUrl());
                    } else {
                        setResult(50);
                        finish();
                    }
                } else if (!TextUtils.isEmpty(returnBean.getMsg())) {
                    showToast(returnBean.getMsg());
                }
            }
        });
    }
}
