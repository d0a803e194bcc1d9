/*
 * Serializable holder for a plugin's address and session, whose toString prints both with
 * remoteIp, p2pService and p2pSid always shown as null text.
 */
package com.brivatia.sunlogin.bean;

import java.io.Serializable;

import app.core.CompositeHelper;

public class PluginParam implements Serializable {
    public String address;
    public String session;

    @Override
    public final String toString() {
        return CompositeHelper.appendAndBuild(new StringBuilder("PluginParam{address='").append(address).append("', session='"), session,
                "', remoteIp='null', p2pService='null', p2pSid='null'}");
    }
}
