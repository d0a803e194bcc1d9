/*
 * What a web page asked to share and where to: the share type (0 a chat, 1 the moments,
 * 3 favourites, 5 / 6 WeChat friends / timeline), the page's title, description and link, the
 * address of the picture shown with it, and the local thumbnail file made from that picture.
 */
package app.core;

import java.io.Serializable;

public final class ShareParams implements Serializable {
    private final int shareType;
    private final String title;
    private final String description;
    private final String link;
    private final String imageUrl;
    private final String extra;

    public ShareParams(int shareType, String title, String description, String link, String imageUrl, String extra) {
        this.shareType = shareType;
        this.title = title;
        this.description = description;
        this.link = link;
        this.imageUrl = imageUrl;
        this.extra = extra;
    }

    public int getShareType() {
        return shareType;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getLink() {
        return link;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getExtra() {
        return extra;
    }

    @Override
    public String toString() {
        return "ShareParams{type=" + shareType + ", title=" + title + ", link=" + link + ", image=" + imageUrl + "}";
    }
}
