/*
 * Declares callbacks for an image pipeline request's lifecycle: submission, success, failure,
 * cancellation and per-producer events, on top of producer event listening.
 */
package app.core;

import com.facebook.imagepipeline.request.ImageRequest;

public interface ImageRequestListener2 extends ProducerEventListener {
    void onProducerEvent(String str, String str2, String str3);

    void onRequestCancellation(String str);

    void onRequestFailure(ImageRequest imageRequest, String str, Throwable th, boolean z);

    void onRequestSubmit(ImageRequest imageRequest, Object obj, String str, boolean z);

    void onRequestSuccess(ImageRequest imageRequest, String str, boolean z);
}
