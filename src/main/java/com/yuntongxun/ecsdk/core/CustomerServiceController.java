/*
 * Connects the desk and customer-service API to a remote ICustomerService binder. Each request
 * calls the service and wraps the returned value in RetValueSerialNumber. On success, the caller's
 * listener is stored in CallBackMgr under that serial and the method returns. Otherwise the
 * listener is told of the failure, either at once or after a short delay. Results arrive later
 * through mCustomerServiceCallback.onCustomerBatch, which finds the stored entry by sequence
 * number, picks a handler by the listener's type and posts the result to the UI thread; pushed
 * command messages go to mReceiveListener instead. The constructor registers the callback and
 * destroy unregisters it and drops the service, so request methods must not be called after
 * destroy.
 */
package com.yuntongxun.ecsdk.core;

import android.os.RemoteException;

import com.yuntongxun.ecsdk.ECChatManager;
import com.yuntongxun.ecsdk.ECDeskManager;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.ECMcmCmdMessage;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.OnChatReceiveListener;
import com.yuntongxun.ecsdk.OnCustomChatListener;
import com.yuntongxun.ecsdk.core.base.im.IMNativeObject;
import com.yuntongxun.ecsdk.core.debug.ECLogger;
import com.yuntongxun.ecsdk.core.model.CallBackMgr;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;
import com.yuntongxun.ecsdk.core.service.ICustomerService;
import com.yuntongxun.ecsdk.core.service.ICustomerServiceCallback;
import com.yuntongxun.ecsdk.platformtools.ECHandlerHelper;

