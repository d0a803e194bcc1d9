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
     * The time stamp travels with the content string as given; no ordering or comparison of
     * time stamps happens here.
     */
    public void callBackContent(final String MsgXml, final long timeStamp) {
        broadcastCallback(new ShareMeetingProxyImpl.ServiceCallbackWrapper.VoidServiceCallback() {
            public void call(IShareMeetingRPCCallback callback) throws RemoteException {
                callback.callBackContent(MsgXml, timeStamp);
            }
        });
    }

    /**
     * Like the other (int, int, String) events, the three values are passed on in the same order.
     * Nothing checks them, so a null string reaches each listener as null.
     */
    public void onCreateMeeting(final int serialNum, final int code, final String jsonString) {
        broadcastCallback(new ShareMeetingProxyImpl.ServiceCallbackWrapper.VoidServiceCallback() {
            public void call(IShareMeetingRPCCallback callback) throws RemoteException {
                callback.onCreateMeeting(serialNum, code, jsonString);
            }
        });
    }

    /**
     * Delivered through the same synchronized broadcast as onCreateMeeting, so a create and a
     * delete sent from two threads reach listeners one complete round at a time.
     */
    public void onDeleteMeeting(final int serialNum, final int code, final String jsonString) {
        broadcastCallback(new ShareMeetingProxyImpl.ServiceCallbackWrapper.VoidServiceCallback() {
            public void call(IShareMeetingRPCCallback callback) throws RemoteException {
                callback.onDeleteMeeting(serialNum, code, jsonString);
            }
        });
    }

    public void onUpdateConference(final int serialNum, final int code, final String jsonString) {
        broadcastCallback(new ShareMeetingProxyImpl.ServiceCallbackWrapper.VoidServiceCallback() {
            public void call(IShareMeetingRPCCallback callback) throws RemoteException {
                callback.onUpdateConference(serialNum, code, jsonString);
            }
        });
    }

    /**
     * The string argument is passed through without parsing, and any result a listener produces
     * stays with that listener, since the call returns void.
     */
    public void onGetConferenceRecordList(final int serialNum, final int code, final String jsonString) {
        broadcastCallback(new ShareMeetingProxyImpl.ServiceCallbackWrapper.VoidServiceCallback() {
            public void call(IShareMeetingRPCCallback callback) throws RemoteException {
                callback.onGetConferenceRecordList(serialNum, code, jsonString);
            }
        });
    }

    public void onGetConferenceSummaryList(final int serialNum, final int code, final String jsonString) {
        broadcastCallback(new ShareMeetingProxyImpl.ServiceCallbackWrapper.VoidServiceCallback() {
            public void call(IShareMeetingRPCCallback callback) throws RemoteException {
                callback.onGetConferenceSummaryList(serialNum, code, jsonString);
            }
        });
    }

    public void onGetConferenceInfo(final int serialNum, final int code, final String jsonString) {
        broadcastCallback(new ShareMeetingProxyImpl.ServiceCallbackWrapper.VoidServiceCallback() {
            public void call(IShareMeetingRPCCallback callback) throws RemoteException {
                callback.onGetConferenceInfo(serialNum, code, jsonString);
            }
        });
    }

    public void onConferenceGetAppSetting(final int serialNum, final int code, final String jsonString) {
        broadcastCallback(new ShareMeetingProxyImpl.ServiceCallbackWrapper.VoidServiceCallback() {
            public void call(IShareMeetingRPCCallback callback) throws RemoteException {
                callback.onConferenceGetAppSetting(serialNum, code, jsonString);
            }
        });
    }

    public void onLockConference(final int serialNum, final int code, final String jsonString) {
        broadcastCallback(new ShareMeetingProxyImpl.ServiceCallbackWrapper.VoidServiceCallback() {
            public void call(IShareMeetingRPCCallback callback) throws RemoteException {
                callback.onLockConference(serialNum, code, jsonString);
            }
        });
    }

    /**
     * The forwarding is the same as in the earlier group: serialNum, code and jsonString reach
     * onRejectInvite on each listener in that order.
     */
    public void onRejectInvite(final int serialNum, final int code, final String jsonString) {
        broadcastCallback(new ShareMeetingProxyImpl.ServiceCallbackWrapper.VoidServiceCallback() {
            public void call(IShareMeetingRPCCallback callback) throws RemoteException {
                callback.onRejectInvite(serialNum, code, jsonString);
            }
        });
    }

    public void onSetMemberRole(final int serialNum, final int code, final String jsonString) {
        broadcastCallback(new ShareMeetingProxyImpl.ServiceCallbackWrapper.VoidServiceCallback() {
            public void call(IShareMeetingRPCCallback callback) throws RemoteException {
                callback.onSetMemberRole(serialNum, code, jsonString);
            }
        });
    }

    /**
     * The third value is relayed as one string without any parsing; its format is a matter between
     * the sender and the listeners.
     */
    public void onGetConferenceInfoList(final int serialNum, final int code, final String jsonString) {
        broadcastCallback(new ShareMeetingProxyImpl.ServiceCallbackWrapper.VoidServiceCallback() {
            public void call(IShareMeetingRPCCallback callback) throws RemoteException {
                callback.onGetConferenceInfoList(serialNum, code, jsonString);
            }
        });
    }

    /**
     * Although it is named without the on prefix, this still follows the event pattern: it only
     * broadcasts the three values and performs no action itself.
     */
    public void extendDurationInConference(final int serialNum, final int code, final String jsonString) {
        broadcastCallback(new ShareMeetingProxyImpl.ServiceCallbackWrapper.VoidServiceCallback() {
            public void call(IShareMeetingRPCCallback callback) throws RemoteException {
                callback.extendDurationInConference(serialNum, code, jsonString);
            }
        });
    }

    public void onConferenceSendCmd(final int serialNum, final int code, final String jsonString) {
        broadcastCallback(new ShareMeetingProxyImpl.ServiceCallbackWrapper.VoidServiceCallback() {
            public void call(IShareMeetingRPCCallback callback) throws RemoteException {
                callback.onConferenceSendCmd(serialNum, code, jsonString);
            }
        });
    }

