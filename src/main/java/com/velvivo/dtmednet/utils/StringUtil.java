package com.velvivo.dtmednet.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Text helpers: e-mail check, server date text, and media URLs inside post HTML.
 */
public class StringUtil {

    public static boolean isEmail(String email) {
        if (email == null) {
            return false;
        }
        return email.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)*\\.[A-Za-z]{2,}");
    }

    /**
     * Turns the server's date text, for example "2015-09-01T00:00:00.000+0000", into the date
     * "2015-09-01" of the device's time zone.
     */
    public static String dealDateFormat(String oldDate) throws ParseException {
        SimpleDateFormat in = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US);
        Date date = in.parse(oldDate);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date);
    }

    /**
     * The src of every img tag, in document order. A null text gives an empty array.
     */
    public static String[] returnImageUrlsFromHtml(String html) {
        return findAll(html, "<img\\b[^>]*?\\bsrc\\s*=\\s*[\"']([^\"']+)[\"']");
    }

    /**
     * The src of every video tag, and of source tags inside them, in document order.
     */
    public static String[] returnVideoUrlsFromHtml(String html) {
        return findAll(html, "<(?:video|source)\\b[^>]*?\\bsrc\\s*=\\s*[\"']([^\"']+)[\"']");
    }

    /**
     * The poster of every video tag, in document order.
     */
    public static String[] returnVideoCoverUrlsFromHtml(String html) {
        return findAll(html, "<video\\b[^>]*?\\bposter\\s*=\\s*[\"']([^\"']+)[\"']");
    }

    private static String[] findAll(String html, String regex) {
        List<String> urls = new ArrayList<>();
        if (html != null) {
            Matcher matcher = Pattern.compile(regex, Pattern.CASE_INSENSITIVE).matcher(html);
            while (matcher.find()) {
                urls.add(matcher.group(1));
            }
        }
        return urls.toArray(new String[0]);
    }
}
