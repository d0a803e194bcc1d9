/*
 * Type of the listener that refreshes the remote desktop's more-options menu before it shows (RemoteDesktopOptionListener.optionMenuTarget); RemoteDesktopActivity.ActivityClickListener is the one implementation, which the
 * option listener casts to reach the activity.
 */
package app.core;

public interface OptionMenuTarget {
}
