/*
 * Callback contract for following named producers within a request. It reports start and end,
 * success or failure with optional extra key-value data, a plain result flag and arbitrary named
 * events, and it asks whether extras should be built for a given producer.
 */
package app.core;

import java.util.Map;

public interface ProducerEventListener {

  void onProducerResult(RequestContext requestContext, String producerName, boolean success);

  void onProducerFinishWithSuccess(
      RequestContext requestContext,
      String producerName,
      Map<String, String> extraMap);

  void onProducerFinishWithFailure(
      RequestContext requestContext,
      String producerName,
      Throwable t,
      Map<String, String> extraMap);

  void onProducerStart(RequestContext requestContext, String producerName);

  void onProducerEnd(RequestContext requestContext, String producerName);

  void onProducerEvent(RequestContext requestContext, String producerName, String eventName);

  boolean requiresExtraMap(RequestContext requestContext, String producerName);
}
