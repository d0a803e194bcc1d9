/*
 * Turns group-management requests into calls on the native group layer and routes the native
 * results back to one IGroupServiceCallback. Each request method normalizes its arguments and
 * returns the native result string straight away. The real outcome arrives later through
 * onGroupServiceCallback, which picks a handler by event code and passes on the serial number, the
 * status and any parsed data. A query that asks for everything (the Yuntx_All tag with
 * Integer.MAX_VALUE) goes instead through a GroupCacheService kept in mGroupServiceCache. That
 * service claims the matching native callbacks and reports one merged list under a serial number
 * reserved in advance. init must be used to build the object so that the native layer knows which
 * method to call back.
 */
package com.yuntongxun.ecsdk.core;

import android.content.Context;
import android.os.RemoteException;
import android.text.TextUtils;

import com.yuntongxun.ecsdk.ECGroupManager;
import com.yuntongxun.ecsdk.core.base.im.IMNativeObject;
import com.yuntongxun.ecsdk.core.debug.ECLogger;
import com.yuntongxun.ecsdk.core.jni.IGroupNative;
import com.yuntongxun.ecsdk.core.jni.NativeInterface;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;
import com.yuntongxun.ecsdk.core.service.IGroupServiceCallback;
import com.yuntongxun.ecsdk.core.storgegroup.GroupCacheService;
import com.yuntongxun.ecsdk.core.storgegroup.GroupCacheServiceImpl;
import com.yuntongxun.ecsdk.im.ECAckType;
import com.yuntongxun.ecsdk.im.ECGroup;
import com.yuntongxun.ecsdk.im.ECGroupMatch;
import com.yuntongxun.ecsdk.im.ECGroupMember;
import com.yuntongxun.ecsdk.im.ECGroupOption;
import com.yuntongxun.ecsdk.platformtools.ECHandlerHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class NativeGroupServiceImpl extends IService {
    static final String TAG = ECLogger.getLogger(NativeGroupServiceImpl.class);
    /**
     * Receives every completed result; while it is null, handlers drop results without error, and
     * it is read at delivery time, so it can be set after requests are already in flight.
     */
    protected IGroupServiceCallback.Stub mCallback;
    /**
     * getHandlerHelper assigns the field itself as it runs, so by the time this initializer
     * finishes the field already holds the new helper; every cache service created later shares
     * this one helper.
     */
    private ECHandlerHelper mHandlerHelper = getHandlerHelper();
    /**
     * In-flight query-all services; queryOwnGroups and queryGroupMembers add to it,
     * onCompleteListener removes from it, and isQueryAllCommand scans it, and the copy-on-write
     * list lets that scan run over a snapshot while entries are added or removed.
     */
    protected final CopyOnWriteArrayList<GroupCacheService> mGroupServiceCache = new CopyOnWriteArrayList<GroupCacheService>();
    /**
     * Sentinel tag that, together with a version of Integer.MAX_VALUE, selects the cached
     * query-all path instead of a single native query.
     */
    private static final String YUNTX_ALL = "Yuntx_All";
    /**
     * Shared by every cache service: it releases the finished service first and only then drops it
     * from the list, so a released service is never left behind in mGroupServiceCache.
     */
    private GroupCacheService.OnCompleteListener onCompleteListener = new GroupCacheService.OnCompleteListener() {
        @Override
        public void onComplete(GroupCacheService service) {
            if (service != null) {
                service.release();
            }
            final CopyOnWriteArrayList<GroupCacheService> group = mGroupServiceCache;
            if (group != null) {
                // remove returns false when the service was already gone, so the size is logged
                // only after a real removal.
                if (group.remove(service)) {
                    ECLogger.d(TAG, "remove group service cache . size %d ", mGroupServiceCache.size());
                }
            }
        }
    };

    /**
     * Builds a new cache service for each query-all request, giving it this object, the shared
     * handler helper and the listener that cleans it up when it finishes.
     */
    private GroupCacheService createGroupCacheService(GroupCacheService.OnCompleteListener onCompleteListener) {
        return new GroupCacheServiceImpl(this, mHandlerHelper, onCompleteListener);
    }

    /**
     * Private so that objects can only come from init, which also registers the native callback.
     */
    private NativeGroupServiceImpl(Context context) {
        super(context);
    }

    public static NativeGroupServiceImpl init(Context context) {
        NativeGroupServiceImpl service = new NativeGroupServiceImpl(context);
        // JNI signature for (int, String, int, int) returning void, which must match
        // onGroupServiceCallback exactly; renaming that method or changing its parameters would
        // stop the native side from finding it.
        final String sig = "(ILjava/lang/String;II)V";
        IGroupNative.setGroupCallBackParams(service, "onGroupServiceCallback", sig);
        return service;
    }

    public void release() {
        // Quits the helper's looper before the helper is dropped; after release, a later
        // getHandlerHelper call builds a fresh helper, while pending cache services are simply
        // cleared from the list.
        if (mHandlerHelper != null && mHandlerHelper.getLooper() != null) {
            mHandlerHelper.getLooper().quit();
        }
        mHandlerHelper = null;
        if (mGroupServiceCache != null) {
            mGroupServiceCache.clear();
        }
    }

    public void setGroupServiceCallback(IGroupServiceCallback.Stub callback) {
        mCallback = callback;
    }

    /**
     * 创建一个群组
     *
     * @param info 群组信息
     * @return 返回命令序列号, 失败返回错误码
     */
    public String createGroup(ECGroup info) {
        // Null strings become empty strings through nullAsNil before they go to the native layer.
        String groupName = ECSDKUtils.nullAsNil(info.getName());
        // A group type of 0 is sent as 1, and any other value is sent unchanged; for example 0
        // becomes 1 and 3 stays 3.
        int groupType = 0 == info.getGroupType() ? 1 : info.getGroupType();
        String province = ECSDKUtils.nullAsNil(info.getProvince());
        String city = ECSDKUtils.nullAsNil(info.getCity());
        String declare = ECSDKUtils.nullAsNil(info.getDeclare());
        String groupDomain = ECSDKUtils.nullAsNil(info.getGroupDomain());
        // A scope of NONE is sent as TEMP, and a permission of NONE as AUTO_JOIN, so the native
        // side never receives the NONE ordinal from this method.
        ECGroup.Scope scope = (info.getScope() == ECGroup.Scope.NONE) ? ECGroup.Scope.TEMP : info.getScope();
        ECGroup.Permission permission = (info.getPermission() == ECGroup.Permission.NONE) ? ECGroup.Permission.AUTO_JOIN : info.getPermission();
        // This flag is mapped the opposite way from the others: true becomes 2 and false becomes
        // 1.
        final int isDismiss = info.isDismiss() ? 2 : 1;
        int isManage = info.getIsManage();
        int isAtAll = info.getIsAtAll();
        // The other boolean options use 1 for true and 2 for false.
        int isInvite = info.isInvite() ? 1 : 2;

        // Extra options that have no parameter of their own are packed into one JSON string and
        // passed as the last argument.
        JSONObject jsonObject = new JSONObject();
        int pushQuitGroupMsg = info.getPushQuitGroupMsg() ? 1 : 2;
        int checkAdminFlag = info.getCheckAdminFlag() ? 1 : 2;
        int quit = info.isQuit() ? 1 : 2;
        int isUpdateNikeName = info.isUpdateNikeName() ? 1 : 2;
        int isSetBackGround = info.isSetBackGround() ? 1 : 2;
        String groupPhoto = info.getGroupPhoto();
        try {
            jsonObject.put("checkAdminFlag", checkAdminFlag);
            jsonObject.put("pushQuitGroupMsg", pushQuitGroupMsg);
            jsonObject.put("isQuit", quit);
            jsonObject.put("isUpdateNikeName", isUpdateNikeName);
            jsonObject.put("isSetBackGround", isSetBackGround);
            // groupPhoto is not normalized here, and JSONObject.put with a null value removes the
            // key, so a null photo is left out of the JSON entirely.
            jsonObject.put("groupPhoto", groupPhoto);
        } catch (JSONException e) {
            // A put failure is only printed; keys already added stay in the JSON, which is still
            // sent.
            e.printStackTrace();
        }

        // Scope and permission go over as zero-based enum ordinals, and the argument order must
        // match nativeCreateGroup exactly.
        return nativeCreateGroup(groupName, groupType, province, city, scope.ordinal(), declare, permission.ordinal(), isDismiss,
                groupDomain, info.isDiscuss(), isManage, isAtAll, isInvite, jsonObject.toString());
    }

    /**
     * The last parameter carries the extra-options JSON string built by createGroup, not just a
     * photo.
     */
    private String nativeCreateGroup(String groupName, int groupType, String province, String city, int scope, String declare, int permission,
                                     int isDismiss, String groupDomain, boolean isDiscuss, int isManage, int isAtAll, int isPermit, String groupPhoto) {
        return IGroupNative.createGroup(groupName, groupType, province, city, scope, declare, permission, isDismiss,
                groupDomain, isDiscuss, isManage, isAtAll, isPermit, groupPhoto);
    }

    /**
     * 删除一个群组
     *
     * @param groupId 群组ID
     * @return 返回命令序列号, 失败返回错误码
     */
    public String deleteGroup(String groupId) {
        // The native call is dismissGroup; its outcome comes back later as event 1 and is passed
        // to onDeleteGroupComplete.
        String resultJson = IGroupNative.dismissGroup(ECSDKUtils.nullAsNil(groupId));
        ECLogger.d(TAG, "[deleteGroup] groupId: " + groupId + " , result :" + resultJson);
        return resultJson;
    }

    /**
     * 加入群组
     *
     * @param groupId 群组ID
     * @param declare 申请加入的理由
     * @return 返回命令序列号, 失败返回错误码
     */
    public String joinGroup(String groupId, String declare, String confirm) {
        // confirm is passed unchanged, so unlike groupId and declare it may reach the native call
        // as null.
        String result = IGroupNative.joinGroup(ECSDKUtils.nullAsNil(groupId), ECSDKUtils.nullAsNil(declare), confirm);
        ECLogger.d(TAG, "[joinGroup] groupId: " + groupId + " , declare :" + declare + " , result :" + result);
        return result;
    }

    /**
     * 退出群组
     *
     * @param groupId 群组ID
     * @return 返回命令序列号, 失败返回错误码
     */
    public String quitGroup(String groupId) {
        String result = IGroupNative.quitGroup(ECSDKUtils.nullAsNil(groupId));
        ECLogger.d(TAG, "[quitGroup] groupId: " + groupId + " , result :" + result);
        return result;
    }

    /**
     * 邀请加入指定群组
     *
     * @param groupId   要邀请群成员的群组ID
     * @param declare   邀请理由
     * @param members   被邀请的VOIP帐号列表
     * @param pullModel 邀请模式
     * @return 返回命令序列号, 失败返回错误码
     */
    public String inviteJoinGroup(String groupId, String declare, String[] members, ECGroupManager.InvitationMode pullModel) {
        // The joined member string is only used for logging; the native call receives the array
        // itself.
        String mem = ECSDKUtils.arrayToString(members, ",");
        declare = ECSDKUtils.nullAsNil(declare);
        // A null mode falls back to FORCE_PULL before its ordinal is used, so the ordinal call
        // never sees null.
        if (pullModel == null) {
            pullModel = ECGroupManager.InvitationMode.FORCE_PULL;
        }
        int model = ECSDKUtils.getEnumValue(ECGroupManager.InvitationMode.values().length, pullModel.ordinal() + 1);
        String result = IGroupNative.inviteJoinGroup(ECSDKUtils.nullAsNil(groupId), declare, members, model);
        ECLogger.d(TAG, "[inviteJoinGroup] groupId: " + groupId + " ,members: " + mem + " ,declared: " + declare + " ,confirm: " + pullModel + " , result :" + result);
        return result;
    }

    /**
     * 群主或群管理员回复入群请求
     *
     * @param groupId 群组ID
     * @param ack     同意或拒绝
     * @param member  申请入群的VOIP帐号
     * @param timeout 回复超时时间
     * @param reason  回复消息
     * @return 返回命令序列号, 失败返回错误码
     */
    public String ackJoinGroupRequest(String groupId, String member, ECAckType ack, int timeout, String reason) {
        // ack goes over as its zero-based ordinal, reason is passed unchanged and the last native
        // argument is always an empty string.
        String result = IGroupNative.replyRequestJoinGroup(ECSDKUtils.nullAsNil(groupId), ECSDKUtils.nullAsNil(member), ack.ordinal(), timeout, reason, "");
        ECLogger.d(TAG, "[ackJoinGroupRequest] groupId: " + groupId + " ,member: " + member + " , result :" + result);
        return result;
    }

    /**
     * 被邀请人回复加群邀请
     *
     * @param groupId 群组ID
     * @param ack     同意 或拒绝
     * @param member  邀请人的 VOIP 帐号
     * @param timeout 回复超时时间
     * @param reason  回复消息
     * @return 返回命令序列号, 失败返回错误码
     */
    public String ackInviteJoinGroupRequest(String groupId, ECAckType ack, String member, int timeout, String reason) {
        // Only groupId is normalized; member and reason reach the native call as given.
        String result = IGroupNative.replyInviteJoinGroup(ECSDKUtils.nullAsNil(groupId), member, ack.ordinal(), timeout, reason);
        ECLogger.d(TAG, "[ackJoinGroupRequest] groupId: " + groupId + " , result :" + result);
        return result;
    }

    /**
     * 查询单个群组信息
     *
     * @param groupId 群组ID
     */
    public String getGroupDetail(String groupId) {
        // The group itself arrives later as event 8, is parsed by handleGetGroupDetail and is
        // delivered through onGetGroupDetailComplete.
        String result = IGroupNative.queryGroupDetail(ECSDKUtils.nullAsNil(groupId));
        ECLogger.d(TAG, "[getGroupDetail] groupId: " + groupId + ", result :" + result);
        return result;
    }

    /**
     * 修改群组属性
     *
     * @param info 群组属性
     * @return 返回命令序列号, 失败返回错误码
     */
    public String modifyGroup(ECGroup info) {
        // Unlike createGroup, this method applies no defaults to the group type, scope or
        // permission.
        String groupId = ECSDKUtils.nullAsNil(info.getGroupId());
        String groupName = ECSDKUtils.nullAsNil(info.getName());
        String province = ECSDKUtils.nullAsNil(info.getProvince());
        String city = ECSDKUtils.nullAsNil(info.getCity());
        String declare = ECSDKUtils.nullAsNil(info.getDeclare());
        String domain = info.getGroupDomain();
        // A null domain is sent as the SDK_NULL_PARAMS constant rather than as an empty string, so
        // the native side receives a value distinct from an explicit empty domain.
        if (null == info.getGroupDomain()) {
            domain = ECPacketDefineAction.SDK_NULL_PARAMS;
        }
        // The photo is normalized here, so the groupPhoto key is always present in the JSON, and
        // the same value is also passed as its own argument.
        String groupPhoto = ECSDKUtils.nullAsNil(info.getGroupPhoto());
        int isMemberInvite = info.isInvite() ? 1 : 2;

        JSONObject jsonObject = new JSONObject();
        int pushQuitGroupMsg = info.getPushQuitGroupMsg() ? 1 : 2;
        int checkAdminFlag = info.getCheckAdminFlag() ? 1 : 2;
        int quit = info.isQuit() ? 1 : 2;
        int isUpdateNikeName = info.isUpdateNikeName() ? 1 : 2;
        int isSetBackGround = info.isSetBackGround() ? 1 : 2;
        try {
            jsonObject.put("checkAdminFlag", checkAdminFlag);
            jsonObject.put("pushQuitGroupMsg", pushQuitGroupMsg);
            jsonObject.put("isQuit", quit);
            jsonObject.put("isUpdateNikeName", isUpdateNikeName);
            jsonObject.put("isSetBackGround", isSetBackGround);
            jsonObject.put("groupPhoto", groupPhoto);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        // Scope and permission are sent as raw ordinals, NONE included, and the member-invite flag
        // uses 1 for true and 2 for false.
        String resultJson = IGroupNative.modifyGroup(groupId, groupName, info.getGroupType(), province,
                city, info.getScope().ordinal(), declare, info.getPermission().ordinal(), domain, groupPhoto,
                info.getIsManage(), info.getIsAtAll(), isMemberInvite, jsonObject.toString());
        ECLogger.d(TAG, "[modifyGroup] info: " + info.toString() + " , result :" + resultJson);
        return resultJson;
    }

    /**
     * 查询用户创建或加入的群组
     *
     * @param tag    起始群组ID
     * @param target Target 类型, 创建or加入
     * @return 返回命令序列号, 失败返回错误码
     */
    public String queryOwnGroups(String tag, int version, ECGroupManager.Target target) {
        ECLogger.d(TAG, "queryOwnGroups [%s , %d , %s ]", tag, version, target);
        // The query-all path returns at once with a reserved serial number; the merged result
        // later reaches onQueryOwnGroupsComplete under that same number.
        if (isYuntxQueryAll(tag, version)) {
            // The serial number is taken before the cache service starts, so the caller holds the
            // handle the final callback will carry.
            final int serialNumber = NativeInterface.getSerialNumber();
            queryOwnGroups(target, new GroupCacheService.OnQueryResultListener() {
                @Override
                public void onGroupResult(int status, List<ECGroup> list) {
                    ECLogger.d(TAG, "start Query All groups end , ret %d ", serialNumber);
                    // The listener hands on a new ArrayList built from the delivered list, so the
                    // callback gets its own list rather than the cache service's.
                    notifyQueryGroup(status, serialNumber, new ArrayList<ECGroup>(list));
                }
            });
            ECLogger.d(TAG, "start Query All groups ret %d .", serialNumber);
            return RetValueSerialNumber.fromSerialNum(serialNumber);
        }

        // Normal path: a single native query, whose result arrives as event 7 with a serial number
        // from the native layer.
        int type = getTargetValue(target);
        String result = IGroupNative.queryOwnGroup(ECSDKUtils.nullAsNil(tag), version, type);
        ECLogger.d(TAG, "[queryOwnGroups] start id %s , target %s ", tag, target);
        return result;
    }

    /**
     * 拉取陌生群组信息（服务器群组库中的所有群组信息）
     *
     * @param version 群组数据版本号（群组数据版本号）
     * @return 返回命令序列号, 失败返回错误码
     */
    public String getAllPublicGroups(String version) {
        // The page size is fixed at 20 and the first native argument is always empty, so callers
        // only choose the version.
        final int retCount = 20;
        String result = IGroupNative.getPublicGroups("", version, retCount);
        ECLogger.d(TAG, "[getAllPublicGroups] updateTime: " + version + " ,retCount:" + retCount + ", result :" + result);
        return result;
    }

    /**
     * 根据群属性查询，可以输入关键字查询Id，或者群名称的模糊查询
     *
     * @param matchGroupInfo 查询参数
     * @return 返回命令序列号, 失败返回错误码
     */
    public String searchPublicGroups(ECGroupMatch matchGroupInfo) {
        // GROUPID searches go over as 1 and every other search type as 2.
        int searchType = matchGroupInfo.getSearchType() == ECGroupMatch.SearchType.GROUPID ? 1 : 2;
        String keyword = ECSDKUtils.nullAsNil(matchGroupInfo.getKeywords());
        int pageNo = matchGroupInfo.getPageNo();
        int pageSize = matchGroupInfo.getPageSize();
        String result = IGroupNative.searchPubliGroups(searchType, keyword, pageNo, pageSize);
        ECLogger.d(TAG, "[searchPublicGroups] match keyword: " + matchGroupInfo.getKeywords() + " ,searchType:" + matchGroupInfo.getSearchType().name() + " , result :" + result + "pageSize is " + pageSize + "pageNo =" + pageNo);
        return result;
    }

    /**
     * 查询某个群下的所有成员
     *
     * @param groupId 群组ID
     * @param tag     群组数据版本号
     * @param target  查询参数, 与 tag 一起决定是否查询全部
     * @return 返回命令序列号, 失败返回错误码
     */
    public String queryGroupMembers(String groupId, String tag, int target) {
        // Here target doubles as the version in the sentinel test, so only the tag Yuntx_All
        // together with Integer.MAX_VALUE takes the cached path.
        if (isYuntxQueryAll(tag, target)) {
            final int serialNumber = NativeInterface.getSerialNumber();
            queryGroupMembers(groupId, new GroupCacheService.OnQueryMemberResultListener() {
                @Override
                public void onGroupMemberResult(int status, List<ECGroupMember> list) {
                    // The merged member list is copied and delivered through
                    // notifyQueryGroupMembers under the serial number reserved above.
                    notifyQueryGroupMembers(status, serialNumber, new ArrayList<ECGroupMember>(list));
                }
            });
            ECLogger.d(TAG, "start Query All group members ret %d .", serialNumber);
            return RetValueSerialNumber.fromSerialNum(serialNumber);
        }

        // The tag is normalized only on the native path, because the sentinel test above has
        // already dealt with the query-all case.
        tag = ECSDKUtils.nullAsNil(tag);
        String result = IGroupNative.queryGroupMember(ECSDKUtils.nullAsNil(groupId), tag, target);
        ECLogger.d(TAG, "[queryGroupMembers] groupId: " + groupId + " , result :" + result);
        return result;
    }

    /**
     * 删除一个或多个群成员
     *
     * @param groupId 群组ID
     * @param members 群成员的VOIP帐号，同时删除多个群成员时号码用","分割
     * @return 返回命令序列号, 失败返回错误码
     */
    public String deleteGroupMembers(String groupId, String members) {
        // members is one comma-separated string, passed through unchanged apart from null becoming
        // empty.
        members = ECSDKUtils.nullAsNil(members);
        String resultJson = IGroupNative.deleteGroupMember(ECSDKUtils.nullAsNil(groupId), members);
        ECLogger.d(TAG, "[deleteGroupMembers] groupId: " + groupId + " ,members: " + members + " , result :" + resultJson);
        return resultJson;
    }

    /**
     * 查询群成员名片
     *
     * @param voip    群组内要查询名片的群成员VOIP帐号
     * @param groupId 群组ID
     * @return 返回命令序列号, 失败返回错误码
     */
    public String queryMemberCard(String voip, String groupId) {
        groupId = ECSDKUtils.nullAsNil(groupId);
        voip = ECSDKUtils.nullAsNil(voip);
        String result = IGroupNative.queryGroupMemberCard(groupId, voip);
        ECLogger.d(TAG, "[queryMemberCard] groupId: " + groupId + " ,member: " + voip + " , result :" + result);
        return result;
    }

    /**
     * 修改群成员名片
     *
     * @param member 群成员信息
     * @return 返回命令序列号, 失败返回错误码
     */
    public String modifyMemberCard(ECGroupMember member) {
        // The group id (belong) and the VOIP account are both required; if either is null or
        // empty, the call returns an error value without reaching the native layer.
        if (member == null || ((ECSDKUtils.isNullOrNil(member.getBelong()) || ECSDKUtils.isNullOrNil(member.getVoipAccount())))) {
            ECLogger.e(TAG, "[modifyMemberCard] params error");
            // The same error value that setGroupMessageOption returns for a null option.
            return RetValueSerialNumber.from(170002);
        }

        String groupId = ECSDKUtils.nullAsNil(member.getBelong());
        String voip = ECSDKUtils.nullAsNil(member.getVoipAccount());
        String nickName = ECSDKUtils.nullAsNil(member.getDisplayName());
        String tel = ECSDKUtils.nullAsNil(member.getTel());
        String mail = ECSDKUtils.nullAsNil(member.getEmail());
        String remark = ECSDKUtils.nullAsNil(member.getRemark());
        JSONObject jsonObject = new JSONObject();
        // showNickName goes into the extra JSON as 1 for true and 2 for false.
        int showNickName = member.getShowNickName() ? 1 : 2;
        try {
            jsonObject.put("showNickName", showNickName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String extra = ECSDKUtils.nullAsNil(jsonObject.toString());
        // A null role name is sent as an empty string.
        String groupRoleName = member.getMemberRoleName() == null ? "" : ECSDKUtils.nullAsNil(member.getMemberRoleName());
        String resultJson = IGroupNative.modifyMemberCard(groupId, voip, nickName, tel, mail, remark, groupRoleName, extra);
        ECLogger.d(TAG, "[modifyMemberCard] groupId: " + groupId + " , result :" + resultJson);
        return resultJson;
    }

    /**
     * 禁止或允许群成员发言
     *
     * @param groupId  群组ID
     * @param voip     群成员的 VOIP 帐号
     * @param isSpeack 是否禁言
     * @return 返回命令序列号, 失败返回错误码
     */
    public String forbidMemberSpeakStatus(String groupId, String voip, ECGroupManager.ESpeakStatus isSpeack) {
        // Statuses are sent one-based: the first ESpeakStatus constant is sent as 1, the second as
        // 2.
        int status = isSpeack.ordinal() + 1;
        String result = IGroupNative.forbidMemberSpeak(ECSDKUtils.nullAsNil(groupId), ECSDKUtils.nullAsNil(voip), status);
        ECLogger.d(TAG, "[forbidMemberSpeakStatus] groupId: " + groupId + " ,member: " + voip + " ,SpeakStatus:" + isSpeack + " , result :" + result);
        return result;
    }

    /**
     * 禁止或允许群成员发言
     *
     * @param groupId  群组ID
     * @param voips    群成员的 VOIP 帐号
     * @param status   是否禁言
     * @param allForbidSpeak   是否全员禁言
     * @return 返回命令序列号, 失败返回错误码
     */
    public String forbidMembersSpeakStatus(String groupId, String[] voips, ECGroupManager.ESpeakStatus status, boolean allForbidSpeak) {
        String nilGroupId = ECSDKUtils.nullAsNil(groupId);
        // A null array is sent with length 0 rather than being read.
        int voipsLength = voips != null ? voips.length : 0;
        // With all members forbidden, the list is dropped and only the flag 1 tells the native
        // side to apply the status to everyone.
        if (allForbidSpeak) {
            voipsLength = 0;
            voips = null;
        }

        // The status is sent as its ordinal plus 1, the same mapping as forbidMemberSpeakStatus.
        String result = IGroupNative.forbidMembersSpeak(nilGroupId, voips, voipsLength, status.ordinal() + 1, allForbidSpeak ? 1 : 0);
        ECLogger.d(TAG, "[forbidMemberSpeakStatus] groupId: " + groupId + " ,member: " + Arrays.toString(voips) + " ,SpeakStatus:" + status + "allForbid :" + allForbidSpeak+" , result :" + result);
        return result;
    }

    /**
     * 设置群组消息推送类型和呼吁规则
     *
     * @param optionInfo {@see ECGroupOption}
     * @return 返回命令序列号, 失败返回错误码
     */
    public String setGroupMessageOption(ECGroupOption optionInfo) {
        // A null option returns an error value immediately, without calling the native layer.
        if (optionInfo == null) {
            return RetValueSerialNumber.from(170002);
        }
        String groupId = ECSDKUtils.nullAsNil(optionInfo.getGroupId());
        // Rule and push are sent as zero-based ordinals, unlike roles and speak statuses, which
        // are shifted by one.
        int rule = optionInfo.getRule().ordinal();
        int push = optionInfo.getPush().ordinal();
        String resultJson = IGroupNative.setGroupMessageRule(groupId, rule, push);
        ECLogger.d(TAG, "[setGroupMessageOption] groupId: " + groupId + " , result :" + resultJson);
        return resultJson;
    }

    /**
     * 群成员设置用户在群组内的自己群角色
     *
     * @param groupId   群组id
     * @param voip      设置群角色成员的voip 账号
     * @param groupRole 群成员角色
     * @return 返回 命令序列号, 失败返回错误码
     */
    public String setGroupMemberRole(String groupId, String voip, ECGroupManager.ECGroupMemberRole groupRole) {
        ECLogger.d(TAG, "[setGroupMemberRole] groupId %s , member %s ,role %s", groupId, voip, groupRole);
        // The role is sent one-based, so the first ECGroupMemberRole constant is sent as 1;
        // groupId and voip are not normalized here.
        return IGroupNative.setGroupMemberRole(groupId, voip, groupRole.ordinal() + 1);
    }

    /**
     * 群成员设置用户在群组内的自己群角色
     *
     * @param groupId   群组id
     * @param voips     设置群角色成员的voip 账号
     * @param groupRole 群成员角色
     * @return 返回 命令序列号, 失败返回错误码
     */
    public String setGroupMembersRole(String groupId, String[] voips, ECGroupManager.ECGroupMemberRole groupRole) {
        ECLogger.d(TAG, "[setGroupMembersRole] groupId %s , members %s ,role %s", groupId, voips, groupRole);
        // voips must not be null, because its length is read to give the native call the array
        // size.
        String result = IGroupNative.setGroupMembersRole(groupId, voips, voips.length, groupRole.ordinal() + 1);
        ECLogger.d(TAG, "[setGroupMembersRole] result %s", result);
        return result;
    }

    /**
     * 设置用户在群组内的群匿名
     *
     * @param groupId     群组id
     * @param isAnonymity 是否匿名
     * @return 返回命令序列号, 失败返回错误码
     */
    public RetValueSerialNumber setGroupIsAnonymity(String groupId, boolean isAnonymity) {
        // Delegates to IMNativeObject and returns its RetValueSerialNumber rather than a native
        // result string.
        return IMNativeObject.setIsAnonymity(groupId,isAnonymity);
    }

    public static int getTargetValue(ECGroupManager.Target target) {
        // ALL is sent as the union of these bits: 5|4 is 5, then adding 8, 16, 32 and 64 gives
        // 125.
        if (target == ECGroupManager.Target.ALL) {
            return 5 | 4 | 8 | 16 | 32 | 64;
        }
        // Any other target is sent as its ordinal plus 1, so the first constant becomes 1.
        return target.ordinal() + 1;
    }

    public void queryOwnGroups(ECGroupManager.Target target, GroupCacheService.OnQueryResultListener listener) {
        // The new service is added to mGroupServiceCache before queryCommand runs, so
        // isQueryAllCommand can already find it for any callback that follows.
        GroupCacheService groupCacheService = createGroupCacheService(onCompleteListener);
        mGroupServiceCache.add(groupCacheService);
        groupCacheService.queryCommand(26, null, target, listener);
    }

    public void queryGroupMembers(String groupId, GroupCacheService.OnQueryMemberResultListener listener) {
        // Same registration as queryOwnGroups, but the command carries the group id and reports
        // through a member listener.
        GroupCacheService groupCacheService = createGroupCacheService(onCompleteListener);
        mGroupServiceCache.add(groupCacheService);
        groupCacheService.queryCommand(27, groupId, listener);
    }

    public void onGroupServiceCallback(int event, String json, int mark, int serialNumber) {
        // Called from the native layer through the name and signature registered in init; event
        // picks the handler, mark is the status and json holds any payload.
        ECLogger.d(TAG, "[onGroupServiceCallback] event:" + event + " ,state:" + mark + " ,serialNumber:" + serialNumber + " , message:" + json);
        // Event 13 and any unknown code have no case, so they are only logged and produce no
        // callback.
        switch (event) {
            case 0:
                handleCreateGroupEvent(mark, serialNumber, json);
                break;
            case 1:
                handleDeleteGroupEvent(mark, serialNumber);
                break;
            case 2:
                handleQuitGroupEvent(mark, serialNumber);
                break;
            case 3:
                handleJoinGroupEvent(mark, serialNumber);
                break;
            case 4:
                handleReplyRequestJoinEvent(mark, serialNumber);
                break;
            case 5:
                handleInviteJoinGroup(mark, serialNumber);
                break;
            case 6:
                handleReplayInviteRequest(mark, serialNumber);
                break;
            case 7:
                handleGetOwnGroupEvent(mark, serialNumber, json);
                break;
            case 8:
                handleGetGroupDetail(mark, serialNumber, json);
                break;
            case 9:
                handleModifyGroupEvent(mark, serialNumber);
                break;
            case 10:
                handleGetAllPublicGroups(mark, serialNumber, json);
                break;
            case 11:
                handleSearchPublicGroupsEvent(mark, serialNumber, json);
                break;
            case 12:
                handleQueryGroupMembers(mark, serialNumber, json);
                break;
            case 14:
                handleDeleteGroupMembers(mark, serialNumber);
                break;
            case 15:
                handleQueryGroupMemberCard(mark, serialNumber, json);
                break;
            case 16:
                handleModifyGroupMemberCard(mark, serialNumber);
                break;
            case 17:
                handleForbidMemberSpeak(mark, serialNumber);
                break;
            case 18:
                handleSerGroupMessageRule(mark, serialNumber);
                break;
            case 19:
                handleSetGroupMemberRole(mark, serialNumber);
                break;
            case 20:
                handleSetGroupMembersRole(mark, json, serialNumber);
                break;
            case 21:
                handleForbidMembersSpeak(mark, serialNumber);
                break;
        }
    }

    private void handleForbidMembersSpeak(int mark, int serialNumber) {
        // Like the other result handlers, this does nothing when no callback is set, and a
        // RemoteException is printed rather than thrown back to the native caller.
        if (mCallback != null) {
            try {
                mCallback.onForbidMembersSpeakStatusComplete(serialNumber, mark);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }
    private void handleSetGroupMembersRole(int mark, String json, int serialNumber) {
        if (mCallback != null) {
            try {
                // This is the only role handler that passes on the native JSON, because the batch
                // call can report something for each member.
                mCallback.onSetGroupMembersRole(serialNumber, mark, json);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    private void handleSetGroupMemberRole(int mark, int serialNumber) {
        if (mCallback != null) {
            try {
                mCallback.onSetGroupMemberRole(serialNumber, mark);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    private void handleSerGroupMessageRule(int mark, int serialNumber) {
        if (mCallback != null) {
            try {
                mCallback.onSetGroupMessageOptionComplete(serialNumber, mark);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    private boolean isQueryAllCommand(boolean type, int serialNumber, int status, String json) {
        // Offers a group or member result to each pending cache service; the first service whose
        // containRetValue matches the serial number takes the JSON, and true tells the caller to
        // skip its normal delivery.
        if (mGroupServiceCache != null && !mGroupServiceCache.isEmpty()) {
            for (GroupCacheService cache : mGroupServiceCache) {
                // A null entry ends the scan at once and reports false, so the result then goes
                // through the normal delivery path.
                if (cache == null) {
                    return false;
                }
                boolean state = cache.containRetValue(serialNumber);
                if (state) {
                    // type true feeds a group list through setGroup, and false feeds a member list
                    // through setGroupMembers with an empty first argument.
                    if (type) {
                        cache.setGroup(status, serialNumber, json);
                    } else {
                        cache.setGroupMembers(status, "", serialNumber, json);
                    }
                    return true;
                }
            }
        }
        ECLogger.d(TAG, "mGroupServiceCache %s ", mGroupServiceCache);
        return false;
    }

    private boolean isYuntxQueryAll(String tag, int version) {
        // Only an exact match counts: ("Yuntx_All", 2147483647) gives true, while ("Yuntx_All", 0)
        // or ("", 2147483647) gives false and takes the native path.
        return !TextUtils.isEmpty(tag) && YUNTX_ALL.equals(tag) && Integer.MAX_VALUE == version;
    }

    private void handleModifyGroupMemberCard(int mark, int serialNumber) {
        if (mCallback != null) {
            try {
                mCallback.onModifyMemberCardComplete(serialNumber, mark);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    private void handleQueryGroupMemberCard(int mark, int serialNumber, String json) {
        // If parsing fails, the callback still fires with the status and a null member.
        ECGroupMember groupMember = null;
        try {
            groupMember = GroupServiceLogic.getGroupMember(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (mCallback != null) {
            try {
                mCallback.onQueryMemberCardComplete(serialNumber, mark, groupMember);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    private void handleForbidMemberSpeak(int mark, int serialNumber) {
        if (mCallback != null) {
            try {
                mCallback.onForbidMemberSpeakStatusComplete(serialNumber, mark);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    private void handleDeleteGroupMembers(int mark, int serialNumber) {
        if (mCallback != null) {
            try {
                mCallback.onDeleteGroupMembersComplete(serialNumber, mark);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    private void handleQueryGroupMembers(int mark, int serialNumber, String json) {
        //移交给UI处理
        if (isQueryAllCommand(false, serialNumber, mark, json)) {
            return;
        }
        // Results not claimed by a cache service are parsed directly and delivered under the
        // native serial number.
        List<ECGroupMember> groupMembers = GroupServiceLogic.getGroupMembers("", json);
        notifyQueryGroupMembers(mark, serialNumber, groupMembers);
    }

    private void handleSearchPublicGroupsEvent(int mark, int serialNumber, String json) {
        // Public-group search results are parsed from the JSON here and delivered with the status
        // in one step.
        List<ECGroup> ecGroups = GroupServiceLogic.getGroups(json);
        if (mCallback != null) {
            try {
                mCallback.onSearchPublicGroupsComplete(serialNumber, mark, ecGroups);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    private void handleGetAllPublicGroups(int mark, int serialNumber, String json) {
        List<ECGroup> ecGroups = GroupServiceLogic.getGroups(json);
        if (mCallback != null) {
            try {
                mCallback.onGetAllPublicGroupsComplete(serialNumber, mark, ecGroups);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    private void handleModifyGroupEvent(int mark, int serialNumber) {
        if (mCallback != null) {
            try {
                mCallback.onModifyGroupComplete(serialNumber, mark);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    private void handleGetGroupDetail(int mark, int serialNumber, String json) {
        // If parsing fails, the callback still fires with the status and a null group.
        ECGroup group = null;
        try {
            group = GroupServiceLogic.getGroup(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (mCallback != null) {
            try {
                mCallback.onGetGroupDetailComplete(serialNumber, mark, group);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    private void handleGetOwnGroupEvent(int mark, int serialNumber, String json) {
        //交给UI处理
        if (isQueryAllCommand(true, serialNumber, mark, json)) {
            ECLogger.d(TAG, "isQueryAllCommand true.");
            return;
        }
        ECLogger.d(TAG, "isQueryAllCommand false.");
        List<ECGroup> groups = GroupServiceLogic.getGroups(json);
        notifyQueryGroup(mark, serialNumber, groups);
    }

    private void handleReplayInviteRequest(int mark, int serialNumber) {
        if (mCallback != null) {
            try {
                mCallback.onAckInviteJoinGroupRequestComplete(serialNumber, mark);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    private void handleInviteJoinGroup(int mark, int serialNumber) {
        if (mCallback != null) {
            try {
                mCallback.onInviteJoinGroupComplete(serialNumber, mark);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    private void handleReplyRequestJoinEvent(int mark, int serialNumber) {
        if (mCallback != null) {
            try {
                mCallback.onAckJoinGroupRequestComplete(serialNumber, mark);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    private void handleJoinGroupEvent(int state, int serialNumber) {
        if (mCallback != null) {
            try {
                mCallback.onJoinGroupComplete(serialNumber, state);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    private void handleQuitGroupEvent(int state, int serialNumber) {
        if (mCallback != null) {
            try {
                mCallback.onQuitGroupComplete(serialNumber, state);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    private void handleDeleteGroupEvent(int state, int serialNumber) {
        if (mCallback != null) {
            try {
                mCallback.onDeleteGroupComplete(serialNumber, state);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    private void handleCreateGroupEvent(int state, int serialNumber, String json) {
        /*返回群组信息*/
        if (mCallback != null) {

            try {
                // The create result is passed on as raw JSON, without being parsed.
                mCallback.onCreateGroupComplete(serialNumber, state, json);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    final void notifyQueryGroup(int state, int serialNumber, List<ECGroup> groups) {
        // Shared by the native path and the query-all listener, so both kinds of result reach
        // onQueryOwnGroupsComplete the same way.
        if (mCallback != null) {
            try {
                mCallback.onQueryOwnGroupsComplete(serialNumber, state, groups);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 群组成员信息同步
     */
    public void notifyQueryGroupMembers(int state, int serialNumber, List<ECGroupMember> groupMembers) {
        // Shared by the native member path and the query-all listener; with no callback set, the
        // list is dropped.
        if (mCallback != null) {
            try {
                mCallback.onQueryGroupMembersComplete(serialNumber, state, groupMembers);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取Handler处理事件
     */
    public ECHandlerHelper getHandlerHelper() {
        // Creates the helper lazily and stores it, so later calls return the same instance until
        // release sets the field back to null.
        if (null == mHandlerHelper) {
            mHandlerHelper = new ECHandlerHelper();
        }
        return mHandlerHelper;
    }
}
