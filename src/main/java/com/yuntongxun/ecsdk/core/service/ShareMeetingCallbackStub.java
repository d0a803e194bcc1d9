/*
 * Fans out every event arriving through the IShareMeetingRPCCallback binder interface to all
 * listeners held in the mCallbackList of the static ShareMeetingProxyImpl.sInatance. Each public
 * method wraps its arguments in an anonymous VoidServiceCallback whose call repeats the same
 * method, with the same arguments, on one listener, and hands that wrapper to broadcastCallback.
 * broadcastCallback walks the list between beginBroadcast and finishBroadcast and logs and skips
 * any listener that throws, so one failing listener never blocks the rest. While sInatance or its
 * list is null, events are dropped, not queued.
 */
package com.yuntongxun.ecsdk.core.service;

import android.os.RemoteCallbackList;
import android.os.RemoteException;

import com.yuntongxun.ecsdk.core.debug.ECLogger;

class ShareMeetingCallbackStub extends IShareMeetingRPCCallback.Stub {

    /**
     * Set once by the constructor. broadcastCallback does not read it and takes the listener list
     * from the static ShareMeetingProxyImpl.sInatance instead, so delivery depends on that static
     * being set, not on the object passed here.
     */
    final ShareMeetingProxyImpl proxy;

    public ShareMeetingCallbackStub(
            ShareMeetingProxyImpl proxy) {
        this.proxy = proxy;
    }


    /**
     * Runs one callback against every registered listener in list order, on the calling thread,
     * and returns only when all have been tried. Because it is synchronized on this stub, two
     * events arriving on different threads are delivered one after the other, never interleaved,
     * and a slow listener holds back every later event from this stub.
     */
    private synchronized void broadcastCallback(
            final ShareMeetingProxyImpl.ServiceCallbackWrapper callback) {
        // Stays null when sInatance is absent, which makes the whole method do nothing: the event
        // is lost, not kept for later listeners.
        RemoteCallbackList<IShareMeetingRPCCallback> callbackList = null;
        if (ShareMeetingProxyImpl.sInatance != null) {
            callbackList = ShareMeetingProxyImpl.sInatance.mCallbackList;
        }

        if (callbackList != null) {
            int N = 0;

            ECLogger.d(ShareMeetingProxyImpl.TAG, "broadcastCallback -- IShareMeetingRPCCallback");
            // beginBroadcast returns the size of a snapshot of the listeners taken now. Listeners
            // registered or removed during the loop do not change N, and getBroadcastItem may only
            // be called between this and finishBroadcast. With no listeners N is 0 and the loop
            // body never runs.
            N = callbackList.beginBroadcast();
            try {
                for (int i = 0; i < N; i++) {
                    // Each listener gets its own try, so a failure at one index is logged and the
                    // loop moves on. For example, with N = 3 and index 1 throwing, indexes 0 and 2
                    // still receive the event.
                    try {
                        /**
                         * call IShareMeetingRPCCallback from cache
                         */
                        callback.call(callbackList.getBroadcastItem(i));
                    } catch (RemoteException e) {
                        // A RemoteException here means the call to that one listener failed, for
                        // example because its process has gone. It is logged with the stack trace
                        // and not rethrown.
                        ECLogger.printErrStackTrace(ShareMeetingProxyImpl.TAG, e,
                                "Caught RuntimeException in broadcast", e);
                    } catch (RuntimeException e) {
                        // A RuntimeException thrown by a listener is swallowed the same way, so it
                        // never reaches the sender of the event.
                        ECLogger.printErrStackTrace(ShareMeetingProxyImpl.TAG, e,
                                "Caught RuntimeException in broadcast", e);
                    }
                }
            } finally {
                // Sits in finally so the broadcast is always closed, even if something other than
                // the two caught exception types escapes the loop. RemoteCallbackList refuses a
                // new beginBroadcast while one is still open, so skipping this would block every
                // later event.
                callbackList.finishBroadcast();
            }
        }
    }

