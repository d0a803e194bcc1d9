/*
 * Provides a stop button that ends the local user's screen mirroring through a signed push message
 * sent to the conference's userId. The message is built in requestStopScreenShare, and its domain
 * carries the custom type and a StopMirroringRequest stamped with the current time. When the
 * reply's head has a success status code, the conference is ended and the screen-share services
 * are stopped. Network failures, unexpected reply shapes and non-success codes each end in an
 * error toast.
 */
package com.yuntongxun.plugin.conference.threeTee.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.conference.conf.ConferenceService;
import com.yuntongxun.plugin.conference.threeTee.CaptureScreenService;
import com.yuntongxun.plugin.conference.threeTee.StopScreenShareService;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.core.ApiRequestHelper;
import app.core.AppConfig;
import app.core.GetPushMsgRequest;
import app.core.Logger6;
import app.core.StopMirroringRequest;
import app.core.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StopScreenShareView extends RelativeLayout implements View.OnClickListener {

    private static final String TAG = "StopScreenShareView";
    /**
     * Embedded as customtype in the message domain so the receiver can tell this message apart.
     */
    private static final String CUSTOM_TYPE = "620";
    private static final String REQUEST = "StopScreenMirroring";
    private Context context;

    public StopScreenShareView(Context context) {
        super(context);
        initView(context);
    }

    public StopScreenShareView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }


    @SuppressLint("InflateParams")
    public final void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = Objects.requireNonNull(inflater).inflate(R.layout.view_stop_screen_share, null);
        this.addView(view);
        ((ImageView) view.findViewById(R.id.stopShareIv)).setOnClickListener(this);
        this.context = context;

    }


    public final void requestStopScreenShare() {
        // One message goes from the app account to a single receiver, with localized text as its
        // content.
        GetPushMsgRequest request = new GetPushMsgRequest();
        request.setDefaultPushType();
        request.setAppId(AppConfig.APP_ID);
        request.setSender(AppMgr.getAppAccount());
        List<String> receiver = new ArrayList<>();
        receiver.add(ConferenceService.getInstance().userId);
        request.setReceiver(new java.util.ArrayList<>(receiver));
        request.setMsgType("26");
        request.setMsgContent(context.getString(R.string.conf_stop_screen_share));
        StopMirroringRequest requestData = new StopMirroringRequest(String.valueOf(System.currentTimeMillis()));
        // The domain string joins customtype=620 with requestData's string form, separated by a
        // comma.
        request.setMsgDomain("customtype=" + CUSTOM_TYPE + "," + requestData.toString());
        ApiRequestHelper.requestSignedCall(request, new Callback() {
            @Override
            public void onFailure(Call call, Throwable e) {
                // Transport failures only log and toast; no conference state changes.
                Logger6.logDebugTagged(TAG, "stopScreenMirroring onFailure: " + e);
                ToastUtil.showError(context.getString(R.string.conf_stop_screen_share_failed), Toast.LENGTH_SHORT);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // A null body falls through silently, with no toast and no state change.
                if (response.body() != null) {
                    try {
                        // Expects a JSON reply with Response.head.statusCode. A missing object or
                        // a null code throws and lands in the catch, which shows the failure
                        // toast.
                        com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(response.body().toString());
                        com.alibaba.fastjson.JSONObject retObject = jsonObject.getJSONObject("Response");
                        JSONObject head = retObject.getJSONObject("head");
                        String code = head.getString("statusCode");
                        // On success the conference is ended first and its flags cleared. Then
                        // StopScreenShareService is stopped, screen sharing is turned off in
                        // ConferenceService, and finally CaptureScreenService is stopped.
                        if (code.equals("000000")) {
                            ConferenceService.getInstance().endConference(true, null);
                            ConferenceService.getInstance().isExitIng = true;
                            ConferenceService.getInstance().showMiniWindow = false;
                            ConferenceService.getInstance().setConfBuilder(false);
                            Intent intent = new Intent(context, StopScreenShareService.class);
                            context.stopService(intent);
                            ConferenceService.getInstance().openScreenShare = false;
                            ConferenceService.getInstance().stopScreenShare();
                            Intent stopIntent = new Intent(context, CaptureScreenService.class);
                            context.stopService(stopIntent);
                        } else {
                            // Any other status shows the server's own statusMsg instead of the
                            // generic failure text.
                            ToastUtil.showError(head.getString("statusMsg"), Toast.LENGTH_SHORT);
                        }
                    } catch (Exception e) {
                        Logger6.logDebugTagged(TAG, "stopScreenMirroring error: " + e);
                        ToastUtil.showError(context.getString(R.string.conf_stop_screen_share_failed), Toast.LENGTH_SHORT);
                    }

                }
            }
        });


    }

    @Override
    public void onClick(View v) {
        // Every click sends a new request; repeated taps are not filtered.
        requestStopScreenShare();
    }

}
