/*
 * Request body built from a media type string, a length and a source; each is stored at
 * construction and returned unchanged by the overrides, except the type, which is parsed on
 * demand.
 */
package app.core;

import app.core.gm;
import app.core.n34;
import app.core.yp2;
import app.core.zw3;

public final class StreamRequestBody extends n34 {

    public final String mediaType;
    public final long length;
    public final zw3 bodySource;

    public StreamRequestBody(String dataType, long dataSize, zw3 bodySource) {
        this.mediaType = dataType;
        this.length = dataSize;
        this.bodySource = bodySource;
    }

    @Override
    public final long contentLength() {
        return length;
    }

    @Override
    public final yp2 contentType() {
        // Parsed on every call; a null string, or one that yp2.b rejects with
        // IllegalArgumentException, gives null.
        yp2 mediaType = null;
        if (this.mediaType != null) {
            try {
                mediaType = yp2.b(this.mediaType);
            } catch (IllegalArgumentException e) {
                // an unparsable type leaves the content type unknown
            }
        }
        return mediaType;
    }

    @Override
    public final gm source() {
        return bodySource;
    }
}
