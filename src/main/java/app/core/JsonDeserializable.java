package app.core;

import com.google.gson.JsonParseException;

/**
 * Interface for custom deserialization of objects.
 */
public interface JsonDeserializable<T> {

  /**
   * Deserializes and returns the resulting object.
   */
  Object deserialize() throws JsonParseException;
}
