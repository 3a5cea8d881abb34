package com.bridabex.subtemp.utilities

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class SoftwareVersionTest {
    // The "configuration update required" check marks stores when a listed version is above the
    // last updated one (compareTo >= 1) and sorts the list to store the latest.
    @Test
    fun ordersNumberByNumber() {
        assertEquals(1, SoftwareVersion("3.12.0").compareTo(SoftwareVersion("3.2.0")))
        assertEquals(-1, SoftwareVersion("2.4.22").compareTo(SoftwareVersion("2.16")))
        assertEquals(0, SoftwareVersion("2.16").compareTo(SoftwareVersion("2.16.0")))
        val sorted = listOf("3.28.0", "2.18", "3.4.0", "2.4.22").map(::SoftwareVersion).sorted()
        assertEquals(listOf("2.4.22", "2.18", "3.4.0", "3.28.0"), sorted.map { it.version })
        assertTrue(SoftwareVersion("3.28.0") > SoftwareVersion("3.24.0"))
    }
}