    /**
     * Sends the single XML string unchanged to every listener. This and the other event methods
     * build a new anonymous VoidServiceCallback per call and capture the final parameters, so
     * every listener sees identical values.
     */
    public void pushConfEventUI(final String MsgXml) {
        broadcastCallback(new ShareMeetingProxyImpl.ServiceCallbackWrapper.VoidServiceCallback() {
            public void call(IShareMeetingRPCCallback callback) throws RemoteException {
                callback.pushConfEventUI(MsgXml);
            }
        });
    }

    /**
     * The version number travels with the content string as given; no ordering or comparison of
     * versions happens here.
     */
    public void callBackContent(final String MsgXml, final long version) {
        broadcastCallback(new ShareMeetingProxyImpl.ServiceCallbackWrapper.VoidServiceCallback() {
            public void call(IShareMeetingRPCCallback callback) throws RemoteException {
                callback.callBackContent(MsgXml, version);
            }
        });
    }

    /**
     * Like the other (int, int, String) events, the three values are passed on in the same order.
     * Nothing checks them, so a null string reaches each listener as null.
     */
    public void onCreateMeeting(final int arg0, final int arg1, final String arg2) {
        broadcastCallback(new ShareMeetingProxyImpl.ServiceCallbackWrapper.VoidServiceCallback() {
            public void call(IShareMeetingRPCCallback callback) throws RemoteException {
                callback.onCreateMeeting(arg0, arg1, arg2);
            }
        });
    }

    /**
     * Delivered through the same synchronized broadcast as onCreateMeeting, so a create and a
     * delete sent from two threads reach listeners one complete round at a time.
     */
    public void onDeleteMeeting(final int arg0, final int arg1, final String arg2) {
        broadcastCallback(new ShareMeetingProxyImpl.ServiceCallbackWrapper.VoidServiceCallback() {
            public void call(IShareMeetingRPCCallback callback) throws RemoteException {
                callback.onDeleteMeeting(arg0, arg1, arg2);
            }
        });
    }

    public void onUpdateConference(final int arg0, final int arg1, final String arg2) {
        broadcastCallback(new ShareMeetingProxyImpl.ServiceCallbackWrapper.VoidServiceCallback() {
            public void call(IShareMeetingRPCCallback callback) throws RemoteException {
                callback.onUpdateConference(arg0, arg1, arg2);
            }
        });
    }

    /**
     * The string argument is passed through without parsing, and any result a listener produces
     * stays with that listener, since the call returns void.
     */
    public void onGetConferenceRecordList(final int arg0, final int arg1, final String arg2) {
        broadcastCallback(new ShareMeetingProxyImpl.ServiceCallbackWrapper.VoidServiceCallback() {
            public void call(IShareMeetingRPCCallback callback) throws RemoteException {
                callback.onGetConferenceRecordList(arg0, arg1, arg2);
            }
        });
    }

    public void onGetConferenceSummaryList(final int arg0, final int arg1, final String arg2) {
        broadcastCallback(new ShareMeetingProxyImpl.ServiceCallbackWrapper.VoidServiceCallback() {
            public void call(IShareMeetingRPCCallback callback) throws RemoteException {
                callback.onGetConferenceSummaryList(arg0, arg1, arg2);
            }
        });
    }

    public void onGetConferenceInfo(final int arg0, final int arg1, final String arg2) {
        broadcastCallback(new ShareMeetingProxyImpl.ServiceCallbackWrapper.VoidServiceCallback() {
            public void call(IShareMeetingRPCCallback callback) throws RemoteException {
                callback.onGetConferenceInfo(arg0, arg1, arg2);
            }
        });
    }

    public void onConferenceGetAppSetting(final int arg0, final int arg1, final String arg2) {
        broadcastCallback(new ShareMeetingProxyImpl.ServiceCallbackWrapper.VoidServiceCallback() {
            public void call(IShareMeetingRPCCallback callback) throws RemoteException {
                callback.onConferenceGetAppSetting(arg0, arg1, arg2);
            }
        });
    }

