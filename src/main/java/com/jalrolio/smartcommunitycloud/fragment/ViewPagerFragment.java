/*
 * A base for pager pages that defers work to lazyLoad, which is empty here so subclasses supply
 * the work; prepared and loaded track visibility so that loads and unloads come in pairs.
 */
package com.jalrolio.smartcommunitycloud.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

public class ViewPagerFragment extends Fragment {
    public boolean prepared;
    public boolean loaded;
    public View contentView;

    public ViewPagerFragment() {
    }

    /**
     *懒加载
     */
    public void lazyLoad(boolean isVisibleToUser) {

    }
    /**
     *初始化变量
     */
    private void initVariable() {
        // Reset in onCreate so each new instance starts unprepared and unloaded.
        prepared = false;
        loaded = false;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initVariable();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Covers a page that is already visible when its view is made, before any visibility
        // change has set prepared.
        if (!prepared && getUserVisibleHint()) {
            lazyLoad(true);
            loaded = true;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility changes are ignored until contentView is set; hiding calls lazyLoad(false)
        // only after a load has happened.
        if (contentView == null)
            return;
        prepared = true;
        if (isVisibleToUser) {
            lazyLoad(true);
            loaded = true;
        }else {
            if (loaded) {
                lazyLoad(false);
                loaded = false;
            }
        }
    }
}
