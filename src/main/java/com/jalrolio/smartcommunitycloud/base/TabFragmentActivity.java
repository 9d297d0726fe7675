/*
 * Base for screens with a bottom row of checkable tabs, each showing one fragment in a shared
 * container. A subclass calls initTabs after super.onCreate with its fragments, the tab view ids
 * and the container id, and initTabs wires the tabs and selects one. selectTab adds the chosen
 * fragment on first use, hides the others and shows it, then moves the checked state and green
 * colour to its tab. On recreation, onCreate reads back the saved fragments and current index so
 * initTabs can reuse them.
 */
package com.jalrolio.smartcommunitycloud.base;

import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.CheckedTextView;

import app.util.LogUtils;

import com.jalrolio.smartcommunitycloud.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 带有底部菜单的activity基类
 */

public class TabFragmentActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Filled by initTabs in tabIds order, so position i pairs with position i of fragments.
     */
    public List<CheckedTextView> tabViews;//按钮集合
    public int containerId;
    /**
     * Stays -1 until the first selectTab, which uses it to choose between resetting one tab or all
     * the others.
     */
    public int currentIndex = -1;//当前展示的fragment页index
    public List<Fragment> fragments = new ArrayList<>();

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Defaults to 0 if the key is missing, so such a bundle reopens the first tab.
            currentIndex = savedInstanceState.getInt("curTabIndex", 0);
            LogUtils.error(tag, "curTabIndex=" + currentIndex);
            // The fragment manager already holds the restored fragments, so they are reused here in
            // tab order. Tabs never opened come back as null and initTabs fills them in.
            int tabCount = savedInstanceState.getInt("tabCount", 0);
            for (int i = 0; i < tabCount; i++) {
                fragments.add(getSupportFragmentManager().getFragment(savedInstanceState, "tabFragment" + i));
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // putFragment needs a fragment held by the manager, so tabs never added get no key.
        for (int i = 0; i < fragments.size(); i++) {
            if (fragments.get(i).isAdded()) {
                getSupportFragmentManager().putFragment(outState, "tabFragment" + i, fragments.get(i));
            }
        }
        // tabCount stores the full list size, including unadded tabs, so onCreate rebuilds a list
        // of the same length with gaps.
        outState.putInt("tabCount", fragments.size());
        super.onSaveInstanceState(outState);
        outState.putInt("curTabIndex", currentIndex);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState, @NonNull PersistableBundle outPersistentState) {
        for (int i = 0; i < fragments.size(); i++) {
            getSupportFragmentManager().putFragment(outState, fragments.get(i).getClass().getName(), fragments.get(i));
        }
        super.onSaveInstanceState(outState, outPersistentState);
        outState.putInt("curTabIndex", currentIndex);
    }

    @Override
    public void onClick(View view) {
        // Loops over every tab without stopping at a match. A view that is not a tab selects
        // nothing.
        for (int i = 0; i < tabViews.size(); i++) {
            if (tabViews.get(i) == view) {
                selectTab(i);
            }
        }
    }
    /**
     * 添加fragment，并展示
     *
     * @param index tab数组下标
     */
    public void selectTab(int index) {
        // Any exception, such as an index past the list or a null entry, is only logged. Steps
        // already done before it stay done.
        try {
            addFragment(fragments.get(index));
            showFragment(fragments.get(index));
            // When a previous tab is known, only that tab is reset. On the first call every other
            // tab is reset, so with three tabs and index 0, tabs 1 and 2 are cleared.
            if (currentIndex != -1) {
                tabViews.get(currentIndex).setChecked(false);
                tabViews.get(currentIndex).setTextColor(getResources().getColor(R.color.text_black));
            } else {
                for (int j = 0; j < tabViews.size(); j++) {
                    if (j != index) {
                        tabViews.get(j).setChecked(false);
                        tabViews.get(j).setTextColor(getResources().getColor(R.color.text_black));
                    }
                }
            }
            tabViews.get(index).setTextColor(getResources().getColor(R.color.text_green));
            tabViews.get(index).setChecked(true);
            currentIndex = index;
        } catch (Exception e) {
            LogUtils.error(tag, e.toString());
        }
    }

    /**
     * 添加fragment
     */
    private void addFragment(Fragment fragment) {
        // isAdded keeps the same fragment from being added twice. The transaction commits
        // asynchronously.
        if (!fragment.isAdded()) {
            getSupportFragmentManager().beginTransaction()
                    .add(containerId, fragment)
                    .commit();
            fragments.add(fragment);
        }
    }

    /**
     * 隐藏其他fragment，展示当前fragment
     *
     * @param fragment 被展示的fragment
     */
    private void showFragment(Fragment fragment) {
        // Each other fragment is hidden in its own commit before the show commit. Commits run in
        // order, so the target ends up visible.
        for (Fragment f : fragments) {
            if (f != fragment)
                // 隐藏当前的Fragment
                getSupportFragmentManager().beginTransaction()
                        .hide(f)
                        .commit();
        }
        // 显示需要切换的Fragment
        getSupportFragmentManager().beginTransaction()
                .show(fragment)
                .commit();
    }

    /**
     * 添加fragment，初始化tab按钮
     * 必须在 super.onCreate(savedInstanceState);之后调用
     *
     */
    public void initTabs(List<Fragment> fragmentList, int[] tabIds, int containerId) {
        // An empty list means a fresh start. After recreation the restored fragments are kept and
        // fragmentList only fills the tabs that were never opened.
        if (fragments.size() == 0) {
            fragments.addAll(fragmentList);
        } else {
            // Bounds on both lists, so a restored list longer or shorter than fragmentList never
            // indexes past either one.
            for (int i = 0; i < fragments.size() && i < fragmentList.size(); i++) {
                if (fragments.get(i) == null) {
                    fragments.set(i, fragmentList.get(i));
                }
            }
        }
        this.containerId = containerId;
        // Rebuilt on every call, with this activity as each tab's click listener. findViewById
        // needs the content view set before initTabs, or setOnClickListener gets a null view.
        tabViews = new ArrayList<>();
        for (int resId : tabIds) {
            CheckedTextView tabView = findViewById(resId);
            tabViews.add(tabView);
            tabView.setOnClickListener(this);
        }
        // After recreation currentIndex came from the bundle, so the last visible tab is shown
        // again; otherwise tab 0 is shown.
        if (currentIndex != -1) {
            selectTab(currentIndex);
        } else {
            selectTab(0);
        }
    }
}
