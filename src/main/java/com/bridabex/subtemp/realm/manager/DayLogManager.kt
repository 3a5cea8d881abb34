package com.bridabex.subtemp.realm.manager

import com.bridabex.nomeMp.data.ChecklistGroupingMethod
import com.bridabex.nomeMp.data.TaskDetails
import com.bridabex.nomeMp.useCase.TaskUseCase
import com.bridabex.nomeMp.useCase.TempingSessionsUseCase
import com.bridabex.subtemp.nome.useCases.loadTasksToPerform
import com.bridabex.subtemp.realm.RealmService
import com.bridabex.subtemp.realm.daos.DayLogDAO
import com.bridabex.subtemp.realm.daos.MeasurementProgramDAO
import com.bridabex.subtemp.realm.daos.StoreDAO
import com.bridabex.subtemp.realm.daos.TimeIntervalStatisticsDAO
import com.bridabex.subtemp.realm.pojos.DayLog
import com.bridabex.subtemp.realm.pojos.MeasurementLog
import com.bridabex.subtemp.realm.pojos.MeasurementLogEntry
import com.bridabex.subtemp.realm.pojos.Store
import com.bridabex.subtemp.realm.pojos.TimeInterval
import com.bridabex.subtemp.realm.pojos.TimeSchedule
import com.bridabex.subtemp.realm.pojos.extentions.MeasurementLogEntryType
import com.bridabex.subtemp.realm.transaction
import com.bridabex.subtemp.utilities.DateHelper
import com.bridabex.subtemp.utilities.ImageUtils
import com.bridabex.subtemp.utilities.Preferences
import com.bridabex.subtemp.utilities.ZYLog
import com.bridabex.subtemp.utilities.addMinutes
import com.bridabex.subtemp.utilities.startOfDay

import io.realm.Realm
import io.realm.RealmResults
import io.realm.Sort

import java.util.Calendar
import java.util.Date
import java.util.UUID

/**
 * A single shared instance, obtained through getInstance.
 */
class DayLogManager private constructor()
{
    fun createNewDaylog(currentStore: Store): DayLog {
        val realm = RealmService.getmRealm()
        return realm.transaction {
            val dayLog = RealmService.getInstance().createObject(DayLog::class.java)
            val now = Calendar.getInstance()
            // Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so dayIndex is 0 to 6
            // with Sunday as 0; a Wednesday gives 4 - 1 = 3.
            val dayIndex = now.get(Calendar.DAY_OF_WEEK) - 1
            val today = DateHelper.startOfDayForDate(Date())

            val tempingSessionsUseCase = TempingSessionsUseCase
            val storeNumber = currentStore.number

            // Get all temp sessions that can participate on this day
            val enabledIntervals = tempingSessionsUseCase.getTempSessionsForDay(storeNumber, dayIndex)

            // Get all temp sessions that have tasks assigned
            val activeTempings = tempingSessionsUseCase.loadTempSessionsWithTasks(storeNumber)

            // Intersect to get sessions that are both enabled for today AND have tasks
            val tempingsWithWorkflows = enabledIntervals intersect activeTempings

            val taskUseCase = TaskUseCase
            val checklists = taskUseCase.loadChecklists(currentStore.number)
            val sessionKeys = tempingsWithWorkflows.map { it.key }

            val tasksToPerform = taskUseCase.loadTasksToPerform(today, sessionKeys, checklists)

            // Each day log gets its own schedule object with a fresh UUID, even when the key below
            // is reused from the store's default schedule.
            val schedule = RealmService.getmRealm().createObject(TimeSchedule::class.java, UUID.randomUUID().toString())
            schedule.store = currentStore
            val perDayKey = "PerDay"+ UUID.randomUUID()
            if (Preferences.isNomeLoginMode) {
                schedule.key = perDayKey
            } else {
                val storesScheduleKey = TimeScheduleManager.getInstance().getDefaultTimeScheduleKeyForStore(currentStore)
                // Without a default schedule key for the store, the random per-day key is used, as
                // in login mode.
                schedule.key = storesScheduleKey ?: perDayKey
            }

            schedule.default = false

            // Create a TimeInterval for each session, ordered by start time
            tempingsWithWorkflows.sortedBy { it.startTime }.forEachIndexed { index, tempingSession ->
                val timeInterval = RealmService.getInstance().createObject(TimeInterval::class.java, UUID.randomUUID().toString())
                val sessionTasks: List<TaskDetails> = tasksToPerform.tasksByTempSessionKey[tempingSession.key] ?: emptyList()
                val isEnabled = sessionTasks.isNotEmpty()

                timeInterval.timeScheduleUuid = schedule.uuid
                // An interval is enabled only when its session is enabled for this weekday and has
                // at least one task.
                timeInterval.isEnabled = TempingSessionsUseCase.isSessionEnabledInDay(storeNumber, tempingSession.key, dayIndex) && isEnabled
                timeInterval.key = tempingSession.key
                timeInterval.startTime = TimeIntervalManager.parseDate(tempingSession.startTime)
                timeInterval.endTime = TimeIntervalManager.parseDate(tempingSession.endTime)
                timeInterval.title = tempingSession.title
                timeInterval.firstNotificationTime = "00:00:00"
                timeInterval.order = index + 1
                schedule.timeIntervals.add(timeInterval)
            }

            // rawOffset leaves out daylight saving, so a zone at UTC+1 stores 3600000 even during
            // summer time.
            val offsetInMilliseconds = Calendar.getInstance().timeZone.rawOffset
            val timeIntervals = schedule.timeIntervals.sortedBy { it.startTime }
            // Both the creation loop and this list sort by start time, so each flag passed to
            // mask() lines up with the interval that has the same order.
            val timeIntervalsMask = timeIntervals.map { it.isEnabled }.mask()

            dayLog.store = currentStore
            dayLog.day = today
            dayLog.timeZoneOffset = offsetInMilliseconds
            dayLog.timeSchedule = schedule
            dayLog.timeIntervalsMask = timeIntervalsMask
            dayLog.mergeable = true

            // This runs inside the day log's transaction, so the daily entries are built against
            // the new day log.
            createMlesFromTasksDetails(dayLog)
            return@transaction dayLog
        }!!
    }

