/*
 * Keeps the latest GNSS satellite summary in a lazily created singleton. updateFromStatus reads a
 * GnssStatus while holding the inherited lock. It rebuilds the sorted C/N0 lists and the
 * deduplication set, then publishes counts and medians through volatile fields. Other threads can
 * read those fields without taking the lock. The public lists and set are rewritten on every
 * update, so reading them without holding lock may catch them half-filled.
 */
package app.core;

import android.location.GnssStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;

public final class GnssSignalTracker extends ReflowTask {
	public static volatile GnssSignalTracker instance;
	public volatile long timestamp;
	public volatile int satelliteCount;
	public volatile int nonZeroCn0Count;
	public volatile int usedInFixCount;
	public volatile int fixStatus;
	public volatile float medianCn0;
	public volatile float medianUsedCn0;
	public volatile long fixTime;
	public final ArrayList<Float> cn0Values = new ArrayList<>();
	public final ArrayList<Float> usedCn0Values = new ArrayList<>();
	public final HashSet<Integer> seenSvids = new HashSet<>();

	/**
	 * Expects a list sorted ascending. An even size averages the two middle entries, so [20, 30,
	 * 35, 40] gives (30 + 35) / 2 = 32.5. An odd size takes the middle entry, and an empty list
	 * gives 0.
	 */
	public static float median(ArrayList<Float> values) {
		int size = values.size();
		if (size == 0) {
			return 0.0F;
		} else {
			return size % 2 == 0 ? ((Float) values.get(size / 2 - 1) + (Float) values.get(size / 2)) / 2.0F : (Float) values.get((size - 1) / 2);
		}
	}

	/**
	 * Double-checked locking: the volatile field lets a caller that sees a non-null instance skip
	 * the lock, and the second check inside the lock stops two threads from both creating one.
	 */
	public static GnssSignalTracker getInstance() {
		if (instance == null) {
			synchronized (GnssSignalTracker.class) {
				if (instance == null) {
					instance = new GnssSignalTracker();
				}
			}
		}

		return instance;
	}

	@Override
	public final c.t.m.g.z1 createConfig() {
		return new c.t.m.g.r();
	}

	/**
	 * Nothing happens when status is null. Otherwise status must be a GnssStatus, or the cast
	 * throws ClassCastException. eventType is not read.
	 */
	public final void updateFromStatus(int eventType, long time, Object status) {
		if (status != null) {
			synchronized(this.lock) {
				this.cn0Values.clear();
				this.usedCn0Values.clear();
				this.seenSvids.clear();
				this.fixStatus = 2;
				GnssStatus gnssStatus = (GnssStatus)status;
				int count = 0;

				for(int index = 0; index < gnssStatus.getSatelliteCount(); ++index) {
					try {
						int svid = gnssStatus.getSvid(index);
						// one key per constellation and satellite id
						int key = gnssStatus.getConstellationType(index) * 1000 + svid;
						// A key already seen in this status is skipped, so a satellite reported
						// twice is counted once. For example, constellation 3 with svid 12 becomes
						// key 3012.
						if (!this.seenSvids.contains(key)) {
							this.seenSvids.add(key);
							float cn0 = gnssStatus.getCn0DbHz(index);
							if (gnssStatus.usedInFix(index)) {
								this.usedCn0Values.add(cn0);
							}

							// The count includes satellites with zero C/N0 but cn0Values excludes
							// them, so satelliteCount can exceed nonZeroCn0Count; usedCn0Values
							// keeps zeros.
							++count;
							if (!DecimalUtils.floatEquals(cn0, 0.0F)) {
								this.cn0Values.add(cn0);
							}
						}
					} catch (Throwable e) {
						// Any failure while reading one satellite ends the scan, and whatever was
						// collected so far is still sorted and published.
						break;
					}
				}

				// Sorting must come before median, because median picks entries by position.
				Collections.sort(this.cn0Values);
				Collections.sort(this.usedCn0Values);
				this.timestamp = time;
				this.satelliteCount = count;
				this.nonZeroCn0Count = this.cn0Values.size();
				this.usedInFixCount = this.usedCn0Values.size();
				this.medianCn0 = median(this.cn0Values);
				this.medianUsedCn0 = median(this.usedCn0Values);
			}

		}
	}
}
