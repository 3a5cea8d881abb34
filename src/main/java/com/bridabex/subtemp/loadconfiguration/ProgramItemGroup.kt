/*
 * Holds one list of program items as a single value-compared group.
 */
package com.bridabex.subtemp.loadconfiguration

import com.bridabex.subtemp.realm.pojos.ProgramItem

data class ProgramItemGroup(
    val programItems: List<ProgramItem>
)
