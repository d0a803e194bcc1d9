/*
 * Body of a link preview message: the file fields (the preview picture) plus the link URL, its
 * title, description and thumbnail.
 */
package com.yuntongxun.ecsdk.im;

import android.os.Parcel;

public class ECPreviewMessageBody extends ECFileMessageBody {

    private String url;
    private String title;
    private String descContent;
    private String thumbnailFileUrl;

    public ECPreviewMessageBody() {
    }

    protected ECPreviewMessageBody(Parcel in) {
        super(in);
        url = in.readString();
        title = in.readString();
        descContent = in.readString();
        thumbnailFileUrl = in.readString();
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescContent() {
        return descContent;
    }

    public void setDescContent(String descContent) {
        this.descContent = descContent;
    }

    public String getThumbnailFileUrl() {
        return thumbnailFileUrl;
    }

    public void setThumbnailFileUrl(String thumbnailFileUrl) {
        this.thumbnailFileUrl = thumbnailFileUrl;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(url);
        dest.writeString(title);
        dest.writeString(descContent);
        dest.writeString(thumbnailFileUrl);
    }

    public static final Creator<ECPreviewMessageBody> CREATOR = new Creator<ECPreviewMessageBody>() {
        @Override
        public ECPreviewMessageBody createFromParcel(Parcel in) {
            return new ECPreviewMessageBody(in);
        }

        @Override
        public ECPreviewMessageBody[] newArray(int size) {
            return new ECPreviewMessageBody[size];
        }
    };
}
