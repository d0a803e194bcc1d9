/*
 * Opens a bank or ID scan and reports results through the passed callback.
 */
package app.core;

public interface ScanCallback{

    void onOpenBankScan(ResultCallback2<String> scanCallback);

    void onOpenIDScan(IdScanCallback scanCallback);
}
