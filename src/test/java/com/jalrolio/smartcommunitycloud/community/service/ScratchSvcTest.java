package com.jalrolio.smartcommunitycloud.community.service;

import static com.jalrolio.smartcommunitycloud.TestSupport.*;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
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
        PropertyDistributionACtivity a = Robolectric.buildActivity(PropertyDistributionACtivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.rcv_property);
        for (int i = 0; i < 5; i++) { idle(); System.out.println("PD " + a.distributionList.size() + " " + list.getChildCount() + " h=" + list.getHeight()); }
        SmartHousekeepingActivity b = Robolectric.buildActivity(SmartHousekeepingActivity.class).setup().get();
        XRecyclerView l2 = b.findViewById(R.id.rcv_house_keeping);
        for (int i = 0; i < 5; i++) { idle(); System.out.println("HK " + b.housekeepingList.size() + " page=" + b.page + " " + l2.getChildCount()); }
    }
}
