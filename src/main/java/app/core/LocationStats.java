/*
 * Accumulates in-memory counters about location callbacks, sorting each callback by type,
 * provider, source, result code, accuracy and lateness. flushLog then writes the non-empty groups
 * as records and zeroes every counter, so each flush covers one interval. recordCallback is the
 * only writer shown. The preJS, request, wifiDisabled and outdoorCount fields are read and reset
 * here, so something else must increment them through their public fields. isSampled decides per
 * install whether statistics apply, and it caches the install time both in the object and in
 * preferences.
 */
package app.core;

import android.content.SharedPreferences;

import app.rtk.v7;

public final class LocationStats {
    /**
     * Shared instance built in the static block; the explicit zero assignments equal Java's
     * default int values, so it starts as empty as any new instance.
     */
    public static final LocationStats DEFAULT;
    public int accuracy0To30;
    public int accuracy100To500;
    public int accuracy1kTo5k;
    public int accuracy30To100;
    /**
     * Filled by recordCallback for accuracies in (500, 1000] and printed under the 500_1k label by
     * flushLog.
     */
    public int accuracyOver5k;
    /**
     * Catch-all bucket: values above 5000, negative values and NaN all end up here, because they
     * fail every earlier range test.
     */
    public int accuracyOver5kCount;
    public int beidouProvider;
    public int beidouSource;
    public long cachedTime;
    public int cacheProvider;
    public int cacheSource;
    public int cellSource;
    public int coarseProvider;
    public int coarseSource;
    public int continueCallbacks;
    public int failNetwork;
    public int failOther;
    public int failUnknown;
    public int failBadJS;
    public int fakeSource;
    public int gpsProvider;
    public int gpsSource;
    public int illegalLocation;
    /**
     * Zero means not yet loaded; the first isSampled call fills it from preferences or from the
     * current time.
     */
    public long installTime;
    /**
     * Set lazily by isSampled on first use.
     */
    public SharedPreferences prefs;
    public int preJS_gps;
    public int preJS_wifi;
    public int preJS_cell;
    public int rtkProvider;
    public int rtkSource;
    public int requestCell;
    public int requestGps;
    public int requestWifi;
    public int requestWlan;
    public int singleCallbacks;
    public int singleProvider;
    public int singleSource;
    public int networkProvider;
    public int timeOutCalls;
    public int otherProvider;
    public int otherSource;
    public int outdoorCount;
    public int wifiDisabled;
    public int wifiSource;

    static {
        LocationStats stats = new LocationStats();
        stats.singleCallbacks = 0;
        stats.continueCallbacks = 0;
        stats.gpsProvider = 0;
        stats.networkProvider = 0;
        stats.beidouProvider = 0;
        stats.rtkProvider = 0;
        stats.singleProvider = 0;
        stats.coarseProvider = 0;
        stats.cacheProvider = 0;
        stats.otherProvider = 0;
        stats.gpsSource = 0;
        stats.wifiSource = 0;
        stats.cellSource = 0;
        stats.cacheSource = 0;
        stats.fakeSource = 0;
        stats.beidouSource = 0;
        stats.rtkSource = 0;
        stats.singleSource = 0;
        stats.coarseSource = 0;
        stats.otherSource = 0;
        stats.accuracy0To30 = 0;
        stats.accuracy30To100 = 0;
        stats.accuracy100To500 = 0;
        stats.accuracyOver5k = 0;
        stats.accuracy1kTo5k = 0;
        stats.accuracyOver5kCount = 0;
        stats.failBadJS = 0;
        stats.failNetwork = 0;
        stats.failUnknown = 0;
        stats.failOther = 0;
        stats.illegalLocation = 0;
        stats.timeOutCalls = 0;
        stats.preJS_wifi = 0;
        stats.preJS_cell = 0;
        stats.preJS_gps = 0;
        stats.wifiDisabled = 0;
        stats.requestWifi = 0;
        stats.requestWlan = 0;
        stats.requestCell = 0;
        stats.requestGps = 0;
        stats.outdoorCount = 0;
        DEFAULT = stats;
    }

