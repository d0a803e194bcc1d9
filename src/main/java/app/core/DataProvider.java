/*
 * Contract for a source with an initialize step and an untyped item list.
 */
package app.core;

import java.util.List;

public interface DataProvider {
  void initialize();

  List getItems();
}
