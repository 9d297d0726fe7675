/*
 * Shows an editable form of the current owner's profile. It fills the form from
 * MyApplication.currentUser and from an ethnic-group list fetched from the server, then sends the
 * edited values as a multipart request. onCreate binds the views and calls initViews, which wires
 * listeners, fills the text fields and builds both spinner adapters. It then calls initData, which
 * creates the date picker and starts the ethnic fetch; that fetch's callback relies on the adapter
 * already existing. The spinner callbacks keep selectedEthnic and politicalOutlook in step with
 * the selections, checkInfo reads them before the confirm dialog leads to uploadInfo, and a
 * successful upload copies the values back into currentUser and closes the screen.
 */
package com.jalrolio.smartcommunitycloud.infomation;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.adapter.ListSpinnerAdapter;

import app.util.TextViewUtils;
import app.util.BaseObserver;
import app.util.PermissionHelper;
import app.util.ViewUtils;
import app.util.ApiManager;
import app.util.ImageUtils;
import app.util.LogUtils;
import app.util.RxUtils;
import app.util.ViewEvents;
import app.util.PhoneUtils;
import app.view.ClickAction;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jalrolio.smartcommunitycloud.MyApplication;
import com.jalrolio.smartcommunitycloud.R;
import com.jalrolio.smartcommunitycloud.base.BaseActivity;
import com.jalrolio.smartcommunitycloud.bean.BaseReturnBean;
import com.jalrolio.smartcommunitycloud.bean.Dictionary;
import com.jalrolio.smartcommunitycloud.bean.EventMessage;
import com.jalrolio.smartcommunitycloud.view.FlowRadioGroup;

import io.reactivex.functions.Consumer;

import picture.selector.core.PictureSelector;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 添加业主资料
 */
