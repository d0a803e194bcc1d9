/*
 * Turns JSON pushed or pulled from the server into SDK model objects: offline-sync records, group
 * and meeting notices, read, delete and revoke receipts, history message lists, and location
 * bodies. Raw text first becomes an ECPushMsgInner or OffLineMsgInner (handlePushMsg,
 * handleOfflineMsg). The convert methods then read that object's msgDomain JSON and header fields
 * to build a notice. Group notices go through an ECGroupPushMsg and createGroupNotice, which picks
 * the notice class from the numeric audit type. Every method is static and keeps no state between
 * calls; JSON errors are logged and turned into null, an empty result or a default value rather
 * than thrown.
 */
package com.yuntongxun.ecsdk.core;

import android.text.TextUtils;

import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.PersonInfo;
import com.yuntongxun.ecsdk.core.debug.ECLogger;
import com.yuntongxun.ecsdk.core.filter.OfflineMessageDelivery;
import com.yuntongxun.ecsdk.core.model.CCPAccountStorage;
import com.yuntongxun.ecsdk.core.model.CCPSDKCore;
import com.yuntongxun.ecsdk.core.platformtools.CommLogicUtils;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;
import com.yuntongxun.ecsdk.core.setup.AndroidDeviceIdFactory;
import com.yuntongxun.ecsdk.core.setup.UserAgent;
import com.yuntongxun.ecsdk.core.storage.ContactStorage;
import com.yuntongxun.ecsdk.im.ECAppMessageBody;
import com.yuntongxun.ecsdk.im.ECLocationMessageBody;
import com.yuntongxun.ecsdk.im.ECMessageDeleteNotify;
import com.yuntongxun.ecsdk.im.ECMessageNotify;
import com.yuntongxun.ecsdk.im.ECMessageReadNotify;
import com.yuntongxun.ecsdk.im.ECMessageRevokeNotify;
import com.yuntongxun.ecsdk.im.group.ECAgreePushMembersMsg;
import com.yuntongxun.ecsdk.im.group.ECAnonymityMsg;
import com.yuntongxun.ecsdk.im.group.ECBatchInvitePushManagerMsg;
import com.yuntongxun.ecsdk.im.group.ECBatchInviterMsg;
import com.yuntongxun.ecsdk.im.group.ECChangeAdminMsg;
import com.yuntongxun.ecsdk.im.group.ECChangeMemberRoleMsg;
import com.yuntongxun.ecsdk.im.group.ECCreateMeetMsg;
import com.yuntongxun.ecsdk.im.group.ECDelMeetMsg;
import com.yuntongxun.ecsdk.im.group.ECDismissGroupMsg;
import com.yuntongxun.ecsdk.im.group.ECForbidChangeMsg;
import com.yuntongxun.ecsdk.im.group.ECGroupNoticeMessage;
import com.yuntongxun.ecsdk.im.group.ECInviteMember;
import com.yuntongxun.ecsdk.im.group.ECInviterMsg;
import com.yuntongxun.ecsdk.im.group.ECJoinGroupMsg;
import com.yuntongxun.ecsdk.im.group.ECJoinMeetMsg;
import com.yuntongxun.ecsdk.im.group.ECModifyGroupMemberMsg;
import com.yuntongxun.ecsdk.im.group.ECModifyGroupMsg;
import com.yuntongxun.ecsdk.im.group.ECProposerMsg;
import com.yuntongxun.ecsdk.im.group.ECQuitGroupMsg;
import com.yuntongxun.ecsdk.im.group.ECQuitMeetMsg;
import com.yuntongxun.ecsdk.im.group.ECRemoveMemberMsg;
import com.yuntongxun.ecsdk.im.group.ECReplyInviteGroupMsg;
import com.yuntongxun.ecsdk.im.group.ECReplyJoinGroupMsg;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ECHandlePushMessageLogic {
    /**
     * Log tag shared by every error and info line written from these static methods.
     */
    private static final String TAG = ECLogger.getLogger(ECHandlePushMessageLogic.class);

    /**
     * Builds one offline-sync record from a single message object. The result exists only when the
     * JSON has a "version" key and OfflineMessageDelivery.getSyncMsg recognises that version. In
     * every other case, including malformed JSON, the method returns null.
     */
    public static OffLineMsgInner handleOfflineMsg(String json) {
        // Null or empty input needs no parsing and is rejected at once.
        if (ECSDKUtils.isNullOrNil(json))
            return null;
        OffLineMsgInner offMsgInner = null;
        JSONObject obj = null;
        try {
            obj = new JSONObject(json);
            // Without a "version" key offMsgInner stays null, so a well-formed object that lacks
            // the key also gives null.
            if (CommLogicUtils.containsKey(obj, "version")) {
                final int version = obj.getInt("version");
                // The record comes from OfflineMessageDelivery, keyed by the version. For input
                // {"version":42} this asks getSyncMsg(42) and then decorates whatever it returns.
                offMsgInner = OfflineMessageDelivery.getSyncMsg(version);
                // getSyncMsg returned no record for this version, so there is nothing to decorate
                // and null goes back to the caller.
                if (null == offMsgInner) {
                    return offMsgInner;
                }
                // The whole original JSON string is kept as the content, not only the version, so
                // later handling can parse the full record again.
                offMsgInner.content = json;
                offMsgInner.setSync();
            }
        } catch (JSONException e) {
            ECLogger.printErrStackTrace(TAG, e, "handleOfflineMsg :: get JSONException");
        }
        return offMsgInner;
    }

    /**
     * Audit-type codes sent by the server in group push messages; createGroupNotice switches on
     * them to pick the notice class. The values are not contiguous, and the forbid codes 17 to 20
     * and the meeting codes 21 to 24 each share handling.
     */
    private static final int AUDIT_TYPE_APPLY_JOIN_GROUP = 1;// 申请加入群组
    private static final int AUDIT_TYPE_INVITE_JOIN_GROUP = 2;// 邀请加入群组
    private static final int AUDIT_TYPE_JOIN_GROUP = 3;// 成员加入群
    private static final int AUDIT_TYPE_DISMISS_GROUP = 4;// 群主主动解散
    private static final int AUDIT_TYPE_QUIT_GROUP = 5;// 成员主动退群
    private static final int AUDIT_TYPE_DELETE_GROUP = 6;// 删除群成员
    private static final int AUDIT_TYPE_CONFIRM_APPLY_JOIN_GROUP = 7;// 申请加入回复
    private static final int AUDIT_TYPE_CONFIRM_INVITE_JOIN_GROUP = 8;// 邀请加入回复
    private static final int AUDIT_TYPE_MODIFY_GROUP = 10;// 修改群组信息
    private static final int AUDIT_TYPE_MODIFY_GROUP_MEMBER = 11;// 修改群成员资料
    private static final int AUDIT_TYPE_CHANGE_ADMIN = 12;// 群主主动转移
    private static final int AUDIT_TYPE_CHANGE_GROUP_MEMBER_ROLE = 13;// 角色修改
    private static final int AUDIT_TYPE_14 = 14;// 智能群组批量邀请
    private static final int AUDIT_TYPE_15 = 15;// 主动加入已发出的邀请
    private static final int AUDIT_TYPE_16 = 16;// 后台邀请
    private static final int AUDIT_TYPE_ALL_FORBID = 18;// 全员禁言
    private static final int AUDIT_TYPE_FORBID = 17;// 成员禁言
    private static final int AUDIT_TYPE_NOT_ALL_FORBID = 20;// 取消全员禁言
    private static final int AUDIT_TYPE_NOT_FORBID = 19;// 取消成员禁言
    //21.创建多方通话，22.邀请加入多方通话，23.主动退出多方通话，24.后台删除
    private static final int AUDIT_TYPE_CREATE_MEET = 21;// 创建多方通话
    private static final int AUDIT_TYPE_JOIN_MEET = 22;// 邀请加入
    private static final int AUDIT_TYPE_QUIT_MEET = 23;// 主动退出
    private static final int AUDIT_TYPE_DEL_MEET = 24;// 后台删除

    /**
     * Maps an already parsed group push onto the ECGroupNoticeMessage subclass for its auditType
     * and copies over only the fields that subclass uses. It fills no message id, sender, group or
     * date; convertGroupPushMsg sets those afterwards. A null argument throws, because auditType
     * is read without a check.
     */
    public static ECGroupNoticeMessage createGroupNotice(ECGroupPushMsg groupPushMsg) {
        // Stays null when auditType matches no case, because the switch has no default. Callers
        // must treat null as an unknown notice type.
        ECGroupNoticeMessage message = null;
        switch (groupPushMsg.auditType) {
            case AUDIT_TYPE_APPLY_JOIN_GROUP:// 申请入群
                message = new ECProposerMsg();
                ((ECProposerMsg) message).setProposer(groupPushMsg.member);
                ((ECProposerMsg) message).setNickName(groupPushMsg.nickName);
                ((ECProposerMsg) message).setDeclared(groupPushMsg.declared);
                ((ECProposerMsg) message).setAdmin(groupPushMsg.admin);
                ((ECProposerMsg) message).setAdminNickName(groupPushMsg.adminNickName);
                break;
            case AUDIT_TYPE_INVITE_JOIN_GROUP:// 邀请入群
                message = new ECInviterMsg();
                ((ECInviterMsg) message).setAdmin(groupPushMsg.admin);
                ((ECInviterMsg) message).setAdminNickName(groupPushMsg.adminNickName);
                // The invitee is taken to be the current user, from UserAgent, not
                // groupPushMsg.member. When account storage or its config storage is missing, the
                // member is left unset.
                if (CCPSDKCore.getAccountStorage() != null && CCPSDKCore.getAccountStorage().getConfigStorage() != null) {
                    ((ECInviterMsg) message).setMember(UserAgent.getUserid());
                }
                ((ECInviterMsg) message).setNickName(groupPushMsg.nickName);
                ((ECInviterMsg) message).setConfirm(groupPushMsg.confirm);
                ((ECInviterMsg) message).setDeclared(groupPushMsg.declared);
                break;
            case AUDIT_TYPE_JOIN_GROUP:// 成员加入群
                message = new ECJoinGroupMsg();
                ((ECJoinGroupMsg) message).setMember(groupPushMsg.member);
                ((ECJoinGroupMsg) message).setNickName(groupPushMsg.nickName);
                ((ECJoinGroupMsg) message).setDeclared(groupPushMsg.declared);
                break;
            case AUDIT_TYPE_DISMISS_GROUP:// 群主解散
                // For a dismissal the pushed member is stored as the admin, since the member field
                // carries the dismissing owner here.
                message = new ECDismissGroupMsg();
                ((ECDismissGroupMsg) message).setAdmin(groupPushMsg.member);
                ((ECDismissGroupMsg) message).setNickname(groupPushMsg.nickName);
                break;
            case AUDIT_TYPE_QUIT_GROUP:// 成员主动退群
                message = new ECQuitGroupMsg();
                ((ECQuitGroupMsg) message).setMember(groupPushMsg.member);
                ((ECQuitGroupMsg) message).setNickName(groupPushMsg.nickName);
                break;
            case AUDIT_TYPE_DELETE_GROUP:// 群主后台删除
                message = new ECRemoveMemberMsg();
                ((ECRemoveMemberMsg) message).setMember(groupPushMsg.member);
                ((ECRemoveMemberMsg) message).setNickName(groupPushMsg.nickName);
                ((ECRemoveMemberMsg) message).setAdmin(groupPushMsg.admin);
                ((ECRemoveMemberMsg) message).setAdminNickName(groupPushMsg.adminNickName);
                break;
            case AUDIT_TYPE_CONFIRM_APPLY_JOIN_GROUP:// 确定申请入群
                message = new ECReplyJoinGroupMsg();
                ((ECReplyJoinGroupMsg) message).setMember(groupPushMsg.member);
                ((ECReplyJoinGroupMsg) message).setNickName(groupPushMsg.nickName);
                ((ECReplyJoinGroupMsg) message).setConfirm(groupPushMsg.confirm);
                ((ECReplyJoinGroupMsg) message).setAdmin(groupPushMsg.admin);
                break;
            case AUDIT_TYPE_CONFIRM_INVITE_JOIN_GROUP:// 确定邀请加入群
                message = new ECReplyInviteGroupMsg();
                ((ECReplyInviteGroupMsg) message).setMember(groupPushMsg.member);
                ((ECReplyInviteGroupMsg) message).setNickName(groupPushMsg.nickName);
                ((ECReplyInviteGroupMsg) message).setConfirm(groupPushMsg.confirm);
                ((ECReplyInviteGroupMsg) message).setAdmin(groupPushMsg.admin);
                ((ECReplyInviteGroupMsg) message).setAdminNickName(groupPushMsg.adminNickName);
                ((ECReplyInviteGroupMsg) message).setVer(groupPushMsg.ver);
                break;
            case AUDIT_TYPE_MODIFY_GROUP:// 修改群扩展
                message = new ECModifyGroupMsg();
                ((ECModifyGroupMsg) message).setMember(groupPushMsg.member);
                ((ECModifyGroupMsg) message).setModifyDoc(groupPushMsg.ext);
                ((ECModifyGroupMsg) message).setNickName(groupPushMsg.nickName);
                ((ECModifyGroupMsg) message).setAdmin(groupPushMsg.admin);
                ((ECModifyGroupMsg) message).setAdminNickName(groupPushMsg.adminNickName);
                break;
            case AUDIT_TYPE_MODIFY_GROUP_MEMBER:// 群成员主动修改资料
                message = new ECModifyGroupMemberMsg();
                ((ECModifyGroupMemberMsg) message).setMember(groupPushMsg.member);
                ((ECModifyGroupMemberMsg) message).setModifyDoc(groupPushMsg.ext);
                ((ECModifyGroupMemberMsg) message).setNickName(groupPushMsg.nickName);
                ((ECModifyGroupMemberMsg) message).setAdmin(groupPushMsg.admin);
                ((ECModifyGroupMemberMsg) message).setAdminNickName(groupPushMsg.adminNickName);
                break;
            case AUDIT_TYPE_CHANGE_ADMIN:// 更改群主
                message = new ECChangeAdminMsg();
                ((ECChangeAdminMsg) message).setMember(groupPushMsg.member);
                ((ECChangeAdminMsg) message).setNickName(groupPushMsg.nickName);
                break;
            case AUDIT_TYPE_CHANGE_GROUP_MEMBER_ROLE:// 群成员角色修改
                message = new ECChangeMemberRoleMsg();
                ((ECChangeMemberRoleMsg) message).setMember(groupPushMsg.member);
                ((ECChangeMemberRoleMsg) message).setNickName(groupPushMsg.nickName);
                ((ECChangeMemberRoleMsg) message).setRoleMsg(groupPushMsg.ext);
                ((ECChangeMemberRoleMsg) message).setAdmin(groupPushMsg.admin);
                ((ECChangeMemberRoleMsg) message).setAdminNickName(groupPushMsg.adminNickName);
                break;
            case AUDIT_TYPE_14:// 智能群组 批量邀请
                message = new ECBatchInviterMsg();
                ((ECBatchInviterMsg) message).setAdmin(groupPushMsg.admin);
                // members is a JSON array text such as
                // [{"member":"a","nickName":"A"},{"member":"b"}]. The loop below turns each
                // element into one ECInviteMember. The same parsing is repeated in cases 15, 16
                // and 21 to 24.
                String invite = groupPushMsg.members;
                List<ECInviteMember> inviteList = new ArrayList<ECInviteMember>();
                // An empty or null members string skips parsing, and the notice still gets an
                // empty, non-null list.
                if (!ECSDKUtils.isNullOrNil(invite)) {
                    try {
                        JSONArray array = new JSONArray(invite);

                        if (array.length() > 0) {
                            for (int i = 0; i < array.length(); i++) {
                                // Each element is used as a JSON object. When an element lacks
                                // "member" or "nickName", that field of the ECInviteMember stays
                                // unset, but the item is still added.
                                JSONObject object = (JSONObject) array
                                        .get(i);
                                ECInviteMember item = new ECInviteMember();
                                // For the example array the first item gets member "a" with
                                // nickname "A", and the second gets member "b" with no nickname.
                                if (null != object && object.has("member")) {
                                    item.setMember(object.getString("member"));
                                }
                                if (null != object && object.has("nickName")) {
                                    item.setNickName(object.getString("nickName"));
                                }
                                inviteList.add(item);
                            }
                        }
                    } catch (JSONException e) {
                        // The try wraps the whole loop, so a JSONException part way through keeps
                        // the items parsed so far and drops the rest. The notice is still built.
                        ECLogger.e(TAG, "getjsonexception conver batchinvitemsg ", new Object[]{e});
                    }
                }
                ((ECBatchInviterMsg) message).setList(inviteList);
                ((ECBatchInviterMsg) message).setDeclared(groupPushMsg.declared);
                ((ECBatchInviterMsg) message).setAdmin(groupPushMsg.admin);
                ((ECBatchInviterMsg) message).setAdminNickName(groupPushMsg.adminNickName);
                break;
            // Type 15 records a member who accepted an invitation sent earlier. It reuses the
            // invite variable declared in the type 14 case, which is legal because switch cases
            // share one scope.
            case AUDIT_TYPE_15:// 智能群组 主动加入已发出的邀请
                message = new ECAgreePushMembersMsg();
                ((ECAgreePushMembersMsg) message).setMember(groupPushMsg.member);
                // The same members array format as type 14 is parsed into this separate list.
                List<ECInviteMember> push = new ArrayList<ECInviteMember>();
                invite = groupPushMsg.members;
                if (!ECSDKUtils.isNullOrNil(invite)) {
                    try {
                        JSONArray array = new JSONArray(invite);

                        if (array.length() > 0) {
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject object = (JSONObject) array
                                        .get(i);
                                ECInviteMember item = new ECInviteMember();
                                if (null != object && object.has("member")) {
                                    item.setMember(object.getString("member"));
                                }
                                if (null != object && object.has("nickName")) {
                                    item.setNickName(object.getString("nickName"));
                                }
                                push.add(item);
                            }
                        }
                    } catch (JSONException e) {
                        ECLogger.e(TAG, "getjsonexception conver 15 batchinvitemsg ", new Object[]{e});
                    }
                }
                ((ECAgreePushMembersMsg) message).setList(push);
                ((ECAgreePushMembersMsg) message).setDeclared(groupPushMsg.declared);
                ((ECAgreePushMembersMsg) message).setNickName(groupPushMsg.nickName);
                ((ECAgreePushMembersMsg) message).setConfirm(groupPushMsg.confirm);
                ((ECAgreePushMembersMsg) message).setAdmin(groupPushMsg.admin);
                break;
            case AUDIT_TYPE_16:// 智能群组 后台邀请

                // Type 16, a batch invitation made from the server side, copies the member, the
                // parsed member list and the confirm flag.
                message = new ECBatchInvitePushManagerMsg();
                ((ECBatchInvitePushManagerMsg) message).setMember(groupPushMsg.member);
                invite = groupPushMsg.members;
                List<ECInviteMember> invitePushManager = new ArrayList<ECInviteMember>();
                if (!ECSDKUtils.isNullOrNil(invite)) {
                    try {
                        JSONArray array = new JSONArray(invite);

                        if (array.length() > 0) {
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject object = (JSONObject) array
                                        .get(i);
                                ECInviteMember item = new ECInviteMember();
                                if (null != object && object.has("member")) {
                                    item.setMember(object.getString("member"));
                                }
                                if (null != object && object.has("nickName")) {
                                    item.setNickName(object.getString("nickName"));
                                }
                                invitePushManager.add(item);
                            }
                        }
                    } catch (JSONException e) {
                        ECLogger.e(TAG, "getjsonexception conver 16 batchinvitemsg ", new Object[]{e});
                    }
                }
                ((ECBatchInvitePushManagerMsg) message).setList(invitePushManager);
                ((ECBatchInvitePushManagerMsg) message).setDeclared(groupPushMsg.declared);
                ((ECBatchInvitePushManagerMsg) message).setNickName(groupPushMsg.nickName);
                ((ECBatchInvitePushManagerMsg) message).setConfirm(groupPushMsg.confirm);
                ((ECBatchInvitePushManagerMsg) message).setAdmin(groupPushMsg.admin);
                break;
            // All four mute-state codes, mute member, mute all, unmute member and unmute all,
            // build the same class.
            case AUDIT_TYPE_FORBID:
            case AUDIT_TYPE_ALL_FORBID:
            case AUDIT_TYPE_NOT_FORBID:
            case AUDIT_TYPE_NOT_ALL_FORBID:
                // The raw auditType goes into the constructor, so one ECForbidChangeMsg class can
                // tell muting from unmuting and one member from everyone.
                message = new ECForbidChangeMsg(groupPushMsg.auditType);
                ((ECForbidChangeMsg) message).setMember(groupPushMsg.member);
                ((ECForbidChangeMsg) message).setNickName(groupPushMsg.nickName);
                ((ECForbidChangeMsg) message).setExt(groupPushMsg.ext);
                ((ECForbidChangeMsg) message).setAdmin(groupPushMsg.admin);
                ((ECForbidChangeMsg) message).setAdminNickName(groupPushMsg.adminNickName);
                break;
            // Meeting notices 21 to 24 also pass auditType to their constructors and carry a
            // member list parsed from members in the same array format.
            case AUDIT_TYPE_CREATE_MEET:
                message = new ECCreateMeetMsg(groupPushMsg.auditType);
                ((ECCreateMeetMsg) message).setMember(groupPushMsg.member);
                ((ECCreateMeetMsg) message).setNickName(groupPushMsg.nickName);
                ((ECCreateMeetMsg) message).setAdmin(groupPushMsg.admin);
                ((ECCreateMeetMsg) message).setAdminNickName(groupPushMsg.adminNickName);
                // The participant list for the new meeting comes from members. An unparseable
                // array leaves only the entries read before the error.
                invite = groupPushMsg.members;
                List<ECInviteMember> createList = new ArrayList<ECInviteMember>();
                if (!ECSDKUtils.isNullOrNil(invite)) {
                    try {
                        JSONArray array = new JSONArray(invite);

                        if (array.length() > 0) {
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject object = (JSONObject) array
                                        .get(i);
                                ECInviteMember item = new ECInviteMember();
                                if (null != object && object.has("member")) {
                                    item.setMember(object.getString("member"));
                                }
                                if (null != object && object.has("nickName")) {
                                    item.setNickName(object.getString("nickName"));
                                }
                                createList.add(item);
                            }
                        }
                    } catch (JSONException e) {
                        ECLogger.e(TAG, "getjsonexception conver batchinvitemsg ", new Object[]{e});
                    }
                }
                ((ECCreateMeetMsg) message).setList(createList);
                break;
            // A join-meeting notice. Here the admin nickname is set after the list, unlike the
            // create case, but the resulting fields are the same.
            case AUDIT_TYPE_JOIN_MEET:
                message = new ECJoinMeetMsg(groupPushMsg.auditType);
                ((ECJoinMeetMsg) message).setMember(groupPushMsg.member);
                ((ECJoinMeetMsg) message).setNickName(groupPushMsg.nickName);
                ((ECJoinMeetMsg) message).setAdmin(groupPushMsg.admin);
                invite = groupPushMsg.members;
                List<ECInviteMember> joinList = new ArrayList<ECInviteMember>();
                if (!ECSDKUtils.isNullOrNil(invite)) {
                    try {
                        JSONArray array = new JSONArray(invite);

                        if (array.length() > 0) {
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject object = (JSONObject) array
                                        .get(i);
                                ECInviteMember item = new ECInviteMember();
                                if (null != object && object.has("member")) {
                                    item.setMember(object.getString("member"));
                                }
                                if (null != object && object.has("nickName")) {
                                    item.setNickName(object.getString("nickName"));
                                }
                                joinList.add(item);
                            }
                        }
                    } catch (JSONException e) {
                        ECLogger.e(TAG, "getjsonexception conver batchinvitemsg ", new Object[]{e});
                    }
                }
                ((ECJoinMeetMsg) message).setList(joinList);
                ((ECJoinMeetMsg) message).setAdminNickName(groupPushMsg.adminNickName);
                break;
            // A quit-meeting notice, built in the same way as the join case.
            case AUDIT_TYPE_QUIT_MEET:
                message = new ECQuitMeetMsg(groupPushMsg.auditType);
                ((ECQuitMeetMsg) message).setMember(groupPushMsg.member);
                ((ECQuitMeetMsg) message).setNickName(groupPushMsg.nickName);
                ((ECQuitMeetMsg) message).setAdmin(groupPushMsg.admin);
                invite = groupPushMsg.members;
                List<ECInviteMember> quitList = new ArrayList<ECInviteMember>();
                if (!ECSDKUtils.isNullOrNil(invite)) {
                    try {
                        JSONArray array = new JSONArray(invite);

                        if (array.length() > 0) {
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject object = (JSONObject) array
                                        .get(i);
                                ECInviteMember item = new ECInviteMember();
                                if (null != object && object.has("member")) {
                                    item.setMember(object.getString("member"));
                                }
                                if (null != object && object.has("nickName")) {
                                    item.setNickName(object.getString("nickName"));
                                }
                                quitList.add(item);
                            }
                        }
                    } catch (JSONException e) {
                        ECLogger.e(TAG, "getjsonexception conver batchinvitemsg ", new Object[]{e});
                    }
                }
                ((ECQuitMeetMsg) message).setList(quitList);
                ((ECQuitMeetMsg) message).setAdminNickName(groupPushMsg.adminNickName);
                break;
            // The server-side meeting deletion notice, with the same admin, nickname and
            // member-list fields as the create case.
            case AUDIT_TYPE_DEL_MEET:
                message = new ECDelMeetMsg(groupPushMsg.auditType);
                ((ECDelMeetMsg) message).setMember(groupPushMsg.member);
                ((ECDelMeetMsg) message).setNickName(groupPushMsg.nickName);
                ((ECDelMeetMsg) message).setAdmin(groupPushMsg.admin);
                ((ECDelMeetMsg) message).setAdminNickName(groupPushMsg.adminNickName);
                invite = groupPushMsg.members;
                List<ECInviteMember> delList = new ArrayList<ECInviteMember>();
                if (!ECSDKUtils.isNullOrNil(invite)) {
                    try {
                        JSONArray array = new JSONArray(invite);

                        if (array.length() > 0) {
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject object = (JSONObject) array
                                        .get(i);
                                ECInviteMember item = new ECInviteMember();
                                if (null != object && object.has("member")) {
                                    item.setMember(object.getString("member"));
                                }
                                if (null != object && object.has("nickName")) {
                                    item.setNickName(object.getString("nickName"));
                                }
                                delList.add(item);
                            }
                        }
                    } catch (JSONException e) {
                        ECLogger.e(TAG, "getjsonexception conver batchinvitemsg ", new Object[]{e});
                    }
                }
                ((ECDelMeetMsg) message).setList(delList);
                break;
        }
        // Null for unknown audit types; otherwise a notice whose common fields are still unset.
        return message;
    }

    /**
     * Builds a complete group notice from a raw push. It parses msgDomain into an ECGroupPushMsg,
     * takes the id, sender, date and version from the push header, lets createGroupNotice pick the
     * subclass, and then fills in the common fields.
     */
    public static ECGroupNoticeMessage convertGroupPushMsg(ECPushMsgInner msgInner) {
        ECGroupPushMsg pushMsg = new ECGroupPushMsg();
        // Every field that createGroupNotice and the setters below read, other than id, sender,
        // dateCreate and version, comes from whatever setJsonResult extracts from msgDomain.
        pushMsg.setJsonResult(msgInner.msgDomain);
        pushMsg.id = msgInner.msgId;
        pushMsg.sender = msgInner.msgSender;
        pushMsg.dateCreate = msgInner.msgDateCreated;
        // A missing or non-positive creation time is replaced with the local clock, so a header
        // date of 0 becomes the moment of conversion.
        if (pushMsg.dateCreate <= 0) {
            pushMsg.dateCreate = ECSDKUtils.nowMilliSecond();
        }
        pushMsg.version = msgInner.version;

        ECGroupNoticeMessage message = createGroupNotice(pushMsg);
        // Common fields are copied only when the audit type was recognised; an unknown type
        // returns null without them.
        if (message != null) {
            message.setMsgId(pushMsg.id);
            message.setSender(pushMsg.sender);
            message.setGroupId(pushMsg.groupId);
            message.setGroupName(pushMsg.groupName);
            message.setDateCreated(pushMsg.dateCreate);
            message.setIsDiscuss(pushMsg.isDiscuss);
            // The offline flag comes from the raw push, not from the parsed domain, because only
            // msgInner carries it.
            message.setOfflineMsg(msgInner.isOfflineMsg);
            message.setGroupType(pushMsg.groupType);
        }
        return message;
    }

    /**
     * Builds a read receipt. It returns null when the push, its sender or its msgDomain is
     * missing, or when msgDomain fails to parse or lacks a key that getString needs.
     */
    public static ECMessageNotify convertReadMsg(ECPushMsgInner messageNotify) {
        if (null == messageNotify
                || ECSDKUtils.isNullOrNil(messageNotify.msgSender)
                || ECSDKUtils.isNullOrNil(messageNotify.msgDomain)
                )
            return null;
        // A null id is passed to the constructor; setMsgId fills the real id once it has been
        // worked out below.
        ECMessageReadNotify notifyObj = new ECMessageReadNotify((String) null);
        notifyObj.setDateCreated(messageNotify.msgDateCreated);
        notifyObj.setSender(messageNotify.msgSender);
        // The session defaults to the sender, which fits a one-to-one chat; a "groupid" key in the
        // domain replaces it with the group id.
        notifyObj.setSessionId(messageNotify.msgSender);
        notifyObj.setOfflineMsg(messageNotify.isOfflineMsg);
        try {
            JSONObject culminatorObj = new JSONObject(messageNotify.msgDomain);
            if (culminatorObj.has("groupid"))
                notifyObj.setSessionId(culminatorObj.getString("groupid"));

            // The local device id decides how the receipt's message id is formed: only a receipt
            // stamped with this device's number may use the server msgId directly.
            String deviceNo = AndroidDeviceIdFactory.get();
            String id;
            // Same device gives the server's msgId. Otherwise, or when "deviceno" is absent, the
            // id is made from dateCreated and version joined by "|".
            if (culminatorObj.has("deviceno")) {
                String resultDevNo = culminatorObj.getString("deviceno");
                if (resultDevNo.equals(deviceNo)) {
                    // "msgId" is read with getString, so on the matching device a domain without
                    // it throws, and the method returns null.
                    id = culminatorObj.getString("msgId");

                } else {
                    String version = "";
                    if (culminatorObj.has("version")) {
                        version = culminatorObj.getString("version");

                    }
                    String dateCreate = "";
                    if (culminatorObj.has("dateCreated")) {
                        dateCreate = culminatorObj.getString("dateCreated");
                    }
                    // For example, dateCreated "1500" and version "7" give "1500|7"; when both
                    // keys are missing the id is "|".
                    id = dateCreate + "|" + version;
                }
            } else {
                String version = "";
                if (culminatorObj.has("version")) {
                    version = culminatorObj.getString("version");

                }
                String dateCreate = "";
                if (culminatorObj.has("dateCreated")) {
                    dateCreate = culminatorObj.getString("dateCreated");
                }
                // This is the same composite format as the other-device branch, so receipts from
                // unstamped and foreign devices match the same local key.
                id = dateCreate + "|" + version;
            }
            notifyObj.setMsgId(id);
            return notifyObj;
        } catch (JSONException e) {
            ECLogger.printErrStackTrace(TAG, e,
                    "get JSONException on dispatchReadMsg");
        }
        // Reached only after a JSONException; the notice built so far is dropped.
        return null;
    }

    /**
     * Builds a delete notice. Only the push and its msgDomain must be present. The deleted message
     * id comes from the lower-case "msgid" key, and the member is the push sender, which may be
     * null.
     */
    public static ECMessageNotify convertDelMsg(ECPushMsgInner messageNotify) {
        if (null == messageNotify
                || ECSDKUtils.isNullOrNil(messageNotify.msgDomain)
                )
            return null;
        // The constructor gets a null id; without a "msgid" key the notice keeps whatever id that
        // constructor sets.
        ECMessageDeleteNotify notifyObj = new ECMessageDeleteNotify((String) null);
        ECLogger.i("convertDelMsg", "convertDelMsg " + notifyObj.getMember());
        notifyObj.setDateCreated(messageNotify.msgDateCreated);
        try {
            JSONObject culminatorObj = new JSONObject(messageNotify.msgDomain);
            // The key is "msgid" in lower case here, unlike the "msgId" read by the read and
            // revoke converters.
            if (culminatorObj.has("msgid"))
                notifyObj.setMsgId(culminatorObj.getString("msgid"));
            // These fields are set after parsing, so a domain that fails to parse yields null, not
            // a half-filled notice.
            notifyObj.setOfflineMsg(messageNotify.isOfflineMsg);
            notifyObj.setMember(messageNotify.msgSender);
            return notifyObj;
        } catch (JSONException e) {
            ECLogger.printErrStackTrace(TAG, e,
                    "get JSONException on dispatchDelMsg");
        }
        return null;
    }

    /**
     * Builds a revoke notice. The session is the sender or the domain's group id, and the message
     * id follows the same device rule as read receipts. The revoker is the sender. It returns null
     * on missing input or any JSON failure, including a required key that is absent.
     */
    public static ECMessageNotify convertRevokerMsg(ECPushMsgInner revokerNotify) {
        if (null == revokerNotify
                || ECSDKUtils.isNullOrNil(revokerNotify.msgDomain)
                )
            return null;
        try {
            ECMessageRevokeNotify notifyObj = new ECMessageRevokeNotify((String) null);
            notifyObj.setDateCreated(revokerNotify.msgDateCreated);
            // The sender is the session for a one-to-one revoke; a "groupid" key below replaces
            // it.
            notifyObj.setSessionId(revokerNotify.msgSender);
            JSONObject culminatorObj = new JSONObject(revokerNotify.msgDomain);
            notifyObj.setSenderNickName(revokerNotify.msgSenderNick);
            // The receiver starts as the push header's receiver. The multi-terminal branch below
            // may replace it with the domain's value.
            notifyObj.setReceiver(revokerNotify.msgReceiver);
            notifyObj.setOfflineMsg(revokerNotify.isOfflineMsg);

            // 扩展属性中判断为群组
            if (culminatorObj.has("groupid")) {
                notifyObj.setSessionId(culminatorObj.getString("groupid"));
            }
            // 智能群组 批量撤回
            if (culminatorObj.has("batchCancelMsgs")) {
                // The batch list is passed on as its raw string; this method does not parse it.
                notifyObj.setBatchCancelMsgs(culminatorObj.getString("batchCancelMsgs"));
            }
            String id;
            String deviceNo = AndroidDeviceIdFactory.get();
            // 多人接收消息针对个人进行撤回处理
            if (culminatorObj.has("isMultiTerminal")) {
                // The flag is compared as a string, so only the exact text "2" selects the
                // per-person receiver handling.
                String res = culminatorObj.getString("isMultiTerminal");
                if (res.equals("2")) {
                    // Both calls use getString, so when "msgReceiver" is absent a JSONException
                    // ends the whole conversion with null.
                    if (!TextUtils.isEmpty(culminatorObj.getString("msgReceiver"))) {
                        String receiver = culminatorObj.getString("msgReceiver");
                        if (receiver.contains("#")) {
                            receiver.substring(receiver.indexOf("#"));
                        }
                        notifyObj.setReceiver(culminatorObj.getString("msgReceiver"));
                    }
                }
            }

            // The same device check as convertReadMsg: a matching "deviceno" uses the server
            // msgId, and anything else uses the "dateCreated|version" composite.
            if (culminatorObj.has("deviceno")) {
                String resultDevNo = culminatorObj.getString("deviceno");
                if (resultDevNo.equals(deviceNo)) {
                    id = culminatorObj.getString("msgId");

                } else {
                    String version = "";
                    if (culminatorObj.has("version")) {
                        version = culminatorObj.getString("version");

                    }
                    String dateCreate = "";
                    if (culminatorObj.has("dateCreated")) {
                        dateCreate = culminatorObj.getString("dateCreated");
                    }
                    // For example, dateCreated "1500" and version "" give "1500|".
                    id = dateCreate + "|" + version;
                }
            } else {
                String version = "";
                if (culminatorObj.has("version")) {
                    version = culminatorObj.getString("version");

                }
                String dateCreate = "";
                if (culminatorObj.has("dateCreated")) {
                    dateCreate = culminatorObj.getString("dateCreated");
                }
                id = dateCreate + "|" + version;
            }
            notifyObj.setMsgId(id);
            // The revoker is always the push sender, even when the session was switched to a group
            // id.
            notifyObj.setRevoker(revokerNotify.msgSender);
            return notifyObj;
        } catch (JSONException e) {
            ECLogger.printErrStackTrace(TAG, e,
                    "get JSONException on dispatchRevokeMsg");
        }
        return null;
    }

    /**
     * Builds an anonymity-change notice. Group id, anonymity flag, discuss flag and group type
     * come from msgDomain through ECGroupPushMsg, and the member, date and id come from the
     * header. Unlike the other converters it has no null check and sets no offline flag.
     */
    public static ECGroupNoticeMessage convertGroupAnonymityMsg(ECPushMsgInner msgInner) {
        ECGroupPushMsg pushMsg = new ECGroupPushMsg();
        pushMsg.setJsonResult(msgInner.msgDomain);
        // A notice is always created, even when the domain holds no usable fields; those fields
        // then keep the values setJsonResult left.
        ECAnonymityMsg message = new ECAnonymityMsg();
        message.setGroupId(pushMsg.groupId);
        message.setDateCreated(msgInner.msgDateCreated);
        message.setMember(msgInner.msgSender);
        message.setIsAnonymity(pushMsg.isAnonymity);
        message.setMsgId(msgInner.msgId);
        message.setIsDiscuss(pushMsg.isDiscuss);
        message.setGroupType(pushMsg.groupType);
        return message;
    }

    /**
     * Adds a contact with a remark unless one with the same user id is already stored. Without
     * account storage nothing happens, and any exception, a null info for example, is logged and
     * swallowed.
     */
    public static void insert(PersonInfo info, String remark) {
        try {
            CCPAccountStorage storage = CCPSDKCore.getAccountStorage();
            if (storage == null) {
                return;
            }
            ContactStorage contactStorage = storage.getContactStoragee();
            // The existence check makes repeated calls for the same user id leave a single stored
            // contact.
            if (!contactStorage.isContains(info.getUserId())) {
                contactStorage.insertContact(info, remark);
            }
        } catch (Exception e) {
            ECLogger.printErrStackTrace(TAG, e,
                    "get Exception on insertContact");
        }
    }

    /**
     * 解析拉取漫游消息,历史聊天记录,聊天会话列表
     */
    public static List<ECMessage> getHistoryMessage(String json) {
        // Null or empty input gives null, not an empty list.
        if (ECSDKUtils.isNullOrNil(json))
            return null;
        List<ECMessage> messageList = null;
        try {
            // The list is created before parsing, so a valid object without a "messages" key gives
            // an empty list.
            messageList = new ArrayList<>();
            JSONObject obj = new JSONObject(json);
            if (obj.has("messages")) {
                JSONArray array = obj.getJSONArray("messages");
                int length = array.length();
                for (int i = 0; i < length; i++) {
                    JSONObject object = array.getJSONObject(i);
                    // Each array element is re-serialised and parsed by handlePushMsg, so history
                    // entries follow the same parsing as live pushes.
                    ECPushMsgInner pushMessage = handlePushMsg(object.toString());
                    if (pushMessage != null) {
                        ECMessage message = pushMessage.getMessage();
                        messageList.add(message);
                    }
                }
            }
        } catch (JSONException e) {
            ECLogger.printErrStackTrace(TAG, e,
                    "get JSONException on getHistoryMessage");
            // Any JSON failure discards every message already collected and returns null.
            return null;
        }
        return messageList;
    }

    /**
     * 解析同步消息列表
     */
    public static List<OffLineMsgInner> getSyncMsg(String json) {
        // Same contract as getHistoryMessage: null for empty input or a parse error, and an empty
        // list when "messages" is absent.
        if (ECSDKUtils.isNullOrNil(json))
            return null;
        List<OffLineMsgInner> offList = null;
        try {
            offList = new ArrayList<>();
            JSONObject obj = new JSONObject(json);
            if (obj.has("messages")) {
                JSONArray array = obj.getJSONArray("messages");
                int length = array.length();
                for (int i = 0; i < length; i++) {
                    JSONObject object = array.getJSONObject(i);
                    // Entries with no "version" key, or a version that getSyncMsg does not
                    // recognise, come back as null and are skipped, so the list can be shorter
                    // than the array.
                    OffLineMsgInner msg = handleOfflineMsg(object.toString());
                    if (msg != null) {
                        offList.add(msg);
                    }
                }
            }
        } catch (JSONException e) {
            ECLogger.printErrStackTrace(TAG, e,
                    "get JSONException on getSyncMsg");
            return null;
        }
        return offList;
    }

    /**
     * Wraps one raw push JSON in an ECPushMsgInner. It returns null only for null or empty input.
     */
    public static ECPushMsgInner handlePushMsg(String json) {
        if (ECSDKUtils.isNullOrNil(json))
            return null;
        ECPushMsgInner pushMsg = new ECPushMsgInner();
        try {
            // setPushMessage both parses and fills the object. When it throws, the fields set
            // before the error remain.
            pushMsg.setPushMessage(json);
            return pushMsg;
        } catch (JSONException e) {
            ECLogger.printErrStackTrace(TAG, e, "get JSONException");
        }
        // On a JSONException the partly filled object is still returned, so callers get a non-null
        // result whether or not parsing finished.
        return pushMsg;
    }

    /**
     * 是否需要多媒体处理的消息
     * <p>
     * 文件、图片、语音、富文本、视频
     *
     * @return 是否需要多媒体处理的消息
     */
    public static boolean isMultimediaBody(ECMessage.Type type) {
        // Exactly these five types count as multimedia: file, image, voice, rich text and video.
        // Every other type, including null, gives false.
        return type == ECMessage.Type.FILE ||
                type == ECMessage.Type.IMAGE ||
                type == ECMessage.Type.VOICE ||
                type == ECMessage.Type.RICH_TEXT ||
                type == ECMessage.Type.VIDEO;
    }

    /**
     * Wraps the given string as the message of a new app message body; nothing is parsed or
     * checked.
     */
    public static ECAppMessageBody toECAppMessageBody(String messageType) {
        ECAppMessageBody appMessageBody = new ECAppMessageBody();
        appMessageBody.setMessage(messageType);
        return appMessageBody;
    }

    /**
     * 转为Json位置信息
     */
    public static String toLocation(ECLocationMessageBody body) {
        // Writes the location with the short keys "lat", "lon", "title" and "poi", which
        // toLocationMessageBody reads back.
        JSONObject obj = new JSONObject();
        try {
            obj.put("lat", body.getLatitude());
            obj.put("lon", body.getLongitude());
            obj.put("title", body.getTitle());
            obj.put("poi", body.getPoi());
        } catch (JSONException e) {
            ECLogger.printErrStackTrace(TAG, e,
                    "get JSONException on toLocation");
            // On failure a single space is returned rather than empty text or null, so callers
            // always get a non-empty string.
            return " ";
        }
        return obj.toString();
    }

    public static ECLocationMessageBody toLocationMessageBody(String json) {
        // -1.0 for both coordinates is the default and stays whenever the JSON is empty or lacks
        // "lat" or "lon".
        ECLocationMessageBody locationMessageBody = new ECLocationMessageBody(-1.0, -1.0);
        // Empty or null input skips parsing and returns the default body, not null.
        if (!TextUtils.isEmpty(json)) {
            try {
                // Each key is optional and read one at a time. {"lat":1.5} gives latitude 1.5 and
                // longitude -1.0, and a parse error keeps the fields read before it.
                JSONObject obj = new JSONObject(json);
                if (obj.has("lat")) {
                    locationMessageBody.setLatitude(obj.getDouble("lat"));
                }
                if (obj.has("lon")) {
                    locationMessageBody.setLongitude(obj.getDouble("lon"));
                }
                if (obj.has("title")) {
                    locationMessageBody.setTitle(obj.getString("title"));
                }
                if (obj.has("poi")) {
                    locationMessageBody.setPoi(obj.getString("poi"));
                }
            } catch (JSONException e) {
                ECLogger.printErrStackTrace(TAG, e,
                        "get JSONException on toLocationMessageBody");
            }
        }
        return locationMessageBody;
    }


}
