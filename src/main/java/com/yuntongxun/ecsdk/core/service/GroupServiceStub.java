/*
 * Bridges a remote group-management interface to a native implementation and sends asynchronous
 * results back to every registered client callback. Client calls arrive on the IGroupService
 * methods and are passed to the NativeGroupServiceImpl set through setNativeGroupServiceImpl.
 * String arguments that name enum constants are converted with valueOf on the way. Results come
 * back through the static sCallbackProxy, which the native side is given as its callback; each
 * proxy method wraps the call and broadcasts it over the mCallbackList of the current INSTANCE.
 * Group anonymity differs: its reply arrives as a controller command from the chat service and is
 * matched by serial number in retSerialMap before being broadcast.
 */
package com.yuntongxun.ecsdk.core.service;

import android.os.RemoteCallbackList;
import android.os.RemoteException;

import com.yuntongxun.ecsdk.ECGroupManager;
import com.yuntongxun.ecsdk.core.NativeGroupServiceImpl;
import com.yuntongxun.ecsdk.core.RetValueSerialNumber;
import com.yuntongxun.ecsdk.core.debug.ECLogger;
import com.yuntongxun.ecsdk.core.network.YuntxPushCore;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;
import com.yuntongxun.ecsdk.im.ECAckType;
import com.yuntongxun.ecsdk.im.ECGroup;
import com.yuntongxun.ecsdk.im.ECGroupMatch;
import com.yuntongxun.ecsdk.im.ECGroupMember;
import com.yuntongxun.ecsdk.im.ECGroupOption;

import java.util.HashMap;
import java.util.List;

public class GroupServiceStub extends IGroupService.Stub implements ChatServiceStub.OnControllerCommandListener {

	static final String TAG = ECLogger.getLogger(GroupServiceStub.class);
	/**
	 * The most recently constructed stub, set by the constructor and cleared by destroy. The
	 * static sCallbackProxy reaches the client list only through this field, so broadcasts after
	 * destroy are dropped.
	 */
	protected static GroupServiceStub INSTANCE = null;
	/**
	 * Every forwarding method dereferences this without a null check, so setNativeGroupServiceImpl
	 * must run before any client call, or the call fails with a NullPointerException.
	 */
	protected NativeGroupServiceImpl mServiceImpl;

	/**
	 * Holds the client callbacks across process boundaries; RemoteCallbackList drops entries whose
	 * remote process has died.
	 */
	final RemoteCallbackList<IGroupServiceCallback> mCallbackList = new RemoteCallbackList<IGroupServiceCallback>();
	/**
	 * Tag stored in retSerialMap to mark a pending anonymity request, so onHandleControllerCommand
	 * knows which callback to fire.
	 */
	public static final String POST_ANONYMITY = "Anonymity";

	/**
	 * 记录请求序列号和对应请求的方法
	 */
	private final HashMap<Integer, String> retSerialMap;

	/**
	 * Constructing a second stub replaces INSTANCE, so broadcasts from then on go only to the
	 * callbacks registered on the newer stub.
	 */
	public GroupServiceStub() {
		INSTANCE = this;
		retSerialMap = new HashMap<Integer, String>();
	}

	public void setNativeGroupServiceImpl(NativeGroupServiceImpl impl) {
		this.mServiceImpl = impl;
        // The shared static proxy is handed to the native side, so all native results funnel
        // through broadcastCallback whatever stub instance installed it.
        if(mServiceImpl != null){
            mServiceImpl.setGroupServiceCallback(sCallbackProxy);
        }
	}

	/**
	 * kill unregisters every client callback and makes later register calls fail. Clearing
	 * INSTANCE afterwards turns any late native result into a no-op in broadcastCallback.
	 */
	public void destroy() {
		if (mCallbackList != null) {
			mCallbackList.kill();
		}

		if (mServiceImpl != null) {
			mServiceImpl.release();
		}
		if (INSTANCE == this) {
			INSTANCE = null;
		}
	}

	@Override
	public void setCallback(IGroupServiceCallback callback) {
		// The boolean from register is ignored, so a registration attempted after destroy fails
		// without notice. The same binder registered twice is kept only once.
		mCallbackList.register(callback);
	}

