/*
 * Per-request context passed along an image pipeline: request, id, priority, lowest permitted
 * request level, prefetch and intermediate-result flags, listeners, callbacks and string extras.
 */
package app.core;

import com.facebook.imagepipeline.common.Priority;
import com.facebook.imagepipeline.producers.ProducerContextCallbacks;
import com.facebook.imagepipeline.request.ImageRequest;

public interface ProducerContext2 extends ExtrasHolder {
    void addCallbacks(ProducerContextCallbacks callbacks);

    Object getCallerContext();

    ImageRequest.RequestLevel getLowestPermittedRequestLevel();

    ImageRequest getImageRequest();

    ProducerEventListener getImagePipeline();

    String getId();

    Priority getPriority();

    ResourceProvider2 getProducerListener();

    boolean isIntermediateResultExpected();

    boolean isPrefetch();

    void putExtra(String key, String value);

    void removeExtra(String key);
}
