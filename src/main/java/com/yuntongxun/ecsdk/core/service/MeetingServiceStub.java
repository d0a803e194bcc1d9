/*
 * Exposes the meeting service over Binder and passes each remote call to a
 * NativeMeetingCoreServiceImpl, often after running string arguments through ECSDKUtils.nullAsNil
 * and turning type names into ECMeetingType values. Events travel the other way. The impl calls
 * the single static sCallbackProxy, which wraps each event in a ServiceCallbackWrapper and
 * broadcasts it to every client registered in mCallbackList. The proxy finds that list through the
 * static INSTANCE, which the constructor sets and destroy clears. setMeetingServiceImpl must run
 * before any forwarded call, because those methods use mMeetingServiceImpl without a null check.
 */
package com.yuntongxun.ecsdk.core.service;

import android.os.RemoteCallbackList;
import android.os.RemoteException;

import com.yuntongxun.ecsdk.ECMeetingManager.ECMeetingType;
import com.yuntongxun.ecsdk.core.QueryResult;
import com.yuntongxun.ecsdk.core.ThirdPluginDataCache;
import com.yuntongxun.ecsdk.core.call.NativeMeetingCoreServiceImpl;
import com.yuntongxun.ecsdk.core.debug.ECLogger;
import com.yuntongxun.ecsdk.core.jni.IMeetingNativeInterface;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;
import com.yuntongxun.ecsdk.core.setup.MeetingParams;
import com.yuntongxun.ecsdk.meeting.ECMeeting;
import com.yuntongxun.ecsdk.meeting.ECShareDescriptor;

import java.util.List;

/**
 * Proxy-Stub for the meeting service
 * -----------
 *
 * mMeetingServiceImpl's methods called in this class.
 */
public class MeetingServiceStub extends IMeetingService.Stub{

	/**
	 * Logging tag, used when a broadcast to one client callback fails.
	 */
	static final String TAG = ECLogger.getLogger(MeetingServiceStub.class);

    /**
     * The most recently constructed stub. The static proxy reads it to reach a callback list, so
     * events always go to the clients of this one instance, and they are dropped while it is null.
     */
    protected  static MeetingServiceStub INSTANCE;

	/**
	 * Receives almost every forwarded call and is null until setMeetingServiceImpl assigns it.
	 */
	protected NativeMeetingCoreServiceImpl mMeetingServiceImpl;

	/**
	 * Client callbacks registered through setCallback. RemoteCallbackList drops an entry by itself
	 * when the client process behind its binder dies.
	 */
	final RemoteCallbackList<IMeetingServiceCallback> mCallbackList = new RemoteCallbackList<IMeetingServiceCallback>();

	public MeetingServiceStub() {
		// A second instance replaces the first here, and from then on the shared proxy broadcasts
		// only to the newer instance's clients.
		INSTANCE = this;
	}

	/**
	 * Goes straight to IMeetingNativeInterface and skips mMeetingServiceImpl. true starts sending
	 * the data stream and false cancels it, with the same type, meeting and user arguments in both
	 * cases.
	 */
	private String routerWhetherEnableBack(boolean enable , int type , String meeting , String user){
		if(enable){
		    return IMeetingNativeInterface.startData(type, meeting, user);
		}else{
			return IMeetingNativeInterface.cancelData(type, meeting, user);
		}
	}

	@Override
	public String controlIntercomMic(boolean enable, String meetingNumber)
			throws RemoteException {
		return mMeetingServiceImpl.controlIntercomMic(enable, ECSDKUtils.nullAsNil(meetingNumber));
	}

	@Override
	public String createInterPhoneMeeting(String[] members, int type, boolean enableMic)
			throws RemoteException {
		// The members array and type are forwarded unchanged, without the nullAsNil step used
		// elsewhere.
		return mMeetingServiceImpl.createInterPhoneMeeting(members, type ,enableMic);
	}

