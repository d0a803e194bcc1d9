/*
 * Parses the server's connector JSON into public fields and triggers side effects while it parses.
 * Connector.create is the only way to build one: it calls setResult, which does nothing when the
 * input is empty or UserAgent is not ready. Otherwise setResult copies each present key into its
 * field, forwards linkid to UserAgent, stores plugin data in ThirdPluginDataCache and then
 * notifies the service callback through initPlugin. The is* predicates later read the parsed
 * integer codes. setBigGroupMode separately decodes a Base64 JSON payload to set YuntxPushCore's
 * big-group flag.
 */
package com.yuntongxun.ecsdk.core.jni;

import android.os.RemoteException;
import android.text.TextUtils;

import com.yuntongxun.ecsdk.core.ThirdPluginDataCache;
import com.yuntongxun.ecsdk.core.debug.ECLogger;
import com.yuntongxun.ecsdk.core.network.IServiceCallback;
import com.yuntongxun.ecsdk.core.network.YuntxPushCore;
import com.yuntongxun.ecsdk.core.platformtools.Base64;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;
import com.yuntongxun.ecsdk.core.setup.UserAgent;

import org.json.JSONException;
import org.json.JSONObject;

public class Connector {

    private static final String TAG = ECLogger.getLogger(Connector.class);

    private Connector() {

    }

    public String connectorId;

    public int version;

    public int historyVer;

    /**
     * Collection level read by isBaseCollect (1) and isFullCollect (2); 0 or any other value
     * matches neither.
     */
    public int collect;

    public int offlinecall;

    /**
     * Only AUTH_STATE_KICK_OFF (1) makes isKick true; left at 0 when the JSON has no authState
     * key.
     */
    public int authState ;

    public String kickoffText ;

    public int mPersonalVersion;

    public String softVersion;

    /**
     * Stays null when the JSON has no updateMode key.
     */
    public UpdateMode updateMode ;

    public String updateDesc;

    public static final int AUTH_STATE_KICK_OFF = 1;

    public String linkId;

    /**
     * Any positive value makes isNeedReportToken true; 0 and negative values do not.
     */
    public int appleDeviceToken;

    public String extOpts;

    /**
     * Declaration order matters: setResult maps updateMode 0, 1 and 2 onto NONE, UPDATE_FREEDOM
     * and UPDATE_FORCE through values().
     */
    public enum UpdateMode {

        NONE,

        UPDATE_FREEDOM,

        UPDATE_FORCE
    }

    public boolean isKick() {
        return this.authState == AUTH_STATE_KICK_OFF;
    }
    public boolean isBaseCollect() {
        return this.collect == 1;
    }

    public boolean isNeedReportToken() {
        return this.appleDeviceToken > 0;
    }

    public boolean isQueryOfflineCall() {
        return offlinecall == 1;
    }

    public boolean isFullCollect() {
        return this.collect == 2;
    }

    public boolean isCollectAgent() {
        return true;
    }

    /**
     * Every create runs the full parse, including the UserAgent, cache and callback side effects;
     * on empty input, or when UserAgent is not ready, every field keeps its default.
     */
    public static Connector create(String inputJson) {
        Connector connector = new Connector();
        connector.setResult(inputJson);
        return connector;
    }