    public void onLockConference(final int arg0, final int arg1, final String arg2) {
        broadcastCallback(new ShareMeetingProxyImpl.ServiceCallbackWrapper.VoidServiceCallback() {
            public void call(IShareMeetingRPCCallback callback) throws RemoteException {
                callback.onLockConference(arg0, arg1, arg2);
            }
        });
    }

    /**
     * The parameter names differ from the earlier group but the forwarding is the same: state,
     * caller and conferenceId reach onRejectInvite on each listener in that order.
     */
    public void onRejectInvite(final int state, final int caller, final String conferenceId) {
        broadcastCallback(new ShareMeetingProxyImpl.ServiceCallbackWrapper.VoidServiceCallback() {
            public void call(IShareMeetingRPCCallback callback) throws RemoteException {
                callback.onRejectInvite(state, caller, conferenceId);
            }
        });
    }

    public void onSetMemberRole(final int state, final int caller, final String conferenceId) {
        broadcastCallback(new ShareMeetingProxyImpl.ServiceCallbackWrapper.VoidServiceCallback() {
            public void call(IShareMeetingRPCCallback callback) throws RemoteException {
                callback.onSetMemberRole(state, caller, conferenceId);
            }
        });
    }

    /**
     * The third value is relayed as one string without any parsing; its format is a matter between
     * the sender and the listeners.
     */
    public void onGetConferenceInfoList(final int state, final int caller, final String conferenceId) {
        broadcastCallback(new ShareMeetingProxyImpl.ServiceCallbackWrapper.VoidServiceCallback() {
            public void call(IShareMeetingRPCCallback callback) throws RemoteException {
                callback.onGetConferenceInfoList(state, caller, conferenceId);
            }
        });
    }

    /**
     * Although it is named without the on prefix, this still follows the event pattern: it only
     * broadcasts the three values and performs no action itself.
     */
    public void extendDurationInConference(final int state, final int caller, final String conferenceId) {
        broadcastCallback(new ShareMeetingProxyImpl.ServiceCallbackWrapper.VoidServiceCallback() {
            public void call(IShareMeetingRPCCallback callback) throws RemoteException {
                callback.extendDurationInConference(state, caller, conferenceId);
            }
        });
    }

    public void onConferenceSendCmd(final int state, final int caller, final String conferenceId) {
        broadcastCallback(new ShareMeetingProxyImpl.ServiceCallbackWrapper.VoidServiceCallback() {
            public void call(IShareMeetingRPCCallback callback) throws RemoteException {
                callback.onConferenceSendCmd(state, caller, conferenceId);
            }
        });
    }

// 成员
    public void onMemberJoinConference(final int state, final int caller, final String conferenceId) {
        // Member events share the snapshot taken in broadcastCallback, so a listener that
        // unregisters while one of them is being delivered still receives that event if it was in
        // the snapshot.
        broadcastCallback(new ShareMeetingProxyImpl.ServiceCallbackWrapper.VoidServiceCallback() {
            public void call(IShareMeetingRPCCallback callback) throws RemoteException {
                callback.onMemberJoinConference(state, caller, conferenceId);
            }
        });
    }

    /**
     * Quit events travel the same path as joins. If sInatance is null at that moment the quit is
     * dropped, and nothing replays it once the list appears.
     */
    public void onMemberQuitConference(final int state, final int caller, final String conferenceId) {
        broadcastCallback(new ShareMeetingProxyImpl.ServiceCallbackWrapper.VoidServiceCallback() {
            public void call(IShareMeetingRPCCallback callback) throws RemoteException {
                callback.onMemberQuitConference(state, caller, conferenceId);
            }
        });
    }

