/*
 * Holds a stream error: get2 always throws a JsonIOException carrying the stored message, and
 * toString formats type 2 as "stream:error (" plus the message plus ")".
 */
package app.core;

import com.google.gson.JsonIOException;

public final class StreamErrorValue implements Supplier2 {
    public final int type;
    public String message;

    public StreamErrorValue(int type) {
        this.type = type;
    }

    public StreamErrorValue(String message) {
        // The message constructor always sets type 0, so its instances use the default toString.
        this.type = 0;
        this.message = message;
    }

    @Override
    public Object get2() {
        throw new JsonIOException(this.message);
    }

    @Override
    public String toString() {
        switch (this.type) {
            case 2:
                StringBuilder sb = new StringBuilder("stream:error (");
                return SharedHelpers.appendTwoStrings(sb, message, ")");
            default:
                return super.toString();
        }
    }
}