import java.util.HashMap;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomerServiceController implements ECDeskManager {

	static final String TAG = ECLogger.getLogger(CustomerServiceController.class);

	/**
	 * Binder proxy that every request goes through; set once in the constructor, never null while
	 * the controller is live, and cleared only by destroy.
	 */
	private ICustomerService mService;
	/**
	 * Single receiver for pushed messages; only onPushCommand reads it, and it only acts when the
	 * listener is an OnCustomChatListener.
	 */
	OnChatReceiveListener mReceiveListener;
	/**
	 * Stub the remote service calls back into; each result carries the sequence number the request
	 * call returned, which ties it to the entry a request method stored with
	 * CallBackMgr.putServiceCallback.
	 */
	protected final ICustomerServiceCallback mCustomerServiceCallback = new ICustomerServiceCallback.Stub() {
		@Override
		public void onCustomerBatch(int seqnumber, int result) throws RemoteException {
			CallBackMgr.ServiceCallbackEntry listener = CallBackMgr
					.getServiceCallback(seqnumber);
			// A sequence number with no stored entry is only logged; no listener can be reached
			// for it.
			if (listener == null) {
				ECLogger.e(TAG, "notify UI error callback null");
				return;
			}
			// Dispatch is by the listener's runtime type, and the first matching branch wins if
			// one object implements several interfaces. Request methods store entries even when
			// the caller passed a null listener; instanceof is false for null, so such results
			// fall through every branch silently.
			IListener callback = listener.listener;
			if (callback instanceof OnStartConsultationListener) {
				// The start, finish and satisfaction handlers receive the entry's arg string,
				// while the other handlers receive the whole entry and read what they need from
				// it themselves.
				onStartCallback(result, listener.arg, (OnStartConsultationListener) callback);
			}else if (callback instanceof OnFinishConsultationListener) {
				onFinishCallback(result, listener.arg, (OnFinishConsultationListener) callback);
			}else if(callback instanceof ECChatManager.OnSendMessageListener) {
				onSendCallback(result, listener);
			}else if(callback instanceof OnSubmitSatisfactionListener) {
				onSubmitSatisfactionCallback(result, listener.arg, (OnSubmitSatisfactionListener) callback);
			}else if(callback instanceof OnSendAgentCommandListener) {
				onSendAgentCallback(result, listener);
			}
			else if(callback instanceof OnReadyOrNotListener) {
				onReadyOrNot(result, listener);
			}
			else if(callback instanceof OnAgentEventListener) {
				onAgentEvent(result, listener);
			}
			else if(callback instanceof OnAgentWithUserListener) {
				onAgentWithUser(result, listener);
			}
			else if(callback instanceof OnUpGradeServiceListener) {
				onUpGradeService(result, listener);
			}else if(callback instanceof OnSetReplyListener) {
				onSet(result, listener);
			}else if(callback instanceof OnGetAgentInfoListener) {
				onGetAgentInfo(result, listener);
			}else if(callback instanceof OnQueryQueueListener) {
				onQueryQueue(result, listener);
			}

		}

		@Override
		public void onPushCommand(int seqnumber, ECMcmCmdMessage message) throws RemoteException {
			// Pushes are not tied to a request, so seqnumber is not looked up; unlike
			// onCustomerBatch results, the message is delivered on the calling binder thread
			// without posting to the UI thread.
			if(mReceiveListener != null) {
				if(mReceiveListener instanceof OnCustomChatListener) {
					((OnCustomChatListener)mReceiveListener).onReceiveMcmCmdMessage(message);
				}else {
					ECLogger.e(TAG, "onPushCommand error cast class");
				}
			}
		}
	};

	/**
	 * Like the other handlers below, it casts entry.listener to the type onCustomerBatch already
	 * checked, turns the raw result code into an ECError with buildError, and runs the listener on
	 * the UI thread.
	 */
	final void  onAgentEvent(final int result,CallBackMgr.ServiceCallbackEntry listener) {
		final OnAgentEventListener callback = (OnAgentEventListener) listener.listener;
		ECHandlerHelper.postRunnOnUI(new Runnable() {
			public void run() {
				callback.onAgentResult(ECSDKUtils.buildError(result));
				ECLogger.d(TAG, "notify UI success");
			}
		});
	}
	final void  onAgentWithUser(final int result,CallBackMgr.ServiceCallbackEntry listener) {
		final OnAgentWithUserListener callback = (OnAgentWithUserListener) listener.listener;
		ECHandlerHelper.postRunnOnUI(new Runnable() {
			public void run() {
				// The user id that the request stored as the entry's arg is passed with the error.
				callback.onResult(ECSDKUtils.buildError(result) , listener.arg);
				ECLogger.d(TAG, "notify UI success");
			}
		});
	}

	/**
	 * Passes back the arg string from the stored entry together with the error. Unlike most
	 * handlers here, it logs nothing.
	 */
	final void onFinishCallback(final int result, final String arg, final OnFinishConsultationListener callback) {
		ECHandlerHelper.postRunnOnUI(new Runnable() {
			public void run() {
				callback.onFinishConsultation(ECSDKUtils.buildError(result), arg);
			}
		});
	}

	/**
	 * The batch result carries only the code, so the listener gets null as the agent info, as on
	 * failure in agentQueryAgentInfo.
	 */
	final void onGetAgentInfo(final int result,CallBackMgr.ServiceCallbackEntry listener) {
		final OnGetAgentInfoListener callback = (OnGetAgentInfoListener) listener.listener;
		ECHandlerHelper.postRunnOnUI(new Runnable() {
			public void run() {
				callback.onResult(ECSDKUtils.buildError(result), null);
				ECLogger.d(TAG, "notify UI success");
			}
		});
	}

	/**
	 * As onGetAgentInfo: the two queue strings are empty, as on failure in agentQueryQueue.
	 */
	final void onQueryQueue(final int result,CallBackMgr.ServiceCallbackEntry listener) {
		final OnQueryQueueListener callback = (OnQueryQueueListener) listener.listener;
		ECHandlerHelper.postRunnOnUI(new Runnable() {
			public void run() {
				callback.onResult(ECSDKUtils.buildError(result), "", "");
				ECLogger.d(TAG, "notify UI success");
			}
		});
	}

	final void onReadyOrNot(final int result,CallBackMgr.ServiceCallbackEntry listener) {

		final OnReadyOrNotListener callback = (OnReadyOrNotListener) listener.listener;
		ECHandlerHelper.postRunnOnUI(new Runnable() {
			public void run() {
				callback.onResult(ECSDKUtils.buildError(result));
				ECLogger.d(TAG, "notify UI success");
			}
		});
	}
	final void onSendAgentCallback(final int result,CallBackMgr.ServiceCallbackEntry listener) {

		final OnSendAgentCommandListener callback = (OnSendAgentCommandListener) listener.listener;
		// obj must hold an ECAgentManagerType, the value sendAgentCommand stored with the entry;
		// the cast happens on the binder thread before posting.
		final ECAgentManagerType type = (ECAgentManagerType) listener.obj;
		ECHandlerHelper.postRunnOnUI(new Runnable() {
			public void run() {
				callback.onSendAgentCommand(ECSDKUtils.buildError(result), type);
				ECLogger.d(TAG, "notify UI success");
			}
		});
	}

	final void onSendCallback(final int result, CallBackMgr.ServiceCallbackEntry listener) {
		final ECChatManager.OnSendMessageListener callback = (ECChatManager.OnSendMessageListener) listener.listener;
		final ECMessage message = (ECMessage) listener.obj;
		// The status is changed before posting, so the message already reads its final state when
		// the listener runs. Only 200 counts as success: a result of 200 gives SUCCESS, and any
		// other code, such as 170013, gives FAILED.
		if (message != null) {
			message.setMsgStatus(result == 200 ? ECMessage.MessageStatus.SUCCESS: ECMessage.MessageStatus.FAILED);
		}
		ECHandlerHelper.postRunnOnUI(new Runnable() {
			public void run() {
				callback.onSendMessageComplete(ECSDKUtils.buildError(result), message);
				ECLogger.d(TAG, "notify UI success");
			}
		});
	}
	final void onSet(final int result,CallBackMgr.ServiceCallbackEntry listener) {

		final OnSetReplyListener callback = (OnSetReplyListener) listener.listener;
		ECHandlerHelper.postRunnOnUI(new Runnable() {
			public void run() {
				callback.onResult(ECSDKUtils.buildError(result));
				ECLogger.d(TAG, "notify UI success");
			}
		});
	}
	final void onStartCallback(final int result, final String arg, final OnStartConsultationListener callback) {

		ECHandlerHelper.postRunnOnUI(new Runnable() {
			public void run() {
				callback.onStartConsultation(ECSDKUtils.buildError(result), arg);
				ECLogger.d(TAG, "notify UI success");
			}
		});

	}

	final void onSubmitSatisfactionCallback(final int result, final String arg, final OnSubmitSatisfactionListener callback) {
		ECHandlerHelper.postRunnOnUI(new Runnable() {
			public void run() {
				callback.onSubmitSatisfaction(ECSDKUtils.buildError(result), arg);
			}
		});
	}

	final void onUpGradeService(final int result,CallBackMgr.ServiceCallbackEntry listener) {

		final OnUpGradeServiceListener callback = (OnUpGradeServiceListener) listener.listener;
		ECHandlerHelper.postRunnOnUI(new Runnable() {
			public void run() {
				callback.onResult(ECSDKUtils.buildError(result));
				ECLogger.d(TAG, "notify UI success");
			}
		});
	}

	
	/**
	 * A null service is rejected before any remote call. Registering the callback at once lets
	 * results for requests made through this controller reach onCustomerBatch. A RemoteException
	 * here is only logged, and the object is still built.
	 */
	public CustomerServiceController(ICustomerService service) {
		super();
		this.mService = service;
		if (this.mService == null) {
			throw new IllegalArgumentException("ICustomerService null");
		}
		try {
			mService.setCallback(mCustomerServiceCallback);
		} catch (RemoteException e) {
			ECLogger.printErrStackTrace(TAG, e, "get RemoteException setCallback ");
		}
	}

	/**
	 * Replaces the single receive listener; destroy clears it again.
	 */
	public void setOnChatReceiveListener(OnChatReceiveListener listener) {
		this.mReceiveListener = listener;
	}

	@Override
	public void sendtoUserMessage(ECMessage msg, OnSendUserMessageListener listener) {
		// User-side sends pass desk=false and desk-side sends pass desk=true. The variants without
		// a queue type pass "" in the queueType slot.
		sendKFMessage(msg, "", false, listener);
	}

	@Override
	public void sendtoUserMessageCom(ECMessage msg, String queueType, OnSendUserMessageListener listener) {
		sendKFMessage(msg, queueType, false, listener);
	}

	@Override
	public void sendtoDeskMessage(ECMessage msg, OnSendDeskMessageListener listener) {
		sendKFMessage(msg, "", true, listener);
	}

	@Override
	public void sendtoDeskMessageCom(ECMessage msg, String queueType,
			OnSendDeskMessageListener listener) {
		sendKFMessage(msg, queueType, true,listener);
	}

	@Override
	public void setCurrentAgentId(String userId) {

		try {
			// A RemoteException is only printed; the caller gets no signal that the id was not
			// saved.
			mService.saveAgentId(userId);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	@Override
	public String getCurrentAgentId() {
		try {
			return mService.getAgentId();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		// null is returned when the remote call throws, so callers must handle a null id.
		return null;
	}

	/**
	 * Same flow as the other requests: call the service; if the serial is accepted, store the
	 * listener and return. If the service refuses, its return value becomes the error code; if the
	 * call throws a RemoteException, the code is 170013.
	 */
	@Override
	public void submitSatisfaction(String satisfaction,OnSubmitSatisfactionListener listener) {
		int err_code;
		// Empty or null text fails with code 170002 without contacting the service, and the
		// listener is called synchronously on the caller's thread.
		if(ECSDKUtils.isNullOrNil(satisfaction)) {
			ECLogger.e(TAG, "[submitSatisfaction] submitSatisfaction is null or empty");
			if(listener != null) {
				listener.onSubmitSatisfaction(ECSDKUtils.buildError(170002), satisfaction);
			}
			return;
		}
		try {
			RetValueSerialNumber ret = RetValueSerialNumber.from(mService.submitSatisfaction(satisfaction));
			if(ret.isRetTrue()) {
				// The satisfaction text travels with the entry so onSubmitSatisfactionCallback can
				// hand it back with the result.
				CallBackMgr.putServiceCallback(ret, new CallBackMgr.ServiceCallbackEntry(satisfaction, listener));
				return;
			}else {
				err_code = ret.getRetvalue();
			}
		} catch (RemoteException e) {
			ECLogger.printErrStackTrace(TAG, e, "get RemoteException on submitSatisfaction");
			err_code = 170013;
		}
		if(listener != null) {
			final ECError e = ECSDKUtils.buildError(err_code);
			final OnSubmitSatisfactionListener runListener = listener;
			final String runArg  =satisfaction;
			// Failures after the remote call are delivered 500 ms later on the UI thread, so the
			// listener always runs after this method has returned, unlike the empty-input case
			// above.
			ECHandlerHelper.postDelayedRunnOnUI(new Runnable() {
				public void run() {
					runListener.onSubmitSatisfaction(e, runArg);
				}
			},500);
		}
	}

	/**
	 * Shared by the four public send methods: arg carries the queue type and desk selects the
	 * direction. Unlike other requests, a missing message or receiver throws instead of being
	 * reported through the listener.
	 */
	private void sendKFMessage(ECMessage msg, String arg, boolean desk, ECChatManager.OnSendMessageListener listener) {
		int err_code;
		if (msg == null || msg.getTo() == null ) {
			ECLogger.e(TAG, "[sendKFMessage]send ECMessage is " + msg);
			throw new IllegalArgumentException("ECMessage is null or msg receiver null");
		}

		try {
			RetValueSerialNumber ret = RetValueSerialNumber.from(mService.sendToDeskMessage(msg, arg, desk));
			if(ret.isRetTrue()) {
				// The message itself is stored with the entry so onSendCallback can set its final
				// status and hand it back.
				CallBackMgr.putServiceCallback(ret, new CallBackMgr.ServiceCallbackEntry(msg, listener));
				return;
			}else {
				err_code = ret.getRetvalue();
			}
		} catch (RemoteException e) {
			ECLogger.printErrStackTrace(TAG, e, "get RemoteException on sendMessage");
			err_code = 170013;
			// After a RemoteException the message still gets an id, taken from
			// getUniqueIdForLongKey on the current time plus 170013; at time t ms the key is t +
			// 170013.
			msg.setMsgId(IMNativeObject.getUniqueIdForLongKey(ECSDKUtils.nowMilliSecond()
					+ 170013L));
		}
		// Refusal and RemoteException both end here: the message is marked FAILED and the listener
		// is called synchronously on the caller's thread, not posted like the success path.
		msg.setMsgStatus(ECMessage.MessageStatus.FAILED);
		if(listener != null) {
			listener.onSendMessageComplete(ECSDKUtils.buildError(err_code), msg);
		}
	}

	@Override
	public void finishConsultation(String userId, OnFinishConsultationListener listener) {
		int errcode;
		try {
			RetValueSerialNumber ret = RetValueSerialNumber.from(mService.finishConsultation(userId));
			if (ret.isRetTrue()) {
				CallBackMgr.putServiceCallback(ret, new CallBackMgr.ServiceCallbackEntry(userId, listener));
				return;
			}else {
				errcode = ret.getRetvalue();
			}
		} catch (RemoteException e) {
			ECLogger.printErrStackTrace(TAG, e, "get RemoteException on finishConsultation");
			errcode = 170013;
		}

		if(listener != null) {
			final ECError e = ECSDKUtils.buildError(errcode);
			final OnFinishConsultationListener runListener = listener;
			final String runArg  =userId;
			ECHandlerHelper.postDelayedRunnOnUI(new Runnable() {
				public void run() {
					runListener.onFinishConsultation(e, runArg);
				}
			},500);
			ECLogger.e(TAG, "notify ui success");
		}

	}

	@Override
	public void startConsultation(String userId, OnStartConsultationListener listener) {

	}

	@Override
	public void startConsultation(String userId, int queueType, String num, String content, OnStartConsultationListener listener) {
		int errcode;
		try {
			// fixed dialog type for this overload
			RetValueSerialNumber ret = RetValueSerialNumber.from(mService.startConsultation(userId, queueType, 38388, num, content));
			if (ret.isRetTrue()) {
				CallBackMgr.putServiceCallback(ret, new CallBackMgr.ServiceCallbackEntry(userId, listener));
				return;
			}else {
				errcode = ret.getRetvalue();
			}
		} catch (RemoteException e) {
			ECLogger.printErrStackTrace(TAG, e, "get RemoteException on startConsultation");
			errcode = 170013;
		}

		if(listener != null) {
			final ECError e = ECSDKUtils.buildError(errcode);
			final OnStartConsultationListener runListener = listener;
			final String runArg  =userId;
			ECHandlerHelper.postDelayedRunnOnUI(new Runnable() {
				public void run() {
					runListener.onStartConsultation(e, runArg);
				}
			},500);
			ECLogger.e(TAG, "notify ui success");
		}

	}

	@Override
	public void startConsultation(String userId, int queueType,int dialogType,String num , String content, OnStartConsultationListener listener) {
		int errcode;
		try {
			RetValueSerialNumber ret = RetValueSerialNumber.from(mService.startConsultation(userId,queueType, dialogType,num,content));
			if (ret.isRetTrue()) {
				CallBackMgr.putServiceCallback(ret, new CallBackMgr.ServiceCallbackEntry(userId, listener));
				return;
			}else {
				errcode = ret.getRetvalue();
			}
		} catch (RemoteException e) {
			ECLogger.printErrStackTrace(TAG, e, "get RemoteException on startConsultation");
			errcode = 170013;
		}

		if(listener != null) {
			final ECError e = ECSDKUtils.buildError(errcode);
			final OnStartConsultationListener runListener = listener;
			final String runArg  =userId;
			ECHandlerHelper.postDelayedRunnOnUI(new Runnable() {
				public void run() {
					runListener.onStartConsultation(e, runArg);
				}
			},500);
			ECLogger.e(TAG, "notify ui success");
		}

	}

	/**
	 * After this, mService is null, so any request method would throw a NullPointerException. A
	 * second call does nothing because of the null check. Both fields are cleared only if
	 * unregisterCallback returns normally, because the clearing sits inside the try.
	 */
	public void destroy() {

		if(mService != null) {
			try {
				mService.unregisterCallback(mCustomerServiceCallback);
				mReceiveListener = null;
				mService = null;
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void userUpGradeService(OnUpGradeServiceListener listener) {
		int errCode;
		try {
			String subCmd = "";
			RetValueSerialNumber ret = RetValueSerialNumber.from(mService.sendMCMMessage(22,
					"", "", "","", subCmd, ""));
			if (ret.isRetTrue()) {
				CallBackMgr.putServiceCallback(ret, new CallBackMgr.ServiceCallbackEntry("", listener));
				return;
			}else {
				errCode = ret.getRetvalue();
			}
		} catch (RemoteException e) {
			ECLogger.printErrStackTrace(TAG, e, "get RemoteException on userUpGradeService");
			errCode = 170013;
		}

		if(listener != null) {
			listener.onResult(ECSDKUtils.buildError(errCode));
		}
	}

	@Override
	public void agentLogin(String agentId, int agentTag,String param,HashMap customparams, OnAgentEventListener listener) {
		int errCode;
        // Custom parameters are copied first and the fixed keys are written after, so a custom key
        // named agentId, serviceCap or queueType is overwritten. For example, {"queueType":"x"}
        // with param "q" ends up as "q". A JSONException on one key only skips that key.
        JSONObject jsonObject = new JSONObject();
        if (customparams != null) {
			// keySet is cast to Set<String>, so every key in customparams must be a String or
			// iteration throws ClassCastException.
			for (String key : (Set<String>) customparams.keySet()) {
				try {
					jsonObject.put(key, customparams.get(key));
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
        try {
            jsonObject.put("agentId", agentId);
            // serviceCap is sent as text: agentTag 3 becomes "3". queueType carries the param
            // string as given.
            jsonObject.put("serviceCap", String.valueOf(agentTag));
            jsonObject.put("queueType", param);
        } catch (JSONException e) {
            e.printStackTrace();
        }

		String subCmd = jsonObject.toString();

		try {
			RetValueSerialNumber ret = RetValueSerialNumber.from(mService.sendMCMMessage(47, "", "", "","", subCmd, ""));
			if (ret.isRetTrue()) {
				CallBackMgr.putServiceCallback(ret, new CallBackMgr.ServiceCallbackEntry("", listener));
				return;
			}else {
				errCode = ret.getRetvalue();
			}
		} catch (RemoteException e) {
			ECLogger.printErrStackTrace(TAG, e, "get RemoteException on agentLogin");
			errCode = 170013;
		}

		if(listener != null) {
			listener.onAgentResult(ECSDKUtils.buildError(errCode));
		}
	}

	@Override
	public void agentLogout(int agentTag, OnAgentEventListener listener) {
		int errCode;
		JSONObject jsonObject = new JSONObject();
		try {
			// Here queueType holds agentTag as a JSON number, not a string as in agentLogin, so
			// the command body reads {"queueType":2} for tag 2.
			jsonObject.put("queueType", agentTag);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		String subCmd = jsonObject.toString();

		try {
			RetValueSerialNumber ret = RetValueSerialNumber.from(mService.sendMCMMessage(49, "", "", "","", subCmd, ""));
			if (ret.isRetTrue()) {
				CallBackMgr.putServiceCallback(ret, new CallBackMgr.ServiceCallbackEntry("", listener));
				return;
			}else {
				errCode = ret.getRetvalue();
			}
		} catch (RemoteException e) {
			ECLogger.printErrStackTrace(TAG, e, "get RemoteException on agentLogout");
			errCode = 170013;
		}

		if(listener != null) {
			listener.onAgentResult(ECSDKUtils.buildError(errCode));
		}
	}

	@Override
	public void agentStartWithUser(String userId, String clientId, OnAgentWithUserListener listener) {
		int errCode;
		try {
			// The userId is stored with the entry and also handed back on failure, so listeners
			// can tell which user the result is for.
			RetValueSerialNumber ret = RetValueSerialNumber.from(mService.sendMCMMessage(67, userId, "", "","", "", clientId));
			if (ret.isRetTrue()) {
				CallBackMgr.putServiceCallback(ret, new CallBackMgr.ServiceCallbackEntry(userId, listener));
				return;
			}else {
				errCode = ret.getRetvalue();
			}
		} catch (RemoteException e) {
			ECLogger.printErrStackTrace(TAG, e, "get RemoteException on agentStartWithUser");
			errCode = 170013;
		}

		if(listener != null) {
			listener.onResult(ECSDKUtils.buildError(errCode), userId);
		}
	}

	@Override
	public void agentStartWithUser(String userId, String callId,String channType, OnAgentWithUserListener listener) {
		int errCode;
		JSONObject jsonObject = new JSONObject();
		try {
			// The channel type goes into subCmd under the key "chanType", and the userId goes in
			// the second slot.
			jsonObject.put("chanType", channType);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		String subCmd = jsonObject.toString();
		try {
			RetValueSerialNumber ret = RetValueSerialNumber.from(mService.sendMCMMessage(114, userId, "", "", "",
					subCmd, ""));
			if (ret.isRetTrue()) {
				CallBackMgr.putServiceCallback(ret, new CallBackMgr.ServiceCallbackEntry(userId, listener));
				return;
			}else {
				errCode = ret.getRetvalue();
			}
		} catch (RemoteException e) {
			ECLogger.printErrStackTrace(TAG, e, "get RemoteException on agentStartWithUser");
			errCode = 170013;
		}

		if(listener != null) {
			listener.onResult(ECSDKUtils.buildError(errCode), userId);
		}
	}

	@Override
	public void agentStopWithUser(String userId, OnAgentWithUserListener listener) {
		int errCode;
		try {
			// Same shape as agentStartWithUser with clientId, but with an empty last slot.
			RetValueSerialNumber ret = RetValueSerialNumber.from(mService.sendMCMMessage(68, userId, "", "","", "", ""));
			if (ret.isRetTrue()) {
				CallBackMgr.putServiceCallback(ret, new CallBackMgr.ServiceCallbackEntry(userId, listener));
				return;
			}else {
				errCode = ret.getRetvalue();
			}
		} catch (RemoteException e) {
			ECLogger.printErrStackTrace(TAG, e, "get RemoteException on agentStopWithUser");
			errCode = 170013;
		}

		if(listener != null) {
			listener.onResult(ECSDKUtils.buildError(errCode), userId);
		}
	}

	@Override
	public void agentRejectWithUser(String userId, OnAgentWithUserListener listener) {
		int errCode;
		try {
			RetValueSerialNumber ret = RetValueSerialNumber.from(mService.sendMCMMessage(81, userId, "", "","", "", ""));
			if (ret.isRetTrue()) {
				CallBackMgr.putServiceCallback(ret, new CallBackMgr.ServiceCallbackEntry(userId, listener));
				return;
			}else {
				errCode = ret.getRetvalue();
			}
		} catch (RemoteException e) {
			ECLogger.printErrStackTrace(TAG, e, "get RemoteException on agentRejectWithUser");
			errCode = 170013;
		}

		if(listener != null) {
			listener.onResult(ECSDKUtils.buildError(errCode), userId);
		}
	}

	@Override
	public void agentReady(OnReadyOrNotListener listener) {
		int errCode;
		try {
			// agentReady and agentNotReady differ only in the command number and carry no payload.
			RetValueSerialNumber ret = RetValueSerialNumber.from(mService.sendMCMMessage(65,
					"", "", "","", "", ""));
			if (ret.isRetTrue()) {
				CallBackMgr.putServiceCallback(ret, new CallBackMgr.ServiceCallbackEntry("", listener));
				return;
			}else {
				errCode = ret.getRetvalue();
			}
		} catch (RemoteException e) {
			ECLogger.printErrStackTrace(TAG, e, "get RemoteException on agentReady");
			errCode = 170013;
		}

		if(listener != null) {
			listener.onResult(ECSDKUtils.buildError(errCode));
		}
	}

	@Override
	public void agentNotReady(OnReadyOrNotListener listener) {
		int errCode;
		try {
			RetValueSerialNumber ret = RetValueSerialNumber.from(mService.sendMCMMessage(66,
					"", "", "","", "", ""));
			if (ret.isRetTrue()) {
				CallBackMgr.putServiceCallback(ret, new CallBackMgr.ServiceCallbackEntry("", listener));
				return;
			}else {
				errCode = ret.getRetvalue();
			}
		} catch (RemoteException e) {
			ECLogger.printErrStackTrace(TAG, e, "get RemoteException on agentNotReady");
			errCode = 170013;
		}

		if(listener != null) {
			listener.onResult(ECSDKUtils.buildError(errCode));
		}
	}

	@Override
	public void agentQueryAgentInfo(String agentId, OnGetAgentInfoListener listener)  {
		int errCode;

        // The agent id travels only inside the JSON subCmd, not in the userId slot.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("agentId", agentId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String subCmd = jsonObject.toString();
		try {

			RetValueSerialNumber ret = RetValueSerialNumber.from(mService.sendMCMMessage(112,
					"", "", "","", subCmd, ""));
			if (ret.isRetTrue()) {
				CallBackMgr.putServiceCallback(ret, new CallBackMgr.ServiceCallbackEntry("", listener));
				return;
			}else {
				errCode = ret.getRetvalue();
			}
		} catch (RemoteException e) {
			ECLogger.printErrStackTrace(TAG, e, "get RemoteException on agentQueryAgentInfo");
			errCode = 170013;
		}

		if(listener != null) {
			// On failure the listener gets null as the result data along with the error.
			listener.onResult(ECSDKUtils.buildError(errCode), null);
		}
	}

	@Override
	public void agentQueryQueue(int type, OnQueryQueueListener listener)  {
		int errCode;
        JSONObject jsonObject = new JSONObject();
        try {
            // queueType is sent as text, so type 4 becomes "4". On failure the two result strings
            // are empty rather than null.
            jsonObject.put("queueType", String.valueOf(type));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String subCmd = jsonObject.toString();
		try {
			RetValueSerialNumber ret = RetValueSerialNumber.from(mService.sendMCMMessage(97,
					"", "", "","", subCmd, ""));
			if (ret.isRetTrue()) {
				CallBackMgr.putServiceCallback(ret, new CallBackMgr.ServiceCallbackEntry("", listener));
				return;
			}else {
				errCode = ret.getRetvalue();
			}
		} catch (RemoteException e) {
			ECLogger.printErrStackTrace(TAG, e, "get RemoteException on agentQueryQueue");
			errCode = 170013;
		}

		if(listener != null) {
			listener.onResult(ECSDKUtils.buildError(errCode), "", "");
		}
	}

	@Override
	public void SetReplyLanguage(int replyType, int agentType,String replyLanguage, OnSetReplyListener listener) {
		int errCode;
        JSONObject jsonObject = new JSONObject();
        try {
            // All three values are sent as JSON strings: replyType 1 and agentType 2 give "1" and
            // "2".
            jsonObject.put("replyType", String.valueOf(replyType));
            jsonObject.put("replyLanguage", replyLanguage);
            jsonObject.put("queueType", String.valueOf(agentType));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String subCmd = jsonObject.toString();
		try {
			RetValueSerialNumber ret = RetValueSerialNumber.from(mService.sendMCMMessage(133,
					"", "", "","", subCmd, ""));
			if (ret.isRetTrue()) {
				CallBackMgr.putServiceCallback(ret, new CallBackMgr.ServiceCallbackEntry("", listener));
				return;
			}else {
				errCode = ret.getRetvalue();
			}
		} catch (RemoteException e) {
			ECLogger.printErrStackTrace(TAG, e, "get RemoteException on SetReplyLanguage");
			errCode = 170013;
		}

		if(listener != null) {
			listener.onResult(ECSDKUtils.buildError(errCode));
		}
	}

	@Override
	public void sendAgentCommand(ECDeskManager.ECAgentManagerType type, String command, int seqnumber, int subSeqnumber, String param, final OnSendAgentCommandListener listener) {
		int errCode;
		// A null type returns without calling the listener, so the caller gets no result at all.
		if (type == null ) {
			return;
		}
		try {
			// The service receives the enum constant's name rather than its ordinal. The type
			// object is stored with the entry so onSendAgentCallback can return it with the
			// result.
			RetValueSerialNumber ret = RetValueSerialNumber.from(mService.sendAgentCommand(type.name(),
					command, seqnumber, subSeqnumber, param));
			if(ret.isRetTrue()) {
				CallBackMgr.putServiceCallback(ret, new CallBackMgr.ServiceCallbackEntry(type, listener));
				return;
			}else {
				errCode = ret.getRetvalue();
			}
		} catch (RemoteException e) {
			ECLogger.printErrStackTrace(TAG, e, "get RemoteException on sendMessage");
			errCode = 170013;
		}

		if(listener != null) {
			listener.onSendAgentCommand(ECSDKUtils.buildError(errCode), type);
		}
	}

	@Override
	public int setMcmOsUintAccount(String account) {
		try {
			return mService.setMcmOsUintAccount(account);
		} catch (RemoteException e) {
			ECLogger.printErrStackTrace(TAG, e, "get RemoteException on setMcmOsUintAccount");
		}
		return -1;
	}

}
