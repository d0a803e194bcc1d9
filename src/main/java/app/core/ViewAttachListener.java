/*
 * One-shot attach listener that removes itself on the first attach to a window, then passes the
 * view to ViewCompat.c_2.c.
 */
package app.core;

import android.view.View;
import androidx.core.view.ViewCompat;

import java.util.WeakHashMap;

public final class ViewAttachListener implements View.OnAttachStateChangeListener {

	@Override
	public final void onViewAttachedToWindow(View view) {
		view.removeOnAttachStateChangeListener(this);
		WeakHashMap<View, ViewState2> map = ViewCompat.a_5;
		ViewCompat.c_2.c(view);
	}

	@Override
	public final void onViewDetachedFromWindow(View view) {
	}
}
