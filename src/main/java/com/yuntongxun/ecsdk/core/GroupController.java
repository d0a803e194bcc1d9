/*
 * Connects the group-management API to a group service reached over Binder. Each request method
 * checks its arguments and calls IGroupService. If the service accepts, the caller's listener is
 * parked in CallBackMgr under the returned serial number; otherwise the failure is reported to the
 * listener. Results come back through mServiceCallback, whose completion methods take a listener
 * out of CallBackMgr and call it, while unsolicited notices and requests go to the shared
 * DispatchController. The constructor binds the service and registers mServiceCallback, and
 * destroy unregisters it and drops the process-wide instance that getInstance hands out.
 */
package com.yuntongxun.ecsdk.core;

import android.content.Context;
import android.os.RemoteException;

import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.ECGroupManager;
import com.yuntongxun.ecsdk.core.debug.ECLogger;
import com.yuntongxun.ecsdk.core.model.CallBackMgr;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;
import com.yuntongxun.ecsdk.core.service.IGroupService;
import com.yuntongxun.ecsdk.core.service.IGroupServiceCallback;
import com.yuntongxun.ecsdk.im.ECAckType;
import com.yuntongxun.ecsdk.im.ECGroup;
import com.yuntongxun.ecsdk.im.ECGroupMatch;
import com.yuntongxun.ecsdk.im.ECGroupMember;
import com.yuntongxun.ecsdk.im.ECGroupOption;
import com.yuntongxun.ecsdk.platformtools.ECHandlerHelper;

import java.util.List;
import java.util.Map;

public class GroupController implements ECGroupManager {

	/**
	 * Built once from the class and shared by every log call, including those made inside the
	 * callback stub.
	 */
	static final String TAG = ECLogger.getLogger(GroupController.class);
	/**
	 * Binder stub (GroupController$5) handed to the service by setCallback in the constructor and
	 * removed again in destroy. Each completion finds its listener in CallBackMgr by the serial
	 * number the service sends back and posts the result to it on the UI thread.
	 */
	protected final IGroupServiceCallback mServiceCallback = new GroupController$5(this);

	/**
	 * The application context is taken instead of the caller's context, so the long-lived
	 * singleton does not keep an Activity reachable.
	 */
	private final Context mContext;
	/**
	 * Not final because destroy sets it to null. Requests must not be made after destroy, since
	 * every request method calls through this field.
	 */
	private IGroupService mService;
	/**
	 * Receives every unsolicited notice and request forwarded by mServiceCallback; it is supplied
	 * by whoever first calls getInstance.
	 */
	private final DispatchController mController;

	/**
	 * Answers an invitation to groupId for one invitee. A null ackType is turned into AGREE before
	 * validation, so only a missing groupId or invitee fails the check.
	 */
	@Override
	public void ackInviteJoinGroupRequest(String groupId, ECAckType ackType, String invitee,
			OnAckInviteJoinGroupRequestListener listener) {
		if (ackType == null) {
			ackType = ECAckType.AGREE;
		}
		// Invalid arguments are reported on the caller's thread with code 170002, the code every
		// argument check in this class uses, and nothing is sent to the service.
		if (ECSDKUtils.isNullOrNil(groupId) || ECSDKUtils.isNullOrNil(invitee)) {
			ECLogger.e(TAG, "ack invite join group request error [groupId %s invitee %s type %s]",
					new Object[] { groupId, invitee, ackType });
			if (listener != null) {
				ECError error = ECSDKUtils.buildError(170002);
				listener.onAckInviteJoinGroupRequestComplete(error, groupId);
			}
			return;
		}
		// 170013 is the fallback code. It survives only when the service call throws
		// RemoteException; any refusal overwrites it with the service's own value.
		int retValue = 170013;
		try {
			// The ack type travels as its enum name. The single-invitee form passes the invitee
			// third, the literal 1, and "11" last; the batch overload passes "11" third, 2, and
			// the joined list last.
			RetValueSerialNumber number = RetValueSerialNumber.from(this.mService.
					ackInviteJoinGroupRequest(groupId, ackType.name(), invitee, 1, "11"));
			// On acceptance the listener is parked under the serial number and the method returns
			// at once; the result arrives later through onAckInviteJoinGroupRequestComplete, never
			// from here.
			if (number.isRetTrue()) {
				CallBackMgr.putServiceCallback(number, new CallBackMgr.ServiceCallbackEntry(groupId, listener));
				return;
			}
			retValue = number.getRetvalue();
		} catch (RemoteException e) {
			ECLogger.printErrStackTrace(TAG, e, "get RemoteException on ackInviteJoinGroupRequest");
		}
		// Reached after a refusal or a RemoteException; with a null listener the failure simply
		// goes unreported.
		if (listener != null) {
			ECError error = ECSDKUtils.buildError(retValue);
			listener.onAckInviteJoinGroupRequestComplete(error, groupId);
		}
	}

