/*
 * Exposes native live stream control over a remote interface and relays native network status
 * events to remote listeners. Each control method forwards its arguments straight to the static
 * INativeLiveStream calls, identifying the stream by the long handle that createLiveStream
 * returns. setServiceImpl hands the static liveCallBack stub to a LiveStreamProcesser. That stub
 * broadcasts each status event to the listeners of sInatance, the most recently constructed
 * instance. destory kills the listener list and clears sInatance when it is still this instance,
 * after which events are dropped.
 */
package com.yuntongxun.ecsdk.core.service;

import android.os.RemoteCallbackList;
import android.os.RemoteException;

import com.yuntongxun.ecsdk.core.debug.ECLogger;
import com.yuntongxun.ecsdk.core.jni.INativeLiveStream;
import com.yuntongxun.ecsdk.core.jni.live.LiveStreamProcesser;

public class LiveStreamServiceStub extends ILiveStreamService.Stub {
	
	static final String TAG = ECLogger.getLogger(LiveStreamServiceStub.class);
	
	private LiveStreamProcesser mLiveStreamProcesser;
	final RemoteCallbackList<ILiveStreamServiceCallBack> mCallbackList = new RemoteCallbackList<ILiveStreamServiceCallBack>();
	/**
	 * Set by the constructor and cleared by destory; the static stub reads it to reach
	 * mCallbackList.
	 */
	static LiveStreamServiceStub sInatance = null;
	
	/**
	 * Static, so every instance hands the same stub to its processer.
	 */
	private static final ILiveStreamServiceCallBack liveCallBack = new ILiveStreamServiceCallBack.Stub() {
		@Override
		public void onLiveStreamNetworkStatus(final long liveStreamPointer, final int state) {
			broadcastCallback(new ServiceCallbackWrapper() {
				@Override
				public void call(ILiveStreamServiceCallBack cb) throws RemoteException {
					cb.onLiveStreamNetworkStatus(liveStreamPointer, state);
				}
			});
		}
        // Synchronized so overlapping status events never nest beginBroadcast on the same list.
        private synchronized void broadcastCallback(ServiceCallbackWrapper wrapper) {
            LiveStreamServiceStub rpc = LiveStreamServiceStub.sInatance;
            RemoteCallbackList<ILiveStreamServiceCallBack> broadcastList = rpc == null ?
            		null : rpc.mCallbackList;
            if (broadcastList == null) {
                return;
            }else{
            	ECLogger.d(TAG, "broadcastCallback -- ILiveStreamServiceCallBack");
            }
            
            int nums = broadcastList.beginBroadcast();
            try {
                for (int index = 0; index < nums; index++) {
                    try {
                        ILiveStreamServiceCallBack recipient = broadcastList.getBroadcastItem(index);
                        // A failure from one listener is logged and skipped, so the rest still
                        // receive the state.
                        wrapper.call(recipient);
                    } catch (RemoteException e) {
                        // The RemoteCallbackList will take care of removing
                        // the dead object for us.
                        ECLogger.printErrStackTrace(TAG, e, "Caught RuntimeException in broadcast", e);
                    } catch (RuntimeException e) {
                        ECLogger.printErrStackTrace(TAG, e, "Caught RuntimeException in broadcast", e);
                    }
                }
            } finally {
                // Paired with beginBroadcast in finally so the list stays usable for the next
                // event.
                broadcastList.finishBroadcast();
            }
        }
	
	};
	
	public interface ServiceCallbackWrapper {
        void call(ILiveStreamServiceCallBack callback) throws RemoteException;
    }
	
	/**
	 * A null processer is stored but not wired, so no status events arrive until a non-null one is
	 * set.
	 */
	public void setServiceImpl(LiveStreamProcesser live) {
		mLiveStreamProcesser = live;
		if(mLiveStreamProcesser != null) {
			mLiveStreamProcesser.setLiveStreamCallback(liveCallBack);
		}
	}
	
	public LiveStreamServiceStub() {
		sInatance = this;
	}

	/**
	 * Returns the native handle that is passed as pobj to every other method here; this class
	 * neither stores nor checks it.
	 */
	@Override
	public long createLiveStream() {
		return INativeLiveStream.createLiveStream();
	}

	@Override
	public int playLiveStream(long pobj, String url) {
		return INativeLiveStream.playLiveStream(pobj, url);
	}

	@Override
	public int pushLiveStream(long pobj, String url) {
		return INativeLiveStream.pushLiveStream(pobj, url);
	}

	@Override
	public int stopLiveStream(long pobj) {
		return INativeLiveStream.stopLiveStream(pobj);
	}

	@Override
	public int releaseLiveStream(long pobj) {
		return INativeLiveStream.releaseLiveStream(pobj);
	}

	@Override
	public int setLiveStreamConfig(long pobj, int streamWidth, int streamHeight,
			boolean mirror, int dropRate, int streamBps) {
		return INativeLiveStream.setLiveStreamConfig(pobj, streamWidth, streamHeight, mirror, dropRate, streamBps);
	}

	@Override
	public int setLiveStream(long pobj, String uri) {
		return INativeLiveStream.setLiveStream(pobj, uri);
	}

	@Override
	public int setLiveVideoFrameDegree(long pobj, int degree) {
		return INativeLiveStream.setLiveVideoFrameDegree(pobj, degree);
	}

	@Override
	public int switchLiveStreamCamera(long pobj, int camree) {
		return INativeLiveStream.switchLiveStreamCamera(pobj, camree);
	}

	@Override
	public void setCallback(ILiveStreamServiceCallBack iPublishCallback) {
		mCallbackList.register(iPublishCallback);
	}

	@Override
	public void unRegisterCallBack(ILiveStreamServiceCallBack iPublishCallback) {
		mCallbackList.unregister(iPublishCallback);
	}

	/**
	 * kill unregisters all listeners and makes later register calls fail, so this instance takes
	 * no new listeners afterwards. Clearing sInatance, when it still refers to this instance, makes
	 * the static stub ignore further events.
	 */
	public void destory() {
		
		if(mCallbackList != null) {
			mCallbackList.kill();
		}
		
		mLiveStreamProcesser = null;
		if(sInatance == this) {
			sInatance = null;
		}
	}

}
