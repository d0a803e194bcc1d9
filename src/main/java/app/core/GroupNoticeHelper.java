/*
 * Turns group notices from the IM SDK into stored text messages and local broadcasts.
 * handleGroupNotice switches on the notice's operation type and builds a localized line naming the
 * people involved. It wraps that line with createGroupNotice, attaches a JSON list of those people
 * under "GroupInviteMemberList", inserts the result through RXMessageManager, and sends a
 * LocalBroadcast so screens can refresh. Some cases also update local group, member or
 * conversation records first. insertTuiMessage does the same for numeric meeting events through
 * createSessionNotice, and the static crateConfGroup set is shared state written by the meet
 * cases.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.ecsdk.ECGroupManager;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.im.ECGroup;
import com.yuntongxun.ecsdk.im.ECTextMessageBody;
import com.yuntongxun.ecsdk.im.group.ECBatchInviterMsg;
import com.yuntongxun.ecsdk.im.group.ECChangeMemberRoleMsg;
import com.yuntongxun.ecsdk.im.group.ECCreateMeetMsg;
import com.yuntongxun.ecsdk.im.group.ECDelMeetMsg;
import com.yuntongxun.ecsdk.im.group.ECDismissGroupMsg;
import com.yuntongxun.ecsdk.im.group.ECForbidChangeMsg;
import com.yuntongxun.ecsdk.im.group.ECGroupNoticeMessage;
import com.yuntongxun.ecsdk.im.group.ECInviteMember;
import com.yuntongxun.ecsdk.im.group.ECInviterMsg;
import com.yuntongxun.ecsdk.im.group.ECJoinGroupMsg;
import com.yuntongxun.ecsdk.im.group.ECModifyGroupMemberMsg;
import com.yuntongxun.ecsdk.im.group.ECModifyGroupMsg;
import com.yuntongxun.ecsdk.im.group.ECProposerMsg;
import com.yuntongxun.ecsdk.im.group.ECQuitGroupMsg;
import com.yuntongxun.ecsdk.im.group.ECRemoveMemberMsg;
import com.yuntongxun.ecsdk.im.group.ECReplyInviteGroupMsg;
import com.yuntongxun.ecsdk.im.group.ECReplyJoinGroupMsg;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.common.utils.UserData;
import com.yuntongxun.plugin.im.R;
import com.yuntongxun.plugin.im.dao.bean.RXGroup;
import com.yuntongxun.plugin.im.dao.bean.RXMessage;
import com.yuntongxun.plugin.im.service.GroupSyncService;
import com.yuntongxun.plugin.im.ui.chatting.helper.IMChattingHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class GroupNoticeHelper {
    /**
     * Tag passed to every Logger6 call in this class.
     */
    private static final String TAG = GroupNoticeHelper.class.getSimpleName();
    private static GroupNoticeHelper mHelper = null;
    private GroupListener mListener;
    /**
     * Public static set of group ids: CREATE_MEET adds the notice's group id and DEL_MEET removes
     * it, each before its broadcast goes out. Being a HashSet, a repeated CREATE_MEET for one
     * group leaves a single entry, and one DEL_MEET clears it. The set is held only in memory by
     * this class.
     */
    public static Set<String> crateConfGroup = new HashSet<>();

    /**
     * Builds a text RXMessage for a group notice from the notice's group id, message id and
     * creation date. It returns null when msgText is null or empty, and every caller in
     * handleGroupNotice checks for that null before inserting. For an offline notice the creation
     * date is passed to R0 and true to d1; for an online one R0 gets -1L and d1 gets false.
     */
    public static RXMessage createGroupNotice(ECGroupNoticeMessage msg, String msgText) {
        if (TextUtils.isEmpty(msgText)) {
            return null;
        }

        RXMessage rxmsg = new RXMessage();
        rxmsg.setType(ECMessage.Type.TXT);


        rxmsg.setSender("10089");
        rxmsg.setSession(msg.getGroupId());
        rxmsg.setDirection(ECMessage.Direction.RECEIVE);
        rxmsg.setStatus(ECMessage.MessageStatus.RECEIVE);
        rxmsg.setServerTime(msg.getDateCreated());
        rxmsg.setReceiver(msg.getGroupId());
        rxmsg.setMsgid(msg.getMsgId());
        // Offline notices pass their creation time here and online ones pass -1L. For example, an
        // offline notice created at 1000 passes 1000, and the same notice online passes -1.
        rxmsg.setCreatedTime(msg.isOfflineMsg() ? msg.getDateCreated() : -1L);
        rxmsg.setIsOfflineMsg(msg.isOfflineMsg());
        ECTextMessageBody body = new ECTextMessageBody(msgText);
        rxmsg.setBody(body);

        rxmsg.setStatus(ECMessage.MessageStatus.SUCCESS);
        // The b0 value is read into UserData, two keys are added, and f() is written back with k1.
        // handleGroupNotice repeats this same read, add and write-back on the returned message to
        // add more keys such as "GroupInviteMemberList".
        UserData userData = UserData.from(rxmsg.getUserData());
        // "GROUP_NOTICE" holds the group id and "readInfo" holds the value of AppMgr.getUserId().
        userData.put("GROUP_NOTICE", msg.getGroupId());
        userData.put("readInfo", AppMgr.getUserId());
        rxmsg.setUserData(userData.build());
        return rxmsg;
    }


    /**
     * Same shape as createGroupNotice, but built from an ordinary ECMessage. The session id and
     * group id are set separately, and the message time is used for both a1 and R0. No message id
     * or offline flag is copied. Returns null on empty text; insertTuiMessage is its caller here.
     */
    public static RXMessage createSessionNotice(ECMessage msg, String msgText) {
        if (TextUtils.isEmpty(msgText)) {
            return null;
        }

        RXMessage rxmsg = new RXMessage();
        rxmsg.setType(ECMessage.Type.TXT);

        rxmsg.setSender("10089");
        rxmsg.setSession(msg.getSessionId());
        rxmsg.setReceiver(msg.getGroupId());
        rxmsg.setDirection(ECMessage.Direction.RECEIVE);
        rxmsg.setStatus(ECMessage.MessageStatus.RECEIVE);
        rxmsg.setServerTime(msg.getMsgTime());
        rxmsg.setCreatedTime(msg.getMsgTime());
        ECTextMessageBody body = new ECTextMessageBody(msgText);
        rxmsg.setBody(body);

        rxmsg.setStatus(ECMessage.MessageStatus.SUCCESS);
        UserData userData = UserData.from(rxmsg.getUserData());
        userData.put("GROUP_NOTICE", msg.getGroupId());
        userData.put("readInfo", AppMgr.getUserId());
        rxmsg.setUserData(userData.build());
        return rxmsg;
    }

    /**
     * 解析标签
     *
     * @param content
     * @return
     */
    public static String resolveGroupTags(String content) {
        // A null input is returned unchanged. Only the <groupId>…</groupId> span is rewritten. For
        // example, "x<groupId>g1</groupId>y" becomes "xTeamy" when the local group g1 is named
        // "Team", and "xy" when RXGroupManager has no such group.
        if (content == null) {
            return content;
        }
        String groupId = "";
        if (content.indexOf("<admin>") != -1 && content.indexOf("</admin>") != -1) {
            // The admin tag is only read; it stays in the text.
            content.substring(content.indexOf("<admin>") + "<admin>".length(),
                    content.indexOf("</admin>"));
            content.substring(content.indexOf("<admin>"),
                    content.indexOf("</admin>") + "</admin>".length());
        }
        if (content.indexOf("<member>") != -1 && content.indexOf("</member>") != -1) {
            // The member tag is only read; it stays in the text.
            content.substring(content.indexOf("<member>") + "<member>".length(), content.indexOf("</member>"));
            content.substring(content.indexOf("<member>"),
                    content.indexOf("</member>") + "</member>".length());
        }
        if (content.indexOf("<groupId>") != -1 && content.indexOf("</groupId>") != -1) {
            // Both indexOf calls find the first occurrence, so only the first tagged id is looked
            // up. Because replace swaps every identical span, repeats of the same tagged id are
            // all replaced by that one name.
            groupId = content.substring(content.indexOf("<groupId>") + "<groupId>".length(), content.indexOf("</groupId>"));
            ECGroup group = RXGroupManager.getInstance().queryGroup(groupId);
            String groupName = "";
            if (group != null) {
                groupName = group.getName();
            }
            content = content.replace(content.substring(content.indexOf("<groupId>"),
                    content.indexOf("</groupId>") + "</groupId>".length()), groupName);
        }
        return content;
    }


    /**
     * Returns the text after the first '#', or the whole name when there is none. For example,
     * "app#u1" gives "u1", "a#b#c" gives "b#c", "u1" gives "u1" and "u1#" gives "". Input that
     * StringUtils2.isEmpty reports as empty gives "". Several cases below use this to turn a
     * notice's member field into the bare account that is compared with AppMgr.getUserId().
     */
    public static String stripAccountPrefix(String name) {
        String memberName = "";
        if (StringUtils2.isEmpty(name)) {
            return memberName;
        }

        if (name.contains("#")) {
            int index = name.indexOf("#");
            int length = name.length();
            if (length < index + 1) {
                return memberName;
            } else {
                memberName = name.substring(index + 1);
            }
        } else {
            memberName = name;
        }
        return memberName;
    }

    /**
     * 处理各种notice
     *
     * @param instanceMsg
     */
    public static void handleGroupNotice(ECGroupNoticeMessage instanceMsg) {

        // Returns early when AppContextHolder has no context, because every case needs it for
        // string resources. Types without a case do nothing. In most cases the broadcast is sent
        // even when createGroupNotice returns null. JOIN, PROPOSE, REPLY_INVITE and REPLY_JOIN
        // instead return early in that case and skip their broadcast.
        Logger6.logDebugTagged(TAG, "instanceMsg.getType()=" + instanceMsg.getType());
        Context context = AppContextHolder.getContext();
        if (context == null) {
            return;
        }
        // Collects the people a notice names, each with a display name and a bare account. It is
        // serialized by JsonSerializer into the "GroupInviteMemberList" key of the stored message.
        List<GroupMember> memberList = new ArrayList<GroupMember>();
        JsonSerializer serializer = new JsonSerializer();
        RXMessage rxmsg;
        switch (instanceMsg.getType()) {
            case CREATE_MEET: {
                ECCreateMeetMsg createMeetMsg = (ECCreateMeetMsg) instanceMsg;
                List<ECInviteMember> members = createMeetMsg.getList();
                // Invitee names are joined with "、". An empty nick name falls back to
                // ImBindHelper.getNickName for the raw member field.
                StringBuffer names = new StringBuffer();
                for (ECInviteMember member : members) {
                    names.append(StringUtils2.isEmpty(member.getNickName()) ? ImBindHelper.getNickName(context, member.getMember()) : member.getNickName()).append("、");
                    GroupMember groupMember = new GroupMember();
                    // The list keeps the notice's raw nick name even when the display text used
                    // the looked-up fallback.
                    groupMember.setName(member.getNickName());
                    // indexOf returns -1 when there is no '#', so the start becomes 0 and the
                    // whole string is kept. "app#u1" gives "u1" and "u1" stays "u1".
                    groupMember.setAccount(member.getMember().substring(member.getMember().indexOf("#") + 1, member.getMember().length()));
                    memberList.add(groupMember);
                }
                // Drops the trailing "、" only when names were added. Members A and B give "A、B"
                // plus the meet text, while an empty list gives the meet text alone.
                if (!StringUtils2.isEmpty(names)) {
                    names = names.deleteCharAt(names.length() - 1);
                }
                String content = names.append(context.getString(R.string.ytx_create_group_meet)).toString();

                rxmsg = createGroupNotice(instanceMsg, content);
                if (rxmsg != null) {
                    UserData bean = UserData.from(rxmsg.getUserData());
                    bean.put("GroupInviteMemberList", serializer.toJson(memberList));
                    rxmsg.setUserData(bean.build());
                    RXMessageManager.getInstance().insertServiceMessage(rxmsg, true);
                }
                Intent intent = new Intent("com.yuntongxun.action.intent.ACTION_MSG_GROUP_NOTICE_NEWS");
                intent.putExtra("groupId", createMeetMsg.getGroupId());
                // The id is added before the broadcast, so receivers that read crateConfGroup
                // already see it.
                crateConfGroup.add(createMeetMsg.getGroupId());
                AppContextHolder.sendLocalBroadcast(intent);
            }
            break;
            case DEL_MEET: {
                ECDelMeetMsg delMeetMsg = (ECDelMeetMsg) instanceMsg;
                // The stored text is a fixed resource with no name in it. The admin appears only
                // in the member list, paired with the account taken from getMember.
                String content = context.getString(R.string.ytx_dissolve_group_meet);
                GroupMember groupMember = new GroupMember();
                groupMember.setName(delMeetMsg.getAdminNickName());
                groupMember.setAccount(delMeetMsg.getMember().substring(delMeetMsg.getMember().indexOf("#") + 1, delMeetMsg.getMember().length()));
                memberList.add(groupMember);
                rxmsg = createGroupNotice(instanceMsg, content);
                if (rxmsg != null) {
                    UserData bean = UserData.from(rxmsg.getUserData());
                    bean.put("GroupInviteMemberList", serializer.toJson(memberList));
                    rxmsg.setUserData(bean.build());
                    RXMessageManager.getInstance().insertServiceMessage(rxmsg, true);
                }
                Intent intent = new Intent("com.yuntongxun.action.intent.ACTION_MSG_GROUP_NOTICE_NEWS");
                intent.putExtra("groupId", delMeetMsg.getGroupId());
                // Removed before the broadcast, mirroring the add in CREATE_MEET.
                crateConfGroup.remove(delMeetMsg.getGroupId());
                AppContextHolder.sendLocalBroadcast(intent);
            }
            break;
            case JOIN_MEET:
            // Meet join and quit store no message; they only tell listeners that this group
            // changed.
            case QUIT_MEET: {
                Intent intent = new Intent("com.yuntongxun.action.intent.ACTION_MSG_GROUP_NOTICE_NEWS");
                intent.putExtra("groupId", instanceMsg.getGroupId());
                AppContextHolder.sendLocalBroadcast(intent);
            }
            break;
            case INVITE: {
                ECInviterMsg inviterMsg = (ECInviterMsg) instanceMsg;
                // A minimal group holding only the notice's id and name is saved locally before
                // GroupHelper.syncGroup and GroupCardHelper.refreshGroup run for the same id.
                ECGroup group = new ECGroup();
                group.setGroupId(instanceMsg.getGroupId());
                group.setName(instanceMsg.getGroupName());
                RXGroupManager.getInstance().save(RXGroup.fromECGroup(group), false);
                GroupHelper.syncGroup(instanceMsg.getGroupId(), false);
                GroupCardHelper.refreshGroup(inviterMsg.getGroupId());

                String content = null;
                // "qrCodeJoinFlag" and "linkJoinFlag" pick fixed texts. Otherwise, when the admin
                // equals AppMgr.getUserId(), the text is ytx_you followed by the invite text formatted
                // with the member. For any other admin it is the admin's nick name followed by the
                // invite text formatted with ytx_you.
                if (inviterMsg.getDeclared().equals("qrCodeJoinFlag")) {
                    content = context.getString(R.string.ytx_group_qrcode_msg);
                } else if (inviterMsg.getDeclared().equals("linkJoinFlag")) {
                    content = context.getString(R.string.ytx_group_link_msg);
                } else {
                    if (TextUtils.equals(inviterMsg.getAdmin(), AppMgr.getUserId())) {
                        content = context.getString(R.string.ytx_you) + " " + context.getString(R.string.ytx_group_invite_msg, inviterMsg.getMember());
                    } else {
                        content = inviterMsg.getAdminNickName() + " " + context.getString(R.string.ytx_group_invite_msg, context.getString(R.string.ytx_you));
                    }
                }
                rxmsg = createGroupNotice(instanceMsg, content);

                // This tests for "fromQRCode", not the flags above. With that value the list entry
                // is built from AppMgr.getUserId() and its looked-up nick name; any other value records
                // the notice's nick name with the admin account.
                if (!inviterMsg.getDeclared().equals("fromQRCode")) {
                    GroupMember groupMember = new GroupMember();
                    groupMember.setName(inviterMsg.getNickName());
                    groupMember.setAccount(inviterMsg.getAdmin());
                    memberList.add(groupMember);
                } else {
                    GroupMember member = new GroupMember();
                    member.setName(ImBindHelper.getNickName(context, AppMgr.getUserId()));
                    member.setAccount(AppMgr.getUserId());
                    memberList.add(member);
                }

                if (rxmsg != null) {
                    UserData bean = UserData.from(rxmsg.getUserData());
                    bean.put("GroupInviteMemberList", serializer.toJson(memberList));
                    rxmsg.setUserData(bean.build());
                    RXMessageManager.getInstance().insertServiceMessage(rxmsg, true);
                }
                // Two broadcasts go out whether or not a message was stored: a status change
                // carrying the group id, then a conference-invite action with no extras.
                Intent intent = new Intent("com.yuntongxun.action.intent.ACTION_GROUP_STATUS_CHANGE");
                intent.putExtra("groupId", instanceMsg.getGroupId());
                AppContextHolder.sendLocalBroadcast(intent);
                intent = new Intent("com.yuntongxun.rongxin.ACTION_JOIN_CONFERENCE_INVITE");
                AppContextHolder.sendLocalBroadcast(intent);
            }
            break;
            case INVITE_ALL: {
                ECBatchInviterMsg inviterMsg = (ECBatchInviterMsg) instanceMsg;
                String admin;
                // admin becomes the text placed before the invited-list text. With the join flags
                // it is the QR or link text instead of a person.
                if (inviterMsg.getDeclared().equals("qrCodeJoinFlag")) {
                    admin = context.getString(R.string.ytx_group_qrcode_msg);
                } else if (inviterMsg.getDeclared().equals("linkJoinFlag")) {
                    admin = context.getString(R.string.ytx_group_link_msg);
                } else {
                    admin = inviterMsg.getAdminNickName();
                    // The nick name is replaced when it is empty or equals the raw admin account.
                    // For example, nick "u9" with admin "u9" is looked up through ImBindHelper, or
                    // becomes ytx_you when "u9" equals AppMgr.getUserId().
                    if (inviterMsg.getAdmin() != null && (StringUtils2.isEmpty(admin) || inviterMsg.getAdmin().equals(admin))) {
                        if (inviterMsg.getAdmin().equals(AppMgr.getUserId())) {
                            admin = context.getString(R.string.ytx_you);
                        } else {
                            admin = ImBindHelper.getNickName(context, inviterMsg.getAdmin());
                        }
                    }
                }
                List<ECInviteMember> invites = inviterMsg.getList();
                GroupCardHelper.refreshGroup(inviterMsg.getGroupId());
                StringBuffer names = new StringBuffer();
                names.append(admin).append(context.getString(R.string.im_invited_itp));

                // The inviter goes into the member list unless the label is the ytx_you text.
                if (!admin.equals(context.getString(R.string.ytx_you))) {
                    GroupMember groupMember = new GroupMember();
                    groupMember.setName(admin);
                    groupMember.setAccount(inviterMsg.getAdmin());
                    memberList.add(groupMember);
                }

                for (ECInviteMember invite : invites) {
                    // Per invitee, a lookup that just echoes the account counts as no nick name.
                    // Then the notice's nick name is used, and failing that the lookup again. For
                    // "a#u5" with a lookup returning "u5" and a notice nick of "Li", the name is
                    // "Li". With an empty notice nick it ends as "u5".
                    String name = stripAccountPrefix(invite.getMember());
                    String nickName = ImBindHelper.getNickName(context, name);
                    if (name.equals(nickName)) {
                        nickName = "";
                    }
                    if (StringUtils2.isEmpty(nickName)) {
                        nickName = StringUtils2.isEmpty(invite.getNickName()) ? ImBindHelper.getNickName(context, name) : invite.getNickName();
                    }
                    names.append(nickName).append("、");

                    GroupMember groupMember = new GroupMember();
                    groupMember.setName(nickName);
                    groupMember.setAccount(name);
                    memberList.add(groupMember);
                }
                // Removes the trailing "、" before the joined text is appended. For example, "Wang
                // invited A、B、" becomes "Wang invited A、B" plus the joined tip.
                names = names.deleteCharAt(names.length() - 1);
                String content = names.append(context.getString(R.string.im_joined_group_tip)).toString();

                rxmsg = createGroupNotice(instanceMsg, content);
                if (rxmsg != null) {
                    // A failure while attaching the member list is only printed. The message is
                    // still inserted below, without the list.
                    try {
                        UserData bean = UserData.from(rxmsg.getUserData());
                        bean.put("GroupInviteMemberList", serializer.toJson(memberList));
                        rxmsg.setUserData(bean.build());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // When the group is not stored locally, its details are requested from the
                    // SDK. The message is inserted right after the request is issued, without
                    // waiting for GroupDetailCallback.
                    ECGroup group = RXGroupManager.getInstance().queryGroup(inviterMsg.getGroupId());
                    if (group == null) {
                        ECGroupManager groupManager = ECDevice.getECGroupManager();
                        if (groupManager != null) {
                            groupManager.getGroupDetail(inviterMsg.getGroupId(), new GroupDetailCallback());
                        }
                    }


                    RXMessageManager.getInstance().insertServiceMessage(rxmsg, true);
                }
                Intent intent = new Intent("com.yuntongxun.action.intent.ACTION_MSG_GROUP_NOTICE_NEWS");
                intent.putExtra("groupId", inviterMsg.getGroupId());
                AppContextHolder.sendLocalBroadcast(intent);
            }
            break;
            case JOIN: {
                ECJoinGroupMsg joinGroupMsg = (ECJoinGroupMsg) instanceMsg;
                GroupCardHelper.refreshGroup(joinGroupMsg.getGroupId());
                // The text is the joiner's nick name followed by the join tip. A null message here
                // returns before the broadcast.
                String content = joinGroupMsg.getNickName() + context.getString(R.string.im_joined_group_tip2);
                GroupMember groupMember = new GroupMember();
                groupMember.setName(joinGroupMsg.getNickName());
                groupMember.setAccount(joinGroupMsg.getMember().substring(joinGroupMsg.getMember().indexOf("#") + 1, joinGroupMsg.getMember().length()));
                memberList.add(groupMember);
                rxmsg = createGroupNotice(instanceMsg, content);
                if (rxmsg != null) {
                    UserData bean = UserData.from(rxmsg.getUserData());
                    bean.put("GroupInviteMemberList", serializer.toJson(memberList));
                    rxmsg.setUserData(bean.build());
                    RXMessageManager.getInstance().insertServiceMessage(rxmsg, true);
                } else {
                    return;
                }
                Intent intent = new Intent("com.yuntongxun.action.intent.ACTION_MSG_GROUP_NOTICE_NEWS");
                intent.putExtra("groupId", joinGroupMsg.getGroupId());
                AppContextHolder.sendLocalBroadcast(intent);
            }
            break;
            case PROPOSE: {
                ECProposerMsg proposerMsg = (ECProposerMsg) instanceMsg;
                GroupCardHelper.refreshGroup(proposerMsg.getGroupId());
                // The format receives the admin nick name first and the proposer nick name second.
                String content = ResourceStrings.getFormattedString(R.string.im_propose_joined_group, proposerMsg.getAdminNickName(), proposerMsg.getNickName());

                GroupMember groupMember = new GroupMember();
                groupMember.setName(proposerMsg.getAdminNickName());
                // The admin account has its prefix stripped, while the proposer account below is
                // stored as the notice gives it. The proposer is also stored alone under
                // "GroupInviteMemberAccount".
                groupMember.setAccount(stripAccountPrefix(proposerMsg.getAdmin()));
                memberList.add(groupMember);

                groupMember = new GroupMember();
                groupMember.setName(proposerMsg.getNickName());
                groupMember.setAccount(proposerMsg.getProposer());
                memberList.add(groupMember);
                rxmsg = createGroupNotice(instanceMsg, content);
                if (rxmsg != null) {
                    UserData bean = UserData.from(rxmsg.getUserData());
                    bean.put("GroupInviteMemberList", serializer.toJson(memberList));
                    bean.put("GroupInviteMemberAccount", proposerMsg.getProposer());
                    rxmsg.setUserData(bean.build());
                    RXMessageManager.getInstance().insertServiceMessage(rxmsg, true);
                } else {
                    return;
                }

                Intent intent = new Intent("com.yuntongxun.action.intent.ACTION_MSG_GROUP_NOTICE_NEWS");
                intent.putExtra("groupId", proposerMsg.getGroupId());
                AppContextHolder.sendLocalBroadcast(intent);
            }
            break;
            case REPLY_INVITE: {
                ECReplyInviteGroupMsg replyInviteGroupMsg = (ECReplyInviteGroupMsg) instanceMsg;
                GroupCardHelper.refreshGroup(replyInviteGroupMsg.getGroupId());
                String name = ImBindHelper.getNickName(context, replyInviteGroupMsg.getMember());
                // A message is stored only when confirm is 2 and the admin differs from
                // AppMgr.getUserId(). Otherwise this case only refreshes the group card. No member list is
                // attached; k1 receives the UserData round trip without new keys.
                if (!replyInviteGroupMsg.getAdmin().equals(AppMgr.getUserId())
                        && replyInviteGroupMsg.getConfirm() == 2) {
                    String content = ImBindHelper.getNickName(context, replyInviteGroupMsg.getAdmin()) + " " + context.getString(R.string.ytx_group_invite_msg, name);
                    rxmsg = createGroupNotice(instanceMsg, content);
                    if (rxmsg != null) {
                        rxmsg.setUserData(UserData.from(rxmsg.getUserData()).build());
                        RXMessageManager.getInstance().insertServiceMessage(rxmsg, true);
                    } else {
                        return;
                    }
                    Intent intent = new Intent("com.yuntongxun.action.intent.ACTION_MSG_GROUP_NOTICE_NEWS");
                    intent.putExtra("groupId", replyInviteGroupMsg.getGroupId());
                    AppContextHolder.sendLocalBroadcast(intent);
                }
            }
            break;
            case REPLY_JOIN: {
                ECReplyJoinGroupMsg replyJoinGroupMsg = (ECReplyJoinGroupMsg) instanceMsg;
                GroupCardHelper.refreshGroup(replyJoinGroupMsg.getGroupId());
                String name = ImBindHelper.getNickName(context, replyJoinGroupMsg.getMember());
                // Only confirm 2 produces a stored message and a broadcast. Other values only
                // refresh the group card.
                if (replyJoinGroupMsg.getConfirm() == 2) {
                    String content = context.getString(R.string.ytx_agree_join_group_msg, name);
                    rxmsg = createGroupNotice(instanceMsg, content);
                    if (rxmsg != null) {
                        rxmsg.setUserData(UserData.from(rxmsg.getUserData()).build());
                        RXMessageManager.getInstance().insertServiceMessage(rxmsg, true);
                    } else {
                        return;
                    }
                    Intent intent = new Intent("com.yuntongxun.action.intent.ACTION_MSG_GROUP_NOTICE_NEWS");
                    intent.putExtra("groupId", replyJoinGroupMsg.getGroupId());
                    AppContextHolder.sendLocalBroadcast(intent);
                }
            }
            break;
            case QUIT: {
                ECQuitGroupMsg quitGroupMsg = (ECQuitGroupMsg) instanceMsg;
                // Every quit first marks the group as not joined and refreshes its card. That
                // happens before the check for whose quit it was.
                RXGroupManager.getInstance().updateGroupJoined(instanceMsg.getGroupId(), false);
                GroupCardHelper.refreshGroup(quitGroupMsg.getGroupId());
                // When the quitter equals AppMgr.getUserId(), the chatting for the group is deleted and
                // only a broadcast is sent, with no notice message.
                if (AppMgr.getUserId().equals(quitGroupMsg.getMember())) {
                    ConversationDbManager.getInstance().deleteChatting(instanceMsg.getGroupId(), false);
                    Intent intent = new Intent("com.yuntongxun.action.intent.ACTION_MSG_GROUP_NOTICE_NEWS");
                    intent.putExtra("groupId", quitGroupMsg.getGroupId());
                    AppContextHolder.sendLocalBroadcast(intent);
                } else {
                    ECGroup group = RXGroupManager.getInstance().queryGroup(instanceMsg.getGroupId());
                    // For another member, a notice is stored only when the group is stored locally
                    // and getPushQuitGroupMsg is true. Otherwise the method returns with no
                    // broadcast.
                    if (group == null || !group.getPushQuitGroupMsg()) {
                        return;
                    }
                    String member = quitGroupMsg.getMember().substring(quitGroupMsg.getMember().indexOf("#") + 1, quitGroupMsg.getMember().length());
                    String content = context.getString(R.string.ytx_quit_group_remind_tip, quitGroupMsg.getNickName());
                    GroupMember groupMember = new GroupMember();
                    groupMember.setName(quitGroupMsg.getNickName());
                    groupMember.setAccount(member);
                    memberList.add(groupMember);
                    rxmsg = createGroupNotice(instanceMsg, content);
                    if (rxmsg != null) {
                        UserData bean = UserData.from(rxmsg.getUserData());
                        bean.put("GroupInviteMemberList", serializer.toJson(memberList));
                        rxmsg.setUserData(bean.build());
                        RXMessageManager.getInstance().insertServiceMessage(rxmsg, true);
                    }
                    Intent intent = new Intent("com.yuntongxun.action.intent.ACTION_MSG_GROUP_NOTICE_NEWS");
                    intent.putExtra("groupId", quitGroupMsg.getGroupId());
                    AppContextHolder.sendLocalBroadcast(intent);
                }
            }
            break;
            case DISMISS: {
                ECDismissGroupMsg dismissGroupMsg = (ECDismissGroupMsg) instanceMsg;
                // The group type is read here and checked after the broadcasts.
                String groupType = dismissGroupMsg.getGroupType();
                // The group is marked not joined and then dismissed locally before the notice is
                // built. The notice carries no member list.
                RXGroupManager.getInstance().updateGroupJoined(instanceMsg.getGroupId(), false);
                RXGroupManager.getInstance().dismissGroup(instanceMsg.getGroupId());
                String content = context.getString(R.string.ytx_kick_group_dismiss_tip);
                rxmsg = createGroupNotice(instanceMsg, content);
                if (rxmsg != null) {
                    RXMessageManager.getInstance().insertServiceMessage(rxmsg, true);
                }
                Intent destroyIntent = new Intent();
                destroyIntent.setAction("com.yuntonxun.ecdemo.ACTION_GROUP_DEL");
                // This delete broadcast uses the extra key "group_id", unlike the "groupId" key
                // used by the other broadcasts here.
                destroyIntent.putExtra("group_id", dismissGroupMsg.getGroupId());
                AppContextHolder.sendLocalBroadcast(destroyIntent);
                Intent intent = new Intent("com.yuntongxun.action.intent.ACTION_GRIF_QUIT_MEETING");
                intent.putExtra("groupId", dismissGroupMsg.getGroupId());
                intent.putExtra("quit_meeting", 1);
                AppContextHolder.sendLocalBroadcast(intent);
                // The constant goes first in equals, so a null group type simply skips the
                // conversation delete.
                if("51".equals(groupType)) {
                    Conversation conversation = ConversationDbManager.getInstance().findBySessionId(instanceMsg.getGroupId());
                    if(conversation != null) {
                        ConversationDbManager.getInstance().deleteConversation(conversation);
                    }
                }
            }
            break;
            case MODIFY_GROUP: {
                ECModifyGroupMsg modifyGroupMsg = (ECModifyGroupMsg) instanceMsg;
                RXGroup group = RXGroupManager.getInstance().queryGroup(instanceMsg.getGroupId());
                // The local group is renamed only when it exists and the new name differs from the
                // stored one.
                if (group != null && !modifyGroupMsg.getGroupName().equals(group.getName())) {
                    group.setName(modifyGroupMsg.getGroupName());
                    RXGroupManager.getInstance().update(group);
                }
                String nickName = "";
                String content = "";
                // The modifier is shown as ytx_you when the member equals AppMgr.getUserId(). An empty
                // nick name falls back to the display name from ImBindHelper for this group and
                // member.
                if (AppMgr.getUserId().equals(modifyGroupMsg.getMember())) {
                    nickName = context.getString(R.string.ytx_you);
                } else {
                    nickName = modifyGroupMsg.getNickName();
                }
                if (StringUtils2.isEmpty(nickName)) {
                    nickName = ImBindHelper.getGroupDisplayName(context, modifyGroupMsg.getGroupId(), modifyGroupMsg.getMember());
                }
                boolean hasDeclared = false;
                JSONObject joParam;
                try {
                    String modified = modifyGroupMsg.getModifyDoc();
                    if (!TextUtils.isEmpty(modified)) {
                        // Escaped quotes are unescaped before parsing. For example,
                        // {\"groupName\":\"A\"} becomes {"groupName":"A"}.
                        if (modified.contains("\\\"")) {
                            modified = modified.replace("\\\"", "\"");
                        }
                        joParam = new JSONObject(modified);
                        // Only the first key found, in this fixed order, sets the text. If the
                        // document is empty, malformed or has none of these keys, content stays
                        // "". createGroupNotice then returns null, so nothing is stored, but the
                        // broadcast is still sent.
                        if (joParam.has("groupName")) {
                            String name = joParam.optString("groupName");
                            content = context.getString(R.string.ytx_modify_group_name_remind_tip, nickName, name);
                        } else if (joParam.has("groupDeclared") && !TextUtils.isEmpty(joParam.optString("groupDeclared"))) {
                            String declared = joParam.optString("groupDeclared");
                            content = declared;
                            hasDeclared = true;
                        } else if (joParam.has("isManage")) {
                            String manage = joParam.optString("isManage");
                            if (!StringUtils2.isEmpty(manage)) {
                                // For isManage and isAtAll, "2" selects the open text and any
                                // other non-empty value the close text.
                                if (manage.equals("2")) {
                                    content = context.getString(R.string.ytx_modify_group_manage_open_tip, nickName);
                                } else {
                                    content = context.getString(R.string.ytx_modify_group_manage_close_tip, nickName);
                                }
                            }
                        } else if (joParam.has("isAtAll")) {
                            String atAll = joParam.optString("isAtAll");
                            if (!StringUtils2.isEmpty(atAll)) {
                                if (atAll.equals("2")) {
                                    content = context.getString(R.string.ytx_modify_group_at_open_tip, nickName);
                                } else {
                                    content = context.getString(R.string.ytx_modify_group_at_close_tip, nickName);
                                }
                            }
                        } else if (joParam.has("qrCodeJoinFlag")) {
                            String qrCodeJoinFlag = joParam.optString("qrCodeJoinFlag");
                            if (!StringUtils2.isEmpty(qrCodeJoinFlag)) {
                                // For the QR and link flags, "1" selects the join text and
                                // anything else the exit text.
                                if (qrCodeJoinFlag.equals("1")) {
                                    content = context.getString(R.string.ytx_modify_group_qrcode_join, nickName);
                                } else {
                                    content = context.getString(R.string.ytx_modify_group_qrcode_exit, nickName);
                                }
                            }
                        } else if (joParam.has("linkJoinFlag")) {
                            String linkJoinFlag = joParam.optString("linkJoinFlag");
                            if (!StringUtils2.isEmpty(linkJoinFlag)) {
                                if (linkJoinFlag.equals("1")) {
                                    content = context.getString(R.string.ytx_modify_group_link_join, nickName);
                                } else {
                                    content = context.getString(R.string.ytx_modify_group_link_exit, nickName);
                                }
                            }
                        } else if (joParam.has("inviteOperation")) {
                            String generateFlag = joParam.optString("inviteOperation");
                            if (!StringUtils2.isEmpty(generateFlag)) {
                                // Here "1" selects the invite-close text and any other value the
                                // open text, the reverse of the flags around it.
                                if (generateFlag.equals("1")) {
                                    content = context.getString(R.string.ytx_modify_group_invite_close_tip, nickName);
                                } else {
                                    content = context.getString(R.string.ytx_modify_group_invite_open_tip, nickName);
                                }
                            }
                        } else if (joParam.has("checkAdminFlag")) {
                            String checkAdminFlag = joParam.optString("checkAdminFlag");
                            if (!StringUtils2.isEmpty(checkAdminFlag)) {
                                // For checkAdminFlag and pushQuitGroupMsg, "1" selects the open
                                // text and anything else the close text.
                                if (checkAdminFlag.equals("1")) {
                                    content = context.getString(R.string.ytx_modify_group_enter_confirm_open_tip, nickName);
                                } else {
                                    content = context.getString(R.string.ytx_modify_group_enter_confirm_close_tip, nickName);
                                }
                            }
                        } else if (joParam.has("pushQuitGroupMsg")) {
                            String pushQuitGroupMsg = joParam.optString("pushQuitGroupMsg");
                            if (!StringUtils2.isEmpty(pushQuitGroupMsg)) {
                                if (pushQuitGroupMsg.equals("1")) {
                                    content = context.getString(R.string.ytx_modify_group_exit_msg_open_tip, nickName);
                                } else {
                                    content = context.getString(R.string.ytx_modify_group_exit_msg_close_tip, nickName);
                                }
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                GroupMember groupMember = new GroupMember();
                groupMember.setName(modifyGroupMsg.getNickName());
                // Substring without an end index keeps the rest of the string, so this matches the
                // prefix stripping used in other cases.
                groupMember.setAccount(modifyGroupMsg.getMember().substring(modifyGroupMsg.getMember().indexOf("#") + 1));
                memberList.add(groupMember);
                rxmsg = createGroupNotice(instanceMsg, content);
                if (rxmsg != null) {
                    UserData bean = UserData.from(rxmsg.getUserData());
                    // For a declaration, o is called again with SEND when the modifier's account
                    // equals AppMgr.getUserId(), otherwise with RECEIVE. The modifier's account is also
                    // stored under "groupDeclared".
                    if (hasDeclared) {
                        rxmsg.setDirection(AppMgr.getUserId().equals(groupMember.getAccount())
                                            ? ECMessage.Direction.SEND : ECMessage.Direction.RECEIVE);
                        bean.put("groupDeclared", groupMember.getAccount());
                    }
                    bean.put("GroupInviteMemberList", serializer.toJson(memberList));
                    rxmsg.setUserData(bean.build());
                    RXMessageManager.getInstance().insertServiceMessage(rxmsg, true);
                }

                Intent intent = new Intent("com.yuntongxun.action.intent.ACTION_MSG_GROUP_NOTICE_NEWS");
                intent.putExtra("groupId", instanceMsg.getGroupId());
                AppContextHolder.sendLocalBroadcast(intent);
            }
            break;
            case REMOVE_MEMBER: {
                ECRemoveMemberMsg removeMemberMsg = (ECRemoveMemberMsg) instanceMsg;
                String name = stripAccountPrefix(removeMemberMsg.getMember());
                // When the removed account equals AppMgr.getUserId(), the group is marked not joined. A
                // status-change broadcast and a quit-meeting broadcast with quit_meeting 1 follow,
                // before the notice is built.
                if (AppMgr.getUserId().equals(name)) {
                    RXGroupManager.getInstance().updateGroupJoined(instanceMsg.getGroupId(), false);

                    Intent joinedIntent = new Intent("com.yuntongxun.action.intent.ACTION_GROUP_STATUS_CHANGE");
                    joinedIntent.putExtra("groupId", instanceMsg.getGroupId());
                    AppContextHolder.sendLocalBroadcast(joinedIntent);

                    joinedIntent = new Intent("com.yuntongxun.action.intent.ACTION_GRIF_QUIT_MEETING");
                    joinedIntent.putExtra("groupId", removeMemberMsg.getGroupId());
                    joinedIntent.putExtra("quit_meeting", 1);
                    AppContextHolder.sendLocalBroadcast(joinedIntent);
                }
                GroupCardHelper.refreshGroup(removeMemberMsg.getGroupId());
                String nickName = ImBindHelper.getNickName(context, name);
                // Same name resolution as INVITE_ALL: a lookup that echoes the account counts as
                // empty, and the notice nick name or a second lookup fills it.
                if (name.equals(nickName)) nickName = "";
                if (StringUtils2.isEmpty(nickName)) {
                    nickName = StringUtils2.isEmpty(removeMemberMsg.getNickName()) ? ImBindHelper.getNickName(context, name) : removeMemberMsg.getNickName();
                }
                // The text names ytx_you when the removed account equals AppMgr.getUserId(), otherwise the
                // resolved nick name.
                String content = context.getString(R.string.ytx_kick_group_remind_tip, AppMgr.getUserId().equals(name) ? context.getString(R.string.ytx_you) : nickName);
                GroupMember groupMember = new GroupMember();
                groupMember.setName(nickName);
                groupMember.setAccount(name);
                memberList.add(groupMember);
                rxmsg = createGroupNotice(instanceMsg, content);
                if (rxmsg != null) {
                    UserData bean = UserData.from(rxmsg.getUserData());
                    bean.put("GroupInviteMemberList", serializer.toJson(memberList));
                    rxmsg.setUserData(bean.build());
                    RXMessageManager.getInstance().insertServiceMessage(rxmsg, true);
                }

                Intent intent = new Intent("com.yuntongxun.action.intent.ACTION_MSG_GROUP_NOTICE_NEWS");
                intent.putExtra("groupId", removeMemberMsg.getGroupId());
                AppContextHolder.sendLocalBroadcast(intent);
            }
            break;
            case CHANGE_MEMBER_ROLE: {
                ECChangeMemberRoleMsg memberRoleMsg = (ECChangeMemberRoleMsg) instanceMsg;
                String content = "";
                String nickName = memberRoleMsg.getNickName();

                // contains checks the raw role text for a digit anywhere, in the order "1", "2",
                // "3". For example, {"role":"3"} matches only the third branch. If none matches,
                // content stays "" and no message is stored. The member is compared with
                // AppMgr.getUserId() unstripped.
                if (memberRoleMsg.getRoleMsg().contains("1")) {
                    content = memberRoleMsg.getMember().equals(AppMgr.getUserId()) ? context.getString(R.string.ytx_str_group_admin_change_to_you)
                            : context.getString(R.string.ytx_str_group_admin_change, nickName);
                } else if (memberRoleMsg.getRoleMsg().contains("2")) {
                    content = memberRoleMsg.getMember().equals(AppMgr.getUserId()) ? context.getString(R.string.ytx_str_group_manger_change_to_you)
                            : context.getString(R.string.ytx_str_group_manger_change, nickName);
                } else if (memberRoleMsg.getRoleMsg().contains("3")) {
                    content = memberRoleMsg.getMember().equals(AppMgr.getUserId()) ? context.getString(R.string.ytx_str_group_member_change_to_you)
                            : context.getString(R.string.ytx_str_group_member_change, nickName);
                }

                GroupMember groupMember = new GroupMember();
                groupMember.setName(memberRoleMsg.getNickName());
                groupMember.setAccount(memberRoleMsg.getMember().substring(memberRoleMsg.getMember().indexOf("#") + 1, memberRoleMsg.getMember().length()));
                memberList.add(groupMember);
                rxmsg = createGroupNotice(instanceMsg, content);
                if (rxmsg != null) {
                    UserData bean = UserData.from(rxmsg.getUserData());
                    bean.put("GroupInviteMemberList", serializer.toJson(memberList));
                    rxmsg.setUserData(bean.build());
                    RXMessageManager.getInstance().insertServiceMessage(rxmsg, true);
                }

                Intent intent = new Intent("com.yuntongxun.action.intent.ACTION_MSG_GROUP_NOTICE_NEWS");
                intent.putExtra("groupId", memberRoleMsg.getGroupId());
                String message = memberRoleMsg.getRoleMsg();
                intent.putExtra("role", message);
                // When the role text is JSON with a "role" key, the stored member's role is set to
                // that number minus one. For example, "2" gives 1. Bad JSON or a non-numeric role
                // is only logged, and a member that GroupMemberTools cannot find is left alone.
                if (!StringUtils2.isEmpty(memberRoleMsg.getRoleMsg())) {
                    try {
                        JSONObject jsonObject = new JSONObject(message);
                        if (jsonObject.has("role")) {
                            String role = jsonObject.getString("role");
                            GroupMember2 member = GroupMemberTools.getInstance().getMember(memberRoleMsg.getGroupId(), groupMember.getAccount());
                            if (member != null) {
                                member.setRole(Integer.valueOf(role) - 1);
                                GroupMemberTools.getInstance().update(member);
                            }
                        }
                    } catch (JSONException e) {
                        Logger6.logDebugTagged(TAG, e.getMessage());
                    } catch (NumberFormatException e) {
                        Logger6.logDebugTagged(TAG, e.getMessage());
                    }
                }
                // The broadcast carries the raw role text and is sent after any local role update.
                AppContextHolder.sendLocalBroadcast(intent);
            }
            break;
            case MODIFY_GROUP_MEMBER: {
                ECModifyGroupMemberMsg modifyGroupMemberMsg = (ECModifyGroupMemberMsg) instanceMsg;
                // A member-profile change from someone other than AppMgr.getUserId() only refreshes that
                // member's card. No message or broadcast follows.
                if (!modifyGroupMemberMsg.getMember().equals(AppMgr.getUserId())) {
                    GroupCardHelper.refreshMember(modifyGroupMemberMsg.getGroupId(), modifyGroupMemberMsg.getMember());
                }
            }
            break;
            case NOT_ALL_FORBID:
            case ALL_FORBID: {
                ECForbidChangeMsg forbidChangeMsg = (ECForbidChangeMsg) instanceMsg;
                String nickName = AppMgr.getUserId().equals(forbidChangeMsg.getMember()) ? context.getString(R.string.ytx_you) : forbidChangeMsg.getNickName();
                if (StringUtils2.isEmpty(nickName)) {
                    nickName = ImBindHelper.getGroupDisplayName(context, forbidChangeMsg.getGroupId(), forbidChangeMsg.getMember());
                }

                // NOT_ALL_FORBID selects the close text and ALL_FORBID the open text. Neither text
                // includes a name.
                String content = instanceMsg.getType() == ECGroupNoticeMessage.OperationType.NOT_ALL_FORBID ? context.getString(R.string.ytx_modify_group_forbidspeak_close_tip) : context.getString(R.string.ytx_modify_group_forbidspeak_open_tip);
                GroupMember groupMember = new GroupMember();
                groupMember.setName(forbidChangeMsg.getNickName());
                groupMember.setAccount(forbidChangeMsg.getMember().substring(forbidChangeMsg.getMember().indexOf("#") + 1, forbidChangeMsg.getMember().length()));
                memberList.add(groupMember);
                rxmsg = createGroupNotice(instanceMsg, content);
                if (rxmsg != null) {
                    UserData bean = UserData.from(rxmsg.getUserData());
                    bean.put("GroupInviteMemberList", serializer.toJson(memberList));
                    rxmsg.setUserData(bean.build());
                    RXMessageManager.getInstance().insertServiceMessage(rxmsg, true);
                }
                Intent intent = new Intent("com.yuntongxun.action.intent.ACTION_MSG_GROUP_NOTICE_NEWS");
                intent.putExtra("groupId", instanceMsg.getGroupId());
                // group_member_is_can_speak is true only for NOT_ALL_FORBID.
                // member_is_administrator comes from GroupMemberTools.isAdmin for AppMgr.getUserId() at
                // the time of the notice.
                intent.putExtra("group_member_is_can_speak", instanceMsg.getType() == ECGroupNoticeMessage.OperationType.NOT_ALL_FORBID);
                boolean isAdmin = GroupMemberTools.getInstance().isAdmin(instanceMsg.getGroupId(), AppMgr.getUserId());
                intent.putExtra("member_is_administrator", isAdmin);
                AppContextHolder.sendLocalBroadcast(intent);
            }
            break;
        }
    }

    /**
     * Type 0 marks a created meeting, types 100 to 105 and 200 a dissolved one.
     */
    public static void insertTuiMessage(ECMessage msg, int type) {

        // Returns early without a context. Unlike handleGroupNotice, messages here are built with
        // createSessionNotice and passed to IMChattingHelper.r().S. The result of S is only
        // logged.
        Logger6.logVerboseTagged(TAG, "TencentTRC [inertGroupTencentTuiMessage] msgTencentTRCType=" + type);
        Context context = AppContextHolder.getContext();
        if (context == null) {
            return;
        }
        StringBuffer content = new StringBuffer();
        switch (type) {
            case 0: {
                // Type 0 prefixes the text with AppMgr.getUserName() and a space. For example, "Li" gives
                // "Li " plus the meet text.
                content.append(AppMgr.getUserName()).append(" ").append(ContextColors.getString(context, R.string.ytx_create_group_meet));
                RXMessage rxmsg = GroupNoticeHelper.createSessionNotice(msg, content.toString());
                if (rxmsg != null) {
                    Logger6.logVerboseTagged(TAG, "TencentTRC [inertGroupTencentTuiMessage] insert result = " + IMChattingHelper.getInstance().sendRXMessage(rxmsg, true, true));
                }
            }
            break;
            case 100:
            case 101:
            case 104:
            case 102:
            case 105:
            case 200:
            case 103: {
                // All listed dissolve types share one fixed text with no name.
                content.append(ContextColors.getString(context, R.string.ytx_dissolve_group_meet));
                RXMessage rxmsg = GroupNoticeHelper.createSessionNotice(msg, content.toString());
                if (rxmsg != null) {
                    Logger6.logVerboseTagged(TAG, "TencentTRC [inertGroupTencentTuiMessage] insert result = " + IMChattingHelper.getInstance().sendRXMessage(rxmsg, true, true));
                }
            }
            break;
            default:
                // Other type values are logged and nothing is inserted.
                Logger6.logDebugTagged(TAG, "TencentTRC [inertGroupTencentTuiMessage] unknow type");
                break;
        }
    }

    /**
     * Deletes the per-group entry under the app file directory and then sends two broadcasts. The
     * path is the directory, a "/", and DemoUtils.md5 of the group id. For directory "/x" and
     * group "g1" this is "/x/" followed by md5("g1"). Nothing is deleted when the path does not
     * exist.
     */
    public static void clearGroupCacheAndSync(String groupId) {
        StringBuffer groupFolder = new StringBuffer();
        groupFolder.append(AppStorage.getFileDir()).append("/")
                .append(DemoUtils.md5(groupId));
        File file = new File(groupFolder.toString());
        if (file.exists()) {
            file.delete();
        }
        // The first intent names GroupSyncService, uses the groupmember_sync action and carries
        // the group id. Its member extra is null and its delete, insert and syncGroup flags are
        // all false. It is sent with sendLocalBroadcast.
        Intent intent = new Intent(AppContextHolder.getContext(), GroupSyncService.class);
        intent.setAction("com.yuntongxun.plugin.im.action.groupmember_sync");
        intent.putExtra("groupId", groupId);
        intent.putExtra("member", (String) null);
        intent.putExtra("delete", false);
        intent.putExtra("insert", false);
        intent.putExtra("syncGroup", false);
        AppContextHolder.sendLocalBroadcast(intent);

        // The second broadcast carries no extras.
        Intent syncIntent = new Intent("com.yuntongxun.plugin.im.ACTION_GROUP_MEMBER_CHANGE");
        AppContextHolder.sendLocalBroadcast(syncIntent);
    }

    /**
     * Declares no methods; here it only types the mListener field.
     */
    public interface GroupListener {
    }

}