	@Override
	public String deleteMultiMeetingByType(String meetingType, String meetingName)
			throws RemoteException {
		// The impl takes the name first and the type second, the reverse of this method's
		// parameter order. The type string must exactly match an ECMeetingType constant name, or
		// valueOf throws.
		return mMeetingServiceImpl.deleteMultiMeetingByType(ECSDKUtils.nullAsNil(meetingName), ECMeetingType.valueOf(meetingType));
	}

	@Override
	public boolean exitMeeting(String meetingType) throws RemoteException {
		return mMeetingServiceImpl.exitMeeting(ECMeetingType.valueOf(meetingType));
	}

	@Override
	public String getValue(String key) throws RemoteException {
		// The key is forwarded as given, with no null handling.
		return mMeetingServiceImpl.getValue(key);
	}

	@Override
	public String inviteMembersJoinToMeeting(String meetingNumber, String[] members, boolean enableVoip)
			throws RemoteException {
		return mMeetingServiceImpl.inviteMembersJoinToMeeting(ECSDKUtils.nullAsNil(meetingNumber), members , enableVoip);
	}

	@Override
	public String inviteMembersJoinToMeetingAddExtra(String meetingNumber,
			String[] member, boolean voipAccountCall, String inviteType,
			String inviteTitle, String extra)
			throws RemoteException {
		// Uses the wider inviteMembersJoinToMeeting overload, which also takes invite type, title
		// and extra text. Only the meeting number is passed through nullAsNil.
		return mMeetingServiceImpl.inviteMembersJoinToMeeting(ECSDKUtils.nullAsNil(meetingNumber), member, voipAccountCall, inviteType, inviteTitle, extra);
	}

	@Override
	public String inviteMembersJoinToMeetingAfter(String meetingNumber,
			String[] member, boolean voipAccountCall, boolean isAutoJoin,
			boolean isAutoDelete, String inviteType, String inviteTitle,
			String extra) throws RemoteException {
		// Uses the widest overload, which adds the auto-join and auto-delete flags to the invite
		// type, title and extra.
		return mMeetingServiceImpl.inviteMembersJoinToMeeting(ECSDKUtils.nullAsNil(meetingNumber), member, voipAccountCall, isAutoJoin, isAutoDelete, inviteType, inviteTitle, extra);
	}

	@Override
	public String joinMeetingByType(String meetingNumber, String meetingPassword,
			String type) throws RemoteException {
		// Both the number and the password are passed through nullAsNil, and the type string is
		// converted by enum name.
		return mMeetingServiceImpl.joinMeetingByType(ECSDKUtils.nullAsNil(meetingNumber), ECSDKUtils.nullAsNil(meetingPassword), ECMeetingType.valueOf(type));
	}

	@Override
	public String listAllMultiMeetingsByType(String meetingName,
			String meetingType, int startNo, int meetingCount, boolean needPwd)
			throws RemoteException {
        // Maps to the impl's queryMeetings. The paging values startNo and meetingCount and the
        // needPwd flag pass through unchanged.
        return mMeetingServiceImpl.queryMeetings(ECSDKUtils.nullAsNil(meetingName), ECMeetingType.valueOf(meetingType), startNo, meetingCount, needPwd);
    }

    @Override
	public String obtainSelfVideoFrameInVideoMeeting(boolean on,
			String meetingNumber) throws RemoteException {
		return mMeetingServiceImpl.obtainSelfVideoFrameInVideoMeeting(on, ECSDKUtils.nullAsNil(meetingNumber));
	}

    @Override
    public String publishData(ECShareDescriptor share) throws RemoteException {
        // The meeting id, user account and share type all come from the descriptor and are handed
        // to the native start call.
        String meetingNumber =   share.getMeetingId();
        String useracc       =   share.getUseracc();
        return routerWhetherEnableBack(true , share.getType() , meetingNumber , useracc);
    }

    @Override
    public String cancelPublishData(ECShareDescriptor share) throws RemoteException {
        // Reads the same three fields as publishData and takes the cancel branch of
        // routerWhetherEnableBack.
        String meetingNumber =   share.getMeetingId();
        String useracc       =   share.getUseracc();
        return routerWhetherEnableBack(false , share.getType() , meetingNumber , useracc);
    }

