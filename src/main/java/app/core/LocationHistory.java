/*
 * Keeps a bounded list of simplified location fixes, oldest first, each reduced to latitude,
 * longitude, time and a coarse quality grade. addSample is synchronized, so concurrent writers
 * cannot push the list past maxSize.
 */
package app.core;

import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationUtils;

import java.util.LinkedList;

public final class LocationHistory {

    public LinkedList<LocationSample> samples;
    public int lastIndex;
    public LocationSource locationSource;
    public int maxSize;

    /**
     * Appends, then drops the head if the limit is exceeded: with maxSize 10 the eleventh add
     * removes the first entry, so the size never exceeds maxSize when the call returns.
     */
    public final synchronized void addSample(c.t.m.g.v7 fix) {
        this.samples.add(LocationSample.fromLocation(fix));
        if (this.samples.size() > this.maxSize) {
            this.samples.removeFirst();
        }
    }

    public static final class LocationSample {
        public double latitude;
        public double longitude;
        public long time;
        public int quality;

        public final String toString() {
            return "[" + this.latitude + "," + this.longitude + "]";
        }

        /**
         * Grades quality from the source and accuracy: GPS under 100 m gives 3 and other GPS fixes
         * 2; non-GPS under 500 m gives 2 and the rest 1. A GPS fix at 150 m therefore gets 2.
         */
        public static LocationSample fromLocation(TencentLocation location) {
            LocationSample sample = new LocationSample();
            sample.latitude = location.getLatitude();
            sample.longitude = location.getLongitude();
            sample.time = location.getTime();
            location.getSpeed();
            boolean isGps = TencentLocationUtils.isFromGps(location);
            if (isGps) {
                sample.quality = location.getAccuracy() < 100.0F ? 3 : 2;
            } else {
                sample.quality = location.getAccuracy() < 500.0F ? 2 : 1;
            }
            return sample;
        }
    }
}
