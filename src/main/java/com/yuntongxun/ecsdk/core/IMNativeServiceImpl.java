/*
 * Bridges the SDK's message API to the native IM layer: outgoing messages are stamped with sender,
 * time, session and SENDING status, checked by body type, and handed to IMNativeObject or
 * IMNativeInterface, which return result strings built from RetValueSerialNumber. Native events
 * come back through onIMServiceCallBack, which first offers them to an optional chat listener and
 * otherwise routes them to the shared MessageVersionFilter. That filter is created in the
 * constructor, released by destroy(), and lazily rebuilt by some callback paths. Voice recording
 * calls share one lock and an AudioRecordManager that must be injected through setRecordManager
 * before recording can start.
 */
package com.yuntongxun.ecsdk.core;

import android.content.Context;
import android.text.TextUtils;

import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.ECMessageBody;
import com.yuntongxun.ecsdk.core.base.im.AudioRecordManager;
import com.yuntongxun.ecsdk.core.base.im.FileUtils;
import com.yuntongxun.ecsdk.core.base.im.IMNativeObject;
import com.yuntongxun.ecsdk.core.debug.DebuggerTrace;
import com.yuntongxun.ecsdk.core.debug.ECLogger;
import com.yuntongxun.ecsdk.core.filter.IFilter;
import com.yuntongxun.ecsdk.core.filter.MessageVersionFilter;
import com.yuntongxun.ecsdk.core.jni.IMNativeInterface;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;
import com.yuntongxun.ecsdk.core.setup.FilterProtocol;
import com.yuntongxun.ecsdk.core.setup.UserAgent;
import com.yuntongxun.ecsdk.exception.ECRecordException;
import com.yuntongxun.ecsdk.im.ECCmdMessageBody;
import com.yuntongxun.ecsdk.im.ECFileMessageBody;
import com.yuntongxun.ecsdk.im.ECImageMessageBody;
import com.yuntongxun.ecsdk.im.ECLocationMessageBody;
import com.yuntongxun.ecsdk.im.ECMessageNotify;
import com.yuntongxun.ecsdk.im.ECPreviewMessageBody;
import com.yuntongxun.ecsdk.im.ECTextMessageBody;
import com.yuntongxun.ecsdk.im.ECUserStateMessageBody;
import com.yuntongxun.ecsdk.im.ECVideoMessageBody;
import com.yuntongxun.ecsdk.im.ECVoiceMessageBody;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Instances come only from init(), because the private constructor does not register the native
 * callback on its own.
 */
public class IMNativeServiceImpl extends IService {

	/**
	 * Hook that can take native IM events before this class does; returning true tells
	 * onIMServiceCallBack that the event is fully handled and nothing else should touch it.
	 */
	public  interface OnChatServiceListener {
		boolean onChatServiceCallback(int event, String id, int status, int by, String desc);
	}

	private static final String TAG = ECLogger.getLogger(IMNativeServiceImpl.class);
	/**
	 * Stays null until setRecordManager is called; every recording method checks for that and does
	 * nothing useful without it.
	 */
	private AudioRecordManager mRecordManager;
	/**
	 * Monitor shared by startVoiceRecording, cancelRealTimeMessage, sendRealTimeMessage and
	 * stopRealTimeMessage, so starting, stopping and cancelling a recording never overlap.
	 */
	final Object mLocks = new Object();
	/**
	 * Read once into a local by dispatchChatService, so replacing it from another thread cannot
	 * change the listener partway through a dispatch.
	 */
	private OnChatServiceListener mChatServiceListener;
	/**
	 * Shared by the push, sync, no-version, report-version and notify paths; destroy() nulls it,
	 * after which only some of those paths rebuild it.
	 */
	private IFilter mVersionFilter;

	/**
	 * 初始化IM服务实现
	 * @param context
	 */
	private IMNativeServiceImpl(Context context) {
		// IService keeps the context as mContext, which the lazy filter re-creation below relies
		// on.
		super(context);
		this.mVersionFilter = new MessageVersionFilter(context);
		// 初始化IM层
		IMNativeObject.initIMNative();
	}

	/**
	 * 初始化一个IMNatvieService的实现
	 * 
	 * @param context
	 * @return
	 */
	public static IMNativeServiceImpl init(Context context) {
		// The native layer is initialised inside the constructor, before the callback is
		// registered on the next line.
		IMNativeServiceImpl nativeService = new IMNativeServiceImpl(context);
		// The native side finds the callback by this name and JNI signature (int, String, int,
		// int, String returning Object), so renaming onIMServiceCallBack or changing its parameter
		// or return types breaks delivery of all IM events.
		IMNativeInterface.setIMCallBackParams(nativeService, "onIMServiceCallBack", "(ILjava/lang/String;IILjava/lang/String;)Ljava/lang/Object;");
		return nativeService;
	}


