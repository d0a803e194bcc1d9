/*
 * Handles clicks by calling isReady() on the stored EnterpriseOutsideFragment, ignoring the
 * clicked view and any returned value.
 */
package app.core;

import android.view.View;

public final class ForwardingClickListener implements View.OnClickListener {
    final EnterpriseOutsideFragment fragment;

    public ForwardingClickListener(EnterpriseOutsideFragment context) {
        super();
        this.fragment = context;
    }

    @Override
    public void onClick(View v) {
        this.fragment.isReady();
    }
}
