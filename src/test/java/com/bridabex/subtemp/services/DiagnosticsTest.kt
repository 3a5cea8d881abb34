/*
 * Checks Diagnostics.leaveBreadcrumb by reading back what it logs under the tag "Diagnostics"
 * through Robolectric's ShadowLog.
 */
package com.bridabex.subtemp.services

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class DiagnosticsTest {

    private fun lastBreadcrumb() = ShadowLog.getLogsForTag("Diagnostics").last().msg

    @Test
    fun breadcrumbFormatsOnlyWhenGivenArguments() {
        Diagnostics.leaveBreadcrumb("Sign In (Code): store: %s", "1234")
        assertEquals("Sign In (Code): store: 1234", lastBreadcrumb())

        // Given no arguments, the message is not used as a format string, so the lone % stays as
        // written.
        Diagnostics.leaveBreadcrumb("battery at 50%")
        assertEquals("battery at 50%", lastBreadcrumb())
    }
}
