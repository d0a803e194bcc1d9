/*
 * Holds the EmailFragment; initWebView sets it as the WebView's upload listener.
 */
package app.core;

public final class UploadCallback {

    public final EmailFragment fragment;

    public UploadCallback(EmailFragment emailFragment) {
        this.fragment = emailFragment;
    }
}
