/*
 * Bridges meeting operations between the SDK's public meeting API and the native meeting library,
 * and keeps the state of the one meeting call in progress. Request methods call
 * IMeetingNativeInterface and, when they get a serial number back, store a MeetingEntry under it
 * in mRequestEntry. The native side later reports results through onMeetingServiceCallback, and
 * its handlers take that entry back out to build the IMeetingServiceCallback notification.
 * Creating or joining a meeting places a call through NativeVoIPServiceImpl. That service then
 * routes call events back through dispatchCallServiceEvent, which runs them on mHandler's thread.
 * Instances come only from init, and setCallService must be called before create or join can start
 * a call.
 */
package com.yuntongxun.ecsdk.core.call;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.os.RemoteException;
import android.view.View;

import com.yuntongxun.ecsdk.ECMeetingManager.ECMeetingType;
import com.yuntongxun.ecsdk.ECVoIPCallManager.CallType;
import com.yuntongxun.ecsdk.VideoRatio;
import com.yuntongxun.ecsdk.core.CallHelper;
import com.yuntongxun.ecsdk.core.IService;
import com.yuntongxun.ecsdk.core.QueryResult;
import com.yuntongxun.ecsdk.core.RetValueSerialNumber;
import com.yuntongxun.ecsdk.core.ThirdPluginDataCache;
import com.yuntongxun.ecsdk.core.call.NativeVoIPServiceImpl.InnerCallRunningType;
import com.yuntongxun.ecsdk.core.call.NativeVoIPServiceImpl.OnMeetingDelegate;
import com.yuntongxun.ecsdk.core.call.NativeVoIPServiceImpl.OnPretreatmentCallEvent;
import com.yuntongxun.ecsdk.core.call.meeting.MeetingLogic;
import com.yuntongxun.ecsdk.core.call.meeting.MeetingMessageProcessor;
import com.yuntongxun.ecsdk.core.call.meeting.MeetingMessageProcessor.OnMeetingEventListener;
import com.yuntongxun.ecsdk.core.call.meeting.MeetingMsgLogic;
import com.yuntongxun.ecsdk.core.call.voip.CallServiceUserData;
import com.yuntongxun.ecsdk.core.debug.ECLogger;
import com.yuntongxun.ecsdk.core.jni.IMeetingNativeInterface;
import com.yuntongxun.ecsdk.core.network.YuntxPushCore;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;
import com.yuntongxun.ecsdk.core.service.IMeetingMessageCallback;
import com.yuntongxun.ecsdk.core.service.IMeetingServiceCallback;
import com.yuntongxun.ecsdk.core.setup.MeetingParams;
import com.yuntongxun.ecsdk.core.setup.UserAgent;
import com.yuntongxun.ecsdk.core.storgemeeting.MeetingInner;
import com.yuntongxun.ecsdk.meeting.ECMeetingMember;
import com.yuntongxun.ecsdk.platformtools.ECHandlerHelper;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 原生的 JNI 会议服务实现类
 */
public class NativeMeetingCoreServiceImpl extends IService implements OnMeetingDelegate, OnPretreatmentCallEvent {

	/**
	 * 日志标签
	 */
	static final String TAG = ECLogger.getLogger(NativeMeetingCoreServiceImpl.class);

	/**
	 * 会议相关消息通知
	 */
	public static final int MEETING_MULTI_MEDIA_CREATE = 1;
	public static final int MEETING_QUERY_MEMBER = 2;
	public static final int MEETING_DISMISS = 3;
	public static final int MEETING_QUERY_ALL = 4;
	public static final int MEETING_INVITE_JOIN = 5;
	public static final int MEETING_DEL_MEMBER = 6;
	public static final int MEETING_INTER_PHONE_CREATE = 7;
	public static final int MEETING_INTER_PHONE_CONTROL_MIC = 8;
	public static final int MEETING_RECEIVE_MESSAGE = 9;
	public static final int MEETING_VIDEO_PUBLISH = 10;
	public static final int MEETING_VIDEO_CANCEL_PUBLISH = 11;
	public static final int MEETING_REQUEST_VIDEO_RESULT = 12;
	public static final int MEETING_STOP_VIDEO_RESPONSE = 13;
	public static final int MEETING_SET_MEMBER_SPEAK_LISTEN_RESPONSE = 259;
	/**
	 * Data publish results share the dispatch switch with the meeting codes above, so all these
	 * values must stay distinct.
	 */
	public static final int DATA_PUBLISH = 100000;
	public static final int DATA_UNPUBLISH = 100001;
	/**
	 * 第三方数据
	 */
	public static final int THIRD_MESSAGE = 90025 ;

	/**
	 * Receives permission requests and video ratio changes; setOnMeetingListener also passes it to
	 * the message processor.
	 */
	protected IMeetingMessageCallback mMeetingCallback;
	/**
	 * 会议资料集合
	 */
	private final LinkedHashMap<Integer, MeetingEntry> mRequestEntry = new LinkedHashMap<Integer, MeetingEntry>() {
		@Override public synchronized MeetingEntry put(Integer key, MeetingEntry value) { return super.put(key, value); }
		@Override public synchronized MeetingEntry get(Object key) { return super.get(key); }
		@Override public synchronized MeetingEntry remove(Object key) { return super.remove(key); }
		@Override public synchronized boolean containsKey(Object key) { return super.containsKey(key); }
		@Override public synchronized void clear() { super.clear(); }
		@Override public synchronized int size() { return super.size(); }
	};

	/**
	 * Each constructor fills only the fields one kind of request needs: the type for create and
	 * query, meeting number and account for member removal and dismissal, and the mic flag for
	 * intercom control. Handlers check the field they need and treat null as an unknown request.
	 */
	public static class MeetingEntry {
		ECMeetingType mCurrentMeetingType;
		String meetingNo;
		String account;

		boolean isControl;

		public MeetingEntry(ECMeetingType meetingType) {
			mCurrentMeetingType = meetingType;
		}

		public MeetingEntry(String meetingNo, String account) {
			this.meetingNo = meetingNo;
			this.account = account;
		}

		public MeetingEntry(boolean isControl) {
			this.isControl = isControl;
		}
	}

	private final HashMap<String, Activity> activityHashMap = new HashMap<String, Activity>();
	
	/**
	 * The entry is fetched and removed even before the result is checked, so a failed query also
	 * frees its serial number.
	 */
	private void handleQueryMeetings(int requestId, int result, String content) {
		IMeetingServiceCallback callback = mServiceCallback;
		if(callback == null) {
			ECLogger.e(TAG, "notify ui error , callback null ");
			return;
		}
		// This may block for up to about 3.3 seconds while waiting for the requesting thread to
		// store the entry (see getMeetingEntry).
		MeetingEntry entry = getMeetingEntry(requestId, true);
		if(entry == null || entry.mCurrentMeetingType == null) {
			ECLogger.e(TAG, "handleQueryMeetings fail type null");
			return;
		}
		ECMeetingType currentType = entry.mCurrentMeetingType;
		final long st = ECSDKUtils.nowMilliSecond();
		List s = null;
		// Only result 200 gets parsed; any other result is still reported, but with a null list.
		if(result == 200) {
			s = MeetingLogic.getMeetings(currentType, content);
		}
		ECLogger.i(TAG, "end parser meeting and change meetingNo %d " , ECSDKUtils.nowMilliSecond() - st);
		try {
			callback.onQueryMeetings(requestId, result, s);
		} catch (RemoteException e) {
			ECLogger.printErrStackTrace(TAG, e, "get RemoteException on onQueryMeetingsCallback");
		}
		
	}
	/**
	 * 会议相关通知回调
	 * @param type			通知回调类型
	 * @param meetingNo		通知内容
	 * @param reason		状态码
	 * @param userdata		请求序列号
	 */
	public void onMeetingServiceCallback(final int type ,
			final String meetingNo , final int reason , final int userdata) {
		// Called from native code through the method name and signature registered in init. The
		// meaning of the last three arguments changes with the event type: for data and self video
		// events, reason and userdata reach the callbacks as requestId and result in that order.
		ECLogger.d(TAG, "MeetingCoreService:: event %d , message %s , state %d , serialNumber %d " , type , meetingNo , reason , userdata);

		switch (type) {
		case MEETING_QUERY_ALL:
			handleQueryMeetings(userdata, reason, meetingNo);
			break;
		case MEETING_MULTI_MEDIA_CREATE:
		case MEETING_INTER_PHONE_CREATE:
			onPrepareCallMeeting(userdata, reason, meetingNo);
			break;		
		case MEETING_QUERY_MEMBER:
			handleQueryMeetingMembers(userdata, reason, meetingNo);
			break;
		case MEETING_DISMISS:
			onMultiMeetingDismiss(userdata, reason, meetingNo);
			break;
		case MEETING_INVITE_JOIN :
			onInviteMemberCallback(userdata, reason, meetingNo);
			break;
		case MEETING_DEL_MEMBER :
			onMultiMeetingRemoveMember(userdata, reason, meetingNo);
			break;
		case MEETING_INTER_PHONE_CONTROL_MIC :
			onInterPhoneControlMicCallback(userdata, reason, meetingNo);
			break;

		case MEETING_RECEIVE_MESSAGE:// 会议消息

			onReceiveMeetingMessage(userdata ,meetingNo);
			break ;
		case THIRD_MESSAGE :// 第三方数据
			logicThirdMessage(meetingNo , reason);
			break ;

		case DATA_PUBLISH : // data publish
			shareData(true , reason , userdata);
			break ;
		case DATA_UNPUBLISH : // data unPublish
			shareData(false , reason , userdata);
			break ;
		case MEETING_VIDEO_PUBLISH: // self local  video frame
			obtainVideoFrame(true,reason,userdata);
			break ;
		case MEETING_VIDEO_CANCEL_PUBLISH: // self local  video frame
			obtainVideoFrame(false,reason,userdata);
			break ;
		case MEETING_REQUEST_VIDEO_RESULT: // request member video frame
			// For member video responses a userdata of 0 is reported as 200, so 0 counts as
			// success; any other value is passed through as the result code.
			obtainMemberVideoFrame(true,meetingNo,userdata == 0 ? 200 : userdata);
			break ;
		case MEETING_STOP_VIDEO_RESPONSE: // cancel member video frame
			obtainMemberVideoFrame(false,meetingNo,userdata == 0 ? 200 : userdata);
			break ;
		case MEETING_SET_MEMBER_SPEAK_LISTEN_RESPONSE:
			handleSetMemberSpeak(userdata,reason );
			break;
		default:
			break;
		}
	}

