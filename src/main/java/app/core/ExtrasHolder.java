/*
 * Contract for objects that carry named extra values, set one at a time or merged in from a map.
 */
package app.core;

import java.util.Map;

public interface ExtrasHolder {
  void setExtra(Object value, String key);

  <E> E findExtra(String key);

  Map<String, Object> getExtras();

  void putExtras(Map<String, ? extends Object> extras);
}
