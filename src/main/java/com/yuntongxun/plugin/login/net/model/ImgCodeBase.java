/*
 * Body of the getImgCode reply: the picture code as a Base64-encoded image.
 */
package com.yuntongxun.plugin.login.net.model;

public class ImgCodeBase {
    private String imgBase64;

    public String getImgBase64() {
        return imgBase64;
    }

    public void setImgBase64(String imgBase64) {
        this.imgBase64 = imgBase64;
    }
}
