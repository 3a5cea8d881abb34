package com.bridabex.subtemp.settings.notifications.model.responsebody

/** The server's answer to saving a notification rule: the rule's id. */
class AddUpdateNotificationRuleResponse(val id: String)