	public IFilter getMessageFilter() {
		// Returns null after destroy(), so callers may receive no filter.
		return this.mVersionFilter;
	}

	/**
	 * Native层服务回调
	 * 
	 * @param event
	 *            事件类型
	 * @param msgId
	 *            本地生成消息ID
	 * @param status
	 *            状态
	 * @param by
	 *            序列号
	 * @param desc
	 *            事件描述类型
	 * @return
	 */
	public Object onIMServiceCallBack(int event, String msgId, int status, int by, String desc) {
		// Used only for logging; the raw msgId, possibly null, is what gets dispatched.
		String id = ECSDKUtils.nullAsNil(msgId);
		ECLogger.d(TAG, "[onIMServiceCallBack]  event: " + event + ", id: , message: " + id
				+ ", state: " + status + " ,serialNumber: " + by);
		
		// The listener gets first refusal; when it returns true the switch below never runs and
		// the native side receives null.
		if(dispatchChatService(event, msgId, status, by, desc)){
			return null;
		}
		
		// Event 0 feeds the version filter's receive path, 21 its sync result, 22 its no-version
		// path, and 29 is the only event whose reply is not null, an Integer boxed from the
		// filter's reported version.
		switch (event) {
		case 0:
			// 拉取消息服务
			dispatchPushMessage(status, msgId, by);
			break;
		case 21:
			if (null == mVersionFilter) {
				ECLogger.v(TAG, "create IFilter for Sync Message Result");
				mVersionFilter = new MessageVersionFilter(mContext);
			}
			mVersionFilter.onSyncMessageResult(status, msgId);
			break;
		case 22:
			handlerNoVersionMessage(msgId);
			break;
		case 29:
			return onReportMessageVersion();
		default:
			break;
		}
		return null;
	}
	
	
	private boolean dispatchChatService(int event, String msgId, int status, int by, String desc){
		// Copying the field first means the null check and the call use the same listener even if
		// setChatServiceListener runs concurrently.
		final OnChatServiceListener chatServiceListener = mChatServiceListener;
		if(chatServiceListener == null){
			// With no listener set, every native event logs this error before falling through to
			// the switch.
			ECLogger.e(TAG,"dispatchChatService err mChatServiceListener == null");
			return false;
		}
		return chatServiceListener.onChatServiceCallback(event, msgId, status, by, desc);
	}

	/**
	 * 处理IM推送的消息
	 * 
	 * @param state
	 *            状态
	 * @param msgId
	 *            产生的消息ID
	 * @param version
	 *            消息版本
	 */
	private void dispatchPushMessage(int state, String msgId, int version) {
		// The filter is rebuilt from mContext here, so a push that arrives after destroy() still
		// gets handled.
		if (null == mVersionFilter) {
			ECLogger.v(TAG, "create IFilter for Push Message");
			mVersionFilter = new MessageVersionFilter(mContext);
		}
		mVersionFilter.onReceive(state, msgId, version);
	}

	/**
	 * 回调的处理未处理版本消息
	 * 
	 * @param msgId
	 */
	private void handlerNoVersionMessage(String msgId) {
		// Same lazy re-creation as dispatchPushMessage, keyed on the same shared field.
		if (null == mVersionFilter) {
			ECLogger.v(TAG, "create IFilter for Push  NoVersionMessage");
			mVersionFilter = new MessageVersionFilter(mContext);
		}
		mVersionFilter.onReceiveNoVersionMessage(msgId);
	}

	/**
	 * 上报客户端的最大版本
	 * 
	 * @return
	 */
	private int onReportMessageVersion() {
		// Re-creates the filter if needed so event 29 always gets a version back instead of
		// failing on a null filter.
		if (null == mVersionFilter) {
			ECLogger.v(TAG, "create IFilter for Report Message Version");
			mVersionFilter = new MessageVersionFilter(mContext);
		}
		return mVersionFilter.onReportMessageVersion();
	}

	private String msgBodyValidate(ECMessage message) {
		if (message == null || message.getType() == null || message.getBody() == null) {
			ECLogger.e(TAG, "ECMessage be without ECLocationMessageBody .");
		}
		return null;
	}

