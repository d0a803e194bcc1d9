/*
 * Serves the IVoIPSetupService binder interface by forwarding each call to one of two
 * collaborators: CallSetupServiceImpl for media, codec and audio settings, and
 * NativeVoIPServiceImpl for camera, recording and current-call state. Both must be installed
 * through setSetupServiceImpl before calls arrive, because the forwarding methods dereference them
 * directly. Enum-valued settings cross the binder as constant names and are turned back into
 * ECVoIPSetupManager enums with valueOf, so a name that matches no constant raises
 * IllegalArgumentException. Only audio-mode forcing, device initialisation, user data and
 * stream-type lookup do work of their own here.
 */
package com.yuntongxun.ecsdk.core.service;

import com.yuntongxun.ecsdk.CallStatisticsInfo;
import com.yuntongxun.ecsdk.CameraInfo;
import com.yuntongxun.ecsdk.ECVoIPCallManager;
import com.yuntongxun.ecsdk.ECVoIPSetupManager;
import com.yuntongxun.ecsdk.NetworkStatistic;
import com.yuntongxun.ecsdk.VoIPCallUserInfo;
import com.yuntongxun.ecsdk.core.base.sound.RingPlayer;
import com.yuntongxun.ecsdk.core.call.CallSetupServiceImpl;
import com.yuntongxun.ecsdk.core.call.NativeVoIPServiceImpl;
import com.yuntongxun.ecsdk.core.call.voip.CallServiceUserData;
import com.yuntongxun.ecsdk.core.debug.ECLogger;
import com.yuntongxun.ecsdk.core.jni.IVoIPNative;
import com.yuntongxun.ecsdk.core.network.YuntxPushCore;
import com.yuntongxun.ecsdk.core.voip.AudioManagerForceSetter;
import com.yuntongxun.ecsdk.core.voip.IStreamType;
import com.yuntongxun.ecsdk.core.voip.VideoCaptureDeviceInfoAndroid;
import com.yuntongxun.ecsdk.pcloud.AudioDataProxy;

public class CallSetupServiceStub extends IVoIPSetupService.Stub {
	protected CallSetupServiceImpl mServiceImpl;
	protected NativeVoIPServiceImpl mCallService;

	/**
	 * Fallback source of the stream type when no call ring is playing; while it is null,
	 * getStreamType returns 0.
	 */
	private IStreamType mAudioDevice;
	public AudioDataProxy proxy;

	@Override
	public int setAudioManagerMode(int mode) {
		int result = 0;

		//当mode>-10时，设置AudioModeForceSetter，否则取消
		if (mode > -10) {
			// A fresh setter is built on each call and registered statically on
			// CallSetupServiceImpl, so it applies whichever setup service is installed; e.g. mode
			// 0 registers a setter for mode 0, while -10 or lower unregisters.
			AudioManagerForceSetter audioManagerForceSetter = new AudioManagerForceSetter();
			audioManagerForceSetter.setAudioMode(mode);
			CallSetupServiceImpl.registAudioModeForceSetter(audioManagerForceSetter);
		} else
			CallSetupServiceImpl.unregistAudioModeForceSetter();
		// Always returns 0, so callers cannot tell which branch ran.
		return result;
	}

	@Override
	public int initDeviceInApp() {
		int result = 0;
		// The native audio layer receives the push core's context before the camera probe runs.
		IVoIPNative.setAudioContext(YuntxPushCore.getContext());
		// Returns 1 only when the camera device info singleton already exists, after initialising
		// and then re-initialising it; otherwise no probe runs and 0 is returned.
		VideoCaptureDeviceInfoAndroid instance = VideoCaptureDeviceInfoAndroid.sInstance;
		if (instance != null) {
			instance.Init();
			VideoCaptureDeviceInfoAndroid.sInstance.reInit();
			result = 1;
		}
		return result;
	}

	@Override
	public int setRtpKeepaliveInterval(int uid, int interval) {
		int result = 0;
		// The setup service's result code is returned unchanged; the initial 0 is always
		// overwritten.
		result = mServiceImpl.setRtpKeepaliveInterval(uid, interval);
		return result;
	}

	@Override
	public int setMTU(int size) {
	    return mServiceImpl.setMTU(size);
	}

	@Override
	public int setRemoteMute(String callId, boolean banVideo) {
		int result = 0;
		result = mServiceImpl.setRemoteMute(callId, banVideo);
		return result;
	}

	@Override
	public String getCurrentCall() {
		// The current call id comes from the call service, not the setup service.
		return mCallService.getCurrentCallId();
	}

	@Override
	public String queryCall() {
		return mServiceImpl.queryCall();
	}

	/**
	 * Installs both collaborators and wires the setup service into the call service; a null call
	 * service only skips that wiring, and later forwarding calls then fail on it.
	 */
	public void setSetupServiceImpl(NativeVoIPServiceImpl callService, CallSetupServiceImpl setupService) {
		this.mCallService = callService;
		this.mServiceImpl = setupService;
		if (callService != null) {
		    callService.setCallSetupServiceImpl(setupService);
		}
	}

