/*
 * Acts on QR codes for the chat plugin: a code already decoded, or a picture file to decode
 * (the listener hears how decoding goes).
 */
package app.core;

import android.content.Context;

public interface QRCodeListener {
    void onStartQRResultCode(Context context, Result result);

    void onStartScanQRCode(Context context, String filePath, ScanListener listener);
}
