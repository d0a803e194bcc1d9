/*
 * Handles the response to the navigation data request. It runs the body through ClickGuard.process
 * and stores the result in the native global configuration under the key "nav". Failures are only
 * logged, and only when AppConfig4.isDebug() is true.
 */
package app.rtk;

import com.tencent.tencentmap.lbssdk.officialservice.TencentRtkJni;

import java.nio.charset.StandardCharsets;

import app.core.AppConfig4;
import app.core.ClickGuard;
import app.core.CommonUtils;

public final class NavResponseCallback implements NtripClient.Callback {
    public NavResponseCallback() {
    }

    @Override
    public final void onSuccess(byte[] data) {
        data = ClickGuard.process(data);
        if (AppConfig4.isDebug()) {
            CommonUtils.reportEvent("RTK", "requestNav succ, size:" + data.length);
        }

        // The key is passed as its UTF-8 bytes.
        final byte[] key = "nav".getBytes(StandardCharsets.UTF_8);
        TencentRtkJni.setGlobalConfigStringValue(key, data);
    }

    @Override
    public final void onFailure(String msg) {
        if (AppConfig4.isDebug()) {
            CommonUtils.reportEvent("RTK", "requestNav fail, " + msg);
        }
    }
}
