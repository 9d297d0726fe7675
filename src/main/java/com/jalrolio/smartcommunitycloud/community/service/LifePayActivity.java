/*
 * Hosts a three-page pager for property, monthly car and visitor payments, with a tab row and a
 * sliding underline. initViews registers clicks, builds the fragments and sizes the underline. Tab
 * taps move the pager, and the pager's scroll callback moves the underline and recolors tabs. Both
 * paths share selectedTab, which tracks the tab drawn in the highlight color.
 */
package com.jalrolio.smartcommunitycloud.community.service;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.adapter.TabPagerAdapter;
import app.util.TextViewUtils;
import app.util.ViewEvents;
import app.view.ClickAction;

import com.jalrolio.smartcommunitycloud.R;
import com.jalrolio.smartcommunitycloud.base.BaseActivity;
import com.jalrolio.smartcommunitycloud.fragment.CarMonthPayFragment;
import com.jalrolio.smartcommunitycloud.fragment.PayForPropertyFragment;
import com.jalrolio.smartcommunitycloud.fragment.PayForVisitorFragment;
import com.jalrolio.smartcommunitycloud.view.MyViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 生活交费界面
 *
 */

public class LifePayActivity extends BaseActivity implements ClickAction, MyViewPager.OnScrollChangeListener {


    @BindView(R.id.img_back)
    public ImageView mImgBack;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.ctv_visitor)
    public CheckedTextView mCtvVisitor;
    @BindView(R.id.ctv_community)
    public CheckedTextView mCtvCommunity;
    @BindView(R.id.ctv_month_car)
    public CheckedTextView mCtvMonthCar;
    @BindView(R.id.view_pager)
    public MyViewPager mViewPager;
    @BindView(R.id.line)
    public TextView line;  //线条

    public LinearLayout.LayoutParams lineParams;   //线条布局参数
    /**
     * Starts at 0, the first tab and page; it is the index into tabs whose text is blue.
     */
    public int selectedTab;    //被选中的item
    public CheckedTextView[] tabs;
    /**
     * Screen width divided by the tab count, in pixels.
     */
    public int tabWidth;   //item宽
    public List<Fragment> fragments = new ArrayList<>();

    @Override
    public void initData() {

    }

    @Override
    public void initViews() {
        //设置标题
        TextViewUtils.setText(mTvTitle,"生活交费");
        //设置点击事件
        ViewEvents.viewClick(mImgBack,this);
        ViewEvents.viewClick(mCtvVisitor,this);
        ViewEvents.viewClick(mCtvCommunity,this);
        ViewEvents.viewClick(mCtvMonthCar,this);
        //添加fragment
        fragments.add(new PayForPropertyFragment());
        fragments.add(new CarMonthPayFragment());
        fragments.add(new PayForVisitorFragment());
        // Tab order must match the fragment order above, because a tab's array index is passed on
        // as the pager page.
        tabs = new CheckedTextView[]{mCtvCommunity, mCtvMonthCar, mCtvVisitor};
        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setOnScrollChangeListener(this);
        initIndicator();
    }

    //初始化指示器
    private void initIndicator() {
        //获取屏幕宽度
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenW = dm.widthPixels;
        // Assumes the tabs share the full screen width; e.g. 1080 px gives tabWidth 360 and an
        // underline 180 wide with left margin 90, centered under the first tab.
        tabWidth = screenW / tabs.length;
        lineParams = (LinearLayout.LayoutParams) line.getLayoutParams();
        lineParams.width = tabWidth / 2;
        lineParams.leftMargin = tabWidth / 4;
        line.setLayoutParams(lineParams);
    }


    @Override
    public void onClick(View v) {
        if(v==mImgBack){
            onBackPressed();
        }else {
            for (int i = 0; i < tabs.length; i++) {
                if (v == tabs[i]) {
                    mViewPager.setCurrentItem(i);
                    // Recolors only on a change: the new tab turns blue, the old one gray, then
                    // selectedTab moves to the new index.
                    if(selectedTab!=i) {
                        tabs[i].setTextColor(getResources().getColor(R.color.blue_app));
                        tabs[selectedTab].setTextColor(getResources().getColor(R.color.text_gray7));
                        selectedTab = i;
                    }
                    return;
                }
            }

        }
    }


    /***********************************生命周期******************************************/
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_life_pay);
        ButterKnife.bind(this);
        initViews();
        initData();
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        // 设置移动距离
        lineParams.leftMargin = l * tabWidth / Math.max(1, mViewPager.getWidth()) + tabWidth / 4;
        line.setLayoutParams(lineParams);
        int currItem = mViewPager.getCurrentItem();
        // Keeps tab colors in step with swipes, which never pass through onClick.
        if (currItem != selectedTab) {
            tabs[currItem].setTextColor(getResources().getColor(R.color.blue_app));
            tabs[selectedTab].setTextColor(getResources().getColor(R.color.text_gray7));
            selectedTab = currItem;
        }
    }

}