public class AddOwnerDataActivity extends BaseActivity implements ClickAction, RadioGroup.OnCheckedChangeListener, AdapterView.OnItemSelectedListener {
    @BindView(R.id.img_back)
    public ImageView mImgBack;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.img_avatar)
    public ImageView mImgAvatar;
    @BindView(R.id.tv_change_avatar)
    public TextView mTvChangeAvatar;
    @BindView(R.id.rg_type)
    public FlowRadioGroup mRgType;
    @BindView(R.id.edt_name)
    public EditText mEdtName;
    @BindView(R.id.edt_phone)
    public EditText mEdtPhone;
    @BindView(R.id.edt_card)//证件号
    public EditText mEdtCard;
    @BindView(R.id.sp_nation)
    public Spinner mSpNation;
    @BindView(R.id.sp_out_look)
    public Spinner mSpOutLook;
    @BindView(R.id.edt_relation)
    public EditText mEdtPartyOrganization;
    @BindView(R.id.layout_relation)
    public LinearLayout mLayoutPartyOrganization;
    @BindView(R.id.edt_company)//工作单位
    public EditText mEdtCompany;
    @BindView(R.id.rg_sex)
    public FlowRadioGroup mRgSex;
    @BindView(R.id.tv_date)
    public TextView mTvDate;
    @BindView(R.id.tv_commit)
    public TextView mTvCommit;

    /**
     * Filled in place by getEthnic. The nation adapter holds this same list, so it must be cleared
     * and refilled rather than reassigned, or the spinner would keep showing the old contents.
     */
    public List<Dictionary> nations = new ArrayList<>();
    /**
     * Filled from the out_looks string array. Each position maps to a politicalOutlook value of
     * position + 1.
     */
    public List<String> outlooks = new ArrayList<>();

    public ListSpinnerAdapter<Dictionary> nationAdapter;
    public ListSpinnerAdapter<String> outlookAdapter;
    public DatePickerDialog datePickerDialog;
    /**
     * Local path of the picked avatar, set only in onActivityResult. While it is null or empty, no
     * file part is uploaded.
     */
    public String avatarPath;
    /**
     * Dictionary name of the nation spinner's current item. It stays null until the server list
     * arrives and an item is reported, and checkInfo blocks submission while it is empty.
     */
    public String selectedEthnic;//民族
    /**
     * One-based, so spinner position 0 gives 1. Zero means the outlook spinner has not yet
     * reported any selection.
     */
    public int politicalOutlook; //政治面貌

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_owner_data);
        // Binding must come before initViews, which reads every bound field. initViews must run
        // before initData because the ethnic callback calls nationAdapter.notifyDataSetChanged.
        ButterKnife.bind(this);
        initViews();
        initData();
    }

    @Override
    public void initViews() {
        TextViewUtils.setText(mTvTitle, "编辑资料");
        ViewEvents.viewClick(mImgBack, this);
        ViewEvents.viewClick(mTvDate, this);
        ViewEvents.viewClick(mTvChangeAvatar, this);
        ViewEvents.viewClick(mTvCommit, this);
        mRgType.setOnCheckedChangeListener(this);
        mRgSex.setOnCheckedChangeListener(this);
        // With no current user, the text fields stay empty and no avatar image is set at all, not
        // even the default.
        if (MyApplication.currentUser != null) {
            TextViewUtils.setText(mEdtName, MyApplication.currentUser.getToName());
            TextViewUtils.setText(mEdtPhone, MyApplication.currentUser.getPhone());
            ViewUtils.disableView(mEdtPhone);//手机号码不能编辑
            TextViewUtils.setText(mEdtCard, MyApplication.currentUser.getToCardNum());
            if (!TextUtils.isEmpty(MyApplication.currentUser.getAacPic()))
                ImageUtils.displayRoundImage(this, MyApplication.currentUser.getAacPic(), mImgAvatar);
            else
                ImageUtils.displayRoundImage(this, R.mipmap.ic_default_avatar, mImgAvatar);
            TextViewUtils.setText(mEdtCompany, MyApplication.currentUser.getAacWorkUnits());
        }
        nationAdapter = new ListSpinnerAdapter<>(nations, this, 2);
        mSpNation.setAdapter(nationAdapter);
        mSpNation.setOnItemSelectedListener(this);
        String[] outlookNames = getResources().getStringArray(R.array.out_looks);
        for (int i = 0; i < outlookNames.length; i++) {
            outlooks.add(outlookNames[i]);
        }
        outlookAdapter = new ListSpinnerAdapter<>(outlooks, this, 2);
        mSpOutLook.setAdapter(outlookAdapter);
        mSpOutLook.setOnItemSelectedListener(this);
        // Once laid out, the spinner reports this position through onItemSelected, so
        // politicalOutlook gets a value without any user action. For example, an array of five
        // entries gives 5.
        if (outlooks.size() > 0) mSpOutLook.setSelection(outlooks.size() - 1);//默认选中最后一项
        //若有数据再进行回显
        if (MyApplication.currentUser != null && !TextUtils.isEmpty(MyApplication.currentUser.getAacPoliticalOutlook())
                && PhoneUtils.getIntFromString(MyApplication.currentUser.getAacPoliticalOutlook()) > 0) {
            // The stored value is one-based, matching politicalOutlook, so "3" selects position 2.
            // A value larger than the list size leaves the default last item selected.
            int index = PhoneUtils.getIntFromString(MyApplication.currentUser.getAacPoliticalOutlook());
            if (index <= outlooks.size()) mSpOutLook.setSelection(index - 1);
            if (!TextUtils.isEmpty(MyApplication.currentUser.getAacPartyOrganization()))
                TextViewUtils.setText(mEdtPartyOrganization, MyApplication.currentUser.getAacPartyOrganization());
        }
    }

    @Override
    public void initData() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        try {
            // The themed constructor is tried first. If it throws, the plain constructor is used,
            // so datePickerDialog is set before onClick calls isShowing on it. Both versions open
            // on today's date.
            datePickerDialog = new DatePickerDialog(this, AlertDialog.THEME_HOLO_LIGHT, onDateSetListener, year, month, day);
        } catch (Exception e) {
            LogUtils.e(tag, e.toString());
            datePickerDialog = new DatePickerDialog(this, onDateSetListener, year, month, day);
        }
        getEthnic();
    }

    private void getEthnic() {
        RxUtils.ObservableForSub(this, ApiManager.getManager().getUrlRequest().ethnic(),
                new BaseObserver<BaseReturnBean<Dictionary>>() {

                    @Override
                    public void onNext(BaseReturnBean<Dictionary> baseReturnBean) {
                        // Cleared even when the response carries no list, so an empty response
                        // leaves the nation spinner empty.
                        nations.clear();
                        if (baseReturnBean.getList() != null && baseReturnBean.getList().size() > 0) {
                            nations.addAll(baseReturnBean.getList());
                        }
                        nationAdapter.notifyDataSetChanged();
                        // Echo compares the stored ethnic name with each entry's dictionary name
                        // and selects the first match. With no match, the spinner's selection is
                        // left as it is.
                        if (nations.size() > 0 && MyApplication.currentUser != null && !TextUtils.isEmpty(MyApplication.currentUser.getAacEthnic())) {
                            for (int i = 0; i < nations.size(); i++) {
                                if (TextUtils.equals(nations.get(i).getDicName(), MyApplication.currentUser.getAacEthnic())) {
                                    mSpNation.setSelection(i);
                                    break;

                                }
                            }
                        }
                    }
                });
    }


    /**
     * Assigned by a field initializer, so it already exists when initData passes it to the dialog
     * constructor, even though it appears later in the source.
     */
    public DatePickerDialog.OnDateSetListener onDateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
            // The text is updated only while the picker view is shown. The month passed in is
            // zero-based, as with Calendar.MONTH in initData.
            if (view.isShown()) {
                try {
                    mTvDate.setText(PhoneUtils.getStrDate(year, month, dayOfMonth));
                } catch (Exception e) {
                    LogUtils.e(tag, e.toString());
                }
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Request code 4 must match the one passed to PictureSelector.selectPicture in onClick.
            // Only the first returned path is kept, and an empty result keeps the previous avatar.
            case 4:
                if (data != null) {
                    ArrayList<String> list = data.getStringArrayListExtra("key_back_pictures");
                    if (list != null && list.size() > 0) {
                        avatarPath = list.get(0);
                        ImageUtils.displayRoundImage(this, avatarPath, mImgAvatar);
                    }
                }
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        int count;
        RadioButton rb;
        if (group == mRgType) {
            count = mRgType.getChildCount();
            for (int i = 0; i < count; i++) {
                rb = (RadioButton) group.getChildAt(i);
                if (rb != null && rb.isChecked()) {
                    break;
                }
            }
        } else if (group == mRgSex) {
            count = mRgSex.getChildCount();
            for (int i = 0; i < count; i++) {
                rb = (RadioButton) group.getChildAt(i);
                if (rb != null && rb.isChecked()) {
                    break;
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mImgBack) {
            onBackPressed();
        } else if (v == mTvDate) {
            // Prevents a second show call on a dialog that is already open.
            if (!datePickerDialog.isShowing()) datePickerDialog.show();
        } else if (v == mTvChangeAvatar) {//换头像
            PermissionHelper permissionHelper = new PermissionHelper(this);
            // The picker is launched, with the request code that onActivityResult expects, only
            // when the permission is granted. A denial does nothing.
            permissionHelper.requestPers(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean granted) throws Exception {
                    if (granted) PictureSelector.selectPicture(AddOwnerDataActivity.this, 4);
                }
            }, Manifest.permission.READ_EXTERNAL_STORAGE);
        } else if (v == mTvCommit) {
            if (checkInfo()) showUploadDialog();
        }
    }

    private boolean checkInfo() {
        String hint = "";
        // Checks run in a fixed order, and only the first missing item is reported as a toast. The
        // party organization and work unit fields are optional.
        if (TextUtils.isEmpty(mEdtName.getText().toString().trim())) {
            hint = "请输入姓名";
        } else if (TextUtils.isEmpty(mEdtPhone.getText().toString().trim())) {
            hint = "请输入电话";
        } else if (TextUtils.isEmpty(mEdtCard.getText().toString().trim())) {
            hint = "请输入证件编号";
        } else if (TextUtils.isEmpty(selectedEthnic)) {
            hint = "请选择民族";
        } else if (politicalOutlook == 0) {
            hint = "请选择政治面貌";
        }
        if (!TextUtils.isEmpty(hint)) {
            showToast(hint);
            return false;
        }
        return true;
    }

    private void showUploadDialog() {
        new MaterialDialog.Builder(this).title("温馨提示")
                .content("确定上传本次录入信息吗？")
                .positiveText("确定")
                .negativeText("取消")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        uploadInfo(22, 1);
                    }
                }).show();
    }

    private void uploadInfo(int functionId, int type) {
        // The progress dialog opened here is closed in both onNext and onError.
        showDialog("数据上传中");
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.addFormDataPart("aacName", mEdtName.getText().toString().trim());
        builder.addFormDataPart("aacPhone", mEdtPhone.getText().toString().trim());
        builder.addFormDataPart("aacCardType", "1");
        builder.addFormDataPart("aacCardNum", mEdtCard.getText().toString().trim());// 证件号
        builder.addFormDataPart("aacEthnic", selectedEthnic);//民族
        builder.addFormDataPart("aacPoliticalOutlook", politicalOutlook + "");//政治面貌
        // Values 1 and 2 correspond to spinner positions 0 and 1. Those are the same two positions
        // for which onItemSelected shows the party organization field, so text in the hidden field
        // is not sent.
        if (politicalOutlook == 1 || politicalOutlook == 2) {
            builder.addFormDataPart("aacPartyOrganization", mEdtPartyOrganization.getText().toString().trim());//所属党组织
        }
        builder.addFormDataPart("aacWorkUnits", mEdtCompany.getText().toString().trim());//工作单位
        if (!TextUtils.isEmpty(avatarPath)) {
            File file = new File(avatarPath);
            if (file.exists()) {
                // The compressed copy, not the original file, is sent under the part name "file".
                // If the file at the path no longer exists, the photo is skipped and the other
                // parts are still uploaded.
                File compressedFile = ImageUtils.compressPicFromFile(this, file);
                RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), compressedFile);
                builder.addFormDataPart("file", compressedFile.getName(), requestFile);
            }
        }
        MultipartBody body = builder.build();
        RxUtils.ObservableForSub(this, ApiManager.getManager().getUrlRequest().addOwnerData(body),
                new BaseObserver<BaseReturnBean>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissDialog();
                    }

                    @Override
                    public void onNext(BaseReturnBean bean) {
                        // Dismissed first so the progress dialog closes whether or not the server
                        // reports success.
                        dismissDialog();
                        // Event code 50 and result code 50 are how other screens learn that owner
                        // data changed, so both follow a save the server confirmed.
                        if (bean.isSuccess()) EventBus.getDefault().post(new EventMessage<String>(50, ""));
                        // Mirrors the saved values into the in-memory user so later screens
                        // and a reopened form show them without refetching. The phone number is
                        // not copied because it cannot be edited here.
                        if (bean.isSuccess() && MyApplication.currentUser != null) {
                            MyApplication.currentUser.setAacWorkUnits(mEdtCompany.getText().toString().trim());
                            MyApplication.currentUser.setToName(mEdtName.getText().toString().trim());
                            MyApplication.currentUser.setToCardNum(mEdtCard.getText().toString().trim());
                            MyApplication.currentUser.setAacPoliticalOutlook(politicalOutlook + "");
                            MyApplication.currentUser.setAacPartyOrganization(mEdtPartyOrganization.getText().toString().trim());
                            MyApplication.currentUser.setAacEthnic(selectedEthnic);
                        }
                        if (bean.isSuccess()) {
                            showToast("上传成功");
                            setResult(50);
                            finish();
                        } else {
                            // On failure the form stays open with its values so the user can
                            // retry. A failure that carries no message shows nothing.
                            if (!TextUtils.isEmpty(bean.getMsg())) showToast(bean.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (parent == mSpNation) {
            // The size check guards against a position being reported before the list is filled.
            if (nations.size() > position) selectedEthnic = nations.get(position).getDicName();
        } else if (parent == mSpOutLook) {
            //前两项时显示所属党组织
            if (position == 0 || position == 1) mLayoutPartyOrganization.setVisibility(View.VISIBLE);
            else mLayoutPartyOrganization.setVisibility(View.GONE);
            // Example: position 2 hides the party organization layout and sets politicalOutlook to
            // 3.
            if (outlooks.size() > position) politicalOutlook = position + 1;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
