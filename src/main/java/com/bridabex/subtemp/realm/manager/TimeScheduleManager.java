package com.bridabex.subtemp.realm.manager;

import com.bridabex.subtemp.realm.RealmService;
import com.bridabex.subtemp.realm.daos.DayLogDAO;
import com.bridabex.subtemp.realm.pojos.DayLog;
import com.bridabex.subtemp.realm.pojos.Store;
import com.bridabex.subtemp.realm.pojos.TimeInterval;
import com.bridabex.subtemp.realm.pojos.TimeSchedule;
import com.bridabex.subtemp.utilities.DateHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import io.realm.Realm;

/**
 * Time schedules: a store's default schedule, and the intervals of a schedule that a day log's mask enables.
 * The mask has bit i set when the i-th interval by start time is enabled (see ManagerUtils mask()).
 */
public class TimeScheduleManager {
    public static final TimeScheduleManager instance = new TimeScheduleManager();

    public static TimeScheduleManager getInstance() {
        return instance;
    }

    /** The key of the store's default schedule, or null when it has none. */
    public String getDefaultTimeScheduleKeyForStore(Store store) {
        TimeSchedule schedule = RealmService.getmRealm().where(TimeSchedule.class)
                .equalTo("store.id", store.getId())
                .equalTo("isDefault", true)
                .findFirst();
        return schedule == null ? null : schedule.getKey();
    }

    private static List<TimeInterval> byStartTime(TimeSchedule timeSchedule) {
        List<TimeInterval> intervals = new ArrayList<>(timeSchedule.getTimeIntervals());
        Collections.sort(intervals, Comparator.comparing(TimeInterval::getStartTime));
        return intervals;
    }

    public List<TimeInterval> getActiveTimeIntervalsFromTimeScheduleWithMask(TimeSchedule timeSchedule, int mask) {
        List<TimeInterval> active = new ArrayList<>();
        if (timeSchedule == null) {
            return active;
        }
        List<TimeInterval> intervals = byStartTime(timeSchedule);
        for (int i = 0; i < intervals.size(); i++) {
            if ((mask & (1 << i)) != 0) active.add(intervals.get(i));
        }
        return active;
    }

    /** Sets the mask of the store's day log of today from its schedule's enabled intervals. */
    public void enableTimeIntervalsForDayLog(Store store, Realm realm) {
        DayLog dayLog = new DayLogDAO(realm).findLocal(DateHelper.startOfDayForDate(new Date()), store.getId());
        if (dayLog == null || dayLog.getTimeSchedule() == null) {
            return;
        }
        List<Boolean> enabled = new ArrayList<>();
        for (TimeInterval interval : byStartTime(dayLog.getTimeSchedule())) enabled.add(interval.isEnabled());
        com.bridabex.subtemp.realm.RealmExtensionsKt.transaction(realm, context -> {
            dayLog.setTimeIntervalsMask(ManagerUtilsKt.mask(enabled));
            return null;
        });
    }
}