	@Override
	public String ackInviteJoinGroupRequest(String groupId,
											String adminId, String inviterId, int agree, String mark)
			throws RemoteException {
		// valueOf throws IllegalArgumentException for a string that names no ECAckType constant
		// and NullPointerException for null; either escapes to the caller. The value converted
		// here is the one passed as adminId.
		return mServiceImpl.ackInviteJoinGroupRequest(groupId,
				ECAckType.valueOf(adminId), inviterId, agree, mark);
	}

	@Override
	public String ackJoinGroupRequest(String groupId, String adminId,
			String applicantId, int agree, String mark) throws RemoteException {
		// Here the value passed as applicantId is the one parsed into ECAckType, with the same
		// valueOf failure cases.
		return mServiceImpl.ackJoinGroupRequest(groupId, adminId,
				ECAckType.valueOf(applicantId), agree, mark);
	}

	@Override
	public String createGroup(ECGroup createGroup) throws RemoteException {
		return mServiceImpl.createGroup(createGroup);
	}

	@Override
	public String deleteGroup(String groupId) throws RemoteException {
		return mServiceImpl.deleteGroup(groupId);
	}

	@Override
	public String queryOwnGroups(String version, String target, int count)
		throws RemoteException {
		// The native method takes count before the target, so the arguments are reordered. The
		// target string must exactly match a Target constant name.
		return mServiceImpl.queryOwnGroups(version, count, ECGroupManager.Target.valueOf(target));
	}

	@Override
	public String getGroupDetail(String groupId) throws RemoteException {
		return mServiceImpl.getGroupDetail(groupId);
	}

	@Override
	public String deleteGroupMember(String groupId, String memberId)
		throws RemoteException {
		// A single member id goes to the plural native method deleteGroupMembers.
		return mServiceImpl.deleteGroupMembers(groupId, memberId);
	}

	@Override
	public String inviteJoinGroup(String groupId, String mark,
		String[] members, String subscribe) throws RemoteException {
		// subscribe must exactly name an InvitationMode constant, or valueOf throws before any
		// request is sent.
		return mServiceImpl.inviteJoinGroup(groupId, mark, members,
			ECGroupManager.InvitationMode.valueOf(subscribe));
	}

	@Override
	public String modifyGroup(ECGroup group)
		throws RemoteException {
		return mServiceImpl.modifyGroup(group);
	}

	@Override
	public String joinGroup(String groupId, String declared, String confirm)
		throws RemoteException {
		return mServiceImpl.joinGroup(groupId, declared, confirm);
	}

	@Override
	public String quitGroup(String groupId) throws RemoteException {
		return mServiceImpl.quitGroup(groupId);
	}

	@Override
	public String
		searchPublicGroups(ECGroupMatch match) throws RemoteException {
		return mServiceImpl.searchPublicGroups(match);
	}

	@Override
	public String setGroupMessageOption(ECGroupOption groupOpt)
		throws RemoteException {
		return mServiceImpl.setGroupMessageOption(groupOpt);
	}


	@Override
	public String setGroupMemberRole(String groupId, String memberId,
			String role) throws RemoteException {
		// role must exactly name an ECGroupMemberRole constant; the same rule holds for the batch
		// version below.
		return mServiceImpl.setGroupMemberRole(groupId, memberId, ECGroupManager.ECGroupMemberRole.valueOf(role));
	}

	@Override
	public String setGroupMembersRole(String groupId, String[] memberId,
			String role) throws RemoteException {
		return mServiceImpl.setGroupMembersRole(groupId, memberId, ECGroupManager.ECGroupMemberRole.valueOf(role));
	}

	@Override
	public String forbidMemberSpeakStatus(String groupId, String memberId,
			String speakStatus) throws RemoteException {
		return mServiceImpl.forbidMemberSpeakStatus(groupId, memberId, ECGroupManager.ESpeakStatus.valueOf(speakStatus));
	}

	@Override
	public String forbidMembersSpeakStatus(String groupId, String[] memberId,
			String mark, boolean applyByNotice) throws RemoteException {
		// The value passed as mark is parsed by name into ESpeakStatus, and applyByNotice is
		// passed through unchanged.
		return mServiceImpl.forbidMembersSpeakStatus(groupId, memberId, ECGroupManager.ESpeakStatus.valueOf(mark), applyByNotice);
	}

	@Override
	public String modifyMemberCard(ECGroupMember member) throws RemoteException {
		return mServiceImpl.modifyMemberCard(member);
	}

