/*
 * Empty generic interface bound to a View subtype that declares no members.
 */
package app.core;

import android.view.View;

public interface ViewHolder4<T extends View> {
}
