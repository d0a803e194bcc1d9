/*
 * One-shot attach listener that removes itself on the first attach to a window, then passes the
 * view to ViewCompat.requestApplyInsets.
 */
package app.core;

import android.view.View;
import androidx.core.view.ViewCompat;

public final class ViewAttachListener implements View.OnAttachStateChangeListener {

	@Override
	public final void onViewAttachedToWindow(View view) {
		view.removeOnAttachStateChangeListener(this);
		ViewCompat.requestApplyInsets(view);
	}

	@Override
	public final void onViewDetachedFromWindow(View view) {
	}
}
