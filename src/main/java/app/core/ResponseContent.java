/*
 * The Response object of a business-server reply: a head with the status and a body with the data.
 * getStatus and getResult are the head under the names some callers use, getData the body.
 */
package app.core;

public final class ResponseContent<C> {
    private ApiResponse3 head;
    private C body;

    public ApiResponse3 getHead() {
        return head;
    }

    public ApiResponse3 getStatus() {
        return head;
    }

    public ApiResponse3 getResult() {
        return head;
    }

    public C getBody() {
        return body;
    }

    public C getData() {
        return body;
    }
}