	@Override
	public String queryMemberCard(String groupId, String memberId) throws RemoteException {
		return mServiceImpl.queryMemberCard(groupId, memberId);
	}

	@Override
	public String queryGroupMembers(String groupId, String version, int count)
			throws RemoteException {
		return mServiceImpl.queryGroupMembers(groupId, version, count);
	}

	@Override
	public String setGroupIsAnonymity(String groupId, boolean isAnonymity)
			throws RemoteException {

		// The listener is installed before the request is sent, so a controller reply that comes
		// back quickly still finds this stub listening.
		ChatServiceStub chatService = YuntxPushCore.getChatService();
		if (chatService != null) {
			chatService.setOnControllerCommandListener(this);
		}

		// A null mServiceImpl or a null result here throws NullPointerException, and the listener
		// stays installed.
		RetValueSerialNumber retValueSerialNumber = mServiceImpl.setGroupIsAnonymity(groupId, isAnonymity);

		// Only accepted requests are recorded; a rejected one leaves no entry, so no later
		// controller command can be matched to it.
		if (retValueSerialNumber.isRetTrue()) {
			// 记录此次请求序列号
			retSerialMap.put(retValueSerialNumber.getSerialNum(), POST_ANONYMITY);
		}

		// The caller receives the converted return value whether or not the request was accepted.
		return retValueSerialNumber.from();
	}

	/**
	 * Returns true when the serial number belongs to a request recorded here, telling the chat
	 * service the command was consumed. Example: setGroupIsAnonymity records serial 17; a command
	 * for 17 removes the entry, broadcasts onSetGroupAnonymity(17, cmdType) and returns true,
	 * while a command for 18 returns false.
	 */
	@Override
	public boolean onHandleControllerCommand(int serialNumber, int cmdType) {

		// The listener is cleared on every command, matching or not, so only the first controller
		// command after a request reaches this stub.
		ChatServiceStub chatService = YuntxPushCore.getChatService();
		if (chatService != null) {
			chatService.setOnControllerCommandListener(null);
		}

		// The entry is removed as it is read, so a repeated command with the same serial number
		// finds nothing and returns false.
		if (retSerialMap.containsKey(serialNumber)) {
			String name = retSerialMap.remove(serialNumber);
			if (!ECSDKUtils.isNullOrNil(name)) {
				if (POST_ANONYMITY.equals(name)) {
					try {
						// Goes through the shared proxy so the result reaches clients by the same
						// broadcast path as native results. The catch is required because the
						// interface method declares RemoteException.
						sCallbackProxy.onSetGroupAnonymity(serialNumber, cmdType);
					} catch (RemoteException e) {
						ECLogger.printErrStackTrace(TAG, e, "get RemoteException on onSetGroupAnonymity");
					}
				}
			}

			// true is returned even when the stored tag is empty or unrecognised, because the
			// serial number itself was matched.
			return true;
		}

		return false;
	}

