/*
 * Loads the help and notification-type configurations through ConfigLoader, passing each stored
 * entity's updateToken as the version to compare. Notification types fall back to a default key
 * when the tenant-specific load fails.
 */
package com.bridabex.subtemp.loadconfiguration.core.loaders

import com.bridabex.subtemp.loadconfiguration.core.SIConfigCommon
import com.bridabex.subtemp.realm.pojos.ConfigurationEntity
import com.bridabex.subtemp.utilities.ZYLog
import io.reactivex.Single

object GeneralConfigLoader {
    // region Public Methods

    fun loadHelp(): Single<ConfigurationEntity> {
        val currentHelpConfig =
            SIConfigCommon.configurationWithKey("ZY_ZY_ztHelp")
        val updateToken = currentHelpConfig?.updateToken
        return ConfigLoader.getConfig("ZY_ZY_ztHelp", updateToken, false)
    }

    fun loadNotificationTypes(): Single<ConfigurationEntity> {
        val currentNotificationTypes =
            SIConfigCommon.configurationWithKey("ZY_ZY_ztNotificationTypes")
        val updateToken = currentNotificationTypes?.updateToken
        val notificationTypesPromise =
            ConfigLoader.getConfig("ZY_ZY_ztNotificationTypes", updateToken,
                false)
        // Any error from the tenant load is logged with its message and replaced by a load of the
        // default key; an error there propagates.
        return notificationTypesPromise.onErrorResumeNext { error ->
            ZYLog.log("error loading notification types per tenant ${error.message}")
            ConfigLoader.getConfig("ZY_ZY_DefaultNotificationTypes", updateToken,
                false)
        }
    }
    // endregion
}
