/*
 * Callbacks reporting a counted range inserted or removed at a position, optionally with a volume
 * and a max/min flag.
 */
package app.core;

public interface RangeObserver {
    void onRangeInserted(int position, int count);

    void onRangeInsertedWithProgress(int position, int i, float volume, boolean isMaxValue);

    void onRangeRemoved(int position, int count);

    void onRangeRemovedWithProgress(int position, int i, float volume, boolean isMinValue);
}
