/*
 * A click listener that dismisses the PopupWindow it was built with, whichever view was clicked.
 */
package app.core;

import android.view.View;
import android.widget.PopupWindow;

public final class DismissClickListener6 implements View.OnClickListener {
	final PopupWindow popWindow;

	public DismissClickListener6(PopupWindow window) {
		this.popWindow = window;
	}

	@Override // android.view.View$OnClickListener
	public void onClick(View view) {
		this.popWindow.dismiss();
	}
}
