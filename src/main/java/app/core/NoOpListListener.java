/*
 * Listener whose item-change callback deliberately does nothing, for callers that must pass a
 * listener.
 */
package app.core;

import java.util.List;

public class NoOpListListener implements ResultListener3 {
    @Override
    public final void onResult(List list, boolean z) {
    }

    public NoOpListListener() {
    }
}