    public void onUpdateConferenceMember(final int state, final int caller, final String conferenceId) {
        broadcastCallback(new ShareMeetingProxyImpl.ServiceCallbackWrapper.VoidServiceCallback() {
            public void call(IShareMeetingRPCCallback callback) throws RemoteException {
                callback.onUpdateConferenceMember(state, caller, conferenceId);
            }
        });
    }

    public void onGetConferenceMemberInfo(final int state, final int caller, final String conferenceId) {
        broadcastCallback(new ShareMeetingProxyImpl.ServiceCallbackWrapper.VoidServiceCallback() {
            public void call(IShareMeetingRPCCallback callback) throws RemoteException {
                callback.onGetConferenceMemberInfo(state, caller, conferenceId);
            }
        });
    }

    /**
     * The third argument is named dtmf here but is handed over exactly like the string in the
     * other member events; nothing in this method reads it.
     */
    public void onGetConferenceMemberInfoList(final int state, final int caller, final String dtmf) {
        broadcastCallback(new ShareMeetingProxyImpl.ServiceCallbackWrapper.VoidServiceCallback() {
            public void call(IShareMeetingRPCCallback callback) throws RemoteException {
                callback.onGetConferenceMemberInfoList(state, caller, dtmf);
            }
        });
    }

    public void onGetHistoryConferenceMemberInfoList(final int state, final int caller, final String dtmf) {
        broadcastCallback(new ShareMeetingProxyImpl.ServiceCallbackWrapper.VoidServiceCallback() {
            public void call(IShareMeetingRPCCallback callback) throws RemoteException {
                callback.onGetHistoryConferenceMemberInfoList(state, caller, dtmf);
            }
        });
    }

    public void onConferenceInviteMember(final int state, final int caller, final String dtmf) {
        broadcastCallback(new ShareMeetingProxyImpl.ServiceCallbackWrapper.VoidServiceCallback() {
            public void call(IShareMeetingRPCCallback callback) throws RemoteException {
                callback.onConferenceInviteMember(state, caller, dtmf);
            }
        });
    }

    /**
     * Here the second int is named type and the string memberInfo. Both go through unchanged, in
     * the order of the listener method's parameters.
     */
    public void onConferenceKickoutMember(final int state, final int type, final String memberInfo) {
        broadcastCallback(new ShareMeetingProxyImpl.ServiceCallbackWrapper.VoidServiceCallback() {
            public void call(IShareMeetingRPCCallback callback) throws RemoteException {
                callback.onConferenceKickoutMember(state, type, memberInfo);
            }
        });
    }

    /**
     * Media control, recording and audio play results reuse the state, type, memberInfo shape. The
     * int values are not range checked here, so any value the sender uses reaches listeners.
     */
    public void onConferenceMediaControl(final int state, final int type, final String memberInfo) {
        broadcastCallback(new ShareMeetingProxyImpl.ServiceCallbackWrapper.VoidServiceCallback() {
            public void call(IShareMeetingRPCCallback callback) throws RemoteException {
                callback.onConferenceMediaControl(state, type, memberInfo);
            }
        });
    }

    public void onConferenceRecord(final int state, final int type, final String memberInfo) {
        broadcastCallback(new ShareMeetingProxyImpl.ServiceCallbackWrapper.VoidServiceCallback() {
            public void call(IShareMeetingRPCCallback callback) throws RemoteException {
                callback.onConferenceRecord(state, type, memberInfo);
            }
        });
    }

    public void onConferenceAudioPlay(final int state, final int type, final String memberInfo) {
        broadcastCallback(new ShareMeetingProxyImpl.ServiceCallbackWrapper.VoidServiceCallback() {
            public void call(IShareMeetingRPCCallback callback) throws RemoteException {
                callback.onConferenceAudioPlay(state, type, memberInfo);
            }
        });
    }

    public void onConferenceStartPublishVideo(final int state, final int type, final String memberInfo) {
        broadcastCallback(new ShareMeetingProxyImpl.ServiceCallbackWrapper.VoidServiceCallback() {
            public void call(IShareMeetingRPCCallback callback) throws RemoteException {
                callback.onConferenceStartPublishVideo(state, type, memberInfo);
            }
        });
    }

