/*
 * Click listener that ignores every click; it only stores the ConferenceRunningFragment it was
 * given.
 */
package app.core;

import android.view.View;

public final class EmptyClickListener2 implements View.OnClickListener {
    final ConferenceRunningFragment fragment;

    public EmptyClickListener2(ConferenceRunningFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
    }
}
