/*
 * Told how decoding a QR code from a picture goes: it starts, it found a code (the decoded
 * Result, null when the picture held none), or it failed with an error.
 */
package app.core;

public interface ScanListener {
    void onScanStart();

    void onScanResult(Result result);

    void onScanError(Throwable e);
}
