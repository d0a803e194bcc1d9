/*
 * Describes who created a channel or recording; Channel and Record each hold one. The only
 * constructor is empty and there are no setters, so fields are filled from outside.
 */
package com.yuntongxun.plugin.live2.core.model;

import java.io.Serializable;

public class Creator implements Serializable{
    private String userId;
    private String name;
    private String photoUrl;
    private String department;
    private int deviceType;


    public Creator() {
    }

    public final int getDeviceType() {
        return this.deviceType;
    }

    public final String getName() {
        return this.name;
    }

    public final String getPhotoUrl() {
        return this.photoUrl;
    }

    public final String getUserId() {
        return this.userId;
    }
}
