/*
 * Implements the chat-manager API by forwarding each request over an IPC service (IChatService)
 * and routing the service's asynchronous answers back to the caller's listener. Each request
 * method validates its input, calls the service, and, when the returned RetValueSerialNumber
 * reports success, stores the message or argument together with the listener in CallBackMgr under
 * that serial number. The nested IChatServiceCallback stub receives results tagged with the same
 * serial number, looks the entry up, checks the listener type and posts the listener call to the
 * UI thread through ECHandlerHelper. Failures detected before or during the IPC call are reported
 * at once, on the caller's thread, with an error status. A single shared instance is kept in a
 * static field, and voice-recording stop requests share one pending-listener field between the
 * request side and the stub.
 */
package com.yuntongxun.ecsdk.core;

import android.content.Context;
import android.os.RemoteException;

import com.yuntongxun.ecsdk.ECChatManager;
import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.ecsdk.ECDevice.OnGetPersonInfoListener;
import com.yuntongxun.ecsdk.ECDevice.OnSetPersonInfoListener;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.ECMessageBody;
import com.yuntongxun.ecsdk.ECMessageOperate;
import com.yuntongxun.ecsdk.ECReadMessageMember;
import com.yuntongxun.ecsdk.Parameters;
import com.yuntongxun.ecsdk.PersonInfo;
import com.yuntongxun.ecsdk.core.debug.ECLogger;
import com.yuntongxun.ecsdk.core.model.CallBackMgr;
import com.yuntongxun.ecsdk.core.model.CallBackMgr.ServiceCallbackEntry;
import com.yuntongxun.ecsdk.core.network.YuntxPushCore;
import com.yuntongxun.ecsdk.core.platformtools.CommLogicUtils;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;
import com.yuntongxun.ecsdk.core.service.IChatService;
import com.yuntongxun.ecsdk.core.service.IChatServiceCallback;
import com.yuntongxun.ecsdk.exception.ECRecordException;
import com.yuntongxun.ecsdk.im.ECFileMessageBody;
import com.yuntongxun.ecsdk.im.ECMessageNotify;
import com.yuntongxun.ecsdk.im.ECVoiceMessageBody;
import com.yuntongxun.ecsdk.platformtools.ECHandlerHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息控制逻辑实现
 * @see ECChatManager
 */
public class MessagingController  implements ECChatManager{

    /**
     * Log tag shared by the controller and its nested callback stub.
     */
    static final String TAG = ECLogger.getLogger(MessagingController.class);

    /**
     * 上下文
     */
    private final Context mContext;

    /**
     * 调度控制类
     */
    private final DispatchController mController;

    /**
     * 单例
     */
    private static MessagingController sInstance = null;

	/**
	 * Pending stop-recording listener, written by stopVoiceRecording and read and cleared by the
	 * stub's onRecordingComplete; it is one field, so at most one stop listener is pending at a
	 * time.
	 */
	ECChatManager.OnStopVoiceRecordingListener mOnStopVoiceRecordingListener;

	/**
	 * IPC 通道对象
	 */
	private IChatService mChatService;

