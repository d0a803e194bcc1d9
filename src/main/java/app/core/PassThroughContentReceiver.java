/*
 * A ContentReceiver that keeps all content by returning the payload unchanged.
 */
package app.core;

public final class PassThroughContentReceiver implements ContentReceiver {

    @Override
    public final ContentPayload onReceiveContent(ContentPayload payload) {
        return payload;
    }
}
