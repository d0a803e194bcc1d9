/*
 * Turns JSON text returned for group queries into ECGroup and ECGroupMember objects, and hands out
 * the account's group and config storage. getGroups and getGroupMembers split a response into its
 * "groups" or "members" array. Each element is serialized back to a string and passed to
 * setGroupInput or setGroupMemberInput, which copy only the keys that are present onto a fresh
 * object. getGroups also records the response's "total" in the static mGroupTotalCount. That field
 * is shared by every caller and keeps its last value when a response lacks the key.
 */
package com.yuntongxun.ecsdk.core;

import android.text.TextUtils;
import android.util.Base64;

import com.yuntongxun.ecsdk.core.debug.ECLogger;
import com.yuntongxun.ecsdk.core.model.CCPSDKCore;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;
import com.yuntongxun.ecsdk.core.storage.ConfigStorage;
import com.yuntongxun.ecsdk.core.storgegroup.GroupInner;
import com.yuntongxun.ecsdk.core.storgegroup.GroupStorage;
import com.yuntongxun.ecsdk.im.ECGroup;
import com.yuntongxun.ecsdk.im.ECGroupMember;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GroupServiceLogic {
	public static final int IS_ANONYMITY = 1;
	private static final int PERMISSION_MAX_VALUE = 3;
	private static final int SCOPE_MAX_VALUE = 5;
	/**
	 * Overwritten by each getGroups call whose response has "total"; otherwise it keeps the value
	 * from an earlier response, starting at 0.
	 */
	public static int mGroupTotalCount = 0;

	private static final String TAG = ECLogger.getLogger(GroupServiceLogic.class);

	public static GroupStorage getGroupStorage() {
		return CCPSDKCore.getAccountStorage().getGroupStorage();
	}

	public static ConfigStorage getConfigStorage() {
		return CCPSDKCore.getAccountStorage().getConfigStorage();
	}
	
	/**
	 * Builds a GroupInner whose input is the given string; nothing is parsed here, unlike in
	 * getGroup.
	 */
	public static GroupInner getGroupInner(String groupId) throws JSONException {
		GroupInner group = new GroupInner();
		group.setInput(groupId);
		return group;
	}

	public static ECGroup getGroup(String groupId) throws JSONException {
		return setGroupInput(groupId);
	}
	
	public static ECGroupMember getGroupMember(String vodip) throws JSONException {
		return setGroupMemberInput(vodip);
	}

	/**
	 * Parses the "members" array of the server response; each member gets
	 * the given owner as its group when the owner is not empty.
	 */
	public static List<ECGroupMember> getGroupMembers(String owner, String input) {
		// Null or empty input yields null rather than an empty list, so callers must handle both
		// results.
		if (TextUtils.isEmpty(input)) {
			return null;
		}
		List<ECGroupMember> members = new ArrayList<ECGroupMember>();
		try {
			// A parse error ends the loop and the list built so far is returned, so a malformed
			// element drops itself and every later member.
			JSONObject root = new JSONObject(input);
			ECGroupMember member = null;
			if (root.has("members")) {
				JSONArray child2 = root.getJSONArray("members");
				for (int j = 0; j < child2.length(); j++) {
					String arrayString = child2.getJSONObject(j).toString();
					member = getGroupMember(arrayString);
					// When owner is null or empty, the member's belong value is left unset.
					if (!ECSDKUtils.isNullOrNil(owner)) {
						member.setBelong(owner);
					}
					members.add(member);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
			ECLogger.e(TAG, "[getGroupMembers] parser groupmember error : " + e.getMessage());
		}
		return members;
	}

	public static List<ECGroup> getGroups(String input) {
		// Null or empty input returns null; a response with no "groups" key gives an empty list.
		if (TextUtils.isEmpty(input)) {
			return null;
		}
		List<ECGroup> members = new ArrayList<ECGroup>();
		try {
			JSONObject root = new JSONObject(input);
			ECGroup member = null;
			if (root.has("groups")) {
				JSONArray child2 = root.getJSONArray("groups");
				for (int j = 0; j < child2.length(); j++) {
					String arrayString = child2.getJSONObject(j).toString();
					member = getGroup(arrayString);
					// Elements with a missing or empty groupId are parsed but not added.
					if (member.getGroupId() != null && !"".equals(member.getGroupId())) {
						members.add(member);
					}
				}
			}

			if (root.has("total")) {
				mGroupTotalCount = root.getInt("total");
			}
		} catch (JSONException e) {
			ECLogger.e(TAG, "[getGroups] parser groups error : " + e.getMessage());
		}
		return members;
	}

	/**
	 * The parameter holds one group's JSON object text, not an id. Each key present is copied onto
	 * a new ECGroup, and absent keys leave its defaults. Malformed text, or a value of the wrong
	 * type, throws JSONException.
	 */
	public static ECGroup setGroupInput(String groupId) throws JSONException {
		if (ECSDKUtils.isNullOrNil(groupId)) {
			return null;
		}
		ECGroup group = new ECGroup();
		JSONObject root = new JSONObject(groupId);
		if (root.has("groupId")) {
			group.setGroupId(root.getString("groupId"));
		}
		if (root.has("name")) {
			group.setName(root.getString("name"));
		}
		if (root.has("city")) {
			group.setCity(root.getString("city"));
		}
		if (root.has("province")) {
			group.setProvince(root.getString("province"));
		}
		if (root.has("owner")) {
			group.setOwner(root.getString("owner"));
		}
		
		if (root.has("groupDomain")) {
			String groupDomain = root.getString("groupDomain");
			// Empty groupDomain and groupLabel values are skipped, so the defaults stay.
			if (!TextUtils.isEmpty(groupDomain)) {
				group.setGroupDomain(groupDomain);
			}
		}
		if (root.has("groupLabel")) {
			String groupLable = root.getString("groupLabel");
			if (!TextUtils.isEmpty(groupLable)) {
				group.setGroupLabel(groupLable);
			}
		}
		if (root.has("remark")) {
			String remark = root.getString("remark");
			if (!ECSDKUtils.isNullOrNil(remark)) {
				// A non-empty remark is Base64-decoded with DEFAULT flags and turned into a String
				// with the platform default charset before it is stored.
				byte[] by = Base64.decode(remark.getBytes(), Base64.DEFAULT);
				remark = new String(by);
			}
			group.setGroupDomain(remark);
		}
		if (root.has("permission")) {
			// Values above 3 are clamped to 3. For example, permission 7 selects
			// Permission.values()[3], while 2 selects values()[2].
			int per = root.getInt("permission") <= PERMISSION_MAX_VALUE ? root.getInt("permission")
					: PERMISSION_MAX_VALUE;
			group.setPermission(ECGroup.Permission.values()[per]);
		}
		if (root.has("declared")) {
			group.setDeclare(root.getString("declared"));
		}
		if (root.has("scope")) {
			// Same clamping with an upper bound of 5, so scope 9 becomes Scope.values()[5].
			int scope = root.getInt("scope") <= SCOPE_MAX_VALUE ? root.getInt("scope") : SCOPE_MAX_VALUE;
			group.setScope(ECGroup.Scope.values()[scope]);
		}

		if (root.has("type")) {
			group.setGroupType(root.getInt("type"));
		}
		if (root.has("numbers")) {
			group.setCount(root.getInt("numbers"));
		}
		if (root.has("createdate")) {
			group.setDateCreated(root.getString("createdate"));
		}
		if (root.has("isNotice")) {
			// isNotice, anonymity and the later flags arrive as integers and become true only for
			// exactly 1; isDiscuss and isForbid are read as JSON booleans instead.
			group.setIsNotice(root.getInt("isNotice") == 1);
		}
		if (root.has("isDiscuss")) {
			group.setIsDiscuss(root.getBoolean("isDiscuss"));
		}
		if (root.has("anonymity")) {
			group.setAnonymity(root.getInt("anonymity") == IS_ANONYMITY);
		}
		if (root.has("groupPhoto")) {
			group.setGroupPhoto(root.getString("groupPhoto"));
		}
		
		if (root.has("isForbid")) {
			group.setForbid(root.getBoolean("isForbid"));
		}
		if (root.has("isManage")) {
			group.setIsManage(root.getInt("isManage"));
		}
		if (root.has("isAtAll")) {
			group.setIsAtAll(root.getInt("isAtAll"));
		}
		if (root.has("inviteOperation")) {
			group.setInvite(root.getInt("inviteOperation") == 1);
		}
		if (root.has("checkAdminFlag")) {
			group.setCheckAdminFlag(root.getInt("checkAdminFlag") == 1);
		}
		if (root.has("pushQuitGroupMsg")) {
			group.setPushQuitGroupMsg(root.getInt("pushQuitGroupMsg") == 1);
		}
		if (root.has("isQuit")) {
			group.setQuit(root.getInt("isQuit") == 1);
		}
		
		if (root.has("isUpdateNikeName")) {
			group.setUpdateNikeName(root.getInt("isUpdateNikeName") == 1);
		}
		if (root.has("isSetBackGround")) {
			group.setSetBackGround(root.getInt("isSetBackGround") == 1);
		}
		return group;
	}
	
	/**
	 * The parameter holds one member's JSON object text. Fields are copied only for keys that are
	 * present, and malformed text throws JSONException.
	 */
	public static ECGroupMember setGroupMemberInput(String vodip) throws JSONException {
		if (ECSDKUtils.isNullOrNil(vodip)) {
			return null;
		}
		ECGroupMember member = new ECGroupMember();
		JSONObject node = new JSONObject(vodip);
		if (node.has("member")) {
			member.setVoipAccount(node.getString("member"));
		}
		if (node.has("phone")) {
			member.setTel(node.getString("phone"));
		}
		if (node.has("remark")) {
			member.setRemark(node.getString("remark"));
		}
		if (node.has("display")) {
			member.setDisplayName(node.getString("display"));
		}
		if (node.has("nickName")) {
			// nickName is read after display, so when both keys exist the nickname ends up as the
			// display name.
			member.setDisplayName(node.getString("nickName"));
		}
		if (node.has("speakState")) {
			member.setBan(ECSDKUtils.nullAsGet(node.getInt("speakState"), 2));
		}
		if (node.has("role")) {
			// Role is clamped to 1..3 and shifted to a zero-based index. Role 0 or -2 becomes
			// Role.values()[0], role 5 becomes values()[2], and role 2 becomes values()[1].
			int role = node.getInt("role");
			if (role <= 0) {
				role = 1;
			}
			if (role > 3) {
				role = 3;
			}
			member.setRole(ECGroupMember.Role.values()[role - 1]);
		}
		if (node.has("sex")) {
			member.setSex(node.getInt("sex"));
		}
		if (node.has("mail")) {
			member.setEmail(node.getString("mail"));
		}
		
		if (node.has("memberRole")) {
			member.setMemberRoleName(node.getString("memberRole"));
		}
		return member;
	}

}
