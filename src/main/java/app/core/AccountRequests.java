/*
 * Issues the login and account REST calls and configures the SDK's server list. Each request
 * method builds a request model, nests it in an Envelope inside a RequestWrapper, creates a
 * LoginApi proxy from BaseRequestService.getRetrofit() or BaseRequestService.getRetrofit(), and enqueues the call, so
 * results reach the caller only through the passed callback. The two initServer methods instead
 * assemble a ServerAddr XML string and pass it to ECDevice.initServer. loadUserInfo differs from
 * the rest: it filters the accounts first and may report failure to the callback synchronously
 * without sending anything.
 */
package app.core;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.login.common.LoginCheckUtils;
import com.yuntongxun.plugin.login.net.model.ClientAuth;
import com.yuntongxun.plugin.login.net.model.ConfirmScanCode;
import com.yuntongxun.plugin.login.net.model.GetEnvironmentConfig;
import com.yuntongxun.plugin.login.net.model.GetVOIPUserInfo;
import com.yuntongxun.plugin.login.net.model.GetVerifyCodeResp;
import com.yuntongxun.plugin.login.net.model.SetUserInfo;
import com.yuntongxun.plugin.login.net.model.UpdateClientInfo;
import com.yuntongxun.plugin.login.net.model.UpdatePwd;
import com.yuntongxun.plugin.login.net.model.UpdatePwdInfo;
import com.yuntongxun.plugin.login.net.model.VerifyCode;
import com.yuntongxun.plugin.okhttp.common.BaseRequestService;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;

public class AccountRequests {

    private static final String TAG = AccountRequests.class.getSimpleName();
    public static final int DEFAULT_FLAG = 0;
    // 非个人账号前缀：不调用 VoIP 查询
    private static final String[] NON_PERSONAL_ACCOUNT_PREFIXES = {"third-app-", "~"};

    /**
     * Sends the uuid and status together with the value of AppMgr.getUserId() as the account.
     */
    public static void confirmScanCode(
            String uuid, String status, ApiCallback callback) {
        LoginApi loginApi = BaseRequestService.getRetrofit().create(LoginApi.class);
        ConfirmScanCode body = new ConfirmScanCode();
        body.setUuid(uuid);
        body.setStatus(status);
        body.setAccount(AppMgr.getUserId());
        // The company id is set only when AppMgr.getCompanyId() is non-empty; a non-numeric value makes
        // Integer.valueOf throw NumberFormatException out of this method before the call is
        // enqueued.
        if (!TextUtils.isEmpty(AppMgr.getCompanyId())) {
            body.setCompId(Integer.valueOf(AppMgr.getCompanyId()));
        }

        Call<CallResponse<JSONObject>> call =
                loginApi.confirmScanCode(
                        new RequestWrapper<>(
                                new Envelope<>(body)));
        // enqueue returns immediately; the callback runs later with the response or the failure.
        call.enqueue(callback);
    }

    /**
     * 第三方登录请求（clientAuth）
     *
     * @param callback 回调，调用方法后立即返回调用
     */
    public static void clientAuth(
            String thirdUnionId,
            String thirdType,
            LoginCheckUtils.PurposeType purpose,
            String openID,
            String accessToken,
            String refreshToken,
            Callback callback) {
        // Uses the g() service rather than e(); a null purpose throws NullPointerException at
        // purpose.getValue() before any request is made.
        LoginApi loginApi = BaseRequestService.getRetrofit().create(LoginApi.class);
        // The arguments after refreshToken are fixed: null, then three constant strings, sent
        // unchanged unless AppConfig.LOGIN_FACE, where ClientAuth computes its own three values.
        ClientAuth requestData =
                new ClientAuth(
                        thirdUnionId,
                        thirdType,
                        purpose.getValue(),
                        openID,
                        accessToken,
                        refreshToken,
                        null,
                        "0.8.1",
                        "7e05537029c3d7ceeb886c461866a7a74ed3d616",
                        "0");
        Call<JSONObject> call =
                loginApi.clientAuth(
                        new RequestWrapper<>(
                                new Envelope<>(requestData)));
        call.enqueue(callback);
    }

    public static void getEnvironmentConfig(String mobile, ApiCallback callback) {
        LoginApi loginApi = BaseRequestService.getRetrofit().create(LoginApi.class);
        // Only the mobile number is sent, wrapped in a GetEnvironmentConfig model.
        Call<?> call = loginApi.getEnvironmentConfig(new RequestWrapper<>(new Envelope<>(new GetEnvironmentConfig(mobile))));
        call.enqueue(callback);
    }

