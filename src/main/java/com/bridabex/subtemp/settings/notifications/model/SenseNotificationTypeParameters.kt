package com.bridabex.subtemp.settings.notifications.model

import com.bridabex.subtemp.realm.pojos.TemperatureDistance
import com.bridabex.subtemp.utilities.TemperatureFormatter

/**
 * The parameters of a Sense (360 sensors) alert rule: the battery level, the offline duration and the
 * out-of-range duration and tolerance that raise an alert. Each editor sets its own part; null turns that alert off.
 */
class SenseNotificationTypeParameters(val temperatureFormatter: TemperatureFormatter) {

    class BatteryParameter(var level: Int)

    /** [duration] in minutes. */
    class OfflineParameter(var duration: Int)

    /** [duration] in minutes; [temperatureTolerance] beyond the equipment's range. */
    class OutOfRangeParameter(var duration: Int, var temperatureTolerance: TemperatureDistance)

    var batteryAlerts: BatteryParameter? = null
        private set
    var offlineAlerts: OfflineParameter? = null
        private set
    var outOfRangeAlerts: OutOfRangeParameter? = null
        private set

    fun setGotemp360BatteryAlerts(param: BatteryParameter?) {
        batteryAlerts = param
    }

    fun setGotemp360OfflineAlerts(param: OfflineParameter?) {
        offlineAlerts = param
    }

    fun setGotemp360OutOfRangeAlerts(param: OutOfRangeParameter?) {
        outOfRangeAlerts = param
    }
}