	/**
	 * Static, so the value set through any instance applies to every invite sent by every instance
	 * in the process.
	 */
	private static int sRtpprofiletype = 0;

    /**
     * Accepts any int; the range check happens only later, in genServerjsondata.
     */
    public void setRtpprofiletype(int rtpprofiletype) {
        sRtpprofiletype = rtpprofiletype;
    }

    /**
     * Builds the extra JSON sent with every invite, e.g. a value of 1 gives {"rtpprofiletype":"1"}
     * with the number stored as a string.
     */
    private String genServerjsondata() {
        JSONObject jsondata = new JSONObject();
        // Any value other than 0 or 1 is logged and turns into an empty string, not into JSON.
        if(sRtpprofiletype!=0&&sRtpprofiletype!=1){
            ECLogger.e(TAG, "genServerjsondata is illegal " + sRtpprofiletype);
            return "";
        }
        String serverProfile  = ""+sRtpprofiletype;

        try {
            jsondata.put("rtpprofiletype", serverProfile);
        } catch (JSONException e) {
            ECLogger.printErrStackTrace(TAG, e, "genServeruserdata Exception");
        }
        return jsondata.toString();

    }

	/**
	 * The meetingNo argument here carries a JSON payload. It is first cached for the codes handled
	 * below, then passed unchanged to the VoIP service.
	 */
	private void logicThirdMessage(final String meetingNo , final int reason) {
		if(ECSDKUtils.isNullOrNil(meetingNo)) {
			return ;
		}
		
		try {
			JSONObject parsmeter = new JSONObject(meetingNo);
			String concalnum = parsmeter.has("who") ? parsmeter.getString("who") : "";// 第三方推送音视频请求邀请人员
			String mobileNumber = "";
			// Takes the part after '$' only when '$' sits at index 6 or 8 and something follows
			// it, e.g. "abcdef$12345" gives "12345". Any other layout leaves mobileNumber empty.
			if(reason == 601 || reason == 602){
				int appIndex = concalnum.indexOf("$");
				// The length checks stop substring from giving an empty number when '$' is the
				// last character.
				if((appIndex == 6 && concalnum.length() > 7)
        				|| (appIndex == 8 && concalnum.length() > 9)) {
					String tmpNum = concalnum.substring(appIndex + 1);
					mobileNumber = tmpNum;
				}
			}
			// Only code 601 fills ThirdPluginDataCache. getString throws JSONException when a key
			// is missing, and the catch below then skips both the cache and the forwarding to the
			// VoIP service.
			if (reason == 601) {
				//数据缓存
				MeetingMsgLogic.setAppPrefix(ECSDKUtils.nullAsNil(parsmeter.getString("receiverprefix")));
				String roomid = ECSDKUtils.nullAsNil(parsmeter.getString("roomid")),
						videoSource = ECSDKUtils.nullAsNil(parsmeter.getString("videosource")),
						crypto = ECSDKUtils.nullAsNil(parsmeter.getString("crypto")),
						cryptokey = ECSDKUtils.nullAsNil(parsmeter.getString("cryptokey")),
						receiverprefix = ECSDKUtils.nullAsNil(parsmeter.getString("receiverprefix"));
				int port = 0;
				// Splits "host:port" into its two parts. For input such as "h:5000", videoSource
				// becomes "h" and port becomes 5000. Without exactly one colon the whole string
				// stays as videoSource and port stays 0.
				String[] split = videoSource.split("\\:");
				if(split != null && split.length == 2) {
					String tmpVideoSource = split[0];
					int tmpPort = Integer.parseInt(split[1]);
					videoSource = tmpVideoSource;
					port = tmpPort;
				}
				
				// Room ids longer than 30 characters are cut to their first 30 before caching.
				final String dRoomid = roomid.length() > 30 ? roomid.substring(0, 30) : roomid;
				ThirdPluginDataCache.putValue("roomid", dRoomid);
				ThirdPluginDataCache.putValue("crypto", crypto);
				ThirdPluginDataCache.putValue("cryptokey", cryptokey);
				ThirdPluginDataCache.putValue("port", String.valueOf(port));
				ThirdPluginDataCache.putValue("member", mobileNumber);
				ThirdPluginDataCache.putValue("videoSource", videoSource);
				ThirdPluginDataCache.putValue("receiverprefix", receiverprefix);
			}
			// Runs for every code, not only 601 and 602, as long as a call service has been set.
			if(mCallServiceImpl != null) {
				mCallServiceImpl.onReceThirdMessage(meetingNo , reason);
			}
		} catch (JSONException e) {
			ECLogger.printErrStackTrace(TAG, e, "get RemoteException on logicThirdMessage");
			
		}
	
	}

	/**
	 * 第三方反馈
	 * @param pullToForeground
	 * @param meetingNo
	 * @param result
	 */
	private void obtainMemberVideoFrame(boolean pullToForeground , String meetingNo , int result) {
		if(ECSDKUtils.isNullOrNil(meetingNo)) {
			ECLogger.e(TAG, "obtain member video frame callback error .");
			return ;
		}
		JSONObject jsOBJ;
		try {
			jsOBJ = new JSONObject(meetingNo);
			// Missing keys give null here instead of throwing, so sip may be null when it reaches
			// filterMobileNumber.
			final String meetingId = jsOBJ.has("meetingId") ? jsOBJ.getString("meetingId") : null;
			final String sip = jsOBJ.has("sip") ? jsOBJ.getString("sip") : null;
			String number = CallHelper.filterMobileNumber(sip).number;
			
			IMeetingServiceCallback callback = mServiceCallback;
			// When the reported member matches the member cached from the 601 third-party message,
			// only onResult is called. The normal member video frame callback is then skipped.
			if(callback != null && number.equalsIgnoreCase(ThirdPluginDataCache.getValue("member"))) {
				try {
					callback.onResult(result);
					ECLogger.d(TAG, "cancel or request member video router to third callback");
				} catch (RemoteException e) {
					ECLogger.printErrStackTrace(TAG, e, "get RemoteException on third ");
				}
				return ;
			} else {
				// The third-party branch above runs only with a callback set; a missing callback
				// ends up here.
				if(callback == null) {
					ECLogger.e(TAG, "notify remote error , callback null");
					return ;
				}
				try {
					callback.onObtainMemberVideoFrame(result, pullToForeground, meetingId, number);
				} catch (RemoteException e) {
					ECLogger.printErrStackTrace(TAG, e, "get RemoteException on onObtainMemberVideoFrameCallback");
				}
			}
			
		} catch (JSONException e) {
			ECLogger.printErrStackTrace(TAG, e, "get JSONException");
		}
		
	}

	/**
	 * 反馈摄像头自己那边数据回来
	 * @param pullToForeground
	 * @param requestId
	 * @param result
	 */
	private void obtainVideoFrame(boolean pullToForeground , int requestId, int result) {
		
		// Reports the outcome of the native request to show or hide the local camera stream;
		// pullToForeground is true for publish and false for cancel.
		IMeetingServiceCallback callback = mServiceCallback;
		if(callback == null) {
			ECLogger.e(TAG, "notify ui error , callback null");
			return ;
		}
		try {
			callback.onSelfVideoFrameChanged(requestId, result, pullToForeground);
		} catch (RemoteException e) {
			ECLogger.printErrStackTrace(TAG, e, "get RemoteException on onObtainVideoFrameCallback");
		}
		
	}

