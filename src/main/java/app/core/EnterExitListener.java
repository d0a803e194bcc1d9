/*
 * Told by EnterExitNotifier when an adapter position of a RecyclerView comes into view (onEnter)
 * or leaves it (onExit).
 */
package app.core;

public interface EnterExitListener {
    void onEnter(int position);

    void onExit(int position);
}