	@Override
	public String queryMeetingMembersByType(String meetingName,
			String meetingType) throws RemoteException {
		String nullable = ECSDKUtils.nullAsNil(meetingName);
		return mMeetingServiceImpl.queryMeetingMembersByType(nullable, ECMeetingType.valueOf(meetingType));
	}

	@Override
	public String removeMemberFromMultiMeetingByType(String meetingType,
			String meetingName, String memberName, boolean all)
			throws RemoteException {
		// The meeting and member names are passed through nullAsNil, and all is forwarded as
		// given.
		return mMeetingServiceImpl.removeMemberFromMultiMeetingByType(ECSDKUtils.nullAsNil(meetingName), 
				ECMeetingType.valueOf(meetingType), ECSDKUtils.nullAsNil(memberName), all);
	}
	
	/**
	 * A single process-wide callback that setMeetingServiceImpl installs on the impl. Each event
	 * method captures its arguments in a ServiceCallbackWrapper and hands it to broadcastCallback,
	 * which replays the same call on every registered client.
	 */
	static final private IMeetingServiceCallback sCallbackProxy = new IMeetingServiceCallback.Stub() {

		// Synchronized because a RemoteCallbackList allows only one broadcast at a time, and
		// beginBroadcast throws if a second one starts before finishBroadcast.
		private synchronized void broadcastCallback(
				ServiceCallbackWrapper wrapper) {
			// INSTANCE is read once, so one broadcast uses a single list. After destroy it is null
			// and the event is dropped without error.
			RemoteCallbackList<IMeetingServiceCallback> callbackList = INSTANCE == null ? null
					: INSTANCE.mCallbackList;
			if (callbackList != null) {
				// beginBroadcast takes a snapshot of the registered callbacks and returns its
				// size, and getBroadcastItem indexes into that snapshot.
				int callbackCount = callbackList.beginBroadcast();
				try {
					for (int i = 0; i < callbackCount; i++) {
						// The try sits inside the loop, so a client whose call fails is logged and
						// skipped while the other clients still get the event.
						try {
							wrapper.call(callbackList.getBroadcastItem(i));
						} catch (RemoteException e) {
							ECLogger.printErrStackTrace(TAG, e,
									"Caught RuntimeException in broadcast", e);
						} catch (RuntimeException e) {
							ECLogger.printErrStackTrace(TAG, e,
									"Caught RuntimeException in broadcast", e);
						}
					}
				} finally {
					// In finally so the broadcast is always closed. Otherwise every later
					// beginBroadcast on this list would throw.
					callbackList.finishBroadcast();
				}
			}
		}

		@Override
		public void onDataResult(final boolean result, final int serialNumber,
				final int reason) throws RemoteException {
			// Delivers the outcome of a data operation with its serial number and reason to all
			// clients. The remaining event methods below follow the same wrap-and-broadcast
			// pattern.
			broadcastCallback(new ServiceCallbackWrapper() {
				@Override
				public void call(IMeetingServiceCallback callback)
						throws RemoteException {
					callback.onDataResult(result, serialNumber, reason);
				}
			});
		}

		@Override
		public void onIntercomMicState(final int serialNumber,
				final int error, final boolean state, final String member)
				throws RemoteException {
            broadcastCallback(new ServiceCallbackWrapper() {
                @Override
                public void call(IMeetingServiceCallback callback)
                        throws RemoteException {
                    callback.onIntercomMicState(serialNumber, error, state, member);
                }
            });
		}

		@Override
		public void onMeetingInvite(final int serialNumber, final int error,
				final String meetingCell) throws RemoteException {
			broadcastCallback(new ServiceCallbackWrapper() {
				@Override
				public void call(IMeetingServiceCallback callback)
						throws RemoteException {
					callback.onMeetingInvite(serialNumber, error, meetingCell);
				}
			});
		}

		@Override
		public void onMeetingMemberRemove(final int serialNumber,
				final int reason, final String reasion) throws RemoteException {
            broadcastCallback(new ServiceCallbackWrapper() {
                @Override
                public void call(IMeetingServiceCallback callback)
                        throws RemoteException {
                    callback.onMeetingMemberRemove(serialNumber, reason, reasion);
                }
            });
		}

		@Override
		public void onMeetingOver(final int serialNumber, final int reason,
				final String reason1) throws RemoteException {
            broadcastCallback(new ServiceCallbackWrapper() {
                @Override
                public void call(IMeetingServiceCallback callback)
                        throws RemoteException {
                    callback.onMeetingOver(serialNumber, reason, reason1);
                }
            });
		}

		@Override
		public void onMeetingStart(final int serialNumber, final int reason,
				final String reason1) throws RemoteException {
            broadcastCallback(new ServiceCallbackWrapper() {
                @Override
                public void call(IMeetingServiceCallback callback)
                        throws RemoteException {
                    callback.onMeetingStart(serialNumber, reason, reason1);
                }
            });
		}

		@Override
		public void onObtainMemberVideoFrame(final int status,
				final boolean open, final String contactId, final String deviceId)
				throws RemoteException {
            broadcastCallback(new ServiceCallbackWrapper() {
                @Override
                public void call(IMeetingServiceCallback callback)
                        throws RemoteException {
                    callback.onObtainMemberVideoFrame(status, open, contactId , deviceId);
                }
            });
		}

		@Override
		public void onQueryMeetingMembers(final int serialNumber,
				final int reason, final QueryResult res) throws RemoteException {
            // The QueryResult object is passed unchanged to every client.
            broadcastCallback(new ServiceCallbackWrapper() {
                @Override
                public void call(IMeetingServiceCallback callback)
                        throws RemoteException {
                    callback.onQueryMeetingMembers(serialNumber, reason, res);
                }
            });
		}

		@Override
		public void onQueryMeetings(final int serialNumber, final int reason,
				final List<ECMeeting> meetings) throws RemoteException {
            // All clients receive the same meetings list reference.
            broadcastCallback(new ServiceCallbackWrapper() {
                @Override
                public void call(IMeetingServiceCallback callback)
                        throws RemoteException {
                    callback.onQueryMeetings(serialNumber, reason, meetings);
                }
            });
        }

		@Override
		public void onQueryVoiceMeetingMembers(final int serialNumber,
				final int reason, final QueryResult res) throws RemoteException {
            broadcastCallback(new ServiceCallbackWrapper() {
                @Override
                public void call(IMeetingServiceCallback callback)
                        throws RemoteException {
                    callback.onQueryVoiceMeetingMembers(serialNumber, reason, res);
                }
            });
		}

		@Override
		public void onResult(final int error) throws RemoteException {
            // The only event here without a serial number. It carries just an error code.
            broadcastCallback(new ServiceCallbackWrapper() {
                @Override
                public void call(IMeetingServiceCallback callback)
                        throws RemoteException {
                    callback.onResult(error);
                }
            });
		}

		@Override
		public void onSelfVideoFrameChanged(final int serialNumber,
				final int reason, final boolean open) throws RemoteException {
            broadcastCallback(new ServiceCallbackWrapper() {
                @Override
                public void call(IMeetingServiceCallback callback)
                        throws RemoteException {
                    callback.onSelfVideoFrameChanged(serialNumber, reason, open);
                }
            });
		}

		@Override
		public void onSetMemberSpeakListen(final int serialNumber,
				final int reason) throws RemoteException {
            broadcastCallback(new ServiceCallbackWrapper() {
                @Override
                public void call(IMeetingServiceCallback callback)
                        throws RemoteException {
                    callback.onSetMemberSpeakListen(serialNumber, reason);
                }
            });
		}
	};

