package com.bridabex.subtemp.settings.notifications.model.responsebody

import com.bridabex.subtemp.settings.notifications.model.NotificationRule

/** The store's notification rules as the server lists them. */
class NotificationRulesResult(val rules: List<NotificationRule>)
