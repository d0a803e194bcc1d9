/*
 * Dialog button listener whose click handler does nothing.
 */
package app.core;

import android.content.DialogInterface;

public class NoOpDialogListener implements DialogInterface.OnClickListener {
	@Override
	public final void onClick(DialogInterface dialog, int which) {}
}
