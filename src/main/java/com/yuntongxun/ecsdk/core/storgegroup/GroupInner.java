/*
 * Holds one group row and converts between the group JSON and the ContentValues written into the
 * groups table: setInput fills the fields from JSON, and buildContentValues maps them onto the
 * table's column names.
 */
package com.yuntongxun.ecsdk.core.storgegroup;

import android.content.ContentValues;

import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 数据库内部类 //groupId | groupName | roomOwner | count  | permission | reserved1 | reserved2
 */
public class GroupInner {
    public String groupId;
    public String name;
    public int count;
    public String content;
    public String owner;
    public int permission = 1;

    /**
     * The raw JSON goes into reserved2, which GroupStorage.getECgroups parses back into groups;
     * reserved1 is never set.
     */
    public ContentValues buildContentValues() {
        ContentValues contentValues = new ContentValues();
        contentValues.put("groupId", groupId);
        contentValues.put("groupName", name);
        contentValues.put("roomowner", owner);
        contentValues.put("count", count);
        contentValues.put("permission", permission);
        contentValues.put("reserved2", content);
        return contentValues;
    }

    /**
     * Null or empty input leaves every field unchanged. Otherwise only keys that are present
     * overwrite fields, the member count comes from the numbers key, and permission stays 1 when
     * absent. Invalid JSON throws JSONException after content has already been set.
     */
    public void setInput(String input) throws JSONException {
        if (ECSDKUtils.isNullOrNil(input)) {
            return;
        }
        content = input;
        JSONObject jSONObject = new JSONObject(input);
        if (jSONObject.has("groupId")) {
            groupId = jSONObject.getString("groupId");
        }

        if (jSONObject.has("name")) {
            name = jSONObject.getString("name");
        }

        if (jSONObject.has("owner")) {
            owner = jSONObject.getString("owner");
        }

        if (jSONObject.has("permission")) {
            permission = jSONObject.getInt("permission");
        }

        if (jSONObject.has("numbers")) {
            count = jSONObject.getInt("numbers");
        }
    }
}
