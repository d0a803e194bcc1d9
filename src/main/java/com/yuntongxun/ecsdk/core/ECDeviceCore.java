/*
 * The engine core as ECDevice sees it. start (called by ECDevice.initial, found by name) has
 * ECSDKController bind the core service; once the dispatcher is there the core attaches itself
 * to ECDevice (attachCore), or tells ECDevice why it could not (initFailed). Each request of the
 * device goes to the controller, and the conference answers are parsed by ConferenceParser
 * (installed into ConferenceResults). initServer keeps the app's server list in the SDK's folder,
 * where the engine reads it at login.
 */
package com.yuntongxun.ecsdk.core;

import android.content.Context;

import com.yuntongxun.ecsdk.ECChatManager;
import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.ecsdk.ECGroupManager;
import com.yuntongxun.ecsdk.ECInitParams;
import com.yuntongxun.ecsdk.ECLiveChatRoomManager;
import com.yuntongxun.ecsdk.ECLiveStreamManager;
import com.yuntongxun.ecsdk.ECMeetingManager;
import com.yuntongxun.ecsdk.ECVoIPCallManager;
import com.yuntongxun.ecsdk.ECVoIPSetupManager;
import com.yuntongxun.ecsdk.OnChatReceiveListener;
import com.yuntongxun.ecsdk.PersonInfo;
import com.yuntongxun.ecsdk.conference.ConferenceResults;
import com.yuntongxun.ecsdk.core.debug.ECLogger;
import com.yuntongxun.ecsdk.core.storage.ConstantsStorage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class ECDeviceCore implements ECDevice.Core {

    private static final String TAG = ECLogger.getLogger(ECDeviceCore.class);

    /** File in the SDK folder that the engine reads its server addresses from. */
    static final String SERVER_CONFIG = "sdk_server_config";

    private final ECSDKController mController;

    ECDeviceCore(ECSDKController controller) {
        mController = controller;
    }

    /** Starts the core in this process; the answer reaches ECDevice asynchronously. */
    public static void start(Context context) {
        ConferenceResults.setParser(new ConferenceResultParser());
        final ECSDKController controller = ECSDKController.getInstance();
        controller.initialize(context, new ECDevice.InitListener() {
            @Override
            public void onInitialized() {
                ECDevice.attachCore(new ECDeviceCore(controller));
            }

            @Override
            public void onError(Exception exception) {
                ECLogger.e(TAG, "core start failed: " + exception);
                ECDevice.initFailed(exception);
            }
        });
    }

    @Override
    public void login(ECInitParams params) {
        mController.connectTo(params);
    }

    @Override
    public void logout(ECDevice.NotifyMode mode, ECDevice.OnLogoutListener listener) {
        mController.logout(mode, listener);
    }

    @Override
    public ECDevice.ECDeviceState getOnlineState() {
        return mController.getOnlineState();
    }

    @Override
    public void getOnlineMultiDevice(ECDevice.OnGetOnlineMultiDeviceListener listener) {
        mController.getOnlineMultiDevice(listener);
    }

    @Override
    public void setPersonInfo(PersonInfo info, ECDevice.OnSetPersonInfoListener listener) {
        mController.setPersonInfo(info, listener);
    }

    @Override
    public void getPersonInfo(String userId, ECDevice.OnGetPersonInfoListener listener) {
        mController.getPersonInfo(userId, listener);
    }

    @Override
    public void getUsersState(String[] accounts, ECDevice.OnGetUsersStateListener listener) {
        mController.getUsersState(accounts, listener);
    }

    @Override
    public void setMuteNotification(String target, boolean mute, ECDevice.OnSetDisturbListener listener) {
        mController.setMuteNotification(target, mute, listener);
    }

    @Override
    public void setOnlineSubState(ECDevice.ECPresenceMode mode, ECDevice.OnSetPresenceListener listener) {
        mController.setOnlineSubState(mode, listener);
    }

    @Override
    public void setAppInfo(String appInfo) {
        mController.setAppInfo(appInfo);
    }

    @Override
    public void setDeviceInfo(String deviceInfo) {
        mController.setDeviceInfo(deviceInfo);
    }

    @Override
    public void reportHuaWeiToken(String token) {
        mController.reportHuaWeiToken(token);
    }

    @Override
    public int enableSecureTansport(boolean enabled, boolean secureSignal, boolean secureMedia) {
        return mController.enableSecureTansport(enabled, secureSignal, secureMedia);
    }

    /** Writes the app's server list (XML) where the engine reads it at the next login. */
    @Override
    public void initServer(Context context, String serverConfig) {
        File dir = new File(ConstantsStorage.SDK_DATA_PATH);
        if (!dir.exists() && !dir.mkdirs()) {
            ECLogger.e(TAG, "no SDK folder " + dir);
            return;
        }
        try (FileOutputStream out = new FileOutputStream(new File(dir, SERVER_CONFIG))) {
            out.write((serverConfig == null ? "" : serverConfig).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            ECLogger.e(TAG, "server config not written: " + e.getMessage());
        }
    }

    @Override
    public ECChatManager getECChatManager() {
        return mController.getECChatManager();
    }

    @Override
    public ECGroupManager getECGroupManager() {
        return mController.getECGroupManager();
    }

    @Override
    public ECVoIPCallManager getECVoIPCallManager() {
        return mController.getECVoIPCallManager();
    }

    @Override
    public ECVoIPSetupManager getECVoIPSetupManager() {
        return mController.getECVoIPSetupManager();
    }

    @Override
    public ECMeetingManager getECMeetingManager() {
        return mController.getECMeetingManager();
    }

    @Override
    public ECConferenceManager getECConferenceManager() {
        return mController.getECShareMeetingManager();
    }

    @Override
    public ECLiveChatRoomManager getECLiveChatRoomManager() {
        return mController.getECLiveChatRoomManager();
    }

    @Override
    public ECLiveStreamManager getECLiveStreamManager() {
        return mController.getLiveStreamManager();
    }

    @Override
    public void setOnDeviceConnectListener(ECDevice.OnECDeviceConnectListener listener) {
        mController.setOnDeviceConnectListener(listener);
    }

    @Override
    public void setOnChatReceiveListener(OnChatReceiveListener listener) {
        mController.setOnChatReceiveListener(listener);
    }

    @Override
    public void setMessageRunOnUI(boolean runOnUI) {
        mController.setMessageRunOnUI(runOnUI);
    }

    @Override
    public void shutdown() {
        mController.shutdown();
    }
}
