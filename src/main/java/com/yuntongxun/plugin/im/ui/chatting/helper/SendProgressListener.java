/*
 * Receives send callbacks from the chat SDK for one outgoing media message. On completion, a
 * resend only gets its success or failure recorded. Otherwise the sent message is rebuilt as a
 * video or file body from the remote URL, length and file name given at construction; for videos
 * it keeps the size, thumbnail and a still-valid local copy, and then its status is saved.
 * Progress calls are forwarded to the registered fragment callback and logged at each new tenth.
 * They are also turned into a per-message throughput report at most once a second, using state
 * held in mMap.
 */
package com.yuntongxun.plugin.im.ui.chatting.helper;

import android.text.TextUtils;

import com.yuntongxun.ecsdk.ECChatManager;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.im.ECFileMessageBody;
import com.yuntongxun.ecsdk.im.ECVideoMessageBody;
import com.yuntongxun.plugin.im.dao.bean.RXMessage;
import com.yuntongxun.plugin.im.ui.chatting.fragment.ChattingFragment;

import java.io.File;
import java.util.HashMap;

import app.core.AppConfig;
import app.core.Logger6;
import app.core.NetworkUtils;
import app.core.RXMessageManager;
import app.core.StringUtils2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发送信息进度监听
 */
public final class SendProgressListener implements ECChatManager.OnSendMessageListener {

    /**
     * The stored message from before sending. onSendMessageComplete rebuilds its own ECMessage
     * parameter and reads this one only for the resend status, the original video body and the
     * image info.
     */
    private final RXMessage message;
    private final boolean reSend;
    private final IMChattingHelper helper;
    private final String remoteUrl;
    private final String fileName;
    private final long length;
    /**
     * Holds one progress state per msgId, created on that id's first progress call.
     */
    private HashMap<String, SendProgressState> mMap;

    /**
     * Holds the last logged tenth, the bytes seen at the last speed report, and the time of that
     * report.
     */
    public final class SendProgressState {

        private int decile;
        private int length;
        private long time;

        public SendProgressState() {
            // Starting at -1 means the first call with a positive total always logs. A total of 0
            // also yields -1, so it is never logged.
            decile = -1;
        }
    }

    public SendProgressListener(IMChattingHelper helper, boolean resend, RXMessage message, String remoteUrl, long length, String fileName) {
        this.helper = helper;
        this.reSend = resend;
        this.message = message;
        this.remoteUrl = remoteUrl;
        this.length = length;
        this.fileName = fileName;
        this.mMap = new HashMap<String, SendProgressState>();
    }

