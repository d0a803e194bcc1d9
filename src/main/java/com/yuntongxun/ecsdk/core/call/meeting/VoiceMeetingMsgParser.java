/*
 * Turns multi-party voice meeting push notifications into typed message objects. parseMeetingMsg
 * picks a private parser by push type. Each parser returns null for an empty payload, reads the
 * JSON, fills the shared fields through the base class's parseBaseMsg, then copies whatever
 * type-specific keys are present. A "who" participant is always passed through
 * CallHelper.filterMobileNumber, and the result's mobile flag is stored; every parser except the
 * transform one also stores its number. For dismiss and member-removal pushes, the base class's
 * isWhetherMeeting is called before the message is returned. The parser keeps no state of its own,
 * so release has nothing to do.
 */
package com.yuntongxun.ecsdk.core.call.meeting;

import android.text.TextUtils;

import com.yuntongxun.ecsdk.ECMeetingManager;
import com.yuntongxun.ecsdk.core.CallHelper;
import com.yuntongxun.ecsdk.core.debug.ECLogger;
import com.yuntongxun.ecsdk.meeting.voice.ECVoiceMeetingDeleteMsg;
import com.yuntongxun.ecsdk.meeting.voice.ECVoiceMeetingExitMsg;
import com.yuntongxun.ecsdk.meeting.voice.ECVoiceMeetingJoinMsg;
import com.yuntongxun.ecsdk.meeting.voice.ECVoiceMeetingMemberForbidOpt;
import com.yuntongxun.ecsdk.meeting.voice.ECVoiceMeetingMsg;
import com.yuntongxun.ecsdk.meeting.voice.ECVoiceMeetingRejectMsg;
import com.yuntongxun.ecsdk.meeting.voice.ECVoiceMeetingRemoveMemberMsg;
import com.yuntongxun.ecsdk.meeting.voice.ECVoiceMeetingTransformMemberMsg;

import org.json.JSONException;
import org.json.JSONObject;

public class VoiceMeetingMsgParser extends BaseMeetingParser implements IMeetingMsgParser<ECVoiceMeetingMsg> {
	private static final String TAG = ECLogger.getLogger(VoiceMeetingMsgParser.class);

	/**
	 * Returns null for a type not listed here, for an empty payload, and for any payload that
	 * fails to parse. A JSONException thrown anywhere in the chosen parser, including inside a
	 * nested field, is logged and swallowed, so the caller only ever sees null.
	 */
	@Override
	public ECVoiceMeetingMsg parseMeetingMsg(int type, String pushMsg) {
		try {
			if (type == MeetingMessageProcessor.VoiceMeetingPushVar.VAR_CHAT_ROOM_JOIN) {
				return parseMeetingJoinMsg(pushMsg);
			} else if(type == MeetingMessageProcessor.VoiceMeetingPushVar.VAR_CHAT_ROOM_EXIT) {
				return parseMeetingExitMsg(pushMsg);
			} else if(type == MeetingMessageProcessor.VoiceMeetingPushVar.VAR_CHAT_ROOM_DISMISS) {
				// isWhetherMeeting is called only after a successful parse, so an empty dismiss
				// payload yields null and triggers no follow-up call.
				ECVoiceMeetingDeleteMsg deleteMsg = parseMeetingDelMsg(pushMsg);
				if(deleteMsg != null) {
					isWhetherMeeting("meeting_over", null, deleteMsg.getMeetingNo(), ECMeetingManager.ECMeetingType.MEETING_MULTI_VOICE);
				}
				return deleteMsg;
			} else if(type == MeetingMessageProcessor.VoiceMeetingPushVar.VAR_CHAT_ROOM_REMOVE_MEMBER) {
				ECVoiceMeetingRemoveMemberMsg mMsg = parseMeetingMemberDelMsg(pushMsg);
				// A removed member whose who filtered as a mobile number does not trigger
				// isWhetherMeeting, and neither does a null message; the message is returned in
				// every case.
				if(mMsg != null && !mMsg.isMobile()) {
					isWhetherMeeting("meeting_remove", mMsg.getWho(),  mMsg.getMeetingNo(), ECMeetingManager.ECMeetingType.MEETING_MULTI_VOICE);
				}
				return mMsg;
			} else if(type == MeetingMessageProcessor.VoiceMeetingPushVar.VAR_CHAT_ROOM_SPEAK_OPT) {
				return parseMeetingMemberOptMsg(pushMsg);
			} else if(type == MeetingMessageProcessor.VoiceMeetingPushVar.VAR_REJECT_INVITE) {
				return parseMeetingRejectInviteMsg(pushMsg);
			} else if(type == MeetingMessageProcessor.VoiceMeetingPushVar.VAR_VOICE_TRANSFORM_MEMBER_STATE) {
				return parseMeetingTransformMemberMsg(pushMsg);
			}
		} catch (JSONException e) {
			ECLogger.printErrStackTrace(TAG, e, "get JSONException");
		}
		return null;
	}

