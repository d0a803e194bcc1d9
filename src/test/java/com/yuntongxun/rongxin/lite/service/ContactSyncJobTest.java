package com.yuntongxun.rongxin.lite.service;

import static com.yuntongxun.rongxin.lite.ShellJobs.ME;
import static com.yuntongxun.rongxin.lite.ShellJobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Intent;

import com.yuntongxun.ecsdk.LoopbackSdk;
import com.yuntongxun.plugin.im.manager.ImChatManager;
import com.yuntongxun.rongxin.lite.ShellJobs;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.core.AppContextHolder;
import app.core.BackgroundServiceManager;
import app.core.EmployeeDbManager;
import server.BusinessServer;

/**
 * J6, background work: the contact sync (asked for by ACTION_CONTACT_SYNC) fetches the people the
 * app has messages from but does not know.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactSyncJobTest {
    private static final String PEER = "13800000002";

    @After
    public void stopServer() {
        BusinessServer.stop();
    }

    @Test
    public void contactSyncFetchesUnknownSenders() throws Exception {
        LoopbackSdk.useFreshServer();
        LoopbackSdk.initial();
        ShellJobs.sendAs(PEER, ME, "hello");
        Activity main = ShellJobs.startLoggedIn(BusinessServer.start());
        waitFor("the message did not arrive", () -> ImChatManager.getPendingCount() > 0);
        assertEquals("not known yet", PEER, EmployeeDbManager.getDisplayName(PEER));

        JobScheduler jobs = main.getSystemService(JobScheduler.class);
        jobs.cancelAll();
        // As the chat list asks for it when shown (an in-process broadcast).
        AppContextHolder.sendLocalActionByName(BackgroundServiceManager.ACTION_CONTACT_SYNC);
        ShellJobs.idle();
        JobInfo sync = jobs.getPendingJob(35);
        assertNotNull("no sync job queued", sync);
        assertEquals(SyncContactsService.class.getName(), sync.getService().getClassName());
        // The job system runs the queued work.
        Robolectric.buildService(SyncContactsService.class).create().get().onHandleWork(new Intent());
        waitFor("the sender's name was not fetched", () -> "两企业用户".equals(EmployeeDbManager.getDisplayName(PEER)));
    }
}
