/*
 * Request asking to stop screen mirroring. toString serializes both fields to JSON and
 * Base64-encodes the bytes with flag 2 (NO_WRAP), so the output has no line breaks.
 */
package app.core;

import android.util.Base64;

public final class StopMirroringRequest {
    private final String request;
    private final String msgId;

    public StopMirroringRequest(String msgId) {
        this.request = "StopScreenMirroring";
        this.msgId = msgId;
    }

    @Override
    public final String toString() {
        return Base64.encodeToString(new JsonSerializer().toJson(this).getBytes(), 2);
    }
}
