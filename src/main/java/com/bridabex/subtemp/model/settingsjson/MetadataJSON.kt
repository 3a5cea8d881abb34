package com.bridabex.subtemp.model.settingsjson

/**
 * Who saved settings, from which device and app build, and when (ISO 8601).
 */
data class MetadataJSON(
    val storeNumber: String?,
    val userName: String?,
    val userEmail: String?,
    val userPhone: String?,
    val deviceName: String?,
    val deviceLocalizedModel: String?,
    val deviceModel: String?,
    val deviceSystemName: String?,
    val deviceSystemVersion: String?,
    val appName: String,
    val appVersion: String?,
    val buildConfiguration: String,
    val buildNumber: String?,
    val fullVersion: String,
    val appInstanceId: String?,
    val date: String?
)
