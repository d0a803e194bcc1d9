/*
 * The handle a bank card form gives the app when it asks for an ID card scan: the scan's name and
 * ID number are written into inputView, the form that asked.
 */
package app.core;

public final class IdScanResultHandler implements IdScanCallback {
    public final PhoneInputView inputView;

    public IdScanResultHandler(PhoneInputView inputView) {
        this.inputView = inputView;
    }
}
