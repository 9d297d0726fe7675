package com.jalrolio.smartcommunitycloud.community.service;

import static com.jalrolio.smartcommunitycloud.TestSupport.*;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import com.jalrolio.smartcommunitycloud.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScratchSvcTest {
    @Before public void setUp() { start(); }
    @After public void tearDown() { stop(); }
    @Test public void t() {
        signIn("13800000001", "123456");
        SmartHousekeepingActivity b = Robolectric.buildActivity(SmartHousekeepingActivity.class).setup().get();
        XRecyclerView l2 = b.findViewById(R.id.rcv_house_keeping);
        idle();
        l2.scrollBy(0, 5000);
        for (int i = 0; i < 3; i++) { idle(); 
          System.out.println("HK " + b.housekeepingList.size() + " page=" + b.page + " " + l2.getChildCount());
          for (int j = 0; j < l2.getChildCount(); j++) { View c = l2.getChildAt(j); System.out.println("  " + c.getClass().getSimpleName() + " vis=" + c.getVisibility() + " h=" + c.getHeight() + (c instanceof TextView ? " " + ((TextView) c).getText() : "")); }
        }
    }
}
