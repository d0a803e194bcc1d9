/*
 * A host that attaches a view into a parent ViewGroup and sets its visibility.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;

public interface ViewHost {

    void attach(View v, ViewGroup parent);

    void setVisibility(int visibility);
}