	/**
	 * The processor is handed only to the base class; this parser declares no field to hold it.
	 */
	public VoiceMeetingMsgParser(MeetingMessageProcessor meetingMessageProcessor) {
		super(meetingMessageProcessor);
	}

	@Override
	public void release() {
	}

	private ECVoiceMeetingExitMsg parseMeetingExitMsg(String pushMsg) throws JSONException {
		if(isMsgNullOrNil(pushMsg)) {
			return null;
		}
		
		ECVoiceMeetingExitMsg meetingExitMsg = new ECVoiceMeetingExitMsg();
		JSONObject object = new JSONObject(pushMsg);
		parseBaseMsg(meetingExitMsg, object);
		// The filtered number becomes a one-element array, the same shape the join message uses;
		// without a who key, both the array and the mobile flag are left unset.
		if(object.has("who")) {
			CallHelper.MobileFilter mobileFilter = CallHelper.filterMobileNumber(object.getString("who"));
			meetingExitMsg.setWhos(new String[] { mobileFilter.number });
			meetingExitMsg.setIsMobile(mobileFilter.isMobile);
		}
		return meetingExitMsg;
	}

	private ECVoiceMeetingDeleteMsg parseMeetingDelMsg(String pushMsg) throws JSONException {
		if(isMsgNullOrNil(pushMsg)) {
			return null;
		}
		ECVoiceMeetingDeleteMsg deleteMsg = new ECVoiceMeetingDeleteMsg();
		JSONObject object = new JSONObject(pushMsg);
		parseBaseMsg(deleteMsg, object);
		return deleteMsg;
	}

	private ECVoiceMeetingJoinMsg parseMeetingJoinMsg(String pushMsg) throws JSONException {
		if(isMsgNullOrNil(pushMsg)) {
			return null;
		}
		
		ECVoiceMeetingJoinMsg meetingJoinMsg = new ECVoiceMeetingJoinMsg();
		JSONObject object = new JSONObject(pushMsg);
		parseBaseMsg(meetingJoinMsg, object);
		// The filtered who becomes a one-element array, as in the exit message.
		if(object.has("who")) {
			CallHelper.MobileFilter mobileFilter = CallHelper.filterMobileNumber(object.getString("who"));
			meetingJoinMsg.setWhos(new String[] { mobileFilter.number });
			meetingJoinMsg.setIsMobile(mobileFilter.isMobile);
		}
		// getForbidOptions receives the whole object rather than the forbid value alone.
		if(object.has("forbid")) {
			meetingJoinMsg.setForbid(getForbidOptions(object));
		}
		// inviter is copied as given and does not go through the mobile-number filtering applied
		// to who.
		if(object.has("inviter")) {
			meetingJoinMsg.setInviter(object.getString("inviter"));
		}
		return meetingJoinMsg;
	}

