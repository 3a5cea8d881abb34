/*
 * Sorts checklist tasks by isRemoved in descending order, because the arguments are swapped, so
 * removed tasks come before kept ones.
 */
package com.bridabex.nomeMp.useCase

import com.bridabex.nomeMp.api.ChecklistSectionTaskJson

private class SaveQueryTempDataComparator : Comparator<ChecklistSectionTaskJson> {
    override fun compare(
        o1: ChecklistSectionTaskJson,
        o2: ChecklistSectionTaskJson,
    ): Int = compareValues(o2.isRemoved, o1.isRemoved)
}