    /**
     * The first argument is named arg0 instead of state but lands in the same position of
     * onConferenceStopPublishVideo on each listener.
     */
    public void onConferenceStopPublishVideo(final int arg0, final int type, final String memberInfo) {
        broadcastCallback(new ShareMeetingProxyImpl.ServiceCallbackWrapper.VoidServiceCallback() {
            public void call(IShareMeetingRPCCallback callback) throws RemoteException {
                callback.onConferenceStopPublishVideo(arg0, type, memberInfo);
            }
        });
    }

    public void onConferenceStartPublishVoice(final int state, final int type, final String memberInfo) {
        broadcastCallback(new ShareMeetingProxyImpl.ServiceCallbackWrapper.VoidServiceCallback() {
            public void call(IShareMeetingRPCCallback callback) throws RemoteException {
                callback.onConferenceStartPublishVoice(state, type, memberInfo);
            }
        });
    }

    public void onConferenceStopPublishVoice(final int arg0, final int type, final String memberInfo) {
        broadcastCallback(new ShareMeetingProxyImpl.ServiceCallbackWrapper.VoidServiceCallback() {
            public void call(IShareMeetingRPCCallback callback) throws RemoteException {
                callback.onConferenceStopPublishVoice(arg0, type, memberInfo);
            }
        });
    }

    /**
     * One of the few events with a different shape: a boolean and a string, with the boolean
     * captured as a final local and passed on as is.
     */
    public void onhandleLogicMemberVideo(final boolean arg0, final String memberInfo) {
        broadcastCallback(new ShareMeetingProxyImpl.ServiceCallbackWrapper.VoidServiceCallback() {
            public void call(IShareMeetingRPCCallback callback) throws RemoteException {
                callback.onhandleLogicMemberVideo(arg0, memberInfo);
            }
        });
    }

    /**
     * Screen sharing start and stop carry state, caller and conferenceId. As with every event, a
     * listener that throws is logged in broadcastCallback and this method still returns normally.
     */
    public void onConferenceStartScreenSharing(final int state, final int caller, final String conferenceId) {
        broadcastCallback(new ShareMeetingProxyImpl.ServiceCallbackWrapper.VoidServiceCallback() {
            public void call(IShareMeetingRPCCallback callback) throws RemoteException {
                callback.onConferenceStartScreenSharing(state, caller, conferenceId);
            }
        });
    }

    public void onConferenceStopScreenSharing(final int state, final int caller, final String conferenceId) {
        broadcastCallback(new ShareMeetingProxyImpl.ServiceCallbackWrapper.VoidServiceCallback() {
            public void call(IShareMeetingRPCCallback callback) throws RemoteException {
                callback.onConferenceStopScreenSharing(state, caller, conferenceId);
            }
        });
    }

    /**
     * The string comes first and the int second, mirroring the listener method. Because the types
     * differ, a change of order on one side shows up as a compile error, unlike the two-int
     * events, where the two ints could be swapped unnoticed.
     */
    public void onHandleNotification(final String tag, final int state) {
        broadcastCallback(new ShareMeetingProxyImpl.ServiceCallbackWrapper.VoidServiceCallback() {
            public void call(IShareMeetingRPCCallback callback) throws RemoteException {
                callback.onHandleNotification(tag, state);
            }
        });
    }

    /**
     * Unlike most events, the string leads and two ints follow, in the order the listener method
     * declares.
     */
    public void onHandleThreeNotification(final String conferenceId, final int state, final int type) {
        broadcastCallback(new ShareMeetingProxyImpl.ServiceCallbackWrapper.VoidServiceCallback() {
            public void call(IShareMeetingRPCCallback callback) throws RemoteException {
                callback.onHandleThreeNotification(conferenceId, state, type);
            }
        });
    }

