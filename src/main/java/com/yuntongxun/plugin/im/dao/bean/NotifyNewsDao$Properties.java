/*
 * Four column definitions with ordinals 0 to 3. Only Id is the primary key, and it maps to the _id
 * column; the others hold a time, a session id and user data.
 */
package com.yuntongxun.plugin.im.dao.bean;

import app.core.Property2;

public class NotifyNewsDao$Properties {
    public static final Property2 Id = new Property2(0, Long.class, "id", true, "_id");
    public static final Property2 MsgTime = new Property2(1, Long.class, "msgTime", false, "MSG_TIME");
    public static final Property2 SessionId = new Property2(2, String.class, "sessionId", false, "SESSION_ID");
    public static final Property2 UserData = new Property2(3, String.class, "userData", false, "USER_DATA");

}