    /**
     * 发送验证码
     *
     * @param callback 回调，调用方法后立即返回调用
     */
    public static void verifyCode(
            String mobile,
            String areaCode,
            String clientType,
            String sig,
            String timestamp,
            String carrier,
            Callback<CallResponse<GetVerifyCodeResp>> callback) {
        LoginApi loginApi = BaseRequestService.getRetrofit().create(LoginApi.class);
        // All six strings go into VerifyCode in parameter order; unlike the other methods, the
        // callback is typed to CallResponse<GetVerifyCodeResp>.
        VerifyCode requestData =
                new VerifyCode(mobile, areaCode, clientType, sig, timestamp, carrier);
        Call<CallResponse<GetVerifyCodeResp>> call =
                loginApi.getAuthSMS(
                        new RequestWrapper<>(
                                new Envelope<>(requestData)));
        call.enqueue(callback);
    }

    /**
     * 设置连接的服务器地址
     *
     * @param connectorAddr connector列表
     * @param lvsAddr       lvs列表
     * @param fsAddr        文件服务列表
     */
    public static void initServerAddresses(
            List<String> connectorAddr, List<String> lvsAddr, List<String> fsAddr) {
        // Any null list aborts without calling initServer; empty lists are allowed and yield empty
        // sections such as <LVS></LVS>.
        if (connectorAddr == null || lvsAddr == null || fsAddr == null) {
            return;
        }
        try {
            StringBuilder connectorList = new StringBuilder();
            connectorList.append(
                    "<?xml version=\"1.0\" encoding=\"UTF-8\"?><ServerAddr version=\"1\"><Connector>");
            // Each entry must be host:port: split(":")[0] becomes the host and [1] the port, so
            // "host:8085" yields <server><host>host</host><port>8085</port></server>. An entry
            // without a colon throws ArrayIndexOutOfBoundsException, which the catch below
            // absorbs, so no server list is applied at all.
            for (String connectorItem : connectorAddr) {
                connectorList
                        .append("<server><host>")
                        .append(connectorItem.split(":")[0])
                        .append("</host>");
                connectorList.append("<port>").append(connectorItem.split(":")[1]).append("</port></server>");
            }
            // Sections are written in the fixed order Connector, LVS, FileServer inside one
            // ServerAddr root, reusing the same builder throughout.
            connectorList.append("</Connector>");
            connectorList.append("<LVS>");
            for (String lvsItem : lvsAddr) {
                connectorList
                        .append("<server><host>")
                        .append(lvsItem.split(":")[0])
                        .append("</host>");
                connectorList.append("<port>").append(lvsItem.split(":")[1]).append("</port></server>");
            }
            connectorList.append("</LVS>");
            connectorList.append("<FileServer>");
            for (String fsItem : fsAddr) {
                connectorList.append("<server><host>").append(fsItem.split(":")[0]).append("</host>");
                connectorList.append("<port>").append(fsItem.split(":")[1]).append("</port></server>");
            }
            connectorList.append("</FileServer></ServerAddr>");
            // The complete XML is logged before it is passed to the SDK with the application
            // context.
            Logger3.logDebugTagged(TAG, connectorList.toString());
            ECDevice.initServer(AppContextHolder.getContext(), connectorList.toString());
        } catch (Exception e) {
            // Any exception is logged and swallowed, so callers cannot tell whether the servers
            // were set.
            Logger3.logDebug("Exception " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * 设置连接的服务器地址
     *
     * @param connectorAddr connector 地址
     * @param lvsAddr       lvs 地址
     * @param fsAddr        文件服务地址
     */
    public static void initServerAddress(String connectorAddr, String lvsAddr, String fsAddr) {
        // Single-address form of initServerAddresses with the same XML layout and exactly one
        // server per section; a null argument returns early, and a value lacking a colon throws,
        // is caught below, and skips initServer.
        if (connectorAddr == null || lvsAddr == null || fsAddr == null) return;
        try {
            StringBuilder connectorList = new StringBuilder();
            connectorList.append(
                    "<?xml version=\"1.0\" encoding=\"UTF-8\"?><ServerAddr version=\"1\">");
            // 连接器
            connectorList
                    .append("<Connector><server><host>")
                    .append(connectorAddr.split(":")[0])
                    .append("</host>");
            connectorList
                    .append("<port>")
                    .append(connectorAddr.split(":")[1])
                    .append("</port></server></Connector>");
            // LVS
            connectorList
                    .append("<LVS><server><host>")
                    .append(lvsAddr.split(":")[0])
                    .append("</host>");
            connectorList.append("<port>").append(lvsAddr.split(":")[1]).append("</port></server></LVS>");
            // 文件服务
            connectorList
                    .append("<FileServer><server><host>")
                    .append(fsAddr.split(":")[0])
                    .append("</host>");
            connectorList
                    .append("<port>")
                    .append(fsAddr.split(":")[1])
                    .append("</port></server></FileServer>");
            connectorList.append("</ServerAddr>");
            Logger3.logDebugTagged(TAG, connectorList.toString());
            ECDevice.initServer(AppContextHolder.getContext(), connectorList.toString());
        } catch (Exception e) {
            Logger3.logDebug("Exception " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * 调用服务端查询用户信息
     *
     * @param account  待查询的用户账号
     * @param callback 回调
     */
    public static void loadUserInfoByAccount(
            String account,
            ApiCallback callback) {
        // An empty account leaves the list empty, which makes loadUserInfo report failure to the
        // callback instead of sending a request.
        ArrayList<String> accounts = new ArrayList<>();
        if (!StringUtils2.isEmpty(account)) {
            accounts.add(account);
        }
        loadUserInfo(accounts, callback);
    }

    /**
     * 调用服务端查询用户信息
     *
     * @param accounts 待查询的用户账户列表
     * @param callback 回调
     */
    public static void loadUserInfo(
            List accounts,
            ApiCallback callback) {
        // Results go into a new list, so the caller's list is never changed; the raw List is
        // treated as List<String>, so a non-String element throws ClassCastException during the
        // loop.
        List<String> filteredAccounts = new ArrayList<>();
        if (accounts != null) {
            for (String account : (List<String>) accounts) {
                if (StringUtils2.isEmpty(account)) {
                    continue;
                }
                // Accounts that start with any entry of NON_PERSONAL_ACCOUNT_PREFIXES are dropped:
                // from ["u100", "~x", "", "third-app-7"] only "u100" is kept.
                boolean shouldSkip = false;
                for (String prefix : NON_PERSONAL_ACCOUNT_PREFIXES) {
                    if (account.startsWith(prefix)) {
                        shouldSkip = true;
                        break;
                    }
                }
                if (shouldSkip) {
                    Logger3.logDebugTagged(TAG, "[loadUserInfo] skip non-personal account " + account);
                    continue;
                }
                filteredAccounts.add(account);
            }
        }
        // Null input, an empty list, or a list whose entries were all filtered out ends here:
        // onFailure receives a null call and an IllegalArgumentException, on the calling thread.
        if (filteredAccounts.isEmpty()) {
            Logger3.logDebugTagged(TAG, "[loadUserInfo] accounts is empty, skip request");
            IllegalArgumentException e = new IllegalArgumentException("loadUserInfo: accounts is empty");
            // An exception thrown by the callback itself is logged and swallowed, so this method
            // still returns normally.
            try {
                callback.onFailure(null, e);
            } catch (Exception callbackErr) {
                Logger3.logDebugTagged(TAG, "[notifyFailure] callback error " + callbackErr);
            }
            return;
        }
        // A null from e() is treated as the service not being ready yet, and the callback receives
        // an IllegalStateException the same way; this check must stay ahead of the create call
        // below.
        if (BaseRequestService.getRetrofit() == null) {
            Logger3.logDebugTagged(TAG, "[loadUserInfo] request service is null, BASE_URL not ready");
            IllegalStateException e = new IllegalStateException("loadUserInfo: request service is null, BASE_URL not ready");
            try {
                callback.onFailure(null, e);
            } catch (Exception callbackErr) {
                Logger3.logDebugTagged(TAG, "[notifyFailure] callback error " + callbackErr);
            }
            return;
        }
        Logger3.logVerboseTagged(TAG, "[loadUserInfo] accounts size " + filteredAccounts.size());
        LoginApi loginApi = BaseRequestService.getRetrofit().create(LoginApi.class);
        // Sends the filtered accounts together with the constant 2 and the value of AppMgr.getUserId() as
        // the other two request fields.
        GetVOIPUserInfo requestData =
                new GetVOIPUserInfo(2, AppMgr.getUserId(), filteredAccounts);
        Call<?> call =
                loginApi.getVoipUserInfo(
                        new RequestWrapper<>(
                                new Envelope<>(requestData)));
        call.enqueue(callback);
    }

    /**
     * 设置用户信息
     *
     * @param setUserInfo 用户信息
     * @param callback    回调
     */
    public static void setUserInfo(
            SetUserInfo setUserInfo, ApiCallback callback) {
        // Unlike loadUserInfo, e() is used here without a null check, so it must already return
        // non-null; the caller's SetUserInfo model is sent as is.
        LoginApi loginApi = BaseRequestService.getRetrofit().create(LoginApi.class);
        Call<CallResponse<UpdateClientInfo>> call =
                loginApi.setUserInfo(
                        new RequestWrapper<>(
                                new Envelope<>(setUserInfo)));
        call.enqueue(callback);
    }

    /** 更新密码 */
    public static void updatePassword(
            String type,
            String password,
            String newPwd,
            String mobile,
            String authCode,
            String mainAccount,
            ApiCallback callback) {
        LoginApi loginApi = BaseRequestService.getRetrofit().create(LoginApi.class);
        // All six strings go into UpdatePwd in parameter order, and the request goes through the
        // g() service.
        UpdatePwd requestData =
                new UpdatePwd(type, password, newPwd, mobile, authCode, mainAccount);
        Call<CallResponse<UpdatePwdInfo>> call =
                loginApi.updatePassword(
                        new RequestWrapper<>(
                                new Envelope<>(requestData)));
        call.enqueue(callback);
    }
}
