/*
 * Callback for support action mode start and finish, and for supplying the mode when a window
 * starts one.
 */
package app.core;

import androidx.appcompat.view.ActionMode;

public interface ActionModeCallback {
	void onSupportActionModeFinished(ActionMode mode);

	void onSupportActionModeStarted(ActionMode mode);

	ActionMode onWindowStartingSupportActionMode(ActionMode.Callback callback);
}
