/*
 * Checks that properties delegated to a PreferenceStore are read from and written to one named
 * SharedPreferences file. A fresh Settings object sees what an earlier one stored, an unset key
 * gives its default, and assigning null to a nullable date clears it.
 */
package settings

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.bridabex.subtemp.utilities.date
import com.bridabex.subtemp.utilities.dateOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class PreferenceStoreTest {
    /**
     * Every instance opens the same "test" file, which is what lets values carry over from one
     * instance to the next.
     */
    private class Settings : PreferenceStore({
        ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("test", Context.MODE_PRIVATE)
    }) {
        var token: String by string()
        var lastSync: Date by date(defaultValue = Date(0))
        var alertDate: Date? by dateOrNull("alert")
    }

    // Settings such as the token and the last config sync date must outlive the object that wrote them.
    @Test
    fun valuesAreKeptAcrossInstances() {
        val first = Settings()
        // Nothing has been written yet, so the read falls back to defaultValue.
        assertEquals(Date(0), first.lastSync)
        first.token = "abc"
        first.lastSync = Date(1_000)
        first.alertDate = Date(2_000)
        val second = Settings()
        assertEquals("abc", second.token)
        assertEquals(Date(1_000), second.lastSync)
        assertEquals(Date(2_000), second.alertDate)
        // Setting null must clear the stored date, so that a new instance reads null rather than
        // the old Date(2_000).
        second.alertDate = null
        assertNull(Settings().alertDate)
    }
}
