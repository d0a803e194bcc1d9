/*
 * Wraps an envelope under a single field, so the request body nests it one level deep.
 */
package app.core;

public final class RequestWrapper<T> {
    // Field name is the serialized key.
    private Envelope<T> Request;

    public RequestWrapper(Envelope<T> request) {
        this.Request = request;
    }
}
