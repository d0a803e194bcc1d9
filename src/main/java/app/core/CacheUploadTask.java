/*
 * On run, uploads one cached file to a URL. Empty files are deleted at once. Non-empty files are
 * passed with a trace id header to c.t.m.g.n.d, and the callback deletes the file only on success.
 * Any throwable raised inside run is caught and logged, and the file stays in place.
 */
package app.core;

import android.os.Bundle;

import java.io.File;
import java.util.HashMap;

public final class CacheUploadTask implements Runnable {
    public final File file;
    public final String url;

    public CacheUploadTask(File file, String str) {
        this.file = file;
        this.url = str;
    }

    @Override
    public final void run() {
        String str = this.url;
        File file = this.file;
        try {
            byte[] bArr = CommonUtils.readFileBytes(file);
            if (!ByteUtils.isEmpty(bArr)) {
                String endpoint = DataCollector.endpoint;
                StringCallback callback = new StringCallback() {
                    @Override
                    public final void onError(String s) {
                    }

                    @Override
                    public final void onSuccess(String s) {
                        CacheUploadTask task = CacheUploadTask.this;
                        // The delete result is ignored, so the log line reports success even if
                        // deletion fails.
                        task.file.delete();
                        if (CommonUtils.isLoggerReady()) {
                            CommonUtils.logDebug("DC_Pro", "upload " + task.file.getName() + " succeed, then delete.");
                        }
                    }
                };
                Bundle bundle = new Bundle();
                c.t.m.g.b0 request = new c.t.m.g.b0(bundle, callback);
                HashMap<String, String> defaultHeaders = c.t.m.g.n.a;
                HashMap<String, String> hashMap2 = new HashMap<>();
                // The trace id is the only header put into the map that is passed along.
                hashMap2.put("tmap-traceid", DeviceInfo2.getTraceId());
                c.t.m.g.n.d(str, bArr == null ? EmptyArrays.BYTES : bArr, 1, false, hashMap2, request);
                return;
            }
            file.delete();
            if (CommonUtils.isLoggerReady()) {
                CommonUtils.logDebug("DC_Pro", "file " + file.getName() + " is empty, then delete.");
            }
        } catch (Throwable th) {
            if (CommonUtils.isLoggerReady()) {
                CommonUtils.logError("DC_Pro", "upload error,url=" + str, th);
            }
        }
    }
}
