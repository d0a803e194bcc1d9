/*
 * Interface for objects that supply a ModelStore when asked.
 */
package app.core;

public interface ViewModelStoreProvider {
    ModelStore getViewModelStore();
}