    /**
     * Each call adds at most one count per group: callback type, provider, source, result and
     * accuracy. The lateness check can add a further count. The groups are independent, so one
     * callback appears in several totals, and flushLog later reports each group as its own line.
     */
    public final void recordCallback(v7 locationInfo, int bizCode, String callbackType, long requestTime, long timeout) {
        try {
            // Any other callbackType, including null, counts in neither; calling equals on the
            // literal keeps a null type from throwing.
            if ("single".equals(callbackType)) {
                singleCallbacks++;
            } else if ("continue".equals(callbackType)) {
                this.continueCallbacks++;
            }
            // If o_3 is null, the string switch throws NullPointerException and the catch below
            // logs it; the callback counts already added stay, and the rest of this call is
            // skipped.
            String str = locationInfo.o_3;
            switch (str) {
                case "beidou":
                    beidouProvider++;
                    break;
                case "coarse":
                    coarseProvider++;
                    break;
                case "single":
                    singleProvider++;
                    break;
                case "gps":
                    gpsProvider++;
                    break;
                case "rtk":
                    this.rtkProvider++;
                    break;
                case "cache":
                    this.cacheProvider++;
                    break;
                case "network":
                    networkProvider++;
                    break;
                // The provider switch has no cell, wifi or fake cases, so those values count as
                // otherProvider.
                default:
                    otherProvider++;
                    break;
            }
            // The source switch has no network case, so a source of "network" counts as
            // otherSource.
            String str2 = locationInfo.p;
            switch (str2) {
                case "beidou":
                    this.beidouSource++;
                    break;
                case "coarse":
                    this.coarseSource++;
                    break;
                case "single":
                    singleSource++;
                    break;
                case "gps":
                    gpsSource++;
                    break;
                case "rtk":
                    rtkSource++;
                    break;
                case "cell":
                    this.cellSource++;
                    break;
                case "fake":
                    fakeSource++;
                    break;
                case "wifi":
                    this.wifiSource++;
                    break;
                case "cache":
                    cacheSource++;
                    break;
                default:
                    otherSource++;
                    break;
            }
            double latitude = locationInfo.getLatitude();
            double longitude = locationInfo.getLongitude();
            // bizCode 0 counts as success and adds nothing unless latitude or longitude is exactly
            // 0.0; for example, (0.0, 116.4) counts as illegalLocation. Codes 1, 2 and 404 have
            // their own fail counters, and every other code, including negative ones, goes to
            // failOther.
            if (bizCode == 0) {
                if (latitude == 0.0 || longitude == 0.0) {
                    illegalLocation++;
                }
            } else if (bizCode == 2) {
                failBadJS++;
            } else if (bizCode == 1) {
                failNetwork++;
            } else if (bizCode == 404) {
                failUnknown++;
            } else {
                failOther++;
            }
            float accuracy = locationInfo.getAccuracy();
            // Lower bounds are exclusive: 30.0 counts in accuracy0To30, 30.01 in accuracy30To100,
            // and 1000.0 in accuracyOver5k.
            if (0.0F <= accuracy && accuracy <= 30.0F) {
                accuracy0To30++;
            } else if (30.0F < accuracy && accuracy <= 100.0F) {
                accuracy30To100++;
            } else if (100.0F < accuracy && accuracy <= 500.0F) {
                accuracy100To500++;
            } else if (500.0F < accuracy && accuracy <= 1000.0F) {
                accuracyOver5k++;
            } else if (1000.0F < accuracy && accuracy <= 5000.0F) {
                accuracy1kTo5k++;
            } else {
                accuracyOver5kCount++;
            }
            // callback arrived more than 5 s after the request's timeout
            if (requestTime != 0L && System.currentTimeMillis() - requestTime > timeout + 5000L) {
                timeOutCalls++;
            }
        } catch (Throwable e) {
            if (LocationLog.enabled) {
                LocationLog.log("Statistics", "Statistics callback information failed:" + e);
            }
        }
    }

    /**
     * Returns true only when installTime mod 100 is below the configured percentage and the age
     * limit holds. Example: an installTime ending in 1234 gives 34, so a percentage of 50 samples
     * this install and 30 does not. A percentage of 0 samples nobody, and 100 or more samples
     * everyone inside the window.
     */
    public final boolean isSampled() {
        try {
            if (this.prefs == null) {
                this.prefs = PrefsHelper.getPrefs("LocationSDK");
            }
            long currentTimeMillis = System.currentTimeMillis();
            // Read once per instance. The first call on a device with no stored value saves the
            // current time, so from then on the window counts from that call.
            if (this.installTime == 0L) {
                long savedInstallTime = prefs.getLong("app_install_time", 0L);
                if (LocationLog.enabled) {
                    LocationLog.log("Statistics", "install time from sp:" + savedInstallTime);
                }
                if (savedInstallTime == 0L) {
                    PrefsHelper.putValue(prefs, "app_install_time", currentTimeMillis);
                    this.installTime = currentTimeMillis;
                } else {
                    this.installTime = savedInstallTime;
                }
            }
            // The unboxing cast throws if the config yields null or a non-Integer; the catch below
            // turns that into false.
            int intValue = (Integer) ConfigCenter.getInstance().getValue(Integer.class, "start_statistics_percentage");
            long installTime = this.installTime;
            // sampled by install time, and only during the first 15 days after install
            if (installTime % 100L < intValue && currentTimeMillis - installTime < 1296000000L) {
                return true;
            }
        } catch (Throwable th) {
            if (LocationLog.enabled) {
                LocationLog.log("Statistics", "get appInstallTime failed:" + th);
            }
        }
        return false;
    }

