/*
 * J30 watch: the keep-alive job service. Started, it schedules a periodic job (five minutes, kept
 * over reboots) that points back at itself; each time the system runs the job while the user is
 * signed in, it starts the SDK's service again when that is not running; once the user is signed
 * out, the job cancels all of the app's jobs. A job the system stops is scheduled anew.
 */
package com.yuntongxun.plugin.watch.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Intent;

import com.yuntongxun.ecsdk.ECClientService;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.PluginUser;
import com.yuntongxun.plugin.common.common.utils.ECPreferenceSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WatchJobTest {

    private static List<JobInfo> watchJobs(JobScheduler scheduler) {
        List<JobInfo> mine = new ArrayList<>();
        for (JobInfo job : scheduler.getAllPendingJobs()) {
            if (job.getService().getClassName().equals(JobCastielService.class.getName())) {
                mine.add(job);
            }
        }
        return mine;
    }

    @Test
    public void jobRestartsTheSdkServiceWhileSignedInAndStopsWhenSignedOut() {
        Application app = RuntimeEnvironment.getApplication();
        PluginUser user = new PluginUser();
        user.setUserId("13800000001");
        AppMgr.setCurrentUser(user);
        AppMgr.putPreference(ECPreferenceSettings.SETTINGS_REGIST_ISACTIVE, true);

        JobCastielService watch = Robolectric.buildService(JobCastielService.class).create().startCommand(0, 1).get();
        JobScheduler scheduler = app.getSystemService(JobScheduler.class);
        List<JobInfo> jobs = watchJobs(scheduler);
        assertEquals(1, jobs.size());
        assertTrue(jobs.get(0).isPeriodic());
        // five minutes asked; the platform raises a period to its minimum
        assertEquals(Math.max(300_000L, JobInfo.getMinPeriodMillis()), jobs.get(0).getIntervalMillis());
        assertTrue(jobs.get(0).isPersisted());

        // The system runs the job: the SDK's service is not running, so it is started.
        assertFalse(watch.onStartJob(null));
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(ECClientService.class.getName(), started.getComponent().getClassName());

        // Stopped by the system, the job is scheduled again.
        assertTrue(watch.onStopJob(null));
        assertEquals(2, watchJobs(scheduler).size());

        // Signed out: the next run cancels the app's jobs and starts nothing.
        AppMgr.putPreference(ECPreferenceSettings.SETTINGS_REGIST_ISACTIVE, false);
        assertFalse(watch.onStartJob(null));
        assertTrue(scheduler.getAllPendingJobs().isEmpty());
        assertNull(shadowOf(app).getNextStartedService());
    }
}
