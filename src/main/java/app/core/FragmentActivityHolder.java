/*
 * Holds a FragmentActivity.a; dispatchPendingWork calls O on that object's g field.
 */
package app.core;

import androidx.fragment.app.FragmentActivity;

public final class FragmentActivityHolder {
    public final FragmentActivity.a host;

    public FragmentActivityHolder(FragmentActivity.a host) {
        this.host = host;
    }

    public final void dispatchPendingWork() {
        this.host.g.O();
    }

}
