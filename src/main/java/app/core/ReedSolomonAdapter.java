/*
 * Wraps a single delegate object that each interface method casts to a different type, so an
 * instance only works for the methods matching what it wraps. The roles it fills are a
 * Reed-Solomon block corrector, a Gson EnumMap constructor, a completion forwarder, a supplier,
 * and an image decoder that wraps input streams.
 */
package app.core;

import com.google.gson.JsonIOException;
import com.google.zxing.ChecksumException;
import com.google.zxing.common.reedsolomon.ReedSolomonException;

import java.io.InputStream;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumMap;

public final class ReedSolomonAdapter implements Supplier2, ResourceDecoder2, OnCompleteListener3, Supplier3 {
    public final Object delegate;

    // --- Constructors ---

    public ReedSolomonAdapter(Object delegate) {
        this.delegate = delegate;
    }

    public ReedSolomonAdapter() {
        // The no-argument form wraps a new ActivityHolder, so decodeBlock can be used.
        this.delegate = new ActivityHolder(GaloisField.DEFAULT_FIELD, 1);
    }

    // --- Polymorphic Methods ---

    @Override
    public void onComplete() {
        ((ConfigHolder) this.delegate).refreshTitleBar();
    }

    /**
     * Corrects one codeword block in place, starting at offset i. Mode 0 uses every byte; modes 1
     * and 2 take only even or only odd positions, with a stride of 2.
     */
    public void decodeBlock(byte[] bytesToDecode, int i, int dataLength, int ecLength, int mode) throws ChecksumException {
        int totalLength = dataLength + ecLength;
        int stride = (mode == 0) ? 1 : 2;
        // For example, dataLength 4, ecLength 2 and mode 2 give a total of 6 and pick positions 1,
        // 3 and 5 into three slots. One error-correction codeword is then passed to decode.
        int[] messageAsInts = new int[totalLength / stride];

        // Extract relevant bytes into the int array
        for (int j = 0; j < totalLength; j++) {
            if (mode == 0 || j % 2 == mode - 1) {
                messageAsInts[j / stride] = bytesToDecode[j + i] & 0xFF;
            }
        }

        try {
            ((ActivityHolder) this.delegate).decode(ecLength / stride, messageAsInts);
        } catch (ReedSolomonException e) {
            // A decoder failure is rethrown as the shared ChecksumException instance.
            throw ChecksumException.getChecksumInstance();
        }

        // Copy corrected bytes back to array
        for (int j = 0; j < dataLength; j++) {
            if (mode == 0 || j % 2 == mode - 1) {
                bytesToDecode[j + i] = (byte) messageAsInts[j / stride];
            }
        }
    }

    @Override
    public Object construct() {
        // Here, 'delegate' is cast to the more specific interface Type.
        Type typeField = (Type) this.delegate;
        // The delegate must be a parameterized type such as EnumMap<K, V>, and its first argument
        // must be a Class, which becomes the key type of the new empty map.
        if (!(typeField instanceof ParameterizedType)) {
            throw new JsonIOException("Invalid EnumMap type: " + typeField.toString());
        }
        Type enumType = ((ParameterizedType) typeField).getActualTypeArguments()[0];
        if (!(enumType instanceof Class)) {
            throw new JsonIOException("Invalid EnumMap type: " + typeField.toString());
        }
        return new EnumMap((Class) enumType);
    }

    @Override
    public Object get() {
        return this.delegate;
    }

    @Override
    public String getId() {
        return ((GifOrBitmapDecoder) this.delegate).getId();
    }

    /**
     * Wraps the given stream and forwards the decode to the wrapped decoder.
     */
    @Override
    public RecyclableResource decode(int width, int height, Object source) {
        GifOrBitmapDecoder decoder = (GifOrBitmapDecoder) this.delegate;
        InputStream stream = (InputStream) source;
        // The stream is wrapped in an InputStreamHolder whose second argument is null before the
        // wrapped decoder sees it.
        InputStreamHolder parser = new InputStreamHolder(stream, null);
        return decoder.decode(width, height, parser);
    }
}
