/*
 * Abstract fragment base that logs view lifecycle events, keeps the host activity as a Context
 * once it exists, holds one modal progress dialog for subclasses to use, and keeps its hidden
 * state across recreation. onSaveInstanceState writes the hidden flag under a bundle key, and
 * onCreate reads it back and commits a hide or show transaction so a recreated fragment keeps its
 * visibility. Subclasses supply initViews and initData and call showDialog and dismissDialog
 * around their work, and onDestroyView dismisses any dialog still showing.
 */
package com.jalrolio.smartcommunitycloud.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.util.LogUtils;
import app.util.ToastUtil;

import com.afollestad.materialdialogs.MaterialDialog;

public abstract class BaseFragment extends ViewPagerFragment {
    /**
     * Null until onActivityCreated runs, so it cannot be used in onCreate or onCreateView.
     */
    public Context activity;
    public String tag = getClass().getSimpleName();
    public MaterialDialog dialog;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogUtils.i(tag, tag + "---onActivityCreated");
        activity = getActivity();
    }

    public abstract void initViews();

    public abstract void initData();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on recreation, when a bundle exists, the saved flag decides between hide and show,
        // so a fragment saved while hidden comes back hidden.
        if (savedInstanceState != null) {
            boolean isHidden = savedInstanceState.getBoolean("STATE_SAVE_IS_HIDDEN");
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            if (isHidden) {
                ft.hide(this);
            } else {
                ft.show(this);
            }
            ft.commit();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtils.i(tag, tag + "---创建view");
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        LogUtils.w(tag, tag + "----销毁view");
        // Dismissed before super so a progress dialog started for this view does not stay on
        // screen after the view is gone.
        dismissDialog();
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean("STATE_SAVE_IS_HIDDEN", isHidden());
    }

    public void showToast(String message) {
        ToastUtil.toast(getActivity(), message);
    }


    public void showDialog(String message) {
        // Indeterminate progress (true, 0) and not cancelable, so only dismissDialog closes it;
        // the field refers to the most recently shown dialog.
        dialog = new MaterialDialog.Builder(getActivity()).content(message)
                .progress(true, 0).cancelable(false)
                .show();
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
