/*
 * Tracks pending callbacks by request serial number. putServiceCallback stores an entry when a
 * call returns a serial. getServiceCallback later looks it up, waiting briefly for a late
 * registration, and by default removes it. delayPut arms a 10-second timer per serial that removes
 * an unclaimed entry, and delayDelete cancels that timer. State lives in one lazily created
 * instance holding two SparseArrays. mListeners is written under the class lock, while mKeys is
 * accessed without locking.
 */
package com.yuntongxun.ecsdk.core.model;

import android.util.SparseArray;

import com.yuntongxun.ecsdk.core.IListener;
import com.yuntongxun.ecsdk.core.RetValueSerialNumber;
import com.yuntongxun.ecsdk.core.debug.ECLogger;
import com.yuntongxun.wbsssdk.core.tools.ECTimerHandler;

public class CallBackMgr {
	final static String TAG = ECLogger.getLogger(CallBackMgr.class);
	/**
	 * Maps each serial number to the timer that delayPut armed for it.
	 */
	SparseArray<ECTimerHandler> mKeys = new SparseArray<>();
	
	protected final SparseArray<ServiceCallbackEntry> mListeners = new SparseArray<>();

	private CallBackMgr() {

	}

	public static ServiceCallbackEntry getServiceCallback(int serialNumber) {
        return getServiceCallback(serialNumber, true);
    }

	/**
	 * Polls up to 11 times (maxTimes 0 through 10), 50 ms apart, so it waits about 550 ms at most.
	 * The lookup still runs afterwards and may return null.
	 */
	public static ServiceCallbackEntry getServiceCallback(int serialNumber, boolean isDel) {
        int maxTimes = 0;
        outRetry:
        while (maxTimes <= 10) {
            if (getInstance().hasSerialNumber(serialNumber)) {
                break outRetry;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            maxTimes++;
            ECLogger.v(TAG, "[getServiceCallback] retry: " + maxTimes);
        }
        ServiceCallbackEntry e = getResultCallbacks().get(serialNumber);
        if (e != null) {
            // With isDel false the entry stays registered, and a later lookup finds it again.
            if (isDel) {
                synchronized (CallBackMgr.class) {
                    getResultCallbacks().delete(serialNumber);
                }
            }

            ECLogger.v(TAG, "[getServiceCallback] serialNumber : %d  , entry.listener: %s , after size :%d", serialNumber, e.listener, getSize());
        } else {
            ECLogger.e(TAG, "[getServiceCallback] error:serialNumber :" + serialNumber);
        }
        return e;
    }

	public static boolean delayDelete(final int serialNum) {
		// Returns true only if a timer was registered for this serial. That timer is stopped
		// before its key is removed.
		if(CallBackMgr.getInstance().mKeys != null && CallBackMgr.getInstance().mKeys.indexOfKey(serialNum) >= 0) {
			ECTimerHandler timerHandler = CallBackMgr.getInstance().mKeys.get(serialNum);
			ECLogger.d(TAG, "del delay serialNum %d handler %s ", serialNum,timerHandler);
			if(timerHandler != null) {
				timerHandler.stopTimer();
			}
			CallBackMgr.getInstance().mKeys.delete(serialNum);
			return true;
		}
		ECLogger.d(TAG, "del delay fail serialNum %d", serialNum);
		return false;
	}
	
	public static void delayPut(final int serialNum) {
		ECTimerHandler timer = new ECTimerHandler(new ECTimerHandler.CallBack() {
			
			@Override
			public boolean onTimerExpired() {
				// Acts only if delayDelete has not already removed the key. It then removes the
				// entry through getServiceCallback, which can wait up to about 550 ms when the
				// entry is absent.
				if(CallBackMgr.getInstance().mKeys != null && CallBackMgr.getInstance().mKeys.indexOfKey(serialNum) >= 0) {
					CallBackMgr.getInstance().mKeys.delete(serialNum);
					ECLogger.d(TAG, "del time serialNum %d , keys count %d", serialNum,CallBackMgr.getInstance().mKeys.size());
					ServiceCallbackEntry removed = getServiceCallback(serialNum);
					if (removed != null) {
						ECLogger.d(TAG, "[handleMessage] remove msg key :" + serialNum);
					}
				}
				
				return false;
			}
		},false);
		
		CallBackMgr.getInstance().mKeys.put(serialNum , timer);
		ECLogger.d(TAG, "set time handler serialNum %d , keys count %d", serialNum,CallBackMgr.getInstance().mKeys.size());
		// Ten seconds, written as 10,000 ms.
		timer.startTimer(1000 * 10);
	}

	private static CallBackMgr sInstance;

	static synchronized CallBackMgr getInstance() {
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

	public static boolean isNotNil(IListener listener) {
		boolean ret = listener != null;
		if (!ret) {
			ECLogger.e(TAG, "notify ui error , callback Nil ");
		}
		return ret;
	}

	public static boolean putServiceCallback(RetValueSerialNumber serialNumRet, ServiceCallbackEntry scbEntry) {
		boolean ret = false;
		// An entry is stored only when the call reports success. The returned boolean says whether
		// it was stored, and a repeated serial replaces the earlier entry.
		if (serialNumRet.isRetTrue()) {
			ECLogger.v(TAG, "[putServiceCallback] serialNumber :" + serialNumRet.getSerialNum() + " , after size :" + getSize());
			synchronized (CallBackMgr.class) {
				getResultCallbacks().put(serialNumRet.getSerialNum(), scbEntry);
			}
			ret = true;
		}
		return ret;
	}

	/** Takes out the entry stored under the serial number of the answer; null when there is none. */
	public static ServiceCallbackEntry popServiceCallback(RetValueSerialNumber serialNumRet) {
		return serialNumRet == null ? null : removeServiceCallback(serialNumRet.getSerialNum());
	}

	/** Takes out the entry stored under serialNumber at once (no waiting); null when there is none. */
	public static ServiceCallbackEntry removeServiceCallback(int serialNumber) {
		synchronized (CallBackMgr.class) {
			ServiceCallbackEntry e = getResultCallbacks().get(serialNumber);
			if (e != null) {
				getResultCallbacks().delete(serialNumber);
			}
			return e;
		}
	}

	public static void release() {
		CallBackMgr eventMgr = sInstance;
		if (eventMgr != null) {
			// Timers are not stopped here. When they fire, they find their key gone from mKeys and
			// do nothing.
			eventMgr.mListeners.clear();
			if(sInstance.mKeys != null) {
				sInstance.mKeys.clear();
			}
		}
	}

	/**
	 * Pairs the listener to notify with an optional string or object captured at request time. The
	 * two shorter constructors leave the other field null.
	 */
	public static class ServiceCallbackEntry {
		public String arg;
		public Object obj;
		public IListener listener;

		public ServiceCallbackEntry(Object obj, IListener listener) {
			this(null, obj, listener);
		}

		public ServiceCallbackEntry(String arg, IListener listener) {
			this(arg, null, listener);
		}

		public ServiceCallbackEntry(String arg, Object obj, IListener listener) {
			this.arg = arg;
			this.obj = obj;
			this.listener = listener;
		}
	}
}
