/*
 * Lists the current user's system messages stored locally through LitePal, newest first and at
 * most 100. initViews builds an adapter over the shared messages list, and initData refills that
 * list and notifies the adapter, so initViews must run first. Each row shows the title, the
 * content and the add time.
 */
package com.jalrolio.smartcommunitycloud.fragment;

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

import com.jalrolio.smartcommunitycloud.MyApplication;
import com.jalrolio.smartcommunitycloud.R;
import com.jalrolio.smartcommunitycloud.bean.SystemMsgBean;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

public class SystemMsgFragment extends BaseFragment {
    @BindView(R.id.rcv_msg)
    public RecyclerView mRcvMsg;

    public Unbinder unbinder;
    public List<SystemMsgBean> messages = new ArrayList<>();
    /**
     * Rebuilt on each initViews, always over the same messages list.
     */
    public BaseRecyclerAdapter<SystemMsgBean> adapter;


    @Override
    public void initViews() {
        adapter = new BaseRecyclerAdapter<SystemMsgBean>(R.layout.item_msg, messages) {
            @Override
            public void bindViewHolder(BaseRecyclerAdapter.ViewHolder holder, SystemMsgBean msg, int position) {
                holder.setTextString(R.id.tv_title, msg.getTitle());
                holder.setTextString(R.id.tv_content, msg.getContent());
                holder.setTextString(R.id.tv_time, msg.getAddTime());
            }
        };
        mRcvMsg.setAdapter(adapter);
        mRcvMsg.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRcvMsg.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));

    }

    @Override
    public void initData() {
        // Rows are filtered by MyApplication.phone, which RegisterFragment's login sets, then
        // sorted by addTime descending and capped at 100, so 250 stored rows yield the newest 100.
        List<SystemMsgBean> systemMsgBeans = LitePal.where("phone = ?", MyApplication.phone).order("addTime desc").limit(100).find(SystemMsgBean.class);
        messages.clear();
        // With no rows the list stays cleared and the fresh adapter shows nothing, so no notify
        // call is needed.
        if (systemMsgBeans != null && systemMsgBeans.size() > 0) {
            // messages is a field, so it is cleared above before a view created again after
            // onDestroyView loads its rows.
            messages.addAll(systemMsgBeans);
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout inflated here must contain rcv_msg, or the binding below fails.
        View view = inflater.inflate(R.layout.frag_refuel_order, null);
        unbinder = ButterKnife.bind(this, view);
        initViews();
        initData();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
