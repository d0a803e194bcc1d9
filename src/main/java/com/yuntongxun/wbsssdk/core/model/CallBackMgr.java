/*
 * Keeps a process-wide table that maps request serial numbers to pending ServiceCallbackEntry
 * objects, so a later result with the same serial number can find the listener to notify. Entries
 * go in through putServiceCallback only when the request reported success. They come out through
 * getServiceCallback, which removes them by default. delayPut arms a ten-second timer for one
 * serial number that drops the entry if nobody has claimed it, and delayDelete cancels that timer.
 * All state lives in one lazily created instance, which release empties and discards.
 */
package com.yuntongxun.wbsssdk.core.model;

import android.util.SparseArray;

import com.yuntongxun.wbsssdk.BaseListener;
import com.yuntongxun.wbsssdk.core.tools.ECTimerHandler;
import com.yuntongxun.wbsssdk.utils.ECWbssLogger;

public class CallBackMgr {
	
	private static final String TAG = ECWbssLogger.getLogger(CallBackMgr.class);
	
	private static CallBackMgr sInstance;
	/**
	 * Pending timeout timers keyed by serial number; an entry exists only from delayPut until
	 * either delayDelete runs or the timer fires.
	 */
	private SparseArray<ECTimerHandler> mKeys = new SparseArray<ECTimerHandler>() ;

	public static ServiceCallbackEntry getServiceCallback(int serialNumber) {
		return getServiceCallback(serialNumber, true);
	}

	/**
	 * With isTellUser false the entry is only looked up and stays registered. With true it is
	 * removed, so a second lookup for the same number returns null and logs an error.
	 */
	public static ServiceCallbackEntry getServiceCallback(int serialNumber, boolean isTellUser) {
		ServiceCallbackEntry entry = getResultCallbacks().get(serialNumber);
		if (entry != null) {
			if (isTellUser) {
				getResultCallbacks().delete(serialNumber);
			}
			ECWbssLogger.v(TAG, "[getServiceCallback] serialNumber : %d  , entry.listener: %s , after size :%d",
					serialNumber, entry.listener, getSize());
		} else {
			ECWbssLogger.e(TAG, "[getServiceCallback] error:serialNumber :" + serialNumber);
		}

		return entry;
	}

	private CallBackMgr() {
	}

	/**
	 * Returns false when no timer is registered for the number, for example after it already
	 * fired. Otherwise it stops the pending message before forgetting the handler, so the timeout
	 * can no longer remove the callback.
	 */
	public static boolean delayDelete(int serialNumber ) {
		if( getInstance().mKeys == null || getInstance().mKeys.indexOfKey(serialNumber) < 0) {
			ECWbssLogger.d(TAG, "del delay fail serialNum %d", serialNumber);
			return false ;
		}
		
		ECTimerHandler handler = getInstance().mKeys.get(serialNumber) ;
		ECWbssLogger.d(TAG, "del delay serialNum %d handler %s ", serialNumber , handler);
		if(handler != null) {
			handler.stopTimer();
		}
		getInstance().mKeys.delete(serialNumber);
		return true ;
	}
	
	public static void delayPut(final int serialNumber ) {
		// Built without a Looper, so the timer runs on the looper of the thread that calls
		// delayPut.
		ECTimerHandler handler = new ECTimerHandler(new ECTimerHandler.CallBack() {
			
			@Override
			public boolean onTimerExpired() {
				// Every branch returns false, so the timer fires only once. The key check makes a
				// timer that was already cancelled or cleared do nothing.
				if( getInstance().mKeys == null ||  getInstance().mKeys.indexOfKey(serialNumber) < 0) {
					return false ;
				}
				if( getInstance().mKeys != null) {
					getInstance().mKeys.delete(serialNumber);
				}
				ECWbssLogger.d(TAG, "del time serialNum %d , keys count %d", serialNumber , getInstance().mKeys.size());
		        // Uses the removing lookup, so a callback still unclaimed after 10*1000 ms (ten
		        // seconds) is dropped.
		        if(CallBackMgr.getServiceCallback(serialNumber) != null) {
		        	ECWbssLogger.d(TAG, "[handleMessage] remove msg key :" + serialNumber);
		        }
				return false;
			}
		}, false);
		getInstance().mKeys.put(serialNumber, handler) ;
		ECWbssLogger.d(TAG, "set time handler serialNum %d , keys count %d", serialNumber ,getInstance().mKeys.size());
		handler.startTimer(10*1000);
	}
	
	private static CallBackMgr getInstance() {
		if (sInstance == null) {
			sInstance = new CallBackMgr();
		}

		return sInstance;
	}

	public static SparseArray<ServiceCallbackEntry> getResultCallbacks() {
		return getInstance().mListeners;
	}

	public static int getSize() {
		return getInstance().mListeners.size();
	}

	private boolean hasSerialNumber(int serialNumber) {
		return mListeners.indexOfKey(serialNumber) >= 0;
	}

	public static boolean isNotNil(BaseListener callback) {

		boolean isTrue = callback != null;
		if (!isTrue) {
			ECWbssLogger.e(TAG, "notify ui error , callback Nil ");
		}
		return isTrue;
	}

	/**
	 * Registers the entry only when the parsed return value is 0. For any other value, including
	 * the -1 left by a failed parse, nothing is stored and false is returned.
	 */
	public static boolean putServiceCallback(RetValueSerialNumber retValueSerialNumber, ServiceCallbackEntry entry) {
		if (retValueSerialNumber.isRetTrue()) {
			getResultCallbacks().put(retValueSerialNumber.getSerialNum(), entry);
			ECWbssLogger.v(TAG, "[putServiceCallback] serialNumber :" + retValueSerialNumber.getSerialNum() + " , after size :" + getSize());
			return true;
		}
		return false;
	}
	/**
	 * Clears both tables and drops the instance, so the next static call builds a fresh, empty
	 * one.
	 */
	public static void release() {
		if (sInstance == null) {
			return;
		}

		sInstance.mListeners.clear();
		if(sInstance.mKeys !=null) {
			sInstance.mKeys.clear();
		}
		sInstance = null;
	}

	public static class ServiceCallbackEntry {
		public Object obj;
		public BaseListener listener;
		public String arg;

		public ServiceCallbackEntry(String arg, Object obj, BaseListener listener) {
			this.arg = arg;
			this.obj = obj;
			this.listener = listener;
		}

		public ServiceCallbackEntry(Object obj, BaseListener listener) {
			this(null, obj, listener);
		}

		public ServiceCallbackEntry(String arg, BaseListener listener) {
			this(arg, null, listener);
		}

	}

	/**
	 * Pending callbacks keyed by serial number, created with room for 100 entries before the array
	 * grows.
	 */
	protected final SparseArray<ServiceCallbackEntry> mListeners = new SparseArray<ServiceCallbackEntry>(100);

}
