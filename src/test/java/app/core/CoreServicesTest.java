package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.IllegalFormatException;
import java.util.List;
import java.util.Locale;

/**
 * Shared services of app.core that the screens rest on: the server settings kept by AppConfig,
 * the app-visibility events of LifecycleRegistry, file logging through LogTrees and FileLogTree,
 * and the app language kept by LocaleHelper.
 */
@RunWith(RobolectricTestRunner.class)
public class CoreServicesTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final List<LogTrees.Tree> planted = new ArrayList<>();

    @After
    public void uproot() {
        for (LogTrees.Tree tree : planted) {
            LogTrees.FOREST.uproot(tree);
        }
    }

    // ---- AppConfig: server settings of the log-in answer ----

    @Test
    public void serverSettingsAreStoredAndCopiedIntoTheFields() {
        Context context = RuntimeEnvironment.getApplication();
        AppStorage.initDirs(context);
        AppConfig.putConfig("config_lvs", "[\"lvs.example:8080\"]");
        AppConfig.put("config_fileserver", "[\"files.example\"]");
        AppConfig.saveStringPreference("file_server_encrypt_switch", "1");
        AppConfig.LVS_ARRAY = "";
        AppConfig.loadServerSettings();
        assertEquals("[\"lvs.example:8080\"]", AppConfig.LVS_ARRAY);
        assertEquals("[\"files.example\"]", AppConfig.FILESERVER_ARRAY);
        assertTrue(AppConfig.SEND_FILE_ENCREYPYTE);
        // the settings file outlives the process: it sits in the app's storage folder
        File stored = new File(AppStorage.getDirectory(), "server_config.properties");
        assertTrue(stored.isFile());
    }

    @Test
    public void switchesAreOnOnlyForOneOrTrue() {
        AppConfig.saveStringPreference("connect_encrypt_switch", "TRUE");
        assertTrue(AppConfig.getBooleanPreference("connect_encrypt_switch"));
        AppConfig.saveStringPreference("connect_encrypt_switch", " 1 ");
        assertTrue(AppConfig.getSwitch("connect_encrypt_switch"));
        AppConfig.saveStringPreference("connect_encrypt_switch", "0");
        assertFalse(AppConfig.getBooleanConfig("connect_encrypt_switch"));
        AppConfig.saveStringPreference("connect_encrypt_switch", null);
        assertFalse(AppConfig.getBooleanPreference("connect_encrypt_switch"));
        assertFalse(AppConfig.getBooleanPreference("never_set_switch"));
    }

    @Test
    public void baseUrlIsRebuiltFromTheServerAddress() {
        String ip = AppConfig.IP;
        int port = AppConfig.BASE_PORT;
        try {
            AppConfig.IP = "server.example";
            AppConfig.BASE_PORT = 8090;
            AppConfig.reloadServerConfig();
            assertEquals("http://server.example:8090/", AppConfig.BASE_URL);
            AppConfig.BASE_PORT = 0;
            AppConfig.reloadServerConfig();
            assertEquals("http://server.example/", AppConfig.BASE_URL);
            AppConfig.IP = "https://secure.example/";
            AppConfig.reloadServerConfig();
            assertEquals("https://secure.example/", AppConfig.BASE_URL);
        } finally {
            AppConfig.IP = ip;
            AppConfig.BASE_PORT = port;
        }
    }

    // ---- LifecycleRegistry: the app comes to the foreground and leaves it ----

    @Test
    public void visibilityListenersHearFirstStartAndLastStop() {
        Application app = RuntimeEnvironment.getApplication();
        final List<String> events = new ArrayList<>();
        VisibilityMonitor.Listener listener = new VisibilityMonitor.Listener() {
            @Override
            public void onShown() {
                events.add("shown");
            }

            @Override
            public void onHidden() {
                events.add("hidden");
            }
        };
        LifecycleRegistry registry = LifecycleRegistry.getInstance(app);
        registry.addListener(listener);
        registry.addListener(listener);
        try {
            ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
            ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).setup();
            assertTrue(registry.isForeground());
            first.pause().stop();
            // one activity is still started: the app stays visible
            assertEquals(1, countOf(events, "shown"));
            assertEquals(0, countOf(events, "hidden"));
            second.pause().stop();
            assertEquals(1, countOf(events, "hidden"));
            assertFalse(registry.isForeground());
            second.start();
            assertEquals(2, countOf(events, "shown"));
        } finally {
            registry.removeListener(listener);
        }
    }

    private static int countOf(List<String> events, String name) {
        int n = 0;
        for (String event : events) {
            if (event.equals(name)) {
                n++;
            }
        }
        return n;
    }

    // ---- LogTrees and FileLogTree: warnings and errors go to client.log ----

    @Test
    public void warningsAndErrorsAreWrittenToTheClientLog() throws Exception {
        File dir = tmp.newFolder("log");
        FileLogTree tree = new FileLogTree(dir);
        LogTrees.FOREST.plant(tree);
        planted.add(tree);

        Logger6.logDebugTagged("Net", "connecting");
        Logger6.logWarn("Net", "timeout");
        Logger6.logErrorFormatted("Db", "open failed: %d", 14);

        String log = new String(Files.readAllBytes(new File(dir, "client.log").toPath()), StandardCharsets.UTF_8);
        assertFalse(log.contains("connecting"));
        assertTrue(log.contains(" W/Net: timeout\n"));
        assertTrue(log.contains(" E/Db: open failed: 14\n"));
    }

    @Test
    public void aBadFormatReachesTheCallerOfTheForestButNotOfLogger6() {
        final List<String> lines = new ArrayList<>();
        LogTrees.Tree tree = new LogTrees.Tree() {
            @Override
            protected void log(int priority, String tag, String message, Throwable error) {
                lines.add(tag + ":" + message);
            }
        };
        LogTrees.FOREST.plant(tree);
        planted.add(tree);
        try {
            LogTrees.FOREST.tag("T").error("%d apples", "three");
            fail("a bad format must throw");
        } catch (IllegalFormatException expected) {
            // the forest formats before any tree sees the line
        }
        assertTrue(lines.isEmpty());
        Logger6.logErrorFormatted("T", "%d apples", "three");
        // Logger6 reports the bad format, then logs the raw text
        assertEquals("T:%d apples", lines.get(lines.size() - 1));
    }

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

    // ---- MenuHelper and ActionMenu: long-press and "more" menus ----

    @Test
    public void aMenuIsBuiltOnShowAndTellsTheChosenItem() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> chosen = new ArrayList<>();
        MenuHelper helper = new MenuHelper(activity);
        helper.setOnCreateActionMenuListener(menu -> {
            menu.setHeaderTitle("消息");
            menu.add(7, "复制");
            menu.addItem(9, "删除");
        });
        helper.setOnActionMenuSelectedListener((ActionMenu.ActionMenuItemSelectedListener)
                (item, position) -> chosen.add(item.getItemId() + "@" + position + ":" + item.getTitle()));
        assertTrue(helper.show());
        assertTrue(helper.isShowing());
        assertFalse(helper.tryShow());
        android.app.AlertDialog dialog = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals("消息", org.robolectric.Shadows.shadowOf(dialog).getTitle().toString());
        org.robolectric.Shadows.shadowOf(dialog).clickOnItem(1);
        assertEquals("[9@1:删除]", chosen.toString());
        assertFalse(helper.isShowing());
    }

    @Test
    public void anEmptyMenuShowsNothing() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MenuHelper helper = new MenuHelper(activity);
        helper.setMenuCallback(menu -> { });
        assertFalse(helper.show());
        assertFalse(helper.isShowing());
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

    // ---- LocaleHelper: the user's language ----

    @Test
    public void theChosenLanguageIsStoredNormalizedAndReadBack() {
        Context context = RuntimeEnvironment.getApplication();
        LocaleHelper.persistLocale(context, Locale.forLanguageTag("zh-Hant-HK"));
        assertEquals(Locale.TRADITIONAL_CHINESE, LocaleHelper.getAppLocale(context));
        assertEquals("zh-TW", LocaleHelper.getLanguagePrefs(context).getString("language", null));
        LocaleHelper.persistLocale(context, Locale.forLanguageTag("en-GB"));
        assertEquals(Locale.ENGLISH, LocaleHelper.getAppLocale(context));
    }
}
