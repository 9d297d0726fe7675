/*
 * Shows a list of community announcements and opens a detail screen for the tapped one.
 * onCreateView binds the RecyclerView, initViews wires the adapter to noticeList, and initData
 * requests the announcements. The response replaces noticeList's contents and notifies the
 * adapter. The community id is read once in initData, so a later change to
 * MyApplication.communityId is not picked up until the view is created again.
 */
package com.jalrolio.smartcommunitycloud.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.adapter.BaseRecyclerAdapter;
import app.util.ApiManager;
import app.util.RxUtils;
import app.view.ViewClickListener;
import app.util.BaseObserver;

import com.jalrolio.smartcommunitycloud.MyApplication;
import com.jalrolio.smartcommunitycloud.R;
import com.jalrolio.smartcommunitycloud.bean.BaseReturnBean;
import com.jalrolio.smartcommunitycloud.bean.CommunityAnnouncement;
import com.jalrolio.smartcommunitycloud.community.NoticieDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists announcements for the community id held in MyApplication.communityId when the view is
 * created.
 */
public class CommunityNoticeFragment extends BaseFragment {
    @BindView(R.id.mRcvNotice)
    public RecyclerView mRcvNotice;

    /**
     * Shared with noticeAdapter by reference, so getNoticeList changes its contents in place
     * rather than replacing the list.
     */
    public List<CommunityAnnouncement> noticeList = new ArrayList<>();
    public BaseRecyclerAdapter<CommunityAnnouncement> noticeAdapter;
    public Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_community_notice, null);
        unbinder = ButterKnife.bind(this, view);
        initViews();
        initData();
        return view;
    }

    @Override
    public void initData() {
        // Runs after initViews, so noticeAdapter already exists when the response is handled.
        getNoticeList(MyApplication.communityId);
    }

    @Override
    public void initViews() {
        noticeAdapter = new BaseRecyclerAdapter<CommunityAnnouncement>(R.layout.item_notice, noticeList) {
            @Override
            public void bindViewHolder(ViewHolder holder, CommunityAnnouncement obj, int pos) {
                holder.setTextString(R.id.mTvTitle, obj.getCa_title());
                holder.setTextString(R.id.mTvContent, obj.getCa_content());
            }
        };
        noticeAdapter.setAdapterClick(new ViewClickListener<CommunityAnnouncement>() {
            @Override
            public void Click(View mView, final int pos, CommunityAnnouncement item) {
                Intent intent = new Intent(getActivity(), NoticieDetailActivity.class);
                // The tapped announcement is attached under the key bean.
                intent.putExtra("bean",item);
                startActivity(intent);
            }
        });
        mRcvNotice.setAdapter(noticeAdapter);
        mRcvNotice.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRcvNotice.addItemDecoration(new DividerItemDecoration(getActivity(),DividerItemDecoration.VERTICAL));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the binding made in onCreateView. The list and adapter fields remain set.
        unbinder.unbind();
    }

    /**
     * 获取社区公告
     */
    private void getNoticeList(int tcId) {
        // Makes one fixed request with the arguments 1 and 100 for the given community id, and no
        // further requests follow it.
        RxUtils.ObservableForSub(this,
                ApiManager.getManager().getUrlRequest().listNoticeData(1, 100, tcId),
                new BaseObserver<BaseReturnBean<CommunityAnnouncement>>() {
                    @Override
                    public void onNext(BaseReturnBean<CommunityAnnouncement> bean) {
                        // Cleared first so the result replaces the list rather than appending to
                        // it. A null or empty result leaves the list empty.
                        noticeList.clear();
                        if (null != bean.getList() && bean.getList().size() > 0) {
                            noticeList.addAll(bean.getList());
                        }
                        noticeAdapter.notifyDataSetChanged();
                    }
                });
    }
}
