/*
 * A small least-recently-used map: holds at most maxSize entries and drops the one used longest
 * ago when full. checkAndUpTime tells whether a key is held and marks it as just used.
 */
package com.yuntongxun.ecsdk.core.algorithm;

import java.util.LinkedHashMap;
import java.util.Map;

public class CCPLRUMap<K, V> {

	private final LinkedHashMap<K, V> mMap;

	public CCPLRUMap(final int maxSize) {
		mMap = new LinkedHashMap<K, V>(16, 0.75f, true) {
			@Override
			protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
				return size() > maxSize;
			}
		};
	}

	public synchronized void update(K key, V value) {
		mMap.put(key, value);
	}

	public synchronized boolean checkAndUpTime(K key) {
		if (!mMap.containsKey(key)) {
			return false;
		}
		mMap.get(key);
		return true;
	}

	public synchronized V get(K key) {
		return mMap.get(key);
	}
}