    /**
     * Same single-string shape as pushConfEventUI. When the listener list is empty or absent, the
     * string is simply not delivered anywhere.
     */
    public void onReceiveSpeakingMembers(final String MsgXml) {
        broadcastCallback(new ShareMeetingProxyImpl.ServiceCallbackWrapper.VoidServiceCallback() {
            public void call(IShareMeetingRPCCallback callback) throws RemoteException {
                callback.onReceiveSpeakingMembers(MsgXml);
            }
        });
    }

    /**
     * Whiteboard start and stop are separate broadcasts. Each runs its own beginBroadcast and
     * finishBroadcast round, so a listener sees them in the order the calls reached this stub.
     */
    public void onConferenceStartWhiteboardSharing(final int state, final int caller, final String conferenceId) {
        broadcastCallback(new ShareMeetingProxyImpl.ServiceCallbackWrapper.VoidServiceCallback() {
            public void call(IShareMeetingRPCCallback callback) throws RemoteException {
                callback.onConferenceStartWhiteboardSharing(state, caller, conferenceId);
            }
        });
    }

    public void onConferenceStopWhiteboardSharing(final int state, final int caller, final String conferenceId) {
        broadcastCallback(new ShareMeetingProxyImpl.ServiceCallbackWrapper.VoidServiceCallback() {
            public void call(IShareMeetingRPCCallback callback) throws RemoteException {
                callback.onConferenceStopWhiteboardSharing(state, caller, conferenceId);
            }
        });
    }

    /**
     * Abstract and history updates use the generic arg0, arg1, arg2 names. Their meaning is set by
     * the sender and the listeners, since this stub only relays them.
     */
    public void onUpdateConferenceAbstract(final int arg0, final int arg1, final String arg2) {
        broadcastCallback(new ShareMeetingProxyImpl.ServiceCallbackWrapper.VoidServiceCallback() {
            public void call(IShareMeetingRPCCallback callback) throws RemoteException {
                callback.onUpdateConferenceAbstract(arg0, arg1, arg2);
            }
        });
    }

    public void onUpdateHistoryConference(final int arg0, final int arg1, final String arg2) {
        broadcastCallback(new ShareMeetingProxyImpl.ServiceCallbackWrapper.VoidServiceCallback() {
            public void call(IShareMeetingRPCCallback callback) throws RemoteException {
                callback.onUpdateHistoryConference(arg0, arg1, arg2);
            }
        });
    }

    public void onDeleteConferenceAbstract(final int arg0, final int arg1, final String arg2) {
        broadcastCallback(new ShareMeetingProxyImpl.ServiceCallbackWrapper.VoidServiceCallback() {
            public void call(IShareMeetingRPCCallback callback) throws RemoteException {
                callback.onDeleteConferenceAbstract(arg0, arg1, arg2);
            }
        });
    }

    public void onGetConferenceAbstractList(final int arg0, final int arg1, final String arg2) {
        broadcastCallback(new ShareMeetingProxyImpl.ServiceCallbackWrapper.VoidServiceCallback() {
            public void call(IShareMeetingRPCCallback callback) throws RemoteException {
                callback.onGetConferenceAbstractList(arg0, arg1, arg2);
            }
        });
    }

    /**
     * The spelling matches the listener method it calls and must stay as is, because the name is
     * what ties this method to the interface method it implements.
     */
    public void onConfereceCommon(final int arg0, final int arg1, final String arg2) {
        broadcastCallback(new ShareMeetingProxyImpl.ServiceCallbackWrapper.VoidServiceCallback() {
            public void call(IShareMeetingRPCCallback callback) throws RemoteException {
                callback.onConfereceCommon(arg0, arg1, arg2);
            }
        });
    }

