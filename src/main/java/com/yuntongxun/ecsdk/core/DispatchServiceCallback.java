/*
 * Receives events from the remote dispatcher and routes them to the listeners kept on
 * DispatchController. Request-reply events carry a serial number that is looked up in CallBackMgr
 * to find the listener stored when the request was sent. Push events read the controller's
 * mReceiveListener, mLogoutListener, mConnectListener or logInfoListener fields directly. Nearly
 * every listener call is posted to the UI thread and rechecks the field inside the runnable,
 * because the controller may clear it between posting and running. Message events honour
 * DispatchController.isMainThread, and connection events fall back to a permission-guarded
 * broadcast when no connect listener is set.
 */
package com.yuntongxun.ecsdk.core;

import android.content.Context;
import android.content.Intent;

import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.ECMultiDeviceState;
import com.yuntongxun.ecsdk.OnChatReceiveListener;
import com.yuntongxun.ecsdk.PersonInfo;
import com.yuntongxun.ecsdk.core.debug.ECLogger;
import com.yuntongxun.ecsdk.core.model.CallBackMgr;
import com.yuntongxun.ecsdk.core.network.IServiceCallback;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;
import com.yuntongxun.ecsdk.core.platformtools.YuntxApplicationContext;
import com.yuntongxun.ecsdk.im.ECMessageNotify;
import com.yuntongxun.ecsdk.im.group.ECGroupNoticeMessage;
import com.yuntongxun.ecsdk.platformtools.ECHandlerHelper;

import java.util.List;

/**
 * 服务回调，将服务端事件分发给DispatchController中注册的监听
 */
class DispatchServiceCallback extends IServiceCallback.Stub {

    /**
     * Read on every event; it is never replaced after construction.
     */
    final DispatchController dispatchController;

    public DispatchServiceCallback(DispatchController controller) {
        this.dispatchController = controller;
    }

