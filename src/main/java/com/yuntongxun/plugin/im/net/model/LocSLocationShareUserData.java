/*
 * Holds one location-sharing record: a numeric type, a room number, a user name, a session and a
 * location string. Each field is mapped by @AlternateName to a key spelled like the field, and the
 * class is Serializable so a record can be passed whole.
 */
package com.yuntongxun.plugin.im.net.model;

import java.io.Serializable;

import app.core.AlternateName;
import app.core.LogUtil;

public class LocSLocationShareUserData implements Serializable {
    @AlternateName("type")
    public Integer type;
    @AlternateName("locationRoomNo")
    public String locationRoomNo;
    @AlternateName("userName")
    public String userName;
    @AlternateName("session")
    public String session;
    @AlternateName("location")
    public String location;

	@Override
	public final String toString() {
		// Every string field is quoted, but type is not; the location value and the closing brace
		// are appended through LogUtil.appendTwoStrings.
		return LogUtil.appendTwoStrings(new StringBuilder("LocSLocationShareUserData{type=").append(type).append(", locationRoomNo='")
				.append(locationRoomNo).append("', userName='").append(userName).append("', session='").append(session)
				.append("', location='"), location, "'}");
	}
}
