/*
 * Interface with one method that takes a KeyEvent and returns a boolean result.
 */
package app.core;

import android.view.KeyEvent;

public interface SuperKeyEventDispatcher {
    boolean superDispatchKeyEvent(KeyEvent keyEvent);
}
