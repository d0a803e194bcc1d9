/*
 * Implements ECCooperateManager by forwarding each cooperate request (create, join, start, stop,
 * invite, command, file upload and download) to a remote ICooperateService, then delivering
 * results back to the caller's listener. Each request method calls the service and splits the
 * returned value with RetValueSerialNumber. It then stores the listener in CallBackMgr under that
 * serial number. The service later calls mServiceCallback with the same serial number; the
 * callback looks up the entry, checks the listener type and posts the result through
 * ECHandlerHelper. Pushed messages that match no request go to the single listener set by
 * setOnReceiveCooperateListener. The constructor must register mServiceCallback with the service,
 * and destroy unregisters it.
 */
package com.yuntongxun.ecsdk.core;

import android.os.RemoteException;

import com.yuntongxun.ecsdk.ECCooperateManager;
import com.yuntongxun.ecsdk.ECChatManager;
import com.yuntongxun.ecsdk.cooperate.ECCooperateMsg;
import com.yuntongxun.ecsdk.cooperate.OnReceiveCooperateListener;
import com.yuntongxun.ecsdk.core.cooperate.CooperateEvent;
import com.yuntongxun.ecsdk.core.debug.ECLogger;
import com.yuntongxun.ecsdk.core.model.CallBackMgr;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;
import com.yuntongxun.ecsdk.core.service.ICooperateService;
import com.yuntongxun.ecsdk.core.service.ICooperateServiceCallback;
import com.yuntongxun.ecsdk.platformtools.ECHandlerHelper;

public class CooperateController implements ECCooperateManager {

    /**
     * Log tag shared by the controller and its anonymous Binder callback.
     */
    static final String TAG = ECLogger.getLogger(CooperateController.class);

	
	/**
	 * Remote service proxy, set once in the constructor and cleared by destroy after a successful
	 * unregisterCallback.
	 */
	private ICooperateService mCooperService;
	/**
	 * Receives cooperate messages pushed without a matching request; setOnReceiveCooperateListener
	 * replaces it rather than adding to it.
	 */
	OnReceiveCooperateListener mNotifyListener;

