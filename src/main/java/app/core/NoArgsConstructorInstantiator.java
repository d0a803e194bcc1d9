/*
 * Factory that creates objects by calling a stored no-argument constructor through reflection.
 * Every reflective failure is wrapped in a RuntimeException that names the constructor.
 */
package app.core;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public final class NoArgsConstructorInstantiator implements Supplier2<Object> {
  public final Constructor constructor;

  public NoArgsConstructorInstantiator(Constructor constructor) {
    this.constructor = constructor;
  }

  @Override public final Object get2() {
    Constructor constructor = this.constructor;
    try {
      // Each call returns a new instance. The empty argument array matches the zero-parameter
      // constructor.
      return constructor.newInstance(new Object[0]);
    } catch (InstantiationException instantiationException) {
      throw new RuntimeException("Failed to invoke " + constructor + " with no args", instantiationException);
    } catch (InvocationTargetException invocationTargetException) {
      // The cause is unwrapped so the reported exception is the one thrown inside the constructor.
      throw new RuntimeException("Failed to invoke " + constructor + " with no args", invocationTargetException.getTargetException());
    } catch (IllegalAccessException illegalAccessException) {
      // Illegal access gets its own message because it comes from reflection access limits, not
      // from the constructor failing.
      throw new RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.9.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", illegalAccessException);
    }
  }
}
