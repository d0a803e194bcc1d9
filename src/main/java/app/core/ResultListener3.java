/*
 * Result of a conference-room list query: the rooms (null on failure) and whether the query
 * succeeded.
 */
package app.core;

import java.util.List;

public interface ResultListener3 {
    void onResult(List list, boolean success);
}
