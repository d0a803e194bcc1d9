/*
 * Type of the listener that a remote-desktop menu's clicks go to (RemoteDesktopOptionListener.clickTarget); RemoteDesktopActivity.ActivityClickListener is the one implementation, which the
 * option listener casts to reach the activity.
 */
package app.core;

public interface RemoteDesktopActivityRef {
}