    private fun getImagesDayLog(log: DayLog) {
        // Deletes the picture of every action in every measurement log entry of the day log's
        // measurement logs. Daily entries are not visited. The !! throws for a null entry or a
        // null session list.
        log.measurementLogs.flatMap { it.measurementLogEntries.asIterable() }
        .flatMap { it?.measurementSessions?.asIterable()!! }
        .flatMap { it.actions.asIterable() }
        .forEach { ImageUtils.deleteImage(it.pictureUrl) }
    }

    fun getDayLogById(dayLogId: String): DayLog {
        return RealmService.getInstance().findNoCopy("id", dayLogId, DayLog::class.java)
    }

    fun getMeasurementLogForCurrentTimeInterval(currentDayLog: DayLog): MeasurementLog? {
        return findMeasurementLogForTimeIntervalForStore(currentDayLog, currentTimeInterval(currentDayLog))
    }

    fun removeVeryOldDayLogs(dayLogs: List<DayLog>) {

        val logsToDelete = mutableListOf<DayLog>()
        // Walks from the last day log back to the first. A log without a forced removal date is
        // always deleted. The walk stops at the first log whose date is still in the future, and
        // every log before it is kept. For [none, past, future, past], only the last log is
        // deleted.
        for (i: Int in dayLogs.size - 1 downTo 0) {
            val forceDateToRemove = dayLogs[i].forceDateToRemove
            if (forceDateToRemove != null) {
                if (shouldDeleteDayLog(forceDateToRemove)) {
                    ZYLog.log("ShouldDelete")
                    logsToDelete.add(dayLogs[i])
                } else {
                    break
                }
            } else {
                logsToDelete.add(dayLogs[i])
            }
        }
        for (i: Int in 0 until logsToDelete.size) {
            // Pictures are removed before the object is deleted, because a deleted Realm object
            // can no longer be read.
            getImagesDayLog(logsToDelete[i])

            RealmService.getInstance().delete(logsToDelete.get(i))
        }

    }

    private fun shouldDeleteDayLog(forcedDateToRemove: Date): Boolean {
        val nowDate = Date()
        // The removal date is due from the moment it is reached, inclusive.
        if (nowDate.compareTo(forcedDateToRemove) >= 0) {
            return true
        }
        return false
    }

