/*
 * Reacts to a config update that enables the dot. It converts dotDuration from seconds to
 * milliseconds, capped at seven days. When the result differs from the shared PushClient2
 * singleton's count, or that client is disabled, it enables the client, stamps lastTime, stores
 * the count and logs both. A disabled dot or a non-positive duration changes nothing.
 */
package app.core;

public final class DotEnableCallback extends ConfigStore.ConfigListener {
    @Override
    public void onDotEnabled(NestedMessage dotInfo) {
        if (dotInfo.enableDot) {
            int count = dotInfo.dotDuration;
            PushClient2 client = PushClient2.SingletonHolder.INSTANCE;
            if (count > 0) {
                int realCount = count * 1000;
                // capped at seven days; the count in seconds is checked too so large values cannot overflow
                if (count > 60 * 60 * 24 * 7 || realCount > 60 * 60 * 24 * 7 * 1000) {
                    realCount = 60 * 60 * 24 * 7 * 1000;
                }
                if (client.count != realCount || !client.enabled) {
                    client.enabled = true;
                    client.lastTime = System.currentTimeMillis();
                    client.count = realCount;
                    StringBuilder sb = SharedHelpers.newBuilderWithParts(realCount, "enable dot duration = ", " start = ");
                    sb.append(client.lastTime);
                    DeviceLog.e(sb.toString());
                }
            }
        }
    }
}
