/*
 * Abstract base over AbstractReadablePartial that only fixes the serialization version id.
 */
package app.core;

public abstract class SerializableBase
    extends AbstractReadablePartial {
  private static final long serialVersionUID = 276453175381783L;
}
