/*
 * Exercises the report paths for day logs built by ReportFixture. They cover the daily report
 * activity's web view HTML, a report table rendered through a custom template, and the PDF that
 * SyncDayLogFlow generates. They also cover the weekly report's email with one PDF per day,
 * handing files to the device's mail app, and a Dropbox upload into the store's folder. JUnit
 * makes a new test instance for each test, so each test gets a fresh fixture and its own Realm
 * holding store 1001. The readings give Chicken one in-range reading, and Soup an out-of-range
 * reading followed by a reheat.
 */
package com.bridabex.subtemp.reportview

import android.content.Intent
import android.view.View
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import com.bridabex.subtemp.R
import com.bridabex.subtemp.email.SendEmailServerActivity
import com.bridabex.subtemp.reportview.dailyreport.DailyReportBuilder
import com.bridabex.subtemp.sync.SyncDayLogFlow
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.notests.rxfeedback.Optional
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class DailyReportTest {
    private val fixture = ReportFixture()
    private val day = Date(1765670400000) // 2025-12-14
    private val readings = mapOf(
        "Chicken" to listOf(Reading(3f, true, "Final Temperature")),
        "Soup" to listOf(Reading(50f, false, "Final Temperature"), Reading(75f, true, "Reheat")),
    )

    /**
     * Undoes scheduler overrides, such as the trampoline io scheduler set in the Dropbox test, so
     * they do not leak into later tests.
     */
    @After
    fun resetRx() = RxJavaPlugins.reset()

    /**
     * Reads the HTML last loaded into the report's web view through its Robolectric shadow.
     */
    private fun html(activity: DailyReportActivity): String =
        shadowOf(activity.findViewById<WebView>(R.id.reportWebView)).lastLoadDataWithBaseURL.data

    @Test
    fun theTempLogsExportShowsBothEntriesWithTheirRangeAndTheActionTaken() {
        val dayLog = fixture.dayLog(day, readings)
        // The activity finds its day log through the "DayLog" extra, which holds the log's id.
        val intent = Intent(ApplicationProvider.getApplicationContext(), DailyReportActivity::class.java).putExtra("DayLog", dayLog.id)

        val html = html(Robolectric.buildActivity(DailyReportActivity::class.java, intent).setup().get())

        assertTrue(html.contains("Main Street #1001"))
        assertTrue(html.contains("Chicken") && html.contains("Soup"))
        // the out-of-range reading is red, the reheat that followed it is listed as an action taken
        assertTrue(html.contains("<b style='color: red;'>"))
        assertTrue(html.contains("&#10003;</font>Reheat"))
        assertTrue(html.contains("Dana"))
    }

    @Test
    fun aTableWithATemplateRendersItsEntriesThroughIt() {
        // The template loops over rows and over each row's actionsList. The expected lines below
        // therefore list all of a row's reading titles in order.
        fixture.reportTable("{% for row in rows %}<p>{{ row.itemName }}:{% for a in row.actionsList %} {{ a.title }}{% endfor %}</p>{% endfor %}")
        val dayLog = fixture.dayLog(day, readings)

        // Builds the HTML directly from the day log, without starting an activity.
        val html = DailyReportBuilder(listOf(dayLog), mutableListOf("BaseDailyReport.css")).html().toString()

        assertTrue(html.contains("Cold Holding"))
        assertTrue(html.contains("<p>Chicken: Final Temperature</p>"))
        assertTrue(html.contains("<p>Soup: Final Temperature Reheat</p>"))
    }

    @Test
    fun theUploadedPdfReportHoldsTheDaysEntries() {
        val dayLog = fixture.dayLog(day, readings)

        // blockingGet waits for the report. The cast to Optional.Some fails the test if no PDF was
        // produced.
        val pdf = (SyncDayLogFlow.generatePdfReport(dayLog).blockingGet() as Optional.Some).data

        // ISO-8859-1 maps each byte to one char, so the binary PDF reads as text without decoding
        // errors and its plain-text parts can be searched.
        val text = String(pdf, Charsets.ISO_8859_1)
        assertTrue(text.startsWith("%PDF-"))
        assertTrue(text.contains("Chicken") && text.contains("Soup"))
    }

    @Test
    fun aWeekOfSeparateDaysIsEmailedAsOnePdfPerDay() {
        // Two day logs one day apart (86,400,000 ms), each with the same readings.
        val ids = arrayListOf(fixture.dayLog(day, readings).id, fixture.dayLog(Date(day.time + 86_400_000), readings).id)
        val intent = Intent(ApplicationProvider.getApplicationContext(), WeeklyReportActivity::class.java)
            .putStringArrayListExtra("DayLogs", ids).putExtra("ConcatenatedDayLogs", false)
        val activity = Robolectric.buildActivity(WeeklyReportActivity::class.java, intent).setup().get()

        // The email control is found by its tag, which is the string resource R.string.email.
        activity.window.decorView.findViewWithTag<View>(activity.getString(R.string.email)).performClick()

        val email = shadowOf(activity).nextStartedActivity
        // The email is sent by starting SendEmailServerActivity, with the file paths in its
        // "attachments" extra.
        assertEquals(SendEmailServerActivity::class.java.name, email.component?.className)
        val attachments = email.getStringArrayListExtra("attachments")!!
        assertEquals(2, attachments.size)
        assertTrue(attachments.all { File(it).readText(Charsets.ISO_8859_1).startsWith("%PDF-") })
    }

    @Test
    fun withTheDeviceClientSettingTheMailAppGetsTheFiles() {
        val activity = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get()
        // commit writes the preference synchronously, so the setting is in place before the email
        // activity starts.
        activity.getSharedPreferences("user_defaults", 0).edit().putBoolean("sendEmailsUsingDeviceClient", true).commit()
        val file = File(activity.cacheDir, "report.pdf").apply { writeText("%PDF-1.4") }

        SIEmailActivity.emailActivityWithTitle(activity, "", "Readings", "", arrayOf("chef@example.com"), false, false, true)
            .apply { prepareWithActivityItems(arrayOf(file.path)) }
            .start(activity)

        // The started activity wraps the send intent in EXTRA_INTENT, as a chooser does. One file
        // gives one stream Uri.
        val send = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.action)
        assertEquals("Readings", send.getStringExtra(Intent.EXTRA_SUBJECT))
        assertEquals(1, send.getParcelableArrayListExtra<android.net.Uri>(Intent.EXTRA_STREAM)!!.size)
    }

    @Test
    fun aDropboxUploadPutsTheFilesInTheStoresFolder() {
        // With io work on the trampoline scheduler, the upload runs on the calling thread and has
        // finished once the main looper is idle.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        val activity = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get()
        val file = File(activity.cacheDir, "readings.csv").apply { writeText("time,temp") }

        SIUploadToDropBox.uploadToDOPActivityWithStoreNumber(arrayOf(file.path), "1001", activity).start(activity)
        ShadowLooper.idleMainLooper()

        // The upload is expected under filesDir/dropbox/<store number>/, with the file's name and
        // content unchanged.
        assertEquals("time,temp", File(activity.filesDir, "dropbox/1001/readings.csv").readText())
    }
}
