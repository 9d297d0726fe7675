/*
 * Shows one house record passed in through the launching Intent, labels its client type and review
 * state, and for approved houses lists the people attached to it with their video phone and cloud
 * phone status. initViews reads the record and builds the person adapter, then initData fetches
 * the people only when the review state is 2. getPersonList refills the shared personList, puts
 * the current user's entry first and sets cloudPhoneOpened from that entry. Opening either phone
 * service goes through a confirmation dialog (the video phone first asks for RECORD_AUDIO), and
 * each successful request reloads the list. The order button opens the cloud phone order screen
 * only when cloudPhoneOpened is set, and a return with result 50 reloads the list again.
 */
package com.jalrolio.smartcommunitycloud.infomation;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.adapter.BaseRecyclerAdapter;
import app.util.ApiManager;
import app.util.BaseObserver;
import app.util.PermissionHelper;
import app.util.PhoneUtils;
import app.util.RxUtils;
import app.util.TextViewUtils;
import app.util.ViewEvents;
import app.view.ClickAction;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jalrolio.smartcommunitycloud.MyApplication;
import com.jalrolio.smartcommunitycloud.R;
import com.jalrolio.smartcommunitycloud.base.BaseActivity;
import com.jalrolio.smartcommunitycloud.bean.AppHouseList;
import com.jalrolio.smartcommunitycloud.bean.BaseReturnBean;
import com.jalrolio.smartcommunitycloud.bean.Owner;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

