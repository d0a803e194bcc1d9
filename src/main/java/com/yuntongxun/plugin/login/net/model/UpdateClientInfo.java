/*
 * Holds a photo URL and a photo MD5 string, both plain strings set through setters. Nothing here
 * computes the digest or checks it against the photo.
 */
package com.yuntongxun.plugin.login.net.model;

public class UpdateClientInfo {

    /**
     * photoMd5 : string
     * photoUrl : string
     */

    private String photoMd5;
    private String photoUrl;

    public String getPhotoMd5() {
        return photoMd5;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoMd5(String photoMd5) {
        this.photoMd5 = photoMd5;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }
}
