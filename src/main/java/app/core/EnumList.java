/*
 * List of enum constants that is also an Iterator2.
 */
package app.core;

import java.util.List;

public interface EnumList<E extends Enum<E>> extends List<E>, Iterator2 {
}
