package com.bridabex.subtemp.fragment.templogcreen

import com.bridabex.subtemp.R
import com.bridabex.subtemp.rxfeedback.getString

/** Which rows the temp log shows: all, those still to measure, or those out of range. */
enum class TempLogFilter(private val descriptionId: Int) {
    All(R.string.all_filter),
    Remaining(R.string.remaining_filter),
    OutOfRange(R.string.outofrange_filter);

    fun description(): String = getString(descriptionId)

    companion object {
        val allFilters: List<TempLogFilter> = values().toList()
    }
}
