/*
 * Lets callers reach an owner's Lifecycle without knowing its concrete type.
 */
package app.core;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

/**
 * A lifecycle provider that can be used to get the current Lifecycle for an object.
 */
public interface LifecycleProvider extends LifecycleOwner {
  Lifecycle getLifecycle();
}
