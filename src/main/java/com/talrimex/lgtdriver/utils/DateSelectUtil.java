package com.talrimex.lgtdriver.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Dates as the screens show them and as the server takes them, and the date pickers.
 *
 * Shown forms: "yyyy-MM-dd HH:mm" (stampToDateYY, stampToDateyymm, and what showTimePicker /
 * showCacheTimePicker write), "yyyy-MM-dd HH:mm:ss" (stampToDatess), "yyyy-MM-dd"
 * (stampToDateOnlyYY, and what showOCRTimePicker writes, the form of document dates) and "yyyy-MM"
 * (stampToOnlyMonth and showOnlyMonthTimePicker, a licence's valid-until month).
 * Stamps are epoch milliseconds, as Strings where the callers keep them as Strings ("" = none).
 *
 * Reading is lenient: a stamp (9+ digits, seconds or milliseconds), "yyyyMMdd", "yyyyMM", or any
 * text whose numbers read year, month[, day[, hour, minute[, second]]] such as "2020-01-31",
 * "2020.01.31", "2020年01月31日" or "2020-01-31 08:30:00".
 */
public class DateSelectUtil {

    private static final String YMD_HM = "yyyy-MM-dd HH:mm";
    private static final String YMD_HMS = "yyyy-MM-dd HH:mm:ss";
    private static final String YMD = "yyyy-MM-dd";
    private static final String YM = "yyyy-MM";
    private static final int TEXT_COLOR_CHOSEN = 0xff333333;
    private static final Pattern NUMBERS = Pattern.compile("\\d+");

    // ---------------------------------------------------------------- reading

    /** Calendar for the text, or null if it is no date. Missing fields are the start of the period. */
    private static Calendar parse(String text) {
        if (text == null) {
            return null;
        }
        String s = text.trim();
        if (s.isEmpty()) {
            return null;
        }
        Calendar c = Calendar.getInstance();
        c.clear();
        c.setLenient(false);
        if (s.matches("\\d+")) {
            if (s.length() >= 9) {
                long v = Long.parseLong(s);
                c.setTimeInMillis(s.length() <= 10 ? v * 1000L : v);
                return c;
            }
            if (s.length() == 8) {
                return build(c, Integer.parseInt(s.substring(0, 4)), Integer.parseInt(s.substring(4, 6)),
                        Integer.parseInt(s.substring(6, 8)), 0, 0, 0) ? c : null;
            }
            if (s.length() == 6) {
                return build(c, Integer.parseInt(s.substring(0, 4)), Integer.parseInt(s.substring(4, 6)),
                        1, 0, 0, 0) ? c : null;
            }
            return null;
        }
        List<Integer> n = new ArrayList<>();
        Matcher m = NUMBERS.matcher(s);
        while (m.find() && n.size() < 6) {
            String g = m.group();
            if (n.isEmpty() && g.length() != 4) {
                return null;
            }
            if (g.length() > 4) {
                return null;
            }
            n.add(Integer.parseInt(g));
        }
        if (n.size() < 2) {
            return null;
        }
        return build(c, n.get(0), n.get(1), n.size() > 2 ? n.get(2) : 1,
                n.size() > 3 ? n.get(3) : 0, n.size() > 4 ? n.get(4) : 0, n.size() > 5 ? n.get(5) : 0) ? c : null;
    }

    private static boolean build(Calendar c, int y, int mo, int d, int h, int mi, int se) {
        try {
            c.set(y, mo - 1, d, h, mi, se);
            c.set(Calendar.MILLISECOND, 0);
            c.getTimeInMillis(); // validates under setLenient(false)
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    private static String format(String pattern, long millis) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /** The text reformatted to pattern; "" for nothing, and text that is no date stays as it is. */
    private static String reformat(String text, String pattern) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        Calendar c = parse(text);
        return c == null ? text : format(pattern, c.getTimeInMillis());
    }

    // ---------------------------------------------------------------- stamp -> text

    /** "yyyy-MM-dd HH:mm" (used for list times, and sent as the startTime/endTime filters). */
    public static String stampToDateYY(String stamp) {
        return reformat(stamp, YMD_HM);
    }

    /** "yyyy-MM-dd HH:mm": what the time-filter popups show; dateToStamp reads it back. */
    public static String stampToDateyymm(String stamp) {
        return reformat(stamp, YMD_HM);
    }

    /** "yyyy-MM-dd HH:mm:ss". */
    public static String stampToDatess(String stamp) {
        return reformat(stamp, YMD_HMS);
    }

    /** "yyyy-MM-dd": what the goods-source filter shows; yymmddDateToStamp reads it back. */
    public static String stampToDateOnlyYY(String stamp) {
        return reformat(stamp, YMD);
    }

    /** "yyyy-MM", a licence's valid-until month; "长期" stays as it is. */
    public static String stampToOnlyMonth(String stamp) {
        return reformat(stamp, YM);
    }

    // ---------------------------------------------------------------- text -> stamp

    /** Milliseconds as a String, or "" when the text is no date (e.g. the "开始时间" placeholder). */
    public static String dateToStamp(String date) {
        Calendar c = parse(date);
        return c == null ? "" : String.valueOf(c.getTimeInMillis());
    }

    /** Milliseconds (0 when the text is no date), for the grab order's estimateLoadTime. */
    public static long dateToMillis(String date) {
        Calendar c = parse(date);
        return c == null ? 0L : c.getTimeInMillis();
    }

    /** The start of the day as milliseconds in a String, or "" when the text is no date. */
    public static String yymmddDateToStamp(String date) {
        Calendar c = parse(date);
        if (c == null) {
            return "";
        }
        startOfDay(c);
        return String.valueOf(c.getTimeInMillis());
    }

    /**
     * The last millisecond of the month a "yyyy-MM" valid-until names (of the day, for a full
     * date); 0 when the text is no date.
     */
    public static long monthDateToStamp(String date) {
        if (date == null) {
            return 0L;
        }
        Calendar c = parse(date);
        if (c == null) {
            return 0L;
        }
        int numbers = 0;
        Matcher m = NUMBERS.matcher(date.trim());
        while (m.find()) {
            numbers++;
        }
        boolean monthOnly = numbers == 2 || date.trim().matches("\\d{6}");
        if (monthOnly) {
            c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
        }
        endOfDay(c);
        return c.getTimeInMillis();
    }

    /**
     * A document date as milliseconds (the start of that day). "长期" (no expiry) counts as the end
     * of 2099-12-31.
     *
     * @throws ParseException when the text is no date
     */
    public static long ocrDateToStamp(String date) throws ParseException {
        if (date != null && date.contains("长期")) {
            Calendar c = Calendar.getInstance();
            c.clear();
            c.set(2099, Calendar.DECEMBER, 31);
            endOfDay(c);
            return c.getTimeInMillis();
        }
        Calendar c = parse(date);
        if (c == null) {
            throw new ParseException("Unparseable date: \"" + date + "\"", 0);
        }
        return c.getTimeInMillis();
    }

    // ---------------------------------------------------------------- now

    public static long getTodayStartTime() {
        Calendar c = Calendar.getInstance();
        startOfDay(c);
        return c.getTimeInMillis();
    }

    public static long getTodaEndTime() {
        Calendar c = Calendar.getInstance();
        endOfDay(c);
        return c.getTimeInMillis();
    }

    /** Now less one month, "yyyy-MM-dd HH:mm:ss" (callers keep the date part). */
    public static String getMonthAgo() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, -1);
        return format(YMD_HMS, c.getTimeInMillis());
    }

    /** Today, "yyyy-MM-dd". */
    public static String getCurrDate() {
        return format(YMD, System.currentTimeMillis());
    }

    private static void startOfDay(Calendar c) {
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
    }

    private static void endOfDay(Calendar c) {
        c.set(Calendar.HOUR_OF_DAY, 23);
        c.set(Calendar.MINUTE, 59);
        c.set(Calendar.SECOND, 59);
        c.set(Calendar.MILLISECOND, 999);
    }

    // ---------------------------------------------------------------- pickers

    /** Year-month-day picker for document dates; writes "yyyy-MM-dd". Opens on the date shown. */
    public static void showOCRTimePicker(Activity activity, TextView tv) {
        showPicker(activity, tv, new boolean[]{true, true, true, false, false, false}, YMD,
                parse(tv == null ? null : tv.getText().toString()), false);
    }

    /** Year-month picker for a valid-until month; writes "yyyy-MM". */
    public static void showOnlyMonthTimePicker(Activity activity, TextView tv) {
        showPicker(activity, tv, new boolean[]{true, true, false, false, false, false}, YM,
                parse(tv == null ? null : tv.getText().toString()), false);
    }

    /** Date-and-time picker; writes "yyyy-MM-dd HH:mm". Opens on the time shown, if any. */
    public static void showTimePicker(Activity activity, TextView tv) {
        showPicker(activity, tv, new boolean[]{true, true, true, true, true, false}, YMD_HM,
                parse(tv == null ? null : tv.getText().toString()), true);
    }

    /**
     * Date-and-time picker for a filter bound; writes "yyyy-MM-dd HH:mm". Opens on the saved stamp
     * (or the time shown), so a bound chosen earlier is where the user starts.
     */
    public static void showCacheTimePicker(Activity activity, TextView tv, String stamp) {
        Calendar start = parse(stamp);
        if (start == null && tv != null) {
            start = parse(tv.getText().toString());
        }
        showPicker(activity, tv, new boolean[]{true, true, true, true, true, false}, YMD_HM, start, true);
    }

    private static void showPicker(Activity activity, final TextView tv, boolean[] type, final String pattern,
                                   Calendar start, final boolean markChosen) {
        if (activity == null || activity.isFinishing() || tv == null) {
            return;
        }
        TimePickerView picker = new TimePickerBuilder(activity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tv.setText(new SimpleDateFormat(pattern, Locale.CHINA).format(date));
                if (markChosen) {
                    tv.setTextColor(TEXT_COLOR_CHOSEN);
                }
            }
        }).setType(type).build();
        if (start != null) {
            picker.setDate(start);
        }
        picker.show();
    }
}
