/*
 * Lets the user choose a community server and stores its URL as the app's API base. The server
 * returns areas, and each area carries child communities. A spinner selects an area, and a
 * three-column grid shows that area's communities, where one tap toggles a single selection.
 * Typing in the search box re-queries by name, and clearing it reloads the full list. The lists
 * areas and communities back the two adapters, and checkedPosition indexes into communities; every
 * reload or area change clears that selection. Commit saves the chosen URL, sets ApiConfig.baseUrl
 * and opens RegisterAndLoginActivity.
 */
package com.jalrolio.smartcommunitycloud.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.adapter.ListSpinnerAdapter;
import app.adapter.BaseRecyclerAdapter;
import app.util.TextViewUtils;
import app.util.ApiConfig;
import app.util.ApiManager;
import app.util.RxUtils;
import app.util.ViewEvents;
import app.util.PrefsStore;
import app.util.BaseObserver;
import app.view.ViewClickListener;
import app.view.ClickAction;

import com.jalrolio.smartcommunitycloud.R;
import com.jalrolio.smartcommunitycloud.bean.BaseReturnBean;
import com.jalrolio.smartcommunitycloud.bean.ServerBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：选择服务器
 */
public class ChooseServerActivity extends BaseActivity implements ClickAction {
    @BindView(R.id.img_back)
    public ImageView mImgBack;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.edt_search)
    public EditText mEdtSearch;
    @BindView(R.id.sp_area)
    public Spinner mSpArea;
    @BindView(R.id.rcv_community)
    public RecyclerView mRcvCommunity;
    @BindView(R.id.tv_commit)
    public TextView mTvCommit;

    public ListSpinnerAdapter<ServerBean> areaAdapter;
    public BaseRecyclerAdapter<ServerBean> communityAdapter;
    public List<ServerBean> areas = new ArrayList<>();
    public List<ServerBean> communities = new ArrayList<>();
    /**
     * -1 means no community is selected; otherwise it is the index in communities of the one item
     * whose check flag is true.
     */
    public int checkedPosition = -1;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_server);
        ButterKnife.bind(this);
        initViews();
        initData();
    }

    @Override
    public void initViews() {
        ViewEvents.viewClick(mImgBack,this);
        ViewEvents.viewClick(mTvCommit,this);
        TextViewUtils.setText(mTvTitle,"选择小区");
        // The spinner listener below uses communityAdapter, which is assigned further down; areas
        // is still empty here, so there is nothing to select before that assignment.
        areaAdapter = new ListSpinnerAdapter<ServerBean>(areas,this);
        mSpArea.setAdapter(areaAdapter);
        mSpArea.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A new area replaces the community list. A null or empty child list leaves it
                // empty. The old selection is unchecked so it does not look selected on return.
                if (checkedPosition != -1) communities.get(checkedPosition).setCheck(false);
                communities.clear();
                // the previous selection refers to the replaced list
                checkedPosition = -1;
                // The area's child list is copied only when it exists and is non-empty.
                if(areas.get(position).getChildName()!=null&&areas.get(position).getChildName().size()>0){
                    communities.addAll(areas.get(position).getChildName());
                }
                communityAdapter.notifyDataSetChanged();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        ViewEvents.viewTextChanged(mEdtSearch, new BaseObserver<CharSequence>() {
            @Override
            public void onNext(CharSequence charSequence) {
                // Non-empty text runs a server-side name search; empty text falls back to the
                // unfiltered list.
                if(!TextUtils.isEmpty(charSequence.toString())){
                    searchServer(charSequence.toString());
                }else{
                    getServerList();
                }
            }
        });
        // Items use server_item, and layout_empty_view is passed as the view for an empty list.
        communityAdapter = new BaseRecyclerAdapter<ServerBean>(R.layout.server_item,communities,R.layout.layout_empty_view) {

            @Override
            public void bindViewHolder(ViewHolder holder, ServerBean model, int position) {
                TextView tvServerType = (TextView)holder.getView(R.id.tv_server_type);
                TextViewUtils.setText(tvServerType,model.getAreaName());
                // The selected community shows white text on a blue background; all others show
                // gray on gray.
                if(model.isCheck()){
                    tvServerType.setTextColor(getResources().getColor(R.color.white));
                    tvServerType.setBackground(getResources().getDrawable(R.drawable.bg_blue_radius));
                }else{
                    tvServerType.setTextColor(getResources().getColor(R.color.service_gray));
                    tvServerType.setBackground(getResources().getDrawable(R.drawable.bg_gray_radius));
                }
            }
        };
        communityAdapter.setAdapterClick(new ViewClickListener<ServerBean>() {
            @Override
            public void Click(View view, int position, ServerBean item) {
                // Tapping the selected item deselects it. Tapping another selects it and clears
                // the previous one if that index is still in range. Example: with 2 selected,
                // tapping 5 unchecks item 2 and sets checkedPosition to 5.
                if(item.isCheck()){
                    item.setCheck(false);
                    checkedPosition = -1;
                }else{
                    item.setCheck(true);
                    if(checkedPosition!=-1&&communities.size()>checkedPosition){
                        communities.get(checkedPosition).setCheck(false);
                    }
                    checkedPosition = position;
                }
                communityAdapter.notifyDataSetChanged();
            }
        });
        mRcvCommunity.setAdapter(communityAdapter);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // With no communities, the one remaining position spans all 3 columns so it fills
                // the row; otherwise each community takes one column.
                if(communities.size()==0){
                    return 3;
                }else{
                    return 1;
                }

            }
        });
        mRcvCommunity.setLayoutManager(layoutManager);
    }

    @Override
    public void initData() {
        getServerList();
    }

    /**
     * 获取服务器列表
     */
    private void getServerList() {
        // The selection is cleared as soon as the request starts, so commit cannot use a stale
        // index while the response is pending.
        checkedPosition = -1;
        RxUtils.ObservableForSub(this, ApiManager.getManager().getUrlRequest().getServerList(), new BaseObserver<BaseReturnBean<ServerBean>>() {
            @Override
            public void onNext(BaseReturnBean<ServerBean> bean) {
                // The response replaces the areas, then shows the first area's communities by
                // default. A missing or empty list leaves both lists empty.
                areas.clear();
                if (bean.getList() != null && bean.getList().size() > 0) {
                    areas.addAll(bean.getList());
                }
                areaAdapter.notifyDataSetChanged();
                communities.clear();
                checkedPosition = -1;
                if (areas.size() > 0 && areas.get(0).getChildName() != null && areas.get(0).getChildName().size() > 0) {
                    communities.addAll(areas.get(0).getChildName());
                }
                communityAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 获取服务器列表-搜索
     */
    private void searchServer(String name) {
        // Same reset and response handling as getServerList, but the request filters by the typed
        // name.
        checkedPosition = -1;
        RxUtils.ObservableForSub(this, ApiManager.getManager().getUrlRequest().searchServer(name), new BaseObserver<BaseReturnBean<ServerBean>>() {
            @Override
            public void onNext(BaseReturnBean<ServerBean> bean) {
                areas.clear();
                if (bean.getList() != null && bean.getList().size() > 0) {
                    areas.addAll(bean.getList());
                }
                areaAdapter.notifyDataSetChanged();
                communities.clear();
                checkedPosition = -1;
                if (areas.size() > 0 && areas.get(0).getChildName() != null && areas.get(0).getChildName().size() > 0) {
                    communities.addAll(areas.get(0).getChildName());
                }
                communityAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view == mImgBack) {
            onBackPressed();
        } else if (view == mTvCommit) {
            // Commit requires a selection; otherwise it shows a toast and stays on the screen.
            if(checkedPosition==-1){
                showToast("请先选择小区");
                return;
            }
            // A selected community with an empty URL is reported as a server error and nothing is
            // saved.
            if(TextUtils.isEmpty(communities.get(checkedPosition).getUrl())){
                showToast("服务器返回错误");
            }else{
                // Flag saved under isCheckService to record that a server has been chosen.
                PrefsStore.saveBooleanData(this,"isCheckService",true);
                String serverUrl = communities.get(checkedPosition).getUrl();
                if(!serverUrl.startsWith("http://")&&!serverUrl.startsWith("https://")){
                    serverUrl = "http://"+serverUrl;
                }
                PrefsStore.saveStringData(this,"server",serverUrl);
                // Preferences keep the URL under "server" for later, and this assignment applies
                // it to the running process right away.
                ApiConfig.baseUrl = serverUrl;
                startActivity(new Intent(ChooseServerActivity.this, RegisterAndLoginActivity.class));
                // Finishing removes this screen, so Back from the login screen does not return
                // here.
                finish();
            }
        }
    }
}
