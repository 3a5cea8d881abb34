package com.bridabex.subtemp.settings.notifications.model.responsebody

/** The server's answer to saving a notification rule; the app reads none of its fields yet. */
class AddUpdateNotificationRuleResponse
