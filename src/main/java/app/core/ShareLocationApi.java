/*
 * Builds signed Retrofit calls to the IM REST service and passes the replies to caller callbacks.
 * Most methods follow one recipe: format the current time with the utility's sequenceFormat, sign
 * with the uppercased Md5Utils.md5 of appId + appToken + that time, build a Retrofit through
 * BaseRequestService.getRetrofit with the same time string, create an ImApi and enqueue the request.
 * fetchAppConfig and queryUserInfo instead take the shared Retrofit from BaseRequestService.getRetrofit(),
 * send no signature and wrap the body in an Envelope inside a RequestWrapper. No state is shared
 * between calls beyond the current user id from AppMgr.getUserId().
 */
package app.core;

import com.google.gson.JsonObject;

import com.alibaba.fastjson.JSONObject;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.im.net.model.GetSubScribeRequest;
import com.yuntongxun.plugin.im.net.model.LocSCreateShareLocationRoomResponse;
import com.yuntongxun.plugin.okhttp.common.BaseRequestService;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;

public class ShareLocationApi {

    /**
     * Tag for the verbose log line written by sendClientHistoryMessage.
     */
    private static final String TAG = ShareLocationApi.class.getSimpleName();

    public static final int ZERO_FLAG = 0;
    /**
     * Asks the service to add the current user to the group described by the JSON text in type,
     * reading groupId, inviter and joinGroupTimeFlag from it. An mOffsetY of 1 sends join type
     * qrCodeJoinFlag, and any other value sends linkJoinFlag. If any of restHost, appId, appToken
     * or type is empty, the method returns without a request and the callback is never called.
     */
    public static void joinGroup(String type, String restHost, String appId, String appToken
            , int mOffsetY, final Callback<JSONObject> callback) {
        if (StringUtils2.isEmpty(restHost) || StringUtils2.isEmpty(appId) || StringUtils2.isEmpty(appToken)
                || StringUtils2.isEmpty(type)) {
            return;
        }

        String time = com.yuntongxun.plugin.common.common.utils.DateUtils2.formatTime(System.currentTimeMillis(),
                com.yuntongxun.plugin.common.common.utils.DateUtils2.sequenceFormat);
        // The signature and the Retrofit below are both built from this one time string, so a
        // request carries a single timestamp.
        String sig = appId + appToken + time;
        sig = Md5Utils.md5(sig).toUpperCase();
        InviteGroupRequest inviteGroupRequest = new InviteGroupRequest();
        // A type string that is not valid JSON throws at the parse, before any setter runs, so the
        // stack trace is printed and the method returns without a request; the callback is never
        // called.
        try {
            org.json.JSONObject jsonObject = new org.json.JSONObject(type);
            // The member list holds only the current user.
            String[] member = { AppMgr.getUserId() };
            inviteGroupRequest.applyDefaults();
            String repType= mOffsetY == 1 ? "qrCodeJoinFlag" : "linkJoinFlag";
            inviteGroupRequest.setJoinType(repType);
            inviteGroupRequest.setGroupId(jsonObject.optString("groupId"));
            inviteGroupRequest.setInviter(jsonObject.optString("inviter"));
            inviteGroupRequest.setMembers(member);
            // The inviter value fills both the inviter and the inviterAccount fields.
            inviteGroupRequest.setInviterAccount(jsonObject.optString("inviter"));
            inviteGroupRequest.setJoinGroupTimeFlag(jsonObject.optString("joinGroupTimeFlag"));
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
            return;
        }

        Retrofit retrofit = BaseRequestService.getRetrofit(restHost, appId, time);
        // When BaseRequestService.getRetrofit gives null, nothing is sent and the callback is never invoked;
        // the other methods that check for null behave the same.
        if (retrofit != null) {
            ImApi requestService = retrofit.create(ImApi.class);
            requestService.inviteJoinGroup(appId, sig, inviteGroupRequest)
                    .enqueue(callback);
        }
    }