	public String sendMessage(ECMessage message) {

		String msgId;
		// A FILE message that already has an id keeps it, so a resumed upload keeps its id; every
		// other type always gets a fresh temporary id from a random number passed through
		// getUniqueID.
		if (message.getType() == ECMessage.Type.FILE && TextUtils.isEmpty(message.getMsgId())) {
			msgId = String.valueOf(ECSDKUtils.getIntRandom(2048, 1));
			message.setMsgId(IMNativeObject.getUniqueID(msgId));
		} else if (message.getType() != ECMessage.Type.FILE) {
			msgId = String.valueOf(ECSDKUtils.getIntRandom(2048, 1));
			message.setMsgId(IMNativeObject.getUniqueID(msgId));
		}
		// Status, direction, sender, time and session are stamped before type dispatch, so even a
		// message that is rejected below comes back with these fields set.
		message.setMsgStatus(ECMessage.MessageStatus.SENDING);
		message.setDirection(ECMessage.Direction.SEND);
		message.setFrom(UserAgent.getUserid());
		message.setMsgTime(ECSDKUtils.nowMilliSecond());
		// The session is keyed by the recipient id.
		message.setSessionId(message.getTo());
		// 解析openId
		String openId = ECSDKUtils.nullAsNil(message.getOpenId());

		// APSS透传消息
		String apsAlert = ECSDKUtils.nullAsNil(message.getApsAlert());

		// TXT, LOCATION, STATE and CMD each have their own path; any type that isMultimediaBody
		// accepts goes through the upload branch; anything else gets the 170012 result.
		final ECMessage.Type type = message.getType();
		if (type == ECMessage.Type.TXT) {
			return pretreatmentTextMessage(message, apsAlert);
		} else if (type == ECMessage.Type.LOCATION) {
			return pretreatmentLocationMessage(message, apsAlert);
		} else if (type == ECMessage.Type.STATE) {
			return pretreatmentUserStateMessage(message);
		} else if (type == ECMessage.Type.CMD) {
			return sendCmdMessage(message, apsAlert);
		} else if (ECHandlePushMessageLogic.isMultimediaBody(type)) {
			// 上传媒体消息
			ECFileMessageBody body = (ECFileMessageBody) message.getBody();
			// 文件名
			String fileName = body.getFileName();
			// A null or empty file name becomes "" before it reaches the native upload.
			fileName = TextUtils.isEmpty(fileName) ? "" : fileName;

			// Both branches below overwrite this initial 6: a non-image body that is not
			// compressed gets 7, and everything else gets the type's ordinal; so 6 is kept only
			// when that ordinal is itself 6.
			int msgType = 6;
			if (!(body instanceof ECImageMessageBody) && !body.isCompress()) {
				msgType = 7;
			} else {
				msgType = message.getType().ordinal();
			}

			String reserve = "";
			// Rich text always ends up as 8 whatever the branch above chose, with its options
			// built from the preview body.
			if (type == ECMessage.Type.RICH_TEXT) {
				reserve = IMNativeObject.buildShareOpt((ECPreviewMessageBody) message.getBody(), apsAlert);
				msgType = 8;
			} else if (type == ECMessage.Type.IMAGE) {
				reserve = IMNativeObject.buildImgOpt((ECImageMessageBody) message.getBody(), apsAlert);
			} else if (type == ECMessage.Type.VIDEO) {
				reserve = IMNativeObject.buildVideoOpt((ECVideoMessageBody) message.getBody(), apsAlert);
			} else if (type == ECMessage.Type.VOICE) {
				reserve = IMNativeObject.buildVoiceOpt((ECVoiceMessageBody) message.getBody(), apsAlert);
			}

			// Checked after the type-specific options, so a 6 or 7 replaces any reserve built
			// above; 7 only takes the no-argument file options when a comId is set and otherwise
			// keeps what was built above.
			if (msgType == 6) {
				reserve = IMNativeObject.buildFileOpt((ECFileMessageBody) message.getBody(), apsAlert);
			} else if (msgType == 7 && !TextUtils.isEmpty(UserAgent.getComId())) {
				reserve = IMNativeObject.buildFileOpt();
			}
			/**
			 * 断点续传偏移量，0 表示首次上传
			 */
			int offset = message.getOffset();
			// The offset is passed through unchanged, and 0 starts a fresh upload.
			RetValueSerialNumber rs = IMNativeObject.upLoadMsgFile(body.getLocalUrl(), message.getTo(), message.getUserData(), msgType,
					message.isAnonymity(), reserve, fileName, offset, openId);
			// On success the temporary id is swapped for one built from the native serial number,
			// except on FILE resumes (offset other than 0), where the existing id has to stay so
			// the resume matches the earlier upload.
			if (rs.isRetTrue()) {
				// 表示请求发送
				message.setMsgStatus(ECMessage.MessageStatus.SENDING);
				/**
				 * 文件类型消息需要续传,当文件第一次发送时 ，需要设置消息ID，续传时不能重新设置,零表示首次上传
				 */
				if (type != ECMessage.Type.FILE || (type == ECMessage.Type.FILE && offset == 0)) {
					// 初始化消息ID
					message.setMsgId(IMNativeObject.getUniqueID(rs.getSerialNum()));
				}
			}
			// The returned string comes from the native result whether the call succeeded or not.
			return rs.from();
		} else {
			// Unknown types are rejected without any native call, after the header fields have
			// already been stamped on the message.
			String result = RetValueSerialNumber.from(170012);
			ECLogger.e(TAG, "[sendMessage]handle unknown message type. " + message.getType());
			return result;
		}
	}

