/*
 * The model of an http(s) image: the address as the image loaders hand it on (UriModelLoader,
 * FileUrlModelLoader) to the loader registered for UrlModel. Made from a string or a URL; two
 * models of the same address are equal, so a model serves as a cache key.
 */
package app.core;

import java.net.MalformedURLException;
import java.net.URL;

public final class UrlModel {
    public final String stringUrl;
    public URL url;

    public UrlModel(String stringUrl) {
        if (stringUrl == null || stringUrl.isEmpty()) {
            throw new IllegalArgumentException("String url must not be empty or null: " + stringUrl);
        }
        this.stringUrl = stringUrl;
    }

    public UrlModel(URL url) {
        if (url == null) {
            throw new IllegalArgumentException("URL must not be null!");
        }
        this.url = url;
        this.stringUrl = url.toString();
    }

    public URL toURL() throws MalformedURLException {
        if (this.url == null) {
            this.url = new URL(this.stringUrl);
        }
        return this.url;
    }

    @Override
    public String toString() {
        return this.stringUrl;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof UrlModel && this.stringUrl.equals(((UrlModel) obj).stringUrl);
    }

    @Override
    public int hashCode() {
        return this.stringUrl.hashCode();
    }
}
