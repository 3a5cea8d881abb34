/*
 * Sends queued support notifications in the background as an Android JobService. scheduleSyncJob
 * registers the job with JobScheduler under id 3 unless a job with that id is already scheduled.
 * When the system starts the job, onStartJob launches a coroutine that runs performSync on a
 * dedicated single thread. performSync reads every SVNotifSync row from the default Realm,
 * rebuilds each notification from its stored JSON, adds the stored file if there is one, and sends
 * it through SVNotificationService. Each row is deleted whether it fails to parse, is sent, or
 * fails to send, so every queued row is tried once. Afterwards the Realm is closed and jobFinished
 * asks for no reschedule.
 */
package com.bridabex.subtemp.database.manager

import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.app.job.JobService
import android.content.ComponentName
import android.content.Context
import android.util.Log

import com.bridabex.subtemp.realm.transaction
import com.bridabex.subtemp.realm.pojos.SVNotifSync
import com.bridabex.subtemp.services.SVNotificationService
import com.bridabex.subtemp.utilities.JobUtils
import com.bridabex.subtemp.utilities.ZYLog

import io.realm.Realm

import java.io.File

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.newSingleThreadContext
import kotlinx.coroutines.withContext

import org.json.JSONException
import org.json.JSONObject

class SupportNotificationJobService: JobService() {

    /**
     * Deletes, inside a transaction, the row whose id equals rowIndex converted to Int. If no row
     * matches, nothing happens.
     */
    fun delete(realm: Realm, rowIndex: Long) {
        transaction(realm) {
            val svNotifSync = realm.where(SVNotifSync::class.java).equalTo("id", rowIndex.toInt()).findFirst()
            if (svNotifSync != null) {
                svNotifSync.deleteFromRealm()
            }
        }
    }

    /**
     * Returns every queued row, with no filter or ordering.
     */
    fun notificationsToSync(realm: Realm): List<SVNotifSync> {
        return realm.where(SVNotifSync::class.java).findAll()
    }

    override fun onStartJob(jobParameters: JobParameters): Boolean {
        // Start new coroutine and perform sync
        MainScope().launch { performSync(jobParameters)
        }
        // Returning true tells the system the work goes on after this method returns, so the job
        // counts as running until jobFinished is called.
        return true
    }

    suspend fun performSync(jobParameters: JobParameters) {
        // Opening, using and closing the Realm all happen on this one thread, since a Realm
        // instance is tied to the thread that opened it. The use call closes the dispatcher when
        // the block ends.
        newSingleThreadContext("SVNotificationManager").use { dispatcher -> withContext(dispatcher) {
            val context = this@SupportNotificationJobService
            val realm = Realm.getDefaultInstance()
            Log.d("SVNotificationManager", "Performing log sync")

            val jobService = SupportNotificationJobService()
            SVNotificationService().run {
                val svNotificationService = this
                val svNotifSyncs: List<SVNotifSync> = this@SupportNotificationJobService.notificationsToSync(realm)
                for (svNotifSync in svNotifSyncs) {
                    // A row whose JSON cannot be parsed is deleted and skipped, so it is not read
                    // again on the next run.
                    val notification = try {
                        svNotificationService.loadNotification(
                            context,
                            JSONObject(svNotifSync.json)
                        )
                    } catch (exception: JSONException) {
                        ZYLog.log(exception.message)
                        exception.printStackTrace()
                        jobService.delete(realm, svNotifSync.id)
                        continue
                    }
                    // The attachment is set only when the stored path is neither null nor empty.
                    if (!svNotifSync.file.isNullOrEmpty()) {
                        notification.attachment = File(svNotifSync.file)
                    }
                    try {
                        svNotificationService.sendNotificationNow(context, notification)
                        jobService.delete(realm, svNotifSync.id)
                    } catch (exception: Throwable) {
                        ZYLog.log(exception.message)
                        exception.printStackTrace()
                        jobService.delete(realm, svNotifSync.id)
                        notification.attachment?.delete()
                    }
                }
            }
            realm.close()
            // Passing false means the job is not rescheduled, even if some sends failed.
            jobFinished(jobParameters, false)
        } }
    }

    override fun onStopJob(jobParameters: JobParameters): Boolean {
        return true
    }

    companion object {
        var paused = false

        @JvmStatic
        fun scheduleSyncJob(context: Context) {
            val scheduler = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
            // Scheduling is skipped when a job with the same id 3 is already scheduled, which
            // keeps at most one sync job queued.
            val jobAlreadyScheduled: Boolean = JobUtils.isJobScheduled(
                scheduler,
                3
            )
            if (jobAlreadyScheduled) {
                ZYLog.logNoFormat("Job to sync support data already scheduled, ignoring this job")
            } else {
                ZYLog.logNoFormat("Scheduling job to sync support data")
                val serviceComponent = ComponentName(context, SupportNotificationJobService::class.java)
                val jobInfoBuilder = JobInfo.Builder(3, serviceComponent)
                // A zero minimum latency makes the job eligible to run as soon as it is scheduled.
                jobInfoBuilder.setMinimumLatency(0)
                val jobInfo = jobInfoBuilder.build()
                scheduler.schedule(jobInfo)
            }
        }

    }
}
