/*
 * Identifies a remote resource for caching by its URL text plus a headers signature. A key is
 * built from either a URL or a non-empty string, and getStringUrl gives the text form in both
 * cases. equals, hashCode, toString and updateDigest all use that text, so a URL-based key and a
 * string-based key with the same text and equal headers are equal. The digest bytes, encoded URL
 * and hash are computed on first use and kept in fields.
 */
package app.core;

import android.net.Uri;
import android.text.TextUtils;

import java.net.URL;
import java.security.MessageDigest;

public final class UrlCacheKey implements DigestUpdatable {
    /**
     * Filled lazily by getEncodedUrl; an empty value means it is not yet computed.
     */
    public String encodedUrl;
    public final ParamsProvider signature;
    /**
     * UTF-8 bytes of the URL text, filled on the first updateDigest.
     */
    public volatile byte[] cachedBytes;
    public final String stringUrl;
    public final URL urlValue;
    /**
     * Zero means not yet computed, so a real hash of 0 is recomputed on every call.
     */
    public int cachedHash;
    public URL cachedUrl;

    /**
     * Both constructors store the shared ParamsProvider.INSTANCE as the signature; a null URL
     * fails the argument check.
     */
    public UrlCacheKey(URL urlValue) {
        LazyHeaders headers = ParamsProvider.INSTANCE;
        AppUtils.checkNotNullWithMessage(urlValue, "Argument must not be null");
        this.urlValue = urlValue;
        this.stringUrl = null;
        AppUtils.checkNotNullWithMessage(headers, "Argument must not be null");
        this.signature = headers;
    }

    public UrlCacheKey(String stringUrl) {
        LazyHeaders headers = ParamsProvider.INSTANCE;
        this.urlValue = null;
        // Null and empty strings both throw here.
        if (TextUtils.isEmpty(stringUrl)) {
            throw new IllegalArgumentException("Must not be null or empty");
        }
        this.stringUrl = stringUrl;
        AppUtils.checkNotNullWithMessage(headers, "Argument must not be null");
        this.signature = headers;
    }

    @Override
    public final void updateDigest(MessageDigest messageDigest) {
        if (this.cachedBytes == null) {
            this.cachedBytes = this.getStringUrl().getBytes(DigestUpdatable.UTF_8);
        }
        messageDigest.update(this.cachedBytes);
    }

    public final String getStringUrl() {
        if (this.stringUrl != null) {
            return this.stringUrl;
        }
        AppUtils.checkNotNullWithMessage(this.urlValue, "Argument must not be null");
        return this.urlValue.toString();
    }

    public final String getEncodedUrl() {
        if (TextUtils.isEmpty(this.encodedUrl)) {
            String url = this.stringUrl;
            if (TextUtils.isEmpty(url)) {
                AppUtils.checkNotNullWithMessage(this.urlValue, "Argument must not be null");
                url = this.urlValue.toString();
            }
            // Letters, digits and the listed characters stay as they are, and everything else is
            // percent-encoded. So a space becomes %20, while an existing %20 keeps its '%' and is
            // not escaped twice.
            this.encodedUrl = Uri.encode(url, "@#&=*+-_.,:!?()/~'%;$");
        }
        return this.encodedUrl;
    }

    @Override
    public final boolean equals(Object other) {
        if(other instanceof UrlCacheKey) {
            UrlCacheKey key = (UrlCacheKey)other;
            if(this.getStringUrl().equals(key.getStringUrl())) {
                ParamsProvider headers = this.signature;
                ParamsProvider otherHeaders = key.signature;
                if(headers.equals(otherHeaders)) {
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public final int hashCode() {
        // hash = 31 × the URL text's hash + the signature's hash, stored in cachedHash after the
        // first computation.
        if(this.cachedHash == 0) {
            int hash = this.getStringUrl().hashCode();
            this.cachedHash = hash;
            hash *= 31;
            int headersHash = this.signature.hashCode();
            this.cachedHash = hash + headersHash;
        }

        return this.cachedHash;
    }

    @Override
    public final String toString() {
        return this.getStringUrl();
    }
}
