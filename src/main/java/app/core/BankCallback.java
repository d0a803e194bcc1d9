/*
 * Callback for a chosen bank's info or a cancel.
 */
package app.core;

import com.ralnebex.redpacketsdk.bean.BankInfo;

public interface BankCallback {
    void onBankSelected(BankInfo bankInfo);
    void onCancel();
}
