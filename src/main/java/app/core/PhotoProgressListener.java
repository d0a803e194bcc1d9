/*
 * Callback pair that reports the loaded photo items and a progress value given as a float and an
 * int.
 */
package app.core;

import java.util.List;

public interface PhotoProgressListener {
    void onItemsLoaded(List<PhotoItem> list);

    void onProgress(float f, int i);
}
