/*
 * Receives the result of a list load as an untyped ArrayList.
 */
package app.core;

import java.util.ArrayList;

public interface ListLoadCallback2 {
    void onDataLoaded(ArrayList data);
}
