package com.bridabex.subtemp.utilities;

import androidx.annotation.Nullable;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/** Day arithmetic and the date texts exchanged with the server. */
public class DateHelper {
    private static final String ISO8601_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";
    private static final String ISO8601_UTC_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
    private static final String DAY_FORMAT = "yyyy-MM-dd";

    /** Midnight (local time) of the given date's day. */
    public static Date startOfDayForDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    public static Date resetTime(Date date) {
        return startOfDayForDate(date);
    }

    /** Negative when date1's day comes before date2's day, 0 on the same day, else positive. */
    public static int compareTwoDays(Date date1, Date date2) {
        return startOfDayForDate(date1).compareTo(startOfDayForDate(date2));
    }

    /** The same time of day, days later (earlier for a negative count). */
    public static Date getDayAfter(Date date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_YEAR, days);
        return calendar.getTime();
    }

    public static Date dateByAddingDays(int days, Date date) {
        return getDayAfter(date, days);
    }

    /** Calendar days from one date's day to the other's; a missing start counts as long ago. */
    public static int daysFromDate(@Nullable Date from, Date to) {
        if (from == null) return Integer.MAX_VALUE;
        long diff = startOfDayForDate(to).getTime() - startOfDayForDate(from).getTime();
        // Rounded, so a daylight-saving hour does not drop a day.
        return (int) Math.round(diff / (double) TimeUnit.DAYS.toMillis(1));
    }

    /** Midnight of the Sunday that starts the date's week. */
    public static Date weekStartingDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(startOfDayForDate(date));
        int offset = calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        calendar.add(Calendar.DAY_OF_YEAR, -offset);
        return calendar.getTime();
    }

    public static String dateToISO8601String(Date date) {
        return new SimpleDateFormat(ISO8601_FORMAT, Locale.US).format(date);
    }

    public static String iso8601UTCStringFromDate(Date date) {
        SimpleDateFormat format = new SimpleDateFormat(ISO8601_UTC_FORMAT, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(date);
    }

    /** Parses ISO 8601 with or without milliseconds, with an offset or 'Z'; null when it is neither. */
    @Nullable
    public static Date dateFromISO8601String(@Nullable String text) {
        if (text == null) return null;
        String normalized = text.trim().replaceAll("Z$", "+0000").replaceAll("([+-]\\d\\d):(\\d\\d)$", "$1$2");
        for (String pattern : new String[]{ISO8601_FORMAT, "yyyy-MM-dd'T'HH:mm:ssZ"}) {
            try {
                return new SimpleDateFormat(pattern, Locale.US).parse(normalized);
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    public static String dateFormat(Date date) {
        return dateToISO8601String(date);
    }

    /** A "yyyy-MM-dd" day text as that day's midnight; null when it does not parse. */
    @Nullable
    public static Date getDayFromDate(String dayString) {
        try {
            SimpleDateFormat format = new SimpleDateFormat(DAY_FORMAT, Locale.US);
            format.setLenient(false);
            return format.parse(dayString);
        } catch (ParseException e) {
            return null;
        }
    }

    public static String simpleDateToString(Date date) {
        return DateFormat.getDateInstance(DateFormat.MEDIUM).format(date);
    }

    public static String dateToTimeString(Date date) {
        return DateFormat.getTimeInstance(DateFormat.SHORT).format(date);
    }
}
