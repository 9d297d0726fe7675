/*
 * Checks that a minimal MyBaseActivity subclass hands its view model to the data binding and
 * reacts to the view model's UI events. WelcomeScreen supplies only a content view value and a
 * binding variable id. The test builds it through Robolectric, fires the show-dialog event, calls
 * startContainerActivity, then fires the finish event, checking each effect on the screen.
 */
package com.jalrolio.smartcommunitycloud.base;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import com.jalrolio.smartcommunitycloud.fragment.SystemMsgFragment;
import com.jalrolio.smartcommunitycloud.viewmodel.WelcomeViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.welcome.databinding.WelcomeBinding;

/** A screen built on MyBaseActivity: its binding gets the view model, and the view model's events drive it. */
@RunWith(RobolectricTestRunner.class)
public class MyBaseActivityTest {

    /**
     * Public and static so Robolectric can create it as an activity without an enclosing test
     * instance.
     */
    public static class WelcomeScreen extends MyBaseActivity<WelcomeBinding, WelcomeViewModel> {
        @Override
        public int initContentView(Bundle savedInstanceState) {
            return 2131492983;
        }

        @Override
        public int initVariableId() {
            return 1;
        }
    }

    @Test
    public void viewModelIsBoundAndItsEventsReachTheScreen() {
        WelcomeScreen screen = Robolectric.buildActivity(WelcomeScreen.class).setup().get();
        assertTrue(screen.viewModel instanceof WelcomeViewModel);
        assertSame(screen.viewModel, screen.binding.getViewModel());

        screen.viewModel.getUC().getShowDialogEvent().setValue("加载中");
        assertTrue(screen.progressDialog.isShowing());
        screen.startContainerActivity(SystemMsgFragment.class.getCanonicalName());
        assertNotNull(shadowOf(screen).getNextStartedActivity().resolveActivity(screen.getPackageManager()));
        // The finish event's effect only shows once the main looper has run its queued work, hence
        // the idle before isFinishing is checked.
        screen.viewModel.getUC().getFinishEvent().setValue(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
    }
}
