/*
 * Lifecycle provider that also exposes an androidx OnBackPressedDispatcher.
 */
package app.core;

import androidx.activity.OnBackPressedDispatcher;

public interface BackPressHost extends LifecycleProvider {

  public abstract OnBackPressedDispatcher getOnBackPressedDispatcher();
}
