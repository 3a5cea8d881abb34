package com.bridabex.nomeMp.data

/** How often a checklist's tasks come back. */
enum class ChecklistRecurrence { Daily, Weekly }
