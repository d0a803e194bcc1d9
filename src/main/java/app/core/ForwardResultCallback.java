/*
 * Receives the conversations (user or group ids) picked as targets of a forward, share or invite.
 */
package app.core;

public interface ForwardResultCallback {
    void returnIds(String... ids);
}