	@Override
	public void appendUserData(String key, String value) {
		// Key and value are logged as two separate debug lines and then stored through the static
		// CallServiceUserData store.
		ECLogger.d("appendUserData", key);
		ECLogger.d("appendUserData", value);
		CallServiceUserData.setUserData(key, value);
	}

	@Override
	public int enableLoudSpeaker(boolean enable) {
		return mServiceImpl.enableLoudSpeaker(enable);
	}

	@Override
	public int setMute(boolean mute) {
		return mServiceImpl.setMute(mute);
	}

	@Override
	public void setNatTraversal(boolean isUseOwner) {
		mServiceImpl.setNatTraversal(isUseOwner);
	}

	@Override
	public void setHangUpRingToneUri(boolean defaultRing, String name,
			String path) {
		mServiceImpl.setHangUpRingToneUri(defaultRing, name, path);

	}

	@Override
	public void setCallRingToneUri(boolean defaultRing, String name, String path) {
		mServiceImpl.setCallRingToneUri(defaultRing, name, path);
	}

	@Override
	public CameraInfo[] getCameraInfos() {
		return mCallService.getCameraInfos();
	}

	@Override
	public void selectCamera(int id, int frameRate, int height, String rotate, boolean flipped, float fps) {
		// rotate must be the exact name of a Rotate constant.
		mCallService.selectCamera(id, frameRate, height, ECVoIPSetupManager.Rotate.valueOf(rotate), flipped, fps);
	}

	@Override
	public String getCallType(String callid) {
		// The type comes from the call service's current call; a null type yields null rather than
		// a name.
		ECVoIPCallManager.CallType callType = mCallService.getCallType();
		return callType == null ? null : callType.name();
	}

	@Override
	public int setSDPProfile(int profile, int level) {
		return mServiceImpl.setSDPProfile(profile, level);
	}

	@Override
	public int getLocalVideoSnapshot(String callid, String filePath) {
		return mServiceImpl.getLocalVideoSnapshot(callid, filePath);
	}

	@Override
	public int getRemoteVideoSnapshot(String callid, String filePath) {
		return mServiceImpl.getRemoteVideoSnapshot(callid, filePath);
	}

	@Override
	public int setVideoWatermark(String callId, String fontColor, int textLeft, String fontImgPath,
								 int fontSize, int fontAlpha, String fontImgId, String wartextcolor,
								 int boxLeft, int boxTop, int boxW) {
		return mServiceImpl.setVideoWatermark(callId, fontColor, textLeft, fontImgPath,
				fontSize, fontAlpha, fontImgId, wartextcolor, boxLeft, boxTop, boxW);
	}

	@Override
	public int setReportEngineEnable(boolean enable) {
		return mServiceImpl.setReportEngineEnable(enable);
	}

	@Override
	public void setSipCallTimeout(int sec) {
		mServiceImpl.setSipCallTimeout(sec);
	}
	
	@Override
	public int setAudioMicrophoneGain(String sessionId, float vol) {
		return mServiceImpl.setAudioMicrophoneGain(sessionId, vol);
	}

	@Override
	public int setPlayoutGain(String sessionId, float vol) {
		return mServiceImpl.setPlayoutGain(sessionId, vol);
	}

	@Override
	public int setAudioConfigEnabled(String type, boolean active, String value) {
		// type and value must match constant names of AudioType and AudioMode respectively.
		return mServiceImpl.setAudioConfigEnabled(ECVoIPSetupManager.AudioType.valueOf(type), active,
				ECVoIPSetupManager.AudioMode.valueOf(value));
	}

	@Override
	public boolean getAudioConfig(String type) {
		return mServiceImpl.getAudioConfig(ECVoIPSetupManager.AudioType.valueOf(type));
	}

	@Override
	public String getAudioConfigMode(String type) {
		// The mode is returned as its constant name so it can cross the binder as a String.
		return mServiceImpl.getAudioConfigMode(ECVoIPSetupManager.AudioType.valueOf(type)).name();
	}

	@Override
	public void setSrtpEnabled(boolean enabled, String cryptoType) {
		mServiceImpl.setSrtpEnabled(enabled, ECVoIPSetupManager.SrtpCryptoType.valueOf(cryptoType));
	}

	@Override
	public void setSrtpEnable(int isEnable, int cryptoType) {
		// Integer variant of setSrtpEnabled; the flag and crypto type pass through without enum
		// conversion.
		mServiceImpl.setSrtpEnable(isEnable, cryptoType);
	}

	@Override
	public void setCodecEnabled(String codec, boolean enabled) {
		// codec must be a Codec constant name; getCodecEnabled converts the same way.
		mServiceImpl.setCodecEnabled(ECVoIPSetupManager.Codec.valueOf(codec), enabled);
	}

