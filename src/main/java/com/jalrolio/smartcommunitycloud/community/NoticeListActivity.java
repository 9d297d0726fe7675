/*
 * Shows a one-page pager that holds a single CommunityNoticeFragment under a fixed title, with a
 * back image that runs the normal back handling. onCreate inflates the layout before initViews
 * because initViews looks up views that exist only after setContentView. initData is empty, so any
 * loading of notices has to happen in the fragment itself.
 */
package com.jalrolio.smartcommunitycloud.community;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.adapter.TabPagerAdapter;
import app.util.ViewEvents;
import app.view.ClickAction;

import com.jalrolio.smartcommunitycloud.R;
import com.jalrolio.smartcommunitycloud.base.BaseActivity;
import com.jalrolio.smartcommunitycloud.fragment.CommunityNoticeFragment;
import com.jalrolio.smartcommunitycloud.view.MyViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 社区公告
 */
public class NoticeListActivity extends BaseActivity {
    public ImageView mImgBack;
    public TextView mTvTitle;
    public MyViewPager mViewPager;
    /**
     * Pages handed to the TabPagerAdapter. Each initViews call appends one fragment, so a second
     * call would add a duplicate page.
     */
    public List<Fragment> fragments = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_list);
        initViews();
        initData();
    }

    @Override
    public void initViews() {
        mImgBack = findViewById(R.id.mImgBack);
        mTvTitle = findViewById(R.id.mTvTitle);
        mViewPager = findViewById(R.id.view_pager);
        mTvTitle.setText("社区公告");
        ViewEvents.viewClick(mImgBack, new ClickAction() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        fragments.add(new CommunityNoticeFragment());
        mViewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), fragments));
    }

    @Override
    public void initData() {

    }
}
