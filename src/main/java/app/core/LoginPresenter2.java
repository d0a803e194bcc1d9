/*
 * Drives client login for a view. An optional environment-config lookup by license key runs first,
 * then a client-auth request whose JSON reply is parsed and dispatched. On success the account,
 * server addresses and feature URLs are written to preferences and app config before the view is
 * told. A multi-enterprise status hands a company list to the view, and any other status reports a
 * failure. View callbacks are guarded against a view that has gone null while a request was in
 * flight.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.R;
import com.yuntongxun.plugin.common.common.utils.ECPreferenceSettings;
import com.yuntongxun.plugin.login.common.LoginCheckUtils;
import com.yuntongxun.plugin.login.dao.bean.RXClientInfo;
import com.yuntongxun.plugin.login.net.model.ClientAuthMult;
import com.yuntongxun.plugin.login.net.model.GetEnvironmentConfigResp;
import com.yuntongxun.plugin.login.serverinfo.ServerInfoConfig;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginPresenter2 extends BasePresenter<ContactsRetryView> {
    private static final String TAG = ".LoginPresenter";
    private LoginResultHandler mLoginModel = new LoginResultHandler();

    public static LoginResultHandler getLoginModel(LoginPresenter2 loginPresenter) {
        return loginPresenter.mLoginModel;
    }

    /**
     * The launcher activity is started before the cast to Activity. A non-Activity context still
     * launches it, but the ClassCastException from finish is caught and printed.
     */
    public final void restartApp(Context context) {
        try {
            Intent it = new Intent();
            it.putExtra("launcher_from", 1);
            it.setClassName(context, "com.yuntongxun.youhui.ui.activity.LauncherUI");
            // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP, which clears the activities above an
            // existing instance of the launcher.
            it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(it);
            ((Activity) context).finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void login(String companyCode, String licensekey, boolean isupdateLicensekey, LoginCheckUtils.PurposeType purposeType, String username, String pwd, String randomSid, String randomValue) {
        // The parameters are copied into finals so the anonymous callbacks below can use them
        // after login returns.
        final String str = username;
        final LoginCheckUtils.PurposeType purposeType2 = purposeType;
        final String str2 = companyCode;
        final String str3 = pwd;
        final String str4 = randomSid;
        final String str5 = randomValue;
        // The license key is masked in the log, so only whether one was given is visible.
        LogUtil.logVerboseTagged(TAG, "[login] licenseKey:" + (TextUtils.isEmpty(licensekey) ? "" : "***") + ",checkLicenseKey:" + isupdateLicensekey);
        // The config lookup runs only when a key is present and the caller asks for the update.
        // Otherwise authentication starts at once.
        if (!TextUtils.isEmpty(licensekey) && isupdateLicensekey) {
            AccountRequests.getEnvironmentConfig(licensekey, new ApiCallback() {
                @Override
                public final void onFail(Throwable throwable) {
                    super.onFail(throwable);
                    if (LoginPresenter2.this.mView != null) {
                        LoginPresenter2.this.mView.onInputSubmit(AppContextHolder.getLocalizedContext().getString(R.string.errormsg_server));
                    }
                }

                @Override
                public final void onGetResult(ApiResponse3 response, Object data) {
                    GetEnvironmentConfigResp EnvironmentConfigResult = (GetEnvironmentConfigResp) data;
                    // 000000 is the success code checked for both requests in this class.
                    if ("000000".equals(response.getCode())) {
                        // Only the first app server in the reply is stored as the server IP
                        // preference, and settings are reloaded so the new address takes effect
                        // before the retry.
                        AppMgr.getEditor().putString(ECPreferenceSettings.SETTINGS_SERVERIP.getId(), EnvironmentConfigResult.getAppServer().get(0)).apply();
                        AppConfig.loadServerSettings();
                        if (LoginPresenter2.this.mView != null) {
                            LoginPresenter2.this.mView.onRetry();
                        }
                        // The retry passes a null key and false for the update flag, so this
                        // second call skips the lookup and cannot loop back into it.
                        LoginPresenter2.this.login(str2, null, false, purposeType2, str, str3, str4, str5);
                        return;
                    }
                    if (LoginPresenter2.this.mView != null) {
                        LoginPresenter2.this.mView.onInputSubmit(response.getMessage());
                    }
                }
            });
            // Returning here leaves authentication to the retried call made from the config
            // callback.
            return;
        }
        AccountRequests.clientAuth(companyCode, username, purposeType, randomSid, randomValue, pwd, new Callback<JSONObject>() {
            @Override
            public final void onFailure(Call call, Throwable throwable) {
                // A transport failure shows a toast and reports code -2 to the view.
                ToastUtil2.showToastMessage(AppContextHolder.getLocalizedContext().getString(R.string.errormsg_server), 0);
                if (LoginPresenter2.this.mView != null) {
                    LoginPresenter2.this.mView.onLoginFailed("-2", "client account exception");
                }
            }

            @Override
            public final void onResponse(Call call, Response response) {
                if (response != null) {
                    Object obj = response.body();
                    // An empty HTTP body is reported the same way as a transport failure, with
                    // code -2 and no toast.
                    if (obj == null) {
                        if (LoginPresenter2.this.mView != null) {
                            LoginPresenter2.this.mView.onLoginFailed("-2", "client account exception");
                        }
                    } else {
                        String account = str;
                        String result = obj.toString();
                        // The view is read once into a local, so every check below tests that same
                        // snapshot of mView.
                        ContactsRetryView view = LoginPresenter2.this.mView;
                        LoginCheckUtils.PurposeType type = purposeType2;
                        // An empty result string falls through with no view callback at all.
                        if (!TextUtils.isEmpty(result)) {
                            // The reply must contain a Response object with head and body, because
                            // these lookups chain on each result without null checks.
                            JSONObject responseJson = JSON.parseObject(result).getJSONObject("Response");
                            JSONObject head = responseJson.getJSONObject("head");
                            JSONObject body = responseJson.getJSONObject("body");
                            String statusCode = head.getString("statusCode");
                            String statusMsg = head.getString("statusMsg");
                            if (!StringUtils2.isEmpty(statusCode) && statusCode.equals("000000")) {
                                // Password retrieval needs only the status check, so the view gets
                                // success with null client info and nothing is stored.
                                if (type != null && type.equals(LoginCheckUtils.PurposeType.PwdRetrieval)) {
                                    if (view != null) {
                                        view.onLoginSuccess(null);
                                    }
                                } else {
                                    // From here type must be non-null, since its value is read and
                                    // saved below.
                                    RXClientInfo info = JSON.parseObject(body.toJSONString(), RXClientInfo.class);
                                    // The account and login type are recorded as history before
                                    // any server data from the reply is applied.
                                    AppMgr.putPreference(ECPreferenceSettings.SETTINGS_HISTORY_LOGINED_ACCOUNT, account);
                                    String typeValue = type.getValue();
                                    AppMgr.putPreference(ECPreferenceSettings.SETTINGS_HISTORY_LOGINED_TYPE, typeValue);
                                    AppMgr.setPersonLevel(info.getPersonLevel());
                                    // The features the account may use (AuthTagChecker reads them).
                                    AppMgr.savePreference(ECPreferenceSettings.SETTING_AUTH_TAG, info.getAuthtag());
                                    // When the local server config is enabled, its connector, LVS
                                    // and file-server host:port entries, app id and token replace
                                    // the values the server returned. For example, host h and port
                                    // 8085 become the single entry h:8085.
                                    if (ServerInfoConfig.isEnvironmentEnabled()) {
                                        ArrayList connectors = new ArrayList<>();
                                        ArrayList lvsList = new ArrayList<>();
                                        ArrayList fileServers = new ArrayList<>();
                                        connectors.add(ServerInfoConfig.getConnectorIp() + ":"
                                                + ServerInfoConfig.getConnectorPort());
                                        lvsList.add(ServerInfoConfig.getLvsIp() + ":"
                                                + ServerInfoConfig.getLvsPort());
                                        fileServers.add(ServerInfoConfig.getFileServerIp() + ":"
                                                + ServerInfoConfig.getFileServerPort());
                                        info.setAppid(ServerInfoConfig.getAppKey());
                                        info.setApptoken(ServerInfoConfig.getToken());
                                        info.setConnector(connectors);
                                        info.setLvs(lvsList);
                                        info.setFileserver(fileServers);
                                        // Each string form is the JSON array text of its list, for
                                        // example ["h:8085"].
                                        info.setConnectorStrs(new JSONArray(info.getConnector()).toString());
                                        info.setLvsStrs(new JSONArray(info.getLvs()).toString());
                                        info.setFileserverStrs(new JSONArray(info.getFileserver()).toString());
                                    }
                                    LogUtil.logVerbose("saveAccount " + info.toString());
                                    // Server addresses go to the request layer and the credentials
                                    // are saved before any config keys are written.
                                    AccountRequests.initServerAddresses(info.getConnector(), info.getLvs(), info.getFileserver());
                                    AppMgr.saveAccountInfo(info.getAccount(), info.getClientPwd(), info.getOaAccount(),
                                            info.getUsername(), info.getAccount());
                                    AppMgr.putPreference(ECPreferenceSettings.SETTINGS_REGIST_ISACTIVE, Boolean.TRUE);
                                    // The array strings are rebuilt from the final lists, so they
                                    // match whether or not the local override replaced them.
                                    info.setConnectorStrs(new JSONArray(info.getConnector()).toString());
                                    info.setLvsStrs(new JSONArray(info.getLvs()).toString());
                                    info.setFileserverStrs(new JSONArray(info.getFileserver()).toString());
                                    AppConfig.putConfig("config_connector", info.getConnectorStrs());
                                    AppConfig.putConfig("config_lvs", info.getLvsStrs());
                                    AppConfig.putConfig("config_fileserver", info.getFileserverStrs());
                                    AppConfig.putConfig("config_rest_host", info.getRestHost());
                                    AppConfig.putConfig("config_appid", info.getAppid());
                                    AppConfig.putConfig("config_apptoken", info.getApptoken());
                                    info.initPluginUser();
                                    RXClientInfo.ConfMapBean confMap = info.getConfMap();
                                    // Feature URLs and keys come only from the optional confMap.
                                    // When it is absent none of them are written and settings are
                                    // not reloaded at this point.
                                    if (confMap != null) {
                                        AppConfig.putConfig("config_circle_ip", confMap.getClientAuthResp_friendGroup_Url());
                                        AppConfig.putConfig("config_red_packet_ip", confMap.getClientAuthResp_redPacket_Url());
                                        AppConfig.putConfig("config_wbss_ip", confMap.getClientAuthResp_coo_Url());
                                        AppConfig.putConfig("config_wbss_app_id", confMap.getClientAuthResp_cooAppId());
                                        AppConfig.putConfig("config_approve_id", confMap.getClientAuthResp_Approval_Url());
                                        AppConfig.putConfig("config_conf_dial_regex", confMap.getClientAuthResp_confNum_regex());
                                        AppConfig.putConfig("config_rongshi_secret_key", confMap.getClientAuthResp_secret_key());
                                        AppConfig.putConfig("config_rongshi_access_key", confMap.getClientAuthResp_access_key());
                                        AppConfig.putConfig("config_rongshi_url", confMap.getClientAuthResp_rongshi_url());
                                        AppConfig.putConfig("clientAuthResp_graphite_url", confMap.getClientAuthResp_graphite_url());
                                        AppConfig.putConfig("clientAuthResp_confShare_url", confMap.getClientAuthResp_confShare_url());
                                        // Settings are reloaded only after every confMap value is
                                        // stored, so all of them are picked up together.
                                        AppConfig.loadServerSettings();
                                    }
                                    if (view != null) {
                                        // The view hears of success only after all the storage
                                        // above has finished.
                                        view.onLoginSuccess(info);
                                    }
                                }
                            } else if (!StringUtils2.isEmpty(statusCode) && statusCode.equals("900369")) {
                                ToastUtil2.showToastMessage(statusMsg, 0);
                                List list = JSON.parseArray(body.getJSONArray("compInfoList").toJSONString(),
                                        ClientAuthMult.class);
                                if (view != null) {
                                    view.onLoginMultiEnterprise(list);
                                }
                            } else {
                                // Any other status, an empty code included, is shown as a toast
                                // and sent to the view as a failure with the server's code and
                                // message.
                                if ("900363".equals(statusCode)) {
                                    ToastUtil2.showToastMessage(statusMsg, 0);
                                } else {
                                    ToastUtil2.showToastMessage(statusMsg, 0);
                                }
                                if (view != null) {
                                    view.onLoginFailed(statusCode, statusMsg);
                                }
                            }
                        }
                    }
                }
            }
        });
    }
}
