/*
 * Builds and submits a new repair request, or, when started with flag 11, a rental listing,
 * through a form of spinners, text fields and a photo grid. onCreate binds views, then initViews
 * fills the type names and wires the adapters before initData loads buildings, so the adapters
 * exist when the response arrives. Spinner callbacks keep buildingId, houseId and repairType in
 * step with the selections, and the picture selector result refills selectedPictures. Commit
 * checks the three text fields and asks for confirmation. uploadData then posts everything as one
 * multipart body and finishes with result 50 on success.
 */
package com.jalrolio.smartcommunitycloud.infomation;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.adapter.BaseRecyclerAdapter;
import app.adapter.ListSpinnerAdapter;
import app.view.ClickAction;
import app.util.BaseObserver;
import app.util.ViewEvents;
import app.util.ImageUtils;
import app.util.PermissionHelper;
import app.util.ApiManager;
import app.util.RxUtils;
import app.util.TextViewUtils;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jalrolio.smartcommunitycloud.MyApplication;
import com.jalrolio.smartcommunitycloud.R;
import com.jalrolio.smartcommunitycloud.base.BaseActivity;
import com.jalrolio.smartcommunitycloud.base.LargePicActivity;
import com.jalrolio.smartcommunitycloud.bean.AppHouseList;
import com.jalrolio.smartcommunitycloud.bean.BaseReturnBean;
import com.jalrolio.smartcommunitycloud.bean.House;

import io.reactivex.functions.Consumer;

import picture.selector.core.PictureSelector;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 新建报修
 */
