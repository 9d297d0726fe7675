/*
 * Hosts a two-page pager holding a login fragment and a register fragment, with two checked text
 * tabs above it. onCreate inflates the layout and binds the views with ButterKnife. It then runs
 * initViews to build the pager and wire the clicks, and initData to ask for runtime permissions.
 * Tab clicks and pager scrolls both lead to the same colour swap, keyed by currentTab, so the
 * highlighted tab follows the visible page however it changed.
 */
package com.jalrolio.smartcommunitycloud.base;

import android.Manifest;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.CheckedTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.adapter.TabPagerAdapter;
import app.util.PermissionHelper;
import app.util.ViewEvents;
import app.view.ClickAction;

import com.jalrolio.smartcommunitycloud.R;
import com.jalrolio.smartcommunitycloud.fragment.LoginFragment;
import com.jalrolio.smartcommunitycloud.fragment.RegisterFragment;
import com.jalrolio.smartcommunitycloud.view.MyViewPager;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class RegisterAndLoginActivity extends BaseActivity implements ClickAction, MyViewPager.OnScrollChangeListener {

    @BindView(R.id.ctv_login)
    public CheckedTextView mCtvLogin;
    @BindView(R.id.ctv_register)
    public CheckedTextView mCtvRegister;
    @BindView(R.id.view_page)
    public MyViewPager mViewPager;
    public List<Fragment> fragments = new ArrayList<>();//页卡视图集合
    /**
     * Same order as fragments: index 0 is login and 1 is register, so a tab index is also a page
     * index.
     */
    public CheckedTextView[] tabViews;
    /**
     * Index of the highlighted tab. It starts at 0, matching the pager's first page, and changes
     * only when the colours are swapped.
     */
    public int currentTab;


    @Override
    public void initViews() {
        fragments.add(new LoginFragment());//登录
        fragments.add(new RegisterFragment());//注册
        // The bound views are non-null here only because onCreate calls ButterKnife.bind before
        // initViews.
        tabViews = new CheckedTextView[]{mCtvLogin, mCtvRegister};
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(tabPagerAdapter);
        mViewPager.setOnScrollChangeListener(this);
        ViewEvents.viewClick(mCtvLogin, this);
        ViewEvents.viewClick(mCtvRegister, this);
    }

    @Override
    public void initData() {
        // Asks for all seven permissions at once, and the callback gets one Boolean for the whole
        // set. False only shows a toast, and the screen carries on either way.
        new PermissionHelper(this).requestPers(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean granted) throws Exception {
                if (!granted){
                    showToast("您未同意部分权限申请，可能导致部分功能无法正常使用");
                }
            }
        }, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.RECORD_AUDIO);
    }

    @Override
    public void onClick(View view) {
        // Finds the clicked tab by identity. A view that is neither tab leaves index at -1 and is
        // ignored.
        int index = -1;
        for (int i = 0; i < tabViews.length; i++) {
            if (view == tabViews[i]) {
                index = i;
                break;
            }
        }
        if (index == -1) {
            return;
        }
        // The page is set even when the tab is already current, but the colour swap is then
        // skipped. For example, with currentTab 0 and register clicked, tab 1 turns green, tab 0
        // turns grey and currentTab becomes 1.
        mViewPager.setCurrentItem(index);
        if (currentTab != index) {
            tabViews[index].setTextColor(getResources().getColor(R.color.text_green));
            tabViews[currentTab].setTextColor(getResources().getColor(R.color.text_article_color));
            currentTab = index;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_login);
        ButterKnife.bind(this);
        initViews();
        initData();
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        int index = mViewPager.getCurrentItem();
        if (index != currentTab) {
            tabViews[index].setTextColor(getResources().getColor(R.color.text_green));
            tabViews[currentTab].setTextColor(getResources().getColor(R.color.text_article_color));
            currentTab = index;
        }
    }
}
