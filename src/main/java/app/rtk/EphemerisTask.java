/*
 * Background task that sends an empty, uncompressed request with the given params and hands the
 * response to NavResponseCallback.
 */
package app.rtk;

import app.core.ElapsedTimeTask;

import java.util.HashMap;

public final class EphemerisTask extends ElapsedTimeTask {
    /**
     * Passed unchanged to NtripClient.send on every execute.
     */
    public final HashMap params;

    public EphemerisTask(HashMap params) {
        super();
        this.params = params;
    }

    @Override
    public final void execute() {
        final String url = "https://corssdk.map.qq.com/ephdata";
        final byte[] data = new byte[0];

        final boolean gzip = false;
        final NtripClient.Callback callback = new NavResponseCallback();
        NtripClient.send(url, data, 1, gzip, params, callback);
    }
}
