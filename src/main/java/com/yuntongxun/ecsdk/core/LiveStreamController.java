/*
 * Implements the live-stream manager API by forwarding each call to a remote ILiveStreamService
 * binder. Every forwarding method logs its arguments and returns the service's result; on
 * RemoteException it logs the error and returns -1, or 0 from createLiveStream. Status events flow
 * back through the cb stub, which is registered in the constructor and unregistered in destory. cb
 * maps numeric codes to ECLiveStreamStatusCode for the listener given to setOnLiveStreamListener.
 * setLiveStream also ties an ECOpenGlView to the stream through the VoIP CallController using a
 * random key.
 */
package com.yuntongxun.ecsdk.core;

import android.os.RemoteException;

import com.yuntongxun.ecsdk.ECLiveStreamManager;
import com.yuntongxun.ecsdk.OnLiveStreamListener;
import com.yuntongxun.ecsdk.core.call.CallController;
import com.yuntongxun.ecsdk.core.debug.ECLogger;
import com.yuntongxun.ecsdk.core.service.ILiveStreamService;
import com.yuntongxun.ecsdk.core.service.ILiveStreamServiceCallBack;
import com.yuntongxun.ecsdk.voip.video.ECOpenGlView;

import java.util.Random;

public class LiveStreamController implements ECLiveStreamManager {

	private ILiveStreamService iLiveStreamService;
	static final String TAG = ECLogger.getLogger(LiveStreamController.class);
	/**
	 * Read when a status callback arrives; while it is null, before setOnLiveStreamListener or
	 * after destory, the event is logged and dropped.
	 */
	OnLiveStreamListener listener;
	private final ILiveStreamServiceCallBack cb = new ILiveStreamServiceCallBack.Stub() {

		@Override
		public void onLiveStreamNetworkStatus(long liveStreamID, int networkStatus) throws RemoteException {
			OnLiveStreamListener l = listener;
			if (l == null) {
				ECLogger.e(TAG, "notify ui error found OnLiveStreamListener is null onLiveStreamNetworkStatus");
				return;
			}
			l.onLiveStreamNetWorkStatus(liveStreamID, getState(networkStatus));
		}
	};

	/**
	 * Codes 0 through 7 map in order to Connecting, ConnectSuccess, ConnectFailed, TimeOut,
	 * PushSuccess, PushFailed, PlaySuccess and PlayFailed; any other code, such as 8 or -1, stays
	 * Disconnected.
	 */
	final ECLiveStreamStatusCode getState(int statusCode) {
		ECLiveStreamStatusCode status = ECLiveStreamStatusCode.Disconnected;
		switch (statusCode) {
		case 0: {
			status = ECLiveStreamStatusCode.Connecting;
			break;
		}
		case 1: {
			status = ECLiveStreamStatusCode.ConnectSuccess;
			break;
		}
		case 2: {
			status = ECLiveStreamStatusCode.ConnectFailed;
			break;
		}
		case 3: {
			status = ECLiveStreamStatusCode.TimeOut;
			break;
		}
		case 4: {
			status = ECLiveStreamStatusCode.PushSuccess;
			break;
		}
		case 5: {
			status = ECLiveStreamStatusCode.PushFailed;
			break;
		}
		case 6: {
			status = ECLiveStreamStatusCode.PlaySuccess;
			break;
		}
		case 7: {
			status = ECLiveStreamStatusCode.PlayFailed;
			break;
		}

		}
		return status;
	}

	private CallController callController;

	/**
	 * The VoIP manager from the dispatch controller is cast to CallController because
	 * setLiveStream needs its setGLDisplayView. A RemoteException while registering cb is only
	 * logged, so the object is still built but receives no status callbacks.
	 */
	public LiveStreamController(DispatchController controller, ILiveStreamService service) {
		try {
			iLiveStreamService = service;
			this.callController = (CallController) controller.getECVoIPCallManager();
			iLiveStreamService.setCallback(cb);
			if (iLiveStreamService == null) {
				throw new IllegalArgumentException("ILiveStreamService null");
			}
		} catch (RemoteException e) {
			ECLogger.printErrStackTrace(TAG, e, "get RemoteException on init LiveStreamController");
		}

	}

	@Override
	public void setOnLiveStreamListener(OnLiveStreamListener listener) {
		this.listener = listener;
	}

	/**
	 * Unregisters cb, then clears the service and listener; if unregistering throws, both fields
	 * keep their values.
	 */
	public void destory() {
		if (iLiveStreamService != null) {
			try {
				iLiveStreamService.unRegisterCallBack(cb);
				iLiveStreamService = null;
				listener = null;
			} catch (RemoteException e) {
				e.printStackTrace();
			}

		}
	}

	/**
	 * Maps the enum to degrees; null or any other value gives 0.
	 */
	private int getDegree(ECLiveStreamDegree degree) {
		if (degree == ECLiveStreamDegree.ECLiveFrameDegree_0) {
			return 0;
		} else if (degree == ECLiveStreamDegree.ECLiveFrameDegree_90) {
			return 90;
		} else if (degree == ECLiveStreamDegree.ECLiveFrameDegree_180) {
			return 180;
		} else if (degree == ECLiveStreamDegree.ECLiveFrameDegree_270) {
			return 270;
		} else {
			return 0;
		}
	}

	@Override
	public long createLiveStream() {
		try {
			ECLogger.i(TAG, "createLiveStream ");
			return iLiveStreamService.createLiveStream();
		} catch (RemoteException e) {
			ECLogger.printErrStackTrace(TAG, e, "get RemoteException on createLiveStream");
		}
		// Reached only when the remote call threw, so 0 stands for no stream created.
		return 0L;
	}

