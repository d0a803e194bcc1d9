/*
 * Logs a mail account in through a JSON API and stores the resulting session details. create
 * builds the helper and reads the default server URL from preferences. login then fetches a
 * password key, sends a signed login request and, on success, saves the uid, URLs and nonce. With
 * the new sid it fetches account attributes and syncs the session cookie. When the server asks for
 * a verify code, the failed response gets a captcha image URL.
 */
package app.core;

import cn.selrovel.library.core.auth.response.LoginResponse;
import cn.selrovel.library.core.response.EmailFilterResponse;
import cn.selrovel.library.core.response.VerifyResponse;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;

import cn.selrovel.library.R;


import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class LoginHelper {

    public Context context;
    public String serverUrl;
    /**
     * label is the starting sid, key is sent as uid, value is the password and enabled sets the
     * authDevice flag.
     */
    public ItemInfo account;

    /**
     * Makes up to three requests in order: password key, login, then attributes, and each later
     * request uses the sid returned by the one before. On every return path the response carries
     * the account in loginOption.
     */
    public final LoginResponse login() {
        String serverUrl = this.serverUrl;
        Context context = this.context;
        LoginResponse loginResponse = new LoginResponse();
        ItemInfo option = this.account;
        String sid1 = option.label;
        JSONObject params = new JSONObject();
        String password1 = null;
        if (TextUtils.isEmpty(null)) {
            // An empty label sends no cookie; otherwise the cookie is sid= followed by the label.
            VerifyResponse keyResponse =
                    (VerifyResponse) MailApiClient.request(serverUrl,
                    "coremail/s/json?func=user:getPasswordKey",
                            null,
                            (TextUtils.isEmpty(sid1) ? null :
                                    CompositeHelper.concat("sid=", sid1)),
                            true);
            // If the key request fails, login stops here and returns a new, otherwise empty
            // response holding only the account option, and no login is attempted.
            if (!keyResponse.isSuccess()) {
                loginResponse.loginOption = option;
                return loginResponse;
            }
            String sid2 = keyResponse.sid;
            // The sid from the key response replaces the label and is used as the cookie for the
            // login call below.
            sid1 = sid2;
            String phoneNumber = keyResponse.phoneNumber;
            String email = keyResponse.email;
            String[] keyParts = new String[3];
            keyParts[0] = sid1;
            keyParts[1] = phoneNumber;
            keyParts[2] = email;
            String password = option.value;
            int count = UrlUtils.DEFAULT_TYPE;

            // the password is only encrypted when every key part is present
            int k;
            // The loop stops at the first empty part and leaves password1 null. If encryption
            // throws, password1 also stays null, and in both cases option.value is sent as the
            // password.
            for (k = 0; ; k++) {
                if (k >= keyParts.length) {
                    // note: 加密密码
                    try {
                        password1 = AesCipher.encrypt(password, phoneNumber, email);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
                if (!TextUtils.isEmpty(keyParts[k])) {
                    continue;
                }
                break;
            }
        } else {
            Logger5.log("TAGG", "动态登录");
            try {
                params.put("dynamicPwd", password1);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        try {
            params.put("uid", option.key);
            params.put("password",
                    TextUtils.isEmpty(password1) ? option.value : password1);
            params.put("supportSms", 1);
            String deviceId = DeviceUtils2.getDeviceId(context);
            // The token is a fixed prefix plus the device id, and the secret is its MD5 hex, so
            // both stay the same for one device across logins.
            String accessToken = "!L-Android:" + deviceId;
            // Whole seconds since the epoch, so the signed string changes every second.
            String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
            String accessSecret = DeviceUtils2.md5Hex(accessToken);
            // A nonce saved by an earlier successful login goes into both the body and the signed
            // string. When none is stored, the string leaves that pair out.
            String nonce = PreferenceStore.getString(context, "selrovel_login_nonce");

            String signSource;
            if (!TextUtils.isEmpty(nonce)) {
                params.put("nonce", nonce);
                // Pairs are URL-encoded and joined in a fixed order, e.g.
                // accessToken=A&timestamp=T&secret=S when there is no nonce. The server has to
                // rebuild the same string for the signature to match.
                signSource = "accessToken="
                        + URLEncoder.encode(accessToken, "UTF-8")
                        + "&"
                        + "nonce="
                        + URLEncoder.encode(nonce, "UTF-8")
                        + "&"
                        + "timestamp="
                        + URLEncoder.encode(timestamp, "UTF-8")
                        + "&"
                        + "secret="
                        + URLEncoder.encode(accessSecret, "UTF-8");
            } else {
                signSource = "accessToken="
                        + URLEncoder.encode(accessToken, "UTF-8")
                        + "&"
                        + "timestamp="
                        + URLEncoder.encode(timestamp, "UTF-8")
                        + "&"
                        + "secret="
                        + URLEncoder.encode(accessSecret, "UTF-8");
            }
            // Hex SHA-1 of the whole string. getBytes uses the default charset, but after URL
            // encoding every character is ASCII.
            byte[] digest = MessageDigest.getInstance("SHA1").digest(signSource.getBytes());
            params.put("signature", AesCipher.bytesToHex(digest));
            params.put("accessToken", accessToken);
            params.put("accessSecret", accessSecret);
            params.put("timestamp", timestamp);
            if (option.enabled) {
                params.put("authDevice", true);
            }
            JSONObject device = new JSONObject();
            device.put("uuid", deviceId);
            device.put("model", DeviceUtils2.model);
            device.put("os", Build.VERSION.RELEASE);
            Resources resources = context.getResources();
            // osLanguage gets the locale's country code, not its language code.
            device.put("osLanguage",
                    resources.getConfiguration().locale.getCountry());
            device.put("deviceType",
                    resources.getString(R.string.selrovel_hxphone_app_name));
            device.put("friendlyName", DeviceUtils2.brand);
            params.put("device", device);
            params.put("supportDynamicPwd", true);
            String verifyCode = null;
            if (!TextUtils.isEmpty(verifyCode)) {
                params.put("verifyCode", verifyCode);
            }

            String verifyCellCode = null;
            if (!TextUtils.isEmpty(verifyCellCode)) {
                params.put("verifyCellCode", verifyCellCode);
            }
        } catch (JSONException | UnsupportedEncodingException | NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        String hfCookie = CompositeHelper.concat("sid=", sid1);
        String loginSubUrl = "coremail/s/json?func=user:login";
        String loginUrl = MailApiClient.buildUrl(serverUrl, loginSubUrl);
        String body = params.toString();

        // The login call sends the sid from the key step as its cookie and passes no cookie
        // interceptor.
        Object loginResult = MailApiClient.execute(loginUrl,
                loginSubUrl,
                hfCookie,
                null,
                body,
                false);
        LoginResponse loginResponse2 =
                (LoginResponse) CommonUtils3.parseResponse(loginResult,
                        loginSubUrl);
        Logger5.log("TAG", "loginResponse:" + loginResponse2);
        if (loginResponse2.isSuccess()) {
            String uid = loginResponse2.uid;
            if (!TextUtils.isEmpty(uid)) {
                PreferenceStore.putString(context, "selrovel_sdk_uid", uid);
            }
            // If the response names a web host, both the SSO and mail URLs point to it; otherwise
            // both fall back to the server URL used for this login.
            String webName = loginResponse2.webname;
            if (!TextUtils.isEmpty(webName)) {
                PreferenceStore.putString(context, "selrovel_sdk_sso_url", webName);
                PreferenceStore.putString(context, "selrovel_sdk_mail_url", webName);
            } else {
                PreferenceStore.putString(context, "selrovel_sdk_sso_url", serverUrl);
                PreferenceStore.putString(context, "selrovel_sdk_mail_url", serverUrl);
            }
            // webUrlSuffix is stored as the nonce that the next login will sign.
            String loginNonce = loginResponse2.webUrlSuffix;
            if (!TextUtils.isEmpty(loginNonce)) {
                PreferenceStore.putString(context, "selrovel_login_nonce", loginNonce);
            }
            String nextSid = loginResponse2.sid;
            // The attributes call uses the new sid from the login response together with cookies
            // saved under selrovel_sdk_cookieHeader.
            CookieInterceptor cookieInterceptor = new CookieInterceptor(PreferenceStore.getString(context, "selrovel_sdk_cookieHeader"));
            String hfCookie2 = CompositeHelper.concat("sid=", nextSid);
            JSONObject params2 = new JSONObject();
            JSONArray attrIds = new JSONArray();
            attrIds.put("ws_msg_notify_folder");
            JSONArray optionalAttrIds = new JSONArray();
            optionalAttrIds.put("@ou");
            try {
                params2.put("optionalAttrIds", attrIds);
                params2.put("attrIds", optionalAttrIds);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            loginSubUrl = "coremail/s/json?func=user:getAttrs";
            loginUrl = MailApiClient.buildUrl(serverUrl, loginSubUrl);
            String body2 = params2.toString();
            Object attrsResult = MailApiClient.execute(loginUrl,
                    loginSubUrl,
                    hfCookie2,
                    cookieInterceptor,
                    body2,
                    false);
            EmailFilterResponse attrsResponse =
                    (EmailFilterResponse) CommonUtils3.parseResponse(attrsResult,
                            loginSubUrl);
            // Only when the attributes call succeeds is the Coremail.sid cookie synced to the SSO
            // URL and the org id saved. If it fails, the returned code becomes S_FAIL even though
            // the login call itself succeeded.
            if (attrsResponse.isSuccess()) {
                CookieHelper.create(context, null).
                        syncCookies(PreferenceStore.getString(context,
                                "selrovel_sdk_sso_url"),
                                new String[]{CompositeHelper.concat("Coremail.sid=", nextSid)});
                PreferenceStore.putString(context, "selrovel_sdk_org_id",
                        attrsResponse.orgId);
            } else {
                loginResponse2.code = "S_FAIL";
            }
        } else {
            String code = loginResponse2.code;
            String requestUrl = "";
            // 65535 marks no match. The hash is compared first and equals then confirms the code.
            // Only case 2, FA_NEED_VERIFY_CODE, changes the response; cases 0 and 1 return it as
            // parsed.
            char caseIndex = 65535;
            int hashCode = code.hashCode();
            if (hashCode != -1900191784) {
                if (hashCode != 732943939) {
                    if (hashCode == 732953294 && code.equals("FA_NEED_VERIFY_CODE")) {
                        caseIndex = 2;
                    }
                } else if (code.equals("FA_NEED_VERIFY_CELL")) {
                    caseIndex = 1;
                }
            } else if (code.equals("FA_NEED_DYNAMIC_PWD")) {
                caseIndex = 0;
            }
            if (caseIndex == 2) {
                // A server URL X becomes X/ so the captcha path joins cleanly; a null URL is left
                // as it is.
                if (serverUrl != null && !serverUrl.endsWith("/")) {
                    serverUrl += "/";
                }

                requestUrl = serverUrl
                        + "coremail/s?func=user:generateVerifyCodeImage&sid="
                        + loginResponse2.sid;
                loginResponse2.requestUrl = requestUrl;
            }
        }
        loginResponse2.loginOption = option;
        loginResponse = loginResponse2;
        return loginResponse;
    }

    /**
     * The server URL is read once here, so a later change to that preference does not affect a
     * helper that already exists.
     */
    public static LoginHelper create(Context context, ItemInfo account) {
        LoginHelper loginHelper = new LoginHelper();
        loginHelper.context = context;
        loginHelper.account = account;
        loginHelper.serverUrl =
                PreferenceStore.getString(context, "selrovel_sdk_sso_default_url");
        return loginHelper;
    }
}
