/*
 * The group info screen as seen by the rows and click listeners of its list (GroupInfoAdapter):
 * they hand their clicks to it (open QR code, members, history, quit, ...).
 */
package app.core;

public interface GroupInfoCallback {
}
