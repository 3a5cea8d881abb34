package com.bridabex.subtemp.utilities;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;

public class JobUtils {
    /** Whether a job with this id is pending in the scheduler. */
    public static boolean isJobScheduled(JobScheduler scheduler, int jobId) {
        for (JobInfo job : scheduler.getAllPendingJobs()) {
            if (job.getId() == jobId) return true;
        }
        return false;
    }
}