	/**
	 * 数据发布结果
	 * @param pullToForeground
	 * @param requestId
	 * @param result
	 */
	private void shareData (boolean pullToForeground , int requestId, int result) {
		
		IMeetingServiceCallback callback = mServiceCallback;
		if(callback == null) {
			ECLogger.e(TAG, "notify ui error , callback null ");
			return ;
		}
		try {
			callback.onDataResult(pullToForeground , requestId , result);
		} catch (RemoteException e) {
			ECLogger.printErrStackTrace(TAG, e, "get RemoteException on shareData");
		}
		
	}

	/**
	 * Reports the result of setMemberSpeakListen. This result carries no MeetingEntry, because
	 * that request stores nothing in mRequestEntry.
	 */
	private void handleSetMemberSpeak(int requestId , int result) {
		IMeetingServiceCallback callback = mServiceCallback;
		if(callback == null) {
			ECLogger.e(TAG, "notify ui error , callback null ");
			return;
		}
		
		try {
			callback.onSetMemberSpeakListen(requestId , result);
		} catch (RemoteException e) {
			ECLogger.printErrStackTrace(TAG, e, "get RemoteException on handleSetMemberSpeak");
		}
		
	}
	
	/**
	 * The processor may already be gone after destroy; the callback is then only kept in
	 * mMeetingCallback.
	 */
	private void setProcessMeetingCallback(IMeetingMessageCallback callback) {
		if(mMeetingMessageProcessor != null) {
			mMeetingMessageProcessor.setOnMeetingListener(callback);
		}
	}
	
	/**
	 * 处理实时消息 
	 * @param requestId
	 * @param content
	 */
	private void onReceiveMeetingMessage(int requestId , String content) {
		// Local copy, so a concurrent destroy that nulls the field can't cause a null dereference
		// between the check and the call.
		MeetingMessageProcessor processor = mMeetingMessageProcessor;
		if(processor == null) {
			ECLogger.e(TAG, "send receive meeting msg error mMeetingMessageProcessor null");
			return ;
		}
		processor.onReceiveMeetingMessage(requestId , content);
	}

	/**
	 * 删除多方成员回调
	 * @param requestId
	 * @param result
	 * @param content
	 */
	private void onMultiMeetingRemoveMember(int requestId , int result, String content) {
		// Answers removeMemberFromMultiMeetingByType. That method stores the meeting id and member
		// account under the request serial number.
		IMeetingServiceCallback callback = mServiceCallback;
		if(callback == null) {
			ECLogger.e(TAG, "notify ui error , callback null");
			return ;
		}
		try {
			MeetingEntry entry = getMeetingEntry(requestId, true);
			// An entry without an account comes from a different request type, such as dismissal,
			// so it is rejected here and nothing is reported.
			if(entry == null || entry.account == null) {
				ECLogger.e(TAG, "onMultiMeetingRemoveMember remove meeting member fail");
				return ;
			}
			
			// Prefers the meeting number sent by the native layer, and falls back to the one
			// stored with the request when the native layer sends it empty.
			String selECMeetingType = !ECSDKUtils.isNullOrNil(content) ? content : 
				(entry.meetingNo != null ? entry.meetingNo : content);
			
			callback.onMeetingMemberRemove(requestId, result, selECMeetingType);
		} catch (RemoteException e) {
			ECLogger.printErrStackTrace(TAG, e, "get RemoteException on onMultiMeetingDismissCallback");
		}
	}

	/**
	 * 对讲控麦回调
	 * @param requestId
	 * @param result
	 * @param content
	 */
	private void onInterPhoneControlMicCallback(int requestId , int result, String content) {
		// Answers controlIntercomMic, whose entry records whether control was requested.
		if(mServiceCallback == null) {
			ECLogger.e(TAG, "notify remote error , callback null");
			return ;
		}
		try {
			MeetingEntry meetingEntry = getMeetingEntry(requestId, true);
			boolean ret = true;
			// A missing entry reports true, so only an entry found with isControl false reports
			// false.
			if(meetingEntry != null && !meetingEntry.isControl) {
				ret = false;
			}
			mServiceCallback.onIntercomMicState(requestId, result, ret , content);
		} catch (RemoteException e) {
			ECLogger.printErrStackTrace(TAG, e, "get RemoteException on onInterPhoneControlMicCallback");
			
		}
	}
	
	/**
	 * 邀请成员加入会议
	 * @param requestId
	 * @param result
	 * @param content
	 */
	private void onInviteMemberCallback(int requestId , int result, String content) {
		IMeetingServiceCallback callback = mServiceCallback;
		if(callback == null) {
			ECLogger.e(TAG, "notify remote error , callback null");
			return ;
		}
		try {
			callback.onMeetingInvite(requestId, result, content);
		} catch (RemoteException e) {
			ECLogger.printErrStackTrace(TAG, e, "get RemoteException on onInviteMemberCallback");
		}
	}
	
	/**
	 * Answers queryMeetingMembersByType; the stored meeting type decides both how the member JSON
	 * is parsed and which QueryResult carries it.
	 */
	private void handleQueryMeetingMembers(int requestId , int result, String content) {
		IMeetingServiceCallback callback = mServiceCallback;
		if(callback == null) {
			ECLogger.e(TAG, "notify remote error , callback null");
			return ;
		}
		MeetingEntry entry = getMeetingEntry(requestId, true);
		if(entry == null || entry.mCurrentMeetingType == null ) {
			ECLogger.e(TAG, "meeting type error on QueryMeetingMembers ");
			return ;
		}
		
		// Unlike handleQueryMeetings, the content is parsed whatever the result code is.
		List<ECMeetingMember> members = MeetingMsgLogic.handleMeetingMemberResult(entry.mCurrentMeetingType , 
				content);
		// If getQueryResult returns null for this type, null is sent to the callback and the
		// parsed list is dropped.
		QueryResult qr = QueryResult.getQueryResult(entry.mCurrentMeetingType);
		if(qr != null) {
			qr.setValue(members);
		}
		try {
			callback.onQueryMeetingMembers(requestId, result, qr);
		} catch (RemoteException e) {
			ECLogger.printErrStackTrace(TAG, e, "get RemoteException on onInviteMemberCallback");
		}
	}
	
	/**
	 * Reports the dismissal result. It runs after onMultiMeetingDismiss has already released the
	 * call when the result was 200.
	 */
	private void onMultiMeetingDismissCallback(int requestId , int result, String content) {
		IMeetingServiceCallback callback = mServiceCallback;
		if(callback == null) {
			ECLogger.e(TAG, "notify ui error , callback null");
			return ;
		}
		try {
			MeetingEntry entry = getMeetingEntry(requestId, true);
			// Meeting number order: native content, then the number stored by
			// deleteMultiMeetingByType, then the current meeting number when no entry was found.
			String selECMeetingType = ECSDKUtils.isNullOrNil(content) ? 
					(entry != null ? entry.meetingNo : mInnerMeetingNumber) : content;
			callback.onMeetingOver(requestId, result, selECMeetingType);
			mRequestEntry.remove(requestId);
		} catch (RemoteException e) {
			ECLogger.printErrStackTrace(TAG, e, "get RemoteException on onMultiMeetingDismissCallback");
		}
	}
	
	/**
	 * 当准备创建音视频会议之后应答请求
	 * @param requestId
	 * @param result
	 * @param content
	 */
	private void onPrepareCallMeeting(final int requestId , final int result, final String content) {
		final String tag = TAG;
		ECLogger.d(tag, " onPrepareCallMeeting isAutoJoin %b" , sMultiVoiceAutoJoin);
		// With auto-join on and a successful create, the created meeting is joined at once and
		// onMeetingStart is put off until the call connects. In every other case it is reported
		// now.
		if(result == 200 && sMultiVoiceAutoJoin ) {
			// Without a call service the meeting can't be joined, so the create result is reported
			// as is.
			if(mCallServiceImpl == null) {
				onMultiMeetingCallback(requestId, result, content);
				return ;
			}
			MeetingEntry entry = getMeetingEntry(requestId, true);
			if(entry == null) {
				ECLogger.e(tag, "onPrepareCallMeeting un know meeting type ");
				return ;
			}
			// The entry is taken out of the map by getMeetingEntry, updated with the new number,
			// and put back below for later lookups under the same serial number.
			entry.meetingNo = content;
			mInnerMeetingNumber = dealWithMeetingNo(entry.mCurrentMeetingType, content);
			// No password is passed because the creator joins its own meeting.
			boolean res = fetchCallMeeting(content, null, entry.mCurrentMeetingType);
			if(!res) {
				ECLogger.e(tag, "fetch call error ");
				onMultiMeetingCallback(requestId, result, content);
				return ;
			}
			// Setting mSerialNumber makes event 4 or 5 in dispatchCallServiceEvent report
			// onMeetingStart under this request's serial number once the call outcome is known.
			mSerialNumber = requestId;
			mRequestEntry.put(requestId, entry);
			return ;
		}
		onMultiMeetingCallback(requestId, result, content);
	}
	