    /**
     * The room-booking events that follow all use the same three-argument relay. Each call
     * allocates one wrapper object and holds the stub lock until every listener has returned.
     */
    public void onGetConferenceRoomBookList(final int arg0, final int arg1, final String arg2) {
        broadcastCallback(new ShareMeetingProxyImpl.ServiceCallbackWrapper.VoidServiceCallback() {
            public void call(IShareMeetingRPCCallback callback) throws RemoteException {
                callback.onGetConferenceRoomBookList(arg0, arg1, arg2);
            }
        });
    }

    public void onGetConferenceRoomBookSetting(final int arg0, final int arg1, final String arg2) {
        broadcastCallback(new ShareMeetingProxyImpl.ServiceCallbackWrapper.VoidServiceCallback() {
            public void call(IShareMeetingRPCCallback callback) throws RemoteException {
                callback.onGetConferenceRoomBookSetting(arg0, arg1, arg2);
            }
        });
    }

    /**
     * Each listener call may cross a process boundary, so with many registered listeners this
     * method's run time grows with their count while the stub lock is held.
     */
    public void onGetConferenceRoomList(final int arg0, final int arg1, final String arg2) {
        broadcastCallback(new ShareMeetingProxyImpl.ServiceCallbackWrapper.VoidServiceCallback() {
            public void call(IShareMeetingRPCCallback callback) throws RemoteException {
                callback.onGetConferenceRoomList(arg0, arg1, arg2);
            }
        });
    }

    public void onSearchConferenceRoomPlace(final int arg0, final int arg1, final String arg2) {
        broadcastCallback(new ShareMeetingProxyImpl.ServiceCallbackWrapper.VoidServiceCallback() {
            public void call(IShareMeetingRPCCallback callback) throws RemoteException {
                callback.onSearchConferenceRoomPlace(arg0, arg1, arg2);
            }
        });
    }

    public void onBookConferenceRoom(final int arg0, final int arg1, final String arg2) {
        broadcastCallback(new ShareMeetingProxyImpl.ServiceCallbackWrapper.VoidServiceCallback() {
            public void call(IShareMeetingRPCCallback callback) throws RemoteException {
                callback.onBookConferenceRoom(arg0, arg1, arg2);
            }
        });
    }

    public void onUpdateConferenceRoomBook(final int arg0, final int arg1, final String arg2) {
        broadcastCallback(new ShareMeetingProxyImpl.ServiceCallbackWrapper.VoidServiceCallback() {
            public void call(IShareMeetingRPCCallback callback) throws RemoteException {
                callback.onUpdateConferenceRoomBook(arg0, arg1, arg2);
            }
        });
    }

    public void onDeleteConferenceRoomBook(final int arg0, final int arg1, final String arg2) {
        broadcastCallback(new ShareMeetingProxyImpl.ServiceCallbackWrapper.VoidServiceCallback() {
            public void call(IShareMeetingRPCCallback callback) throws RemoteException {
                callback.onDeleteConferenceRoomBook(arg0, arg1, arg2);
            }
        });
    }

    public void onGetConferenceRoomType(final int arg0, final int arg1, final String arg2) {
        broadcastCallback(new ShareMeetingProxyImpl.ServiceCallbackWrapper.VoidServiceCallback() {
            public void call(IShareMeetingRPCCallback callback) throws RemoteException {
                callback.onGetConferenceRoomType(arg0, arg1, arg2);
            }
        });
    }

    /**
     * The widest event: five values of mixed types, captured together so each listener receives
     * the int, string, int, string, int sequence in the order given.
     */
    public void onConferenceLiveOperate(final int arg0, final String arg1, final int arg2, final String arg3, final int arg4) {
        broadcastCallback(new ShareMeetingProxyImpl.ServiceCallbackWrapper.VoidServiceCallback() {
            public void call(IShareMeetingRPCCallback callback) throws RemoteException {
                callback.onConferenceLiveOperate(arg0, arg1, arg2, arg3, arg4);
            }
        });
    }

