/*
 * Holds one decoded barcode: its text, raw bytes, found points and format, plus metadata added
 * later by type.
 */
package app.core;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.ResultPoint;
import com.google.zxing.ResultMetadataType;

import java.util.EnumMap;
import java.util.Map;

public final class Result {
    public final String text;
    public final byte[] rawBytes;
    public final BarcodeFormat barcodeFormat;
    public ResultPoint[] resultPoints;
    public Map<ResultMetadataType, Object> resultMetadata;

    public Result(String str, byte[] bArr, ResultPoint[] resultPointArr, BarcodeFormat barcodeFormat) {
        this(str, bArr, resultPointArr, barcodeFormat, 0);
    }

    /**
     * The trailing int is accepted but never stored, and metadata starts null.
     */
    public Result(String str, byte[] bArr, ResultPoint[] resultPointArr, BarcodeFormat barcodeFormat, int i) {
        this.text = str;
        this.rawBytes = bArr;
        this.resultPoints = resultPointArr;
        this.barcodeFormat = barcodeFormat;
        this.resultMetadata = null;
    }

    public final String toString() {
        return this.text;
    }

    public final void putMetadata(ResultMetadataType resultMetadataType, Object obj) {
        // The EnumMap is made on the first put, so resultMetadata stays null for a result without
        // metadata; putting the same type again replaces its value.
        if (this.resultMetadata == null) {
            this.resultMetadata = new EnumMap(ResultMetadataType.class);
        }
        this.resultMetadata.put(resultMetadataType, obj);
    }
}
