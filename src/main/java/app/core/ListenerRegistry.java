/*
 * Shares a current activity, volatile for reads across threads, and a copy-on-write set of
 * listeners.
 */
package app.core;

import androidx.activity.ComponentActivity;

import java.util.concurrent.CopyOnWriteArraySet;

public final class ListenerRegistry {
    public volatile ComponentActivity activity;

    public final CopyOnWriteArraySet listeners = new CopyOnWriteArraySet();

}
