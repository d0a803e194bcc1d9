/*
 * Runnable that sets the enabled state of its owner's listener to the value that was fixed when
 * the runnable was built.
 */
package app.core;

public final class DeferredToggleRunnable implements Runnable {
    public final ProximitySensorListener owner;
    public final boolean enabled;

    public DeferredToggleRunnable(ProximitySensorListener owner, boolean enabled) {
        this.owner = owner;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        this.owner.listener.setEnabled(this.enabled);
    }
}
