/*
 * One step of the permission guide: the text that tells the user what to switch on and the picture
 * that shows where, both as resource ids.
 */
package com.yuntongxun.plugin.login.net.model;

public class OperateInfo {
    private final int title;
    private final int image;

    public OperateInfo(int title, int image) {
        this.title = title;
        this.image = image;
    }

    public int getTitle() {
        return title;
    }

    public int getImage() {
        return image;
    }
}
