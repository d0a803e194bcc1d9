/*
 * Base of the SDK's database storages: keeps the listeners that want to hear of a change and
 * tells each of them the changed key (doNotify).
 */
package com.yuntongxun.ecsdk.core.storage;

import java.util.concurrent.CopyOnWriteArrayList;

public abstract class CCPStorage {

	/** Hears a change of a storage: action is the key (an account, a message id ...) that changed. */
	public interface IOnStorageChange {
		void onNotifyChange(String action);
	}

	private final CopyOnWriteArrayList<IOnStorageChange> mListeners = new CopyOnWriteArrayList<>();

	public void registerOnStorageChange(IOnStorageChange listener) {
		if (listener != null && !mListeners.contains(listener)) {
			mListeners.add(listener);
		}
	}

	public void unregisterOnStorageChange(IOnStorageChange listener) {
		mListeners.remove(listener);
	}

	protected void doNotify(String action) {
		for (IOnStorageChange listener : mListeners) {
			listener.onNotifyChange(action);
		}
	}
}
