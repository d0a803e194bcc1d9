/*
 * The listener is read when run is called, not at construction, so a listener set or cleared after
 * posting is honoured.
 */
package app.core;

/**
 * Notifies the holder's listener, if any, with a stored value.
 */

public final class ListenerRunnable implements Runnable {
   public final ActionPanel.Holder owner;
   public final int value;
 
 
    public ListenerRunnable(ActionPanel.Holder owner, int value) {
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final void run() {
        ActionCallbacks.Listener listener = this.owner.listener;
        if(listener != null) {
            listener.onAction(this.value);
        }
    }
 
}