    /**
     * Requests a page of history messages between the current user and sessionId, in descending
     * order, for the position given by time; the reply goes to callback. An empty restHost, appId
     * or appToken ends the call with no request.
     */
    public static void sendClientHistoryMessage(String restHost, String appId, String appToken, String sessionId
            , String time, MessageListCallback callback) {
        if (StringUtils2.isEmpty(restHost) || StringUtils2.isEmpty(appId) || StringUtils2.isEmpty(appToken)) {
            return;
        }
        // sendTime only signs this call; the time argument is a separate value carried in the
        // request body.
        String sendTime = com.yuntongxun.plugin.common.common.utils.DateUtils2.formatTime(System.currentTimeMillis(),
                com.yuntongxun.plugin.common.common.utils.DateUtils2.sequenceFormat);
        String signature = appId + appToken + sendTime;
        signature = Md5Utils.md5(signature).toUpperCase();

        StringBuilder logBuilder = new StringBuilder();
        // appToken is written as *** in the log, while the computed signature and the full request
        // body are logged as they are.
        logBuilder.append("restHost ").append(restHost).append(" ,appId ").append(appId).append(" ,appToken ").append("***").append(" ,time ").append(sendTime).append(" ,sig ").append(signature).append(" .");

        String logString = logBuilder.toString();

        GetClientHistoryMsgRequest request = new GetClientHistoryMsgRequest();
        request.setAppId(appId);
        request.setDefaultPageSize();
        request.setUserName(AppMgr.getUserId());
        request.setTalker(sessionId);
        request.setOrderDesc();
        request.setTime(time);
        request.enableMsgDecompression();

        StringBuilder bodyBuilder = new StringBuilder();
        bodyBuilder.append("[clientHistroyMsg] ").append(logString).append(" body ").append(request.toString());

        Logger6.logVerboseTagged(TAG, bodyBuilder.toString());

        Retrofit retrofit = BaseRequestService.getRetrofit(restHost, appId, sendTime);

        if (retrofit != null) {
            ImApi requestService = retrofit.create(ImApi.class);
            requestService.getImHistoryMsg(appId, signature, request).enqueue(callback);
        }
    }

    /**
     * Returns the unsent Call for the location room of userName and session, leaving execute or
     * enqueue to the caller; the result is null when no Retrofit could be built. No empty-argument
     * check is made here.
     */
    public static Call<LocSCreateShareLocationRoomResponse> queryLocationSession(String restHost, String appId, String appToken, String userName, String session) {
        String time = com.yuntongxun.plugin.common.common.utils.DateUtils2.formatTime(System.currentTimeMillis(),
                com.yuntongxun.plugin.common.common.utils.DateUtils2.sequenceFormat);
        String sig = appId + appToken + time;
        sig = Md5Utils.md5(sig).toUpperCase();
        Retrofit retrofit = BaseRequestService.getRetrofit(restHost, appId, time);
        UserSessionInfo model = new UserSessionInfo();
        model.userName = userName;
        model.session = session;
        Call<LocSCreateShareLocationRoomResponse> call = null;
        if (retrofit != null) {
            ImApi requestService = retrofit.create(ImApi.class);
            call = requestService.getLocationRoomByUser(appId, sig, model);
        }
        return call;
    }

    /**
     * Returns an Observable2 for the file node id and key belonging to the current user; the
     * request goes through the shared Retrofit without appId or signature.
     */
    public static io.reactivex.Observable<CallResponse<EncryptCodeResponse>> fetchAppConfig() {
        ImApi requestService = BaseRequestService.getRetrofit().create(ImApi.class);

        GetFileNodeRequest request = new GetFileNodeRequest(AppMgr.getUserId());

        Envelope<GetFileNodeRequest> envelope = new Envelope<>(request);
        RequestWrapper<GetFileNodeRequest> requestWrapper = new RequestWrapper<>(envelope);
        return requestService.getFileNodeIdAndKey(requestWrapper);
    }

    public static void queryHostInfo(String groupId, final Callback<GroupJoinInfo2> callback) {
        // Host, app id and token come from the AppMgr.getSharedPreferences() preferences; if StringUtils2 reports any
        // of them empty, the method returns and no request is made.
        String restHost = AppMgr.getSharedPreferences().getString("config_rest_host", "");
        String appId = AppMgr.getSharedPreferences().getString("config_appid", "");
        String appToken = AppMgr.getSharedPreferences().getString("config_apptoken", "");
        if (StringUtils2.isEmpty(restHost) || StringUtils2.isEmpty(appId) || StringUtils2.isEmpty(appToken)) {
            return;
        }

        String sendTime = com.yuntongxun.plugin.common.common.utils.DateUtils2.formatTime(System.currentTimeMillis(),
                com.yuntongxun.plugin.common.common.utils.DateUtils2.sequenceFormat);
        String signature = appId + appToken + sendTime;
        signature = Md5Utils.md5(signature).toUpperCase();

        // Sends getJoinGroupTimeFlag for groupId.
        JoinGroupTimeRequest request = new JoinGroupTimeRequest(groupId);
        Retrofit retrofit = BaseRequestService.getRetrofit(restHost, appId, sendTime);
        if (retrofit != null) {
            ImApi requestService = retrofit.create(ImApi.class);
            requestService.getJoinGroupTimeFlag(appId, signature, request).enqueue(callback);
        }
    }

