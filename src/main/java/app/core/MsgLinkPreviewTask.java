/*
 * Runs off the UI thread to build a link preview for a message. It fetches the page with Jsoup and
 * takes the first image URL, a description, and the head title. A success or failure task is then
 * posted to the UI thread. Comment-page links are first rewritten into a content link for the
 * current user.
 */
package app.core;

import com.yuntongxun.ecsdk.platformtools.ECHandlerHelper;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.im.dao.bean.RXMessage;

import java.util.Iterator;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public final class MsgLinkPreviewTask implements Runnable {
    final RXMessage msg;
    final String txtUrl;
    
    public MsgLinkPreviewTask(RXMessage rxMessage, String str) {
        this.msg = rxMessage;
        this.txtUrl = str;
    }
    
    @Override
    public final void run() {
        boolean hasNewPgLink = false;
        RXMessage rXMessage = this.msg;
        String str = this.txtUrl;
        String strUrl = "";
        // Example: ".../pn/msgComment/vComPage/7/x" becomes ".../pn/vMsgContent/7/" followed by
        // the user id, then "?vType=android&time=" and the current millis. Links containing
        // "notsent" are fetched unchanged.
        if (str.contains("/pn/msgComment/vComPage/") && !str.contains("notsent")) {
            hasNewPgLink = true;
            String strN = str.replace("/msgComment/vComPage", "/vMsgContent");
            // The substring keeps everything up to and including the last slash, so the final path
            // segment is dropped.
            StringBuilder sb = CompositeHelper.newBuilderWith(strN.substring(0, strN.lastIndexOf("/") + 1));
            sb.append(AppMgr.getUserId());
            sb.append("?vType=android&time=");
            sb.append(System.currentTimeMillis());
            strUrl = sb.toString();
        }
        String fetchUrl = hasNewPgLink ? strUrl : str;
        try {
            Connection userAgent = Jsoup.connect(fetchUrl).userAgent("Mozilla/5.0 (Windows NT 6.1; WOW64) AppleWebKit/537.31 (KHTML, like Gecko) Chrome/26.0.1410.64 Safari/537.31");
            // A fetch taking over 10000 ms throws and lands in the catch, which posts the failure
            // task.
            Document doc = userAgent.timeout(10000).get();
            String string = "";
            String string1 = string;
            if (doc != null) {
                Elements metaElements = doc.getElementsByTag("meta");
                Elements contentElements = doc.select("div.art_content");
                if (doc.getElementsByTag("img").first() != null) {
                    string1 = doc.getElementsByTag("img").first().attr("src");
                    Logger6.logVerbose("BaseWebView---img---" + doc.getElementsByTag("img").first());
                    Logger6.logVerbose("BaseWebView---" + string1);
                }
                if (!(string1.startsWith("http:") || string1.startsWith("https:"))) {
                    if (string1.startsWith("//")) {
                        string1 = "http:".concat(string1);
                    } else {
                        string1 = "";
                    }
                }
                // Description from the article body first, then from the meta description tag
                if (contentElements != null) {
                    Iterator it = contentElements.iterator();
                    while (it.hasNext()) {
                        Element tmpe = (Element) it.next();
                        // The condition is always true, so only the first div.art_content is used,
                        // and its paragraph texts are joined.
                        if (StringUtils.isEmpty("")) {
                            string = "" + tmpe.getElementsByTag("p").text();
                            break;
                        }
                    }
                }
                if (metaElements != null) {
                    Iterator it = metaElements.iterator();
                    while (it.hasNext()) {
                        Element tmpe = (Element) it.next();
                        // Once a description exists, the remaining meta tags are skipped without
                        // being checked.
                        if (!StringUtils.isEmpty(string)) {
                            continue;
                        }
                        if (!tmpe.hasAttr("name")) {
                            continue;
                        }
                        // The name match ignores case, so "Description" also matches.
                        if (!tmpe.attr("name").toLowerCase().equals("description")) {
                            continue;
                        }
                        string = tmpe.attr("content");
                        break;
                    }
                }
            }
            String string2 = doc.head().getElementsByTag("title").text();
            // The rewritten URL and the original text URL both go to the UI task, along with
            // whether a rewrite happened.
            ECHandlerHelper.postRunnOnUI(new ShareMessageTask(string2, string, string1, rXMessage, hasNewPgLink, strUrl, str));
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception, including network and parse errors, posts the failure task with the
            // original URL.
            ECHandlerHelper.postRunnOnUI(new LinkPreviewFailedTask(rXMessage, str));
        }
    }
}
