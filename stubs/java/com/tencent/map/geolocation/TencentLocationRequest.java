/*
 * Stand-in for the location SDK's request: how often fixes come, how much of the address they
 * carry and which sources may be used.
 */
package com.tencent.map.geolocation;

public final class TencentLocationRequest {
    public static final int REQUEST_LEVEL_GEO = 0;
    public static final int REQUEST_LEVEL_NAME = 1;
    public static final int REQUEST_LEVEL_ADMIN_AREA = 3;
    public static final int REQUEST_LEVEL_POI = 4;

    private long interval = 10000L;
    private int requestLevel = REQUEST_LEVEL_NAME;
    private boolean allowGPS = true;
    private boolean allowDirection;
    private boolean indoorLocationMode;

    private TencentLocationRequest() {
    }

    public static TencentLocationRequest create() {
        return new TencentLocationRequest();
    }

    public TencentLocationRequest setInterval(long interval) {
        if (interval < 0) {
            throw new IllegalArgumentException("interval should >= 0");
        }
        this.interval = interval;
        return this;
    }

    public long getInterval() {
        return interval;
    }

    public TencentLocationRequest setRequestLevel(int level) {
        if (level != REQUEST_LEVEL_GEO && level != REQUEST_LEVEL_NAME && level != REQUEST_LEVEL_ADMIN_AREA && level != REQUEST_LEVEL_POI) {
            throw new IllegalArgumentException("unknown request level: " + level);
        }
        this.requestLevel = level;
        return this;
    }

    public int getRequestLevel() {
        return requestLevel;
    }

    public TencentLocationRequest setAllowGPS(boolean allow) {
        this.allowGPS = allow;
        return this;
    }

    public boolean isAllowGPS() {
        return allowGPS;
    }

    public TencentLocationRequest setAllowDirection(boolean allow) {
        this.allowDirection = allow;
        return this;
    }

    public boolean isAllowDirection() {
        return allowDirection;
    }

    public TencentLocationRequest setIndoorLocationMode(boolean indoor) {
        this.indoorLocationMode = indoor;
        return this;
    }

    public boolean isIndoorLocationMode() {
        return indoorLocationMode;
    }
}
