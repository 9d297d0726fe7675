/*
 * Collects a new advice entry from the user and uploads it as a multipart request. initData loads
 * the community's party branches into a spinner whose first entry is a prompt, and selecting an
 * entry stores its id in branchId. Picked photos arrive through onActivityResult into photoPaths,
 * which feeds a three-column grid with preview and delete. Commit checks branch, title and
 * content, asks for confirmation, and then uploadAdvice builds the form, compresses the photo
 * files that still exist and sends them. On success the screen returns result code 50 and closes.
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
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.adapter.BaseRecyclerAdapter;
import app.adapter.ListSpinnerAdapter;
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
import com.jalrolio.smartcommunitycloud.bean.PartyBranch;

import picture.selector.core.PictureSelector;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AdviceAddActivity extends BaseActivity implements ClickAction, AdapterView.OnItemSelectedListener {
    @BindView(R.id.img_back)
    public ImageView mImgBack;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.img_my_upload)
    public ImageView mImgMyUpload;
    @BindView(R.id.sp_pbname)
    public Spinner mSpPbname;
    @BindView(R.id.edt_deeds_title)
    public EditText mEdtDeedsTitle;
    @BindView(R.id.edt_deeds_content)
    public EditText mEdtDeedsContent;
    @BindView(R.id.btn_photo)
    public Button mBtnPhoto;
    @BindView(R.id.rcv_photo)
    public RecyclerView mRcvPhoto;
    @BindView(R.id.rg_hide_name)
    public RadioGroup mRgHideName;
    @BindView(R.id.tv_commit)
    public TextView mTvCommit;

    // 相册加入的新增图片集合
    public ArrayList<String> photoPaths = new ArrayList<>();
    /**
     * Built over photoPaths, so changes to that list show only after notifyDataSetChanged.
     */
    public BaseRecyclerAdapter<String> photoAdapter;
    /**
     * After each load, index 0 is the prompt entry and server branches follow; spinner positions
     * map straight into this list.
     */
    public ArrayList<PartyBranch> branchList = new ArrayList<>();
    public ListSpinnerAdapter<PartyBranch> branchAdapter;
    /**
     * Stays 0 until the spinner reports a selection, and onClick treats 0 as no branch chosen.
     */
    public int branchId;
    public int anonymousType = 1;    // 1 : 不公开 2 : 公开 默认不公开

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advice_add);
        ButterKnife.bind(this);
        initViews();
        initData();
    }

    @Override
    public void initData() {
        getPartyBranch();
    }

    /**
     * 查询党支部信息
     */
    private void getPartyBranch() {
        RxUtils.ObservableForSub(AdviceAddActivity.this, ApiManager.getManager().getUrlRequest().getPartyBranch(MyApplication.communityId),
                new BaseObserver<BaseReturnBean<PartyBranch>>() {
                    @Override
                    public void onNext(BaseReturnBean<PartyBranch> partyBranchBaseReturnBean) {
                        branchList.clear();
                        // The prompt is added first with only its name set, so it appears even
                        // when the response is unsuccessful or empty.
                        PartyBranch branch = new PartyBranch();
                        branch.setPbName("请选择党支部");
                        branchList.add(branch);
                        if (partyBranchBaseReturnBean.isSuccess() && partyBranchBaseReturnBean.getList() != null && partyBranchBaseReturnBean.getList().size() > 0) {
                            branchList.addAll(partyBranchBaseReturnBean.getList());
                        }
                        branchAdapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    public void initViews() {
        TextViewUtils.setText(mTvTitle, "新增建议");
        ViewEvents.viewClick(mImgBack, this);
        ViewEvents.viewClick(mBtnPhoto, this);
        ViewEvents.viewClick(mTvCommit, this);
        ViewEvents.viewClick(mImgMyUpload, this);
        // The top-bar image is reused as the way into the user's own advice list.
        mImgMyUpload.setVisibility(View.VISIBLE);
        mImgMyUpload.setImageResource(R.drawable.my_advice_nav);
        branchAdapter = new ListSpinnerAdapter<>(branchList, this);
        mSpPbname.setAdapter(branchAdapter);
        mSpPbname.setOnItemSelectedListener(this);
        photoAdapter = new BaseRecyclerAdapter<String>(R.layout.item_photo_upload, photoPaths) {
            @Override
            public void bindViewHolder(ViewHolder holder, String path, int position) {
                // Each cell loads its image from the stored path with a corner radius of 20.
                holder.displayRoundedCornersImage(R.id.img_photo, path, getApplicationContext(), 20);
                holder.setVisibility(R.id.img_delete, View.VISIBLE);
                holder.setItemViewClick(R.id.img_photo, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(AdviceAddActivity.this, LargePicActivity.class);
                        intent.putExtra("picPath", path);
                        startActivity(intent);
                    }
                });
                holder.setItemViewClick(R.id.img_delete, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Removes by value, so if a path appears twice only the first copy is
                        // removed; the whole grid is then redrawn.
                        photoPaths.remove(path);
                        photoAdapter.notifyDataSetChanged();
                    }
                });
            }
        };
        mRcvPhoto.setAdapter(photoAdapter);
        mRcvPhoto.setLayoutManager(new GridLayoutManager(this, 3));
        mRgHideName.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Any other checked id leaves anonymousType as it was.
                switch (checkedId) {
                    case R.id.rb_open:
                        anonymousType = 2;
                        break;
                    case R.id.rb_not_open:
                        anonymousType = 1;
                        break;
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view == mImgBack) {
            onBackPressed();
        } else if (view == mBtnPhoto) {
            // The current photoPaths is handed to the selector, and its result comes back through
            // onActivityResult.
            PictureSelector.selectPictures(this, 3, false, photoPaths, 4);
        } else if (view == mTvCommit) {
            // The checks run in order and stop at the first failure, so only one toast shows.
            // Title and content count as empty when they hold only whitespace.
            if (branchId == 0) {
                showToast("请选择党支部");
            } else if (TextUtils.isEmpty(mEdtDeedsTitle.getText().toString().trim())) {
                showToast("请输入标题");
            } else if (TextUtils.isEmpty(mEdtDeedsContent.getText().toString().trim())) {
                showToast("请输入内容");
            } else {
                // Valid input still needs the dialog's positive button before anything is sent.
                showUploadDialog();
            }
        } else if (view == mImgMyUpload) {
            Intent intent = new Intent(this, MyAdvieActivity.class);
            startActivity(intent);
        }
    }

    private void showUploadDialog() {
        new MaterialDialog.Builder(this)
                .title("提示")
                .content("确定上传建议么?")
                .positiveColor(getResources().getColor(R.color.color_main))
                .positiveText("确定")
                .negativeText("取消")
                .negativeColor(getResources().getColor(R.color.light_red))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        uploadAdvice();
                    }
                })
                .show();
    }

    private void uploadAdvice() {
        // This progress dialog is dismissed in both onError and onNext below.
        showDialog("数据上传中");
        MultipartBody.Builder builder = new MultipartBody.Builder();
        // Title and content are trimmed again, matching the checks in onClick. Ids and the
        // anonymity flag go as decimal strings.
        builder.addFormDataPart("aName", mEdtDeedsTitle.getText().toString().trim());
        builder.addFormDataPart("aText", mEdtDeedsContent.getText().toString().trim());
        builder.addFormDataPart("aacId", MyApplication.userId + "");
        builder.addFormDataPart("pbId", branchId + "");
        builder.addFormDataPart("tcId", MyApplication.communityId + "");
        builder.addFormDataPart("aIsAnonymous", anonymousType + "");
        if (photoPaths.size() > 0) {
            List<File> photoList = new ArrayList<>();
            for (int i = 0; i < photoPaths.size(); i++) {
                File file = new File(photoPaths.get(i));
                // Paths whose files no longer exist are dropped without notice.
                if (file.exists()) {
                    photoList.add(file);
                }
            }
            List<File> compressedPhotos = ImageUtils.compressPicFromFile(this, photoList);
            // If compression returns null, the uncompressed files are sent instead.
            if (compressedPhotos == null) compressedPhotos = photoList;
            for (int i = 0; i < compressedPhotos.size(); i++) {
                File file = compressedPhotos.get(i);
                // Every photo is added under the same part name, "file", and keeps its own file
                // name, so the photos travel as repeated parts of one name.
                builder.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
            }
        }
        MultipartBody multipartBody = builder.build();
        RxUtils.ObservableForSub(this, ApiManager.getManager().getUrlRequest().addAdvice(multipartBody), new BaseObserver<BaseReturnBean>() {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                dismissDialog();
                showToast("数据上传失败");
            }

            @Override
            public void onNext(BaseReturnBean baseReturnBean) {
                dismissDialog();
                if (baseReturnBean.isSuccess()) {
                    showToast("数据上传成功");
                    // Result code 50 is the same value VoteListActivity checks before it reloads
                    // its list.
                    setResult(50);
                    finish();
                } else if (!TextUtils.isEmpty(baseReturnBean.getMsg()))
                    showToast(baseReturnBean.getMsg());
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from any request code are handled here; a pick that returns no data changes
        // nothing.
        if (data == null) {
            return;
        }
        ArrayList<String> picPaths = data.getStringArrayListExtra("key_back_pictures");
        // A non-empty result replaces the whole selection; an empty or missing list keeps the
        // current photos.
        if (picPaths != null && picPaths.size() > 0) {
            photoPaths.clear();
            photoPaths.addAll(picPaths);
            photoAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        if (adapterView == mSpPbname) {
            // Position i indexes branchList directly because the spinner adapter wraps that list;
            // picking the prompt at 0 stores the prompt's id.
            branchId = branchList.get(i).getPbId();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
