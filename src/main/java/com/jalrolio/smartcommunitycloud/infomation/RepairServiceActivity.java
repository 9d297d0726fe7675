/*
 * Lists the signed-in user's repair requests, or rental listings when started with flag 11, and
 * opens the form to add one. initViews sets the title and builds the list adapter. Its binder
 * turns each record's type and state codes into labels and shows up to three photos in a nested
 * grid. initData then loads the list. Adding starts RepairAddActivity with the same flag under
 * request code 9, and only a return with result code 50 triggers a reload, so a cancelled form
 * leaves the list as it was.
 */
package com.jalrolio.smartcommunitycloud.infomation;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.adapter.BaseRecyclerAdapter;
import app.view.ClickAction;
import app.view.ViewClickListener;
import app.util.BaseObserver;
import app.util.ViewEvents;
import app.util.ApiManager;
import app.util.RxUtils;
import app.util.TextViewUtils;

import com.jalrolio.smartcommunitycloud.MyApplication;
import com.jalrolio.smartcommunitycloud.R;
import com.jalrolio.smartcommunitycloud.base.BaseActivity;
import com.jalrolio.smartcommunitycloud.base.LargePicActivity;
import com.jalrolio.smartcommunitycloud.bean.BaseReturnBean;
import com.jalrolio.smartcommunitycloud.bean.Repair;

import java.util.ArrayList;
import java.util.List;

/**
 * 报修服务
 */
public class RepairServiceActivity extends BaseActivity implements ClickAction {