	/**
	 * 处理底层通知会议创建回调的操作
	 * @param requestId
	 * @param result
	 * @param content
	 */
	final void onMultiMeetingCallback(int requestId , int result, String content) {
		// The single place where onMeetingStart is sent, both for immediate create results and for
		// the deferred auto-join result.
		IMeetingServiceCallback callback = mServiceCallback;
		if(callback == null) {
			ECLogger.e(TAG, "notify remote error , IMeetingServiceCallback null");
			return ;
		}
		try {
			callback.onMeetingStart(requestId, result, content);
			ECLogger.d(TAG, "onMultiMeetingCallback error %d meetingNo %s" , result , content);
			// The entry is removed only after a successful notification; a RemoteException leaves
			// it in the map.
			mRequestEntry.remove(requestId);
		} catch (RemoteException e) {
			ECLogger.printErrStackTrace(TAG, e, "get RemoteException on onMultiMeetingCallback");
		}
	}
	
	/**
	 * Runs on event 7 from the call service and asks the message callback for the record-audio
	 * permission.
	 */
	final void handleOnPermission () {
		IMeetingMessageCallback callback = mMeetingCallback;
		if(callback == null) {
			ECLogger.e(TAG, "notify ui error , callback null ");
			return ;
		}
		ECLogger.i(TAG, "handleOnPermission ");
		try {
			callback.onMeetingPermission(android.Manifest.permission.RECORD_AUDIO);
		} catch (RemoteException e) {
			ECLogger.printErrStackTrace(TAG, e, "get RemoteException on handleOnPermission");
		}

	}
	
	private void onMultiMeetingDismiss (int requestId , int result, String content) {
		// Only a successful dismissal releases the local call; a failed one is just reported.
		if(result == 200) {
			releaseCallNoneVoip() ;
		}
		onMultiMeetingDismissCallback(requestId, result, content);
	}
	
	/**
	 * The meeting number in use, as returned to callers. It is set on auto-join or join, and
	 * cleared after the call release event (6) or by destroy. getCallServiceRunningType treats an
	 * empty value as no meeting.
	 */
	String mInnerMeetingNumber;
	
	/**
	 * 会议通话的 callId
	 */
	private String mServiceCallId ;
	/**
	 * Set through setCallService; every call placement, busy check and release goes through it,
	 * and those steps fail or are skipped while it is null.
	 */
	private NativeVoIPServiceImpl mCallServiceImpl;
	/**
	 * Set by putCallServiceRunningType before each call is started, and read by the call service
	 * to tell meeting calls from plain VoIP calls.
	 */
	private InnerCallRunningType mInnerCallRunningType ;
	/**
	 * Copied from MeetingParams on each create, read by onPrepareCallMeeting, and set back to true
	 * by destroy.
	 */
	private boolean sMultiVoiceAutoJoin = true;
	/**
	 * -1 means no onMeetingStart is pending; any other value is the serial number to report when
	 * the call event arrives.
	 */
	int mSerialNumber = -1;
	
	/**
	 * 是否需要 热 开启CaptureRender
	 */
	@Override
	public boolean isCaptureFlag() {
		// Always false for meeting calls.
		return false ;
	}

	/**
	 * 发起会议通话
	 * @param callId
	 * @return
	 */
	private boolean fetchCallMeeting(String callId , String pwd, ECMeetingType mType) {
		// Returns false with no side effects when there is no call service or no id, so callers
		// can report failure without undoing anything.
		if(mCallServiceImpl == null || ECSDKUtils.isNullOrNil(callId)) {
			return false;
		}
		// Clears the invite user data of any earlier call first, so a password from a previous
		// join isn't sent again.
		CallServiceUserData.clearUserDataForInvite();
		if(!ECSDKUtils.isNullOrNil(pwd)) {
			CallServiceUserData.setMeetingPassword(pwd);
		}
		// Registers this object to pre-handle the call service's events before the call is placed,
		// so the first events of this call already go through dispatchCallServiceEvent.
		injectionCallEventDispatcher();
		// Swaps the public meeting number for the original id held by MeetingLogic's cache, or
		// keeps it when the cache has none.
		callId = queryMeetingAllIdForMultiMeeting(callId);
		CallType callType = CallType.VOICE ;
		// Multi-video and shared meetings place video calls, and shared then changes to SHARE; all
		// other types stay VOICE.
		if(mType == ECMeetingType.MEETING_MULTI_VIDEO ||
				mType == ECMeetingType.MEETING_SHARED) {
			callType = CallType.VIDEO ;
		}
		if(mType == ECMeetingType.MEETING_SHARED) {
			callType = CallType.SHARE;
		}
		
		// Success depends only on getting a non-empty call id back; that id is kept for the later
		// release.
		mServiceCallId =  mCallServiceImpl.makeCallByRunningType(callType,
				callId, mInnerCallRunningType, null);
		return !ECSDKUtils.isNullOrNil(mServiceCallId);
	}

	/**
	 * 从缓存中查询会议的原始编号
	 * @param meetingNo
	 * @return
	 */
	private String queryMeetingAllIdForMultiMeeting(String meetingNo) {
		// Returns the input unchanged when it is empty or the cache has no original id for it.
		if(!ECSDKUtils.isNullOrNil(meetingNo)) {
			final String _meetingNo = MeetingLogic.getOriginalMeetingNo(meetingNo);
			ECLogger.d(TAG, "query meeting original id from cache %s , after %s" , meetingNo , _meetingNo);
			if(!ECSDKUtils.isNullOrNil(_meetingNo)) {
				return _meetingNo;
			}
		}
		return meetingNo;
	}
	
