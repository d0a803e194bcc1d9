/*
 * Builds signed URLs and request headers for installed mini apps, and tracks their unread state.
 * One shared instance caches the current miniApp and the login token hash. assembleUrl with a
 * message fills these from the URL only when no app is cached, getHeaderMap refreshes them on
 * every call, initWorkData sets them and clearAppInfo drops the app. The signature is an MD5 of
 * the user account, the token hash and the current time in milliseconds.
 */
package app.core;

import android.text.TextUtils;

import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.workstore.R;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 工作应用业务逻辑类
 */

public class WorkAppHelper {

    private static final String TAG = WorkAppHelper.class.getSimpleName();
    public MiniApp miniApp;
    public String tokenMd5;
    public static WorkAppHelper workAssistUtils;

    public String assembleUrl(String url, Object message) {
        // The lookup runs only when no app is cached, so a later call with another URL reuses the
        // earlier app and token until clearAppInfo.
        if(miniApp == null) {
            miniApp = getAppByUrl(url);
            tokenMd5 = AppMgr.getCurrentUser().getLoginTokenMd5();
            // With no matching installed app, a toast is shown and the URL comes back unsigned.
            if(miniApp == null) {
                ToastUtil2.showToastRes(R.string.work_app_uninstall, 0);
                return url;
            }
        }

        String uid = AppMgr.getCurrentUser().getOaAccount();
        String signature = tokenMd5;
        long timetamp = System.currentTimeMillis();
        // uid, token hash and timestamp are joined with no separator before hashing.
        String sig = Md5Utils.md5(uid + signature + timetamp);
        StringBuilder builder = new StringBuilder(AppConfig.WORK_RUL + "20170518/");
        builder.append(miniApp.getAppCode()).append("/dataaccess?");
        StringBuilder sb = builder.append("sig=").append(sig).append("&");
        StringBuilder append = sb.append("asappid=").append(miniApp.getAppCode()).append("&");
        String str3 = "uid=";
        append.append(str3).append(uid).append("&").append("timestamp=").append(timetamp).append("&");
        // sb, append and builder are one StringBuilder, giving WORK_RUL +
        // 20170518/<appCode>/dataaccess?sig=..&asappid=..&uid=..&timestamp=..&appurl=<encoded
        // url>.
        sb.append("appurl=").append(toURLEncoded(url));
        return sb.toString();
    }

    /**
     * This overload and the one-argument assembleUrl return the URL unchanged.
     */
    public String mateAddress(String url) {
        return url;
    }

    public String assembleUrl(String url) {
        return url;
    }

    public String mateAddress(String url, Object message) {
        String urlStr = null;
        if(url.contains("http") || url.contains("https")) {
            String [] split = url.split(":");
            StringBuilder sb = new StringBuilder(AppConfig.WORK_RUL);
            if(split.length <= 2) {
                split[1] = split[1].substring(2, split[1].length());
                if(!split[1].contains("/"))
                    return url;
                split[1] = split[1].substring(split[1].indexOf("/"), split[1].length());
                sb.append(split[1]);
                urlStr = sb.toString();
            }else {
                if(split[2].contains("/")) {
                    split[2] = split[2].substring(split[2].indexOf("/"), split[2].length());
                    for(int i = 2; i < split.length; i++) {
                        sb.append(split[i]);
                        if(i != split.length - 1) {
                            sb.append(":");
                        }
                    }
                    urlStr = sb.toString();
                }
            }
        }
        // When no rewrite was made, such as a host with no path, the original URL is returned.
        if(!StringUtils2.isEmpty(urlStr))
            return urlStr;
        return url;
    }

    public MiniApp getAppByUrl(String url) {
        ArrayList<MiniApp> allApps = MiniAppDbManager.getInstance().loadAll();
        for (MiniApp miniApp : allApps) {
            if (TextUtils.isEmpty(miniApp.getAppUrl())) {
                continue;
            }
            String str = url.substring(url.indexOf("//") + 2, url.length());
            String str1 = miniApp.getAppUrl().substring(miniApp.getAppUrl().indexOf("//") + 2, miniApp.getAppUrl().length());
            String[] splitstr = str.split("/");
            String[] splitstr1 = str1.split("/");
            // URLs with no path segment never match; the first match in load order is returned.
            if (splitstr1.length <= 1 || splitstr.length <= 1 || !splitstr[1].equals(splitstr1[1])) {
                continue;
            }
            return miniApp;
        }
        return null;
    }

