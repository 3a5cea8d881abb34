package com.bridabex.subtemp.settings.notifications.model.responsebody

/** The store's notification rules as the server lists them; the app reads none of its fields yet. */
class NotificationRulesResult
