/*
 * Forwards call and media settings to the static native engine IVoIPNative, logging each step
 * through ECLogger and returning the engine's int or string results unchanged. The class keeps no
 * state of its own. Speaker changes also reach the shared RingPlayer from YuntxPushCore.
 * Audio-mode work goes to AudioUtils and AudioModeSetting, and ringtone settings go to the ring
 * player. The two statistics getters turn the engine's JSON strings into CallStatisticsInfo and
 * NetworkStatistic objects, while the other string results are passed back raw. Enum arguments
 * cross to the engine as ordinal positions, so enum declaration order must match what the engine
 * reads.
 */
package com.yuntongxun.ecsdk.core.call;

import com.yuntongxun.ecsdk.CallStatisticsInfo;
import com.yuntongxun.ecsdk.ECVoIPCallManager;
import com.yuntongxun.ecsdk.ECVoIPSetupManager;
import com.yuntongxun.ecsdk.NetworkStatistic;
import com.yuntongxun.ecsdk.core.base.sound.RingPlayer;
import com.yuntongxun.ecsdk.core.debug.ECLogger;
import com.yuntongxun.ecsdk.core.jni.IVoIPNative;
import com.yuntongxun.ecsdk.core.network.YuntxPushCore;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;
import com.yuntongxun.ecsdk.core.voip.AudioManagerForceSetter;
import com.yuntongxun.ecsdk.core.voip.AudioUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class CallSetupServiceImpl {

    /**
     * Log tag from ECLogger.getLogger, shared by every log call in this class.
     */
    private static final String TAG = ECLogger.getLogger(CallSetupServiceImpl.class);

    /**
     * @brief set the loudspeaker status[on/off]
     */
    public int enableLoudSpeaker(boolean enable) {
        // When a ring player exists, it gets the new speaker state before the engine does, so
        // ringing and call audio follow one setting. With no ring player only the engine changes,
        // and only the engine's code is returned.
        RingPlayer ringPlayer = YuntxPushCore.getRingPlayer();
        if (ringPlayer != null) {
            ringPlayer.setSpeakerStatus(enable);
        }
        int ret = IVoIPNative.enableLoudsSpeaker(enable);
        ECLogger.d(TAG, "set call speaker on %B  , ret %d ", enable, ret);
        return ret;
    }

    /**
     * @brief gets the loudspeaker status[on/off]
     */
    public boolean getLoudSpeakerStatus() {
        // Status is read back from the engine alone; the ring player's copy is never consulted.
        boolean enable = IVoIPNative.getLoudsSpeakerStatus();
        ECLogger.d(TAG, "get call speaker on %B", enable);
        return enable;
    }

    /**
     * @brief set the mic status [on/off]
     */
    public int setMute(boolean enable) {
        // The flag and the engine's return code pass straight through; this layer neither checks
        // nor keeps the value.
        int ret = IVoIPNative.setMute(enable);
        ECLogger.d(TAG, "set call mute %B  , ret %d ", enable, ret);
        return ret;
    }

    /**
     * @brief gets the mic status
     */
    public boolean getMuteStatus() {
        boolean enable = IVoIPNative.getMuteStatus();
        ECLogger.d(TAG, "get call mute %B", enable);
        return enable;
    }

    public void setDtxEnabled(boolean enabled) {
        // The engine's return code is only logged, not returned, so a caller cannot see a failure
        // here.
        int ret = IVoIPNative.setDtxEnabled(enabled);
        ECLogger.d(TAG, "enable dtx %b , ret %d", enabled, ret);
    }

    /**
     * Set audio dispatch mode to forcing.
     */
    public static void registAudioModeForceSetter(AudioManagerForceSetter callback) {
        // Registration is handed entirely to AudioUtils; this class keeps no reference to the
        // callback and needs no instance.
        AudioUtils.registAudioModeForceSetter(callback);
    }

    /**
     * Unsure audio dispatch mode to cancel forcing model.
     */
    public static void unregistAudioModeForceSetter() {
        // Counterpart of registAudioModeForceSetter, also handed to AudioUtils with no local
        // state.
        AudioUtils.unregistAudioModeForceSetter();
    }

    /**
     * 查询编解码是否启用
     *
     * @param codec 参考 Codec
     */
    public boolean getCodecEnabled(ECVoIPSetupManager.Codec codec) {
        // A null codec answers false without asking the engine.
        if (codec == null) {
            return false;
        }
        // Codecs are identified to the engine by ordinal: a constant declared third is sent as 2,
        // so reordering Codec changes which codec is queried.
        boolean ret = IVoIPNative.getCodecEnabled(codec.ordinal());
        ECLogger.d(TAG, "is codec support %b", ret);
        return ret;
    }

    /**
     * 设置编解码
     *
     * @param codec   声明一个编解码
     * @param enabled 是否支持设置的该编码
     */
    public int setCodecEnabled(ECVoIPSetupManager.Codec codec, boolean enabled) {
        // Null is rejected locally with -1 and an error log; every other result is the engine's
        // own code.
        if (codec == null) {
            ECLogger.e(TAG, "set codec error Codec null");
            return -1;
        }
        // Uses the same ordinal mapping as getCodecEnabled, so both rely on the same Codec order.
        int ret = IVoIPNative.setCodecEnabled(codec.ordinal(), enabled);
        ECLogger.d(TAG, "set codec %s , enabled %b ret %d", codec, enabled, ret);
        return ret;
    }

    public int setRemoteMute(String callId, boolean enable) {
        // callId goes to the engine as given, without the nullAsNil step that getCallStatistics
        // and sendDTMF apply.
        int ret = IVoIPNative.setRemoteMute(callId, enable);
        ECLogger.d(TAG, "set call setRemoteMute %B  , ret %d ", enable, ret);
        return ret;
    }


    public int setReportEngineEnable(boolean enabled) {
        return IVoIPNative.setReportEngineEnable(enabled);
    }

    public int setAudiolevelStatus(boolean enable, boolean report) {
        return IVoIPNative.setAudiolevelStatus(enable, report);
    }

    // 通话录音接口
    public int stopAudioRecord(String callId) {
        ECLogger.d(TAG, "stopAudioRecord %s", callId);
        return IVoIPNative.stopAudioRecord(callId);
    }

    // 获取呼叫统计信息
    public CallStatisticsInfo getCallStatistics(String callId, boolean resetFlag) {
        // A null callId is passed through nullAsNil before the engine call; resetFlag is passed on
        // unchanged.
        String jsonStr = IVoIPNative.getCallStatistics(ECSDKUtils.nullAsNil(callId), resetFlag);
        // Null or empty JSON skips parsing and ends at the error log below, returning null.
        if (!ECSDKUtils.isNullOrNil(jsonStr)) {
            try {
                CallStatisticsInfo statisticsInfo = new CallStatisticsInfo();
                JSONObject jsonObject = new JSONObject(jsonStr);
                // Every key is optional. A missing key leaves that field as the new object has it,
                // so an input of {} still yields a non-null result.
                if (jsonObject.has("fractionLost")) {
                    // getInt throws JSONException for a value it cannot read as an int. The catch
                    // then logs it and the method falls through to return null, discarding the
                    // fields already read.
                    statisticsInfo.setFractionLost(jsonObject.getInt("fractionLost"));
                }
                if (jsonObject.has("cumulativeLost")) {
                    statisticsInfo.setCumulativeLost(jsonObject.getInt("cumulativeLost"));
                }
                if (jsonObject.has("extendedMax")) {
                    statisticsInfo.setExtendedMax(jsonObject.getInt("extendedMax"));
                }
                if (jsonObject.has("jitterSamples")) {
                    statisticsInfo.setJitterSamples(jsonObject.getInt("jitterSamples"));
                }
                if (jsonObject.has("rttMs")) {
                    statisticsInfo.setRttMs(jsonObject.getInt("rttMs"));
                }
                if (jsonObject.has("bytesSent")) {
                    statisticsInfo.setBytesSent(jsonObject.getInt("bytesSent"));
                }
                if (jsonObject.has("packetsSent")) {
                    statisticsInfo.setPacketsSent(jsonObject.getInt("packetsSent"));
                }
                if (jsonObject.has("bytesReceived")) {
                    statisticsInfo.setBytesReceived(jsonObject.getInt("bytesReceived"));
                }
                if (jsonObject.has("packetsReceived")) {
                    statisticsInfo.setPacketsReceived(jsonObject.getInt("packetsReceived"));
                }
                return statisticsInfo;
            } catch (JSONException e) {
                // Only parse failures reach this point; execution continues to the shared error
                // log and the null return.
                ECLogger.printErrStackTrace(TAG, e, "get JSONException");
            }
        }
        ECLogger.e(TAG, "get call statistic error %s ", jsonStr);
        return null;
    }

    // 获取呼叫的网络统计信息,包括移动流量和wifi流量
    public NetworkStatistic getNetworkStatistic(String callId) {
        // Follows the same pattern as getCallStatistics: normalized callId, optional keys, and
        // null on empty input or parse failure.
        String jsonStr = IVoIPNative.getNetworkStatistic(ECSDKUtils.nullAsNil(callId));
        if (!ECSDKUtils.isNullOrNil(jsonStr)) {
            try {
                NetworkStatistic statistic = new NetworkStatistic();
                JSONObject jsonObject = new JSONObject(jsonStr);
                // Only the keys present are copied. For example, {"duration":30,"wifiRx":100} sets
                // the duration and wifi receive fields and leaves the three other byte fields
                // untouched.
                if (jsonObject.has("duration")) {
                    statistic.setDuration(jsonObject.getInt("duration"));
                }
                if (jsonObject.has("mobileTx")) {
                    statistic.setMobileTxBytes(jsonObject.getInt("mobileTx"));
                }
                if (jsonObject.has("mobileRx")) {
                    statistic.setMobileRxBytes(jsonObject.getInt("mobileRx"));
                }
                if (jsonObject.has("wifiTx")) {
                    statistic.setWifiTxBytes(jsonObject.getInt("wifiTx"));
                }
                if (jsonObject.has("wifiRx")) {
                    statistic.setWifiRxBytes(jsonObject.getInt("wifiRx"));
                }
                return statistic;
            } catch (JSONException e) {
                ECLogger.printErrStackTrace(TAG, e, "get JSONException");
            }
        }
        ECLogger.e(TAG, "get network statistic error %s ", jsonStr);
        return null;
    }

    /**
     * 设置是否启用NAT穿越
     */
    public void setNatTraversal(boolean nat) {
        ECLogger.d(TAG, "setNatTraversal = " + nat);
        // Nothing is returned to the caller, so success cannot be checked here.
        IVoIPNative.setNatTraversal(nat);
    }

    /**
     * 设置MTU
     */
    public int setMTU(int mtu) {
        ECLogger.d(TAG, "setMTU " + mtu);
        // No range check is done here; the value and the engine's return code pass straight
        // through.
        return IVoIPNative.setMTU(mtu);
    }

    /**
     * 设置SRTP加密
     *
     * @param isSrtp     是否启用加密
     * @param cryptoType 加密方式
     */
    public void setSrtpEnable(int isSrtp, int cryptoType) {
        // Raw form: isSrtp and cryptoType are engine integers passed unchanged. setSrtpEnabled
        // below is the enum-based route to the same native call.
        IVoIPNative.setSrtpEnable(isSrtp, cryptoType);
    }

    /**
     * @param enabled    是否启用加密
     * @param cryptoType 加密方式
     */
    public void setSrtpEnabled(boolean enabled, ECVoIPSetupManager.SrtpCryptoType cryptoType) {
        // true maps to 1 and false to 0, and the crypto type maps to its ordinal, so the second
        // SrtpCryptoType constant is sent as 1. cryptoType must be non-null because ordinal() is
        // read before the engine is reached.
        IVoIPNative.setSrtpEnable(enabled ? 1 : 0, cryptoType.ordinal());
    }

    /**
     * 设置音频麦克风采集增益
     *
     * @param callId 归属的callId
     * @param volume 采集增益
     */
    public int setAudioMicrophoneGain(String callId, float volume) {
        ECLogger.d(TAG, "setAudioMicrophoneGain");
        // The gain float goes to the engine without clamping, and only the method name is logged.
        int result = IVoIPNative.setAudioMicrophoneGain(callId, volume);
        return result;
    }

    /**
     * 设置通话中的播放增益
     *
     * @param callId 归属的callId
     * @param gain   播放增益
     */
    public int setPlayoutGain(String callId, float gain) {
        ECLogger.d(TAG, "setPlayoutGain");
        // Same pass-through as setAudioMicrophoneGain: no clamping, and the engine's code is
        // returned.
        int result = IVoIPNative.setPlayoutGain(callId, gain);
        return result;
    }

    /**
     * @brief 设置视频采集的相关参数
     * @param[in]width 视频采集的宽度,单位:像素。
     * @param[in]height 视频采集的高度,单位:像素。
     * @param[in]fps 视频采集的帧率,单位帧/秒。
     * @param[in]levelIdc level_idc,表示级别。
     */
    public int setLevelIdc(int width, int height, float fps, int levelIdc) {

        // All four parameters are logged before the engine applies them, so a rejected setting can
        // be matched to its inputs.
        ECLogger.d(TAG, new StringBuilder().append("setLevelIdc width ")
                .append(width).append(" height ").append(height)
                .append(" fps ").append(fps).append(" level ")
                .append(levelIdc).toString());
        int result = IVoIPNative.setLevelIdc(width, height, fps, levelIdc);
        return result;
    }

    /**
     * @brief 设置视频码率
     * @param[in]bitRate 视频码率
     */
    public void setVideoBitRates(int bitRate) {
        // The engine is called before the log line, and its result is not returned.
        IVoIPNative.setVideoBitRates(bitRate);
        ECLogger.d(TAG, "set video bit rates %d", bitRate);
    }

    /**
     * @brief 设置音频编码打包大小的缩放比例
     */
    public void setAudioCodecPacsizeScale(float scale) {
        ECLogger.d(TAG, "setAudioCodecPacsizeScale is =" + scale);
        IVoIPNative.setAudioCodecPacsizeScale(scale);
    }

    /**
     * 获取当前呼叫的ID
     *
     * @return 呼叫的CallID
     */
    public String getNativeCallId() {
        // Returns whatever the engine reports as the current call; this layer stores no call id of
        // its own.
        String callId = IVoIPNative.getCurrentCall();
        return callId;
    }

    public int getLocalVideoSnapshot(String callId, String path) {
        return IVoIPNative.getLocalVideoSnapshot(callId, path);
    }

    public int getRemoteVideoSnapshot(String callId, String path) {
        return IVoIPNative.getRemoteVideoSnapshot(callId, path);
    }

    /**
     * 设置mic美声效果
     *
     * @param callid 所属的callId
     * @param enable 是否开启
     */
    public int setMagicSound(String callid, boolean enable, int sex, int emotion) {
        // The log prints sex under the label pitch and emotion under temp; both reach the engine
        // unchanged and in the order received.
        ECLogger.d(TAG, "setMagicSound callId %s ,pitch %d ,temp %d", callid, sex, emotion);
        int result = IVoIPNative.setMagicSound(callid, enable, sex, emotion);
        return result;
    }

    /**
     * 设置变声效果
     *
     * @param callId             所属的callId
     * @param enable             是否开启
     * @param mEasyEffectPresets 变声效果
     */
    public int setEasyMagicSound(String callId, boolean enable, int mEasyEffectPresets) {
        ECLogger.d(TAG, "setEasyMagicSound");
        int result = IVoIPNative.setEasyMagicSound(callId, enable, mEasyEffectPresets);
        return result;
    }

    /**
     * 查询呼叫信息
     */
    public String queryCall() {
        ECLogger.d(TAG, "queryCall");
        // The JSON string is returned raw, unlike the statistics getters, which parse theirs.
        String jsonStr = IVoIPNative.queryCall();
        return jsonStr;
    }

    /**
     * 邀请加入三方会议
     */
    public String inviteJoinThreePartConf(String confID, String account, String cur) {
        // The engine's string answer is returned as is; nothing is parsed or logged here.
        String ret = IVoIPNative.inviteJoinThreePartConf(confID, account, cur);
        return ret;
    }

    /**
     * 获取呼叫当前音频或视频的统计数据
     */
    public String getStatsReports() {
        ECLogger.d(TAG, new StringBuilder().append("getStatsReports").toString());
        // Also returned unparsed; the caller must read the engine's text format itself.
        return IVoIPNative.getStatsReports();
    }

    public void setSipCallTimeout(int sipCallTimeout) {
        // Nothing is logged or returned for this setting.
        IVoIPNative.setSipCallTimeout(sipCallTimeout);
    }

    /**
     * 设置马赛克屏蔽
     */
    public int setShieldMosaic(boolean ble) {
        return IVoIPNative.setShieldMosaic(ble);
    }


    /**
     * 设置视频水印
     */
    public int setVideoWatermark(String callId, String text, int textY, String fontName,
                                 int fontSize, int textColor, String picPath, String userName, int picX, int picY,
                                 int displayWidth) {
        ECLogger.d(TAG, "setVideoWatermark ");
        // All eleven arguments are positional and several share the type int or String, so their
        // order must match the native signature exactly.
        return IVoIPNative.setVideoWatermark(callId, text, textY, fontName,
                fontSize, textColor, picPath, userName, picX, picY,
                displayWidth);
    }

    /**
     * 发送DTMF码
     *
     * @param callId 当前会话的统一凭据
     * @param dtmf   需要发送的DTMF码
     */
    public int sendDTMF(String callId, char dtmf) {
        // callId is normalized once for the engine call and again for the log, so both show the
        // same value.
        int ret = IVoIPNative.sendDTMF(ECSDKUtils.nullAsNil(callId), dtmf);
        ECLogger.d(TAG, "send dtmf callId %s  dtmf %s , ret %d ", ECSDKUtils.nullAsNil(callId), dtmf, ret);
        return ret;
    }

    /**
     * 设置呼叫的铃声
     */
    public void setCallRingToneUri(boolean enale, String uri, String name) {
        // Unlike enableLoudSpeaker, this uses the ring player without a null check, so one must
        // exist before this is called.
        YuntxPushCore.getRingPlayer().setCallRingToneUri(enale, uri, name);
    }

    /**
     * 设置挂断通话时的铃声
     */
    public void setHangUpRingToneUri(boolean enale, String uri, String name) {
        YuntxPushCore.getRingPlayer().setCallRingToneUri(enale, uri, name);
    }

    /**
     * 获取对应的语音设置[开启/关闭]
     *
     * @return true 开启 false 关闭
     */
    public boolean getAudioConfig(ECVoIPSetupManager.AudioType type) {
        // Audio config reads and writes are delegated to the static AudioModeSetting; this class
        // adds no caching.
        return AudioModeSetting.getAudioConfig(type);
    }

    /**
     * 获取对应语音配置的格式
     */
    public ECVoIPSetupManager.AudioMode getAudioConfigMode(ECVoIPSetupManager.AudioType type) {
        return AudioModeSetting.getAudioConfigMode(type);
    }

    /**
     * 设置对应的语音设置[开启/关闭]
     */
    public int setAudioConfigEnabled(ECVoIPSetupManager.AudioType type, boolean enabled,
                                     ECVoIPSetupManager.AudioMode mode) {
        // The enabled flag and mode are set together in one call, and the int result comes from
        // AudioModeSetting.
        return AudioModeSetting.setAudioConfigEnable(type, enabled, mode);
    }


    public int setRtpKeepaliveInterval(int audioInterval, int videoInterval) {
        ECLogger.d(TAG, "setRtpKeepaliveInterval audioInterval " + audioInterval + " videoInterval " + videoInterval);
        // Both intervals go to the engine in one call, so changing one means passing the other
        // again.
        return IVoIPNative.setRtpKeepaliveInterval(audioInterval, videoInterval);

    }


    /**
     * 请求切换视频/语音通话类型
     */
    public void requestSwitchCallMediaType(String callId, ECVoIPCallManager.CallType callType) {
        // Only VIDEO maps to 1; every other type, including null, maps to 0 and requests a voice
        // call.
        int type = (callType == ECVoIPCallManager.CallType.VIDEO ? 1 : 0);
        int ret = IVoIPNative.requestSwitchCallMediaType(ECSDKUtils.nullAsNil(callId), type);
        ECLogger.d(TAG, "switch call media type request callid %s callType %s ret %d", callId, callType, ret);
    }

    /**
     * 对VOIP请求的响应
     */
    public void responseSwitchCallMediaType(String callId, ECVoIPCallManager.SwitchMediaTypeAction action) {
        // The action crosses as its ordinal, so it must be non-null; the engine's code is only
        // logged.
        int ret = IVoIPNative.responseSwitchCallMediaType(ECSDKUtils.nullAsNil(callId), action.ordinal());
        ECLogger.d(TAG, "response switch call media type callid %s action %s ret %d", callId, action, ret);
    }

    public int setSDPProfile(int profileIndication, int profileCompatibility) {
        ECLogger.d(TAG, "setSDPProfile profileIndication " + profileIndication + " profileCompatibility " + profileCompatibility);
        return IVoIPNative.setSDPProfile(profileIndication, profileCompatibility);

    }

    /**
     * 发送rest命令
     */
    public String sendCmdToRest(int cmdType, String cmd, String parameter) {
        // The engine's string result is returned as is, with no parsing here.
        String ecsdkError = IVoIPNative.sendCmdToRest(cmdType, cmd, parameter);
        return ecsdkError;
    }

}