    @BindView(R.id.img_back)
    public ImageView mImgBack;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.img_add)
    public ImageView mImgAdd;
    @BindView(R.id.rcv_repair)
    public RecyclerView mRcvRepair;

    public List<Repair> repairs = new ArrayList<>();
    public BaseRecyclerAdapter<Repair> repairAdapter;

    /**
     * Read from the intent flag and passed on unchanged to the add form.
     */
    public int mode;   //11智慧租房

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repair_service);
        ButterKnife.bind(this);
        initViews();
        initData();
    }

    @Override
    public void initData() {
        getDataList();
    }

    @Override
    public void initViews() {
        mode = getIntent().getIntExtra("flag", 0);
        if (mode == 11) {
            TextViewUtils.setText(mTvTitle, "智慧租房");
        } else {
            TextViewUtils.setText(mTvTitle, "生活报修");
        }
        mImgAdd.setImageResource(R.drawable.new_add);
        mImgAdd.setVisibility(View.VISIBLE);

        ViewEvents.viewClick(mImgBack, this);
        ViewEvents.viewClick(mImgAdd, this);

        repairAdapter = new BaseRecyclerAdapter<Repair>
                (R.layout.item_service, repairs, R.layout.item_empty) {
            @Override
            public void bindViewHolder(BaseRecyclerAdapter.ViewHolder holder, Repair repair, int position) {
                String typeName = "";
                // Codes 1 to 7 match what the add form sends; any other code, including the 8 sent
                // for its last repair type, shows as the other category.
                switch (repair.getRsType()) {
                    case 1:
                        typeName = "水电煤气报修";
                        break;
                    case 2:
                        typeName = "家电家具报修";
                        break;
                    case 3:
                        typeName = "电梯报修";
                        break;
                    case 4:
                        typeName = "门禁报修";
                        break;
                    case 5:
                        typeName = "公共设施报修";
                        break;
                    case 6:
                        typeName = "物业设备报修";
                        break;
                    case 7:
                        typeName = "房屋出租";
                        break;
                    default:
                        typeName = "其他";
                        break;
                }

                holder.setTextString(R.id.tv_name, typeName);
                holder.setTextString(R.id.tv_content, repair.getRsContent());

                // Only states 1 to 3 set text and background; any other value gives the state
                // label no new text or colour in this bind.
                switch (repair.getRsProcessingState()) {
                    case 1:
                        holder.setTextString(R.id.tv_state, "待处理");
                        holder.setBackground(R.id.tv_state, getResources().getDrawable(R.drawable.bg_state_red));
                        break;
                    case 2:
                        holder.setTextString(R.id.tv_state, "处理中");
                        holder.setBackground(R.id.tv_state, getResources().getDrawable(R.drawable.bg_state_orange));
                        break;
                    case 3:
                        holder.setTextString(R.id.tv_state, "处理完成");
                        holder.setBackground(R.id.tv_state, getResources().getDrawable(R.drawable.bg_state_green));
                        break;
                }

                holder.setTextString(R.id.tv_time, repair.getCreateTime());
                RecyclerView photoList = (RecyclerView) holder.getView(R.id.rcv_photo);

                // Empty picture fields are skipped, so a record with only its first and third
                // pictures shows a grid of two.
                List<String> pictures = new ArrayList<>();
                if (!TextUtils.isEmpty(repair.getRsPictureOne())) {
                    pictures.add(repair.getRsPictureOne());
                }

                if (!TextUtils.isEmpty(repair.getRsPictureTwo())) {
                    pictures.add(repair.getRsPictureTwo());
                }
                if (!TextUtils.isEmpty(repair.getRsPictureThree())) {
                    pictures.add(repair.getRsPictureThree());
                }

                // A new photo adapter is built on every bind because each row shows its own
                // pictures; tapping a photo opens it full size.
                BaseRecyclerAdapter<String> photoAdapter = new BaseRecyclerAdapter<String>
                        (R.layout.item_photo, pictures) {
                    @Override
                    public void bindViewHolder(BaseRecyclerAdapter.ViewHolder holder, String item, int position) {
                        holder.displayRoundedCornersImage(R.id.img, item, getApplicationContext(), 20);
                    }
                };
                photoList.setAdapter(photoAdapter);
                photoAdapter.setAdapterClick(new ViewClickListener<String>() {
                    @Override
                    public void Click(View view, int position, String item) {
                        Intent intent = new Intent(RepairServiceActivity.this, LargePicActivity.class);
                        intent.putExtra("picPath", item);
                        startActivity(intent);
                    }
                });
                photoList.setLayoutManager(new GridLayoutManager(RepairServiceActivity.this, 3));
            }
        };
        mRcvRepair.setAdapter(repairAdapter);
        mRcvRepair.setLayoutManager(new LinearLayoutManager(this));
    }

    private void getDataList() {
        // Both endpoints take the community id, the user id and the same two fixed arguments, and
        // only the endpoint changes with mode.
        RxUtils.ObservableForSub(this,
                mode == 11
                        /*智慧租房*/
                        ? ApiManager.getManager().getUrlRequest().getMyHouseData(
                        MyApplication.communityId, MyApplication.userId, 1, 100)
                        : ApiManager.getManager().getUrlRequest().getMyRepair(
                        MyApplication.communityId, MyApplication.userId, 1, 100),
                new BaseObserver<BaseReturnBean<Repair>>() {
            @Override
            public void onNext(BaseReturnBean<Repair> bean) {
                // The list is cleared before the response is checked, so an empty or missing list
                // shows no rows instead of the old ones.
                repairs.clear();
                if (bean.getList() != null && bean.getList().size() > 0) {
                    repairs.addAll(bean.getList());
                }
                repairAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 9 is the add form started in onClick, and result 50 is the code it sets after a
        // successful upload.
        if (requestCode == 9 && resultCode == 50) {
            getDataList();
        }
    }

    @Override
    public void onClick(View view) {
        if (view == mImgBack) {
            onBackPressed();
        } else if (view == mImgAdd) {
            Intent intent = new Intent(RepairServiceActivity.this, RepairAddActivity.class);
            // Passing mode keeps the form on the same rental or repair variant as this list.
            intent.putExtra("flag", mode);
            startActivityForResult(intent, 9);
        }
    }
}