    companion object {

        val TAG: String = DayLogManager::class.java.simpleName

        private val instance = DayLogManager()

        fun getInstance(): DayLogManager = instance

        // Create MeasurementLogEntries from Task Details (joined with necessary data)
        internal fun createMlesFromTasksDetails(dayLog: DayLog) {
            // Measurement logs of the day log by their time interval key
            val existingLogs = dayLog.measurementLogs.associateBy { it.timeInterval.key }

            // Load tasks to perform
            val taskUseCase = TaskUseCase
            val checklists = taskUseCase.loadChecklists(dayLog.store.number)
            ZYLog.log("Loading Tasks started " + Date().time + " ms")
            val tasksDetails = taskUseCase.loadTasksToPerform(dayLog.day, existingLogs.keys.toList(), checklists)
            ZYLog.log("Loading Tasks completed " + Date().time + " ms")

            // Construct an MLE for each TaskDetail
            for ((sessionKey, tasks) in tasksDetails.tasksByTempSessionKey) {
                // The session keys passed to loadTasksToPerform come from existingLogs. Any key
                // returned without a log breaks that rule and throws.
                val log = existingLogs[sessionKey] ?: throw IllegalStateException("Impossible")

                // Updates are untracked while the entries are rewritten. fillMleFromTaskDetails
                // sets the flag on each entry too.
                log.doNotTrackUpdates = true
                fixMlesFromTasks(log.measurementLogEntries, tasks, MeasurementLogEntryType.MeasurementLog(log))
                log.doNotTrackUpdates = false
            }

            // Daily Temping.
            fixMlesFromTasks(
                existingEntries = dayLog.dailyMeasurementLogEntries,
                tasks = tasksDetails.anyTimeTasks,
                measurementLogEntryType = MeasurementLogEntryType.Daily(dayLog)
            )
        }

        // Link the parameters in tasks to the mles, create mle if necessary.
        private fun fixMlesFromTasks(
            existingEntries: List<MeasurementLogEntry>,
            tasks: List<TaskDetails>,
            measurementLogEntryType: MeasurementLogEntryType,
        ) {
            // Item-less entries are keyed by their task meta key, others by item, container and task meta keys
            val mleTaskAliases = existingEntries.associateBy { mle ->
                if (mle.measurementProgram.isItemLess)
                {
                    // This alias must be built the same way as the task aliases below.
                    // fillMleFromTaskDetails stores the ingredient or equipment type key as
                    // itemKey and the container or equipment key as containerKey, so "A" + "B" +
                    // "T" gives "ABT" on both sides.
                    mle.taskMetaKey
                }
                else
                {
                    val itemKey = mle.itemKey
                    val containerKey = mle.containerKey
                    val taskMetaKey = mle.taskMetaKey
                    itemKey + containerKey + taskMetaKey
                }
            }.toMutableMap()

            for (taskDetails in tasks) {
                val mleAlias = when (val object_ = taskDetails.taskObject) {
                    is TaskDetails.Object.Ingredient -> {
                        object_.ingredient.key +
                        object_.container.key +
                        taskDetails.taskMeta.key
                    }
                    is TaskDetails.Object.Equipment -> {
                        object_.equipment.equipmentTypeId.key +
                            object_.equipment.key +
                            taskDetails.taskMeta.key
                    }
                    null -> {
                        // For ItemLess workflows.
                        taskDetails.taskMeta.key
                    }
                }

                val mle = mleTaskAliases[mleAlias]
                if (mle != null) {
                    // This MLE exists. Modify it.
                    fillMleFromTaskDetails(taskDetails, mle)

                    // Once we remove this MLE from map, we can avoid a second loop over all the MLEs.
                    mleTaskAliases.remove(mleAlias)
                } else {
                    // The MLE didn't exist. Create it.
                    createMeasurementLogEntryFromTask(measurementLogEntryType, taskDetails)
                }
            }

            // Any MLES remaining in mapping didn't have a partner task. Remove them,
            // unless they already have measurement sessions.
            for (mle in mleTaskAliases.values) {
                // An entry without a matching task is kept if it already holds measurement
                // sessions, so recorded measurements are never dropped here.
                if (mle.measurementSessions.isEmpty()) {
                    RealmService.getInstance().delete(mle)
                }
            }
        }

        private fun createMeasurementLogEntryFromTask(measurementLogEntryType: MeasurementLogEntryType, taskDetails: TaskDetails) {
            val realm = RealmService.getmRealm()
            // If the store or the measurement program for the workflow is missing, no entry is
            // created for this task and nothing is reported.
            val store = StoreDAO(realm).find(taskDetails.taskMeta.storeNumber) ?: return
            val measurementProgram = MeasurementProgramDAO(realm)
                .getProgramByType(taskDetails.workflow.key, store.id) ?: return
            realm.transaction {
                val mle = RealmService.getInstance().createObject(MeasurementLogEntry::class.java)
                // The entry type decides the parent: a measurement log for session entries, or the
                // day log for daily entries.
                if (measurementLogEntryType is MeasurementLogEntryType.MeasurementLog) {
                    mle.measurementLog = measurementLogEntryType.measurementLog
                } else if (measurementLogEntryType is MeasurementLogEntryType.Daily) {
                    mle.setDayLog(measurementLogEntryType.dayLog, false)
                }
                mle.measurementProgram = measurementProgram
                mle.taskMetaKey = taskDetails.taskMeta.key
                fillMleFromTaskDetails(taskDetails, mle)
                return@transaction mle
            }
        }

        internal fun fillMleFromTaskDetails(task: TaskDetails, mle: MeasurementLogEntry) {
            mle.doNotTrackUpdates = true
            when (val object_ = task.taskObject) {
                is TaskDetails.Object.Ingredient -> {
                    object_.ingredient.apply {
                        mle.itemName = name
                        mle.itemImageName = imageName
                        mle.itemCategory = when (task.checklist.groupingMethod) {
                            ChecklistGroupingMethod.NoGrouping -> ""
                            ChecklistGroupingMethod.ItemCategory -> object_.ingredient.categoryName
                            ChecklistGroupingMethod.Custom -> task.section?.name ?: ""
                            is ChecklistGroupingMethod.NotSupported -> ""
                        }
                        mle.categoryKey = when (task.checklist.groupingMethod) {
                            ChecklistGroupingMethod.NoGrouping -> ""
                            ChecklistGroupingMethod.ItemCategory -> categoryId?.key ?: ""
                            ChecklistGroupingMethod.Custom -> ""
                            is ChecklistGroupingMethod.NotSupported -> ""
                        }
                        mle.sectionKey = when (task.checklist.groupingMethod) {
                            ChecklistGroupingMethod.NoGrouping -> ""
                            ChecklistGroupingMethod.ItemCategory -> ""
                            // With Custom grouping and no section, sectionKey is null here. The
                            // item-less branch stores "" instead.
                            ChecklistGroupingMethod.Custom -> task.section?.key
                            is ChecklistGroupingMethod.NotSupported -> ""
                        }
                        mle.itemKey = key
                        // Ingredients without their own ingKey fall back to the ingredient key.
                        mle.ingKey = zyIngKey ?: key
                        mle.containerKey = object_.container.key
                        mle.containerName = object_.container.name
                    }
                }
                is TaskDetails.Object.Equipment -> {
                    object_.equipment.apply {
                        mle.itemName = equipmentTypeName
                        mle.itemImageName = equipmentTypeImageName
                        mle.itemCategory = when (task.checklist.groupingMethod) {
                            ChecklistGroupingMethod.NoGrouping -> ""
                            // Equipment has no category of its own, so category grouping puts it
                            // under a fixed "Miscellaneous" label.
                            ChecklistGroupingMethod.ItemCategory -> "Miscellaneous"
                            ChecklistGroupingMethod.Custom -> task.section?.name ?: ""
                            is ChecklistGroupingMethod.NotSupported -> ""
                        }
                        mle.categoryKey = ""
                        mle.sectionKey = when (task.checklist.groupingMethod) {
                            ChecklistGroupingMethod.NoGrouping -> ""
                            ChecklistGroupingMethod.ItemCategory -> ""
                            ChecklistGroupingMethod.Custom -> task.section?.key
                            is ChecklistGroupingMethod.NotSupported -> ""
                        }
                        mle.itemKey = equipmentTypeId.key
                        mle.ingKey = ""
                        mle.containerKey = key
                        mle.containerName = name
                    }
                }
                null -> {
                    mle.itemName = ""
                    mle.itemImageName = ""
                    mle.itemCategory = when (task.checklist.groupingMethod) {
                        ChecklistGroupingMethod.NoGrouping -> ""
                        // Item-less tasks grouped by category share the fixed "Tasks" label.
                        ChecklistGroupingMethod.ItemCategory -> "Tasks"
                        ChecklistGroupingMethod.Custom -> task.section?.name ?: ""
                        is ChecklistGroupingMethod.NotSupported -> ""
                    }
                    mle.categoryKey = ""
                    // For item-less tasks the section key is set whatever the grouping method is.
                    mle.sectionKey = task.section?.key ?: ""
                    mle.itemKey = ""
                    mle.ingKey = ""
                    mle.containerKey = ""
                    mle.containerName = ""
                }
            }

            mle.multipleOccurrences = task.isMultipleOccurrences
            mle.minimumOccurrences = task.minimumOccurrences
            mle.sectionDisplayOrder = task.section?.displayOrder
            mle.taskDisplayOrder = task.taskDisplayOrder
            mle.required = task.taskMeta.isRequired
            mle.lastUpdatedDate = Date()
            // Updates are untracked only while the entry is filled: a measurement taken later marks it and its logs changed.
            mle.doNotTrackUpdates = false
        }

        fun fixMeasurementLogEntriesContainerForCurrentDayLog(storeId: Int, realm: Realm) {
            val dayLog = findTodaysDayLog(storeId, realm)
            if (dayLog == null) {
                ZYLog.log("Trying to fix MLEs for current DayLog but no DayLog found")
                return
            }
            logMeasureTimeMillis("Edit product") {
                realm.transaction {
                    createMlesFromTasksDetails(dayLog)
                }
            }
        }

        fun shouldCreateNewDaylog(currentStore: Store): Boolean {
            val realm = RealmService.getmRealm()
            return findTodaysDayLog(currentStore.id, realm) == null
        }

        fun findTodaysDayLog(storeId: Int, realm: Realm): DayLog? {
            val today = Date().startOfDay()
            return DayLogDAO(realm).findLocal(today, storeId)
        }

        fun findDayLogsToSync(storeId: Int): List<DayLog> {
            val realm = RealmService.getmRealm()
            val cal = Calendar.getInstance()
            // Today's midnight minus 21 days is an inclusive lower bound. At 15:00 on the 22nd it
            // is 00:00 on the 1st.
            cal[Calendar.HOUR_OF_DAY] = 0
            cal[Calendar.MINUTE] = 0
            cal[Calendar.SECOND] = 0
            cal[Calendar.MILLISECOND] = 0
            cal.add(Calendar.DAY_OF_MONTH, -21)
            val threeWeeksAgo = cal.time
            return realm.where(DayLog::class.java)
                .equalTo("store.id", storeId)
                .equalTo("isRemote", false)
                .greaterThanOrEqualTo("day", threeWeeksAgo)
                .findAll()
        }

        /**
         * Returns only day logs strictly earlier than day, newest first. The given day itself is
         * excluded.
         */
        fun getDayLogsForDate(currentStore: Store, day: Date): RealmResults<DayLog> {
            val realm = RealmService.getmRealm()
            return realm.where(DayLog::class.java)
                    .equalTo("store.id", currentStore.id)
                    .lessThan("day", day).findAll().sort("day", Sort.DESCENDING)
        }

        /**
         * Same filter as above but unsorted.
         */
        fun getDayLogsBeforeDate(currentStore: Store, day: Date): RealmResults<DayLog> {
            val realm = RealmService.getmRealm()
            return realm.where(DayLog::class.java)
                .equalTo("store.id", currentStore.id)
                .lessThan("day", day).findAll()
        }

        fun measurementLogForCurrentTimeInterval(dayLog: DayLog): MeasurementLog? {
            val timeInterval = currentTimeInterval(dayLog)
            return findMeasurementLogForTimeIntervalForStore(dayLog, timeInterval)
        }

        fun getOrCreateMeasurementLogForTimeIntervalForStore(dayLog: DayLog, timeInterval: TimeInterval, username: String): MeasurementLog {
            val realm = RealmService.getmRealm()
            // Make sure we use the active object for these entities
            val activeDayLog = realm.where(DayLog::class.java).equalTo("id", dayLog.id).findFirst()!!
            val activeInterval = realm.where(TimeInterval::class.java).equalTo("uuid", timeInterval.uuid).findFirst()!!
            return findMeasurementLogForTimeIntervalForStore(activeDayLog, activeInterval)
                ?: realm.transaction {
                val measurementLog = RealmService.getInstance().createObject(MeasurementLog::class.java)
                measurementLog.timeInterval = activeInterval
                measurementLog.createdDate = Date()
                measurementLog.username = username

                measurementLog.doNotTrackUpdates = true
                // Adds the measurement log to the day log
                activeDayLog.addMeasurementLog(measurementLog)

                // Creates the MLEs for the tasks of the day log
                createMlesFromTasksDetails(activeDayLog)
                measurementLog.doNotTrackUpdates = false

                // The timestamp is updated after tracking is turned back on.
                measurementLog.updateTimestamp(null)

                return@transaction measurementLog
            }!!
        }

        fun findMeasurementLogForTimeIntervalForStore(dayLog: DayLog, timeInterval: TimeInterval?): MeasurementLog? {
            val params = hashMapOf<String, Any>(
                "dayLogId" to dayLog.id,
                "timeInterval.key" to (timeInterval?.key ?: "")
            )
            return RealmService.getInstance().findNoCopy(params, MeasurementLog::class.java)
        }

        /**
         * Counts, for each enabled time interval up to and including the current one, the measurement log entries of
         * its measurement log that match [includeMle]. No special behavior for remote logs.
         *
         * @param defaultIfNoMeasurementLog is the count used for an interval that has no measurement log
         * @param includeMle determines if an individual mle should be included in the count
         */
        private fun computeMeasurementLogCounts(
            dayLog: DayLog,
            defaultIfNoMeasurementLog: Int = 0,
            includeMle: (MeasurementLogEntry) -> Boolean,
        ): List<Int> {
            val allMlesOfDayLogByTimeInterval =
                dayLog.measurementLogs.associateBy { it.timeInterval.key }

            return dayLog
                .run {
                    // We want only time intervals up to and including the active time interval
                    val activeOrder = currentTimeInterval(dayLog = this)?.order ?: Int.MAX_VALUE
                    return@run getEnabledTimeIntervals(this)
                        .filter { it.order <= activeOrder }
                }
                .map { interval ->
                    // Count of the entries matching the count function, or the default if the interval has no log
                    allMlesOfDayLogByTimeInterval[interval.key]
                        ?.let { mlog -> mlog.measurementLogEntries.count { includeMle(it) } }
                        ?: defaultIfNoMeasurementLog
                }
        }

        fun measurementLogStartTimes(daylog: DayLog): Map<String, Date> {
            // Logs without a created date are skipped
            return daylog.measurementLogs.filter { it.createdDate != null }.associateBy {  it.timeInterval.key }.mapValues { it.value.createdDate!! }
        }

        fun intervalsThatCanBeTemped(dayLog: DayLog): List<TimeInterval> =
            listOf(currentTimeInterval(dayLog), previousTimeInterval(dayLog))
                .filterNotNull()
                // Filter out nulls: Those intervals don't exist
                .filter { isIntervalInGracePeriod(it, dayLog) }

        fun previousTimeInterval(dayLog: DayLog): TimeInterval? {
            // Return an interval only if the current time is known
            val now = TimeIntervalManager.getDateWithCurrentTime() ?: return null

            val timeIntervals = getEnabledTimeIntervals(dayLog)

            // Get current active interval
            var index = getTimeIntervalIndex(timeIntervals, now)
            // Do not operate on first time interval
            if (index <= 0) return null
            index -= 1

            return timeIntervals[index]
        }

        /**
         * Returns true if the interval is an enabled interval of today's day log and is still running or, once it
         * is over, the next interval has not started longer ago than the store's extended timeframe
         */
        private fun isIntervalInGracePeriod(interval: TimeInterval, dayLog: DayLog): Boolean {
            val now = TimeIntervalManager.getDateWithCurrentTime()

            // Not in a grace period: Day log is for another day
            val today = TimeIntervalManager.getDateWithoutTime()
            if (dayLog.day != today) return false

            val intervals = getEnabledTimeIntervals(dayLog)
            // Get index of interval or return false
            val index = intervals.indexOf(interval).takeIf { it >= 0 }
                // This interval is not one of the enabled intervals
                ?: return false

            // The grace period only applies when a later interval exists
            val gracePeriodInMinutes = dayLog.store.account.extendTimeframe

            // The last interval has no later start to measure against, so it stays editable for
            // the rest of the day. Example: an interval ends at 11:00, the next starts at 11:00,
            // and the grace is 30 minutes, so it is editable until 11:30.
            if (index < intervals.size - 1) {
                // We're not in the last time interval: Ensure we haven't exceeded the grace period
                val nextInterval = intervals[index + 1]
                if (now > interval.endTime) { // We only care about grace period if the interval is over
                    if (now > nextInterval.startTime.addMinutes(gracePeriodInMinutes)) {
                        // We are not in grace period: Not editable
                        return false
                    }
                }
            }

            return true
        }

        fun getEnabledTimeIntervals(dayLog: DayLog): List<TimeInterval> =
            TimeScheduleManager.getInstance().getActiveTimeIntervalsFromTimeScheduleWithMask(dayLog.timeSchedule, dayLog.timeIntervalsMask)

        /**
         * Returns the enabled time interval that is active now, or null if the day log isn't today's or has no
         * enabled time intervals.
         */
        fun currentTimeInterval(dayLog: DayLog): TimeInterval? {
            // The index comes from the same enabled list, so it is always within range.
            return currentTimeIntervalIndex(dayLog)?.run { return@run getEnabledTimeIntervals(dayLog)[this] }
        }

        fun currentTimeIntervalIndex(dayLog: DayLog): Int? {
            val activeDate = TimeIntervalManager.getDateWithoutTime()

            // Check that the day log is for today
            val dayLogActive = dayLog.day == activeDate

            // Day log is not for active date: No current time interval
            if (!dayLogActive) return null

            val nowTime = TimeIntervalManager.getDateWithCurrentTime()
            val activeTimeIntervals = getEnabledTimeIntervals(dayLog)

            if (activeTimeIntervals.isEmpty()) return null // Day log has no time intervals on configured time schedule

            return getTimeIntervalIndex(activeTimeIntervals, nowTime)
        }

        // Index of the last interval that has started; index 0 when no later interval has started
        private fun getTimeIntervalIndex(intervals: List<TimeInterval>, time: Date): Int {
            // The loop stops at 1, so 0 means either that the first interval has started or that
            // none has started yet. With starts at 06:00, 11:00 and 17:00: at 05:00 the result is
            // 0, at 12:00 it is 1, and at 18:00 it is 2.
            for (index in intervals.size - 1 downTo 1) {
                if (time >= intervals[index].startTime) {
                    return index
                }
            }
            return 0
        }

        fun getMeasurementsCountPerLog(daylog: DayLog): List<Int> {
            // Local MLEs have the data now...
            // Caution: Avoid an N + 1 query when getting the data from the user measurement logs
            if (daylog.isRemote.not()) {
                return mutableListOf<Int>().apply {
                    val intervals = getEnabledTimeIntervals(daylog)
                    // Faster than multiple loops over the same data everytime
                    // [timeInterval.key -> MeasurementLog]
                    val usersMeasuresByInterval: Map<String, MeasurementLog> = daylog.measurementLogs.associateBy { it.timeInterval.key!! }
                    for (interval in intervals) {
                        if (usersMeasuresByInterval[interval.key] != null) {
                            add(usersMeasuresByInterval[interval.key]!!.measurementsCount())
                        } else {
                            add(0)
                        }
                    }
                }
            }

            // Remote day logs take one value per statistics row, in the order the DAO returns
            // them.
            return TimeIntervalStatisticsDAO(RealmService.getmRealm()).statsForDayLog(daylog.id).map { it.measuredItems }
        }

        fun getUsersMeasurements(daylog: DayLog, timeIntervals: List<TimeInterval>): List<String?> {
            // Local MLEs have the data now...
            if (daylog.isRemote.not()) {
                return mutableListOf<String>().apply {
                    val measurementLogs = daylog.measurementLogs
                    for (interval in timeIntervals) {
                        // User of the first measurement log of the interval
                        add(measurementLogs.firstOrNull { it.timeInterval.key == interval.key }?.username ?: "")
                    }
                }
            }

            return TimeIntervalStatisticsDAO(RealmService.getmRealm()).statsForDayLog(daylog.id).map { it.userName }
        }

        fun getUsersMeasurementsJoined(daylog: DayLog): String {
            return getUsersMeasurements(daylog, getEnabledTimeIntervals(daylog)).joinToString(separator = ",")
        }

        fun getOutOfRangeMeasurements(daylog: DayLog, isLoaded: Boolean): Int {
            // A remote day log that is already loaded is counted from its local measurement logs.
            return if (daylog.isRemote && !isLoaded) {
                // Caution: Avoid an N + 1 query when getting `in-range` and `totalNumberOfItems`
                return TimeIntervalStatisticsDAO(RealmService.getmRealm()).statsForDayLog(daylog.id)
                    .fold(0) { sum, item -> sum + (item.measuredItems - item.inRangeItems) }
            } else {
                return daylog.measurementLogs.fold(0) { sum, item -> sum + item.outOfRangeCount() }
            }

        }

        data class ItemsStatePerTimeInterval(
            val notMeasured: Int,
            val measuredItems: Int,
            val allItemsCount: Int,
        )

        fun statisticsItemsCount(dayLog: DayLog, timeInterval: TimeInterval, defaultIfNoMeasurementLog: Int = 0): ItemsStatePerTimeInterval {
            val mLogs = dayLog.measurementLogs.associateBy { it.timeInterval.key }
            /**
             * Without a log, notMeasured and allItems both take the default and measured is 0. A
             * default of 12 gives 12, 0 and 12.
             */
            val notMeasured = mLogs[timeInterval.key]?.measurementLogEntries?.count { it.measurementSessions.isEmpty() } ?: defaultIfNoMeasurementLog
            val allItems = mLogs[timeInterval.key]?.measurementLogEntries?.size ?: defaultIfNoMeasurementLog
            val measured =  allItems - notMeasured

            return ItemsStatePerTimeInterval(notMeasured = notMeasured, measuredItems = measured, allItemsCount = allItems)
        }

        fun getRemainingItems(dayLog: DayLog): List<Int> {
            return if(dayLog.isRemote.not())
                // An interval without a log is assumed to have as many remaining items as the
                // first measurement log has entries, or 0 when there are no logs.
                computeMeasurementLogCounts(dayLog = dayLog, defaultIfNoMeasurementLog = dayLog.measurementLogs.firstOrNull()?.measurementLogEntries?.size ?: 0) { it.measurementSessions.isEmpty() }
            else TimeIntervalStatisticsDAO(RealmService.getmRealm()).statsForDayLog(dayLog.id).map { it.totalItems - it.measuredItems }
        }

        fun getOutOfRangeItems(dayLog: DayLog): List<Int> {
            return if(dayLog.isRemote.not())
                // Entries never measured have no last session and are not counted as out of range.
                computeMeasurementLogCounts(dayLog = dayLog) { it.lastMeasurementSession?.isInRange == false }
            else TimeIntervalStatisticsDAO(RealmService.getmRealm()).statsForDayLog(dayLog.id).map { it.measuredItems - it.inRangeItems }
        }

        fun timeIntervalsWithNoMeasurements(dayLog: DayLog): Int {
            // Counts the intervals up to the current one without any measured entry
            return computeMeasurementLogCounts(dayLog = dayLog) { it.measurementSessions.isNotEmpty() }.count { it == 0 }
        }

        fun userNameForFirstDailyMeasurement(daylog: DayLog): String {
            return daylog.dailyMeasurementLogEntries
                // Order the measurement log entries by when they were last updated (i.e. measured)
                .sortedBy { it.lastUpdatedDate }
                // First measurement action of each entry, skipping entries without one
                .mapNotNull { it.firstMeasurementSession?.firstMeasurementAction }
                // Pick the action of the first entry that has one
                .firstOrNull()?.userName ?: ""
        }

        fun getDailyMeasurementSessions(dayLog: DayLog): Int = dayLog.run {
            return@run dailyMeasurementLogEntries
                .map { if (it.multipleOccurrences) it.measurementSessions else listOfNotNull(it.lastMeasurementSession) }
                .flatMap { it.asIterable() }
                .count { it.firstMeasurementAction?.notMeasured == false }
        }
    }
}
