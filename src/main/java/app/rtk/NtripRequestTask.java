/*
 * Sends a GGA sentence as the body of an HTTP request with the caller's headers. A response longer
 * than 128 bytes is Base64-decoded, decrypted with the stored key and unzipped. The result is then
 * handed to the native RTK library under the "ntrip" config key. The work runs in execute(), which
 * ElapsedTimeTask subclasses provide. The callback reports each failure stage as an RTK event only
 * when logging is enabled.
 */
package app.rtk;

import com.tencent.tencentmap.lbssdk.officialservice.TencentRtkJni;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import app.core.AesCipher;
import app.core.Base64Decoder;
import app.core.Bytes;
import app.core.ClickGuard;
import app.core.CommonUtils;
import app.core.ElapsedTimeTask;
import app.core.LogConfig;
import app.core.RtkProvider;

public final class NtripRequestTask extends ElapsedTimeTask {
    public final String ggaSentence;
    public final HashMap headers;
    /**
     * Passed twice to AesCipher.transform, once in each of its key-material slots.
     */
    public final byte[] aesKey;

    public NtripRequestTask(HashMap headers, String ggaSentence, byte[] aesKey) {
        super();
        this.ggaSentence = ggaSentence;
        this.headers = headers;
        this.aesKey = aesKey;
    }

    @Override
    public final void execute() {
        int beidouSupported = RtkProvider.beidouSupported;
        byte[] payload = ggaSentence.getBytes(StandardCharsets.UTF_8);
        HttpClient.ResponseCallback callback = new HttpClient.ResponseCallback() {
            @Override
            public final void onData(byte[] data) {
                if (LogConfig.isEnabled()) {
                    CommonUtils.reportEvent("RTK", "ntrip recv, size: " + data.length);
                }
                // Responses of 128 bytes or fewer carry an error message instead of encrypted data.
                if (data.length > 128) {
                    // The body is treated as Base64 text; new String(data) uses the platform
                    // default charset.
                    byte[] decoded = Base64Decoder.decodeToBytes(new String(data));
                    byte[] key = NtripRequestTask.this.aesKey;
                    byte[] decrypted = AesCipher.transform(decoded, 0, decoded.length, key, key, 2);
                    // A null or empty decrypt result counts as failure, and nothing is stored.
                    if (decrypted != null && decrypted.length != 0) {
                        byte[] unzipped = ClickGuard.unzip(decrypted);
                        if (unzipped != null && unzipped.length != 0) {
                            if (LogConfig.verbose) {
                                LogConfig.log("TxRtkProvider", "ntrip decode succ, size:" + unzipped.length);
                            }
                            // Only this branch passes data onward; every failure path ends without
                            // touching the native config.
                            TencentRtkJni.setGlobalConfigStringValue("ntrip".getBytes(StandardCharsets.UTF_8), unzipped);
                            return;
                        }
                        if (LogConfig.isEnabled()) {
                            CommonUtils.reportEvent("RTK", "unzip fail");
                            return;
                        }
                    } else if (LogConfig.isEnabled()) {
                        CommonUtils.reportEvent("RTK", "aes decode fail");
                        return;
                    }
                } else if (LogConfig.isEnabled()) {
                    CommonUtils.reportEvent("RTK", "ntrip error, ".concat(new String(data)));
                }
            }

            @Override
            public final void onError(String desc) {
                if (LogConfig.isEnabled()) {
                    CommonUtils.reportEvent("RTK", "requestNtrip failed ,desc=" + desc);
                }
            }
        };
        HashMap<String, String> defaultHeaders = HttpClient.defaultHeaders;
        // Posts the UTF-8 GGA bytes, or Bytes.EMPTY if they are null, with the caller's headers;
        // results arrive only through the callback above.
        HttpClient.send("https://corssdk.map.qq.com/RTCM32", payload == null ? Bytes.EMPTY : payload, 1, true, headers, callback);
    }
}
