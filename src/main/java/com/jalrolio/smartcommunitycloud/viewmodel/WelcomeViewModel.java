/*
 * Holds no state of its own; only the Application is handed to the base ViewModel.
 */
package com.jalrolio.smartcommunitycloud.viewmodel;

import android.app.Application;

import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * 欢迎页的ViewModel，由WelcomeBinding绑定（变量viewModel）
 */
public class WelcomeViewModel extends BaseViewModel {
    public WelcomeViewModel(Application application) {
        super(application);
    }
}