	/**
	 * Kills the callback list first, so no new client can register, then destroys the impl, then
	 * clears INSTANCE so that later events from the static proxy are dropped.
	 */
	public void destroy() {
        if(mCallbackList != null) {
            mCallbackList.kill();
        }

		if (mMeetingServiceImpl != null) {
			mMeetingServiceImpl.destroy();
		}

		if (INSTANCE == this) {
			INSTANCE = null;
		}
	}

	@Override
	public void setCallback(IMeetingServiceCallback callback)
			throws RemoteException {
		// RemoteCallbackList ignores a second registration of the same binder, so one client never
		// gets an event twice.
		mCallbackList.register(callback);
	}

	@Override
	public void unregisterCallback(IMeetingServiceCallback callback)
			throws RemoteException {
		mCallbackList.unregister(callback);
	}

	/**
	 * Installs the static proxy on the new impl. Passing null only clears the field and leaves the
	 * previous impl's callback as it was.
	 */
	public void setMeetingServiceImpl(
			NativeMeetingCoreServiceImpl meetingServiceImpl) {
		this.mMeetingServiceImpl = meetingServiceImpl;
		if (meetingServiceImpl != null) {
			meetingServiceImpl.setMeetingServiceCallback(sCallbackProxy);
		}
	}
	
	/**
	 * One pending event delivery bound to its arguments, which broadcastCallback calls once per
	 * registered client.
	 */
	public interface ServiceCallbackWrapper {
		public void call(IMeetingServiceCallback callback)
				throws RemoteException;
	}

