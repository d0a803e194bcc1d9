/*
 * Stand-in for the location SDK's log hook: receives the SDK's running log lines with their level.
 */
package com.tencent.map.geolocation;

public interface TencentLocationLogListener {
    void onSDKRunningLogChanged(int level, String log);
}
