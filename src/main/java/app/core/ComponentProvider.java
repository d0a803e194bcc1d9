/*
 * Exposes a callback dispatcher, a drawable provider and an animated image decoder.
 */
package app.core;

public interface ComponentProvider {
    CallbackDispatcher getStore();

    DrawableProvider getNavigator();

    AnimatedImageDecoder getFactory();
}
