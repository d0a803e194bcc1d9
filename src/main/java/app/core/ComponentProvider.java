/*
 * Exposes a callback dispatcher, a drawable provider and an animated image decoder.
 */
package app.core;

import com.facebook.imagepipeline.decoder.ImageDecoder;

public interface ComponentProvider {
    CallbackDispatcher getStore();

    DrawableProvider getNavigator();

    ImageDecoder getFactory();
}
