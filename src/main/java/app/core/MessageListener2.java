/*
 * Callback contract told of an ab2 message on receipt and after sending.
 */
package app.core;

import app.core.ab2;

public interface MessageListener2{
    void onMessageReceived(ab2 message);
    void onMessageSent(ab2 message);
}
