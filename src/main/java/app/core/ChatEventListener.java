/*
 * Receives chat resets and named state changes carrying a list and flag.
 */
package app.core;

import java.util.List;

public interface ChatEventListener {
    void onReset();

    void onStateChanged(String name, List list, boolean value);
}
