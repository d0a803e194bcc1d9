/*
 * Holds one favorited item as a plain serializable bean: its identity, the sender's account
 * details, link preview text and thumbnails, media length, file details and message ids.
 * FavoriteDao persists only eight of these fields: favoriteId, fromAccount, domain, url, type,
 * time, localPath and msgId. It writes them through the getters and reads them back through the
 * eight-argument constructor and matching setters. Every other field lives only in memory or in
 * Java serialization. Equality rests on favoriteId alone, so two instances with different content
 * but the same id count as equal.
 */
package com.yuntongxun.plugin.favorite.dao.bean;

import java.io.Serializable;

/**
 * 收藏对象
 */
public class Favorite implements Serializable {

    /**
     * Fixed at 1 so that a serialized Favorite stays readable after fields are added or removed;
     * changing it makes previously serialized objects fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    
    private String favoriteId;
    private String fromAccount;
    private String domain;
    private String url;
    private String type;
    private String time;
    private String localPath;
    private String content;
    private String urlTitle;
    private String urlDescription;
    private String urlThum;
    private String videoThum;
    /**
     * Primitive, so it reads 0 when never set, unlike the nullable String and Long fields around
     * it.
     */
    private int length;
    private String  fileName;
    private String fileExt;
    /**
     * Boxed Long so that an unset size stays null rather than 0; getFileSize may therefore return
     * null, and unboxing it needs a null check.
     */
    private Long fileSize; // 文件大小
    private String msgId;
    
    /**
     * Sender display details; FavoriteDao persists none of these four, so they must be filled in
     * again after a row is loaded.
     */
    private String fromAccountName;
    private String fromAccountSex;
    private String fromAccountUrl;
    private String fromAccountMD5;
    
    private String Merge;
    
    /**
     * FavoriteDao does not write this field, unlike msgId, which goes to the MSG_ID column, so it
     * is lost when a Favorite is reloaded from the table.
     */
    private String favoriteMsgId;
    
    public Favorite() {}
    
    /**
     * Fills exactly the eight columns FavoriteDao stores, in the same order FavoriteDao.readEntity
     * passes them; all other fields keep their defaults, which are null, or 0 for length.
     */
    public Favorite(String favoriteId, String fromAccount, String domain,
            String url, String type, String time, String localPath, String msgId) {
        super();
        this.favoriteId = favoriteId;
        this.fromAccount = fromAccount;
        this.domain = domain;
        this.url = url;
        this.type = type;
        this.time = time;
        this.localPath = localPath;
        this.msgId = msgId;
    }

    public final void setFileSize(Long fileSize) {
        this.fileSize = fileSize;
    }

    public final void setFromAccount(String fromAccount) {
        this.fromAccount = fromAccount;
    }

    public final void setFromAccountMD5(String fromAccountMD5) {
        this.fromAccountMD5 = fromAccountMD5;
    }

    public final void setFromAccountName(String fromAccountName) {
        this.fromAccountName = fromAccountName;
    }

    public final void setFromAccountSex(String fromAccountSex) {
        this.fromAccountSex = fromAccountSex;
    }

    public final void setFromAccountUrl(String fromAccountUrl) {
        this.fromAccountUrl = fromAccountUrl;
    }

    public final void setLength(int length) {
        this.length = length;
    }

    public final void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public final void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public final void setTime(String time) {
        this.time = time;
    }

    public final void setType(String type) {
        this.type = type;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    public final void setUrlDescription(String urlDescription) {
        this.urlDescription = urlDescription;
    }

    public final void setUrlThum(String urlThum) {
        this.urlThum = urlThum;
    }

    public final void setUrlTitle(String urlTitle) {
        this.urlTitle = urlTitle;
    }

    public final void setVideoThum(String videoThum) {
        this.videoThum = videoThum;
    }

    public final String getContent() {
        return content;
    }

    public final String getDomain() {
        return domain;
    }

    public final String getFavoriteId() {
        return favoriteId;
    }

    public final String getFavoriteMsgId() {
        return favoriteMsgId;
    }

    public final String getFileName() {
        return fileName;
    }

    @Override
    public final boolean equals(Object o) {
        if(o == null) {
            return false;
        }
        
        // Compares only favoriteId, so two favorites with the same id but different content are
        // equal; two favorites whose favoriteId is null are also equal.
        if(o instanceof Favorite) {
            String otherId = ((Favorite)o).favoriteId;
            return otherId == null ? this.favoriteId == null : otherId.equals(this.favoriteId);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return favoriteId == null ? 0 : favoriteId.hashCode();
    }

    public final Long getFileSize() {
        return fileSize;
    }

    public final String getFromAccount() {
        return fromAccount;
    }

    public final String getFromAccountName() {
        return fromAccountName;
    }

    public final int getLength() {
        return length;
    }

    public final String getLocalPath() {
        return localPath;
    }

    public final String getMsgId() {
        return msgId;
    }

    public final String getTime() {
        return time;
    }

    public final String getType() {
        return type;
    }

    public final String getUrl() {
        return url;
    }

    public final String getUrlDescription() {
        return urlDescription;
    }

    public final String getUrlThum() {
        return urlThum;
    }

    public final String getUrlTitle() {
        return urlTitle;
    }

    @Override
    public final String toString() {
        // Lists most fields for logging but leaves out msgId, favoriteMsgId, fromAccountMD5 and
        // Merge, so those never show up in log output.
        return "Favorite [favoriteId=" + favoriteId + ", fromAccount="
                + fromAccount + ", domain=" + domain + ", url=" + url
                + ", type=" + type + ", time=" + time + ", localPath="
                + localPath + ", content=" + content + ", urlTitle="
                + urlTitle + ", urlDescription=" + urlDescription
                + ", urlThum=" + urlThum + ", videoThum=" + videoThum
                + ", length=" + length + ", fileName=" + fileName
                + ", fileSize=" + fileSize + ", fileExt=" + fileExt
                + ", fromAccountName=" + fromAccountName
                + ", fromAccountSex=" + fromAccountSex + ", fromAccountUrl="
                + fromAccountUrl + "]";
    }

    public final void setContent(String content) {
        this.content = content;
    }

    public final void setDomain(String domain) {
        this.domain = domain;
    }

    public final void setFavoriteId(String favoriteId) {
        this.favoriteId = favoriteId;
    }

    public final void setFavoriteMsgId(String favoriteMsgId) {
        this.favoriteMsgId = favoriteMsgId;
    }

    public final void setFileExt(String fileExt) {
        this.fileExt = fileExt;
    }

    public final void setFileName(String fileName) {
        this.fileName = fileName;
    }
    
}
