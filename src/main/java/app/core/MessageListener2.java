/*
 * Callback contract told of a Glide LifecycleListener on receipt and after sending.
 */
package app.core;

import com.bumptech.glide.manager.LifecycleListener;

public interface MessageListener2{
    void onMessageReceived(LifecycleListener message);
    void onMessageSent(LifecycleListener message);
}