    /**
     * Skips the whole flush when no callbacks came in since the last one; other counters such as
     * requestGps are then neither written nor reset, so they carry over to the next flush.
     */
    public final void flushLog() {
        if (this.singleCallbacks == 0 && this.continueCallbacks == 0) {
            return;
        }
        // Each record checks isRecordEnabled separately, but the counters are zeroed at the end
        // either way, so values from records that were not written are discarded.
        if (LocationLog.isRecordEnabled()) {
            LocationLog.record("callback,sig:" + singleCallbacks + ",con:" + continueCallbacks);
        }
        if (LocationLog.isRecordEnabled()) {
            LocationLog.record("provider,gps:" + gpsProvider + ",net:" + networkProvider + ",cache:" + cacheProvider
                    + ",bd:" + beidouProvider + ",rtk:" + rtkProvider + ",sig:" + singleProvider + ",coa:"
                    + coarseProvider + ",oth:" + otherProvider);
        }
        if (LocationLog.isRecordEnabled()) {
            LocationLog.record("source,gps:" + gpsSource + ",wifi:" + wifiSource + ",cell:" + cellSource + ",cache:"
                    + cacheSource + ",fake:" + fakeSource + ",bd:" + beidouSource + ",rtk:" + rtkSource + ",sig:"
                    + singleSource + ",coa:" + coarseSource + ",oth:" + otherSource);
        }
        if (LocationLog.isRecordEnabled()) {
            // Labels follow how recordCallback fills the fields: accuracyOver5k is written as
            // 500_1k and accuracyOver5kCount as 5k_.
            LocationLog.record("acc,0_30:" + accuracy0To30 + ",30_100:" + accuracy30To100 + ",100_500:"
                    + accuracy100To500 + ",500_1k:" + accuracyOver5k + ",1k_5k:" + accuracy1kTo5k + ",5k_:"
                    + accuracyOver5kCount);
        }
        if (LocationLog.isRecordEnabled()) {
            // The check field is always written as 0.
            LocationLog.record("preJs,wifi:" + preJS_wifi + ",cell:" + preJS_cell + ",gps:" + preJS_gps
                    + ",check:0,wifiDis:" + wifiDisabled);
        }
        if (LocationLog.isRecordEnabled()) {
            LocationLog.record("req,wifi:" + requestWifi + ",wlan:" + requestWlan + ",cell:" + requestCell + ",gps:"
                    + requestGps);
        }
        // From here on, lines appear only when their totals are non-zero; the groups above are
        // written whenever recording is enabled.
        if (LocationLog.isRecordEnabled() && failBadJS + failNetwork + failUnknown + failOther > 0) {
            LocationLog.record("fail,badJs:" + failBadJS + ",net:" + failNetwork + ",un:" + failUnknown + ",oth:"
                    + failOther);
        }
        if (LocationLog.isRecordEnabled() && illegalLocation > 0) {
            LocationLog.record("illegalLoc:" + illegalLocation);
        }
        if (LocationLog.isRecordEnabled() && timeOutCalls > 0) {
            LocationLog.record("timeOutCall:" + timeOutCalls);
        }
        if (LocationLog.isRecordEnabled() && outdoorCount > 0) {
            LocationLog.record("outdoorCount:" + outdoorCount);
        }
        // Zeroing the counters starts a new interval; installTime, prefs and cachedTime are left
        // as they are.
        this.singleCallbacks = 0;
        this.continueCallbacks = 0;
        this.gpsProvider = 0;
        this.networkProvider = 0;
        this.beidouProvider = 0;
        this.rtkProvider = 0;
        this.singleProvider = 0;
        this.coarseProvider = 0;
        this.cacheProvider = 0;
        this.otherProvider = 0;
        this.gpsSource = 0;
        this.wifiSource = 0;
        this.cellSource = 0;
        this.cacheSource = 0;
        this.fakeSource = 0;
        this.beidouSource = 0;
        this.rtkSource = 0;
        this.singleSource = 0;
        this.coarseSource = 0;
        this.otherSource = 0;
        this.accuracy0To30 = 0;
        this.accuracy30To100 = 0;
        this.accuracy100To500 = 0;
        this.accuracyOver5k = 0;
        this.accuracy1kTo5k = 0;
        this.accuracyOver5kCount = 0;
        this.failBadJS = 0;
        this.failNetwork = 0;
        this.failUnknown = 0;
        this.failOther = 0;
        this.illegalLocation = 0;
        this.timeOutCalls = 0;
        this.preJS_wifi = 0;
        this.preJS_cell = 0;
        this.preJS_gps = 0;
        this.wifiDisabled = 0;
        this.requestWifi = 0;
        this.requestWlan = 0;
        this.requestCell = 0;
        this.requestGps = 0;
        this.outdoorCount = 0;
    }
}