// 成员
    public void onMemberJoinConference(final int serialNum, final int code, final String jsonString) {
        // Member events share the snapshot taken in broadcastCallback, so a listener that
        // unregisters while one of them is being delivered still receives that event if it was in
        // the snapshot.
        broadcastCallback(new ShareMeetingProxyImpl.ServiceCallbackWrapper.VoidServiceCallback() {
            public void call(IShareMeetingRPCCallback callback) throws RemoteException {
                callback.onMemberJoinConference(serialNum, code, jsonString);
            }
        });
    }

    /**
     * Quit events travel the same path as joins. If sInatance is null at that moment the quit is
     * dropped, and nothing replays it once the list appears.
     */
    public void onMemberQuitConference(final int serialNum, final int code, final String jsonString) {
        broadcastCallback(new ShareMeetingProxyImpl.ServiceCallbackWrapper.VoidServiceCallback() {
            public void call(IShareMeetingRPCCallback callback) throws RemoteException {
                callback.onMemberQuitConference(serialNum, code, jsonString);
            }
        });
    }

    public void onUpdateConferenceMember(final int serialNum, final int code, final String jsonString) {
        broadcastCallback(new ShareMeetingProxyImpl.ServiceCallbackWrapper.VoidServiceCallback() {
            public void call(IShareMeetingRPCCallback callback) throws RemoteException {
                callback.onUpdateConferenceMember(serialNum, code, jsonString);
            }
        });
    }

    public void onGetConferenceMemberInfo(final int serialNum, final int code, final String jsonString) {
        broadcastCallback(new ShareMeetingProxyImpl.ServiceCallbackWrapper.VoidServiceCallback() {
            public void call(IShareMeetingRPCCallback callback) throws RemoteException {
                callback.onGetConferenceMemberInfo(serialNum, code, jsonString);
            }
        });
    }

    /**
     * The string is handed over exactly like the string in the other member events; nothing in
     * this method reads it.
     */
    public void onGetConferenceMemberInfoList(final int serialNum, final int code, final String jsonString) {
        broadcastCallback(new ShareMeetingProxyImpl.ServiceCallbackWrapper.VoidServiceCallback() {
            public void call(IShareMeetingRPCCallback callback) throws RemoteException {
                callback.onGetConferenceMemberInfoList(serialNum, code, jsonString);
            }
        });
    }

    public void onGetHistoryConferenceMemberInfoList(final int serialNum, final int code, final String jsonString) {
        broadcastCallback(new ShareMeetingProxyImpl.ServiceCallbackWrapper.VoidServiceCallback() {
            public void call(IShareMeetingRPCCallback callback) throws RemoteException {
                callback.onGetHistoryConferenceMemberInfoList(serialNum, code, jsonString);
            }
        });
    }

    public void onConferenceInviteMember(final int serialNum, final int code, final String jsonString) {
        broadcastCallback(new ShareMeetingProxyImpl.ServiceCallbackWrapper.VoidServiceCallback() {
            public void call(IShareMeetingRPCCallback callback) throws RemoteException {
                callback.onConferenceInviteMember(serialNum, code, jsonString);
            }
        });
    }

    /**
     * The serial number, code and string go through unchanged, in the order of the listener
     * method's parameters.
     */
    public void onConferenceKickoutMember(final int serialNum, final int code, final String jsonString) {
        broadcastCallback(new ShareMeetingProxyImpl.ServiceCallbackWrapper.VoidServiceCallback() {
            public void call(IShareMeetingRPCCallback callback) throws RemoteException {
                callback.onConferenceKickoutMember(serialNum, code, jsonString);
            }
        });
    }

    /**
     * Media control, recording and audio play results reuse the serialNum, code, jsonString shape. The
     * int values are not range checked here, so any value the sender uses reaches listeners.
     */
    public void onConferenceMediaControl(final int serialNum, final int code, final String jsonString) {
        broadcastCallback(new ShareMeetingProxyImpl.ServiceCallbackWrapper.VoidServiceCallback() {
            public void call(IShareMeetingRPCCallback callback) throws RemoteException {
                callback.onConferenceMediaControl(serialNum, code, jsonString);
            }
        });
    }

    public void onConferenceRecord(final int serialNum, final int code, final String jsonString) {
        broadcastCallback(new ShareMeetingProxyImpl.ServiceCallbackWrapper.VoidServiceCallback() {
            public void call(IShareMeetingRPCCallback callback) throws RemoteException {
                callback.onConferenceRecord(serialNum, code, jsonString);
            }
        });
    }

    public void onConferenceAudioPlay(final int serialNum, final int code, final String jsonString) {
        broadcastCallback(new ShareMeetingProxyImpl.ServiceCallbackWrapper.VoidServiceCallback() {
            public void call(IShareMeetingRPCCallback callback) throws RemoteException {
                callback.onConferenceAudioPlay(serialNum, code, jsonString);
            }
        });
    }

    public void onConferenceStartPublishVideo(final int serialNum, final int code, final String jsonString) {
        broadcastCallback(new ShareMeetingProxyImpl.ServiceCallbackWrapper.VoidServiceCallback() {
            public void call(IShareMeetingRPCCallback callback) throws RemoteException {
                callback.onConferenceStartPublishVideo(serialNum, code, jsonString);
            }
        });
    }

    /**
     * The serial number lands in the first position of onConferenceStopPublishVideo on each
     * listener.
     */
    public void onConferenceStopPublishVideo(final int serialNum, final int code, final String jsonString) {
        broadcastCallback(new ShareMeetingProxyImpl.ServiceCallbackWrapper.VoidServiceCallback() {
            public void call(IShareMeetingRPCCallback callback) throws RemoteException {
                callback.onConferenceStopPublishVideo(serialNum, code, jsonString);
            }
        });
    }

    public void onConferenceStartPublishVoice(final int serialNum, final int code, final String jsonString) {
        broadcastCallback(new ShareMeetingProxyImpl.ServiceCallbackWrapper.VoidServiceCallback() {
            public void call(IShareMeetingRPCCallback callback) throws RemoteException {
                callback.onConferenceStartPublishVoice(serialNum, code, jsonString);
            }
        });
    }

    public void onConferenceStopPublishVoice(final int serialNum, final int code, final String jsonString) {
        broadcastCallback(new ShareMeetingProxyImpl.ServiceCallbackWrapper.VoidServiceCallback() {
            public void call(IShareMeetingRPCCallback callback) throws RemoteException {
                callback.onConferenceStopPublishVoice(serialNum, code, jsonString);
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
     * Screen sharing start and stop carry serialNum, code and jsonString. As with every event, a
     * listener that throws is logged in broadcastCallback and this method still returns normally.
     */
    public void onConferenceStartScreenSharing(final int serialNum, final int code, final String jsonString) {
        broadcastCallback(new ShareMeetingProxyImpl.ServiceCallbackWrapper.VoidServiceCallback() {
            public void call(IShareMeetingRPCCallback callback) throws RemoteException {
                callback.onConferenceStartScreenSharing(serialNum, code, jsonString);
            }
        });
    }

    public void onConferenceStopScreenSharing(final int serialNum, final int code, final String jsonString) {
        broadcastCallback(new ShareMeetingProxyImpl.ServiceCallbackWrapper.VoidServiceCallback() {
            public void call(IShareMeetingRPCCallback callback) throws RemoteException {
                callback.onConferenceStopScreenSharing(serialNum, code, jsonString);
            }
        });
    }

    /**
     * The string comes first and the int second, mirroring the listener method. Because the types
     * differ, a change of order on one side shows up as a compile error, unlike the two-int
     * events, where the two ints could be swapped unnoticed.
     */
    public void onHandleNotification(final String jsonString, final int noteType) {
        broadcastCallback(new ShareMeetingProxyImpl.ServiceCallbackWrapper.VoidServiceCallback() {
            public void call(IShareMeetingRPCCallback callback) throws RemoteException {
                callback.onHandleNotification(jsonString, noteType);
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
    public void onConferenceStartWhiteboardSharing(final int serialNum, final int code, final String jsonString) {
        broadcastCallback(new ShareMeetingProxyImpl.ServiceCallbackWrapper.VoidServiceCallback() {
            public void call(IShareMeetingRPCCallback callback) throws RemoteException {
                callback.onConferenceStartWhiteboardSharing(serialNum, code, jsonString);
            }
        });
    }

    public void onConferenceStopWhiteboardSharing(final int serialNum, final int code, final String jsonString) {
        broadcastCallback(new ShareMeetingProxyImpl.ServiceCallbackWrapper.VoidServiceCallback() {
            public void call(IShareMeetingRPCCallback callback) throws RemoteException {
                callback.onConferenceStopWhiteboardSharing(serialNum, code, jsonString);
            }
        });
    }

    /**
     * Abstract and history updates use the same serialNum, code, jsonString shape. Their meaning is set by
     * the sender and the listeners, since this stub only relays them.
     */
    public void onUpdateConferenceAbstract(final int serialNum, final int code, final String jsonString) {
        broadcastCallback(new ShareMeetingProxyImpl.ServiceCallbackWrapper.VoidServiceCallback() {
            public void call(IShareMeetingRPCCallback callback) throws RemoteException {
                callback.onUpdateConferenceAbstract(serialNum, code, jsonString);
            }
        });
    }

    public void onUpdateHistoryConference(final int serialNum, final int code, final String jsonString) {
        broadcastCallback(new ShareMeetingProxyImpl.ServiceCallbackWrapper.VoidServiceCallback() {
            public void call(IShareMeetingRPCCallback callback) throws RemoteException {
                callback.onUpdateHistoryConference(serialNum, code, jsonString);
            }
        });
    }

    public void onDeleteConferenceAbstract(final int serialNum, final int code, final String jsonString) {
        broadcastCallback(new ShareMeetingProxyImpl.ServiceCallbackWrapper.VoidServiceCallback() {
            public void call(IShareMeetingRPCCallback callback) throws RemoteException {
                callback.onDeleteConferenceAbstract(serialNum, code, jsonString);
            }
        });
    }

    public void onGetConferenceAbstractList(final int serialNum, final int code, final String jsonString) {
        broadcastCallback(new ShareMeetingProxyImpl.ServiceCallbackWrapper.VoidServiceCallback() {
            public void call(IShareMeetingRPCCallback callback) throws RemoteException {
                callback.onGetConferenceAbstractList(serialNum, code, jsonString);
            }
        });
    }

    /**
     * The spelling matches the listener method it calls and must stay as is, because the name is
     * what ties this method to the interface method it implements.
     */
    public void onConfereceCommon(final int serialNum, final int code, final String jsonString) {
        broadcastCallback(new ShareMeetingProxyImpl.ServiceCallbackWrapper.VoidServiceCallback() {
            public void call(IShareMeetingRPCCallback callback) throws RemoteException {
                callback.onConfereceCommon(serialNum, code, jsonString);
            }
        });
    }

    /**
     * The room-booking events that follow all use the same three-argument relay. Each call
     * allocates one wrapper object and holds the stub lock until every listener has returned.
     */
    public void onGetConferenceRoomBookList(final int serialNum, final int code, final String jsonString) {
        broadcastCallback(new ShareMeetingProxyImpl.ServiceCallbackWrapper.VoidServiceCallback() {
            public void call(IShareMeetingRPCCallback callback) throws RemoteException {
                callback.onGetConferenceRoomBookList(serialNum, code, jsonString);
            }
        });
    }

    public void onGetConferenceRoomBookSetting(final int serialNum, final int code, final String jsonString) {
        broadcastCallback(new ShareMeetingProxyImpl.ServiceCallbackWrapper.VoidServiceCallback() {
            public void call(IShareMeetingRPCCallback callback) throws RemoteException {
                callback.onGetConferenceRoomBookSetting(serialNum, code, jsonString);
            }
        });
    }

    /**
     * Each listener call may cross a process boundary, so with many registered listeners this
     * method's run time grows with their count while the stub lock is held.
     */
    public void onGetConferenceRoomList(final int serialNum, final int code, final String jsonString) {
        broadcastCallback(new ShareMeetingProxyImpl.ServiceCallbackWrapper.VoidServiceCallback() {
            public void call(IShareMeetingRPCCallback callback) throws RemoteException {
                callback.onGetConferenceRoomList(serialNum, code, jsonString);
            }
        });
    }

    public void onSearchConferenceRoomPlace(final int serialNum, final int code, final String jsonString) {
        broadcastCallback(new ShareMeetingProxyImpl.ServiceCallbackWrapper.VoidServiceCallback() {
            public void call(IShareMeetingRPCCallback callback) throws RemoteException {
                callback.onSearchConferenceRoomPlace(serialNum, code, jsonString);
            }
        });
    }

    public void onBookConferenceRoom(final int serialNum, final int code, final String jsonString) {
        broadcastCallback(new ShareMeetingProxyImpl.ServiceCallbackWrapper.VoidServiceCallback() {
            public void call(IShareMeetingRPCCallback callback) throws RemoteException {
                callback.onBookConferenceRoom(serialNum, code, jsonString);
            }
        });
    }

    public void onUpdateConferenceRoomBook(final int serialNum, final int code, final String jsonString) {
        broadcastCallback(new ShareMeetingProxyImpl.ServiceCallbackWrapper.VoidServiceCallback() {
            public void call(IShareMeetingRPCCallback callback) throws RemoteException {
                callback.onUpdateConferenceRoomBook(serialNum, code, jsonString);
            }
        });
    }

    public void onDeleteConferenceRoomBook(final int serialNum, final int code, final String jsonString) {
        broadcastCallback(new ShareMeetingProxyImpl.ServiceCallbackWrapper.VoidServiceCallback() {
            public void call(IShareMeetingRPCCallback callback) throws RemoteException {
                callback.onDeleteConferenceRoomBook(serialNum, code, jsonString);
            }
        });
    }

    public void onGetConferenceRoomType(final int serialNum, final int code, final String jsonString) {
        broadcastCallback(new ShareMeetingProxyImpl.ServiceCallbackWrapper.VoidServiceCallback() {
            public void call(IShareMeetingRPCCallback callback) throws RemoteException {
                callback.onGetConferenceRoomType(serialNum, code, jsonString);
            }
        });
    }

    /**
     * The widest event: five values of mixed types, captured together so each listener receives
     * the int, string, int, string, int sequence in the order given.
     */
    public void onConferenceLiveOperate(final int serialNum, final String streamId, final int code, final String jsonString, final int operate) {
        broadcastCallback(new ShareMeetingProxyImpl.ServiceCallbackWrapper.VoidServiceCallback() {
            public void call(IShareMeetingRPCCallback callback) throws RemoteException {
                callback.onConferenceLiveOperate(serialNum, streamId, code, jsonString, operate);
            }
        });
    }

    public void onConferenceSharePhone(final int serialNum, final int code, final String jsonString) {
        broadcastCallback(new ShareMeetingProxyImpl.ServiceCallbackWrapper.VoidServiceCallback() {
            public void call(IShareMeetingRPCCallback callback) throws RemoteException {
                callback.onConferenceSharePhone(serialNum, code, jsonString);
            }
        });
    }

    public void onGetConferenceDeviceFromCode(final int serialNum, final int code, final String jsonString) {
        broadcastCallback(new ShareMeetingProxyImpl.ServiceCallbackWrapper.VoidServiceCallback() {
            public void call(IShareMeetingRPCCallback callback) throws RemoteException {
                callback.onGetConferenceDeviceFromCode(serialNum, code, jsonString);
            }
        });
    }

    /**
     * Device lookups are relayed like the rest. Because the broadcast runs on the calling thread,
     * a caller of this method is blocked until every listener has handled the event.
     */
    public void onGetConferenceDeviceUserId(final int serialNum, final int code, final String jsonString) {
        broadcastCallback(new ShareMeetingProxyImpl.ServiceCallbackWrapper.VoidServiceCallback() {
            public void call(IShareMeetingRPCCallback callback) throws RemoteException {
                callback.onGetConferenceDeviceUserId(serialNum, code, jsonString);
            }
        });
    }

    /**
     * A new listener event needs its own method here, built the same way, because
     * broadcastCallback only runs whatever call the wrapper makes.
     */
    public void onUpdateConferenceDeviceScreenCode(final int serialNum, final int code, final String jsonString) {
        broadcastCallback(new ShareMeetingProxyImpl.ServiceCallbackWrapper.VoidServiceCallback() {
            public void call(IShareMeetingRPCCallback callback) throws RemoteException {
                callback.onUpdateConferenceDeviceScreenCode(serialNum, code, jsonString);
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