    public void onConferenceSharePhone(final int arg0, final int arg1, final String arg2) {
        broadcastCallback(new ShareMeetingProxyImpl.ServiceCallbackWrapper.VoidServiceCallback() {
            public void call(IShareMeetingRPCCallback callback) throws RemoteException {
                callback.onConferenceSharePhone(arg0, arg1, arg2);
            }
        });
    }

    public void onGetConferenceDeviceFromCode(final int arg0, final int arg1, final String arg2) {
        broadcastCallback(new ShareMeetingProxyImpl.ServiceCallbackWrapper.VoidServiceCallback() {
            public void call(IShareMeetingRPCCallback callback) throws RemoteException {
                callback.onGetConferenceDeviceFromCode(arg0, arg1, arg2);
            }
        });
    }

    /**
     * Device lookups are relayed like the rest. Because the broadcast runs on the calling thread,
     * a caller of this method is blocked until every listener has handled the event.
     */
    public void onGetConferenceDeviceUserId(final int arg0, final int arg1, final String arg2) {
        broadcastCallback(new ShareMeetingProxyImpl.ServiceCallbackWrapper.VoidServiceCallback() {
            public void call(IShareMeetingRPCCallback callback) throws RemoteException {
                callback.onGetConferenceDeviceUserId(arg0, arg1, arg2);
            }
        });
    }

    /**
     * A new listener event needs its own method here, built the same way, because
     * broadcastCallback only runs whatever call the wrapper makes.
     */
    public void onUpdateConferenceDeviceScreenCode(final int arg0, final int arg1, final String arg2) {
        broadcastCallback(new ShareMeetingProxyImpl.ServiceCallbackWrapper.VoidServiceCallback() {
            public void call(IShareMeetingRPCCallback callback) throws RemoteException {
                callback.onUpdateConferenceDeviceScreenCode(arg0, arg1, arg2);
            }
        });
    }

    // The course of an engine call, sent to every listener like the answers above.

    public void onBeforeExec() {
        broadcastCallback(new ShareMeetingProxyImpl.ServiceCallbackWrapper.VoidServiceCallback() {
            public void call(IShareMeetingRPCCallback callback) throws RemoteException {
                callback.onBeforeExec();
            }
        });
    }

    public void onCall(final String message) {
        broadcastCallback(new ShareMeetingProxyImpl.ServiceCallbackWrapper.VoidServiceCallback() {
            public void call(IShareMeetingRPCCallback callback) throws RemoteException {
                callback.onCall(message);
            }
        });
    }

    public void onCallStateResponse(final int status) {
        broadcastCallback(new ShareMeetingProxyImpl.ServiceCallbackWrapper.VoidServiceCallback() {
            public void call(IShareMeetingRPCCallback callback) throws RemoteException {
                callback.onCallStateResponse(status);
            }
        });
    }

    public void onError(final int error) {
        broadcastCallback(new ShareMeetingProxyImpl.ServiceCallbackWrapper.VoidServiceCallback() {
            public void call(IShareMeetingRPCCallback callback) throws RemoteException {
                callback.onError(error);
            }
        });
    }

    public void onResp(final String jsonResp) {
        broadcastCallback(new ShareMeetingProxyImpl.ServiceCallbackWrapper.VoidServiceCallback() {
            public void call(IShareMeetingRPCCallback callback) throws RemoteException {
                callback.onResp(jsonResp);
            }
        });
    }

    public void onAfterExec() {
        broadcastCallback(new ShareMeetingProxyImpl.ServiceCallbackWrapper.VoidServiceCallback() {
            public void call(IShareMeetingRPCCallback callback) throws RemoteException {
                callback.onAfterExec();
            }
        });
    }

    public void onCallConferneceState(final String confId, final String stateReason) {
        broadcastCallback(new ShareMeetingProxyImpl.ServiceCallbackWrapper.VoidServiceCallback() {
            public void call(IShareMeetingRPCCallback callback) throws RemoteException {
                callback.onCallConferneceState(confId, stateReason);
            }
        });
    }
}