	@Override
	public void ackInviteJoinGroupRequest(String groupId,
			ECAckType ackType, String[] invitees,
			OnAckInviteJoinGroupRequestListener listener) {
		if (ackType == null) {
			ackType = ECAckType.AGREE;
		}
		if ((ECSDKUtils.isNullOrNil(groupId)) ||
				(ECSDKUtils.isNullOrNil(invitees))) {
			ECLogger.e(TAG, "ack invite join group request error [groupId %s invitee %s type %s]",
					new Object[] { groupId, invitees, ackType });
			if (listener != null) {
				ECError error = ECSDKUtils.buildError(170002);
				listener.onAckInviteJoinGroupRequestComplete(error, groupId);
			}
			return;
		}
		int retValue = 170013;
		StringBuilder builder = new StringBuilder();
		// Each invitee is appended with a trailing comma, and the builder's content without the
		// final comma becomes the member string sent to the service.
		for (String mem : invitees) {
			builder.append(mem).append(",");
		}
		String members = builder.substring(0, builder.length() - 1);
		try {
			RetValueSerialNumber number = RetValueSerialNumber.from(this.mService.
					ackInviteJoinGroupRequest(groupId, ackType.name(), "11", 2, members));
			if (number.isRetTrue()) {
				CallBackMgr.putServiceCallback(number, new CallBackMgr.ServiceCallbackEntry(groupId, listener));
				return;
			}
			retValue = number.getRetvalue();
		} catch (RemoteException e) {
			ECLogger.printErrStackTrace(TAG, e, "get RemoteException on ackInviteJoinGroupRequest");
		}
		if (listener != null) {
			ECError error = ECSDKUtils.buildError(retValue);
			listener.onAckInviteJoinGroupRequestComplete(error, groupId);
		}
	}

	@Override
	public void ackJoinGroupRequest(String groupId, String member, ECAckType ackType, OnAckJoinGroupRequestListener listener) {
		// Unlike the invite ack, a null ackType is rejected here rather than defaulted to AGREE.
		if ((ECSDKUtils.isNullOrNil(groupId)) || ECSDKUtils.isNullOrNil(member) || ackType == null) {
			ECLogger.e(TAG, "ack join group error [groupId %s member %s type %s]", new Object[] { groupId, member, ackType });
			if (listener != null) {
				ECError error = ECSDKUtils.buildError(170002);
				listener.onAckJoinGroupRequestComplete(error, groupId, member);
			}
			return;
		}

		int retValue = 170013;
		try {
			// The single-member form sends the member in its own argument, mode 1 and an empty
			// list string; the batch overload sends an empty member, mode 2 and the joined list.
			RetValueSerialNumber number = RetValueSerialNumber.from(this.mService.ackJoinGroupRequest(groupId, member, ackType.name(), 1, ""));
			if (number.isRetTrue()) {
				CallBackMgr.putServiceCallback(number, new CallBackMgr.ServiceCallbackEntry(groupId, member, listener));
				return;
			}
			retValue = number.getRetvalue();
		} catch (RemoteException e) {
			ECLogger.printErrStackTrace(TAG, e, "get RemoteException on ackJoinGroupRequest");
		}

		if (listener != null) {
			ECError error = ECSDKUtils.buildError(retValue);
			listener.onAckJoinGroupRequestComplete(error, groupId, member);
		}
	}

	@Override
	public void ackJoinGroupRequest(String groupId, String[] members, ECAckType ackType, final OnAckJoinGroupRequestListener listener) {
		if ((ECSDKUtils.isNullOrNil(groupId)) || ECSDKUtils.isNullOrNil(members) || ackType == null) {
			ECLogger.e(TAG, "ack join group error [groupId %s member %s type %s]", new Object[] { groupId, members, ackType });
			if (listener != null) {
				ECError error = ECSDKUtils
						.buildError(170002);
				listener
						.onAckJoinGroupRequestComplete(error, groupId,
								null);
			}
			return;
		}

		int retValue = 170013;
		StringBuilder builder = new StringBuilder();
		// Commas go only between members, for example {"a","b","c"} gives "a,b,c"; a one-element
		// array gives just that element.
		for (int index = 0; index <= members.length - 1; index++) {
			builder.append(members[index]);
			if (index != members.length - 1) {
				builder.append(",");
			}
		}
		try {
			RetValueSerialNumber number = RetValueSerialNumber.from(this.mService.ackJoinGroupRequest(groupId, "", ackType.name(), 2, builder.toString()));
			if (number.isRetTrue()) {
				// The joined string takes the place of a single member in the callback entry,
				// while every failure path reports a null member to the listener.
				CallBackMgr.putServiceCallback(number, new CallBackMgr.ServiceCallbackEntry(groupId, builder.toString(), listener));
				return;
			}
			retValue = number.getRetvalue();
		} catch (RemoteException e) {
			ECLogger.printErrStackTrace(TAG, e, "get RemoteException on ackJoinGroupRequest");
		}
		if (listener != null) {
			ECError error = ECSDKUtils.buildError(retValue);
			listener.onAckJoinGroupRequestComplete(error, groupId, null);
		}
	}

