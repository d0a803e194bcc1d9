/*
 * Handles the server's reply to a conference-code check. A successful reply carries JSON that is
 * parsed into ConferenceInfo4 and turned into a ConfRoomBean. If a conference id is known, the
 * user is sent to YHCJoinConfConfirmActivity; otherwise a delete request for the room is enqueued.
 * Unsuccessful or unparseable replies end in an error toast.
 */
package com.yuntongxun.plugin.conference.connect_hardware.avtivity;

import android.content.Intent;

import com.google.gson.JsonSyntaxException;
import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.conference.bean.ConfRoomBean;
import com.yuntongxun.plugin.conference.conf.ConferenceService;
import com.yuntongxun.plugin.okhttp.common.BaseRequestService;

import java.util.ArrayList;

import app.core.ApiResult;
import app.core.AppContextHolder;
import app.core.CalendarApi;
import app.core.ConfIdsRequest;
import app.core.ConferenceInfo4;
import app.core.JsonSerializer;
import app.core.Logger6;
import app.core.Preconditions;
import app.core.ResponseCallback2;
import app.core.StringUtils2;
import app.core.TaskCallbacks;
import app.core.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class RoomCodeCallback implements Callback<ApiResult> {
        /**
         * The screen that issued the request. It supplies the tag, confID and room count, and
         * serves as the context for the next screen.
         */
        final YHCEnterCodeActivity activity;
        public RoomCodeCallback(YHCEnterCodeActivity activity) {
            this.activity = activity;
        }

        /**
         * Transport failures have their arguments checked and end in an error toast.
         */
        @Override
        public final void onFailure(Call<ApiResult> call, Throwable t) {
            Preconditions.checkNotNull(call, "call");
            Preconditions.checkNotNull(t, "t");
            ToastUtil.showError(AppContextHolder.getContext().getString(R.string.yhc_request_net_server_error_tips), 0);
        }

        @Override
        public final void onResponse(Call<ApiResult> call, Response<ApiResult> response) {
            Preconditions.checkNotNull(call, "call");
            Preconditions.checkNotNull(response, "response");

            String str = this.activity.getTag();
            ApiResult body = response.body();

            Logger6.logDebugTagged(str, "response is " + (body != null ? body.getData() : null));

            // A missing body is treated as a server error and ends handling before any status code
            // is read.
            if (response.body() == null) {
                ToastUtil.showError(AppContextHolder.getContext().getString(R.string.yhc_request_net_server_error_tips), 0);
                return;
            }

            ApiResult  result2 = response.body();
            // Only status 000000 with non-null data is parsed. Any other status skips to the
            // checks at the end.
            if(null != result2 && "000000".equals(result2.getStatusCode()) && result2.getData() != null){
                JsonSerializer serializer = new JsonSerializer();

                ConferenceInfo4 info = null;
                try {
                     info = serializer.fromJson(ConferenceInfo4.class, result2.getData());
                }catch (JsonSyntaxException e){
                    // 解析失败时按无效数据处理
                }
                // A null info from a parse failure and an empty room id both end in the
                // response-error toast. They never reach the status-code toasts below, because
                // both paths return.
                if(null != info   && !StringUtils2.isEmpty(info.getConfRoomId())){

                    ConfRoomBean confRoomBean = new ConfRoomBean();
                    String confRoomId = info.getConfRoomId();
                    Preconditions.checkExpressionNotNull(confRoomId, "getConfRoomId(...)");
                    confRoomBean.setConfRoomId(confRoomId);
                    // The reply's userId is the room device's (hardware) user id.
                    String userId = info.getUserId();
                    Preconditions.checkExpressionNotNull(userId, "getUserId(...)");
                    confRoomBean.setHardwareUserId(userId);
                    // The join path runs when either the screen's confID or the reply's conference
                    // id is non-empty. When both are empty, the room is deleted instead.
                    if (activity.getConfID().length() > 0 || !StringUtils2.isEmpty(info.getConfId())) {
                        //通过会议码进房返回数据
                        String confId = "";
                        // The reply's id is used when present. Otherwise the bean carries an empty
                        // id, while the screen's confID still goes out as an intent extra.
                        if (!StringUtils2.isEmpty(info.getConfId())) {
                            confId = info.getConfId();
                            Preconditions.checkExpressionNotNull(confId, "getConfId(...)");
                        }

                        confRoomBean.setConfID(confId);
                        confRoomBean.setResultCode(200);
                        // fetchRoomCount runs before the intent is built, and its return value
                        // becomes the bean's end number.
                        confRoomBean.setEndNum(YHCEnterCodeActivity.fetchRoomCount(activity));
                        Intent intent = new Intent(activity, YHCJoinConfConfirmActivity.class);
                        intent.putExtra("YHCHardWareActivity.ConfId", activity.getConfID());
                        intent.putExtra("YHCHardWareActivity.ConfRoomBean", confRoomBean);
                        activity.startActivity(intent);
                        // The code-entry screen closes once the confirm screen is started.
                        activity.finish();
                    } else {
                         ArrayList list = new ArrayList();
                        String confRoomId2 = info.getConfRoomId();
                        Preconditions.assertNotNull(confRoomId2);
                        list.add(confRoomId2);

                        String deleteConfNo = ConferenceService.DELETE_CONF_NO;
                        // The request lists only this room's id. TaskCallbacks receives the bean
                        // and the activity for handling the delete result.
                        ConfIdsRequest request = new ConfIdsRequest(0, list);
                        BaseRequestService.getRetrofit().create(CalendarApi.class)
                                .deleteConfs(request, AppMgr.getUserId()).enqueue(new ResponseCallback2(new TaskCallbacks( 8, confRoomBean, activity)));
                     }

                    return;
                }else{
                    ToastUtil.showError(AppContextHolder.getContext().getString(R.string.yhc_request_net_response_error_tips), 0);
                    return;
                }

            }

            // Status 812036 gets the dedicated code-not-exist message. Every other status shows
            // the raw status code and message, separated by a space.
            if(null != response.body()  && "812036".equals(response.body().getStatusCode())){
                ToastUtil.showError(AppContextHolder.getContext().getString(R.string.yhc_str_code_not_exist), 0);
            }else {
                ApiResult result3 = response.body();


                ToastUtil.showError((result3!=null?result3.getStatusCode():null) + " " + ((result3!=null?result3.getStatusMsg():null)), 0);
            }

        }

    }
