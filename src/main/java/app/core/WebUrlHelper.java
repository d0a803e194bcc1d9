package app.core;

import android.content.Context;
import android.content.Intent;

import com.yuntongxun.plugin.common.AppMgr;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class WebUrlHelper {
    public static final String vComPage = "/pn/msgComment/vComPage/";

    public static boolean isCommentUrl(String str) {
        // Any URL containing "notsent" is excluded, whatever path it has.
        return !str.contains("notsent") && (str.indexOf("/pn/vMsgContent/") != -1 || str.indexOf(vComPage) != -1 || str.indexOf("/pn/vMenuMsgContent/") != -1 || str.indexOf("/pn/vMsgContentMenu/") != -1);
    }

    public static String rewriteUrl(String str) {
        if (str.indexOf(vComPage) != -1) {
            str = str.replace("/msgComment/vComPage", "/vMsgContent");
        }
        StringBuilder builder = new StringBuilder(str.substring(0, str.contains("?") ? str.indexOf("?") : str.lastIndexOf("/"))).append("?reader=");
        String reader = AesEncryptor.encrypt(AppMgr.getAccount());
        String encoded;
        try {
            encoded = URLEncoder.encode(reader, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            // If UTF-8 encoding fails, the reader value is left empty.
            encoded = "";
        }
        return builder.append(encoded).toString();
    }

    public static void openWebView(Context context, String str, String str2, boolean z, String str3, boolean z2) {
        if (StringUtils2.isEmpty(str)) {
            Logger6.logDebug(" url is null !!!");
            return;
        }
        // The scheme is added first so the later checks see a full URL.
        if (!str.startsWith("http://") && !str.startsWith("https://")) {
            str = "http://" + str;
        }
        if (isCommentUrl(str)) {
            str = rewriteUrl(str);
        } else if (str.indexOf("article/comment?account=") != -1) {
            // Example: "...comment?account=x&t=1" becomes "...comment?account=<current
            // account>&t=1"; with no '&', everything from '?' on is replaced.
            int end = str.indexOf("&");
            if (end == -1) {
                end = str.length();
            }
            str = str.replace(str.substring(str.indexOf("?"), end), "?account=" + AppMgr.getAccount());
        }
        Logger6.logVerboseTagged(WebUrlHelper.class.getSimpleName(), "url:" + str);
        // The browser screen is named, not linked, so that this helper does not tie every screen
        // that opens a link to the web view's classes.
        Intent intent = new Intent().setClassName(context, "com.yuntongxun.plugin.common.view.webview.RongXinWebViewUI");
        intent.putExtra("com.yuntongxun.rongxin_rawUrl", str);
        intent.putExtra("com.yuntongxun.rongxin_cdnUrl", str3);
        intent.putExtra("com.yuntongxun.rongxin_title", str2);
        intent.putExtra("com.yuntongxun.rongxin_sub_title", "");
        intent.putExtra("extra_support_favorite", z);
        intent.putExtra("is_show_action_menu", z2);
        context.startActivity(intent);
    }

    public static void openUrl(Context context, String str) {
        openWebViewWithTitle(context, str, "");
    }

    public static void openWebViewWithTitle(Context context, String str, String str2) {
        // Favorite support and the action menu are on, and the CDN URL is empty.
        openWebView(context, str, str2, true, "", true);
    }
}
