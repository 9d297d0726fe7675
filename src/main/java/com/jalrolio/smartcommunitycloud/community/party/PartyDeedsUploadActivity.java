/*
 * Lets the user write a deed title and content, pick photos, and upload them as one multipart
 * request. Clicks go through onClick. The photo button opens a picker whose result replaces
 * photoPaths in onActivityResult. The commit button checks both text fields and asks for
 * confirmation, and only then does uploadDeeds build and send the request. photoPaths is shared by
 * the grid adapter, the picker and the upload, so each change to it is followed by a full adapter
 * refresh; on success the activity returns result code 50 and closes.
 */
package com.jalrolio.smartcommunitycloud.community.party;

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
import app.util.TextViewUtils;
import app.util.ApiManager;
import app.util.BaseObserver;
import app.util.ImageUtils;
import app.util.RxUtils;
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
 * 事迹上传
 */

public class PartyDeedsUploadActivity extends BaseActivity implements ClickAction {

    @BindView(R.id.img_back)
    public ImageView mImgBack;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.tv_my_upload)
    public TextView mTvMyUpload;
    @BindView(R.id.edt_deeds_title)
    public EditText mEdtDeedsTitle;
    @BindView(R.id.edt_deeds_content)
    public EditText mEdtDeedsContent;
    @BindView(R.id.btn_photo)
    public Button mBtnPhoto;
    @BindView(R.id.rcv_photo)
    public RecyclerView mRcvPhoto;
    @BindView(R.id.tv_commit)
    public TextView mTvCommit;

    /**
     * Grid adapter built over photoPaths; edits to that list show on screen only after
     * notifyDataSetChanged.
     */
    public BaseRecyclerAdapter<String> photoAdapter;
    /**
     * Local file paths of the chosen photos, in the order returned; the upload reads this list at
     * send time.
     */
    public ArrayList<String> photoPaths = new ArrayList<>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_party_deeds_upload);
        // Binding must follow setContentView, since the views are looked up in the window's
        // content.
        ButterKnife.bind(this);
        initViews();
        initData();
    }

    @Override
    public void initViews() {
        ViewEvents.viewClick(mImgBack, this);
        ViewEvents.viewClick(mBtnPhoto, this);
        ViewEvents.viewClick(mTvCommit, this);
        ViewEvents.viewClick(mTvMyUpload, this);

        TextViewUtils.setText(mTvTitle, "事迹上传");
        TextViewUtils.setText(mTvMyUpload, "我的上传");
        mTvMyUpload.setVisibility(View.VISIBLE);

        // Each cell shows the photo with rounded corners and a visible delete icon. Tapping the
        // photo opens it full size, and tapping the icon removes it from the list.
        photoAdapter = new BaseRecyclerAdapter<String>(R.layout.item_deeds_photo,photoPaths) {
            @Override
            public void  bindViewHolder(ViewHolder holder, String path, int position){
                holder.displayRoundedCornersImage(R.id.pic_iv, path, getApplicationContext(), 20);
                holder.setVisibility(R.id.delete_iv,View.VISIBLE);
                holder.setItemViewClick(R.id.pic_iv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(PartyDeedsUploadActivity.this,LargePicActivity.class);
                        intent.putExtra("picPath",path);
                        startActivity(intent);
                    }
                });
                holder.setItemViewClick(R.id.delete_iv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes the first entry equal to this path, so if the same path were
                        // listed twice, each tap removes only one copy.
                        photoPaths.remove(path);
                        photoAdapter.notifyDataSetChanged();
                    }
                });
            }
        };
        mRcvPhoto.setAdapter(photoAdapter);
        mRcvPhoto.setLayoutManager(new GridLayoutManager(this,3));
    }

    @Override
    public void initData() {

    }

    @Override
    public void onActivityResult(final int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        // The request code is not checked, so any returned result carrying this key is treated as
        // a picker result.
        ArrayList<String> photosTemp = data.getStringArrayListExtra("key_back_pictures");
        // A missing or empty list leaves the current selection as it is. A non-empty list replaces
        // the selection rather than adding to it: with 3 photos chosen and 2 returned, 2 remain.
        if (photosTemp != null && photosTemp.size() > 0) {
            photoPaths.clear();
            photoPaths.addAll(photosTemp);

            photoAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        if(v==mImgBack){
            onBackPressed();
        }else if(v==mBtnPhoto){
            // The current paths are handed to the picker, and what comes back replaces them in
            // onActivityResult.
            PictureSelector.selectPictures(this,9,false,photoPaths,4);
        }else if(v==mTvCommit){//上传
            // Whitespace-only input counts as empty; the title is checked before the content, so
            // only the first problem is reported.
            if(TextUtils.isEmpty(mEdtDeedsTitle.getText().toString().trim())){
                showToast("请输入标题");
            }else if(TextUtils.isEmpty(mEdtDeedsContent.getText().toString().trim())){
                showToast("请输入内容");
            }else {
                showUploadDialog();
            }
        }else if(v==mTvMyUpload){
            Intent intent = new Intent(this,MyUploadDeedsActivity.class);
            startActivity(intent);
        }
    }

    /**
     * 显示确定上传dialog
     */
    private void showUploadDialog() {
        new MaterialDialog.Builder(this)
                .title("提示")
                .content("确定上传榜样事迹么?")
                .positiveColor(getResources().getColor(R.color.color4664A3))
                .positiveText("确定")
                .negativeText("取消")
                .negativeColor(getResources().getColor(R.color.color666666))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        uploadDeeds();
                    }
                })
                .show();
    }

    /**
     * 上传事迹
     */
    private void uploadDeeds() {
        showDialog("数据上传中");

        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.addFormDataPart("mpmTitle", mEdtDeedsTitle.getText().toString().trim());
        builder.addFormDataPart("mpmContent",mEdtDeedsContent.getText().toString().trim());
        builder.addFormDataPart("tcId",MyApplication.communityId+"");
        builder.addFormDataPart("aacId",MyApplication.userId+"");
        // Paths whose files no longer exist are skipped without notice; if none remain, the
        // request carries only the four text fields.
        if(photoPaths.size()>0){
            List<File> fileList = new ArrayList<>();
            for(int i=0;i<photoPaths.size();i++){
                File file = new File(photoPaths.get(i));
                if(file.exists()){
                    fileList.add(file);
                }
            }
            // The compressed copies are what is sent (the picked files if compression fails). Each
            // becomes its own "file" part, named after the file sent.
            List<File> imgFileList = ImageUtils.compressPicFromFile(this,fileList);
            if (imgFileList == null) imgFileList = fileList;
            for (int i = 0; i < imgFileList.size(); i++) {
                builder.addFormDataPart("file", imgFileList.get(i).getName(),
                        RequestBody.create(MediaType.parse("image/*"), imgFileList.get(i)));
            }
        }
        MultipartBody multipartBody = builder.build();

        // The response arrives in onNext or onError, and both close the progress dialog opened at
        // the start of this method.
        RxUtils.ObservableForSub(this,ApiManager.getManager().getUrlRequest().uploadDeeds(multipartBody),new BaseObserver<BaseReturnBean>(){
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissDialog();
                showToast("数据上传失败");
            }

            @Override
            public void onNext(BaseReturnBean bean) {
                dismissDialog();
                // On a failure reply the activity stays open with the input intact so the user can
                // retry; a failure with an empty message shows nothing.
                if(bean.isSuccess()){
                    showToast("数据上传成功");
                    // Result code 50 with no data tells the caller that the upload succeeded.
                    setResult(50);
                    finish();
                }else if(!TextUtils.isEmpty(bean.getMsg())){
                    showToast(bean.getMsg());
                }

            }
        });
    }
}
