/*
 * Turns a model (a uri, a file, a resource id, bytes, ...) into a DataFetcher2 that loads the data
 * of type T for an image of the given size. The model is passed as Object: implementations cast
 * it to the model type they are registered for.
 */
package app.core;

public interface ModelLoader2<A, T> {
    DataFetcher2<T> load(int width, int height, Object model);
}