	@Override
	public void forbidMemberSpeakStatus(String groupId, String member, ESpeakStatus status, OnForbidMemberSpeakStatusListener listener) {
		if ((ECSDKUtils.isNullOrNil(groupId)) || ECSDKUtils.isNullOrNil(member) || status == null) {
			ECLogger.e(TAG, "forbid group member error [groupId %s  member %s status %s]", new Object[] { groupId, member, status });
			if (listener != null) {
				ECError error = ECSDKUtils.buildError(170002);
				listener.onForbidMemberSpeakStatusComplete(error, groupId, member);
			}
			return;
		}

		int retValue = 170013;
		// The member is wrapped in a one-element array so the request goes through the batch
		// service call with allMembers false; its completion still arrives through
		// onForbidMemberSpeakStatusComplete.
		String[] members = { member };
		try {
			RetValueSerialNumber number = RetValueSerialNumber.from(this.mService.forbidMembersSpeakStatus(groupId, members, status.name(), false));
			if (number.isRetTrue()) {
				CallBackMgr.putServiceCallback(number, new CallBackMgr.ServiceCallbackEntry(groupId, members, listener));
				return;
			}
			retValue = number.getRetvalue();
		} catch (RemoteException e) {
			ECLogger.printErrStackTrace(TAG, e, "get RemoteException on forbidMemberSpeakStatus");
		}
		if (listener != null) {
			ECError error = ECSDKUtils.buildError(retValue);
			listener.onForbidMemberSpeakStatusComplete(error, groupId, member);
		}
	}

	/**
	 * Overload taking the im package's ESpeakStatus. After its own argument check it maps the
	 * operation value onto ECGroupManager's ESpeakStatus and delegates, so any value other than 2,
	 * such as 1, becomes ENABLE_SPEAK.
	 */
	@Override
	public void forbidMemberSpeakStatus(String groupId, String member, com.yuntongxun.ecsdk.im.ESpeakStatus status,
			OnForbidMemberSpeakStatusListener listener) {
		if (ECSDKUtils.isNullOrNil(groupId) || ECSDKUtils.isNullOrNil(member) || status == null) {
			ECLogger.e(TAG, "forbid group member error [groupId %s  member %s status %s]", new Object[] { groupId, member, status });
			if (listener != null) {
				ECError error = ECSDKUtils.buildError(170002);
				listener.onForbidMemberSpeakStatusComplete(error, groupId, member);
			}
			return;
		}
		// operation 2 means speaking is prohibited
		forbidMemberSpeakStatus(groupId, member,
				status.getOperation() == 2 ? ESpeakStatus.PROHIBIT_SPEAK : ESpeakStatus.ENABLE_SPEAK, listener);
	}

	@Override
	public void inviteJoinGroup(String groupId, String declared, String[] members, InvitationMode mode, OnInviteJoinGroupListener listener) {
		// declared may be null or empty; only the group id, a non-empty member array and a mode
		// are required.
		if ((ECSDKUtils.isNullOrNil(groupId)) || ECSDKUtils.isNullOrNil(members) || mode == null) {
			ECLogger.e(TAG, "invite member  error [groupId %s members %s  confirm %s ]", new Object[] { groupId, members, mode });
			if (listener != null) {
				ECError error = ECSDKUtils.buildError(170002);
				listener.onInviteJoinGroupComplete(error, groupId, members);
			}
			return;
		}

		int retValue = 170013;
		try {
			// The mode crosses the service boundary as its enum name, and the member array is sent
			// unjoined.
			RetValueSerialNumber number = RetValueSerialNumber.from(this.mService.inviteJoinGroup(groupId, declared, members, mode.name()));
			if (number.isRetTrue()) {
				CallBackMgr.putServiceCallback(number, new CallBackMgr.ServiceCallbackEntry(groupId, members, listener));
				return;
			}
			retValue = number.getRetvalue();
		} catch (RemoteException e) {
			ECLogger.printErrStackTrace(TAG, e, "get RemoteException on inviteJoinGroup");
		}
		if (listener != null) {
			ECError error = ECSDKUtils.buildError(retValue);
			listener.onInviteJoinGroupComplete(error, groupId, members);
		}
	}

	@Override
	public void inviteJoinGroup(String groupId, String declared, String[] members, int confirm, OnInviteJoinGroupListener listener) {
		inviteJoinGroup(groupId, declared, members, InvitationMode.NEED_CONFIRM, listener);
	}

	@Override
	public void queryGroupMembers(String groupId, OnQueryGroupMembersListener listener) {
		// Fetches every member in one request using the same border string and Integer.MAX_VALUE
		// page size that queryOwnGroups uses for its unpaged form.
		queryGroupMembers(groupId, "Yuntx_All", Integer.MAX_VALUE, listener);
	}

	/**
	 * Paged member query. Only groupId is checked, so border and pageSize reach the service as
	 * given, including null or non-positive values.
	 */
	@Override
	public void queryGroupMembers(String groupId, String border, int pageSize, OnQueryGroupMembersListener listener) {
		if (ECSDKUtils.isNullOrNil(groupId)) {
			ECLogger.e(TAG, "query group error [groupId %s]", new Object[] { groupId });
			if (listener != null) {
				ECError error = ECSDKUtils.buildError(170002);
				listener.onQueryGroupMembersComplete(error, null);
			}
			return;
		}
		int retValue = 170013;
		try {
			RetValueSerialNumber number = RetValueSerialNumber.from(this.mService.queryGroupMembers(groupId, border, pageSize));
			if (number.isRetTrue()) {
				// Stored with the group id, though the completion later hands the listener the
				// ECGroup that holds the members rather than this id.
				CallBackMgr.putServiceCallback(number, new CallBackMgr.ServiceCallbackEntry(groupId, listener));
				return;
			}
			retValue = number.getRetvalue();
		} catch (RemoteException e) {
			ECLogger.printErrStackTrace(TAG, e, "get RemoteException on queryGroupMembers");
		}
		if (listener != null) {
			ECError error = ECSDKUtils.buildError(retValue);
			listener.onQueryGroupMembersComplete(error, null);
		}
	}