    @Override
    public void setOnMeetingListener(IMeetingMessageCallback messageCallback) throws RemoteException {
        // This listener is handed directly to the impl and does not go through mCallbackList or
        // the broadcast path.
        mMeetingServiceImpl.setOnMeetingListener(messageCallback);
    }

	@Override
	public void setRtpprofiletype(int rtpProfileType) throws RemoteException {
		mMeetingServiceImpl.setRtpprofiletype(rtpProfileType);
	}

	@Override
	public void setShare(String conference) throws RemoteException {
		mMeetingServiceImpl.setShare(conference);

	}

	@Override
	public String setMemberSpeakListen(String meetingName, int mediaType, 
			String member, int option, boolean listen)
			throws RemoteException {
		
		// Unlike most forwards, the meeting name and member go through without nullAsNil.
		return mMeetingServiceImpl.setMemberSpeakListen(meetingName, mediaType, 
				member, option, listen);
	}

	@Override
	public int setLocalShareDevice(String deviceId, boolean shareAudio) throws RemoteException {
		return mMeetingServiceImpl.setLocalShareDevice(deviceId, shareAudio);
	}

	@Override
	public String createMultiMeetingByType(MeetingParams meetingParams,
			String type) throws RemoteException {
		// MeetingParams is forwarded as given, and the type string is converted by enum name.
		return mMeetingServiceImpl.createMultiMeetingByType(meetingParams, ECMeetingType.valueOf(type));
	}

	@Override
	public int requestMemberVideo(String meetingName, String requestName,
			String contactId, String deviceId, int minimumLevel,
			String minimumResolution, String expectedResolution)
			throws RemoteException {
        // All arguments are raw, and nothing is written to ThirdPluginDataCache, so this request
        // leaves no entry for cancelRequestMemberVideoInVideoMeeting to read.
        return mMeetingServiceImpl.requestMemberVideo(meetingName ,requestName ,contactId ,deviceId ,minimumLevel ,minimumResolution ,expectedResolution);
	}

    @Override
	public int requestMemberVideoInVideoMeeting(String meetingNo,
			String requestName, String memberName, String deviceId,
			int minimumLevel) throws RemoteException {
        String requestNameNil = ECSDKUtils.nullAsNil(requestName);
        String devId          = ECSDKUtils.nullAsNil(deviceId);
        String account        = ECSDKUtils.nullAsNil(memberName);
        // Stored as "deviceId:level" under the member account. Device cam1 at level 2 gives
        // "cam1:2". A later request for the same account overwrites it.
        String key = devId + ":" + minimumLevel;
        // cancelRequestMemberVideoInVideoMeeting reads this entry back to recover the device and
        // level.
        ThirdPluginDataCache.putValue(account , key);
		return mMeetingServiceImpl.requestMemberVideoInVideoMeeting(ECSDKUtils.nullAsNil(meetingNo),
				requestNameNil, account ,devId , minimumLevel);
	}