public class HouseDetailActivity extends BaseActivity implements ClickAction {
    @BindView(R.id.img_back)
    public ImageView mImgBack;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.tv_delete)
    public TextView mTvDelete;
    @BindView(R.id.tv_type)
    public TextView mTvType;
    @BindView(R.id.tv_community)
    public TextView mTvCommunity;
    @BindView(R.id.tv_house)
    public TextView mTvHouse;
    @BindView(R.id.tv_state)
    public TextView mTvState;
    @BindView(R.id.layout_refuse)
    public LinearLayout mLayoutRefuse;
    @BindView(R.id.tv_refuse)
    public TextView mTvRefuse;
    @BindView(R.id.tv_order)
    public TextView mTvOrder;
    @BindView(R.id.rcv_person)
    public RecyclerView mRcvPerson;
    /**
     * Read from the "item" extra in initViews; initData, getPersonList and addCloudPhone read its
     * ids, so initViews must run before any of them.
     */
    public AppHouseList house;
    /**
     * Backing list shared by reference with personAdapter; getPersonList clears and refills this
     * same instance, so the adapter never needs a new list, only notifyDataSetChanged.
     */
    public List<Owner> personList = new ArrayList<>();
    public BaseRecyclerAdapter<Owner> personAdapter;
    /**
     * True only after a loaded list held the current user's entry with cloud phone value 1. It
     * starts false, and keeps its previous value when the user's entry is absent or carries any
     * value other than 0 or 1.
     */
    public boolean cloudPhoneOpened;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_detail);
        // Binding must come before initViews, which reads the bound views right away.
        ButterKnife.bind(this);
        initViews();
        initData();
    }

    @Override
    public void initViews() {
        // The caller must supply an AppHouseList under the "item" extra; the lines below read it
        // directly.
        house = (AppHouseList) getIntent().getSerializableExtra("item");
        TextViewUtils.setText(mTvTitle, "房屋详情");
        TextViewUtils.setText(mTvDelete, "删除");
        ViewEvents.viewClick(mImgBack, this);
        ViewEvents.viewClick(mTvOrder, this);
        ViewEvents.viewClick(mTvDelete, this);
        // Client type 1, 2 and 3 map to the owner, family member and tenant labels; any other
        // value leaves the label empty.
        if (house.getToClientele() == 1) {
            TextViewUtils.setText(mTvType, "业主");
        } else if (house.getToClientele() == 2) {
            TextViewUtils.setText(mTvType, "家属");
        } else if (house.getToClientele() == 3) {
            TextViewUtils.setText(mTvType, "租客");
        } else {
            TextViewUtils.setText(mTvType, "");
        }
        TextViewUtils.setText(mTvCommunity, house.getTcName());
        //设置房屋楼栋单元号
        StringBuffer sbHouse = new StringBuffer();
        if (!TextUtils.isEmpty(house.getTbName())) {
            sbHouse.append(house.getTbName());
        }
        if (!TextUtils.isEmpty(house.getTbUnitNum())) {
            sbHouse.append(house.getTbUnitNum());
        }
        if (!TextUtils.isEmpty(house.getThSerialNum())) {
            sbHouse.append(house.getThSerialNum());
        }
        TextViewUtils.setText(mTvHouse, sbHouse.toString());
        // Review state 1 is pending, 2 approved and 3 rejected. Only state 3 reveals the refusal
        // layout with the stored reason, and any other value shows an empty label on the green
        // background.
        if (house.getExamineState() == 1) {
            TextViewUtils.setText(mTvState, "待审核");
            mTvState.setBackground(getResources().getDrawable(R.drawable.bg_shape_blue_solid_corner5));
        } else if (house.getExamineState() == 2) {
            TextViewUtils.setText(mTvState, "审核通过");
            mTvState.setBackground(getResources().getDrawable(R.drawable.bg_shape_green_solid_bottom_radius));
        } else if (house.getExamineState() == 3){
            TextViewUtils.setText(mTvState, "审核不通过");
            mTvState.setBackground(getResources().getDrawable(R.drawable.bg_shape_red_solid_bottom_radius));
            mLayoutRefuse.setVisibility(View.VISIBLE);
            TextViewUtils.setText(mTvRefuse, house.getRefuse());
        } else {
            TextViewUtils.setText(mTvState, "");
            mTvState.setBackground(getResources().getDrawable(R.drawable.bg_shape_green_solid_bottom_radius));
        }
        // Each row masks the phone and ID card numbers through PhoneUtils, and uses a bundled
        // image when the person has no photo URL.
        personAdapter = new BaseRecyclerAdapter<Owner>(R.layout.rcv_person_item,personList) {
            @Override
            public void bindViewHolder(ViewHolder holder, Owner owner, int position) {
                holder.setTextString(R.id.tv_name, owner.getToName());
                holder.setTextString(R.id.tv_phone, PhoneUtils.hidePhoneMid(owner.getToPhone()));
                holder.setTextString(R.id.tv_id_card, PhoneUtils.hideCardNum(owner.getToCardNum()));
                if (TextUtils.isEmpty(owner.getToPhoto())) {
                    holder.setRoundImageResource(R.id.img_head, R.drawable.images, getApplicationContext());
                } else {
                    holder.setRoundImageResource(R.id.img_head, owner.getToPhoto(), getApplicationContext());
                }
                // Phone level 0 shows the green open action only on the row whose phone equals the
                // logged-in phone; other rows at level 0 show a gray not-opened label. Level 1
                // shows opened, and any other level sets nothing here.
                if (owner.getToPhoneLevel() == 0) {
                    if (TextUtils.equals(owner.getToPhone(), MyApplication.phone)) {
                        holder.setTextString(R.id.tv_phone_state,"去开通");
                        Drawable drawable = getResources().getDrawable(R.drawable.bg_shape_green_solid_bottom_radius);
                        holder.setBackground(R.id.tv_phone_state, drawable);
                    } else {
                        holder.setTextString(R.id.tv_phone_state,"未开通");
                        Drawable drawable = getResources().getDrawable(R.drawable.bg_shape_gray);
                        holder.setBackground(R.id.tv_phone_state, drawable);
                    }
                } else if (owner.getToPhoneLevel() == 1){
                    holder.setTextString(R.id.tv_phone_state, "已开通");
                    Drawable drawable = getResources().getDrawable(R.drawable.bg_shape_blue_solid_corner5);
                    holder.setBackground(R.id.tv_phone_state, drawable);
                }
                // Same rule as above, applied to the cloud phone flag instead of the phone level.
                if (owner.getToCloudPhone() == 0) {
                    if (TextUtils.equals(owner.getToPhone(), MyApplication.phone)) {
                        holder.setTextString(R.id.tv_cloud_phone_state,"去开通");
                        Drawable drawable = getResources().getDrawable(R.drawable.bg_shape_green_solid_bottom_radius);
                        holder.setBackground(R.id.tv_cloud_phone_state, drawable);
                    } else {
                        holder.setTextString(R.id.tv_cloud_phone_state,"未开通");
                        Drawable drawable = getResources().getDrawable(R.drawable.bg_shape_gray);
                        holder.setBackground(R.id.tv_cloud_phone_state, drawable);
                    }
                } else if (owner.getToCloudPhone() == 1){
                    holder.setTextString(R.id.tv_cloud_phone_state, "已开通");
                    Drawable drawable = getResources().getDrawable(R.drawable.bg_shape_blue_solid_corner5);
                    holder.setBackground(R.id.tv_cloud_phone_state, drawable);
                }
                // The click repeats the checks behind the label, so only the current user's
                // unopened row reacts and clicks on other rows do nothing.
                holder.setItemViewClick(R.id.tv_phone_state, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (owner.getToPhoneLevel() == 0) {
                            if (TextUtils.equals(owner.getToPhone(), MyApplication.phone)) {
                                showLookDialog(owner.getToId());
                            }
                        }
                    }
                });
                // Same guard for the cloud phone label, leading to the cloud phone confirmation
                // dialog.
                holder.setItemViewClick(R.id.tv_cloud_phone_state, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (owner.getToCloudPhone() == 0) {
                            if (TextUtils.equals(owner.getToPhone(), MyApplication.phone)) {
                                showCloudDialog(owner.getToId());
                            }
                        }
                    }
                });
            }
        };
        mRcvPerson.setAdapter(personAdapter);
        mRcvPerson.setLayoutManager(new LinearLayoutManager(this));
        mRcvPerson.addItemDecoration(new DividerItemDecoration(this,
                DividerItemDecoration.VERTICAL));
    }

    @Override
    public void initData() {
        // Only approved houses (state 2) load people. For other states personList stays empty and
        // cloudPhoneOpened stays false, so the order button only shows its toast.
        if (house.getExamineState() == 2) {
            //审核中通过的房屋，查看联系人信息
            getPersonList();
        }
    }

    /**
     * Requests the people of this house by its id. The user's own entry is inserted at index 0 and
     * the rest are appended in server order, so server order [B, me, C] becomes [me, B, C]. A null
     * or empty list leaves personList empty and still refreshes the view.
     */
    private void getPersonList() {
        RxUtils.ObservableForSub(this, ApiManager.getManager().getUrlRequest().getToPhoneLevel(house.getThId()),
                new BaseObserver<BaseReturnBean<Owner>>() {
                    @Override
                    public void onNext(BaseReturnBean<Owner> returnBean) {
                        personList.clear();
                        if (returnBean.getList() !=null && returnBean.getList().size() > 0) {
                            for (int i =0; i< returnBean.getList().size(); i++) {
                                if (TextUtils.equals(MyApplication.phone, returnBean.getList().get(i).getToPhone())) {
                                    personList.add(0, returnBean.getList().get(i));
                                    if (returnBean.getList().get(i).getToCloudPhone() == 0) {
                                        cloudPhoneOpened = false;
                                    } else if (returnBean.getList().get(i).getToCloudPhone() == 1) {
                                        cloudPhoneOpened = true;
                                    }
                                } else {
                                    personList.add(returnBean.getList().get(i));
                                }
                            }
                        }
                        personAdapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 7 matches the startActivityForResult call in onClick; only result 50 from
        // that screen triggers a reload.
        if (requestCode == 7 && resultCode == 50) {
            getPersonList();
        }
    }

    /**
     * Back closes the screen. The order view opens the order screen only when cloudPhoneOpened is
     * set; otherwise a toast asks the user to open the cloud phone first.
     */
    @Override
    public void onClick(View v) {
        if (v == mImgBack) {
            onBackPressed();
        } else if (v == mTvOrder) {
            if (cloudPhoneOpened) {
                Intent intent = new Intent(this, CloudPhoneOrderActivity.class);
                intent.putExtra("house", house);
                startActivityForResult(intent, 7);
            } else {
                showToast("您还未开通云电话，请先开通云电话");
            }
        }
    }

    /**
     * The permission result reaches LookPhonePermissionCallback, which shows the confirmation
     * dialog only when RECORD_AUDIO is granted.
     */
    private void showLookDialog(int toId) {
        PermissionHelper permissionHelper = new PermissionHelper(this);
        permissionHelper.requestPers(new LookPhonePermissionCallback(this, toId), Manifest.permission.RECORD_AUDIO);
    }

    /**
     * Sends the chosen phone level for this person. Success reloads the list so the row switches
     * to opened, and a failure shows the server message when one is present.
     */
    private void addLookPhone(int phoneLevel, int toId) {
        RxUtils.ObservableForSub(this, ApiManager.getManager().getUrlRequest().addLookPhone(phoneLevel, toId),
                new BaseObserver<BaseReturnBean>() {
                    @Override
                    public void onNext(BaseReturnBean baseReturnBean) {
                        if (baseReturnBean.isSuccess()) {
                            showToast("开通成功");
                            getPersonList();
                        } else {
                            if (!TextUtils.isEmpty(baseReturnBean.getMsg())) {
                                showToast(baseReturnBean.getMsg());
                            }
                        }
                    }
                });
    }

    /**
     * Confirming calls addCloudPhone with cloud phone value 1; cancelling only closes the dialog.
     */
    private void showCloudDialog(int toId) {
        new MaterialDialog.Builder(this)
                .title("温馨提示")
                .content("确定开通云电话么？")
                .positiveText("确定")
                .negativeText("取消")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        addCloudPhone(toId, 1);
                    }
                })
                .show();
    }

    /**
     * Unlike addLookPhone this also sends the house id, passed in the order house id, cloud phone
     * value, person id, which differs from this method's own parameter order. A successful reload
     * also refreshes cloudPhoneOpened, which the order button depends on.
     */
    private void addCloudPhone(int toId, int cloudPhone) {
        RxUtils.ObservableForSub(this, ApiManager.getManager().getUrlRequest().addCloudPhone(house.getThId(), cloudPhone, toId),
                new BaseObserver<BaseReturnBean>() {
                    @Override
                    public void onNext(BaseReturnBean baseReturnBean) {
                        if (baseReturnBean.isSuccess()) {
                            showToast("开通成功");
                            getPersonList();
                        } else {
                            if (!TextUtils.isEmpty(baseReturnBean.getMsg())) {
                                showToast(baseReturnBean.getMsg());
                            }
                        }
                    }
                });
    }

    /**
     * Holds the person id across the asynchronous permission request so the later dialog can pass
     * it on.
     */
    private class LookPhonePermissionCallback implements Consumer<Boolean> {
        private final HouseDetailActivity activity;
        private final int toId;

        private LookPhonePermissionCallback(HouseDetailActivity activity, int toId) {
            this.activity = activity;
            this.toId = toId;
        }

        @Override
        public void accept(Boolean granted) throws Exception {
            // A false result ends the flow with no dialog or message.
            if (granted) {
                new MaterialDialog.Builder(activity)
                        .title("温馨提示")
                        .content("确定开通可视电话么？")
                        .positiveText("确定")
                        .negativeText("取消")
                        .onPositive(new LookPhoneConfirmClick(this))
                        .show();
            }
        }
    }

    /**
     * 开通可视电话点击事件
     *
     */
    private class LookPhoneConfirmClick implements MaterialDialog.SingleButtonCallback {
        /**
         * Reads toId from the permission callback rather than keeping its own copy.
         */
        private final LookPhonePermissionCallback callback;

        public LookPhoneConfirmClick(LookPhonePermissionCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
            // Level 1 is the only phone level this screen sends.
            addLookPhone(1, callback.toId);
        }
    }

}
