/*
 * Builds a link preview for a chat message. It fetches the page with Jsoup and takes its title, a
 * text summary and an image URL. It then posts a LinkPreviewUpdateTask to the UI thread. Any
 * failure posts a MessageUrlUpdateTask with the raw URL instead. Comment-page links are first
 * rewritten to a content-page address, and that address travels with the result.
 */
package app.core;

import android.util.Log;

import com.yuntongxun.ecsdk.platformtools.ECHandlerHelper;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.im.dao.bean.RXMessage;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.select.Elements;

public final class UrlPreviewFetcher implements Runnable {
    final LinkMessageViewHolder holder;
    final RXMessage msg;
    final String txtUrl;

    public UrlPreviewFetcher(LinkMessageViewHolder holder, RXMessage msg, String txtUrl) {
        this.holder = holder;
        this.msg = msg;
        this.txtUrl = txtUrl;
    }

    @Override
    public final void run() {
        String url;
        boolean isCommentPage;
        LinkMessageViewHolder holder = this.holder;
        RXMessage msg = this.msg;
        String txtUrl = this.txtUrl;
        String address = "";
        // Example: ".../pn/msgComment/vComPage/abc" becomes ".../pn/vMsgContent/abc" and is cut
        // after the last slash to ".../pn/vMsgContent/". Then AppMgr.getUserId(), "?vType=android&time="
        // and the current milliseconds are appended. URLs containing "notsent" are fetched
        // unchanged.
        if (txtUrl.contains("/pn/msgComment/vComPage/") && !txtUrl.contains("notsent")) {
            String substring = txtUrl.replace("/msgComment/vComPage", "/vMsgContent");
            int index = substring.lastIndexOf("/");
            String basePath = substring.substring(0, index + 1);
            isCommentPage = true;
            address = StringBuilderHelper.newBuilder(basePath).append(AppMgr.getUserId()).append("?vType=android&time=").append(System.currentTimeMillis()).toString();
            url = address;
        } else {
            isCommentPage = false;
            url = txtUrl;
        }
        try {
            // The request is capped at 10000 ms; a timeout throws and goes to the fallback in the
            // catch block.
            Document doc = Jsoup.connect(url).userAgent("Mozilla/5.0 (Windows NT 6.1; WOW64) AppleWebKit/537.31 (KHTML, like Gecko) Chrome/26.0.1410.64 Safari/537.31").timeout(10000).get();
            String content = "";
            String imgUrl = "";
            if (doc != null) {
                Elements meta = doc.getElementsByTag("meta");
                Elements select = doc.select("div.art_content");
                Elements img = doc.getElementsByTag("img");
                if (img.first() != null) {
                    imgUrl = img.first().attr("src");
                    Logger6.logVerbose("BaseWebView---img---" + img.first());
                    Logger6.logVerbose("BaseWebView---" + imgUrl);
                }
                // On sina.com pages the image is replaced by the href of the first link tag,
                // whatever img gave.
                if (txtUrl.contains("sina.com")) {
                    imgUrl = doc.getElementsByTag("link").first().attr("href");
                }
                // A protocol-relative "//" address gets "http:" in front; any other value that
                // does not start with http: or https: becomes an empty string.
                if (!imgUrl.startsWith("http:") && !imgUrl.startsWith("https:")) {
                    if (imgUrl.startsWith("//")) {
                        imgUrl = "http:" + imgUrl;
                    } else {
                        imgUrl = "";
                    }
                }
                if (select != null) {
                    for (Object obj : select) {
                        Element element = (Element) obj;
                        // Only the first div.art_content is used; its paragraph text becomes the
                        // summary.
                        if (StringUtils2.isEmpty(content)) {
                            content = content + element.getElementsByTag("p").text();
                            break;
                        }
                    }
                }
                if (meta != null) {
                    for (Object obj2 : meta) {
                        Node node = (Element) obj2;
                        // The meta description, matched case-insensitively on name, is used only
                        // when the article paragraphs gave no text.
                        if (StringUtils2.isEmpty(content) && node.hasAttr("name") && node.attr("name").toLowerCase().equals("description")) {
                            content = node.attr("content");
                            break;
                        }
                    }
                }
            }
            ECHandlerHelper.postRunnOnUI(new LinkPreviewUpdateTask(holder, doc.head().getElementsByTag("title").text(), content, imgUrl, msg, isCommentPage, address, txtUrl));
        } catch (Exception e) {
            Log.e("preview", MessageUtils.newErrorBuilder("链接解析异常：", e).append(e.getMessage()).toString());
            ECHandlerHelper.postRunnOnUI(new MessageUrlUpdateTask(holder, msg, txtUrl));
        }
    }
}
