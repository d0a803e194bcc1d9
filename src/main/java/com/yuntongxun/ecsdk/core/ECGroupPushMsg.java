/*
 * A plain holder for a group push notification, filled by setJsonResult from a JSON string. A
 * field is copied only when its key is present, so absent keys leave earlier or default values in
 * place, except groupId, which is always reassigned. auditType and confirm arrive as strings and
 * are converted with ECSDKUtils.getInt; target and anonymity become booleans. A JSON error stops
 * parsing partway and is only printed, so the fields set so far remain.
 */
package com.yuntongxun.ecsdk.core;

import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ECGroupPushMsg {
	public String sender;
	public long dateCreate;
	public String declared;
	public String admin;
	/**
	 * 群组ID
	 */
	public String groupId;
	public int version;
	
	public String groupName;
	public String member;
	public String nickName;
	public String id;
	public int confirm;
	
	public String adminNickName;
	public String ext;
	public int auditType;
	public boolean isDiscuss;
	public boolean isAnonymity;
	public String members;
	public String ver;
	public String groupType;
	
	public void setJsonResult(String jsonResult) {
		try {
			JSONObject object = new JSONObject(jsonResult);
			if(object.has("admin")) {
				this.admin = object.getString("admin");
			}
			if(object.has("auditType")) {
				// -1 is passed as the default to ECSDKUtils.getInt; confirm below uses 1 instead.
				this.auditType = ECSDKUtils.getInt(object.getString("auditType"), -1);
			}

			if(object.has("confirm")) {
				this.confirm = ECSDKUtils.getInt(object.getString("confirm"), 1);
			}
			if(object.has("declared")) {
				this.declared = object.getString("declared");
			}
			//取groupId字段；如果没这个字段取groupid
			this.groupId = getGroupId(object);
			
			if(object.has("groupName")) {
				this.groupName = object.getString("groupName");
			}
			if(object.has("member")) {
				this.member = object.getString("member");
			}
			if(object.has("nickName")) {
				this.nickName = object.getString("nickName");
			}
			if(object.has("adminNickName")){
				this.adminNickName = object.getString("adminNickName");
			}
			if(object.has("ext")){
				this.ext=object.getString("ext");
			}
			if(object.has("target")) {
				// Only the value 1 counts: target 1 gives true, while 0 or 2 gives false. A
				// non-numeric value throws JSONException and ends parsing here.
				this.isDiscuss = object.getInt("target") == 1;
			}
			if(object.has("anonymity")) {
				this.isAnonymity = object.getInt("anonymity") == 1;
			}
			if(object.has("memberList")){
				// The member list is kept as the raw string from the "memberList" key, not split
				// into members.
				this.members = object.getString("memberList");
			}
			if(object.has("ver")){
				this.ver = object.getString("ver");
			}
			//获取群组类型
			if(object.has("groupType")){
				groupType=object.getString("groupType");
			}
		} catch (JSONException e) {
			// Errors are printed and not rethrown, so callers cannot tell a partial parse from a
			// full one.
			e.printStackTrace();
		} 
		
		
	}
	/**
	 * The camel-case key wins when both spellings are present; the method returns null when
	 * neither is present.
	 */
	private String getGroupId(JSONObject object) throws JSONException {
		if(object.has("groupId")) {
			return object.getString("groupId");
		}
		
		if(object.has("groupid")) {
			return object.getString("groupid");
		}
		return null;
	}
}
