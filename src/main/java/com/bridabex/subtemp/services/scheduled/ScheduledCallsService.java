package com.bridabex.subtemp.services.scheduled;

import android.app.job.JobParameters;
import android.app.job.JobService;

/**
 * The periodic job (id 2, scheduled by SubWayApplication) that retries the stored scheduled calls.
 * The worker runs them on its own thread and reports jobFinished when it is done.
 */
public class ScheduledCallsService extends JobService {

    @Override
    public boolean onStartJob(JobParameters params) {
        ScheduledServiceCallsWorker.get(this, params).run();
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // The next period retries whatever this run did not send.
        return false;
    }
}
