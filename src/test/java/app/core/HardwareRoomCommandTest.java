/*
 * Job J27 (the hardware meeting room), kept at the level of the first commit's code path: nothing
 * in the first commit opens the room's control screens (YHCEnterCodeActivity, which leads to them,
 * is started by no code), so after the app's start and log-in the test sends what those screens
 * send, ConferenceManager.sendTextCommand. The command travels as a tagged text message through
 * the engine stand-in and reaches the terminal's account (a second device in its own JVM) with the
 * meeting number and password. Without a terminal the command is refused at once.
 */
package app.core;

import static com.yuntongxun.rongxin.lite.ShellJobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.yuntongxun.ecsdk.LoopbackSdk;
import com.yuntongxun.plugin.im.ui.chatting.LoopbackPeer;
import com.yuntongxun.rongxin.lite.ShellJobs;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import server.BusinessServer;

@RunWith(RobolectricTestRunner.class)
public class HardwareRoomCommandTest {

    private static final String TERMINAL = "13800000009";

    private Process terminal;
    private final BlockingQueue<String> lines = new LinkedBlockingQueue<>();

    @After
    public void stop() {
        if (terminal != null) {
            terminal.destroy();
        }
        BusinessServer.stop();
    }

    @Test
    public void enterMeetingCommandReachesTheTerminal() throws Exception {
        File server = LoopbackSdk.useFreshServer();
        ShellJobs.startLoggedIn(BusinessServer.start());
        terminal = LoopbackSdk.startDevice(server, LoopbackPeer.class.getName(), TERMINAL, ShellJobs.ME, "ok");
        LoopbackSdk.collectLines(terminal, lines);
        waitFor("the terminal did not log in", () -> lines.contains("READY"));

        BlockingQueue<Integer> codes = new LinkedBlockingQueue<>();
        ConferenceManager.getInstance().sendTextCommand("", "70000001", "", codes::add);
        assertEquals(Integer.valueOf(7001), LoopbackSdk.await(codes));
        ConferenceManager.getInstance().sendTextCommand(TERMINAL, "70000001", "4321", codes::add);
        assertEquals(Integer.valueOf(200), LoopbackSdk.await(codes));

        waitFor("the terminal got no command", () -> lines.contains("GOT 1 " + ShellJobs.ME + " ytx-control-hardware"));
        String data = lines.stream().filter(l -> l.startsWith("DATA ")).findFirst().get().substring(5);
        assertEquals(50331650, new JSONObject(data).getInt("cmd"));
        assertTrue(data, data.contains("70000001") && data.contains("4321"));
    }
}