	/**
	 * Binder callback handed to the service in the constructor. Every result handler follows the
	 * same shape: look up the CallBackMgr entry by serial number, check the listener's runtime
	 * type, copy what is needed into final locals, post a runnable, then log. A missing entry or a
	 * listener of another interface is only logged, and no listener is called.
	 */
	protected final ICooperateServiceCallback mServiceCallback = new ICooperateServiceCallback.Stub() {

		// Only writes a debug line with the serial number; it does not touch the CallBackMgr
		// entry.
		private void notifyCallback(final int serialNum) {
			ECLogger.d(TAG, "notify UI success serialNum %s", serialNum);
		}

		@Override
		public void notifyByteProgress(final int serialNum, final long totalByte,
				final long progressByte) throws RemoteException {
			CallBackMgr.ServiceCallbackEntry callback = CallBackMgr.getServiceCallback(serialNum);
			if(callback != null && callback.listener instanceof ECChatManager.OnProgressNotifyListener) {
			    final ECChatManager.OnProgressNotifyListener callbackTemp = (ECChatManager.OnProgressNotifyListener) callback.listener;
			    // The entry's arg is cast to String here, so the entry registered under this
			    // serial number must carry a String or null as arg, otherwise a ClassCastException
			    // is thrown on the incoming Binder call.
			    final String arg = callback.arg;
			    // Delivery is posted through ECHandlerHelper instead of calling the listener
			    // inside the Binder method; the captured finals are read when the runnable runs.
			    ECHandlerHelper.postRunnOnUI(new Runnable() {
                    
                    @Override
                    public void run() {
                        callbackTemp.onProgress(arg, totalByte, progressByte);
                    }
                });
				notifyCallback(serialNum);
			}else {
				ECLogger.e(TAG, "notify ui error , callback %s ", callback);
			}
		}

		@Override
		public void onCooperateCreate(final int serialNum,final int statusCode,final String cooperId) throws RemoteException {
			CallBackMgr.ServiceCallbackEntry callback = CallBackMgr.getServiceCallback(serialNum);
			if(callback != null && callback.listener instanceof OnCreateCooperateListener) {
			    final OnCreateCooperateListener callbackTemp = (OnCreateCooperateListener) callback.listener;
			    ECHandlerHelper.postRunnOnUI(new Runnable() {
                    
                    @Override
                    public void run() {
                        // The raw statusCode is turned into the error object by
                        // ECSDKUtils.buildError inside the runnable, so conversion happens at
                        // delivery time.
                        callbackTemp.onCreateCooperate(ECSDKUtils.buildError(statusCode), cooperId);
                    }
                });
				notifyCallback(serialNum);
			}else {
				ECLogger.e(TAG, "notify ui error , callback %s ", callback);
			}
			
		}

		@Override
		public void onCooperateDismiss(final int serialNum,final int statusCode,final String cooperId) throws RemoteException {
			CallBackMgr.ServiceCallbackEntry callback = CallBackMgr.getServiceCallback(serialNum);
			if(callback != null && callback.listener instanceof OnDismissCooperateListener) {
			    final OnDismissCooperateListener callbackTemp = (OnDismissCooperateListener) callback.listener;
			    ECHandlerHelper.postRunnOnUI(new Runnable() {
                    
                    @Override
                    public void run() {
                        callbackTemp.onDismissCooperate(ECSDKUtils.buildError(statusCode), cooperId);
                    }
                });
				notifyCallback(serialNum);
			}else {
				ECLogger.e(TAG, "notify ui error , callback %s ", callback);
			}			
		}

		@Override
		public void onCooperateEnter(final int serialNum,final int statusCode,final CooperateEvent event) throws RemoteException {
			CallBackMgr.ServiceCallbackEntry callback = CallBackMgr.getServiceCallback(serialNum);
			if(callback != null && callback.listener instanceof OnJoinCooperateListener) {
			    final OnJoinCooperateListener callbackTemp = (OnJoinCooperateListener) callback.listener;
			    ECHandlerHelper.postRunnOnUI(new Runnable() {
                    @Override
                    public void run() {
                        // All of the event's fields are read inside the runnable, so event must be
                        // non-null by the time the runnable runs.
                        callbackTemp.onJoinCooperate(ECSDKUtils.buildError(statusCode), event.cooperId, event.userNames, event.downUrls, event.page, event.data);
                    }
                });
				notifyCallback(serialNum);
			}else {
				ECLogger.e(TAG, "notify ui error , callback %s ", callback);
			}
		}

		@Override
		public void onCooperateEventNotify(NoticeEntry entry)
				throws RemoteException {
			// Pushed events carry no serial number and use no CallBackMgr entry; with no listener
			// set, the event is logged and dropped.
			final OnReceiveCooperateListener notifyListener = mNotifyListener;
			if(notifyListener == null) {
				ECLogger.e(TAG, "notify ui error , mNotifyListener null");
			}else {
				// Only an entry whose value is an ECCooperateMsg is delivered; a null entry or any
				// other value type is logged as an error.
				if(entry != null && entry.getValue() instanceof ECCooperateMsg) {
				    final ECCooperateMsg value = (ECCooperateMsg) entry.getValue();
				    ECHandlerHelper.postRunnOnUI(new Runnable() {
                        
                        @Override
                        public void run() {
                            notifyListener.onReceiveCooperateMsg(value);
                        }
                    });
					
					ECLogger.d(TAG, "notify cooperate event %s ", value.getCooperType());
				}else {
					ECLogger.e(TAG, "onCooperateEventNotify error ,event %s", entry);
				}
			}
		}

		@Override
		public void onCooperateExit(final int serialNum,final int statusCode,final String cooperId,final String userName)
				throws RemoteException {
			CallBackMgr.ServiceCallbackEntry callback = CallBackMgr.getServiceCallback(serialNum);
			if(callback != null && callback.listener instanceof OnExitCooperateListener) {
			    final OnExitCooperateListener callbackTemp = (OnExitCooperateListener) callback.listener;
			    ECHandlerHelper.postRunnOnUI(new Runnable() {
                    
                    @Override
                    public void run() {
                        callbackTemp.onExitCooperate(ECSDKUtils.buildError(statusCode), cooperId, userName);
                    }
                });
				notifyCallback(serialNum);
			}else {
				ECLogger.e(TAG, "notify ui error , callback %s ", callback);
			}			
		}

		@Override
		public void onCooperateSendCommand(final int serialNum,final int statusCode,final String cooperId,String msg)
				throws RemoteException {
			CallBackMgr.ServiceCallbackEntry callback = CallBackMgr.getServiceCallback(serialNum);
			if(callback != null && callback.listener instanceof OnSendCooperateCommandListener) {
			    final OnSendCooperateCommandListener callbackTemp = (OnSendCooperateCommandListener) callback.listener;
			    ECHandlerHelper.postRunnOnUI(new Runnable() {
                    
                    @Override
                    public void run() {
                        callbackTemp.onSendCooperateCommand(ECSDKUtils.buildError(statusCode), cooperId);
                    }
                });
				notifyCallback(serialNum);
			}else {
				ECLogger.e(TAG, "notify ui error , callback %s ", callback);
			}			
		}

		@Override
		public void onCooperateStart(final int serialNum, final int statusCode,final String cooperId, final String[] downUrls ) throws RemoteException {
			CallBackMgr.ServiceCallbackEntry callback = CallBackMgr.getServiceCallback(serialNum);
			if(callback != null && callback.listener instanceof OnStartCooperateListener) {
			    final OnStartCooperateListener callbackTemp = (OnStartCooperateListener) callback.listener;
			    ECHandlerHelper.postRunnOnUI(new Runnable() {
                    
                    @Override
                    public void run() {
                        callbackTemp.onStartCooperate(ECSDKUtils.buildError(statusCode), cooperId, downUrls);
                    }
                });
				notifyCallback(serialNum);
			}else {
				ECLogger.e(TAG, "notify ui error , callback %s ", callback);
			}
		}

		@Override
		public void onCooperateStop(final int serialNum,final int statusCode,final String cooperId) throws RemoteException {
			CallBackMgr.ServiceCallbackEntry callback = CallBackMgr.getServiceCallback(serialNum);
			if(callback != null && callback.listener instanceof OnStopCooperateListener) {
			    final OnStopCooperateListener callbackTemp = (OnStopCooperateListener) callback.listener;
			    ECHandlerHelper.postRunnOnUI(new Runnable() {
                    
                    @Override
                    public void run() {
                        // onSopCooperate is the listener's method name as declared and is called
                        // for stop results.
                        callbackTemp.onSopCooperate(ECSDKUtils.buildError(statusCode), cooperId);
                    }
                });
				notifyCallback(serialNum);
			}else {
				ECLogger.e(TAG, "notify ui error , callback %s ", callback);
			}
		}

		@Override
		public void onDownloadFile(final int serialNum, final int statusCode) throws RemoteException {
			CallBackMgr.ServiceCallbackEntry callback = CallBackMgr.getServiceCallback(serialNum);
			if(callback != null && callback.listener instanceof OnDownloadCooperateFileListener) {
			    final OnDownloadCooperateFileListener callbackTemp = (OnDownloadCooperateFileListener) callback.listener;
			    // Both strings come from the entry stored by downloadCooperateFile, which was
			    // built with cooperId and remoteUrl, so the listener learns which file finished.
			    final String arg = callback.arg;
			    final String obj = (String) callback.obj;
			    ECHandlerHelper.postRunnOnUI(new Runnable() {
                    
                    @Override
                    public void run() {
                        callbackTemp.onDownloadCooperateFile(ECSDKUtils.buildError(statusCode), arg, obj);
                    }
                });
				notifyCallback(serialNum);
			}else {
				ECLogger.e(TAG, "notify ui error , callback %s ", callback);
			}			
		}

		@Override
		public void onInviteToCooperate(final int serialNum, final int statusCode,final String cooperId,final String[] failMembers) throws RemoteException {
			CallBackMgr.ServiceCallbackEntry callback = CallBackMgr.getServiceCallback(serialNum);
			if(callback != null && callback.listener instanceof OnInviteToCooperateListener) {
			    final OnInviteToCooperateListener callbackTemp = (OnInviteToCooperateListener) callback.listener;

			    // Reports the members the service could not invite, passed through unchanged from
			    // the service call.
			    ECHandlerHelper.postRunnOnUI(new Runnable() {
                    
                    @Override
                    public void run() {
                        callbackTemp.onInviteToCooperate(ECSDKUtils.buildError(statusCode), cooperId, failMembers);
                    }
                });
			}else {
				ECLogger.e(TAG, "notify ui error , callback %s ", callback);
			}
		}

		@Override
		public void onUploadFile(final int serialNum, final int statusCode,final String fileUrl) throws RemoteException {
			CallBackMgr.ServiceCallbackEntry callback = CallBackMgr.getServiceCallback(serialNum);
			if(callback != null && callback.listener instanceof OnUploadCooperateFileListener) {
			    final OnUploadCooperateFileListener callbackTemp = (OnUploadCooperateFileListener) callback.listener;
			    ECHandlerHelper.postRunnOnUI(new Runnable() {
                    
                    @Override
                    public void run() {
                        // On success the listener gets the URL reported by the service, not the
                        // cooperId stored with the entry.
                        callbackTemp.onUploadCooperateFile(ECSDKUtils.buildError(statusCode), fileUrl);
                    }
                });
				notifyCallback(serialNum);
			}else {
				ECLogger.e(TAG, "notify ui error , callback %s ", callback);
			}
		}
		
	};
	/**
	 * A null service raises IllegalArgumentException, which escapes the constructor because only
	 * RemoteException is caught. A RemoteException from setCallback is only logged, so the
	 * controller is still built though the callback may not be registered.
	 */
	public CooperateController(ICooperateService service) {
		try {
			this.mCooperService = service;
			if(mCooperService == null) {
				throw new IllegalArgumentException("ICooperateService null");
			}
			this.mCooperService.setCallback(mServiceCallback);
		} catch (RemoteException e) {
			ECLogger.printErrStackTrace(TAG, e, "get RemoteException on setCallback");
		}
	}

