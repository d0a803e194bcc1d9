/*
 * Receives the outcome of a meeting-room match (room order) request: the recommended room id and
 * whether the request succeeded (status 000000). ResultCallback7 delivers it.
 */
package app.core;

public interface RoomMatchListener {
    void onResult(String roomId, boolean success);
}
