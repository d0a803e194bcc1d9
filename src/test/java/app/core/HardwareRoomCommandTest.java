/*
 * Job J27 (the hardware meeting room) on the stand-ins: the phone that controls a meeting-room
 * terminal tells it to enter a meeting (ConferenceManager.sendTextCommand, as the room's control
 * screen does); the command travels as a tagged text message through the SDK's engine stand-in and
 * reaches the terminal's account with the meeting number and password. Without a terminal the
 * command is refused at once.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.LoopbackSdk;
import com.yuntongxun.ecsdk.im.ECTextMessageBody;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.PluginUser;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

@RunWith(RobolectricTestRunner.class)
public class HardwareRoomCommandTest {

    private static final String ME = "13800000001";
    private static final String TERMINAL = "13800000009";

    @Test
    public void enterMeetingCommandReachesTheTerminal() throws Exception {
        LoopbackSdk.useFreshServer();
        PluginUser user = new PluginUser();
        user.setUserId(ME);
        AppMgr.setCurrentUser(user);
        LoopbackSdk.initial();
        BlockingQueue<ECMessage> received = new LinkedBlockingQueue<>();
        assertEquals(ECDevice.ECConnectState.CONNECT_SUCCESS, LoopbackSdk.login(ME, LoopbackSdk.receiver(received)));

        BlockingQueue<Integer> codes = new LinkedBlockingQueue<>();
        ConferenceManager.getInstance().sendTextCommand("", "70000001", "", codes::add);
        assertEquals(Integer.valueOf(7001), LoopbackSdk.await(codes));
        ConferenceManager.getInstance().sendTextCommand(TERMINAL, "70000001", "4321", codes::add);
        assertEquals(Integer.valueOf(200), LoopbackSdk.await(codes));
        LoopbackSdk.logout();

        assertEquals(ECDevice.ECConnectState.CONNECT_SUCCESS, LoopbackSdk.login(TERMINAL, LoopbackSdk.receiver(received)));
        ECMessage command = LoopbackSdk.await(received);
        assertEquals(ME, command.getForm());
        assertEquals("ytx-control-hardware", ((ECTextMessageBody) command.getBody()).getMessage());
        JSONObject json = new JSONObject(command.getUserData());
        assertEquals(50331650, json.getInt("cmd"));
        assertTrue(command.getUserData().contains("70000001"));
        assertTrue(command.getUserData().contains("4321"));
        LoopbackSdk.logout();
    }
}
