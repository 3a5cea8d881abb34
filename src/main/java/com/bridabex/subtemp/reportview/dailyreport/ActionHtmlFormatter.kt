package com.bridabex.subtemp.reportview.dailyreport

import com.bridabex.subtemp.fragment.templogcreen.ActionFormatter
import com.bridabex.subtemp.realm.pojos.Action
import com.bridabex.subtemp.utilities.htmlEscape

/**
 * An action's value as HTML, coloured by range: green in range, red out of range. With
 * [withBackground] the value fills its own cell, which turns red when out of range; without it the
 * value follows the action's title in bold.
 */
class ActionHtmlFormatter(private val withBackground: Boolean = true) {
    private val actionFormatter = ActionFormatter()

    fun format(action: Action): String {
        val value = actionFormatter.format(action).htmlEscape()
        return if (withBackground) value else "<b ${colorStyle(action.isInRange, false)}> $value</b>"
    }

    /** The style of the value's cell. */
    fun tdStyle(action: Action): String =
        if (withBackground && !action.isInRange) "style='color: white; background-color: #DD3705;'"
        else colorStyle(action.isInRange, false)

    /** Text colour for a value; on the red background of an out-of-range cell it is white. */
    fun colorStyle(inRange: Boolean, onBackground: Boolean): String = when {
        inRange -> "style='color: #008938;'"
        onBackground && withBackground -> "style='color: white;'"
        else -> "style='color: red;'"
    }
}
