/*
 * Envelope whose Response content is read through getResponse.
 */
package app.core;

public final class CallResponse<C> {
    private ResponseContent<C> Response;


    public final ResponseContent<C> getResponse() {
        return this.Response;
    }
}
