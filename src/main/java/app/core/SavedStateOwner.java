/*
 * Lifecycle provider that also exposes a saved-state registry.
 */
package app.core;

public interface SavedStateOwner extends LifecycleProvider {
	androidx.savedstate.SavedStateRegistry getSavedStateRegistry();
}
