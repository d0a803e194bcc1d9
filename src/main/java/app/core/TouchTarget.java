/*
 * Type of the listener that the remote desktop's function keys' touches go to (RemoteDesktopOptionListener.touchTarget); RemoteDesktopActivity.ActivityClickListener is the one implementation, which the
 * option listener casts to reach the activity.
 */
package app.core;

public interface TouchTarget {
}