	@Override
	public boolean getCodecEnabled(String codec) {
		return mServiceImpl.getCodecEnabled(ECVoIPSetupManager.Codec.valueOf(codec));
	}

	@Override
	public int startRecordPlayout(String sessionId, String filePath) {
		// Recording start and stop calls go to the call service and return its result code
		// unchanged.
		return mCallService.startRecordPlayout(sessionId, filePath);
	}

	@Override
	public int stopRecordPlayout(String sessionId) {
		return mCallService.stopRecordPlayout(sessionId);
	}

	@Override
	public int startRecordMicrophone(String filePath) {
		return mCallService.startRecordMicrophone(filePath);
	}

	@Override
	public int stopRecordMicrophone() {
		return mCallService.stopRecordMicrophone();
	}

	@Override
	public int startRecordSendVoice(String filePath) {
		return mCallService.startRecordSendVoice(filePath);
	}

	@Override
	public int stopRecordSendVoice() {
		return mCallService.stopRecordSendVoice();
	}

	@Override
	public boolean getLoudSpeakerStatus() {
		return mServiceImpl.getLoudSpeakerStatus();
	}

	@Override
	public boolean getMuteStatus() {
		return mServiceImpl.getMuteStatus();
	}
	@Override
	public NetworkStatistic getNetworkStatistic(String callid) {
		return  mServiceImpl.getNetworkStatistic(callid);
	}

	@Override
	public CallStatisticsInfo getCallStatistics(String callid, boolean recvSize) {
		return mServiceImpl.getCallStatistics(callid, recvSize);
	}

	
	@Override
	public int setAudiolevelStatus(boolean mute, boolean remoteMute) {
		return  mServiceImpl.setAudiolevelStatus(mute, remoteMute);
	};

	@Override
	public String enableVideoView(boolean isVideoView, boolean lightMode) {
		return null;
	}
	
	@Override
	public int setMagicSound(String toneUrl, boolean isAccompany, int playoutvol , int recordvol) {
		return mServiceImpl.setMagicSound(toneUrl, isAccompany, playoutvol, recordvol);
	}
	
	@Override
	public int setEasyMagicSound(String toneUrl, boolean isPlay, int playMs) {
		return mServiceImpl.setEasyMagicSound(toneUrl, isPlay, playMs);
	}

	@Override
	public void setVoIPCallUserInfo(VoIPCallUserInfo userInfo) {
		mCallService.setVoIPCallUserInfo(userInfo);
	}

	@Override
	public int setShieldMosaic(boolean shield) {
		return mServiceImpl.setShieldMosaic(shield);
	}

	@Override
	public void stopIncomingMedia() {
		this.mCallService.stopIncomingMedia();
	}

	@Override
	public int openVideoPermissionInCall(String callid) {
		return  mCallService.openVideoPermissionInCall(callid);
	}

	@Override
	public int setLevelIdc(int profile, int level, float framerate, int videoRecvButterfly) {
		return mServiceImpl.setLevelIdc(profile, level, framerate, videoRecvButterfly);
	}

	@Override
	public void setVideoBitRates(int brs) {
		mServiceImpl.setVideoBitRates(brs);
	}

	@Override
	public void setNetSize(float netsize) {
		// The float reaches the setup service as a scale for the audio codec packet size.
		mServiceImpl.setAudioCodecPacsizeScale(netsize);
	}

	@Override
	public String getStatsReports() {
		return mServiceImpl.getStatsReports();
	}

	@Override
	public String sendCmdToRest(int cmd, String message, String object) {
		return mServiceImpl.sendCmdToRest(cmd, message, object);
	}

	@Override
	public String getNativeCallId() {
		return mServiceImpl.getNativeCallId();
	}

	@Override
	public int getStreamType() {
		// A ring player that is currently playing a call ring takes precedence and supplies its
		// stream type; otherwise the audio device's track stream type is used, or 0 when no device
		// is set.
		RingPlayer player = YuntxPushCore.getRingPlayer();
		if(player != null && player.isCallRing()) {
			return player.getStreamType();
		}

		return mAudioDevice != null ? mAudioDevice.getTrackStreamType() : 0;
	}

	/**
	 * Replacing or clearing the device changes what getStreamType falls back to.
	 */
	public void setAudioDevice(IStreamType audioDevice) {
		this.mAudioDevice = audioDevice;
	}

	/**
	 * proxy is also a public field, so it can be read or replaced without these accessors.
	 */
	public void setProxy(com.yuntongxun.ecsdk.pcloud.AudioDataProxy proxy) {
		this.proxy = proxy;
	}

	public AudioDataProxy getProxy(){
		return proxy;
	}

	@Override
	public String inviteJoinThreePartConf(String uuid,String acceptUuid,String callType) {
		// All three strings pass through unconverted, callType included, unlike the enum-based
		// setters above.
		return mServiceImpl.inviteJoinThreePartConf(uuid, acceptUuid, callType);
	}

}
