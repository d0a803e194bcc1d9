/*
 * Interface for objects that supply a ModelStore when asked.
 */
package app.core;

import androidx.lifecycle.ViewModelStore;

public interface ViewModelStoreProvider {
    ViewModelStore getViewModelStore();
}