    /**
     * Sends getMeetingInfoByUser for sender; no empty checks are made, so blank arguments are
     * still signed and passed to BaseRequestService.getRetrofit.
     */
    public static void updateLocationStatus(String restHost, String appId, String appToken, String sender, final Callback<JsonObject> callback) {
        String sendTime = com.yuntongxun.plugin.common.common.utils.DateUtils2.formatTime(System.currentTimeMillis(),
                com.yuntongxun.plugin.common.common.utils.DateUtils2.sequenceFormat);
        String signature = appId + appToken + sendTime;
        signature = Md5Utils.md5(signature).toUpperCase();

        Retrofit retrofit = BaseRequestService.getRetrofit(restHost, appId, sendTime);

        GetMeetInfoRequest request = new GetMeetInfoRequest();
        request.setUserName(sender);
        if (retrofit != null) {
            ImApi requestService = retrofit.create(ImApi.class);
            requestService.getMeetingInfoByUser(appId, signature, request).enqueue(callback);
        }
    }

    /**
     * Sends getMsgMute for the current user, with no empty checks.
     */
    public static void queryGroupStatus(String restHost, String appId, String appToken, final Callback<JSONObject> callback) {
        String sendTime = com.yuntongxun.plugin.common.common.utils.DateUtils2.formatTime(System.currentTimeMillis(),
                com.yuntongxun.plugin.common.common.utils.DateUtils2.sequenceFormat);
        String signature = appId + appToken + sendTime;
        signature = Md5Utils.md5(signature).toUpperCase();
        Retrofit retrofit = BaseRequestService.getRetrofit(restHost, appId, sendTime);
        UserStatusInfo request = new UserStatusInfo();
        request.setUserName(AppMgr.getUserId());
        if (retrofit != null) {
            ImApi requestService = retrofit.create(ImApi.class);
            requestService.getMsgMute(appId, signature, request).enqueue(callback);
        }
    }

    /**
     * Requests an external-system token for the current user paired with unionId, through the
     * shared Retrofit and without a signature.
     */
    public static void queryUserInfo(String unionId, ApiCallback callback) {
        ImApi imApi = BaseRequestService.getRetrofit().create(ImApi.class);
        AccountCredentials credentials = new AccountCredentials(AppMgr.getUserId(), unionId);
        Envelope<AccountCredentials> envelope = new Envelope<>(credentials);
        RequestWrapper<AccountCredentials> credentialsRequestWrapper = new RequestWrapper<>(envelope);
        imApi.getExtSysToken(credentialsRequestWrapper)
                .enqueue(callback);
    }

    /**
     * Sends a JoinRoomRequest for userName and locationRoomNo to the joinShareLocationRoom
     * endpoint, with no empty checks.
     */
    public static void joinLocationRoom(String restHost, String appId, String appToken, String userName, String locationRoomNo, final Callback<LocSCreateShareLocationRoomResponse> callback) {
        String spendTime = com.yuntongxun.plugin.common.common.utils.DateUtils2.formatTime(System.currentTimeMillis(),
                com.yuntongxun.plugin.common.common.utils.DateUtils2.sequenceFormat);
        String sig = appId + appToken + spendTime;
        sig = Md5Utils.md5(sig).toUpperCase();
        Retrofit retrofit = BaseRequestService.getRetrofit(restHost, appId, spendTime);
        JoinRoomRequest model = new JoinRoomRequest();
        model.userName = userName;
        model.locationRoomNo = locationRoomNo;
        if (retrofit != null) {
            ImApi imApi = retrofit.create(ImApi.class);
            imApi.joinShareLocationRoom(appId, sig, model).enqueue(callback);
        }
    }

