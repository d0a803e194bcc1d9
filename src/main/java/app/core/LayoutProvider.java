/*
 * Interface for objects that expose a ViewGroup through getLayout.
 */
package app.core;

import android.view.ViewGroup;

public interface LayoutProvider {
    public ViewGroup getLayout();
}