	/**
	 * All queryOwnGroups overloads funnel into the four-argument form. A missing target defaults
	 * to GROUP, and missing paging defaults to the "Yuntx_All" border with Integer.MAX_VALUE.
	 */
	@Override
	public void queryOwnGroups(OnQueryOwnGroupsListener listener) {
		queryOwnGroups(ECGroupManager.Target.GROUP, listener);
	}

	@Override
	public void queryOwnGroups(Target groupType, OnQueryOwnGroupsListener listener) {
		queryOwnGroups("Yuntx_All", groupType, Integer.MAX_VALUE, listener);
	}

	@Override
	public void queryOwnGroups(String border, int pageSize, OnQueryOwnGroupsListener listener) {
		queryOwnGroups(border, ECGroupManager.Target.GROUP, pageSize, listener);
	}

	@Override
	public void queryOwnGroups(String border, ECGroupManager.Target target, int pageSize, OnQueryOwnGroupsListener listener) {
		// Only a null target is rejected; border goes through nullAsNil below and pageSize is
		// passed through unchecked.
		if (target == null) {
			ECLogger.e(TAG, "query group error [target null]");
			if (listener != null) {
				ECError error = ECSDKUtils.buildError(170002);
				listener.onQueryOwnGroupsComplete(error, null);
			}
			return;
		}

		int retValue = 170013;
		try {
			String safeBorder = ECSDKUtils.nullAsNil(border);
			RetValueSerialNumber number = RetValueSerialNumber.from(this.mService.queryOwnGroups(safeBorder, target.name(), pageSize));
			if (number.isRetTrue()) {
				// No group id applies to this request, so the entry holds null; the completion
				// keyed by match supplies the list.
				CallBackMgr.putServiceCallback(number, new CallBackMgr.ServiceCallbackEntry(null, listener));
				return;
			}
			retValue = number.getRetvalue();
		} catch (RemoteException e) {
			ECLogger.printErrStackTrace(TAG, e, "get RemoteException on queryOwnGroups");
		}
		if (listener != null) {
			ECError error = ECSDKUtils.buildError(retValue);
			listener.onQueryOwnGroupsComplete(error, null);
		}
	}

