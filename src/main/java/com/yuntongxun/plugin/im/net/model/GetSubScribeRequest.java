/*
 * Builds a subscription query from an account and publisher accounts; eventType stays "1" as no
 * method changes it, and toString renders all four fields.
 */
package com.yuntongxun.plugin.im.net.model;

import java.io.Serializable;
import java.util.Arrays;

import app.core.LogHelper;

public class GetSubScribeRequest implements Serializable {

    private String useracc;
    private String type;
    private String eventType = "1";
    private String[] publisherUserAccs;

    public final void setPublisherUserAccs(String[] publisherUserAccs) {
        this.publisherUserAccs = publisherUserAccs;
    }

    /**
     * Sets type, which stays null until this is called.
     */
    public final void resetType() {
        type = "0";
    }

    public final void setUseracc(String useracc) {
        this.useracc = useracc;
    }

    @Override
    public final String toString() {
        // Arrays.toString prints "null" for a null array, so this works before
        // setPublisherUserAccs is called.
        return LogHelper.appendChar(new StringBuilder("GetSubScribeRequest{useracc='").append(useracc).append("', type='").append(type)
                .append("', eventType='").append(eventType).append("', publisherUserAccs="),
                Arrays.toString(publisherUserAccs), '}');
    }
}