    @Override
    public void onSendMessageComplete(ECError error, ECMessage message) {
        if (reSend) {
            // For a resend only the stored message's status changes. Any code other than 200 marks
            // it FAILED, and the body is left as it is.
            this.message.setStatus(error.errorCode == 200 ? ECMessage.MessageStatus.SUCCESS : ECMessage.MessageStatus.FAILED);
            RXMessageManager.getInstance().updateMessageDetail(this.message, true);
            return;
        }
        // With breakpoint resume on, a failed send copies the open id from the stored record and
        // sets offset 1, so the rebuilt and saved message carries both.
        if (AppConfig.BREAKPOINT_RESUME && error.errorCode != 200) {
            String msgId = message.getMsgId();
            RXMessage breakPointMessage = RXMessageManager.getInstance().findByMsgId(msgId);
            if (breakPointMessage != null) {
                message.setOpenId(breakPointMessage.getOpenId());
                message.setOffset(1);
            }
        }
        //判断是否是视频，视频的大小要在这里重新封装message
        boolean isVideo = false;
        try {
            String userData = message.getUserData();
            // The video case is chosen from user data, not from the message type. An originType of
            // "3" selects it, and missing or malformed JSON leaves it false.
            if (userData != null && "3".equals(new JSONObject(userData).optString("originType")))
                isVideo = true;
        } catch (JSONException e) {
            //ignore exception
        }
        if (isVideo) {
            message.setType(ECMessage.Type.VIDEO);
            ECVideoMessageBody body = new ECVideoMessageBody();
            body.setRemoteUrl(remoteUrl);
            body.setLength(length);
            body.setFileName(fileName);
            // Width, height and a non-empty thumbnail URL are copied only when the stored
            // message's body is a video body.
            if (this.message.getBody() instanceof ECVideoMessageBody) {
                ECVideoMessageBody body1 = (ECVideoMessageBody) this.message.getBody();
                body.setWidth(body1.getWidth());
                body.setHeight(body1.getHeight());
                if (!StringUtils2.isEmpty(body1.getThumbnailUrl())) {
                    body.setThumbnailUrl(body1.getThumbnailUrl());
                }
            }
            // 继承原始消息的 localUrl，
            // 须校验文件存在且 length 与原始 length 一致，文件被清理直接跳过
            try {
                String localUrl = new JSONObject(message.getUserData()).optString("localUrl");
                if (!StringUtils2.isEmpty(localUrl)) {
                    File localFile = new File(localUrl);
                    // The local file is kept if it exists and either no length is known (length 0
                    // or less) or its size matches. For example, length 5000 with a 4800-byte file
                    // leaves localUrl unset.
                    if (localFile.exists() && (length <= 0 || localFile.length() == length)) {
                        body.setLocalUrl(localUrl);
                        Logger6.logVerboseTagged("RXVIDLOG", "[转发复用本地] msgId=" + message.getMsgId() + " localUrl=" + localUrl + " 大小=" + localFile.length());
                    }
                }
            } catch (JSONException ignored) {
            }
            message.setBody(body);
        } else {
            // Every message not selected as video is stored as a FILE body built from the same
            // three values.
            message.setType(ECMessage.Type.FILE);
            ECFileMessageBody body = new ECFileMessageBody();
            body.setRemoteUrl(remoteUrl);
            body.setLength(length);
            body.setFileName(fileName);
            message.setBody(body);
        }

        // The session is derived from the rebuilt message. For video, the original image info
        // replaces whatever the conversion produced.
        RXMessage msg = RXMessage.fromECMessageAutoSession(message);
        if (isVideo && !TextUtils.isEmpty(this.message.getImgInfo())) {
            //视频消息沿用原消息的图片信息
            msg.setImgInfo(this.message.getImgInfo());
        }
        RXMessageManager.getInstance().updateMessageDetail(msg, true);
    }

    @Override
    public void onProgress(String msgId, long total, long progress) {
        Logger6.logVerboseTagged(IMChattingHelper.getTag(), " msgId：" + msgId + " ,total：" + total + " ,progress:" + progress);
        // The listener is cast to ChattingFragment.SendProgressCallback, so a registered listener
        // of another type throws ClassCastException here.
        IMChattingHelper.SendListener listener = helper.mOnSendMessageListener;
        if (null != listener) {
            ((ChattingFragment.SendProgressCallback) listener).onProgress2(msgId, total, progress);
        }

        SendProgressState state = mMap.get(msgId);
        if (state == null) {
            state = new SendProgressState();
            mMap.put(msgId, state);
        }

        // The decile is the completed tenth. For example, total 1000 and progress 350 gives 3, and
        // a total of 0 gives -1.
        int decile = (total > 0) ? (int) ((10 * progress) / total) : -1;
        if (decile != state.decile) {
            state.decile = decile;
            Logger6.logVerboseTagged("RXVIDLOG", "[发送进度] msgId=" + msgId + " total=" + total + " progress=" + progress + " listener=" + (helper.mOnSendMessageListener == null ? "null" : "已注册"));
        }

        // state.time starts at 0, so the first call with progress above 0 reports at once. After
        // that, a report needs at least a second and new bytes, and diffLength is the bytes sent
        // since the last report.
        long diffLength = progress - state.length;
        long diffTime = System.currentTimeMillis() - state.time;
        if (diffLength > 0 && diffTime >= 1 * 1000) {
            Logger6.logDebugTagged(IMChattingHelper.getTag(), "diffTime:" + diffTime + ", diffLength:" + diffLength + ", speed:" + NetworkUtils.formatSize(diffLength));
            state.time = System.currentTimeMillis();
            // The long progress is stored as an int baseline for the next diffLength.
            state.length = new Long(progress).intValue();
            IMChattingHelper.SendListener sendListener = helper.mOnSendMessageListener;
            if (null != sendListener) {
                ((ChattingFragment.SendProgressCallback) sendListener).onMediaComplete(diffLength, msgId);
            }
        }
    }
}
