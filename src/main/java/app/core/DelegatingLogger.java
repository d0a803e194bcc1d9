/*
 * Forwards every logging call to what getDelegate returns: the real delegate once one is set, a
 * no-op logger when disabled, and otherwise a QueueingLogger that is created once, reused, and
 * records calls into the given event queue. delegate is volatile, so a delegate set on another
 * thread is seen by the next call. Equality and hash use only the name, so two instances with the
 * same name count as the same map key. checkLogMethod looks up a log(BindableArgs) method on the
 * delegate by reflection and caches the answer.
 */
package app.core;

import java.lang.reflect.Method;
import java.util.Date;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

import org.slf4j.helpers.NOPLogger;

public final class DelegatingLogger implements Logger2 {
  public final boolean disabled;
  public final String name;
  public final Queue<SqlArgsHolder> eventQueue;
  public volatile Logger2 delegate;
  public QueueingLogger queueLogger;

  private static final Logger2 NOP_LOGGER = new Logger2() {
    @Override public void info(String message) {}
    @Override public void logAt(Date date, Object args) {}
    @Override public void error(String message, Throwable error) {}
    @Override public void debug(String message) {}
    @Override public void verbose(String message) {}
    @Override public void warn(Object args) {}
    @Override public void notice(String message) {}
  };


  public DelegatingLogger(String name, LinkedBlockingQueue<SqlArgsHolder> eventQueue, boolean disabled) {
    this.name = name;
    this.eventQueue = eventQueue;
    this.disabled = disabled;
  }

  @Override
  public void info(String message) {
    getDelegate().info(message);
  }

  @Override
  public void logAt(Date date, Object args) {
    getDelegate().logAt(date, args);
  }

  @Override
  public void error(String message, Throwable error) {
    getDelegate().error(message, error);
  }

  @Override
  public void debug(String message) {
    getDelegate().debug(message);
  }

  @Override
  public void verbose(String message) {
    getDelegate().verbose(message);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    DelegatingLogger that = (DelegatingLogger) o;

    if (!name.equals(that.name)) return false;

    return true;
  }

  @Override
  public void warn(Object args) {
    getDelegate().warn(args);
  }

  @Override
  public void notice(String message) {
    getDelegate().notice(message);
  }

  @Override
  public int hashCode() {
    return name.hashCode();
  }

  public Logger2 getDelegate() {
    // A set delegate is used even when disabled is true.
    if (delegate != null) {
      return delegate;
    }

    if (disabled) {
      return NOP_LOGGER;
    }

    // Until a real delegate is set, calls are recorded into the event queue
    if (queueLogger == null) {
      Queue<SqlArgsHolder> eventQueue = this.eventQueue;
      QueueingLogger recorder = new QueueingLogger();
      // The recorder keeps this logger as its source, so recorded calls can be tied back to it.
      recorder.source = this;
      recorder.eventQueue = eventQueue;
      queueLogger = recorder;
    }

    return queueLogger;
  }

  public Method logMethod;
  public Boolean logMethodAvailable;

  public boolean checkLogMethod() {
    // null means not yet checked; after the first call the cached answer stays, even if delegate
    // changes later.
    if (logMethodAvailable != null) {
      return logMethodAvailable;
    }

    try {
      // delegate must be set before this call, since it is dereferenced without a null check.
      logMethod = delegate.getClass().getMethod("log", BindableArgs.class);
      logMethodAvailable = true;
    } catch (NoSuchMethodException e) {
      logMethodAvailable = false;
    }
    return logMethodAvailable;
  }
}
