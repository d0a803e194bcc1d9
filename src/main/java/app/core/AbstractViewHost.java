/*
 * Finds views by id and reports whether the host is attached.
 */
package app.core;

import android.view.View;

public abstract class AbstractViewHost {

   public abstract View findViewById(int id);

   public abstract boolean isAttached();
}
