package app.core;

/**
 * Declares adding, removing and clearing ListenerCallback objects for listener type L.
 */
public interface ListenerRegistry2<L> {

  void addCallback(ListenerCallback<L> callback);

  void removeCallback(ListenerCallback<L> callback);

  void clearCallbacks(ListenerCallback<L> callback);
}
