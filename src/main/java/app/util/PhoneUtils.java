/*
 * String helpers for zero-padded dates, lenient number parsing, parking durations, masked phone
 * and card numbers, and a mobile number check.
 */
package app.util;

import android.text.TextUtils;

import java.util.Locale;

/**
 * 手机号、证件号、日期与数字的格式工具
 */
public class PhoneUtils {
    /**
     * @param month 从0开始的月份（Calendar/DatePicker）
     */
    public static String getStrDate(int year, int month) {
        // The month is shifted to 1-based and padded to two digits, so 0 becomes 01 and 11 becomes
        // 12.
        return String.format(Locale.CHINA, "%d-%02d", year, month + 1);
    }

    /**
     * @param month 从0开始的月份（Calendar/DatePicker）
     */
    public static String getStrDate(int year, int month, int day) {
        return String.format(Locale.CHINA, "%d-%02d-%02d", year, month + 1, day);
    }

    public static int getIntFromString(String s) {
        try {
            // Null, blank or non-numeric input gives 0, because every exception is caught.
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static double getDoubleFromString(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 停车时长（分钟）转为“x小时x分钟”
     */
    public static String getStopTime(String minutes) {
        int total = getIntFromString(minutes);
        // Example: 135 gives 2小时15分钟, 45 gives 45分钟, and unparseable input gives 0分钟.
        return total >= 60 ? total / 60 + "小时" + total % 60 + "分钟" : total + "分钟";
    }

    public static String hidePhoneMid(String phone) {
        if (TextUtils.isEmpty(phone) || phone.length() < 11) return phone;
        // Keeps the first three characters and everything from index 7. Input shorter than 11
        // characters is returned unchanged.
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    public static String hideCardNum(String card) {
        if (TextUtils.isEmpty(card) || card.length() < 8) return card;
        // Keeps four characters at each end and replaces the rest with stars, so 18 characters
        // become 4 + 10 stars + 4. Input shorter than 8 is returned unchanged.
        return card.substring(0, 4) + new String(new char[card.length() - 8]).replace('\0', '*') + card.substring(card.length() - 4);
    }

    public static boolean isRightPhone(String phone) {
        // Exactly 11 digits, starting with 1, with a second digit from 3 to 9.
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }
}