	@Override
	public int playLiveStream(long liveStreamID, String url) {
		try {
			ECLogger.d(TAG, "playLiveStream liveStreamID " + liveStreamID + " url " + url);
			return iLiveStreamService.playLiveStream(liveStreamID, url);
		} catch (RemoteException e) {
			ECLogger.printErrStackTrace(TAG, e, "get RemoteException on playLiveStream");
		}
		return -1;
	}

	@Override
	public int pushLiveStream(long liveStreamID, String url) {
		try {
			ECLogger.d(TAG, "pushLiveStream liveStreamID " + liveStreamID + " url " + url);
			return iLiveStreamService.pushLiveStream(liveStreamID, url);
		} catch (RemoteException e) {
			ECLogger.printErrStackTrace(TAG, e, "get RemoteException on pushLiveStream");
		}
		return -1;
	}

	@Override
	public int releaseLiveStream(long liveStreamID) {
		try {
			ECLogger.d(TAG, "releaseLiveStream liveStreamID " + liveStreamID);
			return iLiveStreamService.releaseLiveStream(liveStreamID);
		} catch (RemoteException e) {
			ECLogger.printErrStackTrace(TAG, e, "get RemoteException on releaseLiveStream");
		}
		return -1;
	}

	@Override
	public int setLiveStream(long liveStreamID, ECOpenGlView view) {
		try {
			// The view is registered with the CallController under a fresh 9-character key before
			// that same key is sent to the service, which is how this view is paired with the
			// stream.
			String string = getRandomString(9);
			ECLogger.i(TAG, "setLiveStream string " + string);
			ECLogger.d(TAG, "setLiveStream liveStreamID " + liveStreamID + " view " + view);
			callController.setGLDisplayView(string, view);
			return iLiveStreamService.setLiveStream(liveStreamID, string);
		} catch (RemoteException e) {
			ECLogger.printErrStackTrace(TAG, e, "get RemoteException on setLiveStream");
		}
		return -1;
	}

	/**
	 * Draws each character uniformly from 26 lowercase letters and 10 digits, so a 9-character key
	 * has 36^9 possible values. A new Random is made per call, and keys are not checked for
	 * uniqueness.
	 */
	public String getRandomString(int length) { // length表示生成字符串的长度
		String base = "abcdefghijklmnopqrstuvwxyz0123456789";
		Random random = new Random();
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < length; i++) {
			int number = random.nextInt(base.length());
			sb.append(base.charAt(number));
		}
		return sb.toString();
	}

	@Override
	public int stopLiveStream(long liveStreamID) {
		try {
			ECLogger.d(TAG, "stopLiveStream liveStreamID " + liveStreamID);
			return iLiveStreamService.stopLiveStream(liveStreamID);
		} catch (RemoteException e) {
			ECLogger.printErrStackTrace(TAG, e, "get RemoteException on stopLiveStream");
		}
		return -1;
	}

	@Override
	public int switchLiveStreamCamera(long liveStreamID, int cameraIndex) {
		try {
			ECLogger.d(TAG, "switchLiveStreamCamera liveStreamID " + liveStreamID + " cameraIndex " + cameraIndex);
			return iLiveStreamService.switchLiveStreamCamera(liveStreamID, cameraIndex);
		} catch (RemoteException e) {
			ECLogger.printErrStackTrace(TAG, e, "get RemoteException on switchLiveStreamCamera");
		}
		return -1;
	}

	@Override
	public int setLiveVideoFrameDegree(long liveStreamID, ECLiveStreamDegree frmaeDegree) {
		try {
			int degree = getDegree(frmaeDegree);
			ECLogger.d(TAG, "setLiveVideoFrameDegree liveStreamID " + liveStreamID + " degree " + degree);
			return iLiveStreamService.setLiveVideoFrameDegree(liveStreamID, degree);
		} catch (RemoteException e) {
			ECLogger.printErrStackTrace(TAG, e, "get RemoteException on setLiveVideoFrameDegree");
		}
		return -1;
	}

	@Override
	public int setLiveStreamConfig(long liveStreamID, int cameraIndex, int frameRate, boolean isRotate, int bitRate) {
		// Same as the six-argument form with a 0-degree frame rotation.
		return setLiveStreamConfig(liveStreamID, cameraIndex, frameRate, isRotate, bitRate,
				ECLiveStreamDegree.ECLiveFrameDegree_0);
	}

	@Override
	public int setLiveStreamConfig(long liveStreamID, int cameraIndex, int frameRate, boolean isRotate, int bitRate,
			ECLiveStreamDegree frmaeDegree) {
		try {
			// The enum is converted to 0, 90, 180 or 270 before crossing the binder, since the
			// remote method takes the rotation as an int.
			int degree = getDegree(frmaeDegree);
			ECLogger.d(TAG, "setLiveStreamConfig liveStreamID " + liveStreamID + " cameraIndex " + cameraIndex + " fps "
					+ frameRate + " autoBitrate " + isRotate + " resolution " + bitRate + " frmaeDegree " + degree);
			return iLiveStreamService.setLiveStreamConfig(liveStreamID, cameraIndex, frameRate, isRotate, bitRate,
					degree);
		} catch (RemoteException e) {
			ECLogger.printErrStackTrace(TAG, e, "get RemoteException on setLiveStreamConfig");
		}
		return -1;
	}
}