	private ECVoiceMeetingRemoveMemberMsg parseMeetingMemberDelMsg(String pushMsg) throws JSONException {
		if(isMsgNullOrNil(pushMsg)) {
			return null;
		}
		
		ECVoiceMeetingRemoveMemberMsg removeMemberMsg = new ECVoiceMeetingRemoveMemberMsg();

		JSONObject object = new JSONObject(pushMsg);
		parseBaseMsg(removeMemberMsg, object);
		// Unlike exit and join, the removed member is stored as a single string through setWho.
		if(object.has("who")) {
			CallHelper.MobileFilter mobileFilter = CallHelper.filterMobileNumber(object.getString("who"));
			removeMemberMsg.setWho(mobileFilter.number);
			removeMemberMsg.setIsMobile(mobileFilter.isMobile);
		}
		return removeMemberMsg;
	}
	private ECVoiceMeetingMemberForbidOpt parseMeetingMemberOptMsg(String pushMsg) throws JSONException {
		if(isMsgNullOrNil(pushMsg)) {
			return null;
		}
		ECVoiceMeetingMemberForbidOpt memberForbidOpt = new ECVoiceMeetingMemberForbidOpt();
		JSONObject object = new JSONObject(pushMsg);
		parseBaseMsg(memberForbidOpt, object);
		// The filtered who names the member whose speaking options changed, and the forbid options
		// are read the same way as for a join.
		if(object.has("who")) {
			CallHelper.MobileFilter mobileFilter = CallHelper.filterMobileNumber(object.getString("who"));
			memberForbidOpt.setWho(mobileFilter.number);
			memberForbidOpt.setIsMobile(mobileFilter.isMobile);
		}
		if(object.has("forbid")) {
			memberForbidOpt.setForbid(getForbidOptions(object));
		}
		return memberForbidOpt;
	}
	private ECVoiceMeetingRejectMsg parseMeetingRejectInviteMsg(String pushMsg) throws JSONException {
		if(isMsgNullOrNil(pushMsg)) {
			return null;
		}
		ECVoiceMeetingRejectMsg rejectMsg = new ECVoiceMeetingRejectMsg();
		JSONObject object = new JSONObject(pushMsg);
		parseBaseMsg(rejectMsg, object);
		if(object.has("who")) {
			CallHelper.MobileFilter mobileFilter = CallHelper.filterMobileNumber(object.getString("who"));
			rejectMsg.setWho(mobileFilter.number);
			rejectMsg.setIsMobile(mobileFilter.isMobile);
		}
		// custom is a JSON object encoded as a string. If it has cause, that becomes code and
		// errorCode is ignored; for example, {"cause":5,"errorCode":7} gives code 5. If neither
		// key exists, code keeps its default. A custom string that is not valid JSON throws, which
		// makes parseMeetingMsg drop the whole reject message.
		if(object.has("custom")) {
			String custom = object.getString("custom");
			if(!TextUtils.isEmpty(custom)) {
				JSONObject customJson = new JSONObject(custom);
				if(customJson.has("cause")) {
					rejectMsg.code = customJson.getInt("cause");
				} else if(customJson.has("errorCode")) {
					rejectMsg.code = customJson.getInt("errorCode");
				}
			}
		}
		return rejectMsg;
	}
	
	private ECVoiceMeetingTransformMemberMsg parseMeetingTransformMemberMsg(String pushMsg) throws JSONException {
		if(isMsgNullOrNil(pushMsg)) {
			return null;
		}
		ECVoiceMeetingTransformMemberMsg transformMemberMsg = new ECVoiceMeetingTransformMemberMsg();
		
		JSONObject object = new JSONObject(pushMsg);
		parseBaseMsg(transformMemberMsg, object);
		
		if(object.has("who")) {
			CallHelper.MobileFilter mobileFilter = CallHelper.filterMobileNumber(object.getString("who"));
			
			transformMemberMsg.setIsMobile(mobileFilter.isMobile);
		}
		
		// confRole, userdate and mem_type are copied as raw strings when present; a missing key
		// leaves its field unset.
		if(object.has("confRole")) {
			transformMemberMsg.setConfRole(object.getString("confRole"));
		}
		if(object.has("userdate")) {
			transformMemberMsg.setUserdate(object.getString("userdate"));
		}
		if(object.has("mem_type")) {
			transformMemberMsg.setMem_type(object.getString("mem_type"));
		}
		return transformMemberMsg;
	}
}