public class RepairAddActivity extends BaseActivity implements ClickAction,
        AdapterView.OnItemSelectedListener {

    @BindView(R.id.img_back)
    public ImageView mImgBack;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.sp_build)
    public Spinner mSpBuild;
    @BindView(R.id.sp_house)
    public Spinner mSpHouse;
    @BindView(R.id.sp_type)
    public Spinner mSpType;
    @BindView(R.id.edt_content)
    public EditText mEdtContent;
    @BindView(R.id.edt_name)
    public EditText mEdtName;
    @BindView(R.id.edt_phone)
    public EditText mEdtPhone;
    @BindView(R.id.btn_photo)
    public Button mBtnPhoto;
    @BindView(R.id.rcv_photo)
    public RecyclerView mRcvPhoto;
    @BindView(R.id.tv_commit)
    public TextView mTvCommit;

    /**
     * Spinner items for the type spinner; onItemSelected maps index i to repairType i + 1, except
     * that the last of the seven repair entries maps to 8.
     */
    public List<String> typeNames = new ArrayList<>();
    /**
     * Filled by getBuilding; each entry carries its own house list, which is copied into houses
     * when that building is chosen.
     */
    public List<AppHouseList> buildings = new ArrayList<>();
    /**
     * Shared with houseAdapter, so it is cleared and refilled in place rather than replaced, which
     * keeps the adapter pointed at the same list.
     */
    public List<House> houses = new ArrayList<>();
    public ListSpinnerAdapter<String> typeAdapter;
    public ListSpinnerAdapter<AppHouseList> buildAdapter;
    public ListSpinnerAdapter<House> houseAdapter;

    /**
     * Sent as rsUnit and rsHouse; both stay 0 until a selection callback sets them, and houseId
     * goes back to 0 for a building with no houses.
     */
    public int buildingId;
    public int houseId;
    /**
     * Sent as rsType; in rental mode uploadData overwrites it with 7 whatever the spinner chose.
     */
    public int repairType;

    /**
     * Local paths of the photos to upload, shared with photoAdapter and handed back to the picture
     * selector along with each new request.
     */
    public ArrayList<String> selectedPictures = new ArrayList<>();
    public BaseRecyclerAdapter<String> photoAdapter;
    public int mode;   //11智慧租房

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repair_add);
        ButterKnife.bind(this);
        initViews();
        initData();
    }

    @Override
    public void initData() {
        getBuilding();
    }

    @Override
    public void initViews() {
        // The list screen passes its own mode under the same key, so both screens agree on rental
        // versus repair.
        mode = getIntent().getIntExtra("flag", 0);
        if (mode == 11) {
            TextViewUtils.setText(mTvTitle, "新增租房");
            // Rental mode offers a single type, and its spinner value is replaced at upload
            // anyway.
            typeNames.add("房屋出租");
        } else {
            TextViewUtils.setText(mTvTitle, "新增报修");
            typeNames.add("水电煤气报修");
            typeNames.add("家电家具报修");
            typeNames.add("电梯报修");
            typeNames.add("门禁报修");
            typeNames.add("公共设施报修");
            typeNames.add("物业设备报修");
            typeNames.add("其他");
        }

        ViewEvents.viewClick(mImgBack, this);
        ViewEvents.viewClick(mBtnPhoto, this);
        ViewEvents.viewClick(mTvCommit, this);

        buildAdapter = new ListSpinnerAdapter<>(buildings,
                this, 2);
        mSpBuild.setAdapter(buildAdapter);
        houseAdapter = new ListSpinnerAdapter<>(houses,
                this, 2);
        mSpHouse.setAdapter(houseAdapter);
        typeAdapter = new ListSpinnerAdapter<>(typeNames,
                this, 2);
        mSpType.setAdapter(typeAdapter);


        // The activity listens to all three spinners; onItemSelected tells them apart by comparing
        // the AdapterView reference.
        mSpBuild.setOnItemSelectedListener(this);
        mSpHouse.setOnItemSelectedListener(this);
        mSpType.setOnItemSelectedListener(this);


        photoAdapter = new BaseRecyclerAdapter<String>
                (R.layout.item_photo, selectedPictures) {
            @Override
            public void bindViewHolder(BaseRecyclerAdapter.ViewHolder holder, String item, int position) {
                holder.displayRoundedCornersImage(R.id.img, item, getApplicationContext(), 20);
                // Each thumbnail opens full size on tap and shows a delete icon, since these
                // photos can still be changed before upload.
                holder.setVisibility(R.id.img_delete, View.VISIBLE);
                holder.setItemViewClick(R.id.img, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(RepairAddActivity.this, LargePicActivity.class);
                        intent.putExtra("picPath", item);
                        startActivity(intent);
                    }
                });

                holder.setItemViewClick(R.id.img_delete, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Removes by value, so if the same path appears twice only the first copy
                        // goes; the grid is then redrawn from the shorter list.
                        selectedPictures.remove(item);
                        photoAdapter.notifyDataSetChanged();
                    }
                });
            }
        };
        mRcvPhoto.setAdapter(photoAdapter);
        mRcvPhoto.setLayoutManager(new GridLayoutManager(this, 3));
    }

    /*获取楼栋单元*/
    private void getBuilding() {
        // The rental variant calls a different endpoint that also takes the user's phone. Both are
        // scoped to MyApplication.communityId.
        RxUtils.ObservableForSub(this,
                mode == 11 ? ApiManager.getManager().getUrlRequest().getRentHouseByBuildAndHouse
                        (MyApplication.communityId, MyApplication.phone)
                        : ApiManager.getManager().getUrlRequest().getByBuildAndHouse(
                        MyApplication.communityId),
                new BaseObserver<BaseReturnBean<AppHouseList>>() {
            @Override
            public void onNext(BaseReturnBean<AppHouseList> bean) {
                // An empty or missing list leaves the previous buildings in place.
                if (bean.getList() != null && bean.getList().size() > 0) {
                    buildings.clear();
                    buildings.addAll(bean.getList());
                    buildAdapter.notifyDataSetChanged();

                    // Only the first building's houses are loaded here, matching the spinner's
                    // default first item; the ids are set in onItemSelected.
                    if (buildings.get(0).getHouses() != null &&
                            buildings.get(0).getHouses().size() > 0) {
                        houses.clear();
                        houses.addAll(buildings.get(0).getHouses());
                        houseAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
        if (adapterView == mSpBuild) {
            // The size guard covers a selection callback that arrives before getBuilding has
            // filled the list.
            if (buildings.size() > position) {
                buildingId = buildings.get(position).getTbId();

                houses.clear();
                if (buildings.get(position).getHouses() != null && buildings.get(position).getHouses().size() > 0) {
                    houses.addAll(buildings.get(position).getHouses());
                    // Choosing a building also selects its first house; a building whose houses
                    // have ids 12 and 15 sets houseId to 12 until the house spinner reports
                    // otherwise.
                    houseId = houses.get(0).getThId();
                } else {
                    houseId = 0;
                }
                houseAdapter.notifyDataSetChanged();
            }
        } else if (adapterView == mSpHouse) {
            houseId = houses.get(position).getThId();
        } else if (adapterView == mSpType) {
            // Positions 0 to 5 become types 1 to 6; position 6, the last repair entry, would be 7
            // but is moved to 8, leaving 7 for rentals as set in uploadData.
            repairType = position + 1;
            if (repairType == 7) {
                repairType = 8;
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from any request arrive here, so a missing intent or an empty picture list is
        // ignored and the current selection kept.
        if (data == null) {
            return;
        }
        ArrayList<String> pictures = data.getStringArrayListExtra("key_back_pictures");
        if (pictures != null && pictures.size() > 0) {
            // The returned list replaces the old one rather than being appended to it.
            selectedPictures.clear();
            selectedPictures.addAll(pictures);
            photoAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View view) {
        if (view == mImgBack) {
            onBackPressed();
        } else if (view == mBtnPhoto) {
            PermissionHelper permissionHelper = new PermissionHelper(this);
            // The selector opens only after storage read permission is granted; a refusal does
            // nothing.
            permissionHelper.requestPers(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean granted) throws Exception {
                    if (granted) {
                        PictureSelector.selectPictures(RepairAddActivity.this, 3,
                                true, selectedPictures, 4);
                    }
                }
            }, Manifest.permission.READ_EXTERNAL_STORAGE);
        } else if (view == mTvCommit) {
            String message = "";
            // Checks run in form order and stop at the first empty field, so a form missing both
            // content and phone reports only the content.
            if (TextUtils.isEmpty(mEdtContent.getText().toString().trim())) {
                message = "请输入服务内容";
            } else if (TextUtils.isEmpty(mEdtName.getText().toString().trim())) {
                message = "请输入联系人姓名";
            } else if (TextUtils.isEmpty(mEdtPhone.getText().toString().trim())) {
                message = "请输入联系人电话";
            } else {
                // Returns early so the toast below is shown only when a check fails.
                showUploadDialog();
                return;
            }
            showToast(message);
        }
    }

    private void showUploadDialog() {
        new MaterialDialog.Builder(this).title("提示")
                .content("确定进行上报么?")
                .positiveColor(getResources().getColor(R.color.colorPrimary))
                .positiveText("确定")
                .negativeText("取消")
                .negativeColor(getResources().getColor(R.color.colorText))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog materialDialog,
                                        @NonNull DialogAction dialogAction) {
                        uploadData();
                    }
                }).show();
    }

    private void uploadData() {
        // The progress dialog opens first, and both the error and next callbacks dismiss it.
        showDialog("数据上传中");
        if (mode == 11) {
            /*智慧租房*/
            repairType = 7;
        }
        MultipartBody.Builder builder = new MultipartBody.Builder();
        // Every value is sent as a text form field; the numeric ids go as their decimal text.
        builder.addFormDataPart("aacId", MyApplication.userId + "");
        builder.addFormDataPart("rsCommunity", MyApplication.communityId + "");
        builder.addFormDataPart("rsUnit", buildingId + "");
        builder.addFormDataPart("rsHouse", houseId + "");
        builder.addFormDataPart("rsType", repairType + "");
        builder.addFormDataPart("rsAppointmentTime", "1");
        builder.addFormDataPart("rsContent", mEdtContent.getText().toString().trim());
        builder.addFormDataPart("rsContact", mEdtName.getText().toString().trim());
        builder.addFormDataPart("rsTel", mEdtPhone.getText().toString().trim());


        if (selectedPictures.size() > 0) {
            List<File> files = new ArrayList<>();
            for (int i = 0; i < selectedPictures.size(); i++) {
                File file = new File(selectedPictures.get(i));
                if (file.exists()) {
                    files.add(file);
                }
            }
            List<File> compressedFiles = ImageUtils.compressPicFromFile(this, files);

            for (int i = 0; i < compressedFiles.size(); i++) {
                builder.addFormDataPart("file",
                        compressedFiles.get(i).getName(),
                        RequestBody.create(
                                MediaType.parse
                                        ("image/*"),
                                compressedFiles.get(i)));
            }
        }

        MultipartBody body = builder.build();
        RxUtils.ObservableForSub(this, ApiManager.getManager().getUrlRequest()
                .addRepair(body), new BaseObserver<BaseReturnBean>() {
            @Override
            public void onError(Throwable e) {
                // A network or parsing failure keeps the form open with its contents so the user
                // can retry.
                super.onError(e);
                dismissDialog();
                showToast("数据上传失败");
            }

            @Override
            public void onNext(BaseReturnBean bean) {
                dismissDialog();
                // Result code 50 is what RepairServiceActivity waits for before reloading its
                // list; a server-side failure keeps the form open and shows the server message if
                // there is one.
                if (bean.isSuccess()) {
                    showToast("数据上传成功");
                    setResult(50);
                    finish();
                } else {
                    if (!TextUtils.isEmpty(bean.getMsg())) {
                        showToast(bean.getMsg());
                    }
                }
            }
        });

    }
}
