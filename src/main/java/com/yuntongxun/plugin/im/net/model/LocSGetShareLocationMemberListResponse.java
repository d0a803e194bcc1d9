/*
 * Holds the reply listing members of a shared location: a String status code and a list of member
 * Strings, both public and printed by toString.
 */
package com.yuntongxun.plugin.im.net.model;

import java.io.Serializable;
import java.util.List;

import app.core.AlternateName;

public class LocSGetShareLocationMemberListResponse implements Serializable {

    @AlternateName(value = "statusCode")
    public String statusCode;
    @AlternateName(value = "data")
    public List<String> data;

    @Override
    public final String toString() {
        return "LocSGetShareLocationMemberListResponse{statusCode='" + statusCode + "', data=" + data + "}";
    }
}