    /**
     * Requests the read-status list of ecMessage: mOffsetY is sent as the type and mDensity as the
     * page number, with the default page size and the current user as userName. An empty restHost,
     * appId or appToken ends the call with no request.
     */
    public static void updateMessageStatus(ECMessage ecMessage, String restHost, String appId, String appToken,
                                    int mOffsetY, int mDensity, final Callback<ReadStatusResponse> callback) {
        if (StringUtils2.isEmpty(restHost) || StringUtils2.isEmpty(appId) || StringUtils2.isEmpty(appToken)) {
            return;
        }

        String time = com.yuntongxun.plugin.common.common.utils.DateUtils2.formatTime(System.currentTimeMillis(),
                com.yuntongxun.plugin.common.common.utils.DateUtils2.sequenceFormat);
        String sig = appId + appToken + time;
        sig = Md5Utils.md5(sig).toUpperCase();
        CommentQueryParams commentRequest = new CommentQueryParams();

        // Ids containing letters are sent as message id, numeric ones by version.
        String content = ecMessage.getMsgId();
        // Example: id abc123 matches a letter and is sent as msgId; id 98765 has no match and is
        // sent as getVersion() turned into a string, as is an id that StringUtils2 reports empty.
        if (!StringUtils2.isEmpty(content)) {
            Pattern pattern = Pattern.compile("[a-zA-Z]");
            Matcher matcher = pattern.matcher(content);
            if (matcher.find()) {
                commentRequest.setMsgId(ecMessage.getMsgId());
            } else {
                commentRequest.setVersion(String.valueOf(ecMessage.getVersion()));
            }
        } else {
            commentRequest.setVersion(String.valueOf(ecMessage.getVersion()));
        }

        commentRequest.setReturnList();
        commentRequest.setDefaultPageSize();
        commentRequest.setType(mOffsetY);
        commentRequest.setPageNo(mDensity);
        commentRequest.setUserName(AppMgr.getUserId());
        Retrofit retrofit = BaseRequestService.getRetrofit(restHost, appId, time);
        if (retrofit != null) {
            ImApi requestService = retrofit.create(ImApi.class);
            requestService.messageReceipt(appId, sig, commentRequest).enqueue(callback);
        }
    }

    /**
     * Sends a QuitRoomRequest for userName and locationRoomNo to the quitShareLocationRoom
     * endpoint, with no empty checks.
     */
    public static void quitLocationRoom(String restHost, String appId, String appToken, String userName, String locationRoomNo, final Callback<LocSCreateShareLocationRoomResponse> callback) {
        String spendTime = com.yuntongxun.plugin.common.common.utils.DateUtils2.formatTime(System.currentTimeMillis(),
                com.yuntongxun.plugin.common.common.utils.DateUtils2.sequenceFormat);
        String sig = appId + appToken + spendTime;
        sig = Md5Utils.md5(sig).toUpperCase();
        Retrofit retrofit = BaseRequestService.getRetrofit(restHost, appId, spendTime);
        QuitRoomRequest model = new QuitRoomRequest();
        model.userName = userName;
        model.locationRoomNo = locationRoomNo;
        if (retrofit != null) {
            ImApi imApi = retrofit.create(ImApi.class);
            imApi.quitShareLocationRoom(appId, sig, model).enqueue(callback);
        }
    }

    /**
     * Sends modifySubscribe with a GetSubScribeRequest that is given sender through c and parse
     * through a, then has b called, in that order.
     */
    public static void getSubscribeList(String restHost, String appId, String appToken, String sender, String[] parse, Callback callback) {
        String sendTime = com.yuntongxun.plugin.common.common.utils.DateUtils2.formatTime(System.currentTimeMillis(),
                com.yuntongxun.plugin.common.common.utils.DateUtils2.sequenceFormat);
        String signature = appId + appToken + sendTime;
        signature = Md5Utils.md5(signature).toUpperCase();
        Retrofit retrofit = BaseRequestService.getRetrofit(restHost, appId, sendTime);
        GetSubScribeRequest getSubScribeRequest = new GetSubScribeRequest();
        getSubScribeRequest.setUseracc(sender);
        getSubScribeRequest.setPublisherUserAccs(parse);
        getSubScribeRequest.resetType();
        if (retrofit != null) {
            retrofit.create(ImApi.class)
                    .modifySubscribe(appId, signature, getSubScribeRequest)
                    .enqueue(callback);
        }
    }
}
