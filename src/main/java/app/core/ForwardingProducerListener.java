/*
 * Forwards each producer lifecycle event to up to two listeners. primary is a ProducerListener
 * that gets only the context id, while secondary gets the full context. primary is always notified
 * before secondary, and a null listener is simply skipped. Every method checks that the context is
 * non-null before calling either listener, so neither one ever sees a null context.
 * requiresExtraMap is the one method that combines answers instead of only forwarding them.
 */
package app.core;

import java.util.Map;
import com.facebook.imagepipeline.producers.ProducerListener;

public class ForwardingProducerListener implements ProducerEventListener {
  public final ProducerListener primary;
  public final ProducerEventListener secondary;

  public ForwardingProducerListener(ProducerListener primary, ProducerEventListener secondary) {
    this.primary = primary;
    this.secondary = secondary;
  }

  @Override
  public final void onProducerChainEnd(ProducerContext2 producerContext, String producerName, boolean successful) {
    // Throws before any listener is called, so a null context notifies neither side.
    Preconditions.checkNotNull(producerContext, "context");
    // The field is copied to a local before its null check and call; every method follows the same
    // pattern.
    ProducerListener primary = this.primary;
    if (primary != null) {
      primary.onChainEnd(producerContext.getId(), producerName, successful);
    }
    ProducerEventListener secondary = this.secondary;
    if (secondary != null) {
      secondary.onProducerChainEnd(producerContext, producerName, successful);
    }
  }

  @Override
  public final void onProducerFailed(ProducerContext2 producerContext, String producerName, Throwable throwable, Map<String, String> extraMap) {
    Preconditions.checkNotNull(producerContext, "context");
    ProducerListener primary = this.primary;
    if (primary != null) {
      primary.onFailed(producerContext.getId(), producerName, throwable, extraMap);
    }
    ProducerEventListener secondary = this.secondary;
    if (secondary != null) {
      secondary.onProducerFailed(producerContext, producerName, throwable, extraMap);
    }
  }

  @Override
  public final void onProducerSucceeded(ProducerContext2 producerContext, String producerName, Map<String, String> extraMap) {
    Preconditions.checkNotNull(producerContext, "context");
    ProducerListener primary = this.primary;
    if (primary != null) {
      primary.onSucceeded(producerContext.getId(), producerName, extraMap);
    }
    ProducerEventListener secondary = this.secondary;
    if (secondary != null) {
      secondary.onProducerSucceeded(producerContext, producerName, extraMap);
    }
  }

  @Override
  public final boolean requiresExtraMap(ProducerContext2 producerContext, String producerName) {
    // Returns true if either listener asks for the extra map.
    Preconditions.checkNotNull(producerContext, "context");
    ProducerListener primary = this.primary;
    Boolean result;
    if (primary != null) {
      result = primary.requiresExtraMap(producerContext.getId());
    } else {
      result = null;
    }
    // secondary is asked only when primary has not said true. Its answer, or null when it is
    // absent, replaces primary's false. With primary false and secondary true the result is true;
    // with primary null, secondary decides alone.
    if (!Preconditions.isEqual(result, Boolean.TRUE)) {
      ProducerEventListener secondary = this.secondary;
      result = secondary != null ? Boolean.valueOf(secondary.requiresExtraMap(producerContext, producerName)) : null;
    }
    // null means neither listener was available, which counts as false.
    if (result != null) {
      return result;
    }
    return false;
  }

  @Override
  public final void onProducerStart(ProducerContext2 producerContext, String producerName) {
    Preconditions.checkNotNull(producerContext, "context");
    ProducerListener primary = this.primary;
    if (primary != null) {
      primary.onStart(producerContext.getId(), producerName);
    }
    ProducerEventListener secondary = this.secondary;
    if (secondary != null) {
      secondary.onProducerStart(producerContext, producerName);
    }
  }

  @Override
  public final void onProducerCancelled(ProducerContext2 producerContext, String producerName) {
    Preconditions.checkNotNull(producerContext, "context");
    ProducerListener primary = this.primary;
    if (primary != null) {
      primary.onCancelled(producerContext.getId(), producerName);
    }
    ProducerEventListener secondary = this.secondary;
    if (secondary != null) {
      secondary.onProducerCancelled(producerContext, producerName);
    }
  }

  @Override
  public void onProducerEvent(ProducerContext2 producerContext, String producerName, String eventName) {
    Preconditions.checkNotNull(producerContext, "context");
    ProducerListener primary = this.primary;
    if (primary != null) {
      primary.onProducerEvent(producerContext.getId(), producerName, eventName);
    }
    ProducerEventListener secondary = this.secondary;
    if (secondary != null) {
      secondary.onProducerEvent(producerContext, producerName, eventName);
    }
  }
}
