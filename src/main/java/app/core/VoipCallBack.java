/*
 * The host app's hook into point-to-point calls that CallService hands to the call screens; the
 * app's implementation also loads the peer's avatar (AvatarLoader).
 */
package app.core;

public interface VoipCallBack {
}