	private String pretreatmentTextMessage(ECMessage message, String apsAlert) {
		// Checks run in order: wrong body type gives 170012, then null or whitespace-only text
		// gives 170002, then text over 4096 chars gives 170001, so 4096 chars passes and 4097 is
		// refused.
		int statusCode = 170012;
		if (!(message.getBody() instanceof ECTextMessageBody)) {
			ECLogger.e(TAG, "ECMessage can't be without ECTextMessageBody .");
			return RetValueSerialNumber.from(statusCode);
		}
		ECTextMessageBody body = (ECTextMessageBody) message.getBody();
		if (body.getMessage() == null || body.getMessage().trim().length() == 0) {
			statusCode = 170002;
			return RetValueSerialNumber.from(statusCode);
		}

		if (body.getMessage().length() > 4096) {
			statusCode = 170001;
			return RetValueSerialNumber.from(statusCode);
		}
		
		// May switch DebuggerTrace on or off as a side effect; the text is still sent unchanged
		// afterwards.
		filterProtocol(body.getMessage());

		// userData
		String userData = ECSDKUtils.nullAsNil(message.getUserData());

		RetValueSerialNumber rs = null;
		// The at-members send is used only when the recipient id starts with "G" in any case and
		// the body carries at-members; otherwise the plain send is used and any at-members are
		// dropped.
		if (message.getTo().toUpperCase().startsWith("G") && !ECSDKUtils.isNullOrNil(body.getAtMembers())) {
			rs = IMNativeObject.sendAtTextMessage(message.getTo(), body.getMessage(), userData, message.isAnonymity(), body.getAtMembers(), apsAlert);
		} else {
			rs = IMNativeObject.sendTextMessageApss(message.getTo(), body.getMessage(), userData, message.isAnonymity(), apsAlert);
		}

		// Only a successful native call replaces the temporary id with one derived from the serial
		// number; on failure the message keeps its temporary id.
		if (rs.isRetTrue()) {
			// 表示请求发送
			message.setMsgStatus(ECMessage.MessageStatus.SENDING);
			// 初始化消息ID
			message.setMsgId(IMNativeObject.getUniqueID(rs.getSerialNum()));
		}
		return rs.from();
	}

	/**
	 * 发送文本消息前的预处理 ， 判断该文本消息中是否包含有内部协议 ， 包含则处理
	 * 
	 * @param content
	 *            要发送的文本消息内容
	 */
	private void filterProtocol(String content) {
		if (FilterProtocol.filter(content)) {

			// Runs only when FilterProtocol.filter accepts the content, and then sets the trace
			// flag from the same content.
			boolean isOpen = FilterProtocol.isEnableDebug(content);
			DebuggerTrace.setTraceFlag(isOpen);
		}
	}

	private String pretreatmentLocationMessage(ECMessage message, String apsAlert) {
		// 位置消息
		if (message == null || !(message.getBody() instanceof ECLocationMessageBody)) {
			ECLogger.e(TAG, "ECMessage can't be without ECLocationMessageBody .");
			return RetValueSerialNumber.from(170012);
		}
		ECLocationMessageBody body = (ECLocationMessageBody) message.getBody();
		String userData = ECSDKUtils.nullAsNil(message.getUserData());
		// The options JSON holds apsalert and a numeric comId only when they are present, so with
		// neither it is sent as "{}".
		JSONObject json = new JSONObject();
		try {
			if (FileUtils.isNotEmpty(apsAlert)) {
				json.put("apsalert", apsAlert);
			}
			if (!TextUtils.isEmpty(UserAgent.getComId())) {
				// The comId string goes through Integer.valueOf before it is put in the JSON.
				json.put("comId", Integer.valueOf(UserAgent.getComId()));
			}
		} catch (JSONException e) {
		}
		// The location body is serialised by ECHandlePushMessageLogic.toLocation, and the message
		// type is passed along with it.
		RetValueSerialNumber rs = IMNativeObject.sendMessage(message.getTo(), ECHandlePushMessageLogic.toLocation(body), message.getType(),
				userData, message.isAnonymity(), json.toString());
		if (rs.isRetTrue()) {
			// 表示请求发送
			message.setMsgStatus(ECMessage.MessageStatus.SENDING);
			// 初始化消息ID
			message.setMsgId(IMNativeObject.getUniqueID(rs.getSerialNum()));
		}
		return rs.from();
	}

