/*
 * J30 watch: the keep-alive job service. Once the user is signed in, the main screen's background
 * work starts it; started, it schedules a periodic job (five minutes, kept over reboots) that
 * points back at itself; each time the system runs the job while the user is signed in, it starts
 * the SDK's service again when that is not running.
 */
package com.yuntongxun.plugin.watch.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Intent;

import com.yuntongxun.ecsdk.ECClientService;
import com.yuntongxun.rongxin.lite.ShellJobs;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.BusinessServer;

@RunWith(RobolectricTestRunner.class)
public class WatchJobTest {

    @After
    public void stop() {
        BusinessServer.stop();
    }

    @Test
    public void signedInTheWatchKeepsTheSdkServiceRunning() throws Exception {
        ShellJobs.startLoggedIn(BusinessServer.start());
        Application app = RuntimeEnvironment.getApplication();
        Intent started = null;
        for (Intent i : shadowOf(app).getAllStartedServices()) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(JobCastielService.class.getName())) {
                started = i;
            }
        }
        assertNotNull("the watch was not started", started);

        // The system creates the started service, which schedules its job.
        JobCastielService watch = Robolectric.buildService(JobCastielService.class, started).create().startCommand(0, 1).get();
        JobScheduler scheduler = app.getSystemService(JobScheduler.class);
        JobInfo job = null;
        for (JobInfo j : scheduler.getAllPendingJobs()) {
            if (j.getService().getClassName().equals(JobCastielService.class.getName())) {
                job = j;
            }
        }
        assertNotNull("no watch job", job);
        assertTrue(job.isPeriodic() && job.isPersisted());
        assertEquals(Math.max(300_000L, JobInfo.getMinPeriodMillis()), job.getIntervalMillis());

        // The system runs the job: the SDK's service is started (again).
        while (shadowOf(app).getNextStartedService() != null) {
            // the services started so far
        }
        assertFalse(watch.onStartJob(null));
        Intent again = shadowOf(app).getNextStartedService();
        assertNotNull("the SDK's service was not started", again);
        assertEquals(ECClientService.class.getName(), again.getComponent().getClassName());
    }
}
