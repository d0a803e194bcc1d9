/*
 * Result of one conference action (join, leave, publish, record, moderator change ...): the SDK
 * or server code, 200 on success.
 */
package app.core;

public interface ActionResultCallback {
    void onActionResult(int code);
}
