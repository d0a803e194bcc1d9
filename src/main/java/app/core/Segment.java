/*
 * Abstract linked-node base whose subclasses implement a(). It keeps a volatile int and creates an
 * atomic field updater for it when the class loads.
 */
package app.core;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public abstract class Segment<S extends Segment<S>> extends LinkedNode<S> implements ErrorSource {

  private volatile int cleanedAndPointers = 0;

  static {
    AtomicIntegerFieldUpdater.newUpdater(Segment.class, "cleanedAndPointers");
  }

  public abstract void a();
}