	private String pretreatmentUserStateMessage(ECMessage message) {
		if (!(message.getBody() instanceof ECUserStateMessageBody)) {
			ECLogger.e(TAG, "ECMessage can't be without ECUserStateMessageBody .");
			return RetValueSerialNumber.from(170012);
		}
		ECUserStateMessageBody body = (ECUserStateMessageBody) message.getBody();
		String msg = ECSDKUtils.nullAsNil(body.getMessage());
		String userData = ECSDKUtils.nullAsNil(message.getUserData());
		// The limit covers text and userData together: for example 1000 chars of text plus 30 of
		// userData makes 1030, which is over 1024 and gets 170001.
		if ((msg + userData).length() > 1024) {// 状态消息最大1024
			return RetValueSerialNumber.from(170001);
		}
		// The length check used the nil-safe copy, but the body's original text is what gets sent,
		// with an empty options string.
		RetValueSerialNumber rs = IMNativeObject.sendUserStateMessage(message.getTo(), body.getMessage(), userData, message.isAnonymity(), "");
		if (rs.isRetTrue()) {
			// 表示请求发送
			message.setMsgStatus(ECMessage.MessageStatus.SENDING);
			// 初始化消息ID
			message.setMsgId(IMNativeObject.getUniqueID(rs.getSerialNum()));
		}
		return rs.from();
	}
	
	private String sendCmdMessage(ECMessage message, String apsAlert){
		if (!(message.getBody() instanceof ECCmdMessageBody)) {
			ECLogger.e(TAG, "ECMessage can't be without ECCmdMessageBody .");
			return RetValueSerialNumber.from(170012);
		}
		ECCmdMessageBody body = (ECCmdMessageBody) message.getBody();
		String msg = ECSDKUtils.nullAsNil(body.getMessage());
		String userData = ECSDKUtils.nullAsNil(message.getUserData());
		JSONObject json = new JSONObject();
		try {
			// The booleans travel as 1 or 0, not as JSON true or false.
			json.put("isSave",body.isSave?1:0);
			json.put("isSyncMsg",body.isSyncMsg?1:0);
			json.put("isHint",body.isHint?1:0);
			json.put("passThrough", body.getPassThrough());
			json.put("intent", body.getIntent());
			json.put("notifyEffect", body.getNotifyEffect());
			json.put("url", body.getUrl());
			// Offline rule is sent as ordinal plus one, so the enum's first constant becomes 1.
			json.put("isOfflinePush",body.getOfflineRule().ordinal() + 1);
			
			if(FileUtils.isNotEmpty(apsAlert)){
			    json.put("apsalert", apsAlert);
			}
		} catch (JSONException e) {
			// A JSON failure is only logged; the send still goes ahead with whatever fields were
			// added before it.
			ECLogger.printErrStackTrace(TAG, e, "getException on");
		}
		RetValueSerialNumber rs = IMNativeObject.sendCmdMessage(message.getTo(), msg, userData, message.isAnonymity(), json.toString());
		if (rs.isRetTrue()) {
			// 表示请求发送
			message.setMsgStatus(ECMessage.MessageStatus.SENDING);
			// 初始化消息ID
			message.setMsgId(IMNativeObject.getUniqueID(rs.getSerialNum()));
		}
		return rs.from();
	}
	
	public void cancelSendMessage(int ckId) {
		ECLogger.d(TAG, "cancelSendMessage");
		// ckId is passed straight to the native layer; nothing on the Java side checks or changes
		// it.
		IMNativeInterface.cancelSendMessage(ckId);
	}


