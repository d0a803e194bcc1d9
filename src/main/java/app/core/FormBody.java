/*
 * Body of an application/x-www-form-urlencoded request that a web page submitted: the encoded
 * "name=value&..." text as UTF-8 bytes, written as the body of the re-issued request.
 */
package app.core;

import java.nio.charset.StandardCharsets;

public final class FormBody {
    public final byte[] bytes;

    public FormBody(String encoded) {
        this.bytes = encoded == null ? new byte[0] : encoded.getBytes(StandardCharsets.UTF_8);
    }
}