	@Override
	public boolean onCallInviteArrived(CallType callType, String caller,
			String meetingNo, String[] group) {
		// Returns true only when one group entry starts with "confid" and has a non-empty value
		// after '='. The meeting type worked out below is only logged.
		if(group == null) {
			return false;
		}
		for (String parms : group) {
			if(ECSDKUtils.isNullOrNil(parms)) {
				continue;
			}
			// Entries that don't start with "confid" are skipped, and the first matching one ends
			// the scan.
			if(parms.startsWith("confid")) {
				String eConId = ECSDKUtils.getLastwords(parms, "=");
				if(ECSDKUtils.isNullOrNil(eConId)) {
					continue;
				}
				String cid = eConId;
				ECMeetingType meetingType = callType == CallType.VIDEO ? 
						ECMeetingType.MEETING_MULTI_VIDEO :
							ECMeetingType.MEETING_MULTI_VOICE;
				ECLogger.d(TAG, "on meeting invite arrived meetingType %s , caller %s , meetingNo %s" , 
						meetingType , caller , cid);
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Gives {"members":[{"useracc":...,"isvoip":1},...]}, where isvoip is 0 for every number when
	 * isLandline is true. The flag applies to the whole batch. A JSONException gives an empty
	 * string.
	 */
	private String buildInviteParams(String[] numbers , boolean isLandline) {
		try {
			JSONArray array = new JSONArray();
			for (String number : numbers) {
				JSONObject obj = new JSONObject();
				obj.put("useracc", number);
				obj.put("isvoip", !isLandline ? 1 : 0);
				array.put(obj);
			}
			JSONObject parmsOBJ = new JSONObject();
			parmsOBJ.put("members", array);
			String result = parmsOBJ.toString();
			ECLogger.d(TAG, "result " + result);
			return result;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return "";
	}
	
	/**
	 * Frees everything this instance holds and quits the handler thread's looper, so tasks posted
	 * afterwards have no thread to run on.
	 */
	public void destroy() {
		mCallServiceImpl = null;
		mInnerCallRunningType = null;
		if(mMeetingMessageProcessor != null) {
			mMeetingMessageProcessor.release();
			mMeetingMessageProcessor = null;
		}
		mMeetingCallback = null;
		mServiceCallback = null;
		mContext = null;
		if(mRequestEntry != null) {
			mRequestEntry.clear();
		}
		
		mInnerMeetingNumber = null;
		mServiceCallId = null;
		mSerialNumber = -1;
		sMultiVoiceAutoJoin = true;
		// mHandler is nulled after its looper stops, which makes releaseViewCaptureRender skip
		// posting. dispatchCallServiceEvent still posts through mHandler without a null check.
		if(mHandler != null) {
			Looper lp = mHandler.getLooper();
			if(lp != null) {
				lp.quit();
			}
		}
		mHandler = null;
	}
	
	/**
	 * 退出会议
	 */
	public boolean exitMeeting(ECMeetingType meetingType) {
		ECLogger.d(TAG, "exit meeting type %s " , meetingType);
		// Returns false when no meeting call is in progress; the meeting type is only logged.
		boolean result = releaseCallNoneVoip();
		if(!result) {
			ECLogger.e(TAG, "exit meeting error mServiceCallId %s , mCallServiceImpl %s " , 
					mServiceCallId , mCallServiceImpl);
		} else {
			ECLogger.d(TAG, "exit meeting success mServiceCallId %s , mInnerCallRunningType %s" , 
					mServiceCallId , mInnerCallRunningType);
		}
		return result;
	}
	
	/**
	 * 释放通话
	 * @return
	 */
	final boolean releaseCallNoneVoip() {
		// Both the call id and the call service are required; the call id is cleared here, so a
		// second release returns false.
		if(!ECSDKUtils.isNullOrNil(mServiceCallId) && mCallServiceImpl != null) {
			ECLogger.d(TAG, "releaseCallNoneVoip = " + mServiceCallId);
			ECLogger.d(TAG, "releaseCallNoneMeetingNo = " + mInnerMeetingNumber);
			//释放视频会议
			if(!ECSDKUtils.isNullOrNil(mInnerMeetingNumber)){
				MeetingInner inner = MeetingLogic.getMeetingNo(mInnerMeetingNumber);
				ECLogger.d(TAG, "releaseCallNoneMeetingNoInner = " + inner.meetingNo);
				IMeetingNativeInterface.releaseVideoConference(
					ECSDKUtils.nullAsNil(inner.meetingNo));
			}
			mCallServiceImpl.releaseCall(mServiceCallId);
			mServiceCallId = null;
			ECLogger.d(TAG, "releaseCallNoneVoip = " + mServiceCallId);
			return true;
		}
		return false;
	}
	
	/**
	 * Runs posted call-service events and render cancellations on one thread, so they happen one
	 * at a time and in the order they were posted.
	 */
	private ECHandlerHelper mHandler = new ECHandlerHelper();
	
	/**
	 * 处理对外的返回值会议编号
	 */
	private String dealWithMeetingNo(ECMeetingType meetingType ,
			String nativeMeetingNo) {
		// A null type returns the native number unchanged.
		if(meetingType != null) {
			return MeetingLogic.dealWithMeetingNo(meetingType, nativeMeetingNo);
		}
		return nativeMeetingNo;
	}
	
	/**
	 * Private so that instances come only from init, which registers the native callback and the
	 * message processor.
	 */
	private NativeMeetingCoreServiceImpl(Context context) {
		super(context);
	}
	
	private MeetingMessageProcessor mMeetingMessageProcessor;
	
	/**
	 * Native results can arrive before the requesting thread has stored the entry under the
	 * returned serial number, so this polls before giving up. The loop runs while i goes from 0 to
	 * 10, which allows up to 11 sleeps of 300 ms, about 3.3 seconds, blocking the caller. Returns
	 * null if the entry never appears.
	 */
	public MeetingEntry getMeetingEntry(int requestId , boolean remove) {
		int i = 0;
		while(i <= 10 && !mRequestEntry.containsKey(requestId)) {
			try {
				Thread.sleep(300L);
				
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			i++;
			ECLogger.v(TAG, "[getServiceCallback] retry: " + i);
		}
		// With remove true the entry is used once and taken out; later lookups under the same
		// serial number then wait the full time and get null.
		MeetingEntry entry = mRequestEntry.get(requestId);
		if(entry != null) {
			if(remove) {
				mRequestEntry.remove(requestId);
			}
			ECLogger.v(TAG, "Meeting entry size %d" , mRequestEntry.size());
		}
		return entry;
	}
	
	/**
	 * 初始化
	 * @param context
	 * @return
	 */
	public static NativeMeetingCoreServiceImpl init(Context context) {
		// Registers the new instance with the native layer, so every native meeting event calls
		// onMeetingServiceCallback(int, String, int, int) on it.
		final NativeMeetingCoreServiceImpl impl = new NativeMeetingCoreServiceImpl(context);
		IMeetingNativeInterface.setMeetingCallBackParams(impl, "onMeetingServiceCallback",
				"(ILjava/lang/String;II)V");
		// The processor parses realtime meeting messages, and the listener below lets it end this
		// instance's call or release member renders.
		impl.mMeetingMessageProcessor = new MeetingMessageProcessor(impl);
		impl.mMeetingMessageProcessor.setMeetingOperate(new OnMeetingEventListener() {
			
			@Override
			public void onMeetingOver(String meetingNo, ECMeetingType meetingType) {
				// Ends the call only when the finished meeting is the one this instance is in, so
				// events for other meetings are ignored.
				if(ECSDKUtils.isNullOrNil(meetingNo) || !meetingNo.equals(impl.mInnerMeetingNumber)) {
					ECLogger.d(TAG, "meeting over error meetingNo %s , mInnerMeetingNumber %s" , meetingNo , 
							impl.mInnerMeetingNumber);
					return ;
				}
				// 会议解散
				impl.exitMeeting(meetingType);
				ECLogger.d(TAG, "meeting over meetingNo %s , type %s" , meetingNo , meetingType);
			}
			
			@Override
			public void onMemberExitMeeting(String meetingNo, String account,
					ECMeetingType meetingType) {
				// Only members leaving a multi-video meeting have a render to release.
				if(!ECSDKUtils.isNullOrNil(meetingNo) && !ECSDKUtils.isNullOrNil(account) && 
						meetingType == ECMeetingType.MEETING_MULTI_VIDEO) {
					// 释放掉当前的 render
					ECLogger.d(TAG, "release capture Render %s " , account);
					impl.releaseViewCaptureRender(meetingNo, account);
					return ;
				}
				ECLogger.v(TAG, "don't need releaseViewCaptureView account %s meetingType %s"
						 , account , meetingType);
			}
			
			@Override
			public void onJoinMeeting(String meetingNo, String account,
					ECMeetingType meetingType) {
				// Only logs; no capture view is set up here.
				if(!ECSDKUtils.isNullOrNil(meetingNo) && !ECSDKUtils.isNullOrNil(account) && 
						meetingType == ECMeetingType.MEETING_MULTI_VIDEO) {
					ECLogger.d(TAG, "init capture view %s " , account);
					
					return ;
				}
				ECLogger.v(TAG, "don't need initViewCaptureView account %s meetingType %s" 
						, account , meetingType);
			}
		});
		return impl;
	}

	/**
	 * The video stream cancel runs later on the handler thread, while the render is deleted at
	 * once on the calling thread.
	 */
	public void releaseViewCaptureRender(final String meetingNo , final String account) {
		if(mHandler != null) {
			mHandler.postRunnOnThead(new Runnable() {
				
				@Override
				public void run() {
					// The address cached under the account must look like "ip:port", e.g. "h:5000"
					// gives ip "h" and port 5000; otherwise an empty ip and port 0 are sent.
					String address = ThirdPluginDataCache.getValue(account);
					String[] param = address.split("\\:");
					String ips = "";
					int ports = 0;
					if(param != null && param.length == 2) {
						ips = param[0];
						ports = Integer.parseInt(param[1]);
					}
					cancelRequestMemberVideoInVideoMeeting(meetingNo, "", account, ips, ports);
				}
			});
		}
	
		// Runs even when mHandler is null and the cancellation was not posted.
		YuntxPushCore.deleteRender(account);
	}
	
	/**
	 * 设置音视频会议的服务实现类
	 * @param impl
	 */
	public void setCallService(NativeVoIPServiceImpl impl) {
		// Registers this object as the meeting delegate of the call service, so the service can
		// query the running type and forward video ratio changes here.
		mCallServiceImpl = impl;
		if(mCallServiceImpl != null) {
			// 设置会议代理
			mCallServiceImpl.setOnMeetingDelegate(this);
		}
	}
	
	final void dispatcherLocalOnCallReleasedToMeeting() {
		
		MeetingMessageProcessor processor = mMeetingMessageProcessor;
		if(processor == null) {
			ECLogger.e(TAG, "send receive meeting msg error mMeetingMessageProcessor null");
			return ;
		}
		
		// Maps the call running type back to a meeting type: intercom, chat room to voice, video
		// conference to video. Any other type gives null.
		ECMeetingType meetingType = mInnerCallRunningType ==
				InnerCallRunningType.RUNNING_TYPE_INTERCOM ? 
				ECMeetingType.MEETING_INTERCOM : 
					mInnerCallRunningType == InnerCallRunningType.RUNNING_TYPE_CHAT_ROOM
							 ?  ECMeetingType.MEETING_MULTI_VOICE : 
								 mInnerCallRunningType == InnerCallRunningType.RUNNING_TYPE_VIDEO_CONFERENCE ?
								 ECMeetingType.MEETING_MULTI_VIDEO : null;
		processor.onReceiveMeetingCut(meetingType , mInnerMeetingNumber);
		
	}
	
	
	/**
	 * 清除相关来电事件的处理
	 */
	final void unInjectionCallEventDispatcher() {
		// Stops this object from pre-handling call events once the meeting call is released, so
		// later calls go back to plain VoIP handling.
		if(mCallServiceImpl != null) {
			mCallServiceImpl.setOnPretreatmentCallEvent(null);
		}
	}
	
	/**
	 * Registered each time fetchCallMeeting places a call.
	 */
	private void injectionCallEventDispatcher() {
		if(mCallServiceImpl != null) {
			mCallServiceImpl.setOnPretreatmentCallEvent(this);
		}
	}
	/**
	 * 创建多方会议
	 * @param params		 多方会议结构体
	 * @param meetingType    会议类型 @see {@link ECMeetingType}
	 * @return 返回请求序列号
	 */
	public String createMultiMeetingByType(MeetingParams params , ECMeetingType meetingType) {
		// Null text parameters become empty strings before being passed to native code.
		final String meetingName = ECSDKUtils.nullAsNil(params.getMeetingName());//会议主题
		String meetingPwd = ECSDKUtils.nullAsNil(params.getMeetingPwd()); //会议密码
		final String keyWords = ECSDKUtils.nullAsNil(params.getKeywords());//会议关键字
		final String domain = ECSDKUtils.nullAsNil(params.getDomain());
		final String accData = ECSDKUtils.nullAsNil(params.getAsUserData());//userdata;
		// Stored before the busy check, so a rejected create still changes the auto-join setting
		// for the next prepare callback.
		sMultiVoiceAutoJoin = params.isAutoJoin();

		ECLogger.d(TAG, " createMultiMeetingByType isAutoJoin %b" , sMultiVoiceAutoJoin);
		
		// Only one call may run at a time; a missing or busy call service gets the fixed error
		// result 170486 without calling native code.
		if(mCallServiceImpl == null || mCallServiceImpl.isCallServiceBusy()) {
			String name = mCallServiceImpl != null ? mCallServiceImpl.getCallServiceTaskName() : null;
			ECLogger.e(TAG, "create multi meeting error , Call service in task %s" , name);
			return RetValueSerialNumber.from(170486);
		}

		// The running type is set before the native request, so the call events of the auto-join
		// already see a meeting call.
		putCallServiceRunningType(meetingType);

		// Only voice meeting passwords are passed through CallServiceUserData.setMeetingPassword,
		// and its return value is what is sent.
		if(!ECSDKUtils.isNullOrNil(meetingPwd) && meetingType == ECMeetingType.MEETING_MULTI_VOICE) {
			meetingPwd = CallServiceUserData.setMeetingPassword(meetingPwd);
		}

		int mType = formatNativeMeetingTypeValue(meetingType);

		// The voice mode goes to native code as its ordinal plus one, so the first enum constant
		// is sent as 1.
		RetValueSerialNumber result = RetValueSerialNumber.from(
				IMeetingNativeInterface.createMultimediaMeeting(mType, meetingName, meetingPwd, keyWords, params.getVoiceMod().ordinal() + 1,
				params.getSquare(), params.isAutoClose(),
				params.isAutoDelete(), domain, params.getCallBackMode(), accData, params.getIsPrivate()) );
		
		// Only successful requests store an entry, so a failed create never gets a prepare
		// callback lookup.
		if(result.isRetTrue()) {
					
			mRequestEntry.put(result.getSerialNum(), new MeetingEntry(meetingType));
		
		}
		return result.from();
	}

	/**
	 * 加入会议
	 * @param meetingNo		会议号
	 * @param meetingPwd	会议密码
	 * @param meetingType	会议类型
	 * @return 返回请求序列号
	 */
	public String joinMeetingByType(String meetingNo , String meetingPwd , ECMeetingType meetingType) {
		final String no = ECSDKUtils.nullAsNil(meetingNo);
		final String pwd = ECSDKUtils.nullAsNil(meetingPwd);
		// Shared meetings are joined as multi-video, which also makes fetchCallMeeting place a
		// plain VIDEO call.
		if(meetingType == ECMeetingType.MEETING_SHARED) {
			meetingType = ECMeetingType.MEETING_MULTI_VIDEO;
		}
		// Join skips the native create step and calls straight away; the native create callback
		// plays no part.
		if(mCallServiceImpl != null && !mCallServiceImpl.isCallServiceBusy()) {
			putCallServiceRunningType(meetingType);
			if(fetchCallMeeting(no, pwd, meetingType)) {
				mInnerMeetingNumber = meetingNo;
				// The serial number is made from the call id's hash and stored in mSerialNumber,
				// so the call event later reports onMeetingStart under the value returned here.
				mSerialNumber = mServiceCallId.hashCode();
				return RetValueSerialNumber.from("retvalue:0, serialNum:" + mSerialNumber).from();
			}
		}
		String name = mCallServiceImpl != null ? mCallServiceImpl.getCallServiceTaskName() : null;
		ECLogger.e(TAG, "join meeting error , Call service in task %s" , name);
		return RetValueSerialNumber.from(170486);
	}
	
	/**
	 * 处理相应的多方会议类型
	 * @param meetingType
	 * @return
	 */
	private int formatNativeMeetingTypeValue(ECMeetingType meetingType) {
		// Intercom always maps to 3. Shared maps to its ordinal plus 3, and every other type to
		// its ordinal plus 1, e.g. ordinal 0 gives 1.
		int typeValue = 0;
		if(meetingType == ECMeetingType.MEETING_INTERCOM) {// 对讲会议
			typeValue = 3 ;
		} else if(meetingType == ECMeetingType.MEETING_SHARED) { // 视频会议-共享会议
			// Shared uses a bigger offset than the other types, so its value differs from the
			// plain ordinal-plus-one mapping.
			typeValue = meetingType.ordinal() + 3 ;
		}else {// 语音会议,视频会议
			typeValue = meetingType.ordinal() + 1;
		} 
		return typeValue;
	}
	
	private void putCallServiceRunningType(ECMeetingType meetingType) {
		// Multi-video and shared both use the video conference running type.
		if(meetingType == ECMeetingType.MEETING_MULTI_VOICE) {
			mInnerCallRunningType = InnerCallRunningType.RUNNING_TYPE_CHAT_ROOM;
		} else if(meetingType == ECMeetingType.MEETING_INTERCOM) {
			mInnerCallRunningType = InnerCallRunningType.RUNNING_TYPE_INTERCOM;
		} else if(meetingType == ECMeetingType.MEETING_MULTI_VIDEO) {
			mInnerCallRunningType = InnerCallRunningType.RUNNING_TYPE_VIDEO_CONFERENCE;
		}else if(meetingType == ECMeetingType.MEETING_SHARED) {
			mInnerCallRunningType = InnerCallRunningType.RUNNING_TYPE_VIDEO_CONFERENCE;
		}else {
			// An unknown type leaves the previous running type in place.
			ECLogger.d(TAG, "put call service running error , meetingType %s , running type %s" , meetingType , 
					mInnerCallRunningType);
			return ;
		}
		ECLogger.d(TAG, "put call service running type %s" , mInnerCallRunningType);
	}

	@Override
	public InnerCallRunningType getCallServiceRunningType() {
		// Reports NONE until both a running type and a meeting number exist, so during the time
		// between create and auto-join the call service treats the call as not a meeting.
		if(mInnerCallRunningType == null || ECSDKUtils.isNullOrNil(mInnerMeetingNumber)) {
			return InnerCallRunningType.RUNNING_TYPE_NONE ;
		}
		return mInnerCallRunningType;
	}

	/**
	 * Returns false to leave the event to normal VoIP handling when no meeting call is running.
	 * Otherwise it posts the event to the handler thread and returns true to claim it. Event 7
	 * asks for permission, 4 caches the call id and goes on into 5, 5 reports the pending start
	 * and hangs up on errors, and 6 cleans up after the call is released.
	 */
	@Override
	public boolean dispatchCallServiceEvent(final int event ,final String callId , final int errorCode) {
		//原生处理音视频会议时，需要过滤VoIP事件通知
		if(mInnerCallRunningType == null || 
				mInnerCallRunningType == InnerCallRunningType.RUNNING_TYPE_NONE || 
				mInnerCallRunningType == InnerCallRunningType.RUNNING_TYPE_VoIP ) {
			// Even when the event isn't claimed, release event 6 still frees the native video
			// conference of the current meeting number.
			if(event == 6) {// 释放 meeting call id
				ECLogger.d(TAG, "releaseVideoConference = confId" + mInnerMeetingNumber);
				IMeetingNativeInterface.releaseVideoConference(ECSDKUtils.nullAsNil(
						MeetingLogic.getMeetingNo(mInnerMeetingNumber).meetingNo));
			}
			return false;
		}
		
		mHandler.postRunnOnThead(new Runnable() {
			
			@Override
			public void run() {
				switch(event) {
					// Event values are compared as bare numbers; they come from the call service.
					case 7:
						/**
						 * 获取相关权限
						 */
						handleOnPermission();
						break;
					// There is no break, so after caching the call id the same error-code handling
					// as event 5 runs.
					case 4: {
						ECLogger.d(TAG, "dispatchCallServiceEvent callId %s" , callId);
						ThirdPluginDataCache.putValue("com.ccp.phone.meeting_call_id", callId);
					}
					// Reports the deferred onMeetingStart once and then resets mSerialNumber, so
					// repeated events don't send it twice.
					case 5: {
						//封装返回的错误码，进行消息通知
						if(mSerialNumber != -1) {
							onMultiMeetingCallback(mSerialNumber , errorCode, mInnerMeetingNumber);
							mSerialNumber = -1;
						}
						// Any code other than 200 hangs up the call that was just placed.
						if(errorCode != 200) {
							//异常情况挂断
							releaseCallNoneVoip() ;
						}
						break;
					}
					// Order matters: stop pre-handling call events, tell the message processor
					// using the still-set meeting number, release the native conference, and only
					// then clear the number.
					case 6:
						boolean cleared = CallServiceUserData.clearMeetingSecretKey();
						ECLogger.d(TAG, "del meeting secret key result %b" , cleared);
						
						// After this, later call events no longer come through this object.
						unInjectionCallEventDispatcher();
						dispatcherLocalOnCallReleasedToMeeting();
						ECLogger.d(TAG, "releaseVideoConference = =confId" + mInnerMeetingNumber);
						
						int ret = IMeetingNativeInterface.releaseVideoConference(ECSDKUtils.nullAsNil(MeetingLogic.getMeetingNo(
								mInnerMeetingNumber).meetingNo));
						// Clearing the number makes getCallServiceRunningType report NONE from now
						// on.
						mInnerMeetingNumber = null;
						ECLogger.d(TAG, "release meeting ret %d " , ret);
						break;
				}
			}
		});
		
		// Claims the event even though it runs later on the handler thread.
		return true;
		
	}
	
    public void setMeetingServiceCallback(IMeetingServiceCallback callback) {
        mServiceCallback = callback;
	}
    
	 /**
	  * 查询多方会议
	  * 查询多方语音或者视频会议都可以用这个接口
	  * @param orderId		排序规则
	  * @param meetingType  会议类型 语音或者视频会议
	  * @param pos			拉取指定位置的数据
	  * @param limit		拉取多少条数据
	  * @param pullToUp		是否向上拉去
	  */
	public String queryMeetings(String orderId , ECMeetingType meetingType , 
			int pos , int limit , 
			boolean pullToUp) {
		// Queries return the native result string; the stored type tells handleQueryMeetings how
		// to parse the reply.
		RetValueSerialNumber result = RetValueSerialNumber.from(
				IMeetingNativeInterface.queryMultiMediaMeetings(formatNativeMeetingTypeValue(meetingType), 
						orderId, pos, limit, pullToUp) );
		if(result.isRetTrue()) {
			
			// The type is stored as given, so the answer's parser uses the same type as the
			// request.
			mRequestEntry.put(result.getSerialNum(), new MeetingEntry(meetingType));
		
		}
		return result.from();
	}

	public String queryMeetingMembersByType(
			String id , ECMeetingType meetingType) {
		id = ECSDKUtils.nullAsNil(id);
		RetValueSerialNumber result = RetValueSerialNumber.from(
				IMeetingNativeInterface.queryMeetingMembers(formatNativeMeetingTypeValue(meetingType), 
						id) );
		if(result.isRetTrue()) {
			
			mRequestEntry.put(result.getSerialNum(), new MeetingEntry(meetingType));
		
		}
		return result.from();
	}

	/**
	 * 删除会议成员
	 */
	public String removeMemberFromMultiMeetingByType(
			String id, ECMeetingType meetingType, String member , boolean allDelete) {
		// The native call gets the negation of allDelete.
		RetValueSerialNumber result = RetValueSerialNumber.from(IMeetingNativeInterface.deleteMemberMultiMediaMeeting(formatNativeMeetingTypeValue(meetingType), 
				id, member , !allDelete));
		
		if(result.isRetTrue()) {
			
			// Stores meeting id and member account; onMultiMeetingRemoveMember needs the account
			// to accept the answer.
			mRequestEntry.put(result.getSerialNum(), new MeetingEntry(id ,member));
		
		}
		return result.from();
	}
	
	 /**
	  * 删除多方会议
	  * @param id			会议ID号
	  * @param meetingType  会议类型 语音或者视频会议
	  */
	public String deleteMultiMeetingByType(String id , ECMeetingType meetingType ) {
		
		RetValueSerialNumber result = RetValueSerialNumber.from(IMeetingNativeInterface.dismissMultiMediaMeeting(
				formatNativeMeetingTypeValue(meetingType), id) );
		
		if(result.isRetTrue()) {
			
			// Stores the meeting id with a null account, so the dismissal callback can fall back
			// to it when the native content is empty.
			mRequestEntry.put(result.getSerialNum(), new MeetingEntry(id , null));
		
		}
		return result.from();
	}

	/**
	 * 邀请成员加入会议
	 * @param meetingNo 		会议号
	 * @param member 			成员
	 * @param isLandline 		成员是否为非 VoIP 号码
	 */
	public String inviteMembersJoinToMeeting(String meetingNo, String[] member , boolean isLandline) {
		ECLogger.d(TAG, "inviteMembersJoinToMeeting meetingNo =%s,members =%s",meetingNo,member);
		// Audio and video flags are always true, and the three text fields are empty in this
		// overload. Invite results arrive as MEETING_INVITE_JOIN with no stored entry.
		return IMeetingNativeInterface.inviteJoinMultiMediaMeeting(meetingNo, 
				this.buildInviteParams(member , isLandline),
				true,true,"","","",genServerjsondata());
	}

	public String inviteMembersJoinToMeeting(String meetingNo, String[] member ,
			boolean isLandline, String userData, String extInfo, String inviterUid) {
		return IMeetingNativeInterface.inviteJoinMultiMediaMeeting(meetingNo, 
				this.buildInviteParams(member , isLandline),
				true,true,
				ECSDKUtils.nullAsNil(userData),
				ECSDKUtils.nullAsNil(extInfo),
				ECSDKUtils.nullAsNil(inviterUid),genServerjsondata());
	}
	
	public String inviteMembersJoinToMeeting(String inviteCode, String[] member,
			boolean isLandline, boolean audioOpen,
			boolean videoOpen, String userData, String recordMeetingToken,
			String playMeetingToken) {
		ECLogger.d(TAG, "inviteMembersJoinToMeeting meetingNo =%s,members =%s",inviteCode,member);
		// Here the first argument is an invite code, and the audio and video flags come from the
		// caller.
		return IMeetingNativeInterface.inviteJoinMultiMediaMeeting(inviteCode,
				this.buildInviteParams(member , isLandline),
				audioOpen , videoOpen , 
				ECSDKUtils.nullAsNil(userData),
				ECSDKUtils.nullAsNil(recordMeetingToken),
				ECSDKUtils.nullAsNil(playMeetingToken),genServerjsondata());
	}

	public String controlIntercomMic(boolean control, String member) {
		// The requested control flag is stored so onInterPhoneControlMicCallback can report it
		// with the result.
		RetValueSerialNumber result = RetValueSerialNumber.from(IMeetingNativeInterface.controlInterphoneMic(control,member) );
		
		if(result.isRetTrue()) {
			
			// A MeetingEntry is stored only when the native request succeeded.
			mRequestEntry.put(result.getSerialNum(), new MeetingEntry(control));
		
		}
		return result.from();
	}
	
	/**
	 * 创建对讲
	 * @param members 成员号码
	 * @param minubber
	 * @param autonum 对讲号码是否自动呼出
	 * @return 返回请求序列号
	 */
	public String createInterPhoneMeeting(String[] members, int minubber, boolean autonum) {
		// Same busy rule and error result as createMultiMeetingByType.
		if(mCallServiceImpl == null || mCallServiceImpl.isCallServiceBusy()) {
			return RetValueSerialNumber.from(170486);
		}
		
		ECMeetingType mType = ECMeetingType.MEETING_INTERCOM;
		putCallServiceRunningType(mType);
		
		// The auto-join step in onPrepareCallMeeting later uses the intercom type stored with this
		// request.
		RetValueSerialNumber result = RetValueSerialNumber.from(IMeetingNativeInterface.createInterphoneMeeting(
				members, minubber, autonum));
		
		if(result.isRetTrue()) {
			
			mRequestEntry.put(result.getSerialNum(), new MeetingEntry(mType));
		
		}
		return result.from();
	}

	public int requestMemberVideo(String meetingNo, String meetingPwd,
			String account, String ip, int port, String displayView,
			String receiverprefix) {
		// The video meeting address is set before every member video request.
		IMeetingNativeInterface.setVideoMeetingAddr(ip);
		return IMeetingNativeInterface.requestMemberVideo(meetingNo, meetingPwd, account , 
				account , ip, port, displayView, receiverprefix);
	}

	public int requestMemberVideoInVideoMeetingCry(String meetingNo, String meetingPwd, String account ,
			String displayView, String ip, int port, String key, String receiverprefix) {
		IMeetingNativeInterface.setVideoMeetingAddr(ip);
		String originConferenceId = formatConferenceId(meetingNo);
		// An empty displayView falls back to the account itself.
		String realdisplayView = ECSDKUtils.isNullOrNil(displayView) ? account : displayView;
		
		String realAccount = account;
		// Accounts that are not VoIP accounts get the app prefix and '$' added before they reach
		// native code; resetVideoMeetingWindow and the other member video methods do the same.
		if(!ECSDKUtils.isVoIPAccount(account)) {
			realAccount = UserAgent.getAppPrefix() + "$" + account;
		}
		
		int ret = IMeetingNativeInterface.requestMemberVideo(originConferenceId, meetingPwd, realAccount , 
				realdisplayView , ip, port, ECSDKUtils.nullAsNil(key), ECSDKUtils.nullAsNil(receiverprefix));
		ECLogger.d(TAG, "request member Video frame , meetingNo %s , meetingPwd %s , account %s " 
				 + "  displayView %s  ,ip %s , port %d ,ret %d " , meetingNo , meetingPwd 
				 , realAccount , realAccount , ip , port , ret);
		return ret;
	}
	
	public int requestMemberVideoInVideoMeeting(String meetingNo, String meetingPwd, String account ,
			String ip,  int port) {
		IMeetingNativeInterface.setVideoMeetingAddr(ip);
		String originConferenceId = formatConferenceId(meetingNo);
		String realAccount = account;
		if(!ECSDKUtils.isVoIPAccount(account)) {
			realAccount = UserAgent.getAppPrefix() + "$" + account;
		}
		// The display view passed to native code is the raw account, without the added prefix.
		int ret = IMeetingNativeInterface.requestMemberVideo(originConferenceId, meetingPwd, realAccount , 
				account , ip, port, "", "");
		ECLogger.d(TAG, "request member Video frame , meetingNo %s , meetingPwd %s , account %s "
				 + "  displayView %s  ,ip %s , port %d ,ret %d " , meetingNo , meetingPwd 
				 , realAccount , realAccount , ip , port , ret);
		return ret;
	}

	public int cancelRequestMemberVideoInVideoMeeting(String meetingNo,
			String meetingPwd, String account ,String ip,int port) {
		
		// Needs a non-null meetingNo; formatConferenceId calls length() on it directly.
		String originConferenceId = formatConferenceId(meetingNo);
		String realAccount = account;
		if(!ECSDKUtils.isVoIPAccount(account)) {
			realAccount = UserAgent.getAppPrefix() + "$" + account;
		}
		
		ECLogger.d(TAG, "cancel request member Video frame begin "
				 + " , meetingNo %s , meetingPwd %s , account %s "
				 + " , ip %s , port %d" , meetingNo , meetingPwd 
				 , realAccount , ip , port);
		
		// The result goes to the caller and is also reported through onObtainMemberVideoFrame
		// right away, with pullToForeground false.
		int ret = IMeetingNativeInterface.stopMemberVideo(originConferenceId, 
				meetingPwd, realAccount , ip ,port);
		
		ECLogger.d(TAG, "cancel request member Video frame end "
				 + " , meetingNo %s , meetingPwd %s , account %s "
				 + " ,ret %d , ip %s , port %d" , meetingNo , meetingPwd 
				 , realAccount , ret , ip ,port);
		
		// A missing callback doesn't change the return value; only the notification is skipped.
		IMeetingServiceCallback callback = mServiceCallback;
		if(callback == null) {
			ECLogger.e(TAG, "notify remote error , callback null");
			return ret ;
		}
		try {
			callback.onObtainMemberVideoFrame(ret, false, originConferenceId, realAccount);
		} catch (RemoteException e) {
			ECLogger.printErrStackTrace(TAG, e, "get RemoteException on onObtainMemberVideoFrameCallback");
		}
		
		return ret;
		
	}
    
    /**
     * The native result string is returned as is; the later frame outcome arrives as
     * MEETING_VIDEO_PUBLISH or MEETING_VIDEO_CANCEL_PUBLISH.
     */
    public String obtainSelfVideoFrameInVideoMeeting(boolean pullToForeground, String action) {
    	return IMeetingNativeInterface.obtainVideo(pullToForeground, action);
    }

    protected IMeetingServiceCallback mServiceCallback;
	
	/**
	 * @param key
	 * @return key对应的值
	 */
	public String getValue(String key) {
		ECLogger.d(TAG, "getValue by k %s" , key);
		return ThirdPluginDataCache.getValue(key);
	}
	
	public String getUserid() {
		return UserAgent.getUserid();
	}
	
	/**
	 * 设置会议成员的发言与收听
	 * @param account 会议成员账号
	 * @param state 状态
	 * @param meetingNo 会议号
	 * @param meetingType 会议类型
	 * @param isGiveSpeak 是否授予发言权
	 * @return
	 */
	public String setMemberSpeakListen(String account, int state, String meetingNo,
			int meetingType, boolean isGiveSpeak) {
		ECLogger.d(TAG, "setMemberSpeakListen for account %s  ,state %d ,meetingNum %s",
				account, state, meetingNo);
		// Unlike the other member requests, the meeting type here is already the native int value,
		// and no MeetingEntry is stored.
		return IMeetingNativeInterface.setMemberSpeakListen(meetingType, meetingNo, account, 
				isGiveSpeak , state);
	}


	/**
	 * Needs to be called again after destroy only with a new instance, because destroy frees the
	 * processor.
	 */
	public void setOnMeetingListener(IMeetingMessageCallback callback) {
		mMeetingCallback = callback;
		setProcessMeetingCallback(callback);
	}
	
	public void setShare(String activityName) {
		// A null activity name is sent as an empty string.
		IMeetingNativeInterface.setScreenShareActivity(ECSDKUtils.nullAsNil(activityName));
	}
	
	/**
	 * A null conference id is sent as an empty string.
	 */
	public int setLocalShareDevice(String conferenceId , boolean sendData) {
		return IMeetingNativeInterface.setLocalShareDevice(ECSDKUtils.nullAsNil(conferenceId), sendData);
	}
	
	@Override
	public boolean onReceiveCallVideoRatioChanged(VideoRatio sRatio) {
		// Returns false when there is no ratio or no listener, and true once delivery was tried,
		// even if the remote call threw.
		if(sRatio == null) {
			ECLogger.e(TAG, "handle video ration change fail , sRatio null");
			return false;
		}
		IMeetingMessageCallback meeting = mMeetingCallback;
		if(meeting == null) {
			ECLogger.e(TAG, "notify video ratio change fail callback null");
			return false;
		}
		try {
			// The ratio's call id is replaced with the meeting number, so listeners see the
			// meeting rather than the internal call id.
			if(mInnerMeetingNumber != null) {
				sRatio.setCallId(mInnerMeetingNumber);
			}
			meeting.onVideoRatioChanged(sRatio);
			ECLogger.d(TAG, "notify video ratio change success");
		} catch (RemoteException e) {
			ECLogger.printErrStackTrace(TAG, e, "get RemoteException on VideoRatioChanged");
		}
		
		return true;
	}

	public int resetVideoMeetingWindow(String account, View view) {

		// The same account prefixing as the member video requests, so the window is matched to the
		// account that native code knows.
		if(!ECSDKUtils.isVoIPAccount(account)) {
			account = UserAgent.getAppPrefix() + "$" + account;
		}
		
		int ret = IMeetingNativeInterface.resetVideoMeetingWindow(account , view);
		ECLogger.d(TAG, "reset video meeting account %s , window %s  , ret %d" , account , view , ret);
		return ret;
	}
	
	/**
	 * Takes part of a long meeting number: at least 30 characters gives the 16 characters from
	 * index 14, and 22 to 29 characters gives the 8 from index 14. For example, a 30-character
	 * number gives characters 14 to 29. Shorter input is returned unchanged.
	 */
	private String formatConferenceId(String account) {
		// The longer length is tested first, so a number of 30 or more characters never takes the
		// 8-character branch.
		if(account.length() >= (14 + 16)) {
			account = account.substring(14 , 14 + 16);
		}else if(account.length() >= (14 + 8)) {
			account = account.substring(14 , 14 + 8);
		}
		return account;
	}
}
