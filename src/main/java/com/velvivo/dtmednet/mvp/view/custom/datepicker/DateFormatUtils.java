/*
 * Converts between millisecond timestamps and the picker's date text in the default time zone,
 * with the boolean choosing the pattern. Locale.US keeps the digits and parsing independent of the
 * device language.
 */
package com.velvivo.dtmednet.mvp.view.custom.datepicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date text of the date picker: "yyyy-MM-dd HH:mm" with time, "yyyy-MM-dd" without.
 */
public class DateFormatUtils {
    private static final String DATE_FORMAT_PATTERN_YMD = "yyyy-MM-dd";
    private static final String DATE_FORMAT_PATTERN_YMD_HM = "yyyy-MM-dd HH:mm";

    public static String long2Str(long timestamp, boolean isPreciseTime) {
        return new SimpleDateFormat(getFormatPattern(isPreciseTime), Locale.US).format(new Date(timestamp));
    }

    /**
     * Text that does not fit the pattern gives 0.
     */
    public static long str2Long(String dateStr, boolean isPreciseTime) {
        try {
            // parse reads from the start of the text and may ignore what follows. A text with a
            // time, read with the date-only pattern, gives that day's midnight, while a date-only
            // text fails the precise pattern and gives 0.
            return new SimpleDateFormat(getFormatPattern(isPreciseTime), Locale.US).parse(dateStr).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    private static String getFormatPattern(boolean showSpecificTime) {
        return showSpecificTime ? DATE_FORMAT_PATTERN_YMD_HM : DATE_FORMAT_PATTERN_YMD;
    }
}