    @Override
    public void onReceiveMessageNotify(NoticeEntry notice) {
        if (dispatchController.mReceiveListener != null) {
            // Notices whose value isn't an ECMessageNotify are dropped without a log.
            if (notice != null && notice.getValue() instanceof ECMessageNotify) {
                final ECMessageNotify value = (ECMessageNotify) notice.getValue();
                ECHandlerHelper.postRunnOnUI(new Runnable() {

                    @Override
                    public void run() {
                        if (dispatchController.mReceiveListener != null) {
                            dispatchController.mReceiveListener.onReceiveMessageNotify(value);
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onReceiveOfflineMessageCompletion() {
        if (dispatchController.mReceiveListener != null) {
            ECHandlerHelper.postRunnOnUI(new Runnable() {
                @Override
                public void run() {
                    if (dispatchController.mReceiveListener != null) {
                        dispatchController.mReceiveListener.onReceiveOfflineMessageCompletion();
                    }
                }
            });
        }
    }

    @Override
    public void onServicePersonVersion(final int version) {
        if (dispatchController.mReceiveListener != null) {

            ECHandlerHelper.postRunnOnUI(new Runnable() {

                @Override
                public void run() {
                    if (dispatchController.mReceiveListener != null) {
                        dispatchController.mReceiveListener.onServicePersonVersion(version);
                    }
                }
            });

        }
    }

    @Override
    public void onSetDis(final int serialNum, final int resp) {

        // Looks up the listener stored under this serial number by either setMuteNotification
        // variant; the result code resp becomes the ECError.
        CallBackMgr.ServiceCallbackEntry serviceCallbackEntry = CallBackMgr.getServiceCallback(serialNum);
        if(serviceCallbackEntry != null) {
            IListener listener = serviceCallbackEntry.listener;
            // If the entry is missing or holds another listener type, the only result is an error
            // log, and nobody is called back.
            if(listener instanceof ECDevice.OnSetDisturbListener) {
                final ECDevice.OnSetDisturbListener l = (ECDevice.OnSetDisturbListener) listener;
                ECHandlerHelper.postRunnOnUI(new Runnable() {
                    @Override
                    public void run() {
                        l.onResult(ECSDKUtils.buildError(resp));
                    }
                });
                ECLogger.d(DispatchController.TAG, "notify UI success serialNum %d", serialNum);
                return;
            }
        }
        ECLogger.e(DispatchController.TAG, "notify UI error callback null");
    }

    @Override
    public void onSyncSetOnlineStateType(int serialNum, final int reqId) {
        // Answers setOnlineSubState. Replies to publishPresence come through onSyncPresenceType
        // instead, although both use OnSetPresenceListener.
        CallBackMgr.ServiceCallbackEntry serviceCallbackEntry = CallBackMgr.getServiceCallback(serialNum);
        if(serviceCallbackEntry != null) {
            IListener listener = serviceCallbackEntry.listener;
            if(listener instanceof ECDevice.OnSetPresenceListener) {
                final ECDevice.OnSetPresenceListener l = (ECDevice.OnSetPresenceListener) listener;
                ECHandlerHelper.postRunnOnUI(new Runnable() {
                    @Override
                    public void run() {
                        l.onSetPresence(ECSDKUtils.buildError(reqId));
                    }
                });
                ECLogger.d(DispatchController.TAG, "notify UI success serialNum %d", serialNum);
                return;
            }
        }
        ECLogger.e(DispatchController.TAG, "notify UI error callback null");
    }

    @Override
    public void onLogout() {
        if (dispatchController.mLogoutListener != null) {
            ECHandlerHelper.postRunnOnUI(new Runnable() {

                @Override
                public void run() {
                    if (dispatchController.mLogoutListener != null) {
                        dispatchController.mLogoutListener.onLogout();
                    }
                }
            });
        }
    }


    @Override
    public void onLogoutResult(int serialNum, final int reqId, final String errorMsg) {
        // Both logout listeners are notified if set: the result listener with code and message,
        // then the plain listener.
        if (dispatchController.mLogoutResultListener != null) {
            ECHandlerHelper.postRunnOnUI(new Runnable() {

                @Override
                public void run() {
                    if (dispatchController.mLogoutResultListener != null) {
                        dispatchController.mLogoutResultListener.onLogout(reqId, errorMsg);
                    }
                }
            });
        }

        if (dispatchController.mLogoutListener != null) {
            ECHandlerHelper.postRunnOnUI(new Runnable() {

                @Override
                public void run() {
                    if (dispatchController.mLogoutListener != null) {
                        dispatchController.mLogoutListener.onLogout();
                    }
                }
            });
        }
    }

    @Override
    public void onGetUserState(int serialNum, final int reqId, final String result) {
        CallBackMgr.ServiceCallbackEntry serviceCallbackEntry = CallBackMgr.getServiceCallback(serialNum);
        if(serviceCallbackEntry != null) {
            IListener listener = serviceCallbackEntry.listener;
            if(listener instanceof ECDevice.OnGetUsersStateListener) {
                final ECDevice.OnGetUsersStateListener l = (ECDevice.OnGetUsersStateListener) listener;
                ECHandlerHelper.postRunnOnUI(new Runnable() {
                    @Override
                    public void run() {
                        l.onGetUsersState(ECSDKUtils.buildError(reqId), result);
                    }
                });
                ECLogger.d(DispatchController.TAG, "notify  onGetUserState UI success serialNum %d", serialNum);
                return;
            }
        }
        ECLogger.e(DispatchController.TAG, "notify  onGetUserState UI error callback null");
    }

    @Override
    public void onJAVALogInfo(final String logMsg) {
        // Posted even when no log listener exists; the check happens on the UI thread.
        ECHandlerHelper.postRunnOnUI(new Runnable() {
            @Override
            public void run() {
                if (dispatchController.logInfoListener != null) {
                    dispatchController.logInfoListener.onJAVALogInfo(logMsg);
                }
            }
        });
    }

    @Override
    public void onLogInfo(final String logMsg) {
        ECHandlerHelper.postRunnOnUI(new Runnable() {
            @Override
            public void run() {
                if (dispatchController.logInfoListener != null) {
                    dispatchController.logInfoListener.onLogInfo(logMsg);
                }
            }
        });
    }

    @Override
    public void onSoftVersion(final String version) {
        ECLogger.d(DispatchController.TAG, "onSoftVersion");
        if (dispatchController.mReceiveListener != null) {
            ECHandlerHelper.postRunnOnUI(new Runnable() {
                @Override
                public void run() {
                    ECLogger.d(DispatchController.TAG, "onSoftVersion run on UI");
                    if (dispatchController.mReceiveListener != null) {
                        // The second argument is always 2 here.
                        dispatchController.mReceiveListener.onSoftVersion(version, 2);
                    }
                }
            });
        }
    }

    @Override
    public int onGetOfflineMessage() {
        // Runs synchronously on the calling thread, because the dispatcher needs the returned
        // value; it returns -1 when no listener is registered.
        if (dispatchController.mReceiveListener != null) {
            return dispatchController.mReceiveListener.onGetOfflineMessage();
        }
        return -1;
    }

    @Override
    public void onOfflineMessageCount(final int count) {
        if (dispatchController.mReceiveListener != null) {
            ECHandlerHelper.postRunnOnUI(new Runnable() {
                @Override
                public void run() {
                    if (dispatchController.mReceiveListener != null) {
                        dispatchController.mReceiveListener.onOfflineMessageCount(count);
                    }
                }
            });
        }
    }

    @Override
    public boolean onReceiveDeskMessage(final ECMessage msg) {
        // The return value tells the dispatcher whether a listener took the message. Desk messages
        // always go through the UI thread, regardless of isMainThread.
        if (dispatchController.mReceiveListener != null) {
            ECHandlerHelper.postRunnOnUI(new Runnable() {
                @Override
                public void run() {
                    if (dispatchController.mReceiveListener != null) {
                        dispatchController.mReceiveListener.onReceiveDeskMessage(msg);
                    }
                }
            });
            return true;
        }
        return false;
    }

    @Override
    public boolean onReceiveOfflineMessage(final List<ECMessage> offlineMsg) {
        // The listener is captured now, so the batch goes to the listener registered on arrival,
        // even if it is replaced or cleared before the runnable runs.
        final OnChatReceiveListener listener = dispatchController.mReceiveListener;
        if (listener != null) {
            // With isMainThread false, the listener is called on the thread delivering this
            // callback, before the method returns.
            if(DispatchController.isMainThread) {
                ECHandlerHelper.postRunnOnUI(new Runnable() {
                    @Override
                    public void run() {
                        ECLogger.d(DispatchController.TAG, "onReceiveOfflineMessage mReceiveListener " + dispatchController.mReceiveListener);
                        if (listener != null) {
                            listener.onReceiveOfflineMessage(offlineMsg);
                        }
                    }
                });
            }else{
                ECLogger.d(DispatchController.TAG, "onReceiveOfflineMessage mReceiveListener " + dispatchController.mReceiveListener);
                listener.onReceiveOfflineMessage(offlineMsg);
            }
            return true;
        }
        ECLogger.d(DispatchController.TAG, "onReceiveOfflineMessage mReceiveListener err is " + dispatchController.mReceiveListener);
        return false;
    }

    @Override
    public void OnReceiveGroupNoticeMessage(NoticeEntry notice) {
        if (dispatchController.mReceiveListener != null) {
            // A notice of another type reaches the listener as null rather than being dropped,
            // unlike in onReceiveMessageNotify.
            ECGroupNoticeMessage group = null;
            if(notice != null && notice.getValue() instanceof ECGroupNoticeMessage) {
                group = (ECGroupNoticeMessage) notice.getValue();
            }
            if(DispatchController.isMainThread) {
                final ECGroupNoticeMessage finalGroup = group;
                ECHandlerHelper.postRunnOnUI(new Runnable() {
                    @Override
                    public void run() {
                        if (dispatchController.mReceiveListener != null) {
                            dispatchController.mReceiveListener.OnReceiveGroupNoticeMessage(finalGroup);
                        }
                    }
                });
            }else{
                if (dispatchController.mReceiveListener != null) {
                    dispatchController.mReceiveListener.OnReceiveGroupNoticeMessage(group);
                }
            }
        }
    }

    @Override
    public boolean OnReceivedMessage(final ECMessage msg) {
        // Captured like the offline batch, so the message goes to the listener present on arrival.
        final OnChatReceiveListener listener = dispatchController.mReceiveListener;
        if (listener != null) {
            if(DispatchController.isMainThread) {
                ECHandlerHelper.postRunnOnUI(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.OnReceivedMessage(msg);
                        }
                    }
                });
            }else{
                listener.OnReceivedMessage(msg);
            }
            return true;
        }
        // These logs run only when no listener took the message, and false is returned to the
        // dispatcher.
        ECLogger.d(DispatchController.TAG, "OnReceivedMessage mReceiveListener " + dispatchController.mReceiveListener);
        ECLogger.d(DispatchController.TAG, "OnReceivedMessage " + Thread.currentThread().getName());
        return false;
    }

    @Override
    public void onSyncPersonInfo(int serialNum, final int reqId, final int version, final PersonInfo userInfo) {
        // One entry type serves both setPersonInfo and getPersonInfo. The listener's type decides
        // whether the version or the PersonInfo is passed on.
        CallBackMgr.ServiceCallbackEntry serviceCallbackEntry = CallBackMgr.getServiceCallback(serialNum);
        if(serviceCallbackEntry != null) {
            IListener listener = serviceCallbackEntry.listener;
            if(listener instanceof ECDevice.OnSetPersonInfoListener) {
                final ECDevice.OnSetPersonInfoListener l = (ECDevice.OnSetPersonInfoListener) listener;
                ECHandlerHelper.postRunnOnUI(new Runnable() {
                    @Override
                    public void run() {
                        l.onSetPersonInfoComplete(ECSDKUtils.buildError(reqId), version);
                    }
                });
                ECLogger.d(DispatchController.TAG, "notify UI success serialNum %d", serialNum);
                return;
            }
        }
        if(serviceCallbackEntry != null) {
            IListener listener = serviceCallbackEntry.listener;
            if(listener instanceof ECDevice.OnGetPersonInfoListener) {
                final ECDevice.OnGetPersonInfoListener l = (ECDevice.OnGetPersonInfoListener) listener;
                ECHandlerHelper.postRunnOnUI(new Runnable() {
                    @Override
                    public void run() {
                        l.onGetPersonInfoComplete(ECSDKUtils.buildError(reqId), userInfo);
                    }
                });
                ECLogger.d(DispatchController.TAG, "notify UI success serialNum %d", serialNum);
                return;
            }
        }

        ECLogger.e(DispatchController.TAG, "notify UI error callback null");
    }

    @Override
    public void onSyncPresenceType(int serialNum, final int reqId) {
        CallBackMgr.ServiceCallbackEntry serviceCallbackEntry = CallBackMgr.getServiceCallback(serialNum);
        if(serviceCallbackEntry != null) {
            IListener listener = serviceCallbackEntry.listener;
            if(listener instanceof ECDevice.OnSetPresenceListener) {
                final ECDevice.OnSetPresenceListener l = (ECDevice.OnSetPresenceListener) listener;
                ECHandlerHelper.postRunnOnUI(new Runnable() {
                    @Override
                    public void run() {
                        l.onSetPresence(ECSDKUtils.buildError(reqId));
                    }
                });
                ECLogger.d(DispatchController.TAG, "notify UI success serialNum %d", serialNum);
                return;
            }
        }
        ECLogger.e(DispatchController.TAG, "notify UI error callback null");
    }

    @Override
    public void onSyncMultiDeviceState(int serialNum, final int reqId, final List<ECMultiDeviceState> multiDeviceStates) {
        CallBackMgr.ServiceCallbackEntry serviceCallbackEntry = CallBackMgr.getServiceCallback(serialNum);
        if(serviceCallbackEntry != null) {
            IListener listener = serviceCallbackEntry.listener;
            if(listener instanceof ECDevice.OnGetOnlineMultiDeviceListener) {
                final ECDevice.OnGetOnlineMultiDeviceListener l = (ECDevice.OnGetOnlineMultiDeviceListener) listener;
                ECHandlerHelper.postRunnOnUI(new Runnable() {
                    @Override
                    public void run() {
                        // A null list is delivered as an empty array, never as null.
                        l.onGetOnlineMultiDevice(ECSDKUtils.buildError(reqId), multiDeviceStates != null ?
                                multiDeviceStates.toArray(new
                                        ECMultiDeviceState[multiDeviceStates.size
                                        ()]) : new ECMultiDeviceState[0]);
                    }
                });
                ECLogger.d(DispatchController.TAG, "notify UI success serialNum %d", serialNum);
                return;
            }
        }
        ECLogger.e(DispatchController.TAG, "notify UI error callback null");
    }

    @Override
    public void initThirdPlugin(boolean needOpenTopup, boolean needInitDebug) {
        // Runs the same plugin sequence as DispatchController.initialThirdPlugin but checks only
        // the application context; the BQMM key comes from the controller's getKey.
        Context application = YuntxApplicationContext.getContext();
        if(application == null) {
            return;
        }
        ECHandlerHelper.postRunnOnUI(new PluginInitRunnable(new BQMMIniter(application), dispatchController.getKey()));
        ECLogger.d(DispatchController.TAG, "begin post init redpacket runnable");
        ECHandlerHelper.postDelayedRunnOnUI(new PluginInitRunnable(new RedPacketIniter(application), ""), 2000L);
    }

    @Override
    public void onConnect() {
        // Without a listener, the connection state is broadcast instead. The broadcast uses action
        // <package>.action.CONNECT_STATE with extras connect "0", code "200", an empty msg and
        // sdk_notify_option_type 8. Only holders of <package>.permission.CONNECT_STATE can receive
        // it, and the early return keeps the two routes exclusive.
        if(dispatchController.mConnectListener == null) {
            String action = YuntxApplicationContext.getPackageName() + ".action.CONNECT_STATE";
            Intent i = new Intent(action);
            i.putExtra("connect", 0+"");
            i.putExtra("code", "200");
            i.putExtra("msg", "");
            i.putExtra("sdk_notify_option_type", 8);
            if(dispatchController.mContext != null) {
                dispatchController.mContext.sendBroadcast(i, YuntxApplicationContext.getPackageName() + ".permission.CONNECT_STATE");
            }
            return;
        }
        if(dispatchController.mConnectListener != null) {
            ECHandlerHelper.postRunnOnUI(new Runnable() {
                @Override
                public void run() {
                    if (dispatchController.mConnectListener != null) {
                        dispatchController.mConnectListener.onConnect();
                        // onConnect and onConnectState run back to back in the same runnable, the
                        // latter with code 200.
                        dispatchController.mConnectListener.onConnectState(ECDevice.ECConnectState.CONNECT_SUCCESS, ECSDKUtils.buildError(200));
                    }
                }
            });
        }
    }
    @Override
    public void onDisconnect(final int errorCode, final String errorMessage) {
        // Code 171314 is swallowed entirely: neither the listener nor the broadcast hears about
        // it.
        if(errorCode == 171314) {
            return;
        }
        if(dispatchController.mConnectListener == null) {
            String action = YuntxApplicationContext.getPackageName() + ".action.CONNECT_STATE";
            Intent i = new Intent(action);
            // The connect extra is the state's ordinal as a string: CONNECTING for code 100,
            // CONNECT_FAILED for any other code. Code and message are stringified, so a null
            // message is sent as "null".
            i.putExtra("connect", ""+(errorCode == 100 ? ECDevice.ECConnectState.CONNECTING.ordinal() : ECDevice.ECConnectState.CONNECT_FAILED.ordinal()));
            i.putExtra("code", String.valueOf(errorCode));
            i.putExtra("msg", String.valueOf(errorMessage));
            i.putExtra("sdk_notify_option_type", 8);
            if(dispatchController.mContext != null) {
                dispatchController.mContext.sendBroadcast(i, YuntxApplicationContext.getPackageName() + ".permission.CONNECT_STATE");
            }
            return;
        }
        if(dispatchController.mConnectListener != null) {
            // Error and state are computed before posting, so the runnable uses the values of this
            // call.
            final ECError e = ECSDKUtils.buildError(errorCode, errorMessage);
            final ECDevice.ECConnectState state = errorCode == 100 ? ECDevice.ECConnectState.CONNECTING : ECDevice.ECConnectState.CONNECT_FAILED;
            ECHandlerHelper.postRunnOnUI(new Runnable() {
                @Override
                public void run() {
                    if (dispatchController.mConnectListener != null) {
                        dispatchController.mConnectListener.onDisconnect(e);
                        dispatchController.mConnectListener.onConnectState(state, e);
                    }
                }
            });
        }
    }
}
