package com.bridabex.subtemp.settings.notifications.model

/** The store's POS notification configuration as the server keeps it (NotificationServices); the app reads none of its fields yet. */
class POSNotificationsSettings
