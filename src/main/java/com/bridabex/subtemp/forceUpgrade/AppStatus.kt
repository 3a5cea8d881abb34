package com.bridabex.subtemp.forceUpgrade

/** The server's answer on this app version: whether an update is needed, with its message. */
data class AppStatus(val appVersionStatus: AppVersionStatus, val updateMessage: String?) {
    enum class AppVersionStatus { NOUPDATE, UPDATEAVAILABLE, UPDATEREQUIRED }
}
