/*
 * Converts between date-time text, Calendar fields and epoch milliseconds for display, mostly
 * through the shared static formatters for the "yyyy-MM-dd" and "yyyy-MM-dd HH:mm:ss" patterns.
 * Besides plain conversions it builds relative labels such as minutes-ago or yesterday, next-day
 * arrival and departure strings, day-offset spans, month and week boundaries, and clock-style
 * durations. Most methods catch every exception and return an empty string, 0, null or the input
 * instead of throwing. The methods share no mutable state of their own and need no call order;
 * set24HourFormat writes a system setting rather than returning a value.
 */
package app.util;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.SuperscriptSpan;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 时间格式化
 */
public class TimeFormatUtil {

	/**
	 * One formatter per pattern is shared by every method here and by any outside caller. Each
	 * formatter uses the default locale and time zone.
	 */
	public static final SimpleDateFormat dateFormat = new SimpleDateFormat(
			"yyyy-MM-dd");
	public static final SimpleDateFormat dateFormatCN = new SimpleDateFormat(
			"yyyy年MM月dd日");
	public static final SimpleDateFormat timeFormat = new SimpleDateFormat(
			"HH:mm:ss");
	public static final SimpleDateFormat timeFormat2 = new SimpleDateFormat(
			"HH:mm");
	public static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm:ss");
	public static final SimpleDateFormat dateTimeFormatMM = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm:ss.SSS");
	public static final SimpleDateFormat dateTimeFormat2 = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm");

	/**
	 * Compact patterns with no separators; compactHourFormat reads the ten-digit hour stamps that
	 * getValidityTime splits out.
	 */
	public static final SimpleDateFormat compactHourFormat = new SimpleDateFormat(
			"yyyyMMddHH");
	public static final SimpleDateFormat compactSecondFormat = new SimpleDateFormat(
			"yyyyMMddHHmmss");

	/**
	 * Reads the system 12/24-hour setting and writes "24" only when the value is missing or
	 * different, so a device already on 24-hour time is not written to.
	 */
	public static void set24HourFormat(Context context) {
		String strTimeFormat = android.provider.Settings.System.getString(context
				.getContentResolver(), android.provider.Settings.System.TIME_12_24);
		if (strTimeFormat == null || !strTimeFormat.equals("24")) {
			android.provider.Settings.System.putString(context.getContentResolver(),
					android.provider.Settings.System.TIME_12_24, "24");
		}
	}

	/**
	 * Builds a "yyyy-MM-dd HH:mm:00" string from a full date-time and an "HH:mm" clock time. If
	 * the hour of time is later than the clock hour, the result moves to the next day: time at
	 * 22:xx with weatime "06:30" gives 22 > 6, so the following date plus " 06:30:00".
	 */
	public static String formatArrTime(String time, String weatime) {
		String st = null;
		try {
			Calendar cal2 = Calendar.getInstance();

			Date inputDateTime2 = dateTimeFormat.parse(time);
			cal2.setTime(inputDateTime2);

			st = dateFormat.format(inputDateTime2);
			// The hour is read straight from characters 11 and 12 of the text, which relies on the
			// layout the parse above already required. Equal hours keep the same day.
			int hour = Integer.parseInt(time.substring(11, 13));
			int weaHour = Integer.parseInt(weatime.substring(0, 2));
			if (hour > weaHour) {
				SimpleDateFormat dateFormat2 = new SimpleDateFormat("yyyy-MM-dd");
				// Adding through the Calendar carries over month and year ends, so the last day of
				// a month moves to the first of the next.
				cal2.add(Calendar.DATE, 1);
				String datetime = dateFormat2.format(cal2.getTime()) + " " + weatime
						+ ":00";
				return datetime;
			} else
				return st + " " + weatime + ":00";

		} catch (Exception e) {
			// On any failure the same-day form is returned, built from whatever st held at that
			// point.
			return st + " " + weatime + ":00";
		}
	}

