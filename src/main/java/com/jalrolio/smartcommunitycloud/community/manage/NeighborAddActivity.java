/*
 * Form for a new neighborhood-circle post with title, content, contact name and phone, plus
 * pictures chosen through a picture selector and shown in a three-column grid. picPaths is the
 * single list of chosen file paths. The grid adapter, the selector call, onActivityResult and the
 * upload all share it. Pressing commit checks that title and content are not blank and asks for
 * confirmation in a dialog. Only after that does it build and send one multipart request, and a
 * successful upload closes the screen. The top-right icon opens MyUploadNeighborActivity.
 */
package com.jalrolio.smartcommunitycloud.community.manage;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.adapter.BaseRecyclerAdapter;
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
import com.jalrolio.smartcommunitycloud.base.LargePicActivity;
import com.jalrolio.smartcommunitycloud.bean.BaseReturnBean;

import picture.selector.core.PictureSelector;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * @function 新增邻里圈
 */

public class NeighborAddActivity extends BaseActivity implements ClickAction {

    @BindView(R.id.img_back)
    public ImageView mImgBack;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.img_my_upload)
    public ImageView mImgMyUpload;
    @BindView(R.id.edt_deeds_title)
    public EditText mEdtDeedsTitle;
    @BindView(R.id.edt_deeds_content)
    public EditText mEdtDeedsContent;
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
     * Its order is the grid order and also the order in which files are attached to the upload.
     * onActivityResult replaces it wholesale, and the delete icon shrinks it.
     */
    public ArrayList<String> picPaths = new ArrayList<>();
    public BaseRecyclerAdapter<String> adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_neighbor_add);
        ButterKnife.bind(this);
        initViews();
        initData();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews() {
        TextViewUtils.setText(mTvTitle, "新增邻里圈");
        ViewEvents.viewClick(mImgBack, this);
        ViewEvents.viewClick(mBtnPhoto, this);
        ViewEvents.viewClick(mTvCommit, this);
        ViewEvents.viewClick(mImgMyUpload, this);

        // The my-uploads icon is made visible here and given its image before it can be tapped.
        mImgMyUpload.setVisibility(View.VISIBLE);
        mImgMyUpload.setImageResource(R.drawable.grayintroduce);

        adapter = new BaseRecyclerAdapter<String>(R.layout.item_rcv_photo, picPaths) {
            @Override
            public void bindViewHolder(ViewHolder holder, String entity, int position) {
                holder.displayRoundedCornersImage(R.id.img_photo, entity, getApplicationContext(), 20);
                holder.setVisibility(R.id.img_delete, View.VISIBLE);
                // entity is captured at each bind, so each click acts on the path shown in that
                // cell at bind time.
                holder.setItemViewClick(R.id.img_photo, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(NeighborAddActivity.this, LargePicActivity.class);
                        intent.putExtra("picPath", entity);
                        startActivity(intent);
                    }
                });
                holder.setItemViewClick(R.id.img_delete, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // remove(Object) drops only the first equal path, so of duplicate paths
                        // only one goes. The full refresh then redraws the grid.
                        getPicPaths().remove(entity);
                        getPicAdapter().notifyDataSetChanged();
                    }
                });
            }
        };
        mRcvPhoto.setAdapter(adapter);
        // Three columns per row, so five pictures, for example, fill one full row and two cells of
        // the next.
        mRcvPhoto.setLayoutManager(new GridLayoutManager(this, 3));
    }

    @Override
    public void onClick(View v) {
        if (v == mImgBack) {
            onBackPressed();
        } else if (v == mBtnPhoto) {
            // The current picPaths is handed to the selector, and onActivityResult is where any
            // returned list of paths is applied.
            PictureSelector.selectPictures(NeighborAddActivity.this, 3, false, picPaths, 4);
        } else if (v == mTvCommit) {
            // Title and content are checked after trimming, so input made only of whitespace
            // counts as empty. Name, phone and pictures are not required here.
            if (TextUtils.isEmpty(mEdtDeedsTitle.getText().toString().trim())) {
                showToast("请输入标题");
            } else if (TextUtils.isEmpty(mEdtDeedsContent.getText().toString().trim())) {
                showToast("请输入内容");
            } else {
                // Nothing is sent until the user confirms in the dialog.
                showUploadDialog();
            }
        } else if (v == mImgMyUpload) {
            // 我的上传
            startActivity(new Intent(this, MyUploadNeighborActivity.class));
        }
    }

    private void showUploadDialog() {
        new MaterialDialog.Builder(this)
                .title("提示")
                .content("确定上传小区邻里圈么?")
                .positiveColor(getResources().getColor(R.color.bt_bg_blue))
                .positiveText("确定")
                .negativeText("取消")
                .negativeColor(getResources().getColor(R.color.black_333))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        uploadNeighborPost();
                    }
                })
                .show();
    }

    private void uploadNeighborPost() {
        // The progress dialog opened here is closed in both onNext and onError.
        showDialog("数据上传中");
        MultipartBody.Builder builder = new MultipartBody.Builder();
        // Every text field is trimmed and sent even when it is empty, so a blank name or phone
        // goes out as an empty string.
        builder.addFormDataPart("ncTitle", mEdtDeedsTitle.getText().toString().trim());
        builder.addFormDataPart("ncContent", mEdtDeedsContent.getText().toString().trim());
        builder.addFormDataPart("ncName", mEdtName.getText().toString().trim());
        builder.addFormDataPart("ncPhone", mEdtPhone.getText().toString().trim());
        // Appending an empty string turns the id into text for the form part.
        builder.addFormDataPart("aacId", MyApplication.userId + "");
        // tcId takes MyApplication.communityId as it stands.
        builder.addFormDataPart("tcId", MyApplication.communityId + "");

        if (picPaths.size() > 0) {
            List<File> files = new ArrayList<>();
            for (int i = 0; i < picPaths.size(); i++) {
                // Paths whose file does not exist are dropped without notice, so the request can
                // carry fewer pictures than the grid shows.
                File imgFile = new File(picPaths.get(i));
                if (imgFile.exists()) {
                    files.add(imgFile);
                }
            }

            List<File> newFiles = ImageUtils.compressPicFromFile(this, files);
            for (int i = 0; i < newFiles.size(); i++) {
                builder.addFormDataPart("file", newFiles.get(i).getName(), RequestBody.create(MediaType.parse("image/*"), newFiles.get(i)));
            }
        }

        MultipartBody requestBody = builder.build();
        RxUtils.ObservableForSub(this, ApiManager.getManager().getUrlRequest().addNeighbor(requestBody), new BaseObserver<BaseReturnBean>() {
            @Override
            public void onNext(BaseReturnBean result) {
                dismissDialog();
                // On failure the server message is shown only when it is not empty, and the form
                // stays filled in for another try. Only success finishes the activity.
                if (result.isSuccess()) {
                    showToast("数据上传成功");
                    finish();
                } else {
                    if (!TextUtils.isEmpty(result.getMsg())) {
                        showToast(result.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // The base observer's handling runs first, then this screen closes its progress
                // dialog and shows its own failure toast.
                super.onError(e);
                dismissDialog();
                showToast("数据上传失败");
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result that carries data is processed, whatever its requestCode or resultCode; a
        // null intent changes nothing.
        if (data == null) {
            return;
        }
        ArrayList<String> selectList = data.getStringArrayListExtra("key_back_pictures");
        // A missing or empty list keeps the current pictures. A non-empty list replaces them all,
        // so new picks are not merged with earlier ones.
        if (selectList != null && selectList.size() > 0) {
            picPaths.clear();
            picPaths.addAll(selectList);
            adapter.notifyDataSetChanged();
        }
    }

    private ArrayList<String> getPicPaths() {
        return picPaths;
    }

    private BaseRecyclerAdapter getPicAdapter() {
        return adapter;
    }
}
