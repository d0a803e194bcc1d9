/*
 * Deprecated lifecycle provider that narrows getLifecycle to androidx.lifecycle.g.
 */
package app.core;

@Deprecated
public interface DeprecatedLifecycleOwner extends LifecycleProvider {

  @Override
  public abstract androidx.lifecycle.Lifecycle getLifecycle();
}
