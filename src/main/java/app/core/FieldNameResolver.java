/*
 * Strategy interface that maps a reflected Field to the name it should use.
 */
package app.core;

import java.lang.reflect.Field;

public interface FieldNameResolver {
  /** Determines the name for the given field. */
  String resolveName(Field field);
}
