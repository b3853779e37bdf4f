package com.velvivo.dtmednet.utils;

import android.content.Context;
import android.text.format.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date text helpers. The server sends its times as "yyyy-MM-dd'T'HH:mm:ss.SSSZ" (for example
 * "2020-05-06T08:00:00.000+0000"); plain "yyyy-MM-dd HH:mm:ss" text is accepted as well. None of
 * the methods throws: text that cannot be read comes back unchanged.
 */
public class TimeUtil {
    private static final String SERVER_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";
    private static final String PLAIN_FORMAT = "yyyy-MM-dd HH:mm:ss";
    /**
     * Two back presses within this time count as a double click.
     */
    private static final long DOUBLE_CLICK_TIME = 2000;
    private static long lastClickTime;

    /**
     * Converts a server time (UTC) to the device's time zone and returns it in the format it came
     * in. Plain text without an offset is read as UTC.
     */
    public static String convertTimezone(String utcTime) {
        if (utcTime == null) {
            return null;
        }
        Date date = parse(utcTime, TimeZone.getTimeZone("UTC"));
        if (date == null) {
            return utcTime;
        }
        String pattern = utcTime.contains("T") ? SERVER_FORMAT : PLAIN_FORMAT;
        return new SimpleDateFormat(pattern, Locale.US).format(date);
    }

    /**
     * Returns the time as "yyyy-MM-dd HH:mm:ss" (19 characters) in the device's time zone. Null
     * gives "".
     */
    public static String dealDateFormat(String time) {
        if (time == null) {
            return "";
        }
        Date date = parse(time, TimeZone.getDefault());
        if (date == null) {
            return time;
        }
        return new SimpleDateFormat(PLAIN_FORMAT, Locale.US).format(date);
    }

    /**
     * Agenda rows: only the clock time, "HH:mm".
     */
    public static String dealDateFormatLast(String time) {
        return format(time, "HH:mm");
    }

    /**
     * Agenda headings: date and clock time, "yyyy-MM-dd HH:mm".
     */
    public static String dealDateFormatTwo(String time) {
        return format(time, "yyyy-MM-dd HH:mm");
    }

    /**
     * A relative label for a "yyyy-MM-dd HH:mm:ss" time, for example "5 minutes ago". Times older
     * than a week show their date instead.
     */
    public static String friendlyTime(Context context, String time) {
        if (time == null) {
            return "";
        }
        Date date = parse(time, TimeZone.getDefault());
        if (date == null) {
            return time;
        }
        long now = System.currentTimeMillis();
        if (now - date.getTime() > DateUtils.WEEK_IN_MILLIS) {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date);
        }
        return DateUtils.getRelativeTimeSpanString(date.getTime(), now, DateUtils.MINUTE_IN_MILLIS).toString();
    }

    /**
     * A duration in seconds as "mm:ss", or "HH:mm:ss" from one hour on. For example 75 gives
     * "01:15" and 3725 gives "01:02:05".
     */
    public static String secondToTime(long seconds) {
        long hour = seconds / 3600;
        long minute = seconds % 3600 / 60;
        long second = seconds % 60;
        if (hour > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", hour, minute, second);
        }
        return String.format(Locale.US, "%02d:%02d", minute, second);
    }

    /**
     * True when the previous call was less than two seconds ago; the back key uses it to ask for
     * a second press.
     */
    public static boolean checkDoubleClick() {
        long now = System.currentTimeMillis();
        boolean isDouble = now - lastClickTime < DOUBLE_CLICK_TIME;
        lastClickTime = now;
        return isDouble;
    }

    /**
     * The current time as "yyyy-MM-dd HH:mm:ss".
     */
    public static String getSysDataTime() {
        return new SimpleDateFormat(PLAIN_FORMAT, Locale.US).format(new Date());
    }

    /**
     * Adds hours to a "yyyy-MM-dd HH:mm:ss" time and returns the result in the same format.
     */
    public static String addDate(String time, int hours) {
        Date date = parse(time, TimeZone.getDefault());
        if (date == null) {
            return time;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.HOUR_OF_DAY, hours);
        return new SimpleDateFormat(PLAIN_FORMAT, Locale.US).format(calendar.getTime());
    }

    private static String format(String time, String pattern) {
        if (time == null) {
            return "";
        }
        Date date = parse(time, TimeZone.getDefault());
        if (date == null) {
            return time;
        }
        return new SimpleDateFormat(pattern, Locale.US).format(date);
    }

    /**
     * Reads server or plain text. The zone is used only for plain text, which carries no offset.
     * Returns null when neither format fits.
     */
    private static Date parse(String time, TimeZone plainZone) {
        if (time == null) {
            return null;
        }
        try {
            if (time.contains("T")) {
                return new SimpleDateFormat(SERVER_FORMAT, Locale.US).parse(time);
            }
            SimpleDateFormat plain = new SimpleDateFormat(PLAIN_FORMAT, Locale.US);
            plain.setTimeZone(plainZone);
            return plain.parse(time);
        } catch (ParseException e) {
            return null;
        }
    }
}