	/**
	 * Registers mServiceCallback before returning, so completions can arrive as soon as the first
	 * request is made. A null service throws IllegalArgumentException, which the RemoteException
	 * catch does not intercept, so construction fails. A RemoteException from setCallback is only
	 * printed, leaving the object built without a registered callback.
	 */
	public GroupController(Context context, IGroupService service,
			DispatchController dispatchController) {
		// getApplicationContext is called on the argument, so a null context throws before the
		// service is examined.
		this.mContext = context.getApplicationContext();
		this.mController = dispatchController;
		try {
			this.mService = service;
			if (mService == null) {
				throw new IllegalArgumentException("IGroupService null");
			}
			this.mService.setCallback(mServiceCallback);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Created lazily by getInstance, replaced by injectMockController and cleared by destroy.
	 */
	private static GroupController sInstance = null;

	/**
	 * Later calls return the first instance and ignore their arguments, so a new service or
	 * controller takes effect only after destroy has cleared it.
	 */
	public static synchronized GroupController getInstance(Context context,
			IGroupService service, DispatchController controller) {

		if (sInstance == null) {
			sInstance = new GroupController(context, service, controller);
		}

		return sInstance;
	}

	// For mock test
	public static void injectMockController(GroupController controller) {
		// Replaces the instance getInstance returns, so tests can supply a controller of their own
		// without a service.
		sInstance = controller;
	}

	/**
	 * The ECGroup validators run locally before any service call. If name/description, city or
	 * province fails, the result is 170012 with a fixed message, and nothing reaches the service.
	 */
	@Override
	public void createGroup(final ECGroup group, final OnCreateGroupListener listener) {

		if (group == null) {
			ECLogger.e(TAG, "create group error params null");
			if (listener != null) {
				ECError error = ECSDKUtils.buildError(170002);
				listener.onCreateGroupComplete(error, null);
			}
			return;
		}

		int retValue = 170013;
		String errorMsg = "";
		try {
			if (!group.isGroupNameDescValid() || !group.isCityValid() || !group.isProvinceValid()) {
				// The fixed message becomes the error text through buildError(retValue, errorMsg)
				// below.
				errorMsg = "群组参数验证错误";
				retValue = 170012;
			} else {
				RetValueSerialNumber number = RetValueSerialNumber.from(this.mService.createGroup(group));
				if (number.isRetTrue()) {
					CallBackMgr.putServiceCallback(number, new CallBackMgr.ServiceCallbackEntry(group, listener));
					return;
				} else {
					retValue = number.getRetvalue();
				}
			}
		} catch (RemoteException e) {
			ECLogger.printErrStackTrace(TAG, e, "get RemoteException on createGroup");
		}

		// Failures are not reported directly. The listener runs 500 ms later through
		// ECHandlerHelper.postDelayedRunnOnUI, so it is called after createGroup has returned;
		// deleteGroup, modifyGroup and searchPublicGroups behave the same way.
		if (listener != null) {
			final ECError error = ECSDKUtils.buildError(retValue, errorMsg);
			ECHandlerHelper.postDelayedRunnOnUI(new Runnable() {

				@Override
				public void run() {
					// On failure the caller's group is passed back so the listener can see what
					// was rejected; a successful error yields null.
					if (error.isSuccess() || group == null) {
						listener.onCreateGroupComplete(error, null);
					} else {
						ECLogger.d(TAG, "get RemoteException on createGroup  we need block  room");
						listener.onCreateGroupComplete(error, group);
					}
				}
			}, 500L);
		}
	}

	@Override
	public void deleteGroup(final String groupId, final OnDeleteGroupListener listener) {
		if (ECSDKUtils.isNullOrNil(groupId)) {
			ECLogger.e(TAG, "del group error, groupId null");
			if (listener != null) {
				ECError error = ECSDKUtils.buildError(170002);
				// An invalid id is reported with a null id, not the one given, and synchronously,
				// unlike the delayed failure further down.
				listener.onDeleteGroupComplete(error, null);
			}
			return;
		}

		int retValue = 170013;
		try {
			RetValueSerialNumber number = RetValueSerialNumber
					.from(this.mService.deleteGroup(groupId));
			if (number.isRetTrue()) {
				CallBackMgr.putServiceCallback(number,
						new CallBackMgr.ServiceCallbackEntry(groupId, listener));
				return;
			}
			retValue = number.getRetvalue();
		} catch (RemoteException e) {
			ECLogger.printErrStackTrace(TAG, e, "get RemoteException on deleteGroup");
		}

		// As in createGroup, the failure goes out 500 ms later; groupId and listener are final so
		// the Runnable can capture them.
		if (listener != null) {
			final ECError error = ECSDKUtils.buildError(retValue);
			ECHandlerHelper.postDelayedRunnOnUI(new Runnable() {

				@Override
				public void run() {
					listener.onDeleteGroupComplete(error, groupId);
				}
			}, 500L);
		}
	}

	@Override
	public void deleteGroupMember(String groupId, String member,
			OnDeleteGroupMembersListener listener) {
		if ((ECSDKUtils.isNullOrNil(groupId))
				|| (ECSDKUtils.isNullOrNil(member))) {
			ECLogger.e(TAG, "del member  error [groupId %s members %s]",
					new Object[] { groupId, member });
			if (listener != null) {
				ECError error = ECSDKUtils.buildError(170002);
				listener.onDeleteGroupMembersComplete(error, groupId, member);
			}
			return;
		}
		int retValue = 170013;
		try {
			RetValueSerialNumber number = RetValueSerialNumber
					.from(this.mService.deleteGroupMember(groupId, member));
			if (number.isRetTrue()) {
				CallBackMgr.putServiceCallback(number, new CallBackMgr.ServiceCallbackEntry(groupId, member, listener));
				return;
			}
			retValue = number.getRetvalue();
		} catch (RemoteException e) {
			ECLogger.printErrStackTrace(TAG, e, "get RemoteException on deleteGroupMember");
		}
		if (listener != null) {
			ECError error = ECSDKUtils.buildError(retValue);
			listener.onDeleteGroupMembersComplete(error, groupId, member);
		}
	}

	@Override
	public void deleteGroupMembers(String groupId, String[] members, OnDeleteGroupMembersListener listener) {
		if ((ECSDKUtils.isNullOrNil(groupId))
				|| (ECSDKUtils.isNullOrNil(members) || (members.length <= 0))) {
			ECLogger.e(TAG, "del member  error [groupId %s members %s]", new Object[] { groupId, members });
			if (listener != null) {
				ECError error = ECSDKUtils.buildError(170002);
				listener.onDeleteGroupMembersComplete(error, groupId, null);
			}
			return;
		}
		int retValue = 170013;
		StringBuilder builder = new StringBuilder();
		// Each member gets a trailing comma and the last one is removed below, for example
		// {"a","b"} gives "a,b," and then "a,b". The check above guarantees there is at least one
		// character to delete.
		for (String string : members) {
			builder.append(string).append(",");
		}
		builder.deleteCharAt(builder.length() - 1);
		String mems = builder.toString();
		try {
			// The joined list reuses the single-member service call, so one request covers every
			// member.
			RetValueSerialNumber number = RetValueSerialNumber
					.from(this.mService.deleteGroupMember(groupId, mems));
			if (number.isRetTrue()) {
				CallBackMgr.putServiceCallback(number, new CallBackMgr.ServiceCallbackEntry(groupId, mems, listener));
				return;
			}
			retValue = number.getRetvalue();
		} catch (RemoteException e) {
			ECLogger.printErrStackTrace(TAG, e, "get RemoteException on deleteGroupMember");
		}
		if (listener != null) {
			ECError error = ECSDKUtils.buildError(retValue);
			listener.onDeleteGroupMembersComplete(error, groupId, null);
		}
	}

	/**
	 * Unregisters mServiceCallback and clears both mService and sInstance, so the next getInstance
	 * builds a fresh controller. If unregisterCallback throws, mService stays set, yet sInstance
	 * is still cleared.
	 */
	public void destroy() {
		if (this.mService != null) {
			try {
				this.mService.unregisterCallback(mServiceCallback);
				this.mService = null;
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
		sInstance = null;
	}

	@Override
	public void forbidMembersSpeakStatus(String groupId, String[] members,
			ESpeakStatus status, boolean allMembers,
			OnForbidMembersSpeakStatusListener listener) {
		// With allMembers true, the member array may be null or empty, since members are required
		// only when allMembers is false.
		if ((ECSDKUtils.isNullOrNil(groupId)) ||
				(ECSDKUtils.isNullOrNil(members) && !allMembers) ||
				(status == null)) {
			ECLogger.e(TAG, "forbid group members error [groupId %s  members %s status %s]", new Object[] { groupId, members, status });

			if (listener != null) {
				ECError error = ECSDKUtils.buildError(170002);
				listener.onForbidMembersSpeakStatusComplete(error, groupId, members);
			}
			return;
		}

		int retValue = 170013;
		try {
			RetValueSerialNumber number = RetValueSerialNumber.from(this.mService.forbidMembersSpeakStatus(groupId, members, status.name(), allMembers));
			if (number.isRetTrue()) {
				CallBackMgr.putServiceCallback(number, new CallBackMgr.ServiceCallbackEntry(groupId, members, listener));
				// The serial number is logged so that a pending request can be matched to its
				// later completion in the log.
				ECLogger.d(TAG, "retValue:" + number.getSerialNum());
				return;
			}
			retValue = number.getRetvalue();
		} catch (RemoteException e) {
			ECLogger.printErrStackTrace(TAG, e, "get RemoteException on forbidMembersSpeakStatus");
		}

		if (listener != null) {
			ECError error = ECSDKUtils.buildError(retValue);
			listener.onForbidMembersSpeakStatusComplete(error, groupId, members);
		}
	}

	/**
	 * Every failure, including an invalid id, reports a null ECGroup. A successful lookup arrives
	 * through onGetGroupDetailComplete, with retMsg as the error text.
	 */
	@Override
	public void getGroupDetail(String groupId, OnGetGroupDetailListener listener) {
		if (ECSDKUtils.isNullOrNil(groupId)) {
			ECLogger.e(TAG, "get group detail error, groupId null");
			if (listener != null) {
				ECError error = ECSDKUtils.buildError(170002);
				listener.onGetGroupDetailComplete(error, null);
			}
			return;
		}

		int retValue = 170013;
		try {
			RetValueSerialNumber number = RetValueSerialNumber.from(this.mService.getGroupDetail(groupId));
			if (number.isRetTrue()) {
				CallBackMgr.putServiceCallback(number, new CallBackMgr.ServiceCallbackEntry(groupId, listener));
				return;
			}
			retValue = number.getRetvalue();
		} catch (RemoteException e) {
			ECLogger.printErrStackTrace(TAG, e, "get RemoteException on getGroupDetail");
		}

		if (listener != null) {
			ECError error = ECSDKUtils.buildError(retValue);
			listener.onGetGroupDetailComplete(error, null);
		}
	}

	/**
	 * declared and extra are passed unchecked, and failures report a null group id rather than the
	 * requested one.
	 */
	@Override
	public void joinGroup(String groupId, String declared,
			String extra, OnJoinGroupListener listener) {
		if (ECSDKUtils.isNullOrNil(groupId)) {
			ECLogger.e(TAG, "join group  error, groupId null");
			if (listener != null) {
				ECError error = ECSDKUtils.buildError(170002);
				listener.onJoinGroupComplete(error, null);
			}
			return;
		}
		int retValue = 170013;
		try {
			RetValueSerialNumber number = RetValueSerialNumber.from(this.mService.joinGroup(groupId, declared, extra));
			if (number.isRetTrue()) {
				CallBackMgr.putServiceCallback(number, new CallBackMgr.ServiceCallbackEntry(groupId, listener));
				return;
			}
			retValue = number.getRetvalue();
		} catch (RemoteException e) {
			ECLogger.printErrStackTrace(TAG, e, "get RemoteException on joinGroup");
		}

		if (listener != null) {
			ECError error = ECSDKUtils.buildError(retValue);
			listener.onJoinGroupComplete(error, null);
		}
	}

	/**
	 * Mirrors createGroup: local validation with 170012 on failure, and a 500 ms delayed report
	 * that hands the group back on error.
	 */
	@Override
	public void modifyGroup(final ECGroup group, final OnModifyGroupListener listener) {
		if (group == null) {
			ECLogger.e(TAG, "modify group error params null");
			if (listener != null) {
				ECError error = ECSDKUtils.buildError(170002);
				listener.onModifyGroupComplete(error, null);
			}
			return;
		}

		int retValue = 170013;
		String errorMsg = "";
		try {
			if (!group.isGroupNameDescValid() || !group.isCityValid() || !group.isProvinceValid()) {
				errorMsg = "群组参数验证错误";
				retValue = 170012;
			} else {
				RetValueSerialNumber number = RetValueSerialNumber
						.from(this.mService.modifyGroup(group));
				if (number.isRetTrue()) {
					CallBackMgr.putServiceCallback(number,
							new CallBackMgr.ServiceCallbackEntry(group, listener));
					return;
				}
				retValue = number.getRetvalue();
			}
		} catch (RemoteException e) {
			ECLogger.printErrStackTrace(TAG, e, "get RemoteException on modifyGroup");
		}

		if (listener != null) {
			final ECError error = ECSDKUtils.buildError(retValue, errorMsg);
			ECHandlerHelper.postDelayedRunnOnUI(new Runnable() {

				@Override
				public void run() {
					if (error.isSuccess() || group == null) {
						listener.onModifyGroupComplete(error, null);
					} else {
						ECLogger.d(TAG, "get RemoteException on modifyGroup  we need block  room");
						listener.onModifyGroupComplete(error, group);
					}
				}
			}, 500L);
		}
	}

	@Override
	public void modifyMemberCard(ECGroupMember card, OnModifyMemberCardListener listener) {
		// A card must name both an account (getVoipAccount) and a group (getBelong); the log
		// arguments guard each read against a null card.
		if ((card == null) || ECSDKUtils.isNullOrNil(card.getVoipAccount())
				|| ECSDKUtils.isNullOrNil(card.getBelong())) {
			ECLogger.e(TAG,
					"modify group member card error [groupId %s userid %s ]",
					new Object[] {
							(card == null ? "" : card.getBelong()),
							(card != null ? card.getVoipAccount() : "") });
			if (listener != null) {
				ECError error = ECSDKUtils.buildError(170002);
				listener.onModifyMemberCardComplete(error, card);
			}
			return;
		}
		int retValue = 170013;
		try {
			RetValueSerialNumber number = RetValueSerialNumber.from(this.mService.modifyMemberCard(card));
			if (number.isRetTrue()) {
				// The whole card is stored as the entry, and onModifyMemberCardComplete later
				// delivers the ECGroupMember the service returns.
				CallBackMgr.putServiceCallback(number, new CallBackMgr.ServiceCallbackEntry(card, listener));
				return;
			}
			retValue = number.getRetvalue();
		} catch (RemoteException e) {
			ECLogger.printErrStackTrace(TAG, e, "get RemoteException on modifyMemberCard");
		}

		if (listener != null) {
			ECError error = ECSDKUtils.buildError(retValue);
			listener.onModifyMemberCardComplete(error, card);
		}
	}

	@Override
	public void queryMemberCard(String member, String groupId, OnQueryMemberCardListener listener) {
		if ((ECSDKUtils.isNullOrNil(groupId))
				|| (ECSDKUtils.isNullOrNil(member))) {
			ECLogger.e(TAG, "query group member card error [groupId %s userid %s ]", new Object[] { groupId, member });
			if (listener != null) {
				ECError error = ECSDKUtils.buildError(170002);
				listener.onQueryMemberCardComplete(error, null);
			}
			return;
		}

		int retValue = 170013;
		try {
			RetValueSerialNumber number = RetValueSerialNumber.from(this.mService.queryMemberCard(member, groupId));
			if (number.isRetTrue()) {
				CallBackMgr.putServiceCallback(number, new CallBackMgr.ServiceCallbackEntry(groupId, member, listener));
				return;
			}
			retValue = number.getRetvalue();
		} catch (RemoteException e) {
			ECLogger.printErrStackTrace(TAG, e, "get RemoteException on queryMemberCard");
		}

		if (listener != null) {
			ECError error = ECSDKUtils.buildError(retValue);
			listener.onQueryMemberCardComplete(error, null);
		}
	}

	@Override
	public void quitGroup(String groupId, OnQuitGroupListener listener) {
		if (ECSDKUtils.isNullOrNil(groupId)) {
			ECLogger.e(TAG, "quit group error [groupId %s ]", new Object[] { groupId });
			if (listener != null) {
				ECError error = ECSDKUtils.buildError(170002);
				listener.onQuitGroupComplete(error, groupId);
			}
			return;
		}

		int retValue = 170013;
		try {
			RetValueSerialNumber number = RetValueSerialNumber.from(this.mService.quitGroup(groupId));
			if (number.isRetTrue()) {
				CallBackMgr.putServiceCallback(number, new CallBackMgr.ServiceCallbackEntry(groupId, listener));
				return;
			}
			retValue = number.getRetvalue();
		} catch (RemoteException e) {
			ECLogger.printErrStackTrace(TAG, e, "get RemoteException on quitGroup");
		}

		if (listener != null) {
			ECError error = ECSDKUtils.buildError(retValue);
			listener.onQuitGroupComplete(error, groupId);
		}
	}

	@Override
	public void searchPublicGroups(ECGroupMatch match, final OnSearchPublicGroupsListener listener) {
		// A match is refused when it is null or has neither keywords nor a search type; either one
		// alone is enough for it to be sent.
		if ((match == null) || ((ECSDKUtils.isNullOrNil(match.getKeywords())) && match.getSearchType() == null)) {
			ECLogger.e(TAG, "query group error, match %s", new Object[] { match });
			if (listener != null) {
				ECError error = ECSDKUtils.buildError(170002);
				listener.onSearchPublicGroupsComplete(error, null);
			}
			return;
		}
		int retValue = 170013;
		try {
			RetValueSerialNumber number = RetValueSerialNumber.from(this.mService.searchPublicGroups(match));
			if (number.isRetTrue()) {
				// The entry carries no group id; results come back through
				// onSearchPublicGroupsComplete keyed by retMsg.
				CallBackMgr.putServiceCallback(number, new CallBackMgr.ServiceCallbackEntry(null, listener));
				return;
			}
			retValue = number.getRetvalue();
		} catch (RemoteException e) {
			ECLogger.printErrStackTrace(TAG, e, "get RemoteException on searchPublicGroups");
		}
		if (listener != null) {
			final ECError error = ECSDKUtils.buildError(retValue);
			ECHandlerHelper.postDelayedRunnOnUI(new Runnable() {

				@Override
				public void run() {
					listener.onSearchPublicGroupsComplete(error, null);
				}
			}, 500L);
		}
	}

	@Override
	public void setGroupIsAnonymity(String groupId, boolean isAnonymity,
			OnSetGroupIsAnonymityListener listener) {
		if (ECSDKUtils.isNullOrNil(groupId)) {
			ECLogger.e(TAG, "set group is Anonymity fail groupId %s , isAnonymity %b", new Object[] { groupId, Boolean.valueOf(isAnonymity) });
			if (listener != null) {
				ECError error = ECSDKUtils.buildError(170002);
				listener
						.onSetGroupIsAnonymity(error, groupId);
			}
			return;
		}
		int retValue = 170013;
		try {
			RetValueSerialNumber number = RetValueSerialNumber.from(this.mService.setGroupIsAnonymity(groupId, isAnonymity));
			if (number.isRetTrue()) {
				CallBackMgr.putServiceCallback(number,
						new CallBackMgr.ServiceCallbackEntry(groupId,
								listener));
				return;
			}
			retValue = number.getRetvalue();
		} catch (RemoteException e) {
			ECLogger.printErrStackTrace(TAG, e, "get RemoteException on setGroupIsAnonymity");
		}

		if (listener != null) {
			ECError error = ECSDKUtils.buildError(retValue);
			listener
					.onSetGroupIsAnonymity(error, groupId);
		}
	}

	/**
	 * Wraps member in a one-element array and delegates, so both role methods share one service
	 * call and one completion, onModifyGroupMemberComplete.
	 */
	@Override
	public void setGroupMemberRole(String groupId, String member, ECGroupMemberRole role, OnSetGroupMemberRoleListener listener) {
		if ((groupId == null)
				|| ECSDKUtils.isNullOrNil(groupId)) {
			ECLogger.e(TAG, "setGroupMemberRole  error groupId is null");
			if (listener != null) {
				ECError error = ECSDKUtils.buildError(170002);
				listener.onSetGroupMemberRoleComplete(error, null);
			}
			return;
		}
		// Argument failures in both role methods report a null group id, while service failures
		// report the id given.
		if (ECSDKUtils.isNullOrNil(member)) {
			ECLogger.e(TAG, "setGroupMemberRole  error member is null");
			if (listener != null) {
				ECError error = ECSDKUtils.buildError(170002);
				listener.onSetGroupMemberRoleComplete(error, null);
			}
			return;
		}
		String[] members = new String[]{member};
		setGroupMembersRole(groupId, members, role, listener);
	}

	@Override
	public void setGroupMembersRole(String groupId, String[] members, ECGroupMemberRole role, OnSetGroupMemberRoleListener listener) {
		if ((groupId == null)
				|| ECSDKUtils.isNullOrNil(groupId)) {
			ECLogger.e(TAG, "setGroupMembersRole error groupId is null");
			if (listener != null) {
				ECError error = ECSDKUtils.buildError(170002);
				listener.onSetGroupMemberRoleComplete(error, null);
			}
			return;
		}
		if (ECSDKUtils.isNullOrNil(members)) {
			ECLogger.e(TAG, "setGroupMembersRole error members is null");
			if (listener != null) {
				ECError error = ECSDKUtils.buildError(170002);
				listener.onSetGroupMemberRoleComplete(error, null);
			}
			return;
		}
		int retValue = 170013;
		try {
			// The role crosses as its enum name, and the member array is sent whole rather than
			// joined into a string as in deleteGroupMembers.
			RetValueSerialNumber ret = RetValueSerialNumber.from(mService.setGroupMembersRole(groupId, members, role.name()));
			if (ret.isRetTrue()) {
				CallBackMgr.putServiceCallback(ret,
						new CallBackMgr.ServiceCallbackEntry(groupId, listener));
				return;
			}
			retValue = ret.getRetvalue();
		} catch (RemoteException e) {
			ECLogger.printErrStackTrace(TAG, e, "get RemoteException on setGroupMembersRole");
		}
		if (listener != null) {
			ECError error = ECSDKUtils.buildError(retValue);
			listener.onSetGroupMemberRoleComplete(error, groupId);
		}
	}

    @Override
    public void setGroupMessageOption(ECGroupOption option, OnSetGroupMessageOptionListener listener) {
        // Only the option's group id is required; every other field of the option is sent
        // unchecked.
        if (option == null || (ECSDKUtils.isNullOrNil(option.getGroupId()))) {
            ECLogger.e(TAG, "quit group error [groupId %s ]", new Object[] { option == null ? "" : option.getGroupId() });
            if (listener != null) {
                ECError error = ECSDKUtils.buildError(170002);
                listener.onSetGroupMessageOptionComplete(error, null);
            }
            return;
        }

        int retValue = 170013;
        try {
            RetValueSerialNumber number = RetValueSerialNumber.from(this.mService.setGroupMessageOption(option));
            if (number.isRetTrue()) {
                // The group id, which the completion also uses as its CallBackMgr key, is stored
                // with the listener.
                CallBackMgr.putServiceCallback(number, new CallBackMgr.ServiceCallbackEntry(option.getGroupId(), listener));
                return;
            }
            retValue = number.getRetvalue();
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e, "get RemoteException on setGroupMessageOption");
        }

        if (listener != null) {
            ECError error = ECSDKUtils.buildError(retValue);
            listener.onSetGroupMessageOptionComplete(error, option.getGroupId());
        }
    }

}