	/**
	 * Lets every synchronous failure path accept a null listener: it logs and returns false
	 * instead of calling through null.
	 */
	private boolean isCallbackAvailable(IListener callback) {
		if(callback == null) {
			ECLogger.e(TAG, "notify ui error , listener null");
			return false;
		}
		return true;
	}

	@Override
	public void createCooperate(String server,OnCreateCooperateListener listener) {
		// A null or empty server is rejected before any service call, and the listener is answered
		// at once with code 170002 and a null id.
		if(ECSDKUtils.isNullOrNil(server)) {
			ECLogger.e(TAG, "create cooperate error , server %s ", server);
			if(isCallbackAvailable(listener)) {
				listener.onCreateCooperate(ECSDKUtils.buildError(170002), null);
			}
		}else {
			try {
				int retvalue;
				// The service's return value carries both a serial number and a return code;
				// RetValueSerialNumber.from separates them.
				RetValueSerialNumber value = RetValueSerialNumber.from((mCooperService.createCooperate(server)));
				// When the entry is stored, the result arrives later through onCooperateCreate, so
				// the method returns without calling the listener itself.
				if(CallBackMgr.putServiceCallback(value, new CallBackMgr.ServiceCallbackEntry(null, listener))) {
					ECLogger.d(TAG, "create cooperate success serialNumber %d ",value.getSerialNum());
					return;
				}else {
					// When the entry is not stored, the return code from the service becomes the
					// error and is reported synchronously on the caller's thread.
					retvalue = value.getRetvalue();
				}
				if(isCallbackAvailable(listener)) {
					listener.onCreateCooperate(ECSDKUtils.buildError(retvalue), null);
				}
			} catch (RemoteException e) {
				ECLogger.printErrStackTrace(TAG, e, "get RemoteException on createCooperate");
				if(isCallbackAvailable(listener)) {
					// Every request method reports a RemoteException with the same code, 170013.
					listener.onCreateCooperate(ECSDKUtils.buildError(170013), null);
				}
			}
		}
	}

  
    /**
     * If unregisterCallback throws, the field is kept and only the stack trace is printed;
     * otherwise the service reference is dropped.
     */
    public void destroy() {
        if (null != mCooperService) {
            try {
                mCooperService.unregisterCallback(mServiceCallback);
                mCooperService = null;
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

	@Override
	public void dismissCooperate(OnDismissCooperateListener listener) {
		try {
			int retvalue;
			// Dismiss carries no arguments, so the stored entry holds only the listener.
			RetValueSerialNumber value = RetValueSerialNumber.from(mCooperService.dismissCooperate());
			if(CallBackMgr.putServiceCallback(value, new CallBackMgr.ServiceCallbackEntry(null, listener))) {
				ECLogger.d(TAG, "dismiss cooperate success serialNumber %d ",value.getSerialNum());
				return;
			}else {
				retvalue = value.getRetvalue();
			}
			if(isCallbackAvailable(listener)) {
				listener.onDismissCooperate(ECSDKUtils.buildError(retvalue), null);
			}
		} catch (RemoteException e) {
			ECLogger.printErrStackTrace(TAG, e, "get RemoteException on dismissCooperate");
			if(isCallbackAvailable(listener)) {
				listener.onDismissCooperate(ECSDKUtils.buildError(170013), null);
			}
		}
	}

	@Override
	public void downloadCooperateFile(String cooperId,String remoteUrl,
			OnDownloadCooperateFileListener listener) {
		try {
			int retvalue;
			RetValueSerialNumber value = RetValueSerialNumber.from(mCooperService.downloadCooperateFile(cooperId, remoteUrl));
			// The three-argument entry keeps cooperId and remoteUrl for onDownloadFile to return
			// as arg and obj.
			if(CallBackMgr.putServiceCallback(value, new CallBackMgr.ServiceCallbackEntry(cooperId, remoteUrl, listener))) {
				ECLogger.d(TAG, "download cooperate file success serialNumber %d ",value.getSerialNum());
				return;
			}else {
				retvalue = value.getRetvalue();
			}
			if(isCallbackAvailable(listener)) {
				// Synchronous failures echo the caller's own cooperId and remoteUrl, matching what
				// the asynchronous path reports.
				listener.onDownloadCooperateFile(ECSDKUtils.buildError(retvalue), cooperId, remoteUrl);
			}
		} catch (RemoteException e) {
			ECLogger.printErrStackTrace(TAG, e, "get RemoteException on downloadCooperateFile");
			if(isCallbackAvailable(listener)) {
				listener.onDownloadCooperateFile(ECSDKUtils.buildError(170013), cooperId, remoteUrl);
			}
		}

	}

	@Override
	public void exitCooperate(OnExitCooperateListener listener) {
		try {
			int retvalue;
			RetValueSerialNumber value = RetValueSerialNumber.from(mCooperService.exitCooperate(""));
			if(CallBackMgr.putServiceCallback(value, new CallBackMgr.ServiceCallbackEntry(null, listener))) {
				ECLogger.d(TAG, "exit cooperate success serialNumber %d ",value.getSerialNum());
				return;
			}else {
				retvalue = value.getRetvalue();
			}
			if(isCallbackAvailable(listener)) {
				// Failure reports null for both the cooperate id and the user name.
				listener.onExitCooperate(ECSDKUtils.buildError(retvalue), null, null);
			}
		} catch (RemoteException e) {
			ECLogger.printErrStackTrace(TAG, e, "get RemoteException on exitCooperate");
			if(isCallbackAvailable(listener)) {
				listener.onExitCooperate(ECSDKUtils.buildError(170013), null, null);
			}
		}
	}

	@Override
	public void inviteToCooperate(String[] members,OnInviteToCooperateListener listener) {
		// Only null is rejected here; an empty array is still sent to the service.
		if(members == null) {
			ECLogger.e(TAG, "invite cooperate member error , members null");
			if(isCallbackAvailable(listener)) {
				// The failure callback passes the caller's members array back in the failMembers
				// position, with a null cooperate id; in this branch that array is null.
				listener.onInviteToCooperate(ECSDKUtils.buildError(170002), null, members);
			}
		}else {
			try {
				int retvalue;
				RetValueSerialNumber value = RetValueSerialNumber.from((mCooperService.inviteToCooperate(members)));
				if(CallBackMgr.putServiceCallback(value, new CallBackMgr.ServiceCallbackEntry(null, listener))) {
					ECLogger.d(TAG, "invite cooperate member success serialNumber %d ",value.getSerialNum());
					return;
				}else {
					retvalue = value.getRetvalue();
				}
				if(isCallbackAvailable(listener)) {
					listener.onInviteToCooperate(ECSDKUtils.buildError(retvalue), null, members);
				}
			} catch (RemoteException e) {
				ECLogger.printErrStackTrace(TAG, e, "get RemoteException on sendCooperateCommand");
				if(isCallbackAvailable(listener)) {
					listener.onInviteToCooperate(ECSDKUtils.buildError(170013), null, members);
				}
			}
		}
	}

	@Override
	public void joinCooperate(String server, String cooperId,
			OnJoinCooperateListener listener) {
		// Both server and cooperId must be non-blank before the service is called.
		if(ECSDKUtils.isNullOrNil(server) || ECSDKUtils.isNullOrNil(cooperId) ) {
			ECLogger.e(TAG, "join cooperate error , server %s ,cooperId %s", server,cooperId);
			if(isCallbackAvailable(listener)) {
				// Every failure reports the caller's cooperId with null user names, null URLs,
				// page 0 and null data.
				listener.onJoinCooperate(ECSDKUtils.buildError(170002), cooperId, null, null, 0, null);
			}
		}else {
			try {
				int retvalue;
				// The service takes cooperId first and server second, the reverse of this method's
				// parameter order.
				RetValueSerialNumber value = RetValueSerialNumber.from(mCooperService.joinCooperate(cooperId,server));
				// The stored entry holds cooperId as its arg, though onCooperateEnter reports the
				// id carried by the event.
				if(CallBackMgr.putServiceCallback(value, new CallBackMgr.ServiceCallbackEntry(cooperId, listener))) {
					ECLogger.d(TAG, "join cooperate success serialNumber %d ",value.getSerialNum());
					return;
				}else {
					retvalue = value.getRetvalue();
				}
				if(isCallbackAvailable(listener)) {
					listener.onJoinCooperate(ECSDKUtils.buildError(retvalue), cooperId, null, null, 0, null);
				}
			} catch (RemoteException e) {
				ECLogger.printErrStackTrace(TAG, e, "get RemoteException on joinCooperate");
				if(isCallbackAvailable(listener)) {
					listener.onJoinCooperate(ECSDKUtils.buildError(170013), cooperId, null, null, 0, null);
				}
			}
		}
	}

	@Override
	public void sendCooperateCommand(String cooperType,OnSendCooperateCommandListener listener) {
		try {
			int retvalue;
			// cooperType is passed to the service without any null or blank check.
			RetValueSerialNumber value = RetValueSerialNumber.from(mCooperService.sendCooperateCommand(cooperType));
			if(CallBackMgr.putServiceCallback(value, new CallBackMgr.ServiceCallbackEntry(null, listener))) {
				ECLogger.d(TAG, "send cooperate command success serialNumber %d ",value.getSerialNum());
				return;
			}else {
				retvalue = value.getRetvalue();
			}
			if(isCallbackAvailable(listener)) {
				listener.onSendCooperateCommand(ECSDKUtils.buildError(retvalue), null);
			}
		} catch (RemoteException e) {
			ECLogger.printErrStackTrace(TAG, e, "get RemoteException on sendCooperateCommand");
			if(isCallbackAvailable(listener)) {
				listener.onSendCooperateCommand(ECSDKUtils.buildError(170013), null);
			}
		}
	}

	@Override
	public void setOnReceiveCooperateListener(OnReceiveCooperateListener listener) {
		// Passing null is allowed; later pushed events are then logged and dropped in
		// onCooperateEventNotify.
		mNotifyListener = listener;
	}

	@Override
	public void startCooperate(String cooperId,OnStartCooperateListener listener) {
		
		try {
			int retvalue;
			// Unlike joinCooperate, cooperId is not checked for null or empty before the service
			// call.
			RetValueSerialNumber value = RetValueSerialNumber.from(mCooperService.startCooperate(cooperId));
			if(CallBackMgr.putServiceCallback(value, new CallBackMgr.ServiceCallbackEntry(null, listener))) {
				ECLogger.d(TAG, "start cooperate success serialNumber %d ",value.getSerialNum());
				return;
			}else {
				retvalue = value.getRetvalue();
			}
			if(isCallbackAvailable(listener)) {
				// Failure reports null for both the cooperate id and the download URLs.
				listener.onStartCooperate(ECSDKUtils.buildError(retvalue), null, null);
			}
		} catch (RemoteException e) {
			ECLogger.printErrStackTrace(TAG, e, "get RemoteException on startCooperate");
			if(isCallbackAvailable(listener)) {
				listener.onStartCooperate(ECSDKUtils.buildError(170013), null, null);
			}
		}
	}

	@Override
	public void stopCooperate(OnStopCooperateListener listener) {
		try {
			int retvalue;
			RetValueSerialNumber value = RetValueSerialNumber.from(mCooperService.stopCooperate());
			if(CallBackMgr.putServiceCallback(value, new CallBackMgr.ServiceCallbackEntry(null, listener))) {
				ECLogger.d(TAG, "stop cooperate success serialNumber %d ",value.getSerialNum());
				return;
			}else {
				retvalue = value.getRetvalue();
			}
			if(isCallbackAvailable(listener)) {
				// Synchronous failures use the same onSopCooperate method as the asynchronous
				// result, with a null id.
				listener.onSopCooperate(ECSDKUtils.buildError(retvalue), null);
			}
		} catch (RemoteException e) {
			ECLogger.printErrStackTrace(TAG, e, "get RemoteException on stopCooperate");
			if(isCallbackAvailable(listener)) {
				listener.onSopCooperate(ECSDKUtils.buildError(170013), null);
			}
		}
	}

	@Override
	public void uploadCooperateFile(String cooperId,String fileUrl,
			OnUploadCooperateFileListener listener) {
		try {
			int retvalue;
			// The first service argument is always the empty string; cooperId is stored as the
			// entry's arg.
			RetValueSerialNumber value = RetValueSerialNumber.from(mCooperService.uploadCooperateFile("", cooperId, fileUrl));
			if(CallBackMgr.putServiceCallback(value, new CallBackMgr.ServiceCallbackEntry(cooperId, listener))) {
				ECLogger.d(TAG, "upload cooperate file success serialNumber %d ",value.getSerialNum());
				return;
			}else {
				retvalue = value.getRetvalue();
			}
			if(isCallbackAvailable(listener)) {
				// On a synchronous failure the second listener argument is the cooperId, whereas
				// the asynchronous success path puts the file URL there.
				listener.onUploadCooperateFile(ECSDKUtils.buildError(retvalue), cooperId);
			}
		} catch (RemoteException e) {
			ECLogger.printErrStackTrace(TAG, e, "get RemoteException on uploadCooperateFile");
			if(isCallbackAvailable(listener)) {
				listener.onUploadCooperateFile(ECSDKUtils.buildError(170013), cooperId);
			}
		}

	}

}
