package app.core;

import android.content.Context;
import android.content.Intent;

import com.yuntongxun.plugin.common.AppMgr;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class WebUrlHelper {
    public static final String vComPage = "/pn/msgComment/vComPage/";

    public static boolean isCommentUrl(String url) {
        // Any URL containing "notsent" is excluded, whatever path it has.
        return !url.contains("notsent") && (url.indexOf("/pn/vMsgContent/") != -1 || url.indexOf(vComPage) != -1 || url.indexOf("/pn/vMenuMsgContent/") != -1 || url.indexOf("/pn/vMsgContentMenu/") != -1);
    }

    public static String rewriteUrl(String url) {
        if (url.indexOf(vComPage) != -1) {
            url = url.replace("/msgComment/vComPage", "/vMsgContent");
        }
        StringBuilder builder = new StringBuilder(url.substring(0, url.contains("?") ? url.indexOf("?") : url.lastIndexOf("/"))).append("?reader=");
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

    public static void openWebView(Context context, String url, String title, boolean supportFavorite, String cdnUrl, boolean showActionMenu) {
        if (StringUtils2.isEmpty(url)) {
            Logger6.logDebug(" url is null !!!");
            return;
        }
        // The scheme is added first so the later checks see a full URL.
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            url = "http://" + url;
        }
        if (isCommentUrl(url)) {
            url = rewriteUrl(url);
        } else if (url.indexOf("article/comment?account=") != -1) {
            // Example: "...comment?account=x&t=1" becomes "...comment?account=<current
            // account>&t=1"; with no '&', everything from '?' on is replaced.
            int end = url.indexOf("&");
            if (end == -1) {
                end = url.length();
            }
            url = url.replace(url.substring(url.indexOf("?"), end), "?account=" + AppMgr.getAccount());
        }
        Logger6.logVerboseTagged(WebUrlHelper.class.getSimpleName(), "url:" + url);
        // The browser screen is named, not linked, so that this helper does not tie every screen
        // that opens a link to the web view's classes.
        Intent intent = new Intent().setClassName(context, "com.yuntongxun.plugin.common.view.webview.RongXinWebViewUI");
        intent.putExtra("com.yuntongxun.rongxin_rawUrl", url);
        intent.putExtra("com.yuntongxun.rongxin_cdnUrl", cdnUrl);
        intent.putExtra("com.yuntongxun.rongxin_title", title);
        intent.putExtra("com.yuntongxun.rongxin_sub_title", "");
        intent.putExtra("extra_support_favorite", supportFavorite);
        intent.putExtra("is_show_action_menu", showActionMenu);
        context.startActivity(intent);
    }

    public static void openUrl(Context context, String url) {
        openWebViewWithTitle(context, url, "");
    }

    public static void openWebViewWithTitle(Context context, String url, String title) {
        // Favorite support and the action menu are on, and the CDN URL is empty.
        openWebView(context, url, title, true, "", true);
    }
}
