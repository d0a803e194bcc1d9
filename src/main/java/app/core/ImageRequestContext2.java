/*
 * Concrete producer context that forwards every constructor argument unchanged to ProducerContext
 * and adds no state or behaviour, so instances act exactly like the base context.
 */
package app.core;

import com.facebook.imagepipeline.common.Priority;
import com.facebook.imagepipeline.producers.ProducerContext;
import com.facebook.imagepipeline.request.ImageRequest;

public final class ImageRequestContext2 extends ProducerContext {
    public ImageRequestContext2(ImageRequest imageRequest, String str, String str2, ProducerEventListener producerEventListener, Object obj, ImageRequest.RequestLevel requestLevel, boolean z, boolean z2, Priority priority, ResourceProvider2 imagePipelineConfigInterface) {
        super(imageRequest, str, str2, producerEventListener, obj, requestLevel, z, z2, priority, imagePipelineConfigInterface);
    }
}