	public String downloadMediaMessage(boolean isSendMessage, ECMessage message) {
		// A true isSendMessage means the thumbnail path, and false means the full media file after
		// its own body and type checks.
		if (isSendMessage) {
			// 下载缩略图
			return downloadThumbnailMessage(message);
		} else {
			// 下载媒体文件
			if (message == null || !(message.getBody() instanceof ECFileMessageBody)) {
				ECLogger.e(TAG, "ECMessage null or without ECFileMessageBody .");
				return RetValueSerialNumber.from(170012);
			}
			if (!ECHandlePushMessageLogic.isMultimediaBody(message.getType())) {
				ECLogger.e(TAG, "ECMessage Type without File/Image/Voice/Video .");
				return RetValueSerialNumber.from(170012);
			}
			// Full downloads pass false, so downloadFile uses the body's remote URL rather than a
			// thumbnail URL.
			return downloadFile(message, false).from();
		}
	}

	/**
	 * 下载多媒体文件
	 * 
	 * @param message
	 *            下载文件的消息
	 * @param isThumbnail
	 *            是否下载缩略图，true下载缩略图，false下载原文件
	 * @return netservice返回serialNumber
	 */
	private RetValueSerialNumber downloadFile(ECMessage message, boolean isThumbnail) {
		// 媒体消息body
		ECFileMessageBody media = (ECFileMessageBody) message.getBody();
		// 下载地址
		String netUrl = isThumbnail ? getThumbnail(message) : media.getRemoteUrl();
		// 消息类型
		int resType = media.isCompress() ? message.getType().ordinal() : 7;
		// 生成消息ID
		String openId = message.getOpenId();
		// An open id, when present, doubles as the transfer id; otherwise a random UUID is used,
		// so repeated downloads of one message without an open id get different ids.
		String msgId = ECSDKUtils.isNullOrNil(openId) ? UUID.randomUUID().toString() : openId;
		// 透传消息ID
		return IMNativeObject.downFileRequest(netUrl, msgId, media.getLocalUrl(), message.getOffset(), resType);
	}

	/**
	 * 用户的缩略图
	 * 
	 * @param msg
	 * @return
	 */
	private String getThumbnail(ECMessage msg) {
		// Only IMAGE, VIDEO and RICH_TEXT with matching body classes yield a URL; for other media
		// such as VOICE or FILE this returns null, and that null is passed on as the download URL.
		String thumbnailUrl = null;
		if (msg.getType() == ECMessage.Type.IMAGE && msg.getBody() instanceof ECImageMessageBody) {
			thumbnailUrl = ((ECImageMessageBody) msg.getBody()).getThumbnailFileUrl();
		} else if (msg.getType() == ECMessage.Type.VIDEO && msg.getBody() instanceof ECVideoMessageBody) {
			thumbnailUrl = ((ECVideoMessageBody) msg.getBody()).getThumbnailUrl();
		} else if (msg.getType() == ECMessage.Type.RICH_TEXT && msg.getBody() instanceof ECPreviewMessageBody) {
			thumbnailUrl = ((ECPreviewMessageBody) msg.getBody()).getThumbnailFileUrl();
		}
		return thumbnailUrl;
	}

	/**
	 * IM Service 中用户下载用户消息的缩略图
	 * 
	 * @param message
	 * @return 下载请求的结果
	 */
	private String downloadThumbnailMessage(ECMessage message) {
		// Same body and type checks as the full-file path, but combined here into one condition.
		if (message == null || !ECHandlePushMessageLogic.isMultimediaBody(message.getType()) || !(message.getBody() instanceof ECFileMessageBody)) {
			ECLogger.e(TAG, "ECMessage null or without ECFileMessageBody .");
			return RetValueSerialNumber.from(170012);
		}
		RetValueSerialNumber rs = downloadFile(message, true);
		return rs.from();
	}

	public String uploadVTMFile(String filename) {

		ECLogger.d(TAG, "fileName===>" + filename);

		if (ECSDKUtils.isNullOrNil(filename)) {
			ECLogger.d(TAG, "uploadVTMFile fileName is Null ");
		}

		String companyId = UserAgent.getCompanyId();
		String companyPwd = UserAgent.getCompanyPwd();

		ECLogger.d(TAG, "uploadVTMFile params===>companyId,fileName，value===>" + companyId + "|"
				+ filename);

		// The company id and password come from UserAgent and are passed with an empty last
		// argument.
		return IMNativeInterface.uploadVTMFile(companyId, companyPwd, filename, "");
	}

	public String setContactToTop(String contact, boolean isTop) {
		// An empty contact is refused with 170002 before any native call.
		if (ECSDKUtils.isNullOrNil(contact)) {
			return RetValueSerialNumber.from(170002);
		}
		ECLogger.d(TAG, "setContactToTop for contact = " + contact);
		return IMNativeInterface.setTopContact(contact, isTop);
	}

