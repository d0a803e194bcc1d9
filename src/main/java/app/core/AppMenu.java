/*
 * Marker subtype of Menu that adds no methods of its own.
 */
package app.core;

import android.view.Menu;

public interface AppMenu extends Menu {

}
