/*
 * Pairs a result consumer with its producer context and a lastUpdated time that starts at zero.
 */
package app.core;

public class RequestHolder {
  public final Consumer2<com.facebook.imagepipeline.image.EncodedImage> callbacks;
  public final ProducerContext2 client;
  public long lastUpdated;

  public RequestHolder(
          Consumer2<com.facebook.imagepipeline.image.EncodedImage> callbacks, ProducerContext2 client) {
    this.callbacks = callbacks;
    this.client = client;
    this.lastUpdated = 0l;
  }
}