	public String getContact() {
		ECLogger.d(TAG, "query isTop by contact");
		return IMNativeInterface.getTopContact();
	}

	public void notifyPush() {
		// After destroy() the filter is gone and push notices are dropped, not rebuilding it as
		// the callback paths do.
		if (null == mVersionFilter) {
			// not inited
			return;
		}
		mVersionFilter.notifyReceived();
	}

	public String operateMessage(String msgId, int operateType, int role, String groupId, String forward_ids) {
		// The version comes from the id itself; when none can be found, -1 is passed along as
		// "-1".
		int versionCode = formatMsgVer(msgId);
		return readedMessage(String.valueOf(versionCode), msgId, operateType, role, groupId, forward_ids);
	}

	public String readedMessage(String messageVersion, String messageId, int operateType, int role, String groupId, String forward_ids) {

		// Logged at error level under its own tag, whatever the outcome.
		ECLogger.e("operateMessage_params",
				"operateMessage-->operate msg  version %s ,msgId %s , operateType %d ,isGroupMsg %d ,groupId %s, cancelMsgs %s",
				messageVersion, messageId, operateType, role, groupId, forward_ids);

		return IMNativeInterface.operateMessage(messageVersion, messageId, operateType, role, groupId, forward_ids);
	}

	public String queryMessageReadStatus(String messageId, String msgVersion) {
		ECLogger.d(TAG, "queryMessageReadStatus messageId %s msgVersion %s", messageId, msgVersion);
		return IMNativeInterface.queryMessageReceipt(messageId, msgVersion);
	}

	public String delMessage(String msgId, int role) {
		int versionCode = formatMsgVer(msgId);
		// Deletion goes through the same native operateMessage with the DELETE notify ordinal, but
		// only when a positive version could be taken from the id; otherwise it returns 170012
		// without a native call.
		if (versionCode > 0) {
			ECLogger.d(TAG, "del message ver %d", versionCode);

			return IMNativeInterface.operateMessage(String.valueOf(versionCode), msgId, ECMessageNotify.NotifyType.DELETE.ordinal(), role, "", "");
		} else {
			ECLogger.e(TAG, "del message fail , invalid msgId %s", msgId);
			return RetValueSerialNumber.from(170012);
		}
	}

	public String setPushDisplayDetail(int isDisplay) {
		ECLogger.d(TAG, "setPushDisplayDetail isDisplay " + isDisplay);
		return IMNativeInterface.setPushDisplayDetail(isDisplay);
	}

	public void setVersion(int version, int historyVer) {
		ECLogger.d(TAG, "[setVersion] version: " + version + " ,historyVer: " + historyVer);
		// Server versions are dropped, not buffered, when the filter does not exist.
		if (mVersionFilter != null) {
			ECLogger.d(TAG, "[setVersion] version: " + version + " ,historyVer: " + historyVer);
			mVersionFilter.setServerMsgVersion(version, historyVer);
			return;
		}
		ECLogger.d(TAG, "[setVersion] error mVersionFilter null");
	}

	public boolean stopVoiceRecording() {
		// Shares stopRealTimeMessage's lock and checks, so it returns false when no record manager
		// is set.
		return stopRealTimeMessage();
	}

	public boolean startVoiceRecording(int msgId, String fileName) throws ECRecordException {
		synchronized (mLocks) {
			// The disk-space check comes first, so a full disk throws even when no record manager
			// is set; that case returns false instead.
			if (!ECSDKUtils.isAvaiableSpace(1)) {
				String msg = "The SDCard not enough disk space available for the print file. Delete some files.";
				ECLogger.e(TAG, "[startVoiceRecording] ERROR start voice recoding error: " + msg);
				throw new ECRecordException(msg);
			}

			if (mRecordManager == null) {
				ECLogger.e(TAG, "[startVoiceRecording] start voice recoding error , RecordManager uninitialized.");
				return false;
			}
			// The int msgId is turned into a string as the record key.
			mRecordManager.startRecord(String.valueOf(msgId), fileName);
			ECLogger.d(TAG, "[startVoiceRecording] current in process of voice recoding , msgId : " + msgId + ".");
		}
		return true;
	}

	public void setChatServiceListener(OnChatServiceListener listener) {
		// Passing null turns off listener dispatch, and every event then goes to the switch.
		mChatServiceListener = listener;
	}

	public String getRedpacketToken() {
		return IMNativeInterface.getRedpacketToken();
	}

