/*
 * Test helper: drives the SDK (ECDevice) on the libecsdk stand-in with a loopback server directory
 * of the test's own, waiting for the SDK's listeners with a timeout; sends texts, collects what an
 * account receives, and starts other devices in JVMs of their own.
 */
package com.yuntongxun.ecsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.yuntongxun.ecsdk.im.ECMessageNotify;
import com.yuntongxun.ecsdk.im.ECTextMessageBody;
import com.yuntongxun.ecsdk.im.group.ECGroupNoticeMessage;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

public final class LoopbackSdk {

    public static final String APP_KEY = "8a216da8loopback";

    /** A fresh server directory for this test run; set before the engine library loads. */
    public static File useFreshServer() throws Exception {
        File dir = Files.createTempDirectory("ecsdk-loopback").toFile();
        System.setProperty("ecsdk.loopback.dir", dir.getAbsolutePath());
        return dir;
    }

    /** Waits for the next value, running the main looper meanwhile (listeners post to the UI). */
    public static <T> T await(BlockingQueue<T> q) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            T v = q.poll(50, TimeUnit.MILLISECONDS);
            if (v != null) {
                return v;
            }
        }
        throw new AssertionError("timed out");
    }

    /** Waits until done holds, running the main looper's due tasks meanwhile (its clock stands). */
    public static void await(String what, BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue(what, done.getAsBoolean());
    }

    /**
     * Another device in a JVM of its own (main: its class, with args) on this test's engine server;
     * its output and errors come on the process's input stream.
     */
    public static Process startDevice(File server, String main, String... args) throws Exception {
        List<String> cmd = new ArrayList<>(Arrays.asList(new File(System.getProperty("java.home"), "bin/java").getPath(),
                "-cp", System.getProperty("surefire.test.class.path", System.getProperty("java.class.path")),
                "-Djava.library.path=" + System.getProperty("java.library.path"),
                "-Decsdk.loopback.dir=" + server.getAbsolutePath(), main));
        cmd.addAll(Arrays.asList(args));
        return new ProcessBuilder(cmd).redirectErrorStream(true).start();
    }

    /** Puts every output line of device on lines, from a thread of its own. */
    public static void collectLines(Process device, Collection<String> lines) {
        BufferedReader out = new BufferedReader(new InputStreamReader(device.getInputStream(), StandardCharsets.UTF_8));
        Thread reader = new Thread(() -> {
            try {
                for (String line; (line = out.readLine()) != null; ) {
                    lines.add(line);
                }
            } catch (Exception ignored) {
                // the device ended
            }
        });
        reader.setDaemon(true);
        reader.start();
    }

    /** The next line of out that starts with prefix (the lines before it are the device's log); null at the end. */
    public static String lineStarting(BufferedReader out, String prefix) throws Exception {
        String line;
        while ((line = out.readLine()) != null && !line.startsWith(prefix)) {
            // the device's log lines
        }
        return line;
    }

    public static void initial() throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        // The engine reports voice and video support, so the SDK checks the media permissions.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.INTERNET",
                "android.permission.ACCESS_NETWORK_STATE", "android.permission.RECORD_AUDIO",
                "android.permission.MODIFY_AUDIO_SETTINGS", "android.permission.CAMERA");
        // Robolectric binds no service by itself: the SDK's core service answers the bind.
        ECClientService service = Robolectric.buildService(ECClientService.class).create().get();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(context, ECClientService.class), service.onBind(new Intent()));
        final BlockingQueue<Object> done = new LinkedBlockingQueue<>();
        ECDevice.initial(context, new ECDevice.InitListener() {
            @Override
            public void onInitialized() {
                done.add(Boolean.TRUE);
            }

            @Override
            public void onError(Exception exception) {
                done.add(exception);
            }
        });
        Object r = await(done);
        assertTrue("initial: " + r, Boolean.TRUE.equals(r));
    }

    /** Logs account in and returns the connect state it reaches. */
    public static ECDevice.ECConnectState login(String account, OnChatReceiveListener chat) throws InterruptedException {
        final BlockingQueue<ECDevice.ECConnectState> states = new LinkedBlockingQueue<>();
        ECInitParams params = ECInitParams.createParams();
        params.setUserid(account);
        params.setAppKey(APP_KEY);
        params.setToken("loopback-token");
        params.setMode(ECInitParams.LoginMode.FORCE_LOGIN);
        params.setAuthType(ECInitParams.LoginAuthType.NORMAL_AUTH);
        params.setOnDeviceConnectListener(new ECDevice.OnECDeviceConnectListener() {
            @Override
            public void onConnect() {
            }

            @Override
            public void onDisconnect(ECError error) {
            }

            @Override
            public void onConnectState(ECDevice.ECConnectState state, ECError error) {
                if (state != ECDevice.ECConnectState.CONNECTING) {
                    states.add(state);
                }
            }
        });
        if (chat != null) {
            params.setOnChatReceiveListener(chat);
        }
        ECDevice.login(params);
        ECDevice.ECConnectState state = await(states);
        assertNotNull(state);
        return state;
    }

    /** Sends text to to from the account logged in, and checks the engine took it. */
    public static void sendText(String to, String text) throws InterruptedException {
        ECMessage message = ECMessage.createECMessage(ECMessage.Type.TXT);
        message.setTo(to);
        message.setBody(new ECTextMessageBody(text));
        final BlockingQueue<ECError> sent = new LinkedBlockingQueue<>();
        ECDevice.getECChatManager().sendMessage(message, new ECChatManager.OnSendMessageListener() {
            @Override
            public void onProgress(String msgId, long total, long progress) {
            }

            @Override
            public void onSendMessageComplete(ECError error, ECMessage msg) {
                sent.add(error);
            }
        });
        assertEquals(200, await(sent).errorCode);
    }

    /** A chat listener that puts every message the account receives, online or offline, on received. */
    public static OnChatReceiveListener receiver(final BlockingQueue<ECMessage> received) {
        return new OnChatReceiveListener() {
            @Override
            public void OnReceivedMessage(ECMessage message) {
                received.add(message);
            }

            @Override
            public void onReceiveOfflineMessage(List<ECMessage> messages) {
                received.addAll(messages);
            }

            @Override
            public void onReceiveMessageNotify(ECMessageNotify notify) {
            }

            @Override
            public void OnReceiveGroupNoticeMessage(ECGroupNoticeMessage notice) {
            }

            @Override
            public int onGetOfflineMessage() {
                return -1;
            }

            @Override
            public void onOfflineMessageCount(int count) {
            }

            @Override
            public void onReceiveOfflineMessageCompletion() {
            }

            @Override
            public void onServicePersonVersion(int version) {
            }

            @Override
            public void onSoftVersion(String version, int mode) {
            }

            @Override
            public void onReceiveDeskMessage(ECMessage message) {
            }
        };
    }

    public static void logout() throws InterruptedException {
        final BlockingQueue<Boolean> done = new LinkedBlockingQueue<>();
        ECDevice.logout(ECDevice.NotifyMode.NOT_NOTIFY, new ECDevice.OnLogoutListener() {
            @Override
            public void onLogout() {
                done.add(Boolean.TRUE);
            }
        });
        await(done);
    }

    private LoopbackSdk() {
    }
}
