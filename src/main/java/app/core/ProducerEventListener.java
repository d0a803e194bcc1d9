/*
 * Callback contract for following named producers within a request. It reports start and end,
 * success or failure with optional extra key-value data, a plain result flag and arbitrary named
 * events, and it asks whether extras should be built for a given producer.
 */
package app.core;

import java.util.Map;

public interface ProducerEventListener {

  void onProducerResult(ProducerContext2 requestContext, String producerName, boolean success);

  void onProducerFinishWithSuccess(
      ProducerContext2 requestContext,
      String producerName,
      Map<String, String> extraMap);

  void onProducerFinishWithFailure(
      ProducerContext2 requestContext,
      String producerName,
      Throwable t,
      Map<String, String> extraMap);

  void onProducerStart(ProducerContext2 requestContext, String producerName);

  void onProducerEnd(ProducerContext2 requestContext, String producerName);

  void onProducerEvent(ProducerContext2 requestContext, String producerName, String eventName);

  boolean requiresExtraMap(ProducerContext2 requestContext, String producerName);
}
