package com.yuntongxun.ecsdk.core;

import android.content.Context;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.yuntongxun.ecsdk.ECAccountInfo;
import com.yuntongxun.ecsdk.ECConfAbstract;
import com.yuntongxun.ecsdk.ECConferenceCondition;
import com.yuntongxun.ecsdk.ECConferenceEnums;
import com.yuntongxun.ecsdk.ECConferenceFilterInfo;
import com.yuntongxun.ecsdk.ECConferenceInfo;
import com.yuntongxun.ecsdk.ECConferenceJoinInfo;
import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.ECConferenceMemberInfo;
import com.yuntongxun.ecsdk.ECConferenceVideoInfo;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.OnConferenceListener;
import com.yuntongxun.ecsdk.core.call.CallController;
import com.yuntongxun.ecsdk.core.debug.ECLogger;
import com.yuntongxun.ecsdk.core.model.CallBackMgr;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;
import com.yuntongxun.ecsdk.core.platformtools.YuntxApplicationContext;
import com.yuntongxun.ecsdk.core.service.IShareMeetingProxy;
import com.yuntongxun.ecsdk.core.service.IShareMeetingRPCCallback;
import com.yuntongxun.ecsdk.core.utils.ConferenceHelper;
import com.yuntongxun.ecsdk.platformtools.ECHandlerHelper;
import com.yuntongxun.ecsdk.voip.video.ECOpenGlView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONException;

