/*
 * Turns a login response JSON into saved account state and a callback on LoginListener. On a
 * success code, it stores tokens, account data and server addresses, choosing TLS or plain
 * addresses from the encryption switches it has just saved. It then sets up server addresses, the
 * plugin user, the database and the stored client info, and reports success. Code 900369 shows the
 * message and passes an enterprise list; any other code reports failure with the code and message.
 * A password retrieval success skips all saving.
 */
package app.core;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.GetConfig;
import com.yuntongxun.plugin.common.common.utils.ECPreferenceSettings;
import com.yuntongxun.plugin.login.common.LoginCheckUtils;
import com.yuntongxun.plugin.login.dao.bean.RXClientInfo;
import com.yuntongxun.plugin.login.net.model.ClientAuthMult;
import com.yuntongxun.plugin.login.serverinfo.ServerInfoConfig;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class LoginResultHandler {
    /**
     * Returns element 0 of a JSON array as a string, or "" when the text is not an array or the
     * array is empty, since org.json throws JSONException for both; for example, ["a:1","b:2"]
     * gives a:1.
     */
    public static String getFirstElement(String jsonString) {
        try {
            JSONArray jsonArray = new JSONArray(jsonString);
            return jsonArray.getString(0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static void handleLoginResponse(String account, String json, LoginListener listener, LoginCheckUtils.PurposeType purposeType) {
        // Null or empty json does nothing, and the listener is not called at all.
        if (!TextUtils.isEmpty(json)) {
            // Expects a Response object with head and body; fastjson returns null for a missing
            // key, so a missing Response or head throws NullPointerException right away.
            JSONObject response = JSON.parseObject(json).getJSONObject("Response");
            JSONObject head = response.getJSONObject("head");
            JSONObject body = response.getJSONObject("body");

            String statusCode = head.getString("statusCode");
            String statusMsg = head.getString("statusMsg");
            // Only exactly "000000" is success; other codes go to the branches below.
            if (!StringUtils2.isEmpty(statusCode) && statusCode.equals("000000")) {
                // Password retrieval stops here with onLoginSuccess(null), so nothing from the
                // body is parsed or saved.
                if (purposeType != null && purposeType.equals(LoginCheckUtils.PurposeType.PwdRetrieval)) {
                    if (listener != null) {
                        listener.onLoginSuccess(null);
                    }
                    return;
                }
                RXClientInfo clientAuth = JSON.parseObject(body.toJSONString(), RXClientInfo.class);
                AppMgr.savePreference(ECPreferenceSettings.ACCESSTOKEN_SAVE, clientAuth.getAccessToken());
                AppMgr.savePreference(ECPreferenceSettings.REFRESHTOKEN_SAVE, clientAuth.getRefreshToken());
                // The features the account may use (AuthTagChecker reads them).
                AppMgr.savePreference(ECPreferenceSettings.SETTING_AUTH_TAG, clientAuth.getAuthtag());
                AppMgr.savePreference(ECPreferenceSettings.SETTINGS_HISTORY_LOGINED_ACCOUNT, account);
                // purposeType is dereferenced here, so callers must pass a non-null value for a
                // success that is not password retrieval.
                String value = purposeType.getValue();
                AppMgr.savePreference(ECPreferenceSettings.SETTINGS_HISTORY_LOGINED_TYPE, value);
                AppMgr.savePersonLevel(clientAuth.getPersonLevel());
                // When a fixed environment is enabled, its app key, token and single host:port
                // entries replace what the server sent; for example, connector ip a and port 1
                // become the list [a:1].
                if (ServerInfoConfig.isEnvironmentEnabled()) {
                    ArrayList connectorList = new ArrayList();
                    ArrayList lvsList = new ArrayList();
                    ArrayList fileServerList = new ArrayList();
                    connectorList.add(ServerInfoConfig.getConnectorIp() + ":" + ServerInfoConfig.getConnectorPort());
                    lvsList.add(ServerInfoConfig.getLvsIp() + ":" + ServerInfoConfig.getLvsPort());
                    fileServerList.add(ServerInfoConfig.getFileServerIp() + ":" + ServerInfoConfig.getFileServerPort());
                    clientAuth.setAppid(ServerInfoConfig.getAppKey());
                    clientAuth.setApptoken(ServerInfoConfig.getToken());
                    clientAuth.setConnector(connectorList);
                    clientAuth.setLvs(lvsList);
                    clientAuth.setFileserver(fileServerList);
                    clientAuth.setConnectorStrs(new JSONArray(clientAuth.getConnector()).toString());
                    clientAuth.setLvsStrs(new JSONArray(clientAuth.getLvs()).toString());
                    clientAuth.setFileserverStrs(new JSONArray(clientAuth.getFileserver()).toString());
                }
                // The switches saved here are read back below, so they must be stored before the
                // address choice; without an encrypt config, whatever was stored before stays in
                // effect.
                GetConfig.EncryptConfigBean encryptConfig = clientAuth.getEncryptConfig();
                if (encryptConfig != null) {
                    AppConfig.saveStringPreference("connect_encrypt_switch", encryptConfig.getConnectEncryptSwitch());
                    AppConfig.saveStringPreference("whiteboard_encrypt_switch", encryptConfig.getWhiteboardEncryptSwitch());
                    AppConfig.saveStringPreference("media_encrypt_switch", encryptConfig.getMediaEncryptSwitch());
                    AppConfig.saveStringPreference("lvs_encrypt_switch", encryptConfig.getLvsEncryptSwitch());
                    AppConfig.saveStringPreference("file_server_encrypt_switch", encryptConfig.getFileServerEncryptSwitch());
                    AppConfig.saveStringPreference("rest_server_encrypt_switch", encryptConfig.getRestServerEncryptSwitch());
                }
                Logger6.logVerbose("saveAccount " + clientAuth.toString());
                AppMgr.saveAccount(clientAuth.getAccount(), clientAuth.getClientPwd(), clientAuth.getOaAccount(), clientAuth.getUsername(), clientAuth.getAccount());
                AppMgr.savePreference(ECPreferenceSettings.SETTINGS_REGIST_ISACTIVE, true);
                RXClientInfo.ConfMapBean configMap = clientAuth.getConfMap();
                // With the connector switch on and a conf map present, the connector string
                // becomes the single TLS address from the conf map. Otherwise it is recomputed
                // from the plain connector list, overwriting the string set in the environment
                // block.
                if (AppConfig.getBooleanPreference("connect_encrypt_switch") && configMap != null) {
                    ArrayList tlsList = new ArrayList(1);
                    tlsList.add(configMap.getClientAuthRespConnectorTls());
                    clientAuth.setConnectorStrs(new JSONArray(tlsList).toString());
                } else {
                    clientAuth.setConnectorStrs(new JSONArray(clientAuth.getConnector()).toString());
                }
                // Same choice as for the connector, applied to LVS.
                if (AppConfig.getBooleanPreference("lvs_encrypt_switch") && configMap != null) {
                    ArrayList tlsList = new ArrayList(1);
                    tlsList.add(configMap.getClientAuthRespLvsTls());
                    clientAuth.setLvsStrs(new JSONArray(tlsList).toString());
                } else {
                    clientAuth.setLvsStrs(new JSONArray(clientAuth.getLvs()).toString());
                }
                // Same choice again, applied to the file server.
                if (AppConfig.getBooleanPreference("file_server_encrypt_switch") && configMap != null) {
                    ArrayList tlsList = new ArrayList(1);
                    tlsList.add(configMap.getClientAuthRespFileServerUrlTls());
                    clientAuth.setFileserverStrs(new JSONArray(tlsList).toString());
                } else {
                    clientAuth.setFileserverStrs(new JSONArray(clientAuth.getFileserver()).toString());
                }
                // These saved strings are JSON arrays, as built above.
                AppConfig.saveStringPreference("config_connector", clientAuth.getConnectorStrs());
                AppConfig.saveStringPreference("config_lvs", clientAuth.getLvsStrs());
                AppConfig.saveStringPreference("config_fileserver", clientAuth.getFileserverStrs());
                AppConfig.saveStringPreference("config_rest_host", clientAuth.getRestHost());
                AppConfig.saveStringPreference("config_appid", clientAuth.getAppid());
                AppConfig.saveStringPreference("config_apptoken", clientAuth.getApptoken());
                // Only the first address of each list is passed on; an empty or unparsable list
                // yields "".
                AccountRequests.initServerAddress(getFirstElement(clientAuth.getConnectorStrs()), getFirstElement(clientAuth.getLvsStrs()), getFirstElement(clientAuth.getFileserverStrs()));
                // The plugin user is set up and the database opened with the app context before
                // the client info is saved through ClientInfoManager.
                clientAuth.initPluginUser();
                DaoHelper.initDatabase(AppContextHolder.getContext());
                ClientInfoManager.getInstance().saveClientInfo(clientAuth, true);
                RXClientInfo.ConfMapBean confMapBean = clientAuth.getConfMap();
                if (confMapBean != null) {
                    AppConfig.saveStringPreference("config_circle_ip", confMapBean.getClientAuthResp_friendGroup_Url());
                    AppConfig.saveStringPreference("config_red_packet_ip", confMapBean.getClientAuthResp_redPacket_Url());
                    // The whiteboard switch picks which of the two coo URLs is stored as
                    // config_wbss_ip.
                    if (AppConfig.getBooleanPreference("whiteboard_encrypt_switch")) {
                        AppConfig.saveStringPreference("config_wbss_ip", confMapBean.getClientAuthRespCooUrl2());
                    } else {
                        AppConfig.saveStringPreference("config_wbss_ip", confMapBean.getClientAuthResp_coo_Url());
                    }
                    AppConfig.saveStringPreference("config_wbss_app_id", confMapBean.getClientAuthResp_cooAppId());
                    AppConfig.saveStringPreference("config_approve_id", confMapBean.getClientAuthResp_Approval_Url());
                    AppConfig.saveStringPreference("config_conf_dial_regex", confMapBean.getClientAuthResp_confNum_regex());
                    AppConfig.saveStringPreference("config_rongshi_secret_key", confMapBean.getClientAuthResp_secret_key());
                    AppConfig.saveStringPreference("config_rongshi_access_key", confMapBean.getClientAuthResp_access_key());
                    AppConfig.saveStringPreference("config_rongshi_url", confMapBean.getClientAuthResp_rongshi_url());
                    AppConfig.saveStringPreference("clientAuthResp_graphite_url", confMapBean.getClientAuthResp_graphite_url());
                    AppConfig.saveStringPreference("clientAuthResp_confShare_url", confMapBean.getClientAuthResp_confShare_url());
                    // Runs after all conf map values above are stored.
                    AppConfig.loadServerSettings();
                }
                AppMgr.saveStringSetting(ECPreferenceSettings.SETTINGS_APP_STAFF_NO.getId(), clientAuth.getStaffNo());
                AppMgr.saveStringSetting(ECPreferenceSettings.SETTINGS_APP_COMPANY_ID.getId(), clientAuth.getCompanyid());
                AppMgr.saveStringSetting(ECPreferenceSettings.SETTINGS_APP_COMPANY_NAME.getId(), clientAuth.getCompanyname());
                String str = clientAuth.getAccount();
                String userType = clientAuth.getUserType();
                // The user type is stored under a per-account key only when both account and user
                // type are non-empty; in both cases the listener still gets onLoginSuccess with
                // the parsed info.
                if (!StringUtils2.isEmpty(str) && !StringUtils2.isEmpty(userType)) {
                    AppMgr.saveStringSetting(InviteUserManager.userTypeKey(str), userType);
                    Logger6.logVerboseTagged("RXINVITE", "[saveUserTypeOnLogin] " + InviteUserManager.userTypeKey(str) + " = " + userType);
                    if (listener != null) {
                        listener.onLoginSuccess(clientAuth);
                    }
                    return;
                }

                // Logged at error level to record why the user type was not stored.
                Logger6.logErrorTagged("RXINVITE", "[saveUserTypeOnLogin] skip, account=" + str + " userType=" + userType);
                if (listener != null) {
                    listener.onLoginSuccess(clientAuth);
                }
            } else if (!StringUtils2.isEmpty(statusCode) && statusCode.equals("900369")) {
                ToastUtil2.showToastMessage(statusMsg, 0);
                List list = JSON.parseArray(body.getJSONArray("compInfoList").toJSONString(), ClientAuthMult.class);
                if (listener != null) {
                    listener.onLoginMultiEnterprise(list);
                }
            } else if (listener != null) {
                listener.onLoginFailed(statusCode, statusMsg);
            }
        }
    }
}
