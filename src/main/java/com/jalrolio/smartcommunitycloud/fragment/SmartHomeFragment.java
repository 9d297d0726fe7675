/*
 * Shows an animated GIF background, and a tap on it only shows a toast saying the feature is not
 * available yet. onCreateView binds the image view before initViews loads the GIF and sets the
 * click handler, and onDestroyView releases the binding.
 */
package com.jalrolio.smartcommunitycloud.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.util.ImageUtils;
import app.util.ToastUtil;
import app.util.ViewEvents;
import app.view.ClickAction;

import com.jalrolio.smartcommunitycloud.R;

public class SmartHomeFragment extends BaseFragment {
    @BindView(R.id.img_bg)
    public ImageView mImgBg;

    public Unbinder unbinder;

    @Override
    public void initViews() {
        ImageUtils.displayGif(getActivity(), R.drawable.bg_iot, mImgBg);
        // The fragment itself does not implement ClickAction, so an anonymous one handles this
        // single tap.
        ViewEvents.viewClick(mImgBg, new ClickAction() {
            @Override
            public void onClick(View v) {
                ToastUtil.toast(getActivity(), "暂未开放此功能");
            }
        });
    }

    @Override
    public void initData() {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_smart_home, null);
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
        // Releases the mImgBg binding that was made in onCreateView.
        unbinder.unbind();
    }
}