public class ConferenceManagerImpl implements ECConferenceManager {
    /**
     * Passed unchanged as the first two arguments of every confLiveOperate call in this class: the
     * live start, live stop, play URL and member switch requests. Only the flags, the members
     * string and the last int vary between those calls.
     */
    public static final String DEF = "123";
    static final String TAG = ECLogger.getLogger(ConferenceManagerImpl.class);
    /**
     * Taken from the DispatchController in the constructor. It binds member video to views in
     * changeDisplayView and supplies the V3 RTC engine, which quitConference uses to stop the
     * preview and the voice publish methods use to switch the microphone.
     */
    CallController callController;
    /**
     * A UICallBackHandler created in the constructor. It holds the listener given to
     * setConferenceListener and is the object on which callUI invokes methods by reflection.
     */
    IUICallBack iuiCallBack;
    /**
     * The remote service every request goes through. The constructor throws when it is null, which
     * is why the request methods below call it without checking.
     */
    private IShareMeetingProxy proxy;
    /**
     * Listener of the most recent requestMemberVideo call; each call overwrites it. The stub's
     * onResp and onError report to it only while isRequest is true.
     */
    private ECConferenceManager.OnRequestMemberVideoListener requestListener;
    /**
     * Listener of the most recent stopRequestMemberVideo call, overwritten by each call. The
     * stub's onResp and onError report to it only while isRequest is false.
     */
    private ECConferenceManager.OnStopMemberVideoListener stopListener;
    /**
     * Runtime class of iuiCallBack, captured once in the constructor so that callUI can look up
     * handler methods by name without asking for the class each time.
     */
    private Class clazz = null;
    /**
     * Decides which side of the callback stub reacts. When true, onCall triggers onCallMemberVideo
     * and responses and errors go to requestListener. When false, responses trigger
     * onSuccessMemberVideo and responses and errors go to stopListener.
     */
    boolean isRequest = false;
    /**
     * Wraps the same UICallBackHandler as iuiCallBack and receives the lifecycle events the stub
     * forwards: before and after execution, call state and conference state.
     */
    private ConfenenceEventSubscriber subscriber = null;
    /**
     * Binder stub handed to the proxy in the constructor, so the service can call back into this
     * object. Its methods may run on a binder thread. That is why the methods that reach user
     * listeners or the UI handler post their work to the UI thread, while the lifecycle methods
     * forward straight to subscriber on the calling thread.
     */
    private final IShareMeetingRPCCallback callback = new IShareMeetingRPCCallback.Stub() {

        @Override
        public void onBeforeExec() throws RemoteException {
            // Forwarded synchronously, with no thread switch. With no subscriber the event is
            // dropped.
            if (ConferenceManagerImpl.this.subscriber != null) {
                ConferenceManagerImpl.this.subscriber.onBeforeExec();
            }
        }

        @Override
        public void onCall(String message) throws RemoteException {
            try {
                // Acts only while a member-video request is active (isRequest true) and a UI
                // handler exists. The message is logged but not parsed, so its content does not
                // affect what is called.
                if (ConferenceManagerImpl.this.iuiCallBack != null && ConferenceManagerImpl.this.isRequest) {
                    ECLogger.d(ConferenceManagerImpl.TAG, "requestMemberVideo with onCall = " + message);
                    // The reflective call runs on the UI thread after 500 ms, the same delay used
                    // for every listener result in this class. The three reflection failures are
                    // caught inside the runnable, so they are logged there and never propagate
                    // back to the service.
                    ECHandlerHelper.postDelayedRunnOnUI(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // Looks up a public onCallMemberVideo(int, int, String) on the
                                // handler's class and calls it with 0, 0 and null; see callUI for
                                // how the lookup and invocation work.
                                ConferenceManagerImpl.this.callUI("onCallMemberVideo", 0, 0, null);
                            } catch (IllegalAccessException e) {
                                e.printStackTrace();
                                ECLogger.e(ConferenceManagerImpl.TAG, "request IllegalAccessException error=" + e.getMessage());
                            } catch (NoSuchMethodException e2) {
                                e2.printStackTrace();
                                ECLogger.e(ConferenceManagerImpl.TAG, "request NoSuchMethodException error=" + e2.getMessage());
                            } catch (InvocationTargetException e3) {
                                e3.printStackTrace();
                                ECLogger.e(ConferenceManagerImpl.TAG, "request InvocationTargetException error=" + e3.getMessage());
                            }
                        }
                    }, 500L);
                }
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                ECLogger.e(ConferenceManagerImpl.TAG, "ISharemeetingCallBackHandler.onCall() failed error=" + e.getMessage());
            }
        }

        @Override
        public void onCallStateResponse(int status) throws RemoteException {
            if (ConferenceManagerImpl.this.subscriber != null) {
                // The status code is passed through unchanged to the subscriber.
                ConferenceManagerImpl.this.subscriber.onCallStateResponse(status);
            }
        }

        @Override
        public void onError(int error) throws RemoteException {
            try {
                // This first test only logs an error that arrives outside a request; it notifies
                // no one.
                if (ConferenceManagerImpl.this.iuiCallBack != null && !ConferenceManagerImpl.this.isRequest) {
                    ECLogger.d(ConferenceManagerImpl.TAG, "requestMemberVideo with onError = " + error);
                }
                // During a request the error code goes to requestListener. The ECError is built
                // here, before posting, so the runnable only delivers a finished object.
                if (ConferenceManagerImpl.this.requestListener != null && ConferenceManagerImpl.this.isRequest) {
                    ECLogger.d(ConferenceManagerImpl.TAG, "requestMemberVideo with onError = " + error);
                    final ECError ecError = ECSDKUtils.buildError(error);
                    ECHandlerHelper.postDelayedRunnOnUI(new Runnable() {
                        @Override
                        public void run() {
                            // The field is read again when the runnable runs, so if
                            // requestMemberVideo replaced the listener during the 500 ms delay,
                            // the newer listener receives this error.
                            if (ConferenceManagerImpl.this.requestListener != null) {
                                ConferenceManagerImpl.this.requestListener.onRequestMemberVideo(ecError);
                            }
                        }
                    }, 500L);
                }
                // Outside a request the same error goes to stopListener instead. Because the two
                // tests use isRequest in opposite ways, only one of the two listeners receives any
                // given error.
                if (ConferenceManagerImpl.this.stopListener != null && !ConferenceManagerImpl.this.isRequest) {
                    ECLogger.d(ConferenceManagerImpl.TAG, "requestMemberVideo with onError = " + error);
                    final ECError ecError2 = ECSDKUtils.buildError(error);
                    ECHandlerHelper.postDelayedRunnOnUI(new Runnable() {
                        @Override
                        public void run() {
                            // Read at run time, like requestListener above, so a listener set
                            // during the delay is the one that is called.
                            if (ConferenceManagerImpl.this.stopListener != null) {
                                ConferenceManagerImpl.this.stopListener.onStopMemberVideo(ecError2);
                            }
                        }
                    }, 500L);
                }
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onResp(String jsonResp) throws RemoteException {
            ECError ecError;
            try {
                // Outside a request, a response first triggers the handler's
                // onSuccessMemberVideo(0, 0, null) by reflection. The stopListener branch further
                // down also runs, so both the handler and stopListener see the same response.
                if (ConferenceManagerImpl.this.iuiCallBack != null && !ConferenceManagerImpl.this.isRequest) {
                    ECLogger.d(ConferenceManagerImpl.TAG, "requestMemberVideo with onResp = " + jsonResp);
                    ECHandlerHelper.postDelayedRunnOnUI(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                ConferenceManagerImpl.this.callUI("onSuccessMemberVideo", 0, 0, null);
                            } catch (IllegalAccessException e) {
                                e.printStackTrace();
                                ECLogger.e(ConferenceManagerImpl.TAG, "onResp IllegalAccessException error=" + e.getMessage());
                            } catch (NoSuchMethodException e2) {
                                e2.printStackTrace();
                                ECLogger.e(ConferenceManagerImpl.TAG, "onResp NoSuchMethodException error=" + e2.getMessage());
                            } catch (InvocationTargetException e3) {
                                e3.printStackTrace();
                                ECLogger.e(ConferenceManagerImpl.TAG, "onResp InvocationTargetException error=" + e3.getMessage());
                            }
                        }
                    }, 500L);
                }
                ECLogger.d("requestMemberVideo", "jsonResp======>" + jsonResp);
                // During a request the response body is reduced to its result code and delivered
                // to requestListener.
                if (ConferenceManagerImpl.this.requestListener != null && ConferenceManagerImpl.this.isRequest) {
                    ECLogger.d(ConferenceManagerImpl.TAG, "requestMemberVideo with onResp = " + jsonResp);
                    try {
                        // Expects a body such as {"result":{"ret":0}}, from which ret 0 goes to
                        // buildError. A body without a result object, without ret, or that is not
                        // JSON throws JSONException, and the code falls back to 170013, the same
                        // code used when a proxy call throws.
                        ecError = ECSDKUtils.buildError(new org.json.JSONObject(jsonResp).getJSONObject("result").getInt("ret"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                        ecError = ECSDKUtils.buildError(170013);
                    }
                    // Copied into a final local because the anonymous Runnable can capture only
                    // effectively final values, and ecError is assigned on two paths.
                    final ECError ecError2 = ecError;
                    ECHandlerHelper.postDelayedRunnOnUI(new Runnable() {
                        @Override
                        public void run() {
                            if (ConferenceManagerImpl.this.requestListener != null) {
                                ConferenceManagerImpl.this.requestListener.onRequestMemberVideo(ecError2);
                            }
                        }
                    }, 500L);
                }
                if (ConferenceManagerImpl.this.stopListener != null && !ConferenceManagerImpl.this.isRequest) {
                    ECLogger.d(ConferenceManagerImpl.TAG, "requestMemberVideo with onResp = " + jsonResp);
                    try {
                        // Parsed exactly as for requestListener. With {"result":{"ret":5}}
                        // stopListener receives buildError(5), and a malformed body yields 170013.
                        ecError = ECSDKUtils.buildError(new org.json.JSONObject(jsonResp).getJSONObject("result").getInt("ret"));
                    } catch (JSONException e2) {
                        e2.printStackTrace();
                        ecError = ECSDKUtils.buildError(170013);
                    }
                    final ECError stopError = ecError;
                    ECHandlerHelper.postDelayedRunnOnUI(new Runnable() {
                        @Override
                        public void run() {
                            if (ConferenceManagerImpl.this.stopListener != null) {
                                // Delivered on the UI thread after 500 ms, like every other result
                                // produced by this stub.
                                ConferenceManagerImpl.this.stopListener.onStopMemberVideo(stopError);
                            }
                        }
                    }, 500L);
                }
            } catch (IllegalArgumentException e3) {
                e3.printStackTrace();
                ECLogger.e(ConferenceManagerImpl.TAG, "ISharemeetingCallBackHandler.onCall()=" + jsonResp + " failed error=" + e3.getMessage());
            }
        }

        @Override
        public void onAfterExec() throws RemoteException {
            if (ConferenceManagerImpl.this.subscriber != null) {
                // Forwarded synchronously; with no subscriber nothing happens.
                ConferenceManagerImpl.this.subscriber.onAfterExec();
            }
        }

        @Override
        public void onCallConferneceState(String confId, String stateReason) throws RemoteException {
            if (ConferenceManagerImpl.this.subscriber != null) {
                // The conference id and reason text are passed through unchanged to the
                // subscriber.
                ConferenceManagerImpl.this.subscriber.onCallConferneceState(confId, stateReason);
            }
        }

        // The answers of the engine's conference calls go to the UI handler (UICallBackHandler),
        // which parses them and calls the app's listeners.

        @Override
        public void pushConfEventUI(final String jsonString) throws RemoteException {
            IUICallBack ui = ConferenceManagerImpl.this.iuiCallBack;
            if (ui != null) {
                ui.pushConfEventUI(jsonString);
            }
        }

        @Override
        public void callBackContent(final String jsonString, final long timeStamp) throws RemoteException {
            IUICallBack ui = ConferenceManagerImpl.this.iuiCallBack;
            if (ui != null) {
                ui.callBackContent(jsonString, timeStamp);
            }
        }

        @Override
        public void onCreateMeeting(final int serialNum, final int code, final String jsonString) throws RemoteException {
            IUICallBack ui = ConferenceManagerImpl.this.iuiCallBack;
            if (ui != null) {
                ui.onCreateMeeting(serialNum, code, jsonString);
            }
        }

        @Override
        public void onDeleteMeeting(final int serialNum, final int code, final String jsonString) throws RemoteException {
            IUICallBack ui = ConferenceManagerImpl.this.iuiCallBack;
            if (ui != null) {
                ui.onDeleteMeeting(serialNum, code, jsonString);
            }
        }

        @Override
        public void onUpdateConference(final int serialNum, final int code, final String jsonString) throws RemoteException {
            IUICallBack ui = ConferenceManagerImpl.this.iuiCallBack;
            if (ui != null) {
                ui.onUpdateConference(serialNum, code, jsonString);
            }
        }

        @Override
        public void onGetConferenceRecordList(final int serialNum, final int code, final String jsonString) throws RemoteException {
            IUICallBack ui = ConferenceManagerImpl.this.iuiCallBack;
            if (ui != null) {
                ui.onGetConferenceRecordList(serialNum, code, jsonString);
            }
        }

        @Override
        public void onGetConferenceSummaryList(final int serialNum, final int code, final String jsonString) throws RemoteException {
            IUICallBack ui = ConferenceManagerImpl.this.iuiCallBack;
            if (ui != null) {
                ui.onGetConferenceSummaryList(serialNum, code, jsonString);
            }
        }

        @Override
        public void onGetConferenceInfo(final int serialNum, final int code, final String jsonString) throws RemoteException {
            IUICallBack ui = ConferenceManagerImpl.this.iuiCallBack;
            if (ui != null) {
                ui.onGetConferenceInfo(serialNum, code, jsonString);
            }
        }

        @Override
        public void onConferenceGetAppSetting(final int serialNum, final int code, final String jsonString) throws RemoteException {
            IUICallBack ui = ConferenceManagerImpl.this.iuiCallBack;
            if (ui != null) {
                ui.onGetConferenceAppSetting(serialNum, code, jsonString);
            }
        }

        @Override
        public void onLockConference(final int serialNum, final int code, final String jsonString) throws RemoteException {
            IUICallBack ui = ConferenceManagerImpl.this.iuiCallBack;
            if (ui != null) {
                ui.onLockConference(serialNum, code, jsonString);
            }
        }

        @Override
        public void onRejectInvite(final int serialNum, final int code, final String jsonString) throws RemoteException {
            IUICallBack ui = ConferenceManagerImpl.this.iuiCallBack;
            if (ui != null) {
                ui.onRejectInvite(serialNum, code, jsonString);
            }
        }

        @Override
        public void onSetMemberRole(final int serialNum, final int code, final String jsonString) throws RemoteException {
            IUICallBack ui = ConferenceManagerImpl.this.iuiCallBack;
            if (ui != null) {
                ui.onSetMemberRole(serialNum, code, jsonString);
            }
        }

        @Override
        public void onGetConferenceInfoList(final int serialNum, final int code, final String jsonString) throws RemoteException {
            IUICallBack ui = ConferenceManagerImpl.this.iuiCallBack;
            if (ui != null) {
                ui.onGetConferenceInfoList(serialNum, code, jsonString);
            }
        }

        @Override
        public void extendDurationInConference(final int serialNum, final int code, final String jsonString) throws RemoteException {
            IUICallBack ui = ConferenceManagerImpl.this.iuiCallBack;
            if (ui != null) {
                ui.onExtendDurationInConference(serialNum, code, jsonString);
            }
        }

        @Override
        public void onConferenceSendCmd(final int serialNum, final int code, final String jsonString) throws RemoteException {
            IUICallBack ui = ConferenceManagerImpl.this.iuiCallBack;
            if (ui != null) {
                ui.onConferenceSendCmd(serialNum, code, jsonString);
            }
        }

        @Override
        public void onMemberJoinConference(final int serialNum, final int code, final String jsonString) throws RemoteException {
            IUICallBack ui = ConferenceManagerImpl.this.iuiCallBack;
            if (ui != null) {
                ui.onMemberJoinConference(serialNum, code, jsonString);
            }
        }

        @Override
        public void onMemberQuitConference(final int serialNum, final int code, final String jsonString) throws RemoteException {
            IUICallBack ui = ConferenceManagerImpl.this.iuiCallBack;
            if (ui != null) {
                ui.onMemberQuitConference(serialNum, code, jsonString);
            }
        }

        @Override
        public void onUpdateConferenceMember(final int serialNum, final int code, final String jsonString) throws RemoteException {
            ECLogger.d(ConferenceManagerImpl.TAG, "onUpdateConferenceMember without a UI handler for it");
        }

        @Override
        public void onGetConferenceMemberInfo(final int serialNum, final int code, final String jsonString) throws RemoteException {
            IUICallBack ui = ConferenceManagerImpl.this.iuiCallBack;
            if (ui != null) {
                ui.onGetConferenceMemberInfo(serialNum, code, jsonString);
            }
        }

        @Override
        public void onGetConferenceMemberInfoList(final int serialNum, final int code, final String jsonString) throws RemoteException {
            IUICallBack ui = ConferenceManagerImpl.this.iuiCallBack;
            if (ui != null) {
                ui.onGetConferenceMemberInfoList(serialNum, code, jsonString);
            }
        }

        @Override
        public void onGetHistoryConferenceMemberInfoList(final int serialNum, final int code, final String jsonString) throws RemoteException {
            IUICallBack ui = ConferenceManagerImpl.this.iuiCallBack;
            if (ui != null) {
                ui.onGetHistoryConferenceMemberInfoList(serialNum, code, jsonString);
            }
        }

        @Override
        public void onConferenceInviteMember(final int serialNum, final int code, final String jsonString) throws RemoteException {
            IUICallBack ui = ConferenceManagerImpl.this.iuiCallBack;
            if (ui != null) {
                ui.onConferenceInviteMember(serialNum, code, jsonString);
            }
        }

        @Override
        public void onConferenceKickoutMember(final int serialNum, final int code, final String jsonString) throws RemoteException {
            IUICallBack ui = ConferenceManagerImpl.this.iuiCallBack;
            if (ui != null) {
                ui.onConferenceKickoutMember(serialNum, code, jsonString);
            }
        }

        @Override
        public void onConferenceMediaControl(final int serialNum, final int code, final String jsonString) throws RemoteException {
            IUICallBack ui = ConferenceManagerImpl.this.iuiCallBack;
            if (ui != null) {
                ui.onConferenceMediaControl(serialNum, code, jsonString);
            }
        }

        @Override
        public void onConferenceRecord(final int serialNum, final int code, final String jsonString) throws RemoteException {
            IUICallBack ui = ConferenceManagerImpl.this.iuiCallBack;
            if (ui != null) {
                ui.onConferenceRecord(serialNum, code, jsonString);
            }
        }

        @Override
        public void onConferenceAudioPlay(final int serialNum, final int code, final String jsonString) throws RemoteException {
            IUICallBack ui = ConferenceManagerImpl.this.iuiCallBack;
            if (ui != null) {
                ui.onConferenceAudioPlay(serialNum, code, jsonString);
            }
        }

        @Override
        public void onConferenceStartPublishVideo(final int serialNum, final int code, final String jsonString) throws RemoteException {
            IUICallBack ui = ConferenceManagerImpl.this.iuiCallBack;
            if (ui != null) {
                ui.onConferenceStartPublishVideo(serialNum, code, jsonString);
            }
        }

        @Override
        public void onConferenceStopPublishVideo(final int serialNum, final int code, final String jsonString) throws RemoteException {
            IUICallBack ui = ConferenceManagerImpl.this.iuiCallBack;
            if (ui != null) {
                ui.onConferenceStopPublishVideo(serialNum, code, jsonString);
            }
        }

        @Override
        public void onConferenceStartPublishVoice(final int serialNum, final int code, final String jsonString) throws RemoteException {
            IUICallBack ui = ConferenceManagerImpl.this.iuiCallBack;
            if (ui != null) {
                ui.onConferenceStartPublishVoice(serialNum, code, jsonString);
            }
        }

        @Override
        public void onConferenceStopPublishVoice(final int serialNum, final int code, final String jsonString) throws RemoteException {
            IUICallBack ui = ConferenceManagerImpl.this.iuiCallBack;
            if (ui != null) {
                ui.onConferenceStopPublishVoice(serialNum, code, jsonString);
            }
        }

        @Override
        public void onhandleLogicMemberVideo(final boolean a0, final String memberInfo) throws RemoteException {
            ECLogger.d(ConferenceManagerImpl.TAG, "onhandleLogicMemberVideo without a UI handler for it");
        }

        @Override
        public void onConferenceStartScreenSharing(final int serialNum, final int code, final String jsonString) throws RemoteException {
            IUICallBack ui = ConferenceManagerImpl.this.iuiCallBack;
            if (ui != null) {
                ui.onConferenceStartScreenSharing(serialNum, code, jsonString);
            }
        }

        @Override
        public void onConferenceStopScreenSharing(final int serialNum, final int code, final String jsonString) throws RemoteException {
            IUICallBack ui = ConferenceManagerImpl.this.iuiCallBack;
            if (ui != null) {
                ui.onConferenceStopScreenSharing(serialNum, code, jsonString);
            }
        }

        @Override
        public void onHandleNotification(final String jsonString, final int noteType) throws RemoteException {
            IUICallBack ui = ConferenceManagerImpl.this.iuiCallBack;
            if (ui != null) {
                ui.onHandleNotification(jsonString, noteType);
            }
        }

        @Override
        public void onHandleThreeNotification(final String module, final int event, final int noteType) throws RemoteException {
            IUICallBack ui = ConferenceManagerImpl.this.iuiCallBack;
            if (ui != null) {
                ui.onHandleThreeNotification(module, event, noteType);
            }
        }

        @Override
        public void onReceiveSpeakingMembers(final String jsonString) throws RemoteException {
            IUICallBack ui = ConferenceManagerImpl.this.iuiCallBack;
            if (ui != null) {
                ui.onReceiveSpeakingMembers(jsonString);
            }
        }

        @Override
        public void onConferenceStartWhiteboardSharing(final int serialNum, final int code, final String jsonString) throws RemoteException {
            IUICallBack ui = ConferenceManagerImpl.this.iuiCallBack;
            if (ui != null) {
                ui.onConferenceStartWhiteboardSharing(serialNum, code, jsonString);
            }
        }

        @Override
        public void onConferenceStopWhiteboardSharing(final int serialNum, final int code, final String jsonString) throws RemoteException {
            IUICallBack ui = ConferenceManagerImpl.this.iuiCallBack;
            if (ui != null) {
                ui.onConferenceStopWhiteboardSharing(serialNum, code, jsonString);
            }
        }

        @Override
        public void onUpdateConferenceAbstract(final int serialNum, final int code, final String jsonString) throws RemoteException {
            IUICallBack ui = ConferenceManagerImpl.this.iuiCallBack;
            if (ui != null) {
                ui.onUpdateConferenceAbstract(serialNum, code, jsonString);
            }
        }

        @Override
        public void onUpdateHistoryConference(final int serialNum, final int code, final String jsonString) throws RemoteException {
            IUICallBack ui = ConferenceManagerImpl.this.iuiCallBack;
            if (ui != null) {
                ui.onUpdateHistoryConference(serialNum, code, jsonString);
            }
        }

        @Override
        public void onDeleteConferenceAbstract(final int serialNum, final int code, final String jsonString) throws RemoteException {
            IUICallBack ui = ConferenceManagerImpl.this.iuiCallBack;
            if (ui != null) {
                ui.onDeleteConferenceAbstract(serialNum, code, jsonString);
            }
        }

        @Override
        public void onGetConferenceAbstractList(final int serialNum, final int code, final String jsonString) throws RemoteException {
            IUICallBack ui = ConferenceManagerImpl.this.iuiCallBack;
            if (ui != null) {
                ui.onGetConferenceAbstractList(serialNum, code, jsonString);
            }
        }

        @Override
        public void onConfereceCommon(final int serialNum, final int code, final String jsonString) throws RemoteException {
            IUICallBack ui = ConferenceManagerImpl.this.iuiCallBack;
            if (ui != null) {
                ui.onConferenceCommon(serialNum, code, jsonString);
            }
        }

        @Override
        public void onGetConferenceRoomBookList(final int serialNum, final int code, final String jsonString) throws RemoteException {
            IUICallBack ui = ConferenceManagerImpl.this.iuiCallBack;
            if (ui != null) {
                ui.onGetConferenceRoomBookList(serialNum, code, jsonString);
            }
        }

        @Override
        public void onGetConferenceRoomBookSetting(final int serialNum, final int code, final String jsonString) throws RemoteException {
            IUICallBack ui = ConferenceManagerImpl.this.iuiCallBack;
            if (ui != null) {
                ui.onGetConferenceRoomBookSetting(serialNum, code, jsonString);
            }
        }

        @Override
        public void onGetConferenceRoomList(final int serialNum, final int code, final String jsonString) throws RemoteException {
            IUICallBack ui = ConferenceManagerImpl.this.iuiCallBack;
            if (ui != null) {
                ui.onGetConferenceRoomList(serialNum, code, jsonString);
            }
        }

        @Override
        public void onSearchConferenceRoomPlace(final int serialNum, final int code, final String jsonString) throws RemoteException {
            IUICallBack ui = ConferenceManagerImpl.this.iuiCallBack;
            if (ui != null) {
                ui.onSearchConferenceRoomPlace(serialNum, code, jsonString);
            }
        }

        @Override
        public void onBookConferenceRoom(final int serialNum, final int code, final String jsonString) throws RemoteException {
            IUICallBack ui = ConferenceManagerImpl.this.iuiCallBack;
            if (ui != null) {
                ui.onBookConferenceRoom(serialNum, code, jsonString);
            }
        }

        @Override
        public void onUpdateConferenceRoomBook(final int serialNum, final int code, final String jsonString) throws RemoteException {
            IUICallBack ui = ConferenceManagerImpl.this.iuiCallBack;
            if (ui != null) {
                ui.onUpdateConferenceRoomBook(serialNum, code, jsonString);
            }
        }

        @Override
        public void onDeleteConferenceRoomBook(final int serialNum, final int code, final String jsonString) throws RemoteException {
            IUICallBack ui = ConferenceManagerImpl.this.iuiCallBack;
            if (ui != null) {
                ui.onDeleteConferenceRoomBook(serialNum, code, jsonString);
            }
        }

        @Override
        public void onGetConferenceRoomType(final int serialNum, final int code, final String jsonString) throws RemoteException {
            IUICallBack ui = ConferenceManagerImpl.this.iuiCallBack;
            if (ui != null) {
                ui.onGetConferenceRoomType(serialNum, code, jsonString);
            }
        }

        @Override
        public void onConferenceLiveOperate(final int serialNum, final String streamId, final int code, final String jsonString, final int operate) throws RemoteException {
            IUICallBack ui = ConferenceManagerImpl.this.iuiCallBack;
            if (ui != null) {
                ui.onConferenceLiveOperate(serialNum, streamId, code, jsonString, operate);
            }
        }

        @Override
        public void onConferenceSharePhone(final int serialNum, final int code, final String jsonString) throws RemoteException {
            IUICallBack ui = ConferenceManagerImpl.this.iuiCallBack;
            if (ui != null) {
                ui.onConferenceSharePhone(serialNum, code, jsonString);
            }
        }

        @Override
        public void onGetConferenceDeviceFromCode(final int serialNum, final int code, final String jsonString) throws RemoteException {
            IUICallBack ui = ConferenceManagerImpl.this.iuiCallBack;
            if (ui != null) {
                ui.onGetConferenceDeviceFromCode(serialNum, code, jsonString);
            }
        }

        @Override
        public void onGetConferenceDeviceUserId(final int serialNum, final int code, final String jsonString) throws RemoteException {
            IUICallBack ui = ConferenceManagerImpl.this.iuiCallBack;
            if (ui != null) {
                ui.onGetConferenceDeviceUserId(serialNum, code, jsonString);
            }
        }

        @Override
        public void onUpdateConferenceDeviceScreenCode(final int serialNum, final int code, final String jsonString) throws RemoteException {
            IUICallBack ui = ConferenceManagerImpl.this.iuiCallBack;
            if (ui != null) {
                ui.onUpdateConferenceDeviceScreenCode(serialNum, code, jsonString);
            }
        }
    };

    /**
     * The order of these steps matters. The handler must exist before the subscriber wraps it and
     * before its class is captured for callUI. The stub can be registered only once a proxy has
     * been given.
     */
    public ConferenceManagerImpl(DispatchController controller, IShareMeetingProxy proxy) {
        // The cast requires the controller's VoIP call manager to be a CallController. Any other
        // implementation throws ClassCastException here, before any other field is set.
        this.callController = (CallController) controller.getECVoIPCallManager();
        this.proxy = proxy;
        this.iuiCallBack = new UICallBackHandler();
        // The cast holds because iuiCallBack was assigned a UICallBackHandler on the line before,
        // so subscriber and iuiCallBack share one handler.
        this.subscriber = new ConfenenceEventSubscriber((UICallBackHandler) this.iuiCallBack);
        this.clazz = this.iuiCallBack.getClass();
        IShareMeetingProxy iShareMeetingProxy = this.proxy;
        if (iShareMeetingProxy != null) {
            try {
                // Registers the stub so the service can deliver the events handled above. A
                // RemoteException here is only logged, and construction continues without the stub
                // registered.
                iShareMeetingProxy.setCallback(this.callback);
            } catch (RemoteException e2) {
                ECLogger.e(TAG, "ConferenceManagerImpl init failed");
            }
        }
        // Checked after the registration attempt. A null proxy therefore skips setCallback and
        // ends construction with IllegalArgumentException, and every later method relies on this
        // guarantee.
        if (this.proxy == null) {
            throw new IllegalArgumentException("ISharemeetingProxy null");
        }
    }

    @Override
    public void setConferenceListener(OnConferenceListener listener) {
        IUICallBack iUICallBack = this.iuiCallBack;
        if (iUICallBack != null) {
            iUICallBack.setConferenceListener(listener);
        }
    }

    /**
     * Returns the same handler the subscriber wraps, so code elsewhere in the package can dispatch
     * UI events through it.
     */
    public IUICallBack getCallBack() {
        return this.iuiCallBack;
    }

    /**
     * The widest creation form; the other overloads delegate to it or mirror it. Fields come from
     * conferenceInfo and the explicit arguments. Strings pass through nullAsNil and enums are sent
     * as ordinals. confPlace, bookIds and comment are sent as empty strings, while autoRecord is
     * read from conferenceInfo.
     */
    @Override
    public void createConference(ECConferenceInfo conferenceInfo, int confmode, int autoclose, String moderator, String startTime, String confPwd, int duration, int sendInvitation, int sendReserNote, int remindBeforeStart, int remindBeforeEnd, int reserveConf, int reserveType, int seqCall, ECConferenceManager.OnCreateConferenceListener listener) {
        // A missing conferenceInfo is reported synchronously, on the caller's thread, with code
        // 170002 and no conference. Unlike the failure paths further down, it is not posted to the
        // UI thread, and with no listener the call just returns.
        if (conferenceInfo == null) {
            ECLogger.e(TAG, "create conference error params null");
            if (listener != null) {
                listener.onCreateConference(ECSDKUtils.buildError(170002), null);
                return;
            }
            return;
        }
        // Every string read from conferenceInfo or from the arguments is turned from null into an
        // empty string before crossing the proxy. The proxy therefore never receives a null for
        // these fields.
        String ownerPassword = ECSDKUtils.nullAsNil(conferenceInfo.getOwnerPassword());
        String password = ECSDKUtils.nullAsNil(conferenceInfo.getPassword());
        String confName = ECSDKUtils.nullAsNil(conferenceInfo.getConfName());
        String appData = ECSDKUtils.nullAsNil(conferenceInfo.getAppData());
        String confTopic = ECSDKUtils.nullAsNil(conferenceInfo.getConfTopic());
        String confRoomId = ECSDKUtils.nullAsNil(conferenceInfo.getConfRoomId());
        String confCreatorName = ECSDKUtils.nullAsNil(conferenceInfo.getConfCreatorName());
        String moderatorId = ECSDKUtils.nullAsNil(moderator);
        String confStartTime = ECSDKUtils.nullAsNil(startTime);
        String confPassword = ECSDKUtils.nullAsNil(confPwd);
        // getContentType, getConfType, getVoiceMode and getAutoLive must return non-null here
        // because ordinal() is called on them directly. updateConference, by contrast, maps a null
        // type or voice mode to -1.
        int contentType = conferenceInfo.getContentType().ordinal();
        int confType = conferenceInfo.getConfType().ordinal();
        int maxMember = conferenceInfo.getMaxMember();
        int voiceMode = conferenceInfo.getVoiceMode().ordinal();
        int joinState = conferenceInfo.getJoinState();
        // The boolean crosses the proxy as an int: 1 when chat is allowed, 0 otherwise.
        int chatInConf = conferenceInfo.isChatInConf() ? 1 : 0;
        int autoLive = conferenceInfo.getAutoLive().ordinal();
        int autoRecord = conferenceInfo.getAutoRecord();
        String bookInfos = ECSDKUtils.nullAsNil(conferenceInfo.getBookInfos());
        int retvalue;
        String errorMsg;
        try {
            // The log masks the owner password and the password with asterisks and prints the
            // other creation fields as they will be sent. confPwd is not logged at all.
            StringBuilder sb = new StringBuilder("创建会议15个参数的params====>\nowerPwd=");
            sb.append("***");
            sb.append("\npwd=");
            sb.append("***");
            sb.append("\nconfName=");
            sb.append(confName);
            sb.append("\nconfType=");
            sb.append(confType);
            sb.append("\nmaxMember=");
            sb.append(maxMember);
            sb.append("\nvoiceMode=");
            sb.append(voiceMode);
            sb.append("\nappData=");
            sb.append(appData);
            sb.append("\nconfMode=");
            sb.append(confmode);
            sb.append("\nautoClose=");
            sb.append(autoclose);
            sb.append("\nmModerator=");
            sb.append(moderatorId);
            sb.append("\nmstartTime=");
            sb.append(confStartTime);
            sb.append("\nduration=");
            sb.append(duration);
            sb.append("\nsendInvitation=");
            sb.append(sendInvitation);
            sb.append("\nsendReserNote=");
            sb.append(sendReserNote);
            sb.append("\nremindBeforeStart=");
            sb.append(remindBeforeStart);
            sb.append("\nremindBeforeEnd=");
            sb.append(remindBeforeEnd);
            sb.append("\nautoRecord=");
            sb.append(autoRecord);
            sb.append("\ncreatorName=");
            sb.append(confCreatorName);
            sb.append("\nbookInfos=");
            sb.append(bookInfos);
            ECLogger.e(TAG, sb.toString());
            // The proxy call is synchronous and returns a raw value. RetValueSerialNumber.from
            // parses that value into a success flag, a return code and a message; the created
            // conference itself arrives later through CallBackMgr.
            RetValueSerialNumber params = RetValueSerialNumber.from(this.proxy.createConference(ownerPassword, password, confName, confType, maxMember, voiceMode, appData, confmode, autoclose, moderatorId, confStartTime, confPassword, duration, sendInvitation, sendReserNote, remindBeforeStart, remindBeforeEnd, reserveConf, reserveType, confTopic, joinState, confRoomId, chatInConf, conferenceInfo.getVersion(), contentType, autoLive, seqCall, "", "", "", autoRecord, confCreatorName, bookInfos));
            if (params.isRetTrue()) {
                // On acceptance, conferenceInfo is stored with the listener, whereas the other
                // methods store an empty string in that slot. Returning here means this method
                // never calls the listener itself on success.
                CallBackMgr.putServiceCallback(params, new CallBackMgr.ServiceCallbackEntry(conferenceInfo, listener));
                return;
            }
            retvalue = params.getRetvalue();
            // The service's message is kept and passed to buildError along with the code, so a
            // rejected creation carries text. Most other methods pass only the code.
            errorMsg = params.from();
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e, "get RemoteException on createConference");
            errorMsg = "";
            // If the proxy call throws, the failure is reported as 170013 with an empty message,
            // so buildError receives ("" , 170013) rather than a null text.
            retvalue = 170013;
        }
        if (listener != null) {
            final ECError error = ECSDKUtils.buildError(retvalue, errorMsg);
            // Posted to the UI thread with a 500 ms delay, so even a failure reaches the listener
            // only after this method has returned.
            ECHandlerHelper.postDelayedRunnOnUI(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onCreateConference(error, null);
                    }
                }
            }, 500L);
        }
    }

    @Override
    public void createConference(ECConferenceInfo conferenceInfo, int confmode, int autoclose, String moderator, String startTime, String confPwd, int duration, int sendInvitation, int sendReserNote, int remindBeforeStart, int remindBeforeEnd, int reserveConf, int reserveType, ECConferenceManager.OnCreateConferenceListener listener) {
        // Fills seqCall with the ordinal of ECSeqCall.Default_Seq_Call and forwards every other
        // argument unchanged to the overload above.
        createConference(conferenceInfo, confmode, autoclose, moderator, startTime, confPwd, duration, sendInvitation, sendReserNote, remindBeforeStart, remindBeforeEnd, reserveConf, reserveType, ECConferenceEnums.ECSeqCall.Default_Seq_Call.ordinal(), listener);
    }

    /**
     * Same flow as the first overload, except that confPlace, bookIds, comment and autoRecord come
     * from the arguments. They are not empty strings or read from conferenceInfo, and
     * conferenceInfo.getAutoRecord() is not consulted in this form.
     */
    @Override
    public void createConference(ECConferenceInfo conferenceInfo, int confmode, int autoclose, String moderator, String startTime, String confPwd, int duration, int sendInvitation, int sendReserNote, int remindBeforeStart, int remindBeforeEnd, int reserveConf, int reserveType, int seqCall, String confPlace, String bookIds, String comment, int autoRecord, ECConferenceManager.OnCreateConferenceListener listener) {
        if (conferenceInfo == null) {
            ECLogger.e(TAG, "create conference error params null");
            if (listener != null) {
                listener.onCreateConference(ECSDKUtils.buildError(170002), null);
                return;
            }
            return;
        }
        String ownerPassword = ECSDKUtils.nullAsNil(conferenceInfo.getOwnerPassword());
        String password = ECSDKUtils.nullAsNil(conferenceInfo.getPassword());
        String confName = ECSDKUtils.nullAsNil(conferenceInfo.getConfName());
        String appData = ECSDKUtils.nullAsNil(conferenceInfo.getAppData());
        String confTopic = ECSDKUtils.nullAsNil(conferenceInfo.getConfTopic());
        String confRoomId = ECSDKUtils.nullAsNil(conferenceInfo.getConfRoomId());
        String confCreatorName = ECSDKUtils.nullAsNil(conferenceInfo.getConfCreatorName());
        String moderatorId = ECSDKUtils.nullAsNil(moderator);
        String confStartTime = ECSDKUtils.nullAsNil(startTime);
        String confPassword = ECSDKUtils.nullAsNil(confPwd);
        int contentType = conferenceInfo.getContentType().ordinal();
        int confType = conferenceInfo.getConfType().ordinal();
        int maxMember = conferenceInfo.getMaxMember();
        int voiceMode = conferenceInfo.getVoiceMode().ordinal();
        int joinState = conferenceInfo.getJoinState();
        int chatInConf = conferenceInfo.isChatInConf() ? 1 : 0;
        int autoLive = conferenceInfo.getAutoLive().ordinal();
        // Reading bookInfos, like the other fields, relies on conferenceInfo being non-null, which
        // the check above guarantees.
        String bookInfos = ECSDKUtils.nullAsNil(conferenceInfo.getBookInfos());
        int retvalue;
        String errorMsg;
        try {
            // As in the other overload, the two conference passwords appear only as asterisks in
            // the log. The place, book ids and comment are logged exactly as received, nulls
            // included.
            ECLogger.e(TAG, "创建会议19个参数的params====>\nowerPwd=" + "***" + "\npwd=" + "***" + "\nconfName=" + confName + "\nconfType=" + confType + "\nmaxMember=" + maxMember + "\nvoiceMode=" + voiceMode + "\nappData=" + appData + "\nconfMode=" + confmode + "\nautoClose=" + autoclose + "\nmModerator=" + moderatorId + "\nmstartTime=" + confStartTime + "\nduration=" + duration + "\nsendInvitation=" + sendInvitation + "\nsendReserNote=" + sendReserNote + "\nremindBeforeStart=" + remindBeforeStart + "\nremindBeforeEnd=" + remindBeforeEnd + "\nconfPlace=" + confPlace + "\nbookIds=" + bookIds + "\ncomment=" + comment + "\nautoRecord=" + autoRecord + "\ncreatorName=" + confCreatorName + "\nbookInfos=" + bookInfos);
            RetValueSerialNumber retValue = RetValueSerialNumber.from(this.proxy.createConference(ownerPassword, password, confName, confType, maxMember, voiceMode, appData, confmode, autoclose, moderatorId, confStartTime, confPassword, duration, sendInvitation, sendReserNote, remindBeforeStart, remindBeforeEnd, reserveConf, reserveType, confTopic, joinState, confRoomId, chatInConf, conferenceInfo.getVersion(), contentType, autoLive, seqCall, confPlace, bookIds, comment, autoRecord, confCreatorName, bookInfos));
            if (retValue.isRetTrue()) {
                // Same pairing as the first overload: conferenceInfo is stored with the listener
                // under the serial number, and the answer arrives later through CallBackMgr.
                CallBackMgr.putServiceCallback(retValue, new CallBackMgr.ServiceCallbackEntry(conferenceInfo, listener));
                return;
            }
            retvalue = retValue.getRetvalue();
            errorMsg = retValue.from();
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e, "get RemoteException on createConference");
            errorMsg = "";
            retvalue = 170013;
        }
        if (listener != null) {
            final ECError error = ECSDKUtils.buildError(retvalue, errorMsg);
            ECHandlerHelper.postDelayedRunnOnUI(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onCreateConference(error, null);
                    }
                }
            }, 500L);
        }
    }

    @Override
    public void bookConferenceRoom(String inviteMemberJson, String conferenceTopic, String conferenceRoomType, String startTime, String endTime, String conferenceId, String userphone, String userName, ECConferenceManager.OnBookConferenceRoomListener listener) {
        // All seven named fields must be non-empty. userphone is the only argument that may be
        // empty or null; it is forwarded as given.
        if (TextUtils.isEmpty(inviteMemberJson) || TextUtils.isEmpty(conferenceRoomType) || TextUtils.isEmpty(conferenceId) || TextUtils.isEmpty(conferenceTopic) || TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime) || TextUtils.isEmpty(userName)) {
            // When validation fails, this extra log line prints the expected inviteMembers shape
            // if the JSON is null or lacks any of the keys memberId, idType or userName. It is a
            // plain substring test, not a parse, and does not change the 170002 outcome.
            if (inviteMemberJson == null || !inviteMemberJson.contains("memberId") || !inviteMemberJson.contains("idType") || !inviteMemberJson.contains("userName")) {
                ECLogger.e(TAG, "inviteMembers格式：{\"inviteMembers\":[{\"memberId\":\"128938498\",\"idType\":2,\"userName\":\"张三\"}]}");
            }
            ECLogger.e(TAG, "请检查inviteMembers|confRoomType|confRoomId|confRoomTopic|startTime|endTime|userName相关参数是否为空");
            if (listener != null) {
                listener.onBookConferenceRoom(ECSDKUtils.buildError(170002), null);
                return;
            }
            return;
        }
        int retvalue;
        try {
            // Everything, including the phone number and the raw member JSON, is logged before the
            // request is sent.
            ECLogger.e(TAG, "bookConferenceRoom params ====>\ninviteMembers is " + inviteMemberJson + "\nconfRoomTopic is " + conferenceTopic + "\nconfRoomType is " + conferenceRoomType + "\nstartTime is " + startTime + "\nendTime is " + endTime + "\nconfRoomId is " + conferenceId + "\nuserPhone is " + userphone + "\nuserName is " + userName);
            // The arguments reach the service in the order received. Unlike createConference, none
            // of them passes through nullAsNil, which only matters for userphone since the others
            // were checked non-empty.
            RetValueSerialNumber retValue = RetValueSerialNumber.from(this.proxy.bookConferenceRoom(inviteMemberJson, conferenceTopic, conferenceRoomType, startTime, endTime, conferenceId, userphone, userName));
            if (retValue.isRetTrue()) {
                // Only an empty string is stored with the listener here; no request data is kept
                // for the later callback.
                CallBackMgr.putServiceCallback(retValue, new CallBackMgr.ServiceCallbackEntry("", listener));
                return;
            }
            retvalue = retValue.getRetvalue();
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e, "get RemoteException on bookConferenceRoom");
            retvalue = 170013;
        }
        if (listener != null) {
            // Only the code goes to buildError; any message from the service is not passed on this
            // path.
            final ECError error = ECSDKUtils.buildError(retvalue);
            ECHandlerHelper.postDelayedRunnOnUI(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onBookConferenceRoom(error, null);
                    }
                }
            }, 500L);
        }
    }

    @Override
    public void updateConferenceRoomBook(String confRoomType, String confRoomTopic, int confRoomId, String inviteMembers, ECConferenceManager.OnUpdateConferenceRoomBookListener listener) {
        // Logs every argument before validation, so rejected calls still leave a trace in the log.
        ECLogger.e(TAG, "updateConferenceRoomBook params args:\n====>confRoomType:" + confRoomType + "\n====>confRoomTopic:" + confRoomTopic + "\n====>bookId:" + confRoomId + "\n====>inviteMembers:" + inviteMembers);
        // String.valueOf of an int always yields at least one digit, so only confRoomType and
        // confRoomTopic can fail this test. inviteMembers is not required and is forwarded as
        // given.
        if (TextUtils.isEmpty(String.valueOf(confRoomId)) || TextUtils.isEmpty(confRoomType) || TextUtils.isEmpty(confRoomTopic)) {
            ECLogger.e(TAG, "updateConferenceRoomBook error params has null");
            if (listener != null) {
                listener.onUpdateConferenceRoomBook(ECSDKUtils.buildError(170002), null);
                return;
            }
            return;
        }
        int retvalue;
        try {
            // The proxy's argument order differs from this method's signature: inviteMembers goes
            // first, then topic and type, and the int confRoomId last.
            RetValueSerialNumber retValue = RetValueSerialNumber.from(this.proxy.updateConferenceRoomBook(inviteMembers, confRoomTopic, confRoomType, confRoomId));
            if (retValue.isRetTrue()) {
                CallBackMgr.putServiceCallback(retValue, new CallBackMgr.ServiceCallbackEntry("", listener));
                return;
            }
            retvalue = retValue.getRetvalue();
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e, "get RemoteException on updateConferenceRoomBook");
            retvalue = 170013;
        }
        if (listener != null) {
            final ECError error = ECSDKUtils.buildError(retvalue);
            ECHandlerHelper.postDelayedRunnOnUI(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onUpdateConferenceRoomBook(error, null);
                    }
                }
            }, 500L);
        }
    }

    @Override
    public void deleteConferenceRoomBook(String bookId, String confRoomId, ECConferenceManager.OnDeleteConferenceRoomBookListener listener) {
        // Only confRoomId is required. bookId is forwarded as given, whether empty or not.
        if (TextUtils.isEmpty(confRoomId)) {
            ECLogger.e(TAG, "deleteConferenceRoomBook error params has null");
            if (listener != null) {
                listener.onDeleteConferenceRoomBook(ECSDKUtils.buildError(170002), null);
                return;
            }
            return;
        }
        int retvalue;
        try {
            RetValueSerialNumber retValue = RetValueSerialNumber.from(this.proxy.deleteConferenceRoomBook(bookId, confRoomId));
            if (retValue.isRetTrue()) {
                CallBackMgr.putServiceCallback(retValue, new CallBackMgr.ServiceCallbackEntry("", listener));
                return;
            }
            retvalue = retValue.getRetvalue();
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e, "get RemoteException on deleteConferenceRoomBook");
            retvalue = 170013;
        }
        if (listener != null) {
            final ECError error = ECSDKUtils.buildError(retvalue);
            ECHandlerHelper.postDelayedRunnOnUI(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onDeleteConferenceRoomBook(error, null);
                    }
                }
            }, 500L);
        }
    }

    @Override
    public void getConferenceRoomBookList(String confRoomType, String keyWords, ECConferenceManager.OnGetConferenceRoomBookListListener listener) {
        int retvalue;
        try {
            RetValueSerialNumber retValue = RetValueSerialNumber.from(this.proxy.getConferenceRoomBookList(confRoomType, keyWords));
            if (retValue.isRetTrue()) {
                CallBackMgr.putServiceCallback(retValue, new CallBackMgr.ServiceCallbackEntry("", listener));
                return;
            }
            retvalue = retValue.getRetvalue();
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e, "get RemoteException on getConferenceRoomBookList");
            retvalue = 170013;
        }
        if (listener != null) {
            final ECError error = ECSDKUtils.buildError(retvalue);
            ECHandlerHelper.postDelayedRunnOnUI(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onGetConferenceRoomBookList(error, null);
                    }
                }
            }, 500L);
        }
    }

    @Override
    public void searchConferenceRoomPlace(int cmdType, int structCode, String keyword, int pageIndex, int pageSize, ECConferenceManager.OnSearchConferenceRoomPlaceListener listener) {
        int retvalue;
        try {
            RetValueSerialNumber retValue = RetValueSerialNumber.from(this.proxy.searchConferenceRoomPlace(cmdType, structCode, keyword, pageIndex, pageSize));
            if (retValue.isRetTrue()) {
                CallBackMgr.putServiceCallback(retValue, new CallBackMgr.ServiceCallbackEntry("", listener));
                return;
            }
            retvalue = retValue.getRetvalue();
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e, "get RemoteException on searchConferenceRoomPlace");
            retvalue = 170013;
        }
        if (listener != null) {
            final ECError error = ECSDKUtils.buildError(retvalue);
            ECHandlerHelper.postDelayedRunnOnUI(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onSearchConferenceRoomPlace(error, null);
                    }
                }
            }, 500L);
        }
    }

    @Override
    public void getConferenceRoomType(ECConferenceManager.OnGetConferenceRoomTypeListener listener) {
        int retvalue;
        try {
            RetValueSerialNumber retValue = RetValueSerialNumber.from(this.proxy.getConferenceRoomType());
            if (retValue.isRetTrue()) {
                CallBackMgr.putServiceCallback(retValue, new CallBackMgr.ServiceCallbackEntry("", listener));
                return;
            }
            retvalue = retValue.getRetvalue();
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e, "get RemoteException on updateConferenceRoomBook");
            retvalue = 170013;
        }
        if (listener != null) {
            final ECError error = ECSDKUtils.buildError(retvalue);
            ECHandlerHelper.postDelayedRunnOnUI(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onGetConferenceRoomType(error, null);
                    }
                }
            }, 500L);
        }
    }

    @Override
    public void getConferenceRoomList(ECAccountInfo account, String keyword, int pageIndex, int pageSize, int queryType, String createTimeBegin, String createTimeEnd, String roomTypes, int order, int descOrAsc, String filterCond, ECConferenceManager.OnGetConferenceRoomListListener listener) {
        String keyword2 = ECSDKUtils.nullAsNil(keyword);
        int userType = -1;
        if (account != null) {
            // Account types are sent one-based, so ordinal 0 becomes 1 and ordinal 1 becomes 2.
            // The -1 used for a missing account therefore cannot match a real type.
            // getEcAccountType() must be non-null when an account is given.
            userType = account.getEcAccountType().ordinal() + 1;
        }
        String userId = ECSDKUtils.nullAsNil(account == null ? "" : account.getAccountId());
        int retvalue;
        try {
            // The keyword is normalized, but the time bounds, roomTypes and filterCond are
            // forwarded exactly as received.
            RetValueSerialNumber retValue = RetValueSerialNumber.from(this.proxy.getConferenceRoomList(userId, userType, keyword2, pageIndex, pageSize, queryType, createTimeBegin, createTimeEnd, roomTypes, order, descOrAsc, filterCond));
            if (retValue.isRetTrue()) {
                CallBackMgr.putServiceCallback(retValue, new CallBackMgr.ServiceCallbackEntry("", listener));
                return;
            }
            retvalue = retValue.getRetvalue();
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e, "get RemoteException on getConferenceRoomList");
            retvalue = 170013;
        }
        if (listener != null) {
            final ECError error = ECSDKUtils.buildError(retvalue);
            ECHandlerHelper.postDelayedRunnOnUI(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onGetConferenceRoomList(error, null);
                    }
                }
            }, 500L);
        }
    }

    @Override
    public void getConferenceRoomBookSetting(ECConferenceManager.OnGetConferenceRoomBookSettingListener listener) {
        int retvalue;
        try {
            RetValueSerialNumber retValue = RetValueSerialNumber.from(this.proxy.getConferenceRoomBookSetting());
            if (retValue.isRetTrue()) {
                CallBackMgr.putServiceCallback(retValue, new CallBackMgr.ServiceCallbackEntry("", listener));
                return;
            }
            retvalue = retValue.getRetvalue();
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e, "get RemoteException on getConferenceRoomBookSetting");
            retvalue = 170013;
        }
        if (listener != null) {
            final ECError error = ECSDKUtils.buildError(retvalue);
            ECHandlerHelper.postDelayedRunnOnUI(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onGetConferenceRoomBookSetting(error, null);
                    }
                }
            }, 500L);
        }
    }

    @Override
    public void getConferenceDeviceFromCode(String deviceNo, ECConferenceManager.onGetConferenceDeviceFromCodeListener listener) {
        if (TextUtils.isEmpty(deviceNo)) {
            ECLogger.e(TAG, "getConferenceDeviceUserId error params has null");
            if (listener != null) {
                listener.onGetConferenceDeviceFromCode(ECSDKUtils.buildError(170002), null);
                return;
            }
            return;
        }
        int retvalue;
        try {
            RetValueSerialNumber retValue = RetValueSerialNumber.from(this.proxy.getConferenceDeviceFromCode(deviceNo));
            if (retValue.isRetTrue()) {
                CallBackMgr.putServiceCallback(retValue, new CallBackMgr.ServiceCallbackEntry("", listener));
                return;
            }
            retvalue = retValue.getRetvalue();
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e, "get RemoteException on getConferenceDeviceFromCode");
            retvalue = 170013;
        }
        if (listener != null) {
            final ECError error = ECSDKUtils.buildError(retvalue);
            ECHandlerHelper.postDelayedRunnOnUI(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onGetConferenceDeviceFromCode(error, null);
                    }
                }
            }, 500L);
        }
    }

    @Override
    public void getConferenceDeviceUserId(String deviceUserId, ECConferenceManager.onGetConferenceDeviceUserIdListener listener) {
        if (TextUtils.isEmpty(deviceUserId)) {
            ECLogger.e(TAG, "getConferenceDeviceUserId error params has null");
            if (listener != null) {
                listener.onGetConferenceDeviceUserId(ECSDKUtils.buildError(170002), null);
                return;
            }
            return;
        }
        int retvalue;
        try {
            RetValueSerialNumber retValue = RetValueSerialNumber.from(this.proxy.getConferenceDeviceUserId(deviceUserId));
            if (retValue.isRetTrue()) {
                CallBackMgr.putServiceCallback(retValue, new CallBackMgr.ServiceCallbackEntry("", listener));
                return;
            }
            retvalue = retValue.getRetvalue();
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e, "get RemoteException on updateConferenceRoomBook");
            retvalue = 170013;
        }
        if (listener != null) {
            final ECError error = ECSDKUtils.buildError(retvalue);
            ECHandlerHelper.postDelayedRunnOnUI(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onGetConferenceDeviceUserId(error, null);
                    }
                }
            }, 500L);
        }
    }

    @Override
    public void updateConferenceDeviceScreenCode(String confId, ECConferenceManager.onUpdateConferenceDeviceScreenCodeListener listener) {
        if (TextUtils.isEmpty(confId)) {
            ECLogger.e(TAG, "getConferenceDeviceUserId error params has null");
            if (listener != null) {
                listener.onUpdateConferenceDeviceScreenCode(ECSDKUtils.buildError(170002), null);
                return;
            }
            return;
        }
        int retvalue;
        try {
            RetValueSerialNumber retValue = RetValueSerialNumber.from(this.proxy.updateConferenceDeviceScreenCode(confId));
            if (retValue.isRetTrue()) {
                CallBackMgr.putServiceCallback(retValue, new CallBackMgr.ServiceCallbackEntry("", listener));
                return;
            }
            retvalue = retValue.getRetvalue();
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e, "get RemoteException on updateConferenceRoomBook");
            retvalue = 170013;
        }
        if (listener != null) {
            final ECError error = ECSDKUtils.buildError(retvalue);
            ECHandlerHelper.postDelayedRunnOnUI(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onUpdateConferenceDeviceScreenCode(error, null);
                    }
                }
            }, 500L);
        }
    }

    @Override
    public void getConference(String conferenceId, ECConferenceManager.OnGetConferenceListener listener) {
        if (TextUtils.isEmpty(conferenceId)) {
            ECLogger.e(TAG, "getConference error params null");
            if (listener != null) {
                listener.onGetConference(ECSDKUtils.buildError(170002), null);
                return;
            }
            return;
        }
        int retvalue;
        try {
            RetValueSerialNumber retValue = RetValueSerialNumber.from(this.proxy.getConferenceInfo(conferenceId, 2, ""));
            if (retValue.isRetTrue()) {
                CallBackMgr.putServiceCallback(retValue, new CallBackMgr.ServiceCallbackEntry("", listener));
                return;
            }
            retvalue = retValue.getRetvalue();
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e, "get RemoteException on getConference");
            retvalue = 170013;
        }
        if (listener != null) {
            final ECError error = ECSDKUtils.buildError(retvalue);
            ECHandlerHelper.postDelayedRunnOnUI(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onGetConference(error, null);
                    }
                }
            }, 500L);
        }
    }

    @Override
    public void getConference(int conferenceMode, String conferenceId, ECConferenceManager.OnGetConferenceListener listener) {
        if (TextUtils.isEmpty(conferenceId)) {
            ECLogger.e(TAG, "getConference error params null");
            if (listener != null) {
                listener.onGetConference(ECSDKUtils.buildError(170002), null);
                return;
            }
            return;
        }
        int retvalue;
        try {
            RetValueSerialNumber retValue = RetValueSerialNumber.from(this.proxy.getConferenceInfo(conferenceId, conferenceMode, ""));
            if (retValue.isRetTrue()) {
                CallBackMgr.putServiceCallback(retValue, new CallBackMgr.ServiceCallbackEntry("", listener));
                return;
            }
            retvalue = retValue.getRetvalue();
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e, "get RemoteException on getConference");
            retvalue = 170013;
        }
        if (listener != null) {
            final ECError error = ECSDKUtils.buildError(retvalue);
            ECHandlerHelper.postDelayedRunnOnUI(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onGetConference(error, null);
                    }
                }
            }, 500L);
        }
    }

    @Override
    public void getConferenceListWithCondition(ECConferenceCondition condition, ECConferenceFilterInfo filter, ECConferenceManager.OnGetConferenceListWithCondition listener) {
        if (condition == null || filter == null) {
            ECLogger.e(TAG, "getConferenceListWithCondition error params null");
            if (listener != null) {
                listener.OnGetConferenceListWithCondition(ECSDKUtils.buildError(170002), null);
                return;
            }
            return;
        }
        String start = ECSDKUtils.nullAsNil(condition.getCreateTimeBegin());
        String end = ECSDKUtils.nullAsNil(condition.getCreateTimeEnd());
        String appData = ECSDKUtils.nullAsNil(condition.getAppData());
        ECConferenceEnums.ECConferenceType confType = condition.getConfType();
        String creatorId = ECSDKUtils.nullAsNil(condition.getMemberId());
        String confRoomId = ECSDKUtils.nullAsNil(filter.getConfRoomId());
        int creatorType = condition.getIdType();
        // The search type is sent one-based, with -1 for none, while the conference type is sent
        // as its plain ordinal, with -1 for none. These offsets differ, so keep them apart when
        // either enum changes.
        int queryType = condition.getSearchType() == null ? -1 : condition.getSearchType().ordinal() + 1;
        int confTypeId = confType == null ? -1 : confType.ordinal();
        int page = filter.getNumber();
        int size = filter.getSize();
        int skipdynamic = filter.getReserveEnable();
        // Any value above 1 is sent as -1, while 0, 1 and negative values pass unchanged. For
        // example, a getReserveEnable() of 2 is sent as -1 and a value of 1 is sent as 1.
        if (skipdynamic > 1) {
            skipdynamic = -1;
        }
        int inProcessConf = filter.getStateInProcess();
        // The in-progress flag is clamped the same way, so a value of 3 is sent as -1.
        if (inProcessConf > 1) {
            inProcessConf = -1;
        }
        String keyWords = ECSDKUtils.nullAsNil(condition.getKeyWords());
        int retvalue;
        try {
            // getMediaType() is forwarded without clamping, unlike the two flags above.
            RetValueSerialNumber retValue = RetValueSerialNumber.from(this.proxy.getConferenceInfoList(start, end, creatorId, creatorType, confTypeId, queryType, page, size, skipdynamic, inProcessConf, filter.getMediaType(), appData, keyWords, confRoomId));
            if (retValue.isRetTrue()) {
                CallBackMgr.putServiceCallback(retValue, new CallBackMgr.ServiceCallbackEntry("", listener));
                return;
            }
            retvalue = retValue.getRetvalue();
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e, "get RemoteException on updateConference");
            retvalue = 170013;
        }
        if (listener != null) {
            final ECError error = ECSDKUtils.buildError(retvalue);
            ECHandlerHelper.postDelayedRunnOnUI(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.OnGetConferenceListWithCondition(error, null);
                    }
                }
            }, 500L);
        }
    }

    @Override
    public void getHistoryConferenceListWithCondition(String beginTime, String endTime, int creatorType, int queryType, ECConferenceFilterInfo filter, String creatorId, ECConferenceManager.OnGetConferenceListWithCondition listener) {
        if (filter == null) {
            ECLogger.e(TAG, "getConferenceListWithCondition error params null");
            if (listener != null) {
                listener.OnGetConferenceListWithCondition(ECSDKUtils.buildError(170002), null);
                return;
            }
            return;
        }
        int page = filter.getNumber();
        int size = filter.getSize();
        // Same clamp as in getConferenceListWithCondition: values above 1 become -1.
        int skipdynamic = filter.getReserveEnable();
        if (skipdynamic > 1) {
            skipdynamic = -1;
        }
        int inProcessConf = filter.getStateInProcess();
        if (inProcessConf > 1) {
            inProcessConf = -1;
        }
        String confRoomId = ECSDKUtils.nullAsNil(filter.getConfRoomId());
        // Here the keywords come from the filter, whereas getConferenceListWithCondition reads
        // them from the condition.
        String keyWords = ECSDKUtils.nullAsNil(filter.getKeyWords());
        int retvalue;
        try {
            RetValueSerialNumber retValue = RetValueSerialNumber.from(this.proxy.getHistoryConferenceInfoList(beginTime, endTime, creatorType, queryType, page, size, creatorId, skipdynamic, inProcessConf, filter.getMediaType(), keyWords, confRoomId));
            if (retValue.isRetTrue()) {
                CallBackMgr.putServiceCallback(retValue, new CallBackMgr.ServiceCallbackEntry("", listener));
                return;
            }
            retvalue = retValue.getRetvalue();
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e, "get RemoteException on getHistoryConferenceListWithCondition");
            retvalue = 170013;
        }
        if (listener != null) {
            final ECError error = ECSDKUtils.buildError(retvalue);
            ECHandlerHelper.postDelayedRunnOnUI(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.OnGetConferenceListWithCondition(error, null);
                    }
                }
            }, 500L);
        }
    }

    @Override
    public void getMemberListOfConference(String conferenceId, ECConferenceFilterInfo filter, ECConferenceManager.OnGetMembersListener listener) {
        if (filter == null || TextUtils.isEmpty(conferenceId)) {
            ECLogger.e(TAG, "getMemberListOfConference error params null");
            if (listener != null) {
                listener.onGetMember(ECSDKUtils.buildError(170002), null);
                return;
            }
            return;
        }
        int page = filter.getNumber();
        int size = filter.getSize();
        int retvalue;
        try {
            RetValueSerialNumber retValue = RetValueSerialNumber.from(this.proxy.getConferenceMemberInfoList(conferenceId, page, size, ""));
            if (retValue.isRetTrue()) {
                CallBackMgr.putServiceCallback(retValue, new CallBackMgr.ServiceCallbackEntry("", listener));
                return;
            }
            retvalue = retValue.getRetvalue();
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e, "get RemoteException on getMemberListOfConference");
            retvalue = 170013;
        }
        if (listener != null) {
            final ECError error = ECSDKUtils.buildError(retvalue);
            ECHandlerHelper.postDelayedRunnOnUI(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onGetMember(error, null);
                    }
                }
            }, 500L);
        }
    }

    @Override
    public void getHistoryMemberListOfConference(String conferenceId, String confRoomId, int queryType, ECConferenceFilterInfo filter, ECConferenceManager.OnGetMembersListener listener) {
        if (filter == null || TextUtils.isEmpty(conferenceId)) {
            ECLogger.e(TAG, "getMemberListOfConference error params null");
            if (listener != null) {
                listener.onGetMember(ECSDKUtils.buildError(170002), null);
                return;
            }
            return;
        }
        int number = filter.getNumber();
        int size = filter.getSize();
        int returnDuplicate = filter.getReturnDuplicate();
        int retvalue;
        try {
            RetValueSerialNumber retValue = RetValueSerialNumber.from(this.proxy.getHistoryConferenceMemberInfoList(conferenceId, confRoomId, queryType, number, size, returnDuplicate));
            if (retValue.isRetTrue()) {
                CallBackMgr.putServiceCallback(retValue, new CallBackMgr.ServiceCallbackEntry("", listener));
                return;
            }
            retvalue = retValue.getRetvalue();
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e, "get RemoteException on getMemberListOfConference");
            retvalue = 170013;
        }
        if (listener != null) {
            final ECError error = ECSDKUtils.buildError(retvalue);
            ECHandlerHelper.postDelayedRunnOnUI(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onGetMember(error, null);
                    }
                }
            }, 500L);
        }
    }

    @Override
    public void getMember(ECAccountInfo account, String conferenceId, ECConferenceManager.OnGetMembersListener listener) {
        if (account == null || TextUtils.isEmpty(conferenceId)) {
            ECLogger.e(TAG, "getMember error params null");
            if (listener != null) {
                listener.onGetMember(ECSDKUtils.buildError(170002), null);
                return;
            }
            return;
        }
        String userId = account.getAccountId();
        ECConferenceEnums.ECAccountType type = account.getEcAccountType();
        // A missing account type defaults to ECAccountType_AppNumber. The type sent here is
        // therefore always one or more, never the -1 that updateMember sends for a missing
        // account.
        if (type == null) {
            type = ECConferenceEnums.ECAccountType.ECAccountType_AppNumber;
        }
        int userType = type.ordinal() + 1;
        String confId = ECSDKUtils.nullAsNil(conferenceId);
        String queryMemberId = ECSDKUtils.nullAsNil(userId);
        int retvalue;
        try {
            // The member id comes straight from getAccountId and passes through nullAsNil; the
            // last proxy argument is always an empty string.
            RetValueSerialNumber retValue = RetValueSerialNumber.from(this.proxy.getConferenceMemberInfo(confId, queryMemberId, userType, ""));
            if (retValue.isRetTrue()) {
                CallBackMgr.putServiceCallback(retValue, new CallBackMgr.ServiceCallbackEntry("", listener));
                return;
            }
            retvalue = retValue.getRetvalue();
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e, "get RemoteException on getMember");
            retvalue = 170013;
        }
        if (listener != null) {
            final ECError error = ECSDKUtils.buildError(retvalue);
            ECHandlerHelper.postDelayedRunnOnUI(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onGetMember(error, null);
                    }
                }
            }, 500L);
        }
    }

    @Override
    public void updateMember(ECConferenceMemberInfo member, String conferenceId, ECConferenceManager.OnUpdateMemberListener listener) {
        if (member == null || TextUtils.isEmpty(conferenceId)) {
            ECLogger.e(TAG, "updateMember error params null");
            if (listener != null) {
                listener.onUpdateMember(ECSDKUtils.buildError(170002));
                return;
            }
            return;
        }
        ECAccountInfo account = member.getMember();
        // The id sent is built by ConferenceHelper.buildMemberId from the account, not taken from
        // getAccountId as getMember does, so the two methods can send different id strings for the
        // same account.
        String userId = ECSDKUtils.nullAsNil(ConferenceHelper.buildMemberId(account));
        String userName = ECSDKUtils.nullAsNil(member.getUserName());
        String appData = ECSDKUtils.nullAsNil(member.getAppData());
        // Same one-based mapping as elsewhere: the first account type is sent as 1 and a missing
        // account as -1.
        int userType = account == null ? -1 : account.getEcAccountType().ordinal() + 1;
        int retvalue;
        try {
            RetValueSerialNumber retValue = RetValueSerialNumber.from(this.proxy.updateConferenceMember(conferenceId, userId, userName, userType, appData));
            if (retValue.isRetTrue()) {
                CallBackMgr.putServiceCallback(retValue, new CallBackMgr.ServiceCallbackEntry("", listener));
                return;
            }
            retvalue = retValue.getRetvalue();
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e, "get RemoteException on updateMember");
            retvalue = 170013;
        }
        if (listener != null) {
            final ECError error = ECSDKUtils.buildError(retvalue);
            ECHandlerHelper.postDelayedRunnOnUI(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onUpdateMember(error);
                    }
                }
            }, 500L);
        }
    }

    @Override
    public void joinConference(ECConferenceJoinInfo conferenceJoinInfo, int confmode, int voiceMode, ECConferenceManager.OnJoinOrQuitConferenceListener listener) {
        if (conferenceJoinInfo == null) {
            ECLogger.e(TAG, "joinConference error params null");
            if (listener != null) {
                listener.onJoinOrQuitConference(ECSDKUtils.buildError(170002), null);
                return;
            }
            return;
        }
        String conferenceId = ECSDKUtils.nullAsNil(conferenceJoinInfo.getConferenceId());
        String confPwd = ECSDKUtils.nullAsNil(conferenceJoinInfo.getPassword());
        String inviter = ECSDKUtils.nullAsNil(conferenceJoinInfo.getInviter());
        String appData = ECSDKUtils.nullAsNil(conferenceJoinInfo.getAppData());
        String userName = ECSDKUtils.nullAsNil(conferenceJoinInfo.getUserName());
        String mobile = ECSDKUtils.nullAsNil(conferenceJoinInfo.getPhoneNum());
        String terminalUA = ECSDKUtils.nullAsNil(conferenceJoinInfo.getTerminalUA());
        String confDeviceId = ECSDKUtils.nullAsNil(conferenceJoinInfo.getDeviceUserId());
        String masterUserId = ECSDKUtils.nullAsNil(conferenceJoinInfo.getMasterUserId());
        // joinState and joinSource are ints and are sent exactly as read, with no default or
        // clamping.
        int joinState = conferenceJoinInfo.getJoinState();
        int joinSource = conferenceJoinInfo.getJoinSource();
        int retvalue;
        try {
            RetValueSerialNumber retValue = RetValueSerialNumber.from(this.proxy.memberJoinConference(conferenceId, confPwd, userName, inviter, confmode, appData, voiceMode, mobile, joinState, terminalUA, confDeviceId, masterUserId, joinSource));
            if (retValue.isRetTrue()) {
                CallBackMgr.putServiceCallback(retValue, new CallBackMgr.ServiceCallbackEntry("", listener));
                return;
            }
            retvalue = retValue.getRetvalue();
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e, "get RemoteException on joinConference");
            retvalue = 170013;
        }
        if (listener != null) {
            final ECError error = ECSDKUtils.buildError(retvalue);
            ECHandlerHelper.postDelayedRunnOnUI(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onJoinOrQuitConference(error, null);
                    }
                }
            }, 500L);
        }
    }

    @Override
    public void lockConference(String conferenceId, int confmode, ECConferenceManager.OnLockConferenceListener listener) {
        if (TextUtils.isEmpty(conferenceId)) {
            ECLogger.e(TAG, "getConference error params null");
            if (listener != null) {
                listener.onLockConference(ECSDKUtils.buildError(170002));
                return;
            }
            return;
        }
        int retvalue;
        try {
            RetValueSerialNumber retValue = RetValueSerialNumber.from(this.proxy.lockConference(conferenceId, confmode));
            if (retValue.isRetTrue()) {
                CallBackMgr.putServiceCallback(retValue, new CallBackMgr.ServiceCallbackEntry("", listener));
                return;
            }
            retvalue = retValue.getRetvalue();
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e, "get RemoteException on lockConference");
            retvalue = 170013;
        }
        if (listener != null) {
            final ECError error = ECSDKUtils.buildError(retvalue);
            ECHandlerHelper.postDelayedRunnOnUI(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onLockConference(error);
                    }
                }
            }, 500L);
        }
    }

    /**
     * Turns down an invitation to a conference, with the reason sent to the inviter. Missing
     * arguments fail at once with 170002; the answer arrives in onRejectInvite.
     */
    @Override
    public void rejectConferenceInvitation(String conferenceId, String reason, ECConferenceManager.OnRejectInvitationListener listener) {
        if (TextUtils.isEmpty(conferenceId)) {
            ECLogger.e(TAG, "rejectConferenceInvitation error params null");
            if (listener != null) {
                listener.onRejectResult(ECSDKUtils.buildError(170002));
            }
            return;
        }
        int retvalue;
        try {
            RetValueSerialNumber retValue = RetValueSerialNumber.from(this.proxy.rejectConferenceInvitation(conferenceId, ECSDKUtils.nullAsNil(reason)));
            if (retValue.isRetTrue()) {
                CallBackMgr.putServiceCallback(retValue, new CallBackMgr.ServiceCallbackEntry(conferenceId, listener));
                return;
            }
            retvalue = retValue.getRetvalue();
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e, "get RemoteException on rejectConferenceInvitation");
            retvalue = 170013;
        }
        if (listener != null) {
            final ECError error = ECSDKUtils.buildError(retvalue);
            ECHandlerHelper.postDelayedRunnOnUI(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onRejectResult(error);
                    }
                }
            }, 500L);
        }
    }

    @Override
    public void deleteConference(ECConferenceInfo conferenceInfo, ECConferenceManager.OnDeleteConferenceListener listener) {
        if (conferenceInfo == null) {
            ECLogger.e(TAG, "deleteConference conference error params null");
            if (listener != null) {
                listener.onDeleteConference(ECSDKUtils.buildError(170002));
                return;
            }
            return;
        }
        String conferenceId = ECSDKUtils.nullAsNil(conferenceInfo.getConferenceId());
        String appData = ECSDKUtils.nullAsNil(conferenceInfo.getAppData());
        // The booking ids are serialized with fastjson and parsed back into a JSONArray so they
        // can be nested in the request. For ids 7 and 9 the body sent is {"bookIds":[7,9]}.
        JSONArray bookIdsArray = JSON.parseArray(JSON.toJSONString(conferenceInfo.getBookIds()));
        JSONObject reqObject = new JSONObject();
        reqObject.put("bookIds", bookIdsArray);
        int retvalue;
        try {
            RetValueSerialNumber retValue = RetValueSerialNumber.from(this.proxy.deleteConference(conferenceId, appData, reqObject.toString()));
            if (retValue.isRetTrue()) {
                CallBackMgr.putServiceCallback(retValue, new CallBackMgr.ServiceCallbackEntry("", listener));
                return;
            }
            retvalue = retValue.getRetvalue();
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e, "get RemoteException on deleteConference");
            retvalue = 170013;
        }
        if (listener != null) {
            final ECError error = ECSDKUtils.buildError(retvalue);
            ECHandlerHelper.postDelayedRunnOnUI(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onDeleteConference(error);
                    }
                }
            }, 500L);
        }
    }

    @Override
    public void updateConference(ECConferenceInfo conferenceInfo, int confmode, int autoClose, String moderator, String moderatorPhone, String confPwd, int duration, int inviteType, int sendReserNote, int remindBeforeStart, int remindBeforeEnd, int reserveConf, ECConferenceManager.OnUpdateConferenceListener listener) {
        if (conferenceInfo == null) {
            ECLogger.e(TAG, "updateConference error params null");
            if (listener != null) {
                listener.onUpdateConference(ECSDKUtils.buildError(170002));
                return;
            }
            return;
        }
        String conferenceId = ECSDKUtils.nullAsNil(conferenceInfo.getConferenceId());
        String appData = ECSDKUtils.nullAsNil(conferenceInfo.getAppData());
        String ownerPwd = ECSDKUtils.nullAsNil(conferenceInfo.getOwnerPassword());
        String pwd = ECSDKUtils.nullAsNil(conferenceInfo.getPassword());
        String confName = ECSDKUtils.nullAsNil(conferenceInfo.getConfName());
        String confTopic = ECSDKUtils.nullAsNil(conferenceInfo.getConfTopic());
        // A null conference type or voice mode becomes -1 instead of failing, so a partly filled
        // conferenceInfo can be sent.
        int confType = conferenceInfo.getConfType() == null ? -1 : conferenceInfo.getConfType().ordinal();
        int memberNumber = conferenceInfo.getMaxMember();
        int voiceMode = conferenceInfo.getVoiceMode() == null ? -1 : conferenceInfo.getVoiceMode().ordinal();
        int joinState = conferenceInfo.getJoinState();
        String jsonContent = conferenceInfo.getJsonContent();
        ECLogger.e(TAG, "jsonContent ===>\n" + jsonContent);
        int retvalue;
        try {
            RetValueSerialNumber retValue = RetValueSerialNumber.from(this.proxy.updateConference(conferenceId, ownerPwd, pwd, confName, confType, memberNumber, voiceMode, appData, confmode, autoClose, moderator, moderatorPhone, confPwd, duration, inviteType, sendReserNote, remindBeforeStart, remindBeforeEnd, reserveConf, confTopic, joinState, jsonContent));
            if (retValue.isRetTrue()) {
                CallBackMgr.putServiceCallback(retValue, new CallBackMgr.ServiceCallbackEntry("", listener));
                return;
            }
            retvalue = retValue.getRetvalue();
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e, "get RemoteException on updateConference");
            retvalue = 170013;
        }
        if (listener != null) {
            final ECError error = ECSDKUtils.buildError(retvalue);
            ECHandlerHelper.postDelayedRunnOnUI(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onUpdateConference(error);
                    }
                }
            }, 500L);
        }
    }

    @Override
    public void updateConferenceAbstract(String confId, boolean isTemp, ECConfAbstract confAbstract, ECConferenceManager.OnUpdateConferenceAbstractListener listener) {
        if (TextUtils.isEmpty(confId) || confAbstract == null) {
            ECLogger.e(TAG, "deleteConferenceAbstract error params null");
            if (listener != null) {
                listener.onUpdateConferenceAbstract(ECSDKUtils.buildError(170002), null);
                return;
            }
            return;
        }
        String conferenceId = ECSDKUtils.nullAsNil(confId);
        String abstractId = ECSDKUtils.nullAsNil(confAbstract.getAbstractId());
        String abstracrData = ECSDKUtils.nullAsNil(confAbstract.getAbstractData());
        // The abstract type is sent one-based, so the first enum constant becomes 1 and the second
        // 2.
        int onlyTitle = confAbstract.getType().ordinal() + 1;
        int retvalue;
        try {
            // isTemp crosses the proxy as 1 or 0. The abstract id and data were normalized with
            // nullAsNil beforehand.
            RetValueSerialNumber retValue = RetValueSerialNumber.from(this.proxy.updateConferenceAbstract(conferenceId, isTemp ? 1 : 0, abstractId, abstracrData, onlyTitle));
            if (retValue.isRetTrue()) {
                CallBackMgr.putServiceCallback(retValue, new CallBackMgr.ServiceCallbackEntry("", listener));
                return;
            }
            retvalue = retValue.getRetvalue();
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e, "get RemoteException on deleteConferenceAbstract");
            retvalue = 170013;
        }
        if (listener != null) {
            final ECError error = ECSDKUtils.buildError(retvalue);
            ECHandlerHelper.postDelayedRunnOnUI(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onUpdateConferenceAbstract(error, null);
                    }
                }
            }, 500L);
        }
    }

    @Override
    public void extendDurationInConference(String confId, int delay, int notifyBeforeEnd, ECConferenceManager.OnExtendDurationInConferenceListener listener) {
        if (TextUtils.isEmpty(confId)) {
            ECLogger.e(TAG, "extendDurationInConference error params null");
            if (listener != null) {
                listener.onExtendDurationInConference(ECSDKUtils.buildError(170002), null);
                return;
            }
            return;
        }
        int retvalue;
        try {
            ECLogger.e(TAG, "extendDurationInConference enter");
            // delay and notifyBeforeEnd are forwarded unchanged. The log line just above marks
            // entry into the request so the proxy call can be traced.
            RetValueSerialNumber retValue = RetValueSerialNumber.from(this.proxy.extendDurationInConference(confId, delay, notifyBeforeEnd));
            if (retValue.isRetTrue()) {
                CallBackMgr.putServiceCallback(retValue, new CallBackMgr.ServiceCallbackEntry("", listener));
                return;
            }
            retvalue = retValue.getRetvalue();
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e, "get RemoteException on extendDurationInConference");
            retvalue = 170013;
        }
        if (listener != null) {
            final ECError error = ECSDKUtils.buildError(retvalue);
            ECHandlerHelper.postDelayedRunnOnUI(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onExtendDurationInConference(error, null);
                    }
                }
            }, 500L);
        }
    }

    @Override
    public void setMemberRole(ECAccountInfo account, String conferenceId, ECConferenceManager.OnSetMemberRoleListener listener) {
        if (TextUtils.isEmpty(conferenceId) || account == null) {
            ECLogger.e(TAG, " error params null");
            if (listener != null) {
                listener.onSetMemberRoleResult(ECSDKUtils.buildError(170002), null);
                return;
            }
            return;
        }
        String userId = ECSDKUtils.nullAsNil(account.getAccountId());
        int retvalue;
        try {
            // getEcAccountType() must be non-null because its ordinal is taken directly; the role
            // id is forwarded as the account returns it.
            RetValueSerialNumber params = RetValueSerialNumber.from(this.proxy.setConferenceMemberRole(conferenceId, userId, account.getEcAccountType().ordinal() + 1, account.getRoleId()));
            if (params.isRetTrue()) {
                CallBackMgr.putServiceCallback(params, new CallBackMgr.ServiceCallbackEntry("", listener));
                return;
            }
            retvalue = params.getRetvalue();
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e, "get RemoteException on setMemberRole");
            retvalue = 170013;
        }
        if (listener != null) {
            final ECError error = ECSDKUtils.buildError(retvalue);
            ECHandlerHelper.postDelayedRunnOnUI(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onSetMemberRoleResult(error, null);
                    }
                }
            }, 500L);
        }
    }

    @Override
    public void kickMembers(List<ECConferenceMemberInfo> member, String conferenceId, String delay, ECConferenceManager.OnKickMemberListener listener) {
        if (member == null || TextUtils.isEmpty(conferenceId)) {
            ECLogger.e(TAG, "inviteMembers error params null");
            if (listener != null) {
                listener.onKickMembers(ECSDKUtils.buildError(170002));
                return;
            }
            return;
        }
        String members = ECSDKUtils.nullAsNil(ConferenceHelper.kickMemberToString(member));
        String tmpId = ECSDKUtils.nullAsNil(delay);
        int retvalue;
        try {
            RetValueSerialNumber params = RetValueSerialNumber.from(this.proxy.conferenceKickoutMember(conferenceId, members, tmpId));
            if (params.isRetTrue()) {
                CallBackMgr.putServiceCallback(params, new CallBackMgr.ServiceCallbackEntry("", listener));
                return;
            }
            retvalue = params.getRetvalue();
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e, "get RemoteException on kickMembers");
            retvalue = 170013;
        }
        if (listener != null) {
            final ECError error = ECSDKUtils.buildError(retvalue);
            ECHandlerHelper.postDelayedRunnOnUI(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onKickMembers(error);
                    }
                }
            }, 500L);
        }
    }

    @Override
    public void kickMembers(List<ECConferenceMemberInfo> member, String conferenceId, String confPwd, String confName, ECConferenceManager.OnKickMemberListener listener) {
        if (member == null || TextUtils.isEmpty(conferenceId)) {
            ECLogger.e(TAG, "inviteMembers error params null");
            if (listener != null) {
                listener.onKickMembers(ECSDKUtils.buildError(170002));
                return;
            }
            return;
        }
        String members = ECSDKUtils.nullAsNil(ConferenceHelper.kickMemberToString(member));
        String mobile = ECSDKUtils.nullAsNil(confName);
        int retvalue;
        try {
            RetValueSerialNumber params = RetValueSerialNumber.from(this.proxy.conferenceKickoutMember(conferenceId, members, mobile));
            if (params.isRetTrue()) {
                CallBackMgr.putServiceCallback(params, new CallBackMgr.ServiceCallbackEntry("", listener));
                return;
            }
            retvalue = params.getRetvalue();
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e, "get RemoteException on kickMembers");
            retvalue = 170013;
        }
        if (listener != null) {
            final ECError error = ECSDKUtils.buildError(retvalue);
            ECHandlerHelper.postDelayedRunnOnUI(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onKickMembers(error);
                    }
                }
            }, 500L);
        }
    }

    @Override
    public void inviteMembers(List<ECConferenceMemberInfo> members, String conferenceId, int confMode, String confPwd, int notifyDuration, ECConferenceManager.OnInviteMemberListener listener) {
        if (members == null || TextUtils.isEmpty(conferenceId)) {
            ECLogger.e(TAG, "inviteMembers error params null");
            if (listener != null) {
                listener.onInviteMembers(ECSDKUtils.buildError(170002));
                return;
            }
            return;
        }
        String mmbstr = ECSDKUtils.nullAsNil(ConferenceHelper.inviteMemberToString(members));
        String mobile = ECSDKUtils.nullAsNil(confPwd);
        int retvalue;
        try {
            RetValueSerialNumber retValue = RetValueSerialNumber.from(this.proxy.conferenceInviteMember(conferenceId, confMode, mmbstr, mobile, notifyDuration));
            if (retValue.isRetTrue()) {
                CallBackMgr.putServiceCallback(retValue, new CallBackMgr.ServiceCallbackEntry("", listener));
                return;
            }
            retvalue = retValue.getRetvalue();
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e, "get RemoteException on inviteMembers");
            retvalue = 170013;
        }
        if (listener != null) {
            final ECError error = ECSDKUtils.buildError(retvalue);
            ECHandlerHelper.postDelayedRunnOnUI(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onInviteMembers(error);
                    }
                }
            }, 500L);
        }
    }

    @Override
    public void inviteMembers(List<ECConferenceMemberInfo> members, String conferenceId, int confMode, String confPwd, ECConferenceManager.OnInviteMemberListener listener) {
        // Delegates with a notifyDuration of 0; everything else is passed through.
        inviteMembers(members, conferenceId, confMode, confPwd, 0, listener);
    }

    @Override
    public void requestMemberVideo(ECConferenceVideoInfo videoInfo, ECConferenceManager.OnRequestMemberVideoListener listener) {
        if (videoInfo == null || videoInfo.getView() == null || videoInfo.getMember() == null) {
            ECLogger.e(TAG, "requestMemberVideo error params null");
            if (listener != null) {
                listener.onRequestMemberVideo(ECSDKUtils.buildError(170002));
                return;
            }
            return;
        }
        String conferenceId = ECSDKUtils.nullAsNil(videoInfo.getConferenceId());
        String confPwd = ECSDKUtils.nullAsNil(videoInfo.getPassword());
        String memberId = ECSDKUtils.nullAsNil(ConferenceHelper.buildMemberId(videoInfo.getMember()));
        // The media type is the plain ordinal of the source type, or -1 when absent. The SSRC
        // methods below send the ordinal plus one instead, so the same source type reaches the
        // service as different numbers on the two paths.
        int mediaType = videoInfo.getSourceType() == null ? -1 : videoInfo.getSourceType().ordinal();
        // Saved so the callback stub can report this request's later response or error. A second
        // call replaces it, and from then on only the newer listener hears from the stub.
        this.requestListener = listener;
        this.isRequest = true;
        // Binds the view under the member id before asking the service. The request goes ahead
        // even if changeDisplayView returned false because there was no CallController.
        changeDisplayView(memberId, videoInfo.getView());
        int retvalue;
        try {
            ECLogger.e("requestMemberVideoSSRC", "requestMemberVideo");
            RetValueSerialNumber retValue = RetValueSerialNumber.from(this.proxy.conferenceRequestMemberVideo(conferenceId, confPwd, memberId, mediaType));
            if (retValue.isRetTrue()) {
                // On acceptance this method also reports code 200 itself after 500 ms. The
                // listener can therefore be called here and again through CallBackMgr or the
                // stub's onResp and onError.
                CallBackMgr.putServiceCallback(retValue, new CallBackMgr.ServiceCallbackEntry("", listener));
                if (listener != null) {
                    final ECError error = ECSDKUtils.buildError(200);
                    ECHandlerHelper.postDelayedRunnOnUI(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onRequestMemberVideo(error);
                            }
                        }
                    }, 500L);
                    return;
                }
                return;
            }
            retvalue = retValue.getRetvalue();
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e, "get RemoteException on requestMemberVideo");
            retvalue = 170013;
        }
        if (listener != null) {
            final ECError error2 = ECSDKUtils.buildError(retvalue);
            ECHandlerHelper.postDelayedRunnOnUI(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onRequestMemberVideo(error2);
                    }
                }
            }, 500L);
        }
    }

    @Override
    public void resetMemberVideo(ECConferenceVideoInfo videoInfo) {
        if (videoInfo == null || videoInfo.getView() == null || videoInfo.getMember() == null) {
            ECLogger.e(TAG, "requestMemberVideo error params null");
            return;
        }
        ECLogger.e("requestMemberVideoSSRC", "requestMemberVideo");
        changeDisplayView(ECSDKUtils.nullAsNil(ConferenceHelper.buildMemberId(videoInfo.getMember())), videoInfo.getView());
    }

    @Override
    public int resetMemberVideoSSRC(ECConferenceVideoInfo videoInfo) {
        int width_ssrc;
        int height_ssrc;
        // Unlike requestMemberVideoSSRC, a null source type is rejected here with -1 instead of
        // being sent as -1.
        if (videoInfo == null || videoInfo.getView() == null || videoInfo.getMember() == null || videoInfo.getSourceType() == null) {
            ECLogger.e(TAG, "requestMemberVideoSSRC error params null");
            return -1;
        }
        String memberId = ECSDKUtils.nullAsNil(ConferenceHelper.buildMemberId(videoInfo.getMember()));
        View view = videoInfo.getView();
        String videoTag = videoInfo.getVideoTag();
        // With no explicit tag, the member id serves as the video tag, so the stream is keyed the
        // same way changeDisplayView keys the view.
        if (TextUtils.isEmpty(videoTag)) {
            videoTag = memberId;
        }
        int multiple = videoInfo.multiple;
        // A zero multiple or divisor is treated as 1. This keeps the division below from throwing
        // ArithmeticException and leaves the size unscaled.
        if (multiple == 0) {
            multiple = 1;
        }
        int divisor = videoInfo.divisor;
        if (divisor == 0) {
            divisor = 1;
        }
        // Sizes are converted to dp and then scaled by multiple and divisor in integer arithmetic,
        // multiplying first. A 1080 x 1920 px view at density 3 with multiple 1 and divisor 2
        // gives 360 x 640 dp, which scales to 180 x 320.
        int width = px2dip(YuntxApplicationContext.getContext(), view.getWidth()) * multiple / divisor;
        int height = px2dip(YuntxApplicationContext.getContext(), view.getHeight()) * multiple / divisor;
        ECLogger.e(TAG, "resetMemberVideoSSRC width is " + width + " height is " + height + " multiple is " + multiple + " divisor is " + divisor);
        // The conference id is sent as read, without nullAsNil, unlike the member id.
        String conferenceId = videoInfo.getConferenceId();
        // The source type is sent one-based here, matching requestMemberVideoSSRC and the RTP dump
        // methods.
        int sourceType = videoInfo.getSourceType().ordinal() + 1;
        // small views fall back to the default resolution
        if (width <= 180) {
            width_ssrc = videoInfo.defaultWidth;
        } else {
            width_ssrc = width;
        }
        // With the example above, width 180 is not above 180 and takes defaultWidth, while height
        // 320 is above 300 and is sent as 320. Each dimension is tested on its own.
        if (height <= 300) {
            height_ssrc = videoInfo.defaultHeight;
        } else {
            height_ssrc = height;
        }
        try {
            // The proxy's int goes back to the caller unchanged. No listener or CallBackMgr entry
            // is involved on this path.
            return this.proxy.conferenceResetMemberViewSSRC(conferenceId, memberId, videoTag, sourceType, width_ssrc, height_ssrc);
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e, "get RemoteException on resetMemberVideoSSRC");
            return 170013;
        }
    }

    @Override
    public void stopRequestMemberVideo(ECConferenceVideoInfo videoInfo, ECConferenceManager.OnStopMemberVideoListener listener) {
        if (videoInfo == null || videoInfo.getMember() == null) {
            ECLogger.e(TAG, "stopRequestMemberVideo error params null");
            if (listener != null) {
                listener.onStopMemberVideo(ECSDKUtils.buildError(170002));
                return;
            }
            return;
        }
        String conferenceId = ECSDKUtils.nullAsNil(videoInfo.getConferenceId());
        String confPwd = ECSDKUtils.nullAsNil(videoInfo.getPassword());
        String memberId = ECSDKUtils.nullAsNil(ConferenceHelper.buildMemberId(videoInfo.getMember()));
        // Uses the plain ordinal, like requestMemberVideo, and -1 when the source type is missing.
        int mediaType = videoInfo.getSourceType() == null ? -1 : videoInfo.getSourceType().ordinal();
        // Saved for the callback stub, which reports to it while isRequest is false. Each call
        // replaces the previous listener.
        this.stopListener = listener;
        this.isRequest = false;
        int retvalue;
        try {
            RetValueSerialNumber retValue = RetValueSerialNumber.from(this.proxy.conferenceCancelMemberVideo(conferenceId, confPwd, memberId, mediaType));
            if (retValue.isRetTrue()) {
                // As with requestMemberVideo, acceptance is also reported directly with code 200
                // after 500 ms, on top of any later callback.
                CallBackMgr.putServiceCallback(retValue, new CallBackMgr.ServiceCallbackEntry("", listener));
                if (listener != null) {
                    final ECError error = ECSDKUtils.buildError(200);
                    ECHandlerHelper.postDelayedRunnOnUI(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onStopMemberVideo(error);
                            }
                        }
                    }, 500L);
                    return;
                }
                return;
            }
            retvalue = retValue.getRetvalue();
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e, "get RemoteException on stopRequestMemberVideo");
            retvalue = 170013;
        }
        if (listener != null) {
            final ECError error2 = ECSDKUtils.buildError(retvalue);
            ECHandlerHelper.postDelayedRunnOnUI(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onStopMemberVideo(error2);
                    }
                }
            }, 500L);
        }
    }

    @Override
    public void conferenceCommonByPath(String conferenceId, String pathToBase64, ECConferenceManager.OnConferenceCommonListener listener) {
        if (TextUtils.isEmpty(conferenceId)) {
            ECLogger.e(TAG, "conferenceCommonByPath error params null");
            if (listener != null) {
                listener.onConferenceCommon(ECSDKUtils.buildError(170002), "");
                return;
            }
            return;
        }
        int retvalue;
        try {
            RetValueSerialNumber params = RetValueSerialNumber.from(this.proxy.commonConferenceByPath(conferenceId, pathToBase64));
            if (params.isRetTrue()) {
                CallBackMgr.putServiceCallback(params, new CallBackMgr.ServiceCallbackEntry("", listener));
                return;
            }
            retvalue = params.getRetvalue();
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e, "get RemoteException on stopWhiteboardSharing");
            retvalue = 170013;
        }
        if (listener != null) {
            final ECError error = ECSDKUtils.buildError(retvalue);
            ECHandlerHelper.postDelayedRunnOnUI(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onConferenceCommon(error, "");
                    }
                }
            }, 500L);
        }
    }

    @Override
    public int startMemberRtpDump(ECConferenceVideoInfo videoInfo, String dumpPath) {
        if (videoInfo == null || videoInfo.getMember() == null || videoInfo.getSourceType() == null || TextUtils.isEmpty(dumpPath)) {
            ECLogger.e(TAG, "startMemberRtpDump error params null");
            return -1;
        }
        String memberId = ECSDKUtils.nullAsNil(ConferenceHelper.buildMemberId(videoInfo.getMember()));
        try {
            return this.proxy.conferenceStartMemberRtpDump(videoInfo.getConferenceId(), memberId, videoInfo.getSourceType().ordinal() + 1, dumpPath);
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e, "get RemoteException on startMemberRtpDump");
            return 170013;
        }
    }

    @Override
    public int stopMemberRtpDump(ECConferenceVideoInfo videoInfo) {
        if (videoInfo == null || videoInfo.getMember() == null || videoInfo.getSourceType() == null) {
            ECLogger.e(TAG, "stopMemberRtpDump error params null");
            return -1;
        }
        String memberId = ECSDKUtils.nullAsNil(ConferenceHelper.buildMemberId(videoInfo.getMember()));
        try {
            return this.proxy.conferenceStopMemberRtpDump(videoInfo.getConferenceId(), memberId, videoInfo.getSourceType().ordinal() + 1);
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e, "get RemoteException on stopMemberRtpDump");
            return 170013;
        }
    }

    @Override
    public void quitConference(String conferenceId, ECConferenceManager.OnJoinOrQuitConferenceListener listener) {
        if (TextUtils.isEmpty(conferenceId)) {
            ECLogger.e(TAG, "joinConference error params null");
            if (listener != null) {
                listener.onJoinOrQuitConference(ECSDKUtils.buildError(170002), null);
                return;
            }
            return;
        }
        int retvalue;
        try {
            // The local preview is stopped before the quit request and inside the try. It stops
            // even when the service then rejects the quit or the proxy call throws. Without a
            // media engine (a talkback or a voice-only device) there is no preview to stop.
            if (this.callController.getV3RtcEngine() != null) {
                this.callController.getV3RtcEngine().stopPreview(true);
            }
            // The second argument to memberQuitConference is always an empty string.
            RetValueSerialNumber params = RetValueSerialNumber.from(this.proxy.memberQuitConference(conferenceId, ""));
            if (params.isRetTrue()) {
                CallBackMgr.putServiceCallback(params, new CallBackMgr.ServiceCallbackEntry("", listener));
                return;
            }
            retvalue = params.getRetvalue();
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e, "get RemoteException on quitConference");
            retvalue = 170013;
        }
        if (listener != null) {
            final ECError error = ECSDKUtils.buildError(retvalue);
            ECHandlerHelper.postDelayedRunnOnUI(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onJoinOrQuitConference(error, null);
                    }
                }
            }, 500L);
        }
    }

    @Override
    public void cancelVoiceInConference(String conferenceId, int fromClient, ECConferenceManager.OnCancelPublishVoiceInConferenceListener listener) {
        if (TextUtils.isEmpty(conferenceId)) {
            ECLogger.e(TAG, "cancelVoiceInConference error params null");
            if (listener != null) {
                listener.onCancelPublishVoiceInConference(ECSDKUtils.buildError(170002));
                return;
            }
            return;
        }
        int retvalue;
        try {
            RetValueSerialNumber retValue = RetValueSerialNumber.from(this.proxy.conferenceStopPublishVoice(conferenceId, fromClient));
            if (retValue.isRetTrue()) {
                // The microphone is switched off only after the service accepts the request. On
                // rejection or a RemoteException the local mic state stays as it was.
                if (this.callController.getV3RtcEngine() != null) {
                    this.callController.getV3RtcEngine().setAudioMicEnabled(false);
                }
                CallBackMgr.putServiceCallback(retValue, new CallBackMgr.ServiceCallbackEntry("", listener));
                return;
            }
            retvalue = retValue.getRetvalue();
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e, "get RemoteException on cancelVoiceInConference");
            retvalue = 170013;
        }
        if (listener != null) {
            final ECError error = ECSDKUtils.buildError(retvalue);
            ECHandlerHelper.postDelayedRunnOnUI(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onCancelPublishVoiceInConference(error);
                    }
                }
            }, 500L);
        }
    }

    @Override
    public void cancelVideoInConference(String conferenceId, ECConferenceManager.OnCancelPublishVideoInConferenceListener listener) {
        if (TextUtils.isEmpty(conferenceId)) {
            ECLogger.e(TAG, "cancelVideoInConference error params null");
            if (listener != null) {
                listener.onCancelPublishVideoInConference(ECSDKUtils.buildError(170002));
                return;
            }
            return;
        }
        int retvalue;
        try {
            RetValueSerialNumber retValue = RetValueSerialNumber.from(this.proxy.conferenceStopPublishVideo(conferenceId));
            if (retValue.isRetTrue()) {
                CallBackMgr.putServiceCallback(retValue, new CallBackMgr.ServiceCallbackEntry("", listener));
                return;
            }
            retvalue = retValue.getRetvalue();
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e, "get RemoteException on cancelVideoInConference");
            retvalue = 170013;
        }
        if (listener != null) {
            final ECError error = ECSDKUtils.buildError(retvalue);
            ECHandlerHelper.postDelayedRunnOnUI(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onCancelPublishVideoInConference(error);
                    }
                }
            }, 500L);
        }
    }

    /**
     * Binds a view to a video tag on the CallController and returns false only when there is no
     * controller. Both requestMemberVideo and resetMemberVideo call it with the member id as the
     * tag.
     */
    private boolean changeDisplayView(String viewtag, View newView) {
        CallController callController = this.callController;
        if (callController == null) {
            ECLogger.e(TAG, "CallController null");
            return false;
        }
        // Views that ECOpenGlView.UseOpenGL2 accepts are bound as GL views, which needs them to be
        // ECOpenGlView instances for the cast. All other views go through setDisplayView.
        if (ECOpenGlView.UseOpenGL2(newView)) {
            callController.setGLDisplayView(viewtag, (ECOpenGlView) newView);
        } else {
            callController.setDisplayView(viewtag, newView);
        }
        // The render surface for the tag is reset after either kind of binding, so a new view
        // starts from a fresh surface.
        callController.resetSurfaceRender(viewtag);
        return true;
    }

    /**
     * Converts pixels to density-independent pixels. Adding 0.5 before the int cast rounds to the
     * nearest whole value for positive sizes, so 540 px at density 3.0 gives 180.5 and then 180,
     * while 542 px gives 181.17 and then 181.
     */
    public int px2dip(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5F);
    }

    @Override
    public int requestMemberVideoSSRC(ECConferenceVideoInfo videoInfo) {
        int width_ssrc;
        int height_ssrc;
        if (videoInfo == null || videoInfo.getView() == null || videoInfo.getMember() == null) {
            ECLogger.e(TAG, "requestMemberVideoSSRC error params null");
            return -1;
        }
        String conferenceId = ECSDKUtils.nullAsNil(videoInfo.getConferenceId());
        String memberId = ECSDKUtils.nullAsNil(ConferenceHelper.buildMemberId(videoInfo.getMember()));
        // A null source type is allowed here and sent as -1; otherwise the ordinal is sent
        // one-based.
        int mediaType = videoInfo.getSourceType() == null ? -1 : videoInfo.getSourceType().ordinal() + 1;
        View view = videoInfo.getView();
        int multiple = videoInfo.multiple;
        if (multiple == 0) {
            multiple = 1;
        }
        int divisor = videoInfo.divisor;
        if (divisor == 0) {
            divisor = 1;
        }
        // Same dp conversion and multiple/divisor scaling as resetMemberVideoSSRC. With a multiple
        // of 3 and a divisor of 2, a 100 dp side becomes 300 / 2 = 150.
        int width = px2dip(YuntxApplicationContext.getContext(), view.getWidth()) * multiple / divisor;
        int height = px2dip(YuntxApplicationContext.getContext(), view.getHeight()) * multiple / divisor;
        ECLogger.e(TAG, "requestMemberVideoSSRC width is " + width + " height is " + height + " multiple is " + multiple + " divisor is " + divisor);
        String videoTag = videoInfo.getVideoTag();
        if (TextUtils.isEmpty(videoTag)) {
            videoTag = memberId;
        }
        // small views fall back to the default resolution
        if (width <= 180) {
            width_ssrc = videoInfo.defaultWidth;
        } else {
            width_ssrc = width;
        }
        // Each side falls back on its own, so a view measuring 200 x 250 dp sends width 200 and
        // defaultHeight.
        if (height <= 300) {
            height_ssrc = videoInfo.defaultHeight;
        } else {
            height_ssrc = height;
        }
        try {
            // Unlike resetMemberVideoSSRC, the conference id here has already passed through
            // nullAsNil.
            return this.proxy.conferenceRequestMemberVideoSSRC(conferenceId, memberId, videoTag, mediaType, width_ssrc, height_ssrc);
        } catch (RemoteException e) {
            ECLogger.d(TAG, "catch exception-----");
            ECLogger.printErrStackTrace(TAG, e, "get RemoteException on requestMemberVideoSSRC");
            return 170013;
        }
    }

    @Override
    public int stopRequestMemberVideoSSRC(ECConferenceVideoInfo videoInfo) {
        if (videoInfo == null || videoInfo.getMember() == null) {
            ECLogger.e(TAG, "stopRequestMemberVideoSSRC error params null");
            return -1;
        }
        String conferenceId = ECSDKUtils.nullAsNil(videoInfo.getConferenceId());
        String memberId = ECSDKUtils.nullAsNil(ConferenceHelper.buildMemberId(videoInfo.getMember()));
        int mediaType = videoInfo.getSourceType() == null ? -1 : videoInfo.getSourceType().ordinal() + 1;
        TextUtils.isEmpty(videoInfo.getVideoTag());
        try {
            return this.proxy.conferenceCancelMemberVideoSSRC(conferenceId, memberId, mediaType);
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e, "get RemoteException on stopRequestMemberVideoSSRC");
            return 170013;
        }
    }

    @Override
    public void publishVoiceInConference(String conferenceId, int fromClient, ECConferenceManager.OnPublishVoiceInConferenceListener listener) {
        if (TextUtils.isEmpty(conferenceId)) {
            ECLogger.e(TAG, "publishVoiceInConference error params null");
            if (listener != null) {
                listener.onPublishVoiceInConference(ECSDKUtils.buildError(170002));
                return;
            }
            return;
        }
        int retvalue;
        try {
            RetValueSerialNumber retValue = RetValueSerialNumber.from(this.proxy.conferenceStartPublishVoice(conferenceId, fromClient));
            if (retValue.isRetTrue()) {
                // Mirror of cancelVoiceInConference: the local microphone follows an accepted
                // request only.
                if (this.callController.getV3RtcEngine() != null) {
                    this.callController.getV3RtcEngine().setAudioMicEnabled(true);
                }
                CallBackMgr.putServiceCallback(retValue, new CallBackMgr.ServiceCallbackEntry("", listener));
                return;
            }
            retvalue = retValue.getRetvalue();
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e, "get RemoteException on publishVoiceInConference");
            retvalue = 170013;
        }
        if (listener != null) {
            final ECError error = ECSDKUtils.buildError(retvalue);
            ECHandlerHelper.postDelayedRunnOnUI(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onPublishVoiceInConference(error);
                    }
                }
            }, 500L);
        }
    }

    @Override
    public void publishVideoInConference(String conferenceId, ECConferenceManager.OnPublishVideoInConferenceListener listener) {
        if (TextUtils.isEmpty(conferenceId)) {
            ECLogger.e(TAG, "publishVideoInConference error params null");
            if (listener != null) {
                listener.onOnPublishVideoInConference(ECSDKUtils.buildError(170002));
                return;
            }
            return;
        }
        int retvalue;
        try {
            // The second argument to conferenceStartPublishVideo is always 0L.
            RetValueSerialNumber params = RetValueSerialNumber.from(this.proxy.conferenceStartPublishVideo(conferenceId, 0L));
            if (params.isRetTrue()) {
                CallBackMgr.putServiceCallback(params, new CallBackMgr.ServiceCallbackEntry("", listener));
                return;
            }
            retvalue = params.getRetvalue();
        } catch (Exception e) {
            ECLogger.printErrStackTrace(TAG, e, "get RemoteException on publishVideoInConference");
            retvalue = 170013;
        }
        if (listener != null) {
            final ECError error = ECSDKUtils.buildError(retvalue);
            ECHandlerHelper.postDelayedRunnOnUI(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onOnPublishVideoInConference(error);
                    }
                }
            }, 500L);
        }
    }

    @Override
    public void getConferenceRecordList(String conferenceId, int queryType, int pageSize, int sortType, ECConferenceManager.OnGetConferenceRecordListener listener) {
        if (TextUtils.isEmpty(conferenceId)) {
            ECLogger.e(TAG, "shareScreenInConference error params null");
            if (listener != null) {
                listener.onOnGetConferenceRecord(ECSDKUtils.buildError(170002), null);
                return;
            }
            return;
        }
        int retvalue;
        try {
            RetValueSerialNumber retValue = RetValueSerialNumber.from(this.proxy.getConferenceRecordList(conferenceId, queryType, pageSize, sortType));
            if (retValue.isRetTrue()) {
                CallBackMgr.putServiceCallback(retValue, new CallBackMgr.ServiceCallbackEntry("", listener));
                return;
            }
            retvalue = retValue.getRetvalue();
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e, "get RemoteException on shareScreenInConference");
            retvalue = 170013;
        }
        if (listener != null) {
            final ECError error = ECSDKUtils.buildError(retvalue);
            ECHandlerHelper.postDelayedRunnOnUI(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onOnGetConferenceRecord(error, null);
                    }
                }
            }, 500L);
        }
    }

    @Override
    public void conferenceRecord(String confId, List<ECConferenceMemberInfo> members, ECConferenceEnums.ECRecordAction action, ECConferenceManager.OnConferenceRecordListener listener) {
        if (TextUtils.isEmpty(confId) || action == null) {
            ECLogger.e(TAG, "conferenceRecord error params null");
            if (listener != null) {
                listener.onConferenceRecord(ECSDKUtils.buildError(170002));
                return;
            }
            return;
        }
        String memStr = ConferenceHelper.mediaRecorderMemberToString(members);
        int retvalue;
        try {
            // The action is sent as its getValue(), not its ordinal, so reordering the enum does
            // not change what is sent.
            RetValueSerialNumber retValue = RetValueSerialNumber.from(this.proxy.conferenceRecord(confId, memStr, action.getValue()));
            if (retValue.isRetTrue()) {
                CallBackMgr.putServiceCallback(retValue, new CallBackMgr.ServiceCallbackEntry("", listener));
                return;
            }
            retvalue = retValue.getRetvalue();
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e, "get RemoteException on conferenceRecord");
            retvalue = 170013;
        }
        if (listener != null) {
            final ECError error = ECSDKUtils.buildError(retvalue);
            ECHandlerHelper.postDelayedRunnOnUI(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onConferenceRecord(error);
                    }
                }
            }, 500L);
        }
    }

    @Override
    public void conferenceMediaControl(ECConferenceEnums.ECControlMediaAction action, String confId, int mediaType, int forbidden, List<ECConferenceMemberInfo> list, ECConferenceManager.OnConferenceMediaControlListener listener) {
        if (list == null || TextUtils.isEmpty(confId)) {
            ECLogger.e(TAG, "conferenceMediaControl error params null");
            if (listener != null) {
                listener.onConferenceMediaControl(ECSDKUtils.buildError(170002));
                return;
            }
            return;
        }
        String memjson = ECSDKUtils.nullAsNil(ConferenceHelper.mediaControlMemberToString(list));
        int retvalue;
        try {
            // Proxy argument order: conference id, members string, mediaType, action value, then
            // the forbidden flag as given.
            RetValueSerialNumber retValue = RetValueSerialNumber.from(this.proxy.conferenceMediaControl(confId, memjson, mediaType, action.getValue(), forbidden));
            if (retValue.isRetTrue()) {
                CallBackMgr.putServiceCallback(retValue, new CallBackMgr.ServiceCallbackEntry("", listener));
                return;
            }
            retvalue = retValue.getRetvalue();
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e, "get RemoteException on inviteMembers");
            retvalue = 170013;
        }
        if (listener != null) {
            final ECError error = ECSDKUtils.buildError(retvalue);
            ECHandlerHelper.postDelayedRunnOnUI(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onConferenceMediaControl(error);
                    }
                }
            }, 500L);
        }
    }

    @Override
    public void getConferenceSummaryList(String confId, int pageSize, int pageIndex, ECConferenceManager.OnGetConferenceSummaryListener listener) {
        if (TextUtils.isEmpty(confId)) {
            ECLogger.e(TAG, "shareScreenInConference error params null");
            if (listener != null) {
                listener.onGetConferenceSummary(ECSDKUtils.buildError(170002), null);
                return;
            }
            return;
        }
        int retvalue;
        try {
            RetValueSerialNumber retValue = RetValueSerialNumber.from(this.proxy.getConferenceSummaryList(confId, pageSize, pageIndex));
            if (retValue.isRetTrue()) {
                CallBackMgr.putServiceCallback(retValue, new CallBackMgr.ServiceCallbackEntry("", listener));
                return;
            }
            retvalue = retValue.getRetvalue();
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e, "get RemoteException on shareScreenInConference");
            retvalue = 170013;
        }
        if (listener != null) {
            final ECError error = ECSDKUtils.buildError(retvalue);
            ECHandlerHelper.postDelayedRunnOnUI(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onGetConferenceSummary(error, null);
                    }
                }
            }, 500L);
        }
    }

    @Override
    public void stopWhiteboardSharing(String conferenceId, String whiteboardId, ECConferenceManager.OnStartOrStopWhiteboardListener listener) {
        if (TextUtils.isEmpty(conferenceId)) {
            ECLogger.e(TAG, "stopScreenInConference error params null");
            if (listener != null) {
                listener.onStartOrStop(ECSDKUtils.buildError(170002));
                return;
            }
            return;
        }
        int retvalue;
        try {
            RetValueSerialNumber params = RetValueSerialNumber.from(this.proxy.stopWhiteboardSharing(conferenceId, whiteboardId));
            if (params.isRetTrue()) {
                CallBackMgr.putServiceCallback(params, new CallBackMgr.ServiceCallbackEntry("", listener));
                return;
            }
            retvalue = params.getRetvalue();
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e, "get RemoteException on stopWhiteboardSharing");
            retvalue = 170013;
        }
        if (listener != null) {
            final ECError error = ECSDKUtils.buildError(retvalue);
            ECHandlerHelper.postDelayedRunnOnUI(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onStartOrStop(error);
                    }
                }
            }, 500L);
        }
    }

    @Override
    public void startWhiteboardSharing(String conferenceId, String whiteboardId, ECConferenceManager.OnStartOrStopWhiteboardListener listener) {
        if (TextUtils.isEmpty(conferenceId)) {
            ECLogger.e(TAG, "stopScreenInConference error params null");
            if (listener != null) {
                listener.onStartOrStop(ECSDKUtils.buildError(170002));
                return;
            }
            return;
        }
        int retvalue;
        try {
            RetValueSerialNumber params = RetValueSerialNumber.from(this.proxy.startWhiteboardSharing(conferenceId, whiteboardId));
            if (params.isRetTrue()) {
                CallBackMgr.putServiceCallback(params, new CallBackMgr.ServiceCallbackEntry("", listener));
                return;
            }
            retvalue = params.getRetvalue();
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e, "get RemoteException on startWhiteboardSharing");
            retvalue = 170013;
        }
        if (listener != null) {
            final ECError error = ECSDKUtils.buildError(retvalue);
            ECHandlerHelper.postDelayedRunnOnUI(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onStartOrStop(error);
                    }
                }
            }, 500L);
        }
    }

    @Override
    public void shareScreenInConference(String conferenceId, ECConferenceManager.OnShareScreenInConferenceListener listener) {
        if (TextUtils.isEmpty(conferenceId)) {
            ECLogger.e(TAG, "shareScreenInConference error params null");
            if (listener != null) {
                listener.onShareScreenInConference(ECSDKUtils.buildError(170002));
                return;
            }
            return;
        }
        int retvalue;
        try {
            RetValueSerialNumber retValue = RetValueSerialNumber.from(this.proxy.conferenceStartScreenSharing(conferenceId, -1));
            if (retValue.isRetTrue()) {
                CallBackMgr.putServiceCallback(retValue, new CallBackMgr.ServiceCallbackEntry("", listener));
                return;
            }
            retvalue = retValue.getRetvalue();
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e, "get RemoteException on shareScreenInConference");
            retvalue = 170013;
        }
        if (listener != null) {
            final ECError error = ECSDKUtils.buildError(retvalue);
            ECHandlerHelper.postDelayedRunnOnUI(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onShareScreenInConference(error);
                    }
                }
            }, 500L);
        }
    }

    @Override
    public void shareScreenInConference(String conferenceId, int displayNo, ECConferenceManager.OnShareScreenInConferenceListener listener) {
        if (TextUtils.isEmpty(conferenceId)) {
            ECLogger.e(TAG, "shareScreenInConference error params null");
            if (listener != null) {
                listener.onShareScreenInConference(ECSDKUtils.buildError(170002));
                return;
            }
            return;
        }
        int retvalue;
        try {
            // displayNo is forwarded unchanged.
            RetValueSerialNumber retValue = RetValueSerialNumber.from(this.proxy.conferenceStartScreenSharing(conferenceId, displayNo));
            if (retValue.isRetTrue()) {
                CallBackMgr.putServiceCallback(retValue, new CallBackMgr.ServiceCallbackEntry("", listener));
                return;
            }
            retvalue = retValue.getRetvalue();
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e, "get RemoteException on shareScreenInConference");
            retvalue = 170013;
        }
        if (listener != null) {
            final ECError error = ECSDKUtils.buildError(retvalue);
            ECHandlerHelper.postDelayedRunnOnUI(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onShareScreenInConference(error);
                    }
                }
            }, 500L);
        }
    }

    @Override
    public void stopScreenInConference(String conferenceId, ECConferenceManager.OnStopShareScreenInConferenceListener listener) {
        if (TextUtils.isEmpty(conferenceId)) {
            ECLogger.e(TAG, "stopScreenInConference error params null");
            if (listener != null) {
                listener.onStopShareScreenInConference(ECSDKUtils.buildError(170002));
                return;
            }
            return;
        }
        int retvalue;
        try {
            RetValueSerialNumber retValue = RetValueSerialNumber.from(this.proxy.conferenceStopScreenSharing(conferenceId));
            if (retValue.isRetTrue()) {
                CallBackMgr.putServiceCallback(retValue, new CallBackMgr.ServiceCallbackEntry("", listener));
                return;
            }
            retvalue = retValue.getRetvalue();
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e, "get RemoteException on stopScreenInConference");
            retvalue = 170013;
        }
        if (listener != null) {
            final ECError error = ECSDKUtils.buildError(retvalue);
            ECHandlerHelper.postDelayedRunnOnUI(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onStopShareScreenInConference(error);
                    }
                }
            }, 500L);
        }
    }

    @Override
    public void updateHistoryConference(ECConferenceInfo conferenceInfo, ECConferenceManager.OnUpdateiHistoryConferenceListener listener) {
        if (conferenceInfo == null || TextUtils.isEmpty(conferenceInfo.getConferenceId()) || TextUtils.isEmpty(conferenceInfo.getConfTopic())) {
            ECLogger.e(TAG, "updateHistoryConference error params null");
            if (listener != null) {
                listener.onUpdateiHistoryConference(ECSDKUtils.buildError(170002));
                return;
            }
            return;
        }
        String conferenceId = ECSDKUtils.nullAsNil(conferenceInfo.getConferenceId());
        String confTopic = ECSDKUtils.nullAsNil(conferenceInfo.getConfTopic());
        String appVersion = ECSDKUtils.nullAsNil(conferenceInfo.getAppVersion());
        int retvalue;
        try {
            RetValueSerialNumber retValue = RetValueSerialNumber.from(this.proxy.updateHistoryConference(conferenceId, confTopic, appVersion));
            if (retValue.isRetTrue()) {
                CallBackMgr.putServiceCallback(retValue, new CallBackMgr.ServiceCallbackEntry("", listener));
                return;
            }
            retvalue = retValue.getRetvalue();
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e, "get RemoteException on updateHistoryConference");
            retvalue = 170013;
        }
        if (listener != null) {
            final ECError error = ECSDKUtils.buildError(retvalue);
            ECHandlerHelper.postDelayedRunnOnUI(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onUpdateiHistoryConference(error);
                    }
                }
            }, 500L);
        }
    }

    @Override
    public void getConferenceAbstractList(String conferenceId, boolean isTemp, ECConferenceFilterInfo filter, ECConferenceManager.OnGetConferenceAbstractListListener listener) {
        if (filter == null || TextUtils.isEmpty(conferenceId)) {
            ECLogger.e(TAG, "getConferenceAbstractList error params null");
            if (listener != null) {
                listener.onGetConferenceAbstractList(ECSDKUtils.buildError(170002), null);
                return;
            }
            return;
        }
        String conferenceId2 = ECSDKUtils.nullAsNil(conferenceId);
        int size = filter.getSize();
        int number = filter.getNumber();
        int retvalue;
        try {
            // The filter's page number is sent before its size, the reverse of the order in which
            // they are read above.
            RetValueSerialNumber retValue = RetValueSerialNumber.from(this.proxy.getConferenceAbstractList(conferenceId2, isTemp ? 1 : 0, number, size));
            if (retValue.isRetTrue()) {
                CallBackMgr.putServiceCallback(retValue, new CallBackMgr.ServiceCallbackEntry("", listener));
                return;
            }
            retvalue = retValue.getRetvalue();
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e, "get RemoteException on getConferenceAbstractList");
            retvalue = 170013;
        }
        if (listener != null) {
            final ECError error = ECSDKUtils.buildError(retvalue);
            ECHandlerHelper.postDelayedRunnOnUI(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onGetConferenceAbstractList(error, null);
                    }
                }
            }, 500L);
        }
    }

    @Override
    public void deleteConferenceAbstract(String conferenceId, boolean isTemp, List<String> abstractIds, ECConferenceManager.OnDeleteConferenceAbstractListener listener) {
        if (TextUtils.isEmpty(conferenceId) || abstractIds == null || abstractIds.size() == 0) {
            ECLogger.e(TAG, "deleteConferenceAbstract error params null");
            if (listener != null) {
                listener.onDeleteConferenceAbstract(ECSDKUtils.buildError(170002));
                return;
            }
            return;
        }
        String conferenceId2 = ECSDKUtils.nullAsNil(conferenceId);
        // The ids are wrapped in a JSON object under abstractIds, so ids a and b produce
        // {"abstractIds":["a","b"]}, which is logged and then sent as a string.
        org.json.JSONObject jsonObject = new org.json.JSONObject();
        org.json.JSONArray jsonArray = new org.json.JSONArray();
        for (String abstractId : abstractIds) {
            jsonArray.put(abstractId);
        }
        try {
            jsonObject.put("abstractIds", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ECLogger.i(TAG, "deleteConferenceAbstract json is " + jsonObject.toString());
        int retvalue;
        try {
            RetValueSerialNumber retValue = RetValueSerialNumber.from(this.proxy.deleteConferenceAbstract(conferenceId2, isTemp ? 1 : 0, jsonObject.toString()));
            if (retValue.isRetTrue()) {
                CallBackMgr.putServiceCallback(retValue, new CallBackMgr.ServiceCallbackEntry("", listener));
                return;
            }
            retvalue = retValue.getRetvalue();
        } catch (RemoteException e2) {
            ECLogger.printErrStackTrace(TAG, e2, "get RemoteException on deleteConferenceAbstract");
            retvalue = 170013;
        }
        if (listener != null) {
            final ECError error = ECSDKUtils.buildError(retvalue);
            ECHandlerHelper.postDelayedRunnOnUI(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onDeleteConferenceAbstract(error);
                    }
                }
            }, 500L);
        }
    }

    // invokes the named method of the UI callback handler by reflection
    private void callUI(String method, int intValue, int intValue2, String text) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The target must be a public method taking (int, int, String), because getMethod finds
        // only public members with exactly this parameter list.
        Class[] classArray = {Integer.TYPE, Integer.TYPE, String.class};
        // The lookup runs on the class captured in the constructor, so it resolves against the
        // handler's runtime class. A name that is not found raises NoSuchMethodException, which
        // the stub's runnables catch and log.
        Method callUI = this.clazz.getMethod(method, classArray);
        callUI.setAccessible(true);
        // The two ints are boxed for invoke. An exception thrown inside the handler method arrives
        // wrapped in InvocationTargetException.
        callUI.invoke(this.iuiCallBack, intValue, intValue2, text);
    }

    @Override
    public void conferenceGetPlayUrl(String confId, ECConferenceManager.OnConferenceGetPlayUrlListener listener) {
        if (TextUtils.isEmpty(confId)) {
            ECLogger.e(TAG, " error params null");
            if (listener != null) {
                listener.onResult(ECSDKUtils.buildError(170002), confId, null);
                return;
            }
            return;
        }
        int retvalue;
        try {
            // Calls confLiveOperate with both flags false, an empty members string and a last
            // argument of 2.
            RetValueSerialNumber params = RetValueSerialNumber.from(this.proxy.confLiveOperate(DEF, DEF, confId, false, false, "", 2));
            if (params.isRetTrue()) {
                CallBackMgr.putServiceCallback(params, new CallBackMgr.ServiceCallbackEntry("", listener));
                return;
            }
            retvalue = params.getRetvalue();
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e, "get RemoteException on conferenceGetPlayUrl");
            retvalue = 170013;
        }
        if (listener != null) {
            final ECError error = ECSDKUtils.buildError(retvalue);
            ECHandlerHelper.postDelayedRunnOnUI(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onResult(error, confId, null);
                    }
                }
            }, 500L);
        }
    }

    @Override
    public void conferenceStartLive(String confId, boolean opengAudio, boolean openVideo, ECConferenceManager.OnConferebceStartLiveListener listener) {
        if (TextUtils.isEmpty(confId)) {
            ECLogger.e(TAG, " error params null");
            if (listener != null) {
                listener.onResult(ECSDKUtils.buildError(170002), confId, null);
                return;
            }
            return;
        }
        int retvalue;
        try {
            // Only this live call passes caller-controlled media flags; the other confLiveOperate
            // users pass false for both.
            RetValueSerialNumber params = RetValueSerialNumber.from(this.proxy.confLiveOperate(DEF, DEF, confId, opengAudio, openVideo, "", 0));
            if (params.isRetTrue()) {
                CallBackMgr.putServiceCallback(params, new CallBackMgr.ServiceCallbackEntry("", listener));
                return;
            }
            retvalue = params.getRetvalue();
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e, "get RemoteException on conferenceStartLive");
            retvalue = 170013;
        }
        if (listener != null) {
            final ECError error = ECSDKUtils.buildError(retvalue);
            ECHandlerHelper.postDelayedRunnOnUI(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onResult(error, confId, null);
                    }
                }
            }, 500L);
        }
    }

    @Override
    public void conferenceStopLive(String confId, ECConferenceManager.OnConferenceStopLiveListener listener) {
        if (TextUtils.isEmpty(confId)) {
            ECLogger.e(TAG, " error params null");
            if (listener != null) {
                listener.onResult(ECSDKUtils.buildError(170002), confId);
                return;
            }
            return;
        }
        int retvalue;
        try {
            // confLiveOperate again, with both flags false and a last argument of 1.
            RetValueSerialNumber params = RetValueSerialNumber.from(this.proxy.confLiveOperate(DEF, DEF, confId, false, false, "", 1));
            if (params.isRetTrue()) {
                CallBackMgr.putServiceCallback(params, new CallBackMgr.ServiceCallbackEntry("", listener));
                return;
            }
            retvalue = params.getRetvalue();
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e, "get RemoteException on conferenceStopLive");
            retvalue = 170013;
        }
        if (listener != null) {
            final ECError error = ECSDKUtils.buildError(retvalue);
            ECHandlerHelper.postDelayedRunnOnUI(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onResult(error, confId);
                    }
                }
            }, 500L);
        }
    }

    @Override
    public void conferenceAudioPlay(String confId, String playContent, int playType, String control, ECConferenceManager.OnConferenceAudioPlayListener listener) {
    }

    @Override
    public int conferenceStartMemberVideoSSRC(String confId, String memberId, int idType, String memberName, int mediaType, int width, int height, String videoTag, String broadcast) {
        try {
            return this.proxy.conferenceStartMemberVideoSSRC(confId, memberId, idType, memberName, mediaType, width, height, videoTag, broadcast);
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e, "get RemoteException on conferenceStopMemberVideoSSRC");
            return 170013;
        }
    }

    @Override
    public int conferenceStopMemberVideoSSRC(String confId, String userId, int idType) {
        try {
            return this.proxy.conferenceStopMemberVideoSSRC(confId, userId, idType);
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e, "get RemoteException on conferenceStopMemberVideoSSRC");
            return 170013;
        }
    }

    @Override
    public void conferenceSwitchMembers(String confId, String members, ECConferenceManager.OnConferenceSwitchMembersListener listener) {
        if (TextUtils.isEmpty(confId)) {
            ECLogger.e(TAG, " error params null");
            if (listener != null) {
                listener.onResult(ECSDKUtils.buildError(170002));
                return;
            }
            return;
        }
        int retvalue;
        try {
            // The members string goes into the sixth confLiveOperate argument, with a last
            // argument of 3; confId is the only validated value.
            RetValueSerialNumber params = RetValueSerialNumber.from(this.proxy.confLiveOperate(DEF, DEF, confId, false, false, members, 3));
            if (params.isRetTrue()) {
                CallBackMgr.putServiceCallback(params, new CallBackMgr.ServiceCallbackEntry("", listener));
                return;
            }
            retvalue = params.getRetvalue();
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e, "get RemoteException on conferenceSwitchMembers");
            retvalue = 170013;
        }
        if (listener != null) {
            final ECError error = ECSDKUtils.buildError(retvalue);
            ECHandlerHelper.postDelayedRunnOnUI(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onResult(error);
                    }
                }
            }, 500L);
        }
    }

    @Override
    public void confserenceSendCmd(String confId, boolean isPOC, String phoneNum, String memberIds, int cmdType, ECConferenceManager.OnConferenceSendCmdListener listener) {
        if (TextUtils.isEmpty(confId)) {
            ECLogger.e(TAG, "confserenceSendCmd error params null");
            if (listener != null) {
                listener.onConferenceSendCmd(ECSDKUtils.buildError(170002));
                return;
            }
            return;
        }
        String confId2 = ECSDKUtils.nullAsNil(confId);
        String phoneNum2 = ECSDKUtils.nullAsNil(phoneNum);
        String memberIds2 = ECSDKUtils.nullAsNil(memberIds);
        int retvalue;
        try {
            RetValueSerialNumber params = RetValueSerialNumber.from(this.proxy.conferenceSendCmd(confId2, isPOC ? 1 : 0, phoneNum2, memberIds2, cmdType));
            if (params.isRetTrue()) {
                CallBackMgr.putServiceCallback(params, new CallBackMgr.ServiceCallbackEntry("", listener));
                return;
            }
            retvalue = params.getRetvalue();
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e, "get RemoteException on confserenceSendCmd");
            retvalue = 170013;
        }
        if (listener != null) {
            final ECError error = ECSDKUtils.buildError(retvalue);
            ECHandlerHelper.postDelayedRunnOnUI(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onConferenceSendCmd(error);
                    }
                }
            }, 500L);
        }
    }

    @Override
    public void conferenceSharePhone(ECConferenceManager.onConferenceSharePhoneListener listener) {
        int retvalue;
        try {
            RetValueSerialNumber params = RetValueSerialNumber.from(this.proxy.conferenceSharePhone());
            if (params.isRetTrue()) {
                CallBackMgr.putServiceCallback(params, new CallBackMgr.ServiceCallbackEntry("", listener));
                return;
            }
            retvalue = params.getRetvalue();
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e, "get RemoteException on conferenceSharePhone");
            retvalue = 170013;
        }
        if (listener != null) {
            final ECError error = ECSDKUtils.buildError(retvalue);
            ECHandlerHelper.postDelayedRunnOnUI(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onConferenceSharePhone(error, null);
                    }
                }
            }, 500L);
        }
    }

    @Override
    public void conferenceGetAppSetting(ECConferenceManager.OnConferenceGetAppSettingListener listener) {
        int retvalue;
        try {
            RetValueSerialNumber retValue = RetValueSerialNumber.from(this.proxy.conferenceGetAppSetting());
            if (retValue.isRetTrue()) {
                CallBackMgr.putServiceCallback(retValue, new CallBackMgr.ServiceCallbackEntry("", listener));
                return;
            }
            retvalue = retValue.getRetvalue();
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e, "get RemoteException on getConferenceAppSetting");
            retvalue = 170013;
        }
        if (listener != null) {
            final ECError error = ECSDKUtils.buildError(retvalue);
            ECHandlerHelper.postDelayedRunnOnUI(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onConferenceGetAppSetting(error, null);
                    }
                }
            }, 500L);
        }
    }

    @Override
    public int conferenceSendDTMF(String confId, char sendChar) {
        if (TextUtils.isEmpty(confId)) {
            ECLogger.e(TAG, "conferenceSendDTMF error params null");
            return -1;
        }
        try {
            return this.proxy.conferenceSendDTMF(confId, sendChar);
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e, "get RemoteException on conferenceSendDTMF");
            return 170013;
        }
    }

    @Override
    public int setConferenceAutoVoiceControl(boolean open) {
        try {
            return this.proxy.setConferenceAutoVoiceControl(open);
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e, "get RemoteException on setConferenceAutoVoiceControl");
            return 170013;
        }
    }

    @Override
    public int setConferenceAutoMediaControl(boolean open) {
        try {
            return this.proxy.setConferenceAutoMediaControl(open);
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e, "get RemoteException on setConferenceAutoMediaControl");
            return 170013;
        }
    }

    @Override
    public int setConferenceParticipantCallbackTimeInterVal(int timeInterval) {
        try {
            return this.proxy.setConferenceParticipantCallbackTimeInterVal(timeInterval);
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e, "get RemoteException on setConferenceParticipantCallbackTimeInterVal");
            return 170013;
        }
    }

    @Override
    public void setVideoCodecManualMode(boolean useManual) {
        try {
            if (this.proxy != null) {
                this.proxy.setVideoCodecManualMode(useManual);
            } else {
                ECLogger.e(TAG, "[setVideoCodecManualMode] proxy is null");
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            ECLogger.e(TAG, "[setVideoCodecManualMode] " + e.getMessage());
        }
    }

    @Override
    public void setConferenceCallType(int callType) {
        try {
            this.proxy.setConferenceCallType(callType);
        } catch (RemoteException e) {
        }
    }

    @Override
    public void confserenceSendCmd(String confId, boolean isPOC, String phoneNum, String memberIds, ECConferenceManager.OnConferenceSendCmdListener listener) {
        // Fills cmdType with the ordinal of ECSeqCall.Default_Seq_Call and forwards the rest
        // unchanged to the full overload.
        confserenceSendCmd(confId, isPOC, phoneNum, memberIds, ECConferenceEnums.ECSeqCall.Default_Seq_Call.ordinal(), listener);
    }
}
