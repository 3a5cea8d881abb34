/*
 * Checks that NomeMpSharedSettings for store 41 resolves userSessionTimeout by recency across
 * keys. A local write of 5 minutes is overridden by a row under another key whose timestamps are a
 * minute later and whose value 900 reads as 15 minutes.
 */
package com.bridabex.nomeMp.data

import androidx.test.core.app.ApplicationProvider
import com.bridabex.delightUtils.platformContext
import com.bridabex.nomeMp.db.DatabaseConfig
import com.bridabex.nomeMp.db.database
import kotlinx.datetime.Clock
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.time.Duration.Companion.minutes

@RunWith(RobolectricTestRunner::class)
class NomeMpSharedSettingsTest {
    /**
     * Removes the database so the rows written here do not carry over into other tests.
     */
    @After fun tearDown() = DatabaseConfig.removeDataAndCloseDriver()

    @Test
    fun aSettingChangedHereThenSyncedUnderTheServersKeyReadsTheNewerOne() {
        platformContext = ApplicationProvider.getApplicationContext()
        val settings = NomeMpSharedSettings("41")
        settings.userSessionTimeout = 5.minutes
        val later = Clock.System.now().plus(1.minutes)
        database.sharedSettingQueries.insert(SharedSetting("server-key", "41", "userSessionTimeout", "900", later, later))
        assertEquals(15.minutes, settings.userSessionTimeout)
    }
}
