/*
 * Value object for a media source holding a URL, a length and a MIME type, all set once, with a
 * readable toString.
 */
package app.core;

public final class SourceInfo {
    public final String mimeType;
    public final String url;
    public final long length;

    public SourceInfo(long length, String url, String mimeType) {
        this.url = url;
        this.length = length;
        this.mimeType = mimeType;
    }

    @Override
    public final String toString() {
        return SharedHelpers.appendTwoStrings(new StringBuilder("SourceInfo{url='").append(this.url).append("', length=").append(this.length).append(", mime='"), this.mimeType, "'}");
    }
}
