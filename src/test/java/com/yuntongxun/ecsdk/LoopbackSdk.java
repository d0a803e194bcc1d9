/*
 * Test helper: drives the SDK (ECDevice) on the libecsdk stand-in with a loopback server directory
 * of the test's own, waiting for the SDK's listeners with a timeout.
 */
package com.yuntongxun.ecsdk;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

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
