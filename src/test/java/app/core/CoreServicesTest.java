package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.yuntongxun.rongxin.lite.ShellJobs;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import server.BusinessServer;

/**
 * Shared services of app.core that the screens rest on: the business server's address that
 * AppConfig hands to requests, the client log's roll-over in FileLogTree and JSON beans.
 */
@RunWith(RobolectricTestRunner.class)
public class CoreServicesTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void stopServer() {
        BusinessServer.stop();
    }

    // ---- AppConfig: the business server the user names at log-in ----

    @Test
    public void theAddressTypedAtLogInIsWhereRequestsGo() throws Exception {
        BusinessServer server = BusinessServer.start();
        ShellJobs.startLoggedIn(server);
        assertEquals(server.url(), AppConfig.BASE_URL);
        assertEquals("127.0.0.1", AppConfig.IP);
        assertEquals(server.port(), AppConfig.BASE_PORT);
    }

    // ---- FileLogTree: the client log keeps older logs past its size ----

    @Test
    public void theClientLogRollsOverPastTwoMegabytes() throws Exception {
        File dir = tmp.newFolder("rolling");
        FileLogTree tree = new FileLogTree(dir);
        Files.write(new File(dir, "client.log").toPath(), new byte[2 * 1024 * 1024 - 10]);
        Files.write(new File(dir, "client.log.1").toPath(), "older".getBytes(StandardCharsets.UTF_8));
        tree.log(6, "Db", "does not fit any more", null);
        assertEquals(2 * 1024 * 1024 - 10, new File(dir, "client.log.1").length());
        assertEquals("older", new String(Files.readAllBytes(new File(dir, "client.log.2").toPath()), StandardCharsets.UTF_8));
        String fresh = new String(Files.readAllBytes(new File(dir, "client.log").toPath()), StandardCharsets.UTF_8);
        assertTrue(fresh.endsWith(" E/Db: does not fit any more\n"));
    }

    // ---- JsonSerializer and ConfBaseListener: beans and room lists as JSON ----

    public static class Room {
        String roomId;
        int capacity;
    }

    @Test
    public void genericListsComeBackAsTheirBeans() {
        JsonSerializer json = new JsonSerializer();
        String text = "[{\"roomId\":\"r1\",\"capacity\":8},{\"roomId\":\"r2\",\"capacity\":20}]";
        List<Room> rooms = json.fromJson(text, new ConfBaseListener<List<Room>>() {
        }.getType());
        assertEquals(2, rooms.size());
        assertEquals(Room.class, rooms.get(1).getClass());
        assertEquals("r2", rooms.get(1).roomId);
        Room back = json.fromJson(Room.class, json.toJson(rooms.get(0)));
        assertEquals(8, back.capacity);
    }
}
