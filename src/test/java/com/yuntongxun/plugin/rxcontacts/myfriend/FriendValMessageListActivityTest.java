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
import com.yuntongxun.plugin.common.SDKCoreHelper;
import com.yuntongxun.plugin.greendao3.helper.RXEmployee;
import com.yuntongxun.plugin.rxcontacts.contact.EnterpriseContactProfileDetailActivity;
import com.yuntongxun.rongxin.lite.impl.EnterpriseImpl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import app.core.EnterpriseManager;
import app.core.FriendContactManager;
import app.core.FriendsAdapter;
import app.core.OrgChartSyncTest;
import server.BusinessServer;
import server.ContactsHandlers;

/**
 * J21, my friends: a friend request that arrives as a message is listed (once per account) on the
 * new-friends screen; accepting it makes the two friends on the server and here, the row shows
 * the request handled and the my-friends screen lists the friend; tapping the row opens the
 * requester's person card.
 */
@RunWith(RobolectricTestRunner.class)
public class FriendValMessageListActivityTest {

    private static final String ME = "13800000004";
    private static final String WANG = "13800000003";
    private BusinessServer server;

    @Before
    public void setUp() throws Exception {
        // On a device Retrofit answers on the main thread; it decides so by the VM's name when it
        // is first used.
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        new retrofit2.Retrofit.Builder();
        System.setProperty("java.vm.name", vm);
        server = OrgChartSyncTest.startWithCompany(ME);
        OrgChartSyncTest.loadLevel("2");
        // Friend notices reach the app once its SDK (the engine stand-in) is started.
        LoopbackSdk.useFreshServer();
        SDKCoreHelper.initAuto(RuntimeEnvironment.getApplication());
        if (EnterpriseManager.getCallback() == null) {
            // As the app's third startup step does.
            EnterpriseManager.setCallback(EnterpriseImpl.getInstance());
        }
    }

    @After
    public void stopServer() {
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
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void aRequestIsListedOnceAcceptedAndOpensThePersonCard() throws Exception {
        // A received friend notice, handed over as the message receiver does (its call site is not
        // in the first commit's tree).
        assertEquals(33, FriendHelper.getInstance().handleFriendMessage(request(WANG)));
        // Asking twice keeps one request per account.
        assertEquals(33, FriendHelper.getInstance().handleFriendMessage(request(WANG)));

        // The contacts tab's "new friends" entry.
        Activity tab = Robolectric.buildActivity(Activity.class).setup().get();
        EnterpriseManager.getCallback().onClickNewFriend(tab);
        Intent opened = shadowOf(tab).getNextStartedActivity();
        FriendValMessageListActivity activity =
                Robolectric.buildActivity(FriendValMessageListActivity.class, opened).setup().get();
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
