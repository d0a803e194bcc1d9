package com.yuntongxun.rongxin.lite.service;

import static com.yuntongxun.rongxin.lite.ShellJobs.ME;
import static com.yuntongxun.rongxin.lite.ShellJobs.waitFor;

import com.yuntongxun.ecsdk.LoopbackSdk;
import com.yuntongxun.plugin.im.manager.ImChatManager;
import com.yuntongxun.rongxin.lite.LoopbackSender;
import com.yuntongxun.rongxin.lite.ShellJobs;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
        LoopbackSender.send(PEER, ME, "hello");
        ShellJobs.startLoggedIn(BusinessServer.start());
        waitFor("the message did not arrive", () -> ImChatManager.getPendingCount() > 0);
        // The chat list asks for the sync when shown; the job system runs the queued work, which
        // fetches the sender's name.
        waitFor("the sender's name was not fetched", () -> "两企业用户".equals(EmployeeDbManager.getDisplayName(PEER)));
    }
}
