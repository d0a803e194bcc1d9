/*
 * Image producer that gets a decoded stream for a request from one of two sources, chosen by
 * sourceType. With 0 it parses the string form of the request's field b as a data: URI in memory.
 * Any other value opens a file named by the string form of b(). Both paths hand decodeStream() the
 * stream and its byte length, and getProducerName() reports the matching name.
 */
package app.core;

import android.net.Uri;
import android.util.Base64;

import com.facebook.imagepipeline.request.ImageRequest;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.concurrent.Executor;

public final class DataOrLocalFileProducer extends LocalImageProducer {
    public final int sourceType;

    public DataOrLocalFileProducer(Executor executor, PooledImageEncoder pooledImageDecoder, int sourceType) {
        super(executor, pooledImageDecoder);
        this.sourceType = sourceType;
    }

    @Override
    public final com.facebook.imagepipeline.image.EncodedImage getLocalImage(ImageRequest imageRequest) throws IOException {
        switch (this.sourceType) {
            case 0:
                String valueForUrl = imageRequest.b.toString();
                if (valueForUrl.substring(0, 5).equals("data:")) {
                    String str3;
                    byte[] decode;
                    // The part after the first comma is the payload and the part before it is the
                    // header; for example, "data:image/png;base64,AAAA" gives the header
                    // "data:image/png;base64".
                    int indexOf = valueForUrl.indexOf(',');
                    String substring = valueForUrl.substring(indexOf + 1, valueForUrl.length());
                    valueForUrl = valueForUrl.substring(0, indexOf);
                    boolean z = false;
                    if (valueForUrl.contains(";")) {
                        String[] split = valueForUrl.split(";");
                        // Base64 (default flags) is used only when the last ';'-separated piece of
                        // the header is exactly "base64"; otherwise the payload is percent-decoded
                        // and its bytes taken in the platform default charset.
                        if (split[split.length - 1].equals("base64")) {
                            z = true;
                        }
                    }
                    if (z) {
                        decode = Base64.decode(substring, 0);
                    } else {
                        str3 = Uri.decode(substring);
                        // getClass() forces a NullPointerException if Uri.decode returned null.
                        str3.getClass();
                        decode = str3.getBytes();
                    }
                    ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(decode);
                    return decodeStream(byteArrayInputStream, decode.length);
                }
                // Anything that does not start with "data:" is rejected with
                // IllegalArgumentException.
                throw new IllegalArgumentException();
            default:
                NullChecks.checkNotNull(imageRequest, "imageRequest");
                return decodeStream(new FileInputStream(imageRequest.b().toString()), (int) imageRequest.b().length());
        }
    }

    @Override
    public final String getProducerName() {
        switch (this.sourceType) {
            case 0:
                return "DataFetchProducer";
            default:
                return "LocalFileFetchProducer";
        }
    }
}