	/**
	 * Works like formatArrTime, but the next-day shift happens only when the hour of time is after
	 * 12 and the clock hour is before 5. For example, 23:xx with "01:10" gives the next date at
	 * 01:10:00, while 10:xx with "01:10" stays on the same date.
	 */
	public static String formatDepTime(String time, String weatime) {
		String st = null;
		try {
			Calendar cal2 = Calendar.getInstance();

			Date inputDateTime2 = dateTimeFormat.parse(time);
			cal2.setTime(inputDateTime2);

			st = dateFormat.format(inputDateTime2);
			int hour = Integer.parseInt(time.substring(11, 13));
			int weaHour = Integer.parseInt(weatime.substring(0, 2));
			if (hour > 12 && weaHour < 5) {
				SimpleDateFormat dateFormat2 = new SimpleDateFormat("yyyy-MM-dd");
				cal2.add(Calendar.DATE, 1);
				String datetime = dateFormat2.format(cal2.getTime()) + " " + weatime
						+ ":00";
				return datetime;
			} else
				return st + " " + weatime + ":00";

		} catch (Exception e) {
			return st + " " + weatime + ":00";
		}
	}

	/**
	 * Turns a millisecond timestamp into a relative label by testing, in order, the elapsed time
	 * and the calendar day against now. The steps are: under a minute; under an hour as whole
	 * minutes; today, yesterday or the day before with HH:mm; month and day with time within this
	 * year; year-month-day otherwise.
	 */
	public static String formatTime(long timeMillis) {

		Calendar cal1 = Calendar.getInstance();
		try {
			cal1.setTimeInMillis(timeMillis);
			Calendar cal2 = Calendar.getInstance();
			cal2.setTimeInMillis(System.currentTimeMillis());
			String ti = "";
			int year = cal1.get(Calendar.YEAR);
			int month = cal1.get(Calendar.MONTH) + 1;
			int day = cal1.get(Calendar.DAY_OF_MONTH);

			int hour = cal1.get(Calendar.HOUR_OF_DAY);
			int minute = cal1.get(Calendar.MINUTE);
			String hour_str = "";
			String minute_str = "";
			// Hours and minutes are zero-padded by hand here, giving the same result as
			// timeFormat.
			if (hour < 10) {
				hour_str = "0" + hour;
			} else {
				hour_str = "" + hour;
			}
			if (minute < 10) {
				minute_str = "0" + minute;
			} else {
				minute_str = "" + minute;
			}
			// A timestamp in the future makes per negative, so it also lands in the first branch.
			long per = System.currentTimeMillis() - timeMillis;
			if (per < 60 * 1000) {
				ti = "刚刚";
			} else if (per < 60 * 60 * 1000) {
				// Integer division floors the minutes, e.g. per = 150000 gives 150000 / 60000 = 2.
				ti = per / (60 * 1000) + "分钟前";
			} else if (per < 24 * 60 * 60 * 1000
					&& cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR)) {
				// The elapsed bound alone is not enough, because 20 hours ago can fall on
				// yesterday, so the day of year must also equal today's.
				ti = "今天" + hour_str + ":" + minute_str;
			} else if (per < 2 * 24 * 60 * 60 * 1000
					&& cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR) - 1) {
				// Yesterday and the day before are found by subtracting from today's day of year,
				// together with the two- and three-day elapsed bounds.
				ti = "昨天"
						+ hour_str
						+ ":"
						+ minute_str;

			} else if (per < 3 * 24 * 60 * 60 * 1000
					&& cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR) - 2) {
				ti = "前天"
						+ hour_str
						+ ":"
						+ minute_str;

			} else if (cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR)) {
				// Older dates in the current year leave out the year.
				ti = month + "月" + day + "日 "
						+ hour_str + ":"
						+ minute_str;
			} else {
				// Dates in other years show only year, month and day, without the time.
				ti = year + "年" + month + "月"
						+ day + "日 ";
			}

			return ti;
		} catch (Exception e) {
			// Any exception yields an empty label.
			return "";
		}
	}

	/**
	 * Parses "yyyy-MM-dd HH:mm:ss" text and applies the same label steps as formatTime(long). Text
	 * that does not parse is returned unchanged, not as an empty string.
	 */
	public static String formatTime(String time) {
		Calendar cal1 = Calendar.getInstance();
		try {
			long timeMillis = dateTimeFormat.parse(time).getTime();
			cal1.setTimeInMillis(timeMillis);
			Calendar cal2 = Calendar.getInstance();
			cal2.setTimeInMillis(System.currentTimeMillis());
			String ti = "";
			int year = cal1.get(Calendar.YEAR);
			int month = cal1.get(Calendar.MONTH) + 1;
			int day = cal1.get(Calendar.DAY_OF_MONTH);

			int hour = cal1.get(Calendar.HOUR_OF_DAY);
			int minute = cal1.get(Calendar.MINUTE);
			String hour_str = "";
			String minute_str = "";
			if (hour < 10) {
				hour_str = "0" + hour;
			} else {
				hour_str = "" + hour;
			}
			if (minute < 10) {
				minute_str = "0" + minute;
			} else {
				minute_str = "" + minute;
			}
			long per = System.currentTimeMillis() - timeMillis;
			if (per < 60 * 1000) {
				ti = "刚刚";
			} else if (per < 60 * 60 * 1000) {
				ti = per / (60 * 1000) + "分钟前";
			} else if (per < 24 * 60 * 60 * 1000
					&& cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR)) {
				ti = "今天" + hour_str + ":" + minute_str;
			} else if (per < 2 * 24 * 60 * 60 * 1000
					&& cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR) - 1) {
				ti = "昨天"
						+ hour_str
						+ ":"
						+ minute_str;

			} else if (per < 3 * 24 * 60 * 60 * 1000
					&& cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR) - 2) {
				ti = "前天"
						+ hour_str
						+ ":"
						+ minute_str;

			} else if (cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR)) {
				ti = month + "月" + day + "日 "
						+ hour_str + ":"
						+ minute_str;
			} else {
				ti = year + "年" + month + "月"
						+ day + "日 ";
			}

			return ti;
		} catch (Exception e) {
			return time;
		}
	}

	/**
	 * 将毫秒转换为yyyy-MM-dd HH:mm:ss格式的日期
	 */
	public static String getDateTime(long timeMillis) {
		try {
			// DateFormat.format(Object) accepts the boxed long as epoch milliseconds, so no Date
			// is built here.
			return dateTimeFormat.format(timeMillis);
		} catch (Exception e) {
			return "";
		}
	}

	/**
	 * 将毫秒转换为yyyy-MM-dd格式的日期
	 */
	public static String getDate(long timeMillis) {
		try {
			Date date = new Date(timeMillis);
			return dateFormat.format(date);
		} catch (Exception e) {
			return "";
		}
	}

	/**
	 * 获取当前日期 距当前日期偏移
	 */
	public static String getDate(int offset) {
		Calendar cal = Calendar.getInstance();
		if (offset != 0) {
			// Adding to DAY_OF_WEEK moves the calendar by whole days across week and month ends,
			// e.g. -1 gives yesterday and 7 the same weekday next week.
			cal.add(Calendar.DAY_OF_WEEK, offset);
		}
		return dateFormat.format(cal.getTime());
	}

	/**
	 * 将日期转换为yyyy-MM-dd格式的日期
	 */
	public static String getDate(Date date) {
		try {
			return dateFormat.format(date);
		} catch (Exception e) {
			return "";
		}
	}

	/**
	 * Picks the pattern by length: text longer than 10 characters is parsed as date-time, anything
	 * else as the 10-character "yyyy-MM-dd". Null, empty or unparseable text gives 0.
	 */
	public static long getLongTime(String time) {

		if (TextUtils.isEmpty(time)) {
			return 0;
		}
		try {
			if (time.length() > 10) {
				long timeMillis = dateTimeFormat.parse(time).getTime();
				return timeMillis;
			}

			long timeMillis = dateFormat.parse(time).getTime();
			return timeMillis;

		} catch (Exception e) {
			return 0;
		}
	}

	/**
	 * Extracts the zero-padded HH:mm of a "yyyy-MM-dd HH:mm:ss" string, or returns an empty string
	 * when parsing fails.
	 */
	public static String getTime(String time) {
		try {
			Date date = dateTimeFormat.parse(time);
			Calendar cal1 = Calendar.getInstance();
			cal1.setTime(date);
			int hour = cal1.get(Calendar.HOUR_OF_DAY);
			int minute = cal1.get(Calendar.MINUTE);
			return timeFormat(hour) + ":" + timeFormat(minute);
		} catch (Exception e) {
			return "";
		}
	}

	/**
	 * Shows the HH:mm of time and, when its calendar day differs from the "yyyy-MM-dd" ordertime,
	 * appends the day offset as a styled suffix. Without ordertime it falls back to plain
	 * getTime(time).
	 */
	public static SpannableString getTime(String time, String ordertime) {
		if (TextUtils.isEmpty(ordertime)) {
			return new SpannableString(getTime(time));
		}
		try {
			Date date1 = dateTimeFormat.parse(time);
			Calendar cal1 = Calendar.getInstance();
			cal1.setTime(date1);
			int y1 = cal1.get(Calendar.YEAR);
			int d1 = cal1.get(Calendar.DAY_OF_YEAR);
			int hour = cal1.get(Calendar.HOUR_OF_DAY);
			int minute = cal1.get(Calendar.MINUTE);

			Date date2 = dateFormat.parse(ordertime);
			Calendar cal2 = Calendar.getInstance();
			cal2.setTime(date2);
			int y2 = cal2.get(Calendar.YEAR);
			int d2 = cal2.get(Calendar.DAY_OF_YEAR);

			// Within one year the offset is the difference in day of year, e.g. 08:30 on the day
			// after ordertime gives "08:30+1天".
			if (y1 == y2) {
				if (d1 == d2) {
					return new SpannableString(timeFormat(hour) + ":" + timeFormat(minute));
				} else if (d1 > d2) {
					SpannableString ss = new SpannableString(timeFormat(hour) + ":"
							+ timeFormat(minute) + "+" + (d1 - d2) + "天");
					// The last three characters, which is the whole "+N天" suffix for a
					// single-digit N, are coloured, raised as superscript and shrunk to 80%. A
					// later day uses one colour and an earlier day another.
					ss.setSpan(new ForegroundColorSpan(Color.rgb(255, 153, 69)), ss.length() - 3, ss.length(),
							Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					ss.setSpan(new SuperscriptSpan(), ss.length() - 3, ss.length(),
							Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					ss.setSpan(new RelativeSizeSpan(0.8f), ss.length() - 3,
							ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					return ss;
				} else if (d1 < d2) {
					SpannableString ss = new SpannableString(timeFormat(hour) + ":"
							+ timeFormat(minute) + "-" + (d2 - d1) + "天");
					ss.setSpan(new ForegroundColorSpan(Color.rgb(87, 252, 223)), ss.length() - 3, ss.length(),
							Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					ss.setSpan(new SuperscriptSpan(), ss.length() - 3, ss.length(),
							Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					ss.setSpan(new RelativeSizeSpan(0.8f), ss.length() - 3,
							ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					return ss;
				}

			} else {
				// Across a year boundary the offset is shown as one day whatever the real gap.
				if (y1 > y2) {
					SpannableString ss = new SpannableString(timeFormat(hour) + ":" + timeFormat(minute) + "+1天");
					ss.setSpan(new ForegroundColorSpan(Color.rgb(255, 153, 69)), ss.length() - 3, ss.length(),
							Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					ss.setSpan(new SuperscriptSpan(), ss.length() - 3, ss.length(),
							Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					ss.setSpan(new RelativeSizeSpan(0.8f), ss.length() - 3,
							ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					return ss;
				} else if (y1 < y2) {
					SpannableString ss = new SpannableString(timeFormat(hour) + ":" + timeFormat(minute) + "-1天");
					ss.setSpan(new ForegroundColorSpan(Color.rgb(87, 252, 223)), ss.length() - 3, ss.length(),
							Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					ss.setSpan(new SuperscriptSpan(), ss.length() - 3, ss.length(),
							Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					ss.setSpan(new RelativeSizeSpan(0.8f), ss.length() - 3,
							ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					return ss;
				}
			}
		} catch (Exception e) {
			// Parse failures return an empty span.
			return new SpannableString("");
		}
		return null;
	}

	public static String getHour(Date date) {
		Calendar cal1 = Calendar.getInstance();
		cal1.setTime(date);
		int hour = cal1.get(Calendar.HOUR_OF_DAY);
		return timeFormat(hour);
	}

	public static String getMinute(Date date) {
		Calendar cal1 = Calendar.getInstance();
		cal1.setTime(date);
		int minute = cal1.get(Calendar.MINUTE);
		return timeFormat(minute);
	}

	/**
	 * Pads values below 10 with one leading zero, e.g. 7 gives "07" while 12 stays "12".
	 */
	public static String timeFormat(int i) {
		return i <10 ?("0"+i):(i+"");
	}

	/**
	 * 获取输入日期月份的第一天
	 */
	public static String getFirstDayofMonth(int year, int month) {
		// Month is the zero-based Calendar month, so 0 is January.
		Calendar cale = Calendar.getInstance();
		cale.set(Calendar.YEAR, year);
		cale.set(Calendar.MONTH, month);
		// Setting the day to 1 before the fields are read stops a current day such as the 31st
		// from rolling a shorter target month into the next.
		cale.set(Calendar.DAY_OF_MONTH, 1);
		cale.set(Calendar.DAY_OF_MONTH, cale.getMinimum(Calendar.DAY_OF_MONTH));

		return dateFormat.format(cale.getTime());
	}

	/**
	 * 获取输入日期月份的最后一天
	 */
	public static String getLastDayofMonth(int year, int month) {
		Calendar cale = Calendar.getInstance();
		cale.set(Calendar.YEAR, year);
		cale.set(Calendar.MONTH, month);
		cale.set(Calendar.DAY_OF_MONTH, 1);
		// getActualMaximum sees the target month only because the day was set to 1 first, e.g.
		// month 1 of a leap year gives the 29th.
		cale.set(Calendar.DAY_OF_MONTH, cale.getActualMaximum(Calendar.DAY_OF_MONTH));
		return dateFormat.format(cale.getTime());
	}

	/**
	 * 获取指定年、月、第几周对应的日期（周一为一周的第一天）
	 */
	public static String getDateOfWeek(int year, int month, int week) {
		Calendar cale = Calendar.getInstance();
		// Week numbers are counted with Monday as the first day; month is zero-based here too.
		cale.setFirstDayOfWeek(Calendar.MONDAY);
		cale.set(Calendar.YEAR, year);
		cale.set(Calendar.MONTH, month);
		cale.set(Calendar.WEEK_OF_MONTH, week);
		return dateFormat.format(cale.getTime());
	}

	/**
	 * 获取选中周的周一和周日时间
	 */
	public static String[] getWeekDate(String date) {
		try {
			String[] weekDate = new String[2];
			Date dateTime = dateFormat.parse(date);
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(dateTime);
			// DAY_OF_WEEK numbers Sunday as 1, so without stepping back to Saturday the
			// subtraction below would give +1 and jump to the next Monday. This treats Sunday as
			// the last day of its week.
			if (Calendar.SUNDAY == calendar.get(Calendar.DAY_OF_WEEK)) {
				calendar.add(Calendar.DATE, -1);
			}
			calendar.setFirstDayOfWeek(Calendar.MONDAY);
			int dayWeek = calendar.get(Calendar.DAY_OF_WEEK);
			// Moves back to Monday, e.g. Wednesday (4) gives 2 - 4 = -2 days, and a Sunday already
			// shifted to Saturday (7) gives -5.
			calendar.add(Calendar.DATE, calendar.getFirstDayOfWeek() - dayWeek);
			weekDate[0] = dateFormat.format(calendar.getTime());
			// Six days after that Monday is the matching Sunday; unparseable input returns null.
			calendar.add(Calendar.DATE, 6);
			weekDate[1] = dateFormat.format(calendar.getTime());
			return weekDate;
		} catch (Exception e) {
			return null;
		}
	}

	public static List<String> getWeekListOfMonth(int year, int month) {
		List<String> weekList = new ArrayList<String>();

		Calendar cale = Calendar.getInstance();
		cale.setFirstDayOfWeek(Calendar.MONDAY);
		cale.set(Calendar.YEAR, year);
		cale.set(Calendar.MONTH, month);
		cale.set(Calendar.DAY_OF_MONTH, 1);
		// The number of Monday-start weeks in the month sets how many labels are built, numbered
		// from 1, each prefixed by PhoneUtils.getStrDate(year, month).
		int iw = cale.getActualMaximum(Calendar.WEEK_OF_MONTH);
		for (int i = 1; i <= iw; i++) {
			weekList.add(PhoneUtils.getStrDate(year, month) + " 第" + i + "周");
		}

		return weekList;
	}

	/**
	 * 获取距今偏移若干天的日期的星期和日期
	 */
	public static String getWeekAndDate(int offset) {
		String Week = "";
		Calendar cal = Calendar.getInstance();
		if (offset != 0) {
			cal.add(Calendar.DAY_OF_WEEK, offset);
		}
		int weekday = cal.get(Calendar.DAY_OF_WEEK);
		String StrDate = dateFormat.format(cal.getTime());

		// DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday; each name ends in a tab before the
		// date.
		switch (weekday) {
		case 7:
			Week = "星期六\t";
			break;
		case 1:
			Week = "星期日\t";
			break;
		case 2:
			Week = "星期一\t";
			break;
		case 3:
			Week = "星期二\t";
			break;
		case 4:
			Week = "星期三\t";
			break;
		case 5:
			Week = "星期四\t";
			break;
		case 6:
			Week = "星期五\t";
			break;
		default:
			return "";
		}
		return Week + StrDate;
	}

	/**
	 * 将秒数转换为“HH:MM:SS”格式
	 * 
	 * @param delta
	 *            增量（秒数）
	 */
	public static String getTimeBySize(long delta) {
		// For example, 45 gives "00:45", 125 gives "02:05" and 3725 gives "01:02:05"; the hour
		// field appears only from 3600 seconds up.
		String result = null;
		if (delta < 60)
			result = String.format("00:%02d", delta % 60);
		else if (delta < 3600)
			result = String.format("%02d:%02d", delta / 60, delta % 60);
		else
			result = String.format("%02d:%02d:%02d", delta / 3600, delta % 3600 / 60, delta % 60);
		return result;
	}

	public static long getLongTimeFromDate(String date) {
		if (TextUtils.isEmpty(date)) {
			return 0;
		}
		try {
			// Only the date pattern is accepted here, and empty or unparseable text gives 0.
			long millis = dateFormat.parse(date).getTime();
			return millis;
		} catch (Exception e) {
			return 0;
		}
	}

	public static String getMonthAndDay(int month, int day) {
		// Month is the zero-based Calendar month, so (0, 5) gives "01-05".
		return timeFormat(month+1)+"-"+timeFormat(day);
	}

	public static String getValidityTime(String time) {
		if (TextUtils.isEmpty(time)) {
			return "";
		}
		LogUtils.info("TimeFormatUtil", "time="+time);
		// Expects exactly two "yyyyMMddHH" stamps joined by a slash. Any other shape, or a stamp
		// that fails to parse, yields an empty string.
		String[] array = time.split("/");
		if (array != null && array.length == 2) {
			try {
				Date date2 = compactHourFormat.parse(array[0]);
				Calendar cal1 = Calendar.getInstance();
				cal1.setTime(date2);
				// Each stamp is moved 8 hours forward through the Calendar, carrying into the next
				// day when needed, before being shown as "yyyy-MM-dd HH:mm:ss".
				cal1.add(Calendar.HOUR_OF_DAY, 8);
				String time1 = dateTimeFormat.format(cal1.getTime());

				Date date3 = compactHourFormat.parse(array[1]);
				Calendar cal2 = Calendar.getInstance();
				cal2.setTime(date3);
				cal2.add(Calendar.HOUR_OF_DAY, 8);
				String time2 = dateTimeFormat.format(cal2.getTime());
				if (!TextUtils.isEmpty(time1) && !TextUtils.isEmpty(time2)) {
					return "(有效期:"+time1+"\t\t"+time2+")";
				}
			} catch (Exception e) {
			}
		}
		return "";
	}
	
	/**
	 * 将 yyyy-MM-dd HH:mm:ss 格式的时间加 8 小时，解析失败时原样返回
	 */
	public static String getPublishTime(String time) {
		if (TextUtils.isEmpty(time)) {
			return "";
		}
		try {
			Calendar cal1 = Calendar.getInstance();
			Date date1 = dateTimeFormat.parse(time);
			
			cal1.setTime(date1);
			// Adding through the Calendar carries over the day, e.g. 20:00:00 becomes 04:00:00 on
			// the following date.
			cal1.add(Calendar.HOUR_OF_DAY, 8);
			time = dateTimeFormat.format(cal1.getTime());
		} catch (Exception e) {
		}
		return time;
	}
}
