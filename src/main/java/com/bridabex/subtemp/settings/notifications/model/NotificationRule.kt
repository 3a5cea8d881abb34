package com.bridabex.subtemp.settings.notifications.model

/** A store's notification rule as the server keeps it (NotificationServices saves it); the app reads none of its fields yet. */
class NotificationRule
