/*
 * Builds the HTML of one or more daily reports from day logs looked up by id and shows it in a web
 * view. On request it prints each report to a PDF in the cache dir and hands the paths to the
 * e-mail or Dropbox action. Subclasses pick the day logs, the title and the grouping through the
 * open members. The reports list is filled in onCreate, before the buttons that export and e-mail
 * it are set up.
 */
package com.bridabex.subtemp.reportview

import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import com.bridabex.subtemp.R
import com.bridabex.subtemp.realm.RealmService
import com.bridabex.subtemp.realm.daos.DayLogDAO
import com.bridabex.subtemp.realm.pojos.DayLog
import com.bridabex.subtemp.reportview.dailyreport.DailyReportBuilder
import com.bridabex.subtemp.sync.DailyReportPageSource
import com.bridabex.subtemp.utilities.DateHelper
import com.bridabex.subtemp.widget.ActionBar
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import pdf.PdfPrintJob
import java.io.File

/**
 * Shows the daily report of the day log given as "DayLog" (its id), and e-mails it or uploads it
 * to Dropbox as a PDF.
 */
open class DailyReportActivity : AppCompatActivity() {

    private val disposables = CompositeDisposable()
    /**
     * Each report is paired with its file name without extension; empty groups are dropped, so the
     * list can be empty.
     */
    private lateinit var reports: List<Pair<DailyReportBuilder, String>>

    protected open val reportTitle: Int = R.string.daily_report

    /** The day logs shown. */
    protected open fun dayLogs(dao: DayLogDAO): List<DayLog> =
        listOfNotNull(intent.getStringExtra("DayLog")?.let { dao.find(it) })

    /** One report of all the day logs, or one report (and PDF) per day log. */
    protected open val concatenated: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_daily_report)
        val dayLogs = dayLogs(DayLogDAO(RealmService.getmRealm()))
        // Concatenated puts all day logs in one group; otherwise each day log is its own group, so
        // three day logs give three reports and three PDFs.
        val groups = if (concatenated) listOf(dayLogs) else dayLogs.map { listOf(it) }
        reports = groups.filter { it.isNotEmpty() }.map { group ->
            DailyReportBuilder(group, mutableListOf("BaseDailyReport.css")) to fileName(group)
        }
        // All reports' HTML is joined into one page for display.
        findViewById<WebView>(R.id.reportWebView).loadDataWithBaseURL(
            null, reports.joinToString("") { it.first.html() }, "text/html", "utf-8", null)
        findViewById<ActionBar>(R.id.actionBar).apply {
            setLeftButton(getString(R.string.back_)) { finish() }
            rightItems {
                label(getString(R.string.email)) { exportPdfs { email(it) } }
                label(getString(R.string.dropbox)) { exportPdfs { dropbox(it) } }
            }
        }
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    private fun fileName(dayLogs: List<DayLog>): String {
        val store = dayLogs.first().store?.number ?: ""
        // Groups are never empty here, so first() cannot throw. This takes the first ten
        // characters of the ISO 8601 string of the first and last day, and keeps one of them when
        // both match.
        val days = listOf(dayLogs.first(), dayLogs.last()).map { DateHelper.dateToISO8601String(it.day).take(10) }.distinct()
        // Every character except letters, digits, spaces and hyphens is dropped from the title,
        // store number and days.
        return "${getString(reportTitle)} $store ${days.joinToString(" - ")}".replace(Regex("[^A-Za-z0-9 -]"), "").trim()
    }

    /** Prints each report to a PDF in the cache folder, then hands on the files' paths. */
    private fun exportPdfs(then: (List<String>) -> Unit) {
        // Single.concat prints the PDFs one after another in report order, and toList waits for
        // all of them; an error from any print is swallowed and then is not called.
        disposables.add(Single.concat(reports.map { (report, name) -> print(report, File(cacheDir, "$name.pdf")) })
            .toList()
            .subscribe(then) { }
        )
    }

    private fun print(report: DailyReportBuilder, file: File): Single<String> = Single.create { emitter ->
        PdfPrintJob(file.nameWithoutExtension, DailyReportPageSource(report))
            .print(this, report.html().toString(), object : PdfPrintJob.Callback {
                override fun onSuccess(bytes: ByteArray) {
                    file.writeBytes(bytes)
                    // The path is emitted only after the bytes are written to the file.
                    emitter.onSuccess(file.path)
                }

                override fun onFailure(error: Throwable) = emitter.onError(error)
            })
    }

    private fun email(paths: List<String>) {
        // The subject lists the report file names, joined with commas.
        val subject = reports.joinToString(", ") { it.second }
        SIEmailActivity.emailActivityWithTitle(this, getString(reportTitle), subject, "", arrayOf(), false, true, true)
            .apply { prepareWithActivityItems(paths.toTypedArray()) }
            .start(this)
    }

    private fun dropbox(paths: List<String>) {
        SIUploadToDropBox.uploadToDOPActivityWithStoreNumber(paths.toTypedArray(), null, this).start(this)
    }
}