	public void destroy() {
		// Releases the filter; of the callers above, notifyPush and setVersion skip their work
		// while it is null, and the push, no-version and report-version callbacks rebuild it.
		if (null != mVersionFilter) {
			mVersionFilter.destroy();
			mVersionFilter = null;
		}
		this.mVersionFilter = null;
	}

	/**
	 * 设置实时音频录入功能映射
	 * 
	 * @param voiceRecord
	 */
	public void setRecordManager(AudioRecordManager voiceRecord) {
		// Not taken under mLocks, unlike the recording methods that read this field.
		this.mRecordManager = voiceRecord;
	}

	private int formatMsgVer(String msgId) {
		// First tries the whole id as a number, so a plain numeric id such as "57" gives 57
		// directly.
		int versionCode = ECSDKUtils.getInt(msgId, -1);
		if (versionCode > 0) {
			ECLogger.d(TAG, "get msgVer by parseInt");
			return versionCode;
		}
		// Otherwise the text after the last '|' is parsed, so for an id ending in "|12" the tail
		// "12" is read; with no '|' the first result, -1 or a non-positive value, is returned.
		int idx = msgId.lastIndexOf("|");
		if (idx != -1) {
			String tmpMsgId = msgId;
			versionCode = ECSDKUtils.getInt(tmpMsgId.substring(idx + 1, tmpMsgId.length()), -1);
			ECLogger.d(TAG, "found message ver %d", versionCode);
		}
		return versionCode;
	}

	private void cancelRealTimeMessage() {
		synchronized (mLocks) {
			ECLogger.i(TAG, "[cancelRealTimeMessage] prepare cancel voice recoding.");
			if (mRecordManager == null) {
				ECLogger.e(TAG, "[cancelRealTimeMessage] cancel voice recoding error , RecordManager uninitialized.");
				return;
			}
			// The record is flagged as cancelled before it is stopped, both under the same lock.
			mRecordManager.cancelRecord(true);
			mRecordManager.stopRecord();
			ECLogger.i(TAG, "[cancelRealTimeMessage] voice recoding canceled.");
		}

	}

	private void sendRealTimeMessage(ECMessage message) throws ECRecordException {
		synchronized (mLocks) {
			ECLogger.i(TAG, "[sendRealTimeMessage] prepare start Real-Time voice recoding.");
			// Space is checked before the record manager and body, so this can throw even for
			// messages that would fail later.
			if (!ECSDKUtils.isAvaiableSpace(1)) {
				String msg = "The SDcard not enough disk space available for the print file. Delete some files.";
				ECLogger.e(TAG, "[sendRealTimeMessage] ERROR : start Real-Time voice recoding error , " + msg);
				throw new ECRecordException(msg);
			}

			if (mRecordManager == null) {
				ECLogger.e(TAG, "ERROR: start Real-Time voice recoding error , RecordManager uninitialized.");
				return;
			}

			// The id is replaced before the body type is checked, so a non-voice message that then
			// throws has already lost its earlier id.
			message.setMsgId(IMNativeObject.getUniqueID("sendRealTimeMessage"));
			ECMessageBody body = message.getBody();
			if (!(body instanceof ECVoiceMessageBody)) {
				ECLogger.e(TAG, "[sendRealTimeMessage] ERROR : The ECMessage's body not ECVoiceMessageBody .");
				throw new ECRecordException("ERROR :The ECMessage's body not ECVoiceMessageBody.");
			}

			ECFileMessageBody voiceMessageBody = (ECVoiceMessageBody) body;
			// The recording is keyed by the new id and writes to the voice body's local URL along
			// with recipient and userData.
			mRecordManager.startRecord(message.getMsgId(), voiceMessageBody.getLocalUrl(), message.getTo(), message.getUserData());
		}

	}

	private boolean stopRealTimeMessage() {
		synchronized (mLocks) {
			ECLogger.i(TAG, "[stopRealTimeMessage] prepare stop voice recoding.");
			if (mRecordManager == null) {
				ECLogger.e(TAG, "[stopRealTimeMessage] ERROR: stop voice recoding error , RecordManager uninitialized.");
				return false;
			}
			// Returns true whenever a manager exists; nothing here reports whether a recording was
			// actually running.
			mRecordManager.stopRecord();
			ECLogger.i(TAG, "[stopRealTimeMessage] voice recoding stop.");
			return true;
		}

	}

	public boolean isAnonymity(ECMessage message) {
		if (message != null) {
			// True only for a non-null message whose recipient id starts with "g" in any case and
			// whose anonymity flag is set; all other cases return false.
			if (message.getTo().toLowerCase().startsWith("g") && message.isAnonymity()) {
				return true;
			}
		}
		return false;
	}
}
