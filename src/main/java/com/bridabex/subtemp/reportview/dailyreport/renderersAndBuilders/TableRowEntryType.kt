package com.bridabex.subtemp.reportview.dailyreport.renderersAndBuilders

/** One cell of a horizontal-headers measurement table. */
sealed interface TableRowEntryType