    public String repalceTimeStemp(String url) {
        if(url.contains("timestamp")) {
            String url2 = "timestamp=" + System.currentTimeMillis();
            int start = url.indexOf("timestamp=");
            // Takes 23 characters: 10 for timestamp= plus 13 digits, the length of a current
            // millisecond time, and replaces that text with a fresh timestamp.
            String url3 = url.substring(start, start + 23);
            url = url.replace(url3, url2);
        }

        return url;
    }

    public String toURLEncoded(String url){
        // Null, empty or an encoding failure each give an empty string.
        if(url == null || url.equals("")) {
            return "";
        }
        try {
            // Decodes the default-charset bytes as UTF-8 before encoding; where the default
            // charset is UTF-8, as on Android, the string is unchanged.
            String str = new String(url.getBytes(),"UTF-8");
            str = URLEncoder.encode(str,"UTF-8");
            return str;
        } catch (Exception e) {
            return "";
        }
    }

    public void initWorkData(MiniApp miniApp, String tokenMd5) {
        this.miniApp = miniApp;
        this.tokenMd5 = tokenMd5;
    }

    public static WorkAppHelper getInstance() {
        // Creates the shared instance on the first call; later calls return it with its cached app
        // and token.
        if(workAssistUtils == null)
            workAssistUtils = new WorkAppHelper();
        return workAssistUtils;
    }

    public void clearAppInfo() {
        miniApp = null;
    }

    public void filterWorkAppUnReadByUserData(String userData) {
        if (StringUtils2.isEmpty(userData)) {
            return;
        }
        // The payload is everything after the first comma: for a,b it is b; with no comma, indexOf
        // gives -1 and the whole string is used.
        String dd = userData.substring(userData.indexOf(",") + 1, userData.length());
        if (StringUtils2.isEmpty(dd)) {
            return;
        }
        try {
            String base64DecodeStr = new String(Base64Util.decode(dd));
            JSONObject jsonObject = new JSONObject(base64DecodeStr);
            // Only a present, non-null appCode sets that app's unread count to 1 and sends the
            // unread-show action; decode and JSON errors are printed and ignored.
            if (!jsonObject.isNull("appCode")) {
                String appCode = jsonObject.getString("appCode");
                MiniAppDbManager.getInstance().setUnreadCount2(1, appCode);
                AppContextHolder.sendLocalActionByName("com.yuntongxun.laidian.intent.ACTION_WORK_UNREAD_SHOW");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isHasUnreadAppMessage() {
        // True as soon as any stored app has a positive unread count; no apps gives false.
        ArrayList<MiniApp> apps = MiniAppDbManager.getInstance().loadAll();
        for (MiniApp app : apps) {
            if (app.getUnreadCount() > 0) {
                return true;
            }
        }
        return false;
    }

    public Map<String, String> getHeaderMap(String url) {
        // Unlike assembleUrl, this always reloads the app and token, overwriting the cached ones.
        miniApp = getAppByUrl(url);
        tokenMd5 = AppMgr.getCurrentUser().getLoginTokenMd5();
        String uid = AppMgr.getCurrentUser().getOaAccount();
        String signature = tokenMd5;
        long timetamp = System.currentTimeMillis();
        String sig = Md5Utils.md5(uid + signature + timetamp);
        Map<String, String> hearder = new HashMap<>();
        hearder.put("RX-UID", uid);
        // An unknown app sends an empty app id instead of failing.
        hearder.put("RX-ASAPPID", miniApp == null ? "" : miniApp.getAppCode());
        hearder.put("RX-SIG", sig);
        hearder.put("RX-TIMESTAMP", timetamp + "");
        return hearder;
    }
}