	/**
	 * One proxy shared by all stub instances. Every method copies its arguments into final locals,
	 * wraps the matching client call, and passes it to broadcastCallback, so one native result
	 * reaches every registered client in turn.
	 */
	private static final IGroupServiceCallback.Stub sCallbackProxy =
		new IGroupServiceCallback.Stub() {

			@Override
			public void onAckInviteJoinGroupRequestComplete(final int serialNum,
					final int statusCode) {
				broadcastCallback(new ServiceCallbackWrapper() {
					public void call(IGroupServiceCallback callback)
							throws RemoteException {
						callback.onAckInviteJoinGroupRequestComplete(serialNum,
								statusCode);
					}
				});
			}

			@Override
			public void onAckJoinGroupRequestComplete(final int serialNum,
					final int statusCode) {
				broadcastCallback(new ServiceCallbackWrapper() {
					public void call(IGroupServiceCallback callback)
							throws RemoteException {
						callback.onAckJoinGroupRequestComplete(serialNum, statusCode);
					}
				});
			}

			@Override
			public void onCreateGroupComplete(final int serialNum,
					final int statusCode, final String groupId) {
				broadcastCallback(new ServiceCallbackWrapper() {
					public void call(IGroupServiceCallback callback)
							throws RemoteException {
						callback.onCreateGroupComplete(serialNum, statusCode, groupId);
					}
				});
			}

			@Override
			public void onDeleteGroupComplete(final int serialNum,
					final int statusCode) {
				broadcastCallback(new ServiceCallbackWrapper() {
					public void call(IGroupServiceCallback callback)
							throws RemoteException {
						callback.onDeleteGroupComplete(serialNum, statusCode);
					}
				});
			}

			@Override
			public void onDeleteGroupMembersComplete(final int serialNum,
					final int statusCode) {
				broadcastCallback(new ServiceCallbackWrapper() {
					public void call(IGroupServiceCallback callback)
							throws RemoteException {
						callback.onDeleteGroupMembersComplete(serialNum, statusCode);
					}
				});
			}

			@Override
			public void onForbidMemberSpeakStatusComplete(final int serialNum,
					final int statusCode) {
				broadcastCallback(new ServiceCallbackWrapper() {
					public void call(IGroupServiceCallback callback)
							throws RemoteException {
						callback.onForbidMemberSpeakStatusComplete(serialNum,
								statusCode);
					}
				});
			}

			@Override
			public void onForbidMembersSpeakStatusComplete(final int serialNum,
					final int statusCode) {
				broadcastCallback(new ServiceCallbackWrapper() {
					public void call(IGroupServiceCallback callback)
							throws RemoteException {
						callback.onForbidMembersSpeakStatusComplete(serialNum,
								statusCode);
					}
				});
			}

			@Override
			public void onGetAllPublicGroupsComplete(final int serialNum,
					final int statusCode, final List<ECGroup> groups) {
				broadcastCallback(new ServiceCallbackWrapper() {
					public void call(IGroupServiceCallback callback)
							throws RemoteException {
						callback.onGetAllPublicGroupsComplete(serialNum, statusCode,
								groups);
					}
				});
			}

			@Override
			public void onGetGroupDetailComplete(final int serialNum,
					final int statusCode, final ECGroup group) {
				broadcastCallback(new ServiceCallbackWrapper() {
					public void call(IGroupServiceCallback callback)
							throws RemoteException {
						callback.onGetGroupDetailComplete(serialNum, statusCode,
								group);
					}
				});
			}

			@Override
			public void onInviteJoinGroupComplete(final int serialNum,
					final int statusCode) {
				broadcastCallback(new ServiceCallbackWrapper() {
					public void call(IGroupServiceCallback callback)
							throws RemoteException {
						callback.onInviteJoinGroupComplete(serialNum, statusCode);
					}
				});
			}

			@Override
			public void onJoinGroupComplete(final int serialNum,
					final int statusCode) {
				broadcastCallback(new ServiceCallbackWrapper() {
					public void call(IGroupServiceCallback callback)
							throws RemoteException {
						callback.onJoinGroupComplete(serialNum, statusCode);
					}
				});
			}

			@Override
			public void onModifyGroupComplete(final int serialNum,
					final int statusCode) {
				broadcastCallback(new ServiceCallbackWrapper() {
					public void call(IGroupServiceCallback callback)
							throws RemoteException {
						callback.onModifyGroupComplete(serialNum, statusCode);
					}
				});
			}

			@Override
			public void onModifyMemberCardComplete(final int serialNum,
					final int statusCode) {
				broadcastCallback(new ServiceCallbackWrapper() {
					public void call(IGroupServiceCallback callback)
							throws RemoteException {
						callback.onModifyMemberCardComplete(serialNum, statusCode);
					}
				});
			}

			@Override
			public void onQueryGroupMembersComplete(final int serialNum,
					final int statusCode, final List<ECGroupMember> members) {
				broadcastCallback(new ServiceCallbackWrapper() {
					public void call(IGroupServiceCallback callback)
							throws RemoteException {
						callback.onQueryGroupMembersComplete(serialNum, statusCode,
								members);
					}
				});
			}

			@Override
			public void onQueryMemberCardComplete(final int serialNum,
					final int statusCode, final ECGroupMember member) {
				broadcastCallback(new ServiceCallbackWrapper() {
					public void call(IGroupServiceCallback callback)
							throws RemoteException {
						callback.onQueryMemberCardComplete(serialNum, statusCode, member);
					}
				});
			}

			@Override
			public void onQueryOwnGroupsComplete(final int serialNum,
					final int statusCode, final List<ECGroup> groups) {
				broadcastCallback(new ServiceCallbackWrapper() {
					public void call(IGroupServiceCallback callback)
							throws RemoteException {
						callback.onQueryOwnGroupsComplete(serialNum, statusCode,
								groups);
					}
				});
			}

			@Override
			public void onQuitGroupComplete(final int serialNum,
					final int statusCode) {
				broadcastCallback(new ServiceCallbackWrapper() {
					public void call(IGroupServiceCallback callback)
							throws RemoteException {
						callback.onQuitGroupComplete(serialNum, statusCode);
					}
				});
			}

			@Override
			public void onSearchPublicGroupsComplete(final int serialNum,
					final int statusCode, final List<ECGroup> groups) {
				broadcastCallback(new ServiceCallbackWrapper() {
					public void call(IGroupServiceCallback callback)
							throws RemoteException {
						callback.onSearchPublicGroupsComplete(serialNum, statusCode,
								groups);
					}
				});
			}

			@Override
			public void onSetGroupAnonymity(final int serialNum, final int statusCode) {
				broadcastCallback(new ServiceCallbackWrapper() {
					public void call(IGroupServiceCallback callback)
							throws RemoteException {
						callback.onSetGroupAnonymity(serialNum, statusCode);
					}
				});
			}

			@Override
			public void onSetGroupMemberRole(final int serialNum,
					final int statusCode) {
				broadcastCallback(new ServiceCallbackWrapper() {
					public void call(IGroupServiceCallback callback)
							throws RemoteException {
						callback.onSetGroupMemberRole(serialNum, statusCode);
					}
				});
			}

			@Override
			public void onSetGroupMembersRole(final int serialNum,
					final int statusCode, final String statusMsg) {
				broadcastCallback(new ServiceCallbackWrapper() {
					public void call(IGroupServiceCallback callback)
							throws RemoteException {
						callback.onSetGroupMembersRole(serialNum, statusCode,
								statusMsg);
					}
				});
			}

			@Override
			public void onSetGroupMessageOptionComplete(final int serialNum,
					final int statusCode) {
				broadcastCallback(new ServiceCallbackWrapper() {
					public void call(IGroupServiceCallback callback)
							throws RemoteException {
						callback.onSetGroupMessageOptionComplete(serialNum,
								statusCode);
					}
				});
			}

			// Synchronized on the proxy because a RemoteCallbackList permits only one broadcast at
			// a time, and native results may arrive on several threads.
			private synchronized void broadcastCallback(
					ServiceCallbackWrapper wrapper) {
				// The list is read through INSTANCE at broadcast time, not captured, so after
				// destroy or before any stub exists the result is dropped.
				final RemoteCallbackList<IGroupServiceCallback> callbackList = INSTANCE != null ? INSTANCE.mCallbackList
						: null;
				if (callbackList == null)
					return;
				// beginBroadcast snapshots the registered callbacks; the count and
				// getBroadcastItem indices refer to that snapshot, not to the live list.
				final int count = callbackList.beginBroadcast();
				try {
					for (int i = 0; i < count; i++) {
						try {
							wrapper.call(callbackList.getBroadcastItem(i));
						} catch (RemoteException e) {
							// A RemoteException means that client's process is gone; the loop
							// moves on so the remaining clients still get the result.
							continue;
						} catch (RuntimeException e) {
							// A RuntimeException from one client is logged and skipped, so it does
							// not stop the remaining clients from getting the result.
							ECLogger.e(TAG,
									"Caught RuntimeException in broadcast", e);
							continue;
						}
					}
				} finally {
					// finishBroadcast must always pair with beginBroadcast; without it the next
					// beginBroadcast would throw IllegalStateException.
					callbackList.finishBroadcast();
				}
			}

		};

	/**
	 * Exposes the shared proxy so other code can feed results into the same broadcast path.
	 */
	public IGroupServiceCallback.Stub getCallbackProxy() {
		return sCallbackProxy;
	}

	/**
	 * Wraps one client call so broadcastCallback can run the same loop and error handling for
	 * every callback type.
	 */
	public interface ServiceCallbackWrapper {
		public void call(IGroupServiceCallback callback)
				throws RemoteException;
	}

	@Override
	public void unregisterCallback(IGroupServiceCallback callback)
			throws RemoteException {
		// Removes the callback from this stub's list; a callback that was never registered is
		// ignored by RemoteCallbackList.
		this.mCallbackList.unregister(callback);
	}

}
