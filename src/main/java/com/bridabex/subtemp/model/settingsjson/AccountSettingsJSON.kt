package com.bridabex.subtemp.model.settingsjson

/**
 * An account's settings as the cloud stores them: the names are those AccountManager.updateAccount
 * reads back; the idle period is in seconds and autoSignOutWhenIdle is 1 or 0.
 */
data class AccountSettingsJSON(
    val metadata: MetadataJSON,
    val removeMeasurementsAfter: Int,
    val autoSignOutWhenIdle: Int,
    val autoSignOutIdlePeriod: Int,
    val emailDailyReports: Boolean,
    val emailWeeklyReports: Boolean,
    val reportEmails: String?,
    val actionNotTakenFranchiseeAlert: Int,
    val willMissTimeFrameFranchiseeAlert: Int,
    val showUseProbeWarningForHotItems: Boolean,
    val extendTimeframe: Int,
    val hideProductImage: Boolean?
)
