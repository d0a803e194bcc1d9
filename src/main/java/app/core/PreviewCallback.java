/*
 * Holds the EmailFragment; shouldOverrideUrlLoading gives it to each preview fragment as its
 * download callback.
 */
package app.core;

public final class PreviewCallback {

    public final EmailFragment fragment;

    public PreviewCallback(EmailFragment emailFragment) {
        this.fragment = emailFragment;
    }
}
