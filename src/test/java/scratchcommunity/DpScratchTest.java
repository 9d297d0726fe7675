package scratchcommunity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.widget.CalendarView;
import java.util.Calendar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DpScratchTest {
    @Test
    public void t() throws Exception {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        Calendar c = Calendar.getInstance();
        DatePickerDialog d = new DatePickerDialog(a, DatePickerDialog.THEME_HOLO_LIGHT, null, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        System.out.println("MAX " + new java.util.Date(d.getDatePicker().getMaxDate()) + " MIN " + new java.util.Date(d.getDatePicker().getMinDate()));
        CalendarView cv = d.getDatePicker().getCalendarView();
        System.out.println("CV MAX " + new java.util.Date(cv.getMaxDate()) + " MIN " + new java.util.Date(cv.getMinDate()) + " date " + new java.util.Date(cv.getDate()));
        try { d.getDatePicker().setMinDate(new java.util.GregorianCalendar(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).getTimeInMillis()); System.out.println("OK"); } catch (Exception e) { System.out.println("EXC " + e); }
    }
}
