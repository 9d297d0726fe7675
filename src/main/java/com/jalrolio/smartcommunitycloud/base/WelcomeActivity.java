/*
 * Launch screen that forwards at once. If a server was chosen before, it applies the saved server
 * address to ApiConfig and opens the login and register screen; otherwise it opens server
 * selection.
 */
package com.jalrolio.smartcommunitycloud.base;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import app.util.ApiConfig;
import app.util.PrefsStore;

import com.jalrolio.smartcommunitycloud.R;

public class WelcomeActivity extends BaseActivity {

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When this activity is not the root of its task, it finishes at once and starts nothing.
        if (!isTaskRoot()) {
            finish();
            return;
        }
        setContentView(R.layout.activity_welcome);
        try {
            final Class intentClass;
            if (PrefsStore.getBooleanData(this,"isCheckService")){
                String serverUrl  =PrefsStore.getStringData(this,"server");
                // An empty saved address leaves ApiConfig.baseUrl at its current value.
                if (!TextUtils.isEmpty(serverUrl)){
                    ApiConfig.baseUrl=serverUrl;
                }
                intentClass = RegisterAndLoginActivity.class;
            }else {
                intentClass = ChooseServerActivity.class;
            }

            Intent intent = new Intent(this, intentClass);
            startActivity(intent);
            // Finishing after startActivity removes this screen, so back from the next screen does
            // not return here.
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
