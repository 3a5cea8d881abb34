package com.bridabex.subtemp.settings.notifications.model.responsebody

/** The server's answer to deleting a notification rule; the app reads none of its fields yet. */
class DeleteNotificationRuleResponse
