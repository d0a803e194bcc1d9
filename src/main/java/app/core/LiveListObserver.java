/*
 * Observer of a LiveListData: told the whole list each time it is replaced.
 */
package app.core;

import java.util.List;

public interface LiveListObserver<T> {
    void onDataChanged(List<T> list);
}
