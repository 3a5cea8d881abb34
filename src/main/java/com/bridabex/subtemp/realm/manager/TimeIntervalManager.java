/*
 * Chooses which enabled TimeInterval of a TimeSchedule applies right now, and supplies the date
 * helpers behind that choice. Times of day are compared by pinning them to January 1, 2000, so a
 * stored start or end and the current clock differ only in hour, minute, second and millisecond.
 * The one shared instance holds no state, and each query reads the Realm from RealmService when it
 * is called.
 */
package com.bridabex.subtemp.realm.manager;

import android.annotation.SuppressLint;

import com.bridabex.subtemp.realm.RealmService;
import com.bridabex.subtemp.realm.pojos.TimeInterval;
import com.bridabex.subtemp.realm.pojos.TimeSchedule;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TimeIntervalManager {
    /**
     * Created eagerly when the class loads; the private constructor keeps it the only instance.
     */
    private static final TimeIntervalManager ourInstance = new TimeIntervalManager();

    private TimeIntervalManager() {
    }

    public static TimeIntervalManager getInstance() {
        return ourInstance;
    }

    /**
     * Tries three queries in turn, each limited to the schedule's enabled intervals. The first
     * takes intervals containing the current time, lowest order first; the second takes intervals
     * already started, highest order first; the third takes all of them, lowest order first. The
     * first hit is returned, or null if the schedule has no enabled interval. For example, at
     * 14:30 an interval from 12:00 to 16:00 wins the first query. At 17:00, with intervals
     * starting at 08:00 (order 1) and 12:00 (order 2), the second query picks order 2.
     */
    public TimeInterval getCurrentTimeIntervalForTimeSchedule(TimeSchedule timeSchedule) {
        Realm mRealm = RealmService.getmRealm();
        // Today's clock moved to 2000-01-01, so it lines up with times built by parseDate.
        Date curTime = getDateWithCurrentTime();

        RealmResults<TimeInterval> timeInterval = mRealm.where(TimeInterval.class)
                .equalTo("timeScheduleUuid", timeSchedule.getUuid())
                .equalTo("enabled", true)
                .lessThanOrEqualTo("startTime", curTime)
                .greaterThanOrEqualTo("endTime", curTime)
                .sort("order", Sort.ASCENDING).findAll();

        if (timeInterval.size() == 0)
            timeInterval = mRealm.where(TimeInterval.class)
                    .equalTo("timeScheduleUuid", timeSchedule.getUuid())
                    .equalTo("enabled", true)
                    .lessThanOrEqualTo("startTime", curTime)
                    .sort("order", Sort.DESCENDING).findAll();

        if (timeInterval.size() == 0)
            timeInterval = mRealm.where(TimeInterval.class)
                    .equalTo("timeScheduleUuid", timeSchedule.getUuid())
                    .equalTo("enabled", true)
                    .sort("order", Sort.ASCENDING).findAll();

        if (timeInterval.size() > 0)
            return timeInterval.first();

        return null;
    }

    /**
     * Returns the sorted query results as they are, or an empty list when the schedule has no
     * enabled interval.
     */
    public List<TimeInterval> getEnabledTimeIntervals(TimeSchedule timeSchedule) {
        Realm mRealm = RealmService.getmRealm();

        return mRealm.where(TimeInterval.class)
                .equalTo("timeScheduleUuid", timeSchedule.getUuid())
                .equalTo("enabled", true)
                .sort("order", Sort.ASCENDING).findAll();
    }

    /**
     *
     * @param time format: HH:mm:ss
     * @return date in the default time zone, year 2000, January 1
     * @throws ParseException error parsing Date
     */
    @SuppressLint("SimpleDateFormat")
    public static Date parseDate(String time) throws ParseException {
        //parse the time
        Date date = new SimpleDateFormat("HH:mm:ss").parse(time);

        //set the date, month, and year to January 1, 2000
        Calendar calendar = Calendar.getInstance();
        // Parsing leaves the date on the 1970 epoch day, and overwriting the date keeps only the
        // clock. The formatter is lenient, so "25:00:00" rolls over to the next day at 01:00 and
        // ends up as 2000-01-01 01:00.
        calendar.setTime(date);
        calendar.set(Calendar.YEAR, 2000);
        calendar.set(Calendar.MONTH, 0);
        calendar.set(Calendar.DAY_OF_MONTH, 1);

        return calendar.getTime();
    }

    /**
     * Today at 00:00:00.000 in the default time zone.
     */
    public static Date getDateWithoutTime() {
        Calendar calendar = Calendar.getInstance();

        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        return calendar.getTime();
    }

    /**
     * Keeps the current hour, minute, second and millisecond but moves the date to 2000-01-01; in
     * Calendar, month 0 is January.
     */
    public static Date getDateWithCurrentTime() {
        Calendar calendar = Calendar.getInstance();

        calendar.set(Calendar.YEAR, 2000);
        calendar.set(Calendar.MONTH, 0);
        calendar.set(Calendar.DAY_OF_MONTH, 1);

        return calendar.getTime();
    }
}