    @Override
    public int requestMemberVideoInVideoMeetingCry(String meetingName, String requestName, String contactId
            , String deviceId , int level, String minimumResolution , String expectedResolution) throws RemoteException {
        String meetingNoNil = ECSDKUtils.nullAsNil(meetingName);
        String requestNameNil = ECSDKUtils.nullAsNil(requestName);
        String account = ECSDKUtils.nullAsNil(contactId);
        String devId   = ECSDKUtils.nullAsNil(deviceId);
        // Caches the same "deviceId:level" entry as the plain request. The view id passed to the
        // impl is null here.
        String key = devId + ":" + level;
        ThirdPluginDataCache.putValue(account , key);
        return mMeetingServiceImpl.requestMemberVideoInVideoMeetingCry(meetingNoNil
                , requestNameNil , account , null , devId , level , minimumResolution , expectedResolution);
    }

    /**
     * 指定某人某路视频流执行具体容器执行展示
     */
    @Override
    public int requestMemberVideoInVideoMeetingCryUseSpecifyView(String meetingName, String requestName, String contactId
            ,String viewId  , String deviceId , int level, String minimumResolution , String expectedResolution) throws RemoteException {
        // Same as the previous method, except that the caller's viewId reaches the impl unchanged
        // in place of null.
        String meetingNoNil = ECSDKUtils.nullAsNil(meetingName);
        String requestNameNil = ECSDKUtils.nullAsNil(requestName);
        String account = ECSDKUtils.nullAsNil(contactId);
        String devId   = ECSDKUtils.nullAsNil(deviceId);
        String key = devId + ":" + level;
        ThirdPluginDataCache.putValue(account , key);
        return mMeetingServiceImpl.requestMemberVideoInVideoMeetingCry(meetingNoNil , requestNameNil
                , account , viewId , devId , level , minimumResolution , expectedResolution);
    }

    @Override
	public int cancelRequestMemberVideoInVideoMeeting(String meetingName,
			String requestName, String memberName) throws RemoteException {
        // These defaults are used when the cached entry does not split into exactly two parts.
        int level = 0;
        String deviceId = "";
        // cached as "deviceId:level" when the video was requested
        String data = ThirdPluginDataCache.getValue(memberName);
        // Splits on the colon. "cam1:2" gives deviceId cam1 and level 2. A device id that itself
        // contains a colon yields three parts, so the defaults "" and 0 remain.
        String[] args = data.split("\\:");
        if(args != null && args.length == 2) {
            deviceId = args[0];
            level    = Integer.parseInt(args[1]);
        }
        // The cached values are looked up by the raw memberName before it is passed through
        // nullAsNil for the impl call.
        String meetingNoNil = ECSDKUtils.nullAsNil(meetingName);
        String requestNameNil = ECSDKUtils.nullAsNil(requestName);
        String account = ECSDKUtils.nullAsNil(memberName);
        String devId   = ECSDKUtils.nullAsNil(deviceId);
		return mMeetingServiceImpl.cancelRequestMemberVideoInVideoMeeting(meetingNoNil
				, requestNameNil , account , devId , level);
	}

    /**
     * The caller supplies the device and level, so the cache is not read. It forwards to the same
     * impl method as the cached cancel.
     */
    @Override
    public int cancelRequestMemberShareVideoInVideoMeeting(String meetingName, String requestName
            , String contactId, String deviceId, int level) throws RemoteException {
        String meetingNoNil = ECSDKUtils.nullAsNil(meetingName);
        String requestNameNil = ECSDKUtils.nullAsNil(requestName);
        String account = ECSDKUtils.nullAsNil(contactId);
        String devId   = ECSDKUtils.nullAsNil(deviceId);
        return mMeetingServiceImpl.cancelRequestMemberVideoInVideoMeeting(meetingNoNil
                , requestNameNil , account , devId , level);
    }

    @Override
    public int resetVideoMeetingWindow(String winId) throws RemoteException {
        // Only the window id comes from the caller. The second impl argument is always null here.
        return mMeetingServiceImpl.resetVideoMeetingWindow(winId , null);
    }
}