	/**
	 * The service must already be bound: it is stored and immediately given this controller's
	 * callback stub, and a RemoteException there is only printed, leaving the controller built but
	 * not registered.
	 */
	public MessagingController(Context context, IChatService service,
			DispatchController controller) {
		// Only the application context is kept, so the long-lived singleton does not hold on to an
		// Activity passed by the caller.
		this.mContext = context.getApplicationContext();
		this.mController = controller;
		
		try {
			mChatService = service;
			ECLogger.d("jdoe", "[MessagingController] mChatService " + mChatService);
			// mChatServiceCallback is a field initializer, so it is already built when the
			// constructor body runs and is never null here.
			mChatService.setCallback(this.mChatServiceCallback);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		ECLogger.d(TAG, "MessagingController init");
	}

	/**
	 * Synchronized lazy singleton; the context, service and controller arguments are only used on
	 * the first call, and later calls return the existing instance whatever they pass.
	 */
	public static synchronized MessagingController getInstance(Context c,
			IChatService service, DispatchController controller) {
		if (sInstance == null) {
			sInstance = new MessagingController(c, service, controller);
		}
		return sInstance;
	}

    /**
     * Replaces the instance that getInstance returns, so a substitute controller can stand in
     * without going through the constructor.
     */
    public static void injectMockController(MessagingController controller) {
        sInstance = controller;
    }

	/**
	 * Unregisters the stub, drops the pending stop listener and clears the singleton so the next
	 * getInstance builds a fresh controller.
	 */
	public void destroy() {
		if (mChatService != null) {
			try {
				// mChatService is only nulled after unregistering returns normally; if
				// unregisterCallback throws, the field keeps the old service.
				mChatService.unregisterCallback(mChatServiceCallback);
				mChatService = null;
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
        mOnStopVoiceRecordingListener = null;
		// Clearing the static reference is what lets getInstance create a new controller with a
		// new service after teardown.
		sInstance = null;
	}

	/**
	 * Receives results from the service process; every handler looks up the CallBackMgr entry by
	 * the serial number the request registered, checks the listener's type, and hands the listener
	 * call to the UI thread, logging an error when no matching entry exists.
	 */
	protected final IChatServiceCallback mChatServiceCallback = new IChatServiceCallback.Stub() {
		// Turns the service's JSON reply into the array of contact ids, e.g.
		// {"contacts":["a","b"]} gives ["a","b"]; null or empty input, a missing "contacts" key or
		// a parse error gives an empty array (items read before a parse error are kept).
		final String[] parseGetTopContacts(String object) {
			List<String> result = new ArrayList<String>();
			try {
				if (!ECSDKUtils.isNullOrNil(object)) {
					JSONObject obj = new JSONObject(object);
					if  (obj.has("contacts")) {
						JSONArray arrr = obj.getJSONArray("contacts");
						for (int i = 0; i < arrr.length(); i++) {
							result.add(arrr.getString(i));
						}
					}
				}
			}catch (JSONException ex) {
				ECLogger.e(TAG , "onParseGetTopContacts found exception is " + ex.getMessage());
			}
			
			// The list is always converted to an array, so callers receive an empty array rather
			// than null.
			return result.toArray(new String[result.size()]);
		}
	

		// Completes a send: marks the stored ECMessage as SUCCESS only when status is 200 and
		// FAILED for any other status, then notifies the send listener on the UI thread with an
		// error built from status and the non-null error text.
		@Override
		public void onSendMessageComplete(final int serialNumber, final int status,
				final String rMsgId, final String errorMsg) {

			// The delayDelete answer becomes the removal flag for the lookup; when the entry is
			// not removed now, delayPut is called after the listener has run.
			boolean delayDelete = CallBackMgr.delayDelete(serialNumber);
			final String safeErrorMsg = ECSDKUtils.nullAsNil(errorMsg);
			ServiceCallbackEntry entry = CallBackMgr.getServiceCallback(serialNumber,
					delayDelete);
			if (entry != null
					&& entry.listener instanceof ECChatManager.OnSendMessageListener) {
				final ECChatManager.OnSendMessageListener l = ((ECChatManager.OnSendMessageListener) entry.listener);
				final ECMessage msg = (ECMessage) entry.obj;

				if (msg != null) {
					ECMessageBody body = msg.getBody();

					// For file messages the rMsgId argument is stored as the body's remote URL
					// before the listener sees the message.
					if (body instanceof ECFileMessageBody) {
						((ECFileMessageBody) body).setRemoteUrl(rMsgId);
						msg.setBody(body);
					}
				}

				// Status 200 maps to SUCCESS; for example a status of 170013 marks the message
				// FAILED and is passed on through buildError.
				msg.setMsgStatus(status == 200 ? ECMessage.MessageStatus.SUCCESS
						: ECMessage.MessageStatus.FAILED);
				ECLogger.d(TAG, "prepare notify UI serialNum %d", serialNumber);
				// The listener runs on the UI thread, while this callback returns to the service
				// right away.
				ECHandlerHelper.postRunnOnUI(new Runnable() {
					@Override
					public void run() {
						ECLogger.d(TAG,
								"notify UI success serialNum %d", serialNumber);
						l.onSendMessageComplete(
								ECSDKUtils.buildError(status, safeErrorMsg),
								msg);

						// Runs after the listener on the UI thread, so the delayPut bookkeeping
						// for this serial number happens only once the user callback has finished.
						if (!delayDelete) {
							CallBackMgr.delayPut(serialNumber);
						}
					}
				});
			}else {
				ECLogger.e(TAG, "notify UI error callback null");
			}
		}

		// Delivers the download result for the ECMessage stored by downloadMessage, with an error
		// built from status only.
		@Override
		public void onDownloadMessageComplete(final int serialNumber,
				final int status) {
			ServiceCallbackEntry entry = CallBackMgr
					.getServiceCallback(serialNumber);
			if (entry != null
					&& entry.listener instanceof ECChatManager.OnDownloadMessageListener) {
				final ECChatManager.OnDownloadMessageListener l = ((ECChatManager.OnDownloadMessageListener) entry.listener);
				final ECMessage msg = (ECMessage) entry.obj;

				ECHandlerHelper.postRunnOnUI(new Runnable() {
					@Override
					public void run() {
						l.onDownloadMessageComplete(ECSDKUtils.buildError(status), msg);
					}
				});
				ECLogger.d(TAG, "notify UI success serialNum %d", serialNumber);
			} else {
				ECLogger.e(TAG, "notify UI error callback null");
			}
		}

		@Override
		public void notifyByteProgress(int index, long total, long offset) {
			// Looked up with removal off because progress arrives many times per transfer; the
			// entry must survive for later progress reports and for the final completion callback.
			ServiceCallbackEntry entry = CallBackMgr
					.getServiceCallback(index, false);
			if (entry != null
					&& entry.listener instanceof ECChatManager.OnProgressNotifyListener) {

				final ECChatManager.OnProgressNotifyListener listener = ((ECChatManager.OnProgressNotifyListener) entry.listener);

				String msgId = null;
				// The message id is read on the callback thread and captured; if the stored object
				// is null the listener gets a null id.
				ECMessage msg = ((ECMessage) entry.obj);
				if (msg != null) {
					msgId = msg.getMsgId();
				}
				final String fMsgId = msgId;
				final long total_ = total;
				final long offset_ = offset;
				ECHandlerHelper.postRunnOnUI(new Runnable() {
					@Override
					public void run() {
						listener.onProgress(fMsgId, total_, offset_);
					}
				});
				ECLogger.d(TAG, "notify UI success serialNum %d", index);
			} else {
				ECLogger.e(TAG, "notify UI error callback null");
			}
		}

		// Answers getSessionsOfTop; the JSON reply is captured and only parsed inside the UI
		// runnable.
		@Override
		public void onGetContactResult(int id, int status, String object) {
			ServiceCallbackEntry entry = CallBackMgr
					.getServiceCallback(id);
			if (entry != null
					&& entry.listener instanceof ECChatManager.OnGetSessionsOfTopListener) {
				final ECChatManager.OnGetSessionsOfTopListener l = ((ECChatManager
						.OnGetSessionsOfTopListener) entry.listener);
				final String obj = object;
				final int status_ = status;
				ECHandlerHelper.postRunnOnUI(new Runnable() {
					@Override
					public void run() {
						// parseGetTopContacts runs on the UI thread here, so the listener always
						// gets a non-null array even if the reply was empty or malformed.
						l.onGetSessionsOfTopResult(
								ECSDKUtils.buildError(status_),
								parseGetTopContacts(obj));
					}
				});
				ECLogger.d(TAG, "notify UI success serialNum %d", id);
			} else {
				ECLogger.e(TAG, "notify UI error callback is null");
			}
		}

		// Answers setSessionToTop, passing the entry's arg string back to the listener with the
		// status.
		@Override
		public void onSetContactResult(int id, int status) {
			ServiceCallbackEntry entry = CallBackMgr
					.getServiceCallback(id);
			if (entry != null
					&& entry.listener instanceof ECChatManager.OnSetContactToTopListener) {
				final ECChatManager.OnSetContactToTopListener l = ((ECChatManager
						.OnSetContactToTopListener) entry.listener);
				final String obj = entry.arg;
				final int status_ = status;
				ECHandlerHelper.postRunnOnUI(new Runnable() {
					@Override
					public void run() {
						l.onSetContactResult(ECSDKUtils.buildError(status_),
								obj);
					}
				});
				ECLogger.d(TAG, "notify UI success serialNum %d", id);
			} else {
				ECLogger.e(TAG, "notify UI error callback null");
			}
		}

		// Reuses the send and download completion handlers, passing type as the serial number so
		// the same CallBackMgr lookup finds the entry the original request registered.
		@Override
		public void notifyFileSyncResult(int type, boolean download,
				int index, int status, String url, String errMsg) {
            if (download) {
                onSendMessageComplete(type, status,url,errMsg);
		    } else {
			    onDownloadMessageComplete(type, status);
		    }
		}

		// A timeout ends the recording, so the callback entry is removed while the listener is
		// fetched and the duration is forwarded on the UI thread.
		@Override
		public void onRecordingTimeOut(int id , long duration) {
			ECLogger.d(TAG, "onRecordingTimeOut[msgid %d ,duration %d ]", id, duration);
			// true removes the entry; later amplitude reports for this id will then find nothing
			// and return quietly.
			final ECChatManager.OnRecordTimeoutListener recordCallback = getRecordCallback(id, true);
			if (recordCallback == null)
				return;
			final long dura = duration;
			ECHandlerHelper.postRunnOnUI(new Runnable() {
				@Override
				public void run() {
					recordCallback.onRecordingTimeOut(dura);
				}
			});
			ECLogger.d(TAG, "notify UI success serialNum %d", id);
		}

		@Override
		public void onRecordingAmplitude(int id , double amplitude) {
			ECLogger.d(TAG, "onRecordingAmplitude[msgid %d ,amplitude %f ]", id, amplitude);
			// false keeps the entry in place so the following amplitude reports and the final
			// timeout can still find the listener.
			final ECChatManager.OnRecordTimeoutListener recordCallback = getRecordCallback(id, false);
			if (recordCallback == null) 
				return ;
			final double amp = amplitude;
			ECHandlerHelper.postRunnOnUI(new Runnable() {
				@Override
				public void run() {
					recordCallback.onRecordingAmplitude(amp);
				}
			});
			ECLogger.d(TAG, "notify UI success serialNum %d", id);
		}

        // Ends a recording: drops the start listener registered by startVoiceRecording, then fires
        // the stop listener saved by stopVoiceRecording, if any.
        @Override
        public void onRecordingComplete(int id ) {
            ECLogger.d(TAG, "onRecordingComplete[msgid %d]", id);
			// 移除该录音的回调记录
			getRecordCallback(id, true);

			// No stop listener means stopVoiceRecording was not waiting (or destroy cleared it),
			// so there is nothing to notify.
			if (mOnStopVoiceRecordingListener == null) {
				ECLogger.e(TAG, "notify UI error callback null");
				return;
			}
			ECHandlerHelper.postRunnOnUI(new Runnable() {
				@Override
				public void run() {
					// The shared field is read again on the UI thread because destroy or another
					// completion may have cleared it between posting and running.
					if ( mOnStopVoiceRecordingListener != null ) {
						mOnStopVoiceRecordingListener.onRecordingComplete();
						// Clearing after the call means one stopVoiceRecording request produces
						// exactly one completion callback.
						mOnStopVoiceRecordingListener = null;
					}
				}
			});
			ECLogger.d(TAG, "notify UI success serialNum %d", id);
        }
		// Fetches the recording listener for msgId; isDel is handed to CallBackMgr to decide
		// whether the entry is removed, and null comes back when the entry is missing or holds
		// another listener type.
		private OnRecordTimeoutListener getRecordCallback(int msgId,
				boolean isDel) {
			ServiceCallbackEntry recordCallback = CallBackMgr
					.getServiceCallback(msgId, isDel);
			if (recordCallback != null
					&& recordCallback.listener instanceof ECChatManager.OnRecordTimeoutListener) {
				return (ECChatManager.OnRecordTimeoutListener) recordCallback.listener;
			}
			ECLogger.e(TAG, "notify UI error callback null");
			return null;
		}

		// Called only after onDeleteMessage has checked the listener type, so the cast cannot
		// fail; the stored ECMessage is returned with the status.
		private void postUIForDeleteMessage(final ServiceCallbackEntry entry , final int serialNum , int status) {
			final OnDeleteMessageListener l = ((ECChatManager.OnDeleteMessageListener) entry.listener);
			final ECMessage msg = (ECMessage) entry.obj;
			final int key = status;
			ECHandlerHelper.postRunnOnUI(new Runnable() {
				@Override
				public void run() {
					l.onDeleteMessage(ECSDKUtils.buildError(key), msg);
				}
			});
			ECLogger.d(TAG, "notify UI for deleteMessage success serialNum %d", serialNum);
		}

		// One revoke listener serves both single and batch revokes; the stored object's type
		// decides which listener method is called.
		private void postUIForRevokeMessage(final ServiceCallbackEntry entry , final int serialNum , int status) {
			ECLogger.e(TAG, "onDeleteMessage postUIForRevokeMessage has run ,serialNum is %d, and statusCode is %d", serialNum, status);
			final OnRevokeMessageListener listener = (ECChatManager.OnRevokeMessageListener) entry.listener;
			Object obj = entry.obj;
			ECLogger.e(TAG, "onDeleteMessage postUIForRevokeMessage callback " , listener);
			Runnable runnable = null;
			final int key = status;
			// ECMessage entries come from revokeMessage and ECMessageOperate entries from
			// revokeMessageOperation.
			if (obj instanceof ECMessage) {
				final ECMessage revokeMsg = (ECMessage) obj;
				runnable = new Runnable() {
					@Override
					public void run() {
						ECLogger.e(TAG, "onDeleteMessage postUIForRevokeMessage ECMessage handler helper");
						listener.onRevokeMessage(ECSDKUtils.buildError(key), revokeMsg);
					}
				};
			}else if (obj instanceof ECMessageOperate) {
				final ECMessageOperate messageOperate = (ECMessageOperate) obj;
				runnable = new Runnable() {
					@Override
					public void run() {
						ECLogger.e(TAG, "onDeleteMessage postUIForRevokeMessage ECMessageOperate handler helper");
						listener.onRevokeMessageOperation(ECSDKUtils.buildError(key), messageOperate);
					}
				};
			}
			// If the stored object is of neither type, nothing is posted and the listener is never
			// called.
			if (runnable != null) {
				ECHandlerHelper.postRunnOnUI(runnable);
			}
			ECLogger.d(TAG, "notify UI for postUIForRevokeMessage success serialNum %d", serialNum);
		}

		// Posts the read-receipt result; readMessage and voicePlayBackMessage both register
		// OnReadMessageListener entries that end up here.
		private void postUIForReadMessage(final ServiceCallbackEntry entry , final int serialNum , int status) {
			final OnReadMessageListener listener = (ECChatManager.OnReadMessageListener) entry.listener;
			final ECMessage readMsg = (ECMessage) entry.obj;
			final int key = status;
			ECHandlerHelper.postRunnOnUI(new Runnable() {
				@Override
				public void run() {
					listener.onReadMessageResult(ECSDKUtils.buildError(key), readMsg);
				}
			});
			ECLogger.d(TAG, "notify UI for readMessage success serialNum %d", serialNum);
		}

		// Gates onDeleteMessage: only delete, revoke and read listeners may be handled by that
		// callback; null gives false.
		private boolean isInstanceOfOperateMessageListener(IListener listener) {
			if (listener == null) {
				return false;
			}
			return (listener instanceof OnDeleteMessageListener)
					|| (listener instanceof OnRevokeMessageListener)
					|| (listener instanceof OnReadMessageListener);
		}

		// Returns the voice-change result along with the Parameters object stored by changeVoice.
		@Override
		public void onChangeVoice(int serialNum, int status) {
			ServiceCallbackEntry entry = CallBackMgr
					.getServiceCallback(serialNum);

			if (entry != null
					&& entry.listener instanceof ECChatManager.OnChangeVoiceListener) {
				final ECChatManager.OnChangeVoiceListener l = ((ECChatManager.OnChangeVoiceListener) entry.listener);
				final com.yuntongxun.ecsdk.Parameters obj = (com.yuntongxun.ecsdk.Parameters) entry.obj;
				final int key = status;
				ECHandlerHelper.postRunnOnUI(new Runnable() {
					@Override
					public void run() {
						l.onChangeVoice(ECSDKUtils.buildError(key), obj);
					}
				});
				ECLogger.d(TAG, "notify UI success serialNum %d", serialNum);
			} else {
				ECLogger.e(TAG, "notify UI error callback null");
			}

		}

		// A single service callback carries the results of delete, revoke and read operations; the
		// handler is chosen by the listener type stored for this serial number.
		@Override
		public void onDeleteMessage(int serialNum, int status) {
			ECLogger.e(TAG, "onDeleteMessage method has run ,serialNum is %d, and statusCode is %d", serialNum, status);
			final ServiceCallbackEntry entry = CallBackMgr.getServiceCallback(serialNum);
			if (entry == null || entry.listener == null || !isInstanceOfOperateMessageListener(entry.listener)) {
				ECLogger.e(TAG, "notify UI error callback null");
				return;
			}

			// The checks run in this order, so a listener implementing several of these interfaces
			// is treated as a delete listener first, then as a revoke listener.
			if (entry.listener instanceof OnDeleteMessageListener) {
				postUIForDeleteMessage(entry , serialNum , status);
			}else if (entry.listener instanceof OnRevokeMessageListener) {
				postUIForRevokeMessage(entry,serialNum,status);
			}else if (entry.listener instanceof OnReadMessageListener) {
				postUIForReadMessage(entry,serialNum,status);
			}
		}

		// The listener always receives status 200 together with the entry's arg value.
		@Override
		public void onGetRedPacketToken(int serialNum, String token) {
			ServiceCallbackEntry entry = CallBackMgr
					.getServiceCallback(serialNum);
			if (entry != null
					&& entry.listener instanceof ECChatManager.OnGetRedPacketTokenListener) {
				final ECChatManager.OnGetRedPacketTokenListener l = ((ECChatManager.OnGetRedPacketTokenListener) entry.listener);
				final String obj = entry.arg;
				ECHandlerHelper.postRunnOnUI(new Runnable() {
					@Override
					public void run() {
						l.onGetRedPacketToken(ECSDKUtils.buildError(200), obj);
					}
				});
				ECLogger.d(TAG, "notify UI success serialNum %d", serialNum);
			}else{
				ECLogger.e(TAG, "notify UI error callback null");
			}

		}

		// Delivers the group read-receipt query; the reply JSON may hold "haveread" and "unread"
		// arrays, each passed as null when its key is missing or the reply cannot be parsed.
		@Override
		public void onQueryMessageReceipt(int serialNum, int status, String msg) {
			ServiceCallbackEntry entry = CallBackMgr
					.getServiceCallback(serialNum);
			if (entry != null
					&& entry.listener instanceof ECChatManager.OnQueryMessageReadStatusListener) {
				final ECChatManager.OnQueryMessageReadStatusListener l = ((ECChatManager.OnQueryMessageReadStatusListener) entry.listener);
				ArrayList<ECReadMessageMember> arrayHaveread = null;
				ArrayList<ECReadMessageMember> arrayunread = null;
				if (!ECSDKUtils.isNullOrNil(msg)) {
					try {
						JSONObject obj = new JSONObject(msg);
						// Key presence is checked on the parsed object, then
						// CommLogicUtils.getReadStateArray is given the raw string and the key to
						// build the member list.
						arrayHaveread = obj.has("haveread") ? CommLogicUtils.getReadStateArray(
								msg, "haveread") : null;
						arrayunread = obj.has("unread") ? CommLogicUtils.getReadStateArray(msg,
								"unread") : null;
					} catch (JSONException ex) {
						ECLogger.e(TAG , "onQueryMessageReceipt found exception is " + ex.getMessage());
					}
				}

				final ArrayList<ECReadMessageMember> arrayHaveread_ = arrayHaveread;
				final ArrayList<ECReadMessageMember> arrayunread_ = arrayunread;
				final int status_ = status;
				ECHandlerHelper.postRunnOnUI(new Runnable() {
					@Override
					public void run() {
						l.onQueryMessageReadStatusResult(
								ECSDKUtils.buildError(status_),
								arrayHaveread_, arrayunread_);
					}
				});
				ECLogger.d(TAG, "notify UI success serialNum %d", serialNum);

			} else {
				ECLogger.e(TAG, "notify UI error callback is null");
			}

		}

		// Completes the push-display setting requested elsewhere, using an ECDevice listener type
		// stored in the same CallBackMgr table.
		@Override
		public void onPushDisplayDetailResult(int serialNum, int status) {
			ServiceCallbackEntry entry = CallBackMgr.getServiceCallback(serialNum);
			if(entry != null && entry.listener instanceof ECDevice.OnSetPushDisplayCompleteListener){
				final ECDevice.OnSetPushDisplayCompleteListener l = ((ECDevice.OnSetPushDisplayCompleteListener) entry.listener);
				final int status_ = status;
				ECHandlerHelper.postRunnOnUI(new Runnable() {
					@Override
					public void run() {
						l.onComplete(ECSDKUtils.buildError(status_));
					}
				});
				ECLogger.d(TAG, "notify UI success serialNum %d", serialNum);
			}else{
				ECLogger.e(TAG, "notify UI error callback null");
			}
		}

		// The whole handler is wrapped in a catch of Exception, so a bad entry or cast is logged
		// and not thrown back into the IPC callback.
		@Override
		public void onUploadVTMFileOrBuf(int serialNum, int status, String message) {
			try {
				ECLogger.i(TAG, "MessagingController onUploadVTMFileOrBuf", serialNum + "," + status + "," + message);
				ServiceCallbackEntry entry = CallBackMgr
						.getServiceCallback(serialNum);
				if (entry == null) {
					ECLogger.i(TAG, "onUploadVTMFileResult notify UI error callback is null");
					return;
				}
				if (!(entry.listener instanceof ECChatManager.OnUploadVTMFileListener)) {
					ECLogger.i(TAG, "onUploadVTMFileResult notify UI error callback is null");
					return;
				}

				final ECChatManager.OnUploadVTMFileListener l = ((ECChatManager.OnUploadVTMFileListener) entry.listener);
				final String message_ =  message;
				final int status_ = status;
				ECHandlerHelper.postRunnOnUI(new Runnable() {
					@Override
					public void run() {
						l.onUploadVTMFileOrBuf(ECSDKUtils.buildError(status_), message_);
					}
				});
			}catch (Exception e) {
                ECLogger.i(TAG, "onUploadVTMFileOrBuf RemoteException" + e.getMessage());
			}

			ECLogger.i( TAG,"onUploadVTMFileResult notify UI success serialNum %d",serialNum);

		}
	};

	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * com.yuntongxun.ecsdk.ECChatManager#setSessionToTop(java.lang.String,boolean
     * , com.yuntongxun.ecsdk.ECChatManager.OnSetContactToTopListener)
	 */
	@Override
	public void setSessionToTop(String id, boolean top,
			final OnSetContactToTopListener listener) {
		// Default status reported when the service call returns a failure value or throws.
		int status = 170002;
		// An empty or null id is rejected at once with 170002, on the caller's thread, without
		// calling the service.
		if(ECSDKUtils.isNullOrNil(id)){
			ECLogger.e(TAG , "setContactToTop found contact = " + id);
			if(listener != null){
				listener.onSetContactResult(ECSDKUtils.buildError(status), id);
			}
			return ;
		}
		try {
			// On success the listener is stored under the returned serial number and the answer
			// arrives later in onSetContactResult; otherwise the service's return value becomes
			// the status.
			RetValueSerialNumber retVal = RetValueSerialNumber
					.from(mChatService.setContactToTop(id, top));
			if (retVal.isRetTrue()) {
				CallBackMgr.putServiceCallback(retVal,
						new ServiceCallbackEntry(id, listener));
				return;
			}
			status = retVal.getRetvalue();
		} catch (RemoteException e) {
			status = 170013;
			ECLogger.printErrStackTrace(TAG, e, "get RemoteException on setSessionToTop");
		}

		if (listener != null) {
			listener.onSetContactResult(ECSDKUtils.buildError(status), id);
		}

	};

	/*
	 * (non-Javadoc)
	 *
	 * @see com.yuntongxun.ecsdk.ECChatManager#sendMessage(com.yuntongxun.ecsdk
	 * .ECMessage, com.yuntongxun.ecsdk.ECChatManager.OnSendMessageListener)
	 */
	@Override
	public String sendMessage(final ECMessage msg,
			final OnSendMessageListener listener) {
		// Null messages or messages without a receiver are programming errors and throw instead of
		// reaching the listener.
		if (msg == null || msg.getTo() == null) {
			ECLogger.e(TAG , "[sendMessage]send ECMessage is " + msg);
			throw new IllegalArgumentException(
					"ECMessage is null or msg receiver null");
		}

		String userData = msg.getUserData();

		if (!ECSDKUtils.isNullOrNil(userData)) {
			// userData is limited to 4095 characters; for example 4096 characters fails with
			// 170001 before any IPC call.
			if (userData.length() >= 4096) {
				if (listener != null) {
					listener.onSendMessageComplete(
							ECSDKUtils.buildError(170001), msg);
				}
				// This early rejection returns null, whereas every other path returns the message
				// id.
				return null;
			}
		}

		// 170013 is kept when mChatService is null or the IPC call throws.
		int status = 170013;
		if (mChatService != null) {
			try {
				RetValueSerialNumber retVal = RetValueSerialNumber
						.from(mChatService.sendMessage(msg));
				if (retVal.isRetTrue()) {
					// The message itself is stored so onSendMessageComplete can update its status
					// and remote URL later.
					CallBackMgr.putServiceCallback(retVal,
							new ServiceCallbackEntry(msg, listener));
					return msg.getMsgId();
				}
				status = retVal.getRetvalue();
			} catch (RemoteException e) {
				status = 170013;
				ECLogger.printErrStackTrace(TAG, e, "get RemoteException on sendMessage");
			}
		}
		// Synchronous failures mark the message FAILED and call the listener on the caller's
		// thread before returning.
		msg.setMsgStatus(ECMessage.MessageStatus.FAILED);
		if (listener != null) {
			listener.onSendMessageComplete(ECSDKUtils.buildError(status), msg);
		}
		// The id is returned on failure too, so callers can match the failed message.
		return msg.getMsgId();
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * com.yuntongxun.ecsdk.ECChatManager#cancelSendMessage(com.yuntongxun.ecsdk
	 * .ECMessage)
	 */
	@Override
	public ECError cancelSendMessage(ECMessage msg) {
		// Starts from a status-200 error object and overwrites the code for each failure; a null
		// service leaves it at 200.
		ECError error = ECSDKUtils.buildError(200);
		if (msg == null || ECSDKUtils.isNullOrNil(msg.getMsgId())) {
			error.errorCode = 170002;
			error.errorMsg = "消息为空或者消息id为空";
			return error;
		}
		if (msg.getMsgStatus() == ECMessage.MessageStatus.RECEIVE) {
			error.errorCode = 170012;
			error.errorMsg = "取消不能是接收的消息";
			return error;
		}
		// Message ids must have exactly two parts split on "|"; the second part is the serial
		// number to cancel, e.g. "abc|15" cancels 15, while "abc" or "a|b|c" fails with 170012.
		String[] ids = msg.getMsgId().split("\\|");
		if (ids == null || ids.length != 2) {
			error.errorCode = 170012;
			error.errorMsg = "消息id格式错误";
			return error;
		}
		if (mChatService != null) {
			try {
				// Cancelling goes straight to the service with no CallBackMgr entry; the result is
				// returned directly.
				mChatService.cancelSendMessage(Integer.parseInt(ids[1]));
			} catch (RemoteException e) {
				error.errorCode = 170013;
				ECLogger.printErrStackTrace(TAG, e, "get RemoteException on cancelSendMessage");
			}
		}
		return error;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * com.yuntongxun.ecsdk.ECChatManager#downloadMediaMessage(com.yuntongxun.ecsdk
	 * .ECMessage, com.yuntongxun.ecsdk.ECChatManager.OnDownloadMessageListener)
	 */
	@Override
	public void downloadMediaMessage(ECMessage msg,
			OnDownloadMessageListener listener) {
		// Full-size download; downloadThumbnailMessage shares the same path with isThum set to
		// true.
		downloadMessage(false, msg, listener);
	}

	/**
	 * Registers the message and listener for onDownloadMessageComplete when the service accepts
	 * the request; otherwise the listener is told at once with the service's value or 170013.
	 */
	private void downloadMessage(boolean isThum, ECMessage msg,
			OnDownloadMessageListener listener) {
		int status = 170013;
		if (mChatService != null) {
			try {

				RetValueSerialNumber retVal = RetValueSerialNumber
						.from(mChatService.downloadMediaMessage(isThum, msg));
				if (retVal.isRetTrue()) {
					CallBackMgr.putServiceCallback(retVal,
							new ServiceCallbackEntry(msg, listener));
					return;
				}
				status = retVal.getRetvalue();
			} catch (RemoteException e) {
				status = 170013;
				ECLogger.printErrStackTrace(TAG, e, "get RemoteException on downloadMessage");
			}
		}
		// This synchronous failure call happens on the caller's thread, unlike the posted
		// completion.
		if (listener != null) {
			listener.onDownloadMessageComplete(ECSDKUtils.buildError(status),
					msg);
			ECLogger.d(TAG, "notify ui success");
		}

	}

	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * com.yuntongxun.ecsdk.ECChatManager#downloadThumbnailMessage(com.yuntongxun
	 * .ecsdk .ECMessage,
	 * com.yuntongxun.ecsdk.ECChatManager.OnDownloadMessageListener)
	 */
	@Override
	public void downloadThumbnailMessage(ECMessage msg,
			OnDownloadMessageListener listener) {
		// Same as downloadMediaMessage but asks the service for the thumbnail only.
		downloadMessage(true, msg, listener);
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.yuntongxun.ecsdk.ECChatManager#startVoiceRecording(com.yuntongxun
	 * .ecsdk.ECMessage,
	 * com.yuntongxun.ecsdk.ECChatManager.OnRecordTimeoutListener)
	 */
	@Override
	public void startVoiceRecording(ECMessage msg,
			OnRecordTimeoutListener listener) throws ECRecordException {
		// Only VOICE messages whose body is an ECVoiceMessageBody may be recorded; anything else
		// throws before the service is contacted.
		if (msg == null || msg.getType() != ECMessage.Type.VOICE) {
			throw new ECRecordException(
					"start voice recording error ,msgType not voice or null");
		}
		if(!(msg.getBody() instanceof ECVoiceMessageBody)){
			ECLogger.e(TAG , "[startVoiceRecording] ERROR : The ECMessage's body not ECVoiceMessageBody .");
			throw new ECRecordException("ERROR :The ECMessage's body not ECVoiceMessageBody.");
		}
		ECVoiceMessageBody voiceBody = (ECVoiceMessageBody) msg.getBody();

		startVoiceRecording(voiceBody, listener);
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.yuntongxun.ecsdk.ECChatManager#startVoiceRecording(com.yuntongxun
	 * .ecsdk.im.ECVoiceMessageBody,
	 * com.yuntongxun.ecsdk.ECChatManager.OnRecordTimeoutListener)
	 */
	@Override
	public void startVoiceRecording(ECVoiceMessageBody body,
			OnRecordTimeoutListener listener) throws ECRecordException {
		// The body's local URL is the file path handed to the service, so it must be set before
		// recording starts.
		if (body == null
				|| ECSDKUtils.isNullOrNil(body.getLocalUrl())) {
			throw new ECRecordException("start voice recording error ,filePath null");
		}

		if (mChatService != null) {
			try {
				// A second recording is refused while the service reports one in progress.
				if (mChatService.isRecording())
					throw new ECRecordException(
							"start voice recording error , isRecording now");
				RetValueSerialNumber retVal = RetValueSerialNumber
						.from(mChatService.startVoiceRecording(body.getLocalUrl()));

				if (retVal.isRetTrue()) {
					// The body and timeout/amplitude listener are kept under the serial number
					// that onRecordingAmplitude, onRecordingTimeOut and onRecordingComplete later
					// look up.
					CallBackMgr.putServiceCallback(retVal,
							new ServiceCallbackEntry(body, listener));
					return;
				}
			} catch (RemoteException e) {
				ECLogger.printErrStackTrace(TAG, e, "get RemoteException on startVoiceRecording");
			}
		}

		// Reached when the service is missing, the call throws or the service rejects the start;
		// all are reported as the same exception.
		throw new ECRecordException("start voice recording error");
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * com.yuntongxun.ecsdk.ECChatManager#stopVoiceRecording(com.yuntongxun.ecsdk
	 * .ECChatManager.OnStopVoiceRecordingListener)
	 */
	@Override
	public void stopVoiceRecording(OnStopVoiceRecordingListener l) {
		// ── 日志1: 标记 stopVoiceRecording 被调用 ──────────
		ECLogger.d("SDK_VOICE", "【1】stopVoiceRecording 被调用，线程: " + Thread.currentThread().getName());

		// When recording is active, the listener is saved and the service is asked to stop, and
		// onRecordingComplete later fires it; otherwise, or if the service is missing or throws,
		// the listener is posted at once.
		if (mChatService != null) {
			try {
				if (mChatService.isRecording()) {

					ECLogger.d("SDK_VOICE", "【2】确认正在录音，准备调用底层 stopVoiceRecording");

					// The listener is saved before the stop request so it is already in place when
					// the completion callback reads the field.
					mOnStopVoiceRecordingListener = l;
					mChatService.stopVoiceRecording();

					ECLogger.d("SDK_VOICE", "【3】mChatService.stopVoiceRecording() 调用返回（同步返回）");

					return;
				} else {
					ECLogger.d("SDK_VOICE", "【2】isRecording() 返回 false，直接回调");
				}
			} catch (RemoteException e) {
				ECLogger.printErrStackTrace(TAG, e, "get RemoteException on stopVoiceRecording");
				ECLogger.d("SDK_VOICE", "【ERROR】stopVoiceRecording RemoteException", e);
			}
		}

		// Posted to the UI thread so the caller sees the same threading as when a real completion
		// arrives.
		if (l != null) {
			ECHandlerHelper.postRunnOnUI(new Runnable() {
				@Override
				public void run() {
					ECLogger.d("SDK_VOICE", "【直接回调】onRecordingComplete（非录音状态）");
					l.onRecordingComplete();
				}
			});
		}
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.yuntongxun.ecsdk.ECChatManager#deleteMessage(com.yuntongxun.ecsdk
	 * .ECMessage, com.yuntongxun.ecsdk.ECChatManager.OnDeleteMessageListener)
	 */
	@Override
	public void deleteMessage(ECMessage delMessage, OnDeleteMessageListener listener) {
		// A null message or empty id fails with 170002 immediately; otherwise the listener is
		// registered and answered through onDeleteMessage.
		if (delMessage == null
				|| ECSDKUtils.isNullOrNil(delMessage.getMsgId())) {
			ECLogger.e(TAG , "del message error , delMessage %s" , delMessage);
			if(isCallbackAvailable(listener)){
				listener.onDeleteMessage(ECSDKUtils.buildError(170002) , delMessage);
			}
			return;
		}

		int status = 170013;
		try {
			// The flag is 1 only for group sessions while big-group mode is on; see isBigGroupMsg.
			int isGroup = isBigGroupMsg(delMessage.getSessionId()) ? 1 : 0;
			ECLogger.d(TAG, "deleteMessage isGroupMsg is " + isGroup);
			RetValueSerialNumber value = RetValueSerialNumber
					.from(mChatService.delMessage(delMessage.getMsgId(),
							isGroup));

			if (value.isRetTrue()) {
				CallBackMgr.putServiceCallback(value, new ServiceCallbackEntry(
						delMessage, listener));
				return;
			}
			status = value.getRetvalue();
		} catch (RemoteException e) {
			status = 170013;
			ECLogger.printErrStackTrace(TAG, e, "get RemoteException on deleteMessage");
		}
		if(isCallbackAvailable(listener)){
			listener.onDeleteMessage(ECSDKUtils.buildError(status), delMessage);
		}
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * com.yuntongxun.ecsdk.ECChatManager#getSessionsOfTop(com.yuntongxun.ecsdk
	 * .ECChatManager.OnGetSessionsOfTopListener)
	 */
	@Override
	public void getSessionsOfTop(OnGetSessionsOfTopListener listener) {
		// The entry carries an empty string as its object; the contact list arrives in
		// onGetContactResult.
		int status = 170013;
		try {
			RetValueSerialNumber value = RetValueSerialNumber.from(mChatService
					.getContactisTops());
			if (value.isRetTrue()) {
				CallBackMgr.putServiceCallback(value, new ServiceCallbackEntry(
						"", listener));
				return;
			}
			status = value.getRetvalue();
		} catch (RemoteException e) {
			status = 170013;
			ECLogger.printErrStackTrace(TAG, e, "get RemoteException on getSessionsOfTop");
		}
		// On a synchronous failure the listener receives a null array, unlike the callback path,
		// which always gives an array.
		if (listener != null) {
			listener.onGetSessionsOfTopResult(ECSDKUtils.buildError(status),
					null);
		}
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.yuntongxun.ecsdk.ECChatManager#getRedpacketToken(com.yuntongxun.ecsdk
	 * .ECChatManager.OnGetRedPacketTokenListener)
	 */
	@Override
	public void getRedpacketToken(OnGetRedPacketTokenListener listener) {
		// The result arrives in onGetRedPacketToken; on a synchronous failure the listener
		// receives a null token.
		int status = 170013;
		try {
			RetValueSerialNumber value = RetValueSerialNumber.from(mChatService
					.getRedpacketToken());
			if (value.isRetTrue()) {
				CallBackMgr.putServiceCallback(value, new ServiceCallbackEntry(
						"", listener));
				return;
			}
			status = value.getRetvalue();
		} catch (RemoteException e) {
			status = 170013;
			ECLogger.printErrStackTrace(TAG, e, "get RemoteException on getRedpacketToken");
		}
		if (listener != null) {
			listener.onGetRedPacketToken(ECSDKUtils.buildError(status), null);
		}
	}


	/**
	 * 判断消息是否是群组聊天中的
	 * @param to  消息目标
	 */
	private boolean isGroup(String to ){

	    // Group sessions are recognised by a leading "G" in either case, e.g. "g100" and "G100"
	    // are groups, "100" is not; null or empty is not a group.
	    if(ECSDKUtils.isNullOrNil(to)){
	        return false;
        }
        if(to != null && to.toUpperCase().startsWith("G")){
            return true;
        }else{
          return  false;
        }
    }


    /**
     * 判断消息是否是大群组聊天中的
     */
	private boolean isBigGroupMsg(String to) {
		// Same test as isGroup, but only when YuntxPushCore reports big-group mode; otherwise
		// every session is treated as non-group.
		if(!YuntxPushCore.isBigGroupMode()){
			return false;
		}
		if(ECSDKUtils.isNullOrNil(to)){
			return false;
		}
		if(to != null && to.toUpperCase().startsWith("G")){
			return true;
		}else{
			return  false;
		}
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * com.yuntongxun.ecsdk.ECChatManager#reportDeviceInfo(java.lang.String,
	 * java.lang.String, java.lang.String, java.lang.String, java.lang.String,
	 * java.lang.String, int, int)
	 */
	@Override
	public void reportDeviceInfo(String model_id, String os_type,
			String push_token, String device_id, String os_version, String model_number, int platform_type, int network_type) {
		// Fire-and-forget report: a RemoteException is caught and ignored, so the caller gets no
		// result either way.
		try {
			mChatService.reportDeviceInfo(model_id, os_type, push_token,device_id , os_version, model_number , platform_type, network_type);
		} catch (RemoteException e) {
		}

	}

	/**
	 * 回调是否可用
	 */
	private boolean isCallbackAvailable(IListener listener) {
		// Logs and returns false for a null listener so callers can skip the notification.
		if (listener == null) {
			ECLogger.e(TAG , "notify ui error , listener null");
			return false;
		}
		return true;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.yuntongxun.ecsdk.ECChatManager#readMessage(com.yuntongxun.ecsdk
	 * .ECMessage, com.yuntongxun.ecsdk.ECChatManager.OnReadMessageListener)
	 */
	@Override
	public void readMessage(final ECMessage readMessage, final OnReadMessageListener listener) {
		// Sends a read receipt for a message already marked SUCCESS; the result is later delivered
		// through onDeleteMessage to postUIForReadMessage.
		ECError error = null;
		if (readMessage != null
				&& !ECSDKUtils.isNullOrNil(readMessage.getMsgId())) {

			// Messages not in SUCCESS status, received or still sending, are refused with 170012.
			if (readMessage.getMsgStatus() != ECMessage.MessageStatus.SUCCESS) {
				ECLogger.e(TAG, "readMessage fail, message status is not send success");
				if (isCallbackAvailable(listener)) {
					listener.onReadMessageResult(ECSDKUtils.buildError(170012), readMessage);
				}
				return;
			}
			// Only the part after "|" is sent as the id, e.g. "abc|42" sends "42"; ids without
			// exactly two parts fail with 170012.
			String[] ids = readMessage.getMsgId().split("\\|");
			if (ids != null && ids.length == 2) {
				String msgId = ids[1];
				try {
					int isGroup = isBigGroupMsg(readMessage.getSessionId()) ? 1 : 0;
					ECLogger.d(TAG, "readedMessage isGroupMsg is " + isGroup);
					// The notify type is the READ ordinal plus one, and the big-group flag is
					// derived from the session id.
					RetValueSerialNumber retVal = RetValueSerialNumber
							.from(mChatService.readedMessage(msgId, "",
									ECMessageNotify.NotifyType.READ.ordinal()+1, isGroup));
					if (retVal.isRetTrue()) {
						CallBackMgr.putServiceCallback(retVal,
								new ServiceCallbackEntry(readMessage, listener));
						return;
					}
					error = ECSDKUtils.buildError(retVal.getRetvalue());
				} catch (RemoteException e) {
					ECLogger.printErrStackTrace(TAG, e, "get RemoteException on readMessage");
					error = ECSDKUtils.buildError(170013);
				}

				if (isCallbackAvailable(listener)) {
					listener.onReadMessageResult(error, readMessage);
				}
				return;
			}else{
				ECLogger.e(TAG , "messageid is wrong");
				if (isCallbackAvailable(listener)) {
					listener.onReadMessageResult(ECSDKUtils.buildError(170012), readMessage);
				}
				return;
			}
		}else{
			ECLogger.e(TAG, "readMessage fail, Parameters null");
			if (isCallbackAvailable(listener)) {
				listener.onReadMessageResult(ECSDKUtils.buildError(170002), readMessage);
			}
			return;
		}

	}

    /*
	 * (non-Javadoc)
	 *
	 * @see com.yuntongxun.ecsdk.ECChatManager#queryMessageReadStatus(com.yuntongxun.ecsdk
	 * .ECMessage, com.yuntongxun.ecsdk.ECChatManager.OnQueryMessageReadStatusListener)
	 */
	@Override
	public void queryMessageReadStatus(final ECMessage readMessage, final OnQueryMessageReadStatusListener listener) {
		// Read-status queries are limited to group sessions and to messages in SUCCESS status; the
		// answer comes back in onQueryMessageReceipt.
		ECError error = null;
		if (readMessage != null
				&& !ECSDKUtils.isNullOrNil(readMessage.getMsgId())) {


		    // isGroup is used here, not isBigGroupMsg, so the check applies whether or not
		    // big-group mode is on.
		    if(!isGroup(readMessage.getSessionId())){
                ECLogger.e(TAG, "queryMessageReadStatus failed because only support group");
                if (isCallbackAvailable(listener)) {
                    error = ECSDKUtils.buildError(170012);
                    listener.onQueryMessageReadStatusResult(error, null, null);
                }

                return;
            }
			if (readMessage.getMsgStatus() != ECMessage.MessageStatus.SUCCESS) {
				ECLogger.e(TAG, "message state is not sendsuccess");
				if (isCallbackAvailable(listener)) {
					error = ECSDKUtils.buildError(170012);
					listener.onQueryMessageReadStatusResult(error, null, null);
				}
				return;
			}
			// The id must split into exactly two parts on "|".
			String[] ids = readMessage.getMsgId().split("\\|");
			if (ids.length == 2) {
				RetValueSerialNumber retVal = null;
				String msg_id = ids[1];
				// A first part shorter than 20 characters sends only the second part as the second
				// argument; e.g. "12345|678" sends ("", "678"), while a first part of 20 or more
				// characters sends the whole id as the first argument.
				if (ids[0].length() < 20) {
					try {
						retVal = RetValueSerialNumber.from(mChatService.queryMessageReadStatus("", msg_id));
					} catch (RemoteException e) {
						ECLogger.printErrStackTrace(TAG, e, "get RemoteException on queryMessageReadStatus");
					}
				} else {
					try {
						retVal = RetValueSerialNumber.from(mChatService.queryMessageReadStatus(readMessage.getMsgId(), ""));
					} catch (RemoteException e) {
						ECLogger.printErrStackTrace(TAG, e, "get RemoteException on queryMessageReadStatus");
					}
				}

				// retVal stays null when either IPC call throws, which is reported as 170013.
				if (retVal != null && retVal.isRetTrue()) {
					CallBackMgr.putServiceCallback(retVal,
							new ServiceCallbackEntry(readMessage, listener));

					return;
				}else if(retVal == null){
                    error = ECSDKUtils.buildError(170013);
                }else {
                    error = ECSDKUtils.buildError(retVal.getRetvalue());
                }

                if (isCallbackAvailable(listener)) {
                    listener.onQueryMessageReadStatusResult(error, null, null);
                }
			}else{
				ECLogger.e(TAG , "messageid is wrong");
				if (isCallbackAvailable(listener)) {
					listener.onQueryMessageReadStatusResult(ECSDKUtils.buildError(170012), null, null);
				}
				return;
			}
		}else {
			ECLogger.e(TAG, "queryMessageReadStatus failed found message is null");
			if (isCallbackAvailable(listener)) {
				listener.onQueryMessageReadStatusResult(ECSDKUtils.buildError(170002), null, null);
			}

			return;
		}

	}

	/**
	 * 撤回发送的消息
	 */
	@Override
	public void revokeMessage(final ECMessage revokeMessage, final OnRevokeMessageListener listener) {
		// Revokes one sent message; only SUCCESS messages qualify, and the result arrives through
		// onDeleteMessage to postUIForRevokeMessage.
		int errorCode = 170013;
		String errorMsg = "";

		if (revokeMessage != null
				&& !ECSDKUtils.isNullOrNil(revokeMessage.getMsgId())) {

			if (revokeMessage.getMsgStatus() != ECMessage.MessageStatus.SUCCESS) {
				ECLogger.e(TAG, "revoke message error , revokeMessage %s" , revokeMessage);
				if (isCallbackAvailable(listener)) {
					errorCode = 170012;
					listener.onRevokeMessage(ECSDKUtils.buildError(errorCode), revokeMessage);
				}
				return;
			}
			try {
				int isGroup = isBigGroupMsg(revokeMessage.getSessionId()) ? 1 : 0;
				ECLogger.d(TAG, "revokeMessage isGroupMsg is " + isGroup);
				// Sends the full message id with the REVOKE ordinal as is, the big-group flag, the
				// group id and the cancel list.
				RetValueSerialNumber retVal = RetValueSerialNumber
						.from(mChatService.operateMessage(revokeMessage.getMsgId(), ECMessageNotify.NotifyType.REVOKE.ordinal(), isGroup,
								// 群组ID
								revokeMessage.getGroupId(),
								// 被撤回的消息ID
								revokeMessage.getCancelMsgs()
						));
				if (retVal.isRetTrue()) {
					CallBackMgr.putServiceCallback(retVal,
							new ServiceCallbackEntry(revokeMessage, listener));
					return;
				}
				errorCode = retVal.getRetvalue();
				// On a rejected call both the code and the text from retVal.from() go into the
				// error handed to the listener.
				errorMsg = retVal.from();
			} catch (RemoteException e) {
				errorCode = 170013;
				ECLogger.printErrStackTrace(TAG, e, "get RemoteException on revokeMessage");
			}

			if (isCallbackAvailable(listener)) {
				listener.onRevokeMessage(ECSDKUtils.buildError(errorCode, errorMsg), revokeMessage);
			}
			return;
		}else{
			ECLogger.e(TAG, "revoke message error , revokeMessage %s" , revokeMessage);
			if (isCallbackAvailable(listener)) {
				listener.onRevokeMessage(ECSDKUtils.buildError(170002), revokeMessage);
			}
			return;
		}

	}

	/**
	 * 批量撤回消息
	 */
	@Override
	public void revokeMessageOperation(final ECMessageOperate revokeOperate, final OnRevokeMessageListener listener) {
		// Batch revoke: only the operate object's id is checked, and the result is delivered to
		// onRevokeMessageOperation via postUIForRevokeMessage.
		int errorCode = 170013;
		String errorMsg = "";
		if (revokeOperate == null || ECSDKUtils.isNullOrNil(revokeOperate.getMsgId())) {
			ECLogger.e(TAG, "revokeMessageOperation message error , revokeMessage %s" , revokeOperate);
			if (isCallbackAvailable(listener)) {
				listener.onRevokeMessageOperation(ECSDKUtils.buildError(170002), revokeOperate);
			}
			return;
		}
		try {

			// Big-group mode here is decided by the operation's group id rather than a session id.
			int isStart = isBigGroupMsg(revokeOperate.getGroupId()) ? 1 : 0;
			ECLogger.e(TAG, "onRevokeMessageOperation-批量撤回消息接口JNI参数打印开始 \n msgId:"
					+ revokeOperate.getMsgId() + ",ordinal:" + ECMessageNotify.NotifyType.REVOKE.ordinal()
					+ ",isGroupMsg:" + isStart + ",groupId:" + revokeOperate.getGroupId()
					+ ",cancelMsgs:" + revokeOperate.getCancelMsgs()
					+ "\n批量撤回消息接口JNI参数打印结束");
			RetValueSerialNumber retVal = RetValueSerialNumber
					.from(mChatService.operateMessage(revokeOperate.getMsgId(),
							ECMessageNotify.NotifyType.REVOKE.ordinal(),
							isStart, // 大群组
							// 群组ID
							revokeOperate.getGroupId(),
							// 被撤回的消息ID
							revokeOperate.getCancelMsgs()
					));
			if (retVal.isRetTrue()) {
				CallBackMgr.putServiceCallback(retVal,
						new ServiceCallbackEntry(revokeOperate, listener));
				return;
			}
			errorCode = retVal.getRetvalue();
			errorMsg = retVal.from();
		} catch (RemoteException e) {
			errorCode = 170013;
			ECLogger.printErrStackTrace(TAG, e, "get RemoteException on revokeMessage");
		}
		if (isCallbackAvailable(listener)) {
			listener.onRevokeMessageOperation(ECSDKUtils.buildError(errorCode, errorMsg), revokeOperate);
		}
	}


	@Override
	public void getPersonInfo(OnGetPersonInfoListener onGetPersonInfoListener) {
        // Uses the signed-in user's id from the controller's auth parameters and delegates to the
        // id overload.
        getPersonInfo(mController.getAuthParameters().getUserId() , onGetPersonInfoListener);
	}

    @Override
    public void getPersonInfo(String id, OnGetPersonInfoListener onGetPersonInfoListener) {
        // Person info is handled by DispatchController; without it the listener gets 170000 with
        // no info.
        if (mController != null) {
            mController.getPersonInfo(id, onGetPersonInfoListener);
        } else {
            if (onGetPersonInfoListener != null) {
                onGetPersonInfoListener.onGetPersonInfoComplete(ECSDKUtils.buildError(170000), null);
                ECLogger.d(TAG, "notify ui success");
            }
        }
    }

    @Override
	public void setPersonInfo(PersonInfo info , OnSetPersonInfoListener onSetPersonInfoListener) {
        // Delegates to DispatchController; without it the listener gets 170000 and 0.
        if (mController != null) {
            mController.setPersonInfo(info, onSetPersonInfoListener);
        } else {
            if (onSetPersonInfoListener != null) {
                onSetPersonInfoListener.onSetPersonInfoComplete(ECSDKUtils.buildError(170000), 0);
                ECLogger.d(TAG, "notify ui success");
            }
        }
	}

    @Override
    public void setPersonInfo(String signatrue, PersonInfo.Sex sex, String nickname, OnSetPersonInfoListener onSetPersonInfoListener) {
        // Builds a new PersonInfo and passes it to the PersonInfo overload.
        setPersonInfo(new PersonInfo(),onSetPersonInfoListener);
    }

	@Override
	public int uploadVTMFile(final String fileName, final OnUploadVTMFileListener listener) {

		// An empty file name is reported to the listener with 170002.
		if(ECSDKUtils.isNullOrNil(fileName)){
			ECLogger.e(TAG,"fileName is  ==>" + fileName );
			if (isCallbackAvailable(listener)) {
				listener.onUploadVTMFileOrBuf(ECSDKUtils.buildError(170002), fileName);
			}
		}

		int result = 0;
		String errorMsg = "";
		try {
			// When the service accepts, the listener is registered for onUploadVTMFileOrBuf and
			// the returned value and its text become the result.
			RetValueSerialNumber ret = RetValueSerialNumber.from(mChatService.uploadVTMFile(fileName));
			if (ret.isRetTrue()){
				CallBackMgr.putServiceCallback(ret, new ServiceCallbackEntry(fileName, listener));
				result = ret.getRetvalue();
				errorMsg = ret.from();
			}
		} catch (RemoteException e) {
			result = 170013;
			ECLogger.printErrStackTrace(TAG, e, "get RemoteException on uploadVTMFile");
		}

		if(isCallbackAvailable(listener)) {
			// The listener is also called at once with the current result, and the same value is
			// returned to the caller.
			listener.onUploadVTMFileOrBuf(ECSDKUtils.buildError(result, errorMsg), RetValueSerialNumber.from(result));
		}
		return result;
	}

    @Override
    public void changeVoice(final Parameters in,final OnChangeVoiceListener listener) {
        // A null Parameters gives 170002 with no object, and an empty inFileName gives 170011 with
        // the parameters; both are reported before any IPC call.
        if(in == null ) {
            ECLogger.e(TAG, "change voice fail, Parameters null");
            if(isCallbackAvailable(listener)){
                 listener.onChangeVoice(ECSDKUtils.buildError(170002) , null);
            }
            return;
        }
        if(ECSDKUtils.isNullOrNil(in.inFileName)){
            ECLogger.e(TAG , "change voice fail, inFileName null");
            if(isCallbackAvailable(listener)){
                listener.onChangeVoice(ECSDKUtils.buildError(170011) , in);
            }
            return ;
        }

        int status = 170013;

        try {
            // Accepted requests store the parameters for onChangeVoice; rejected ones report the
            // service's value, and exceptions report 170013.
            RetValueSerialNumber retVal = RetValueSerialNumber
                    .from(mChatService.changeVoice(in));
            if (retVal.isRetTrue()) {
                CallBackMgr.putServiceCallback(retVal,
                        new ServiceCallbackEntry(in, listener));
                return;
            }
            status = retVal.getRetvalue();
        } catch (RemoteException e) {
            status = 170013;
            ECLogger.printErrStackTrace(TAG, e, "get RemoteException on changeVoice");
        }

        if (isCallbackAvailable(listener)) {
            listener.onChangeVoice(ECSDKUtils.buildError(status), in);
        }

    }


	@Override
	public void voicePlayBackMessage(final ECMessage msg, final OnReadMessageListener listener) {
		// Works the same way as readMessage but sends the VOICE_PLAY_BACK notify type, and reports
		// through the same read listener.
		ECError error = null;
		if (msg != null
				&& !ECSDKUtils.isNullOrNil(msg.getMsgId())) {

			if (msg.getMsgStatus() != ECMessage.MessageStatus.SUCCESS) {
				ECLogger.e(TAG, "voicePlayBackMessage fail, message status is not send success");
				if (isCallbackAvailable(listener)) {
					listener.onReadMessageResult(ECSDKUtils.buildError(170012), msg);
				}
				return;
			}
			String[] ids = msg.getMsgId().split("\\|");
			if (ids != null && ids.length == 2) {
				String msgId = ids[1];
				try {
					int isStart = isBigGroupMsg(msg.getSessionId()) ? 1 : 0;
					ECLogger.d(TAG, "voicePlayBackMessage isGroupMsg is " + isStart);
					// Only the id part after "|" is sent, with the VOICE_PLAY_BACK ordinal plus
					// one and the big-group flag from the session id.
					RetValueSerialNumber retVal = RetValueSerialNumber
							.from(mChatService.readedMessage(msgId, "",
									ECMessageNotify.NotifyType.VOICE_PLAY_BACK.ordinal() + 1, isStart));
					if (retVal.isRetTrue()) {
						CallBackMgr.putServiceCallback(retVal,
								new ServiceCallbackEntry(msg, listener));
						return;
					}
					error = ECSDKUtils.buildError(retVal.getRetvalue());
				} catch (RemoteException e) {
					ECLogger.printErrStackTrace(TAG, e, "get RemoteException on readMessage");
					error = ECSDKUtils.buildError(170013);
				}

				if (isCallbackAvailable(listener)) {
					listener.onReadMessageResult(error, msg);
				}
				return;
			}else{
				ECLogger.e(TAG , "messageid is wrong");
				if (isCallbackAvailable(listener)) {
					listener.onReadMessageResult(ECSDKUtils.buildError(170012), msg);
				}
				return;
			}
		}else{
			ECLogger.e(TAG, "voicePlayBackMessage fail, Parameters null");
			if (isCallbackAvailable(listener)) {
				listener.onReadMessageResult(ECSDKUtils.buildError(170002), msg);
			}
			return;
		}
	}

}
