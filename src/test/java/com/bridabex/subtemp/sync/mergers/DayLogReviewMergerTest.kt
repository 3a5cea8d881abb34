/*
 * Tests DayLogReviewMerger's conflict rules on DayLog "day", which holds local review "r1" by
 * "local", last updated at t0. merge creates that day log in the first call and reuses it after
 * that, so calls within one test build on each other. Each merge runs inside one write with a
 * MergeContext of local and remote deletions. The day log and the context come back so tests can
 * read resultDeletedEntries. A remote change wins only when at least one second newer: t0 + 999 ms
 * loses and t0 + 1000 ms wins.
 */
package com.bridabex.subtemp.sync.mergers

import androidx.test.core.app.ApplicationProvider
import com.bridabex.subtemp.SubWayApplication
import com.bridabex.subtemp.realm.RealmService
import com.bridabex.subtemp.realm.pojos.DayLog
import com.bridabex.subtemp.realm.pojos.DayLogReview
import com.bridabex.subtemp.sync.DayLogReviewJson
import com.bridabex.subtemp.sync.DeletedEntryJson
import io.realm.Realm
import io.realm.RealmConfiguration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class DayLogReviewMergerTest {
    private val service = RealmService.getInstance()
    /**
     * A fixed timestamp, so the millisecond offsets in the tests are exact.
     */
    private val t0 = Date(1_700_000_000_000)

    @Before
    fun freshRealm() {
        Realm.init(ApplicationProvider.getApplicationContext())
        Realm.setDefaultConfiguration(RealmConfiguration.Builder().name(UUID.randomUUID().toString()).build())
        SubWayApplication.setRealmUI(null)
    }

    private fun merge(remotes: List<DayLogReviewJson>, remoteDeleted: Map<String, DeletedEntryJson> = emptyMap(),
                      localDeleted: Map<String, DeletedEntryJson> = emptyMap()): Pair<DayLog, MergeContext> {
        // lateinit, because the value is assigned inside the update lambda and read after it
        // returns.
        lateinit var result: Pair<DayLog, MergeContext>
        service.update {
            // Creates "day" with review "r1" only when it is missing. Later calls find the
            // existing log and keep whatever earlier merges changed.
            val dayLog = service.findNoCopy("id", "day", DayLog::class.java) ?: service.createObject(DayLog::class.java, "day").apply {
                dayLogReviews.add(service.createObject(DayLogReview::class.java, "r1").apply {
                    userName = "local"
                    userKey = "k"
                    lastUpdatedDate = t0
                })
            }
            val context = MergeContext(dayLog, localDeleted, remoteDeleted)
            // toList hands the merger a copy of the current reviews rather than the live Realm
            // list.
            DayLogReviewMerger(context).merge(dayLog.dayLogReviews.toList(), remotes)
            result = dayLog to context
        }
        return result
    }

    /**
     * Looked up fresh each time, so it is null once the review has been deleted.
     */
    private fun review() = service.findNoCopy("id", "r1", DayLogReview::class.java)

    @Test
    fun theRemoteWinsOnlyWhenNewerByAtLeastASecond() {
        merge(listOf(DayLogReviewJson("r1", "remote", "k", Date(t0.time + 999))))
        assertEquals("local", review().userName)

        merge(listOf(DayLogReviewJson("r1", "remote", "k", Date(t0.time + 1000))))
        assertEquals("remote", review().userName)
    }

    @Test
    fun aRemoteDeletionRemovesOnlyWhatWasNotEditedAfterIt() {
        // The remote deletion is 5 s before the local edit at t0, so the review stays and no
        // deletion is recorded.
        val (_, kept) = merge(emptyList(), mapOf("r1" to DeletedEntryJson("r1", Date(t0.time - 5000))))
        assertEquals("local", review().userName)
        assertTrue(kept.resultDeletedEntries.isEmpty())

        // A deletion 5 s after t0 is newer than the edit and removes the review.
        merge(emptyList(), mapOf("r1" to DeletedEntryJson("r1", Date(t0.time + 5000))))
        assertNull(review())
    }

    @Test
    fun aLocalDeletionKeepsTheRemoteOutUnlessTheRemoteChangedAfterIt() {
        merge(emptyList())
        // Deleting locally, with the deletion recorded at t0, sets up the opposite direction.
        service.update { review().deleteFromRealm() }
        val deleted = mapOf("r1" to DeletedEntryJson("r1", t0))

        // A remote copy 999 ms after the deletion stays out, and the deletion is kept in the
        // result.
        val (_, kept) = merge(listOf(DayLogReviewJson("r1", "remote", "k", Date(t0.time + 999))), localDeleted = deleted)
        assertNull(review())
        assertTrue(kept.resultDeletedEntries.containsKey("r1"))

        // At 1000 ms the remote change counts as newer, so the review is recreated and the
        // deletion is dropped.
        val (_, recreated) = merge(listOf(DayLogReviewJson("r1", "remote", "k", Date(t0.time + 1000))), localDeleted = deleted)
        assertEquals("remote", review().userName)
        assertTrue(recreated.resultDeletedEntries.isEmpty())
    }
}