    /**
     * Forwards the plugin flags to the UI-side callback; with no registered callback it logs and
     * returns, and a RemoteException from the callback is logged rather than thrown.
     */
    private void initPlugin(boolean hasRedPacket , boolean hasThirdPlugin) {
        ECLogger.d(TAG, "initPlugin redPacket =" + hasRedPacket+",bqmm = "+hasThirdPlugin);
        IServiceCallback ui = YuntxPushCore.getServiceCallback();
        if(ui == null) {
            ECLogger.e(TAG , "notify ui error");
            return ;
        }
        try {
            ui.initThirdPlugin(hasRedPacket ,hasThirdPlugin);
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e, "initPlugin found exception");
        }
    }

    private void setResult(String inputJson) {
        // This guard covers every side effect below; an early return leaves ints at 0 and strings
        // and updateMode null.
        if(ECSDKUtils.isNullOrNil(inputJson) || !UserAgent.isReady()){
            return;
        }
        try {
            // the input may carry plugin tokens, so only its length is logged
            ECLogger.e(TAG, "[Connector]input length:" + inputJson.length());
            JSONObject jsonObject = new JSONObject(inputJson);
            // Each key is optional and an absent key leaves its field at the default; a present
            // key of the wrong type throws JSONException, which ends the parse with the earlier
            // fields already set.
            if(jsonObject.has("connectorId")) {
                connectorId = jsonObject.getString("connectorId");
            }
            if(jsonObject.has("version")) {
                version = jsonObject.getInt("version");
            }
            if(jsonObject.has("historyver")) {
                historyVer = jsonObject.getInt("historyver");
            }

            if(jsonObject.has("collect")) {
                collect = jsonObject.getInt("collect");
            }

            if(jsonObject.has("offlinecall")) {
                offlinecall = jsonObject.getInt("offlinecall");
            }

            if(jsonObject.has("authState")) {
                authState = jsonObject.getInt("authState");
            }

            if(jsonObject.has("kickoffText")) {
                kickoffText = jsonObject.getString("kickoffText");
            }

            if(jsonObject.has("pversion")) {
                mPersonalVersion = jsonObject.getInt("pversion");
            }

            if(jsonObject.has("softVersion")) {
                softVersion = jsonObject.getString("softVersion");
            }

            if(jsonObject.has("updateMode")) {
                int index = jsonObject.getInt("updateMode");
                // For example, updateMode 2 yields UPDATE_FORCE.
                if (index >= 0 && index < UpdateMode.values().length) {
                    updateMode = UpdateMode.values()[index];
                }
            }
            if(jsonObject.has("updatedesc")) {
                updateDesc = jsonObject.getString("updatedesc");
            }

            if(jsonObject.has("apple")) {
                appleDeviceToken = jsonObject.getInt("apple");
            }
            if (jsonObject.has("linkid")) {
                final String sRouteId = jsonObject.getString("linkid");
                // UserAgent readiness is checked again before the route id is published; an empty
                // linkid is ignored and linkId stays null.
                if (!ECSDKUtils.isNullOrNil(sRouteId) && UserAgent.isReady()) {
                    this.linkId = sRouteId;
                    UserAgent.setLinkId(sRouteId);
                }
            }

            if (jsonObject.has("extOpts")) {
                this.extOpts = jsonObject.getString("extOpts");
            }

            // 第三方插件数据
            boolean hasPlugin = false;
            boolean hasBQMMPlugin = false;
            if (jsonObject.has("timestamp")) {
                ThirdPluginDataCache.putValue("timestamp", jsonObject.getString("timestamp"));
            }

            // A redPacketToken is stored in the shared cache with the hasRedPacket flag; without
            // one, initPlugin still runs, with false.
            if (jsonObject.has("redPacketToken")) {
                ThirdPluginDataCache.putValue("redPacketToken", jsonObject.getString("redPacketToken"));
                ThirdPluginDataCache.putBValue("hasRedPacket", true);
                hasPlugin = true;
            }
            // Reached only when every earlier read succeeded, so a JSONException skips the plugin
            // notification.
            initPlugin(hasPlugin ,hasBQMMPlugin);

        } catch (JSONException e) {
            ECLogger.printErrStackTrace(TAG, e, "getException on ");
        }
    }


    /**
     * 根据提供的服务端数据判断是否需要进行单独处理,例如直接设置独立的大群版本.
     */
    public void setBigGroupMode(String findpwd) {
        // groupMsgSwitch : 0、1, 1标示支持, 0标示不支持
        if (TextUtils.isEmpty(findpwd)) {
            YuntxPushCore.setBigGroupMode(false);
            return;
        }
        // A payload that decodes to {"groupMsgSwitch":"1"} enables big-group mode; "0", a missing
        // key, bad Base64 or malformed JSON all end as false.
        try {
            String decodeResult = Base64.decodeToString(findpwd);
            JSONObject jsonObject = new JSONObject(decodeResult);
            if (jsonObject.has("groupMsgSwitch")) {
                String isSupport = jsonObject.getString("groupMsgSwitch");
                if ("1".equals(isSupport)) {
                    YuntxPushCore.setBigGroupMode(true);
                    return;
                }
            }
        } catch (Exception e) {
            ECLogger.printErrStackTrace(TAG, e, "getException on isOpenSuperGroup");
        }
        YuntxPushCore.setBigGroupMode(false);
    }

    /**
     * Prints kickoffText and extOpts in full; plugin values held in ThirdPluginDataCache are not
     * included.
     */
    @Override
    public String toString() {
        return new StringBuilder("Connector{authState=").append(authState).
                append(", kickoffText='").append(kickoffText).
                append('\'').
                append(", collect=").append(collect).
                append(", connectorId='").append(connectorId).
                append('\'').
                append(", version=").append(version).
                append(", mPersonalVersion=").append(mPersonalVersion).
                append(", softVersion='").append(softVersion).
                append('\'').
                append(", updateMode=").append(updateMode).
                append(", updateDesc='").append(updateDesc).
                append('\'').
                append(", historyVer=").append(historyVer).
                append(", linkId='").append(linkId).
                append('\'').
                append(", appleDeviceToken=").append(appleDeviceToken).
                append(", offlinecall=").append(offlinecall).
                append(", extOpts='").append(extOpts).
                append('\'').
                append('}').toString();
    }
}
