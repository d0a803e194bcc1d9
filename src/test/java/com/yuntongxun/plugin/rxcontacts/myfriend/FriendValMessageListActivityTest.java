package com.yuntongxun.plugin.rxcontacts.myfriend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.LoopbackSdk;
import com.yuntongxun.ecsdk.im.ECTextMessageBody;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.SDKCoreHelper;
import com.yuntongxun.plugin.greendao3.helper.RXEmployee;
import com.yuntongxun.plugin.im.ImJobsTest;
import com.yuntongxun.plugin.login.account.LoginJobTest;
import com.yuntongxun.plugin.rxcontacts.contact.EnterpriseContactProfileDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.function.BooleanSupplier;

import app.core.AppContextHolder;
import app.core.EnterpriseManager;
import app.core.FriendContactManager;
import app.core.FriendsAdapter;
import app.core.OrgChartSyncTest;
import server.BusinessServer;
import server.ContactsHandlers;

/**
 * J21, my friends: a friend request that another user's device sends over the engine stand-in
 * (a command as FriendsValidationActivity sends it) reaches FriendHelper through the app's receive
 * path and is listed (once per account) on the open new-friends screen; accepting it makes the two
 * friends on the server and here, the row shows the request handled and the my-friends screen
 * lists the friend; tapping the row opens the requester's person card.
 */
@RunWith(RobolectricTestRunner.class)
public class FriendValMessageListActivityTest {

    private static final String ME = "13800000004";
    private static final String WANG = "13800000003";
    private BusinessServer server;
    private File sdkServer;
    private Process peer;

    @Before
    public void setUp() throws Exception {
        LoginJobTest.retrofitAnswersOnTheMainThread();
        server = OrgChartSyncTest.startWithCompany(ME);
        OrgChartSyncTest.loadLevel("2");
        // The app's third startup step (on its own thread) wires the receive path; its last step
        // starts the service manager.
        waitFor(() -> AppContextHolder.mServiceManager != null);
        // Friend notices reach the app once its SDK (the engine stand-in) is logged in.
        sdkServer = LoopbackSdk.useFreshServer();
        LoopbackSdk.initial(); // binds the SDK's service, as the device would
        AppMgr.getCurrentUser().setAppKey(LoopbackSdk.APP_KEY);
        AppMgr.getCurrentUser().setAppToken("loopback-token");
        SDKCoreHelper.initAuto(RuntimeEnvironment.getApplication());
        waitFor(SDKCoreHelper::isConnected);
    }

    @After
    public void stopServer() {
        if (peer != null) {
            peer.destroy();
        }
        BusinessServer.stop();
    }

    private static ECMessage request(String from) {
        ECMessage msg = ECMessage.createECMessage(ECMessage.Type.TXT);
        msg.setFrom(from);
        msg.setTo(ME);
        msg.setMsgTime(System.currentTimeMillis());
        msg.setBody(new ECTextMessageBody("我是王五"));
        msg.setUserData("{\"sMsgType\":25,\"account\":\"" + from + "\",\"status\":1,\"msg\":\"我是王五\"}");
        return msg;
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        LoopbackSdk.await("timed out", done);
    }

    @Test
    public void aRequestIsListedOnceAcceptedAndOpensThePersonCard() throws Exception {
        // The contacts tab's "new friends" entry.
        Activity tab = Robolectric.buildActivity(Activity.class).setup().get();
        EnterpriseManager.getCallback().onClickNewFriend(tab);
        Intent opened = shadowOf(tab).getNextStartedActivity();
        FriendValMessageListActivity activity =
                Robolectric.buildActivity(FriendValMessageListActivity.class, opened).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, FriendValMessageListActivity.getValMessageList(activity).size());

        // Wang's device sends the request command; the open screen lists it.
        BlockingQueue<String> lines = new LinkedBlockingQueue<>();
        peer = ImJobsTest.startPeer(sdkServer, lines, WANG, ME, "我是王五",
                "{\"sMsgType\":\"25\",\"account\":\"" + WANG + "\",\"status\":\"1\",\"msg\":\"我是王五\"}");
        waitFor(() -> FriendValMessageListActivity.getValMessageList(activity).size() == 1);
        // Asking twice keeps one request per account.
        assertEquals(33, FriendHelper.getInstance().handleFriendMessage(request(WANG)));
        activity.refreshList();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, FriendValMessageListActivity.getValMessageList(activity).size());
        assertEquals(WANG, FriendValMessageListActivity.getValMessageList(activity).get(0).getAccount());
        assertEquals(2, FriendValMessageListActivity.getValMessageList(activity).get(0).getStatus());
        assertFalse(FriendContactManager.getInstance().hasFriend(WANG));

        activity.acceptFriendRequest(0);   // the row's agree button
        waitFor(() -> FriendContactManager.getInstance().hasFriend(WANG));
        waitFor(() -> FriendValMessageListActivity.getValMessageList(activity).get(0).getStatus() == 1);
        assertTrue(server.part(ContactsHandlers.class).friendsOf(ME).contains(WANG));
        assertTrue(server.part(ContactsHandlers.class).friendsOf(WANG).contains(ME));

        // The new friend is on the "my friends" screen, as the server lists it.
        EnterpriseManager.getCallback().onClickMyFriend(tab);
        MyFriendsActivity friends = Robolectric.buildActivity(MyFriendsActivity.class,
                shadowOf(tab).getNextStartedActivity()).setup().get();
        RecyclerView list = friends.findViewById(com.yuntongxun.plugin.rxcontacts.R.id.recyclerview);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("王五", ((FriendsAdapter) list.getAdapter()).getItem(0).getUnm());

        // A friend's further request is not listed again.
        assertEquals(33, FriendHelper.getInstance().handleFriendMessage(request(WANG)));
        activity.refreshList();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, FriendValMessageListActivity.getValMessageList(activity).size());

        activity.onItemClick(0);
        Intent card = shadowOf(activity).getNextStartedActivity();
        assertEquals(EnterpriseContactProfileDetailActivity.class.getName(), card.getComponent().getClassName());
        RXEmployee wang = card.getParcelableExtra("employee");
        assertEquals("王五", wang.getUnm());
        EnterpriseContactProfileDetailActivity profile =
                Robolectric.buildActivity(EnterpriseContactProfileDetailActivity.class, card).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("王五", EnterpriseContactProfileDetailActivity.getNameTv(profile).getText().toString());
    }
}
