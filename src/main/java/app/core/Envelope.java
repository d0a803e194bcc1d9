/*
 * Wraps a body of any type together with a freshly created RequestHeaderInfo header, one header
 * per envelope.
 */
package app.core;

public final class Envelope<T>{

    private RequestHeaderInfo head;

    private T body;


    public Envelope(T body) {
        this.head = new RequestHeaderInfo();
        this.body = body;
    }
}
