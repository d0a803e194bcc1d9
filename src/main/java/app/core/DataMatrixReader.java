/*
 * Decodes either Data Matrix or MaxiCode from a BinaryBitmap, depending on the mode fixed in the
 * constructor, which also creates the matching decoder that decode later casts back. For Data
 * Matrix, the ZXing detector locates the symbol, or extractPureBits reads a tightly cropped image
 * when the PURE_BARCODE hint is present. MaxiCode only accepts pure images: it crops to the black
 * bounding box, samples a 30 by 33 offset grid and packs the bits into 144 six-bit codewords. It
 * then runs error correction and turns the bytes into text. No fields change after construction,
 * so one instance can decode repeatedly.
 */
package app.core;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ResultPoint;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.datamatrix.detector.Detector;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Map;

// 数据矩阵 / MaxiCode 读取器
// 用于对数据矩阵码和 MaxiCode 进行解码
public final class DataMatrixReader implements Reader2 {
    
    // 没有位置点时使用的空数组
    public static final ResultPoint[] EMPTY_POINTS = new ResultPoint[0];
    public static final ResultPoint[] EMPTY_POINTS_MAXI = new ResultPoint[0];

    // 1:MaxiCode 其他:数据矩阵
    public final int mode;
    // 对应模式的解码器
    public final Object decoder;

    /**
     * decode casts this object back according to mode, using MaxiCode for 1 and Data Matrix for
     * anything else, so the constructor's mode-to-type mapping and decode's branches must stay in
     * step.
     */
    public DataMatrixReader(int mode){
        this.mode = mode;
        switch(mode){
            case 1:
            this.decoder = new ReedSolomonAdapter();
            break;

            default:
            this.decoder = new com.google.zxing.datamatrix.decoder.Decoder();
        }
    }
    
    private final void initDataMatrix(){
    }

    private final void initMaxiCode(){
    }

    // 按模式解码数据矩阵或 MaxiCode
    @Override
    public final Result decode(BinaryBitmap binaryBitmap, Map hints)
            throws ChecksumException, FormatException, NotFoundException {

        // The mode chosen at construction selects the branch, and the declared checksum, format
        // and not-found exceptions from detection, correction or parsing reach the caller
        // unchanged.
        switch(this.mode == 1 ? 1 : 0){
            case 0:
            {
                AztecDecoderResult decoderResult;
                ResultPoint[] points;
                com.google.zxing.datamatrix.decoder.Decoder dataMatrixDecoder = (com.google.zxing.datamatrix.decoder.Decoder)decoder;
                
                // Without the hint, the detector must find the symbol anywhere in the image; its
                // result pairs the sampled BitMatrix (primary) with the located points (secondary)
                // that go into the Result.
                if (hints == null || !hints.containsKey(DecodeHintType.PURE_BARCODE)) {
                    RedPacketCallback detectorResult =  new Detector(binaryBitmap.getBlackMatrix()).detect();
                    decoderResult = dataMatrixDecoder.decode((BitMatrix) detectorResult.primary);
                    points = (ResultPoint[]) detectorResult.secondary;
                } else {
                    // With the hint, the whole image is treated as the symbol, so bits are read
                    // straight off the module grid and no points are reported.
                    BitMatrix matrix = extractPureBits(binaryBitmap.getBlackMatrix());
                    decoderResult = dataMatrixDecoder.decode(matrix);
                    points = EMPTY_POINTS;
                }
                
                Result result = new Result(decoderResult.text, decoderResult.rawBytes, points, BarcodeFormat.DATA_MATRIX);
                // Byte segments and error-correction level are optional decoder outputs, and each
                // is attached as metadata only when non-null.
                List byteSegments = decoderResult.byteSegments;
                if (byteSegments != null) {
                    result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
                }
                String ecLevel = decoderResult.ecLevel;
                if (ecLevel != null) {
                    result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
                }
                return result;
            }

            default:
            // MaxiCode 只支持纯条码图像
            if (hints == null || !hints.containsKey(DecodeHintType.PURE_BARCODE)) {
                throw NotFoundException.getNotFoundInstance();
            }
            BitMatrix image = binaryBitmap.getBlackMatrix();

            // 求包含全部黑色像素的外接矩形
            int left = image.width;
            int height = image.height;
            int right = -1;
            int top = height;
            int bottom = -1;
            // Each row is scanned as rowSize packed 32-bit words, and word << 5 is the x of a
            // word's bit 0, e.g. word 2 starts at x 64. Top and bottom come from any nonzero word,
            // while left and right are refined only when this word could extend them.
            for (int y = 0; y < height; y++) {
                for (int word = 0; word < image.rowSize; word++) {
                    int theBits = image.bits[image.rowSize * y + word];
                    if (theBits != 0) {
                        if (y < top) {
                            top = y;
                        }
                        if (y > bottom) {
                            bottom = y;
                        }
                        int wordStart = word << 5;
                        if (wordStart < left) {
                            int bit;
                            // Finds the lowest set bit, because shifting left by 31 - bit stays
                            // zero until bit reaches it. For theBits 0b1000 the loop stops at bit
                            // 3, giving a candidate of wordStart + 3.
                            for (bit = 0; theBits << (31 - bit) == 0; bit++) {
                            }
                            int candidate = bit + wordStart;
                            if (candidate < left) {
                                left = candidate;
                            }
                        }
                        if (wordStart + 31 > right) {
                            int bit;
                            // Finds the highest set bit by unsigned right shift, counting down
                            // from 31; a word with only 0b1000 also stops at 3, so a single-bit
                            // word gives equal left and right candidates.
                            for (bit = 31; theBits >>> bit == 0; bit--) {
                            }
                            int candidate = wordStart + bit;
                            if (candidate > right) {
                                right = candidate;
                            }
                        }
                    }
                }
            }
            int[] rectangle;
            // An image with no black pixel leaves right at -1, so the rectangle is null and
            // NotFoundException follows. Otherwise width and height are inclusive, e.g. left 10
            // and right 309 give width 300.
            if (right >= left && bottom >= top) {
                rectangle = new int[]{left, top, right - left + 1, bottom - top + 1};
            } else {
                rectangle = null;
            }
            if (rectangle == null) {
                throw NotFoundException.getNotFoundInstance();
            }
            int rectLeft = rectangle[0];
            int rectTop = rectangle[1];
            int rectWidth = rectangle[2];
            int rectHeight = rectangle[3];

            // 按 30x33 网格采样,奇数行向右偏移半个模块
            int rowWords = (30 + 31) / 32;
            // rowWords is (30 + 31) / 32 = 1, so each of the 33 rows packs its 30 samples into one
            // int, with column x at bit x.
            int[] sampled = new int[rowWords * 33];
            for (int y = 0; y < 33; y++) {
                // sampleY is the vertical centre of row y: with rectHeight 330, row 0 samples 165
                // / 33 = 5 pixels below rectTop and row 1 samples 495 / 33 = 15 pixels below it.
                int sampleY = (rectHeight / 2 + y * rectHeight) / 33 + rectTop;
                for (int x = 0; x < 30; x++) {
                    int offsetX = rectWidth / 2 + x * rectWidth;
                    // Columns use the same centring, plus half a module on odd rows: with
                    // rectWidth 300, column 0 samples x offset 150 / 30 = 5 on even rows and 300 /
                    // 30 = 10 on odd rows.
                    if (image.get(((y & 1) * rectWidth / 2 + offsetX) / 30 + rectLeft, sampleY)) {
                        sampled[x / 32 + y * rowWords] |= 1 << (x & 0x1f);
                    }
                }
            }

            ReedSolomonAdapter maxiDecoder = (ReedSolomonAdapter) this.decoder;
            String bitValue = null;
            int levelLength;
            String mString = null;
            byte bytes[];

            // 按位号表把采样结果装入码字
            byte[] codewords = new byte[144];
            // Bit number n goes to codeword n / 6 at weight 1 << (5 - n % 6), most significant bit
            // first; e.g. n 13 adds 16 to codeword 2. Grid cells whose table entry is negative are
            // skipped.
            for (int y = 0; y < 33; y++) {
                int[] bitNumbers = MaxiCodeBitMatrixParser.BITNR[y];
                for (int x = 0; x < 30; x++) {
                    int bitNumber = bitNumbers[x];
                    if (bitNumber >= 0 && ((sampled[x / 32 + y * rowWords] >>> (x & 0x1f)) & 1) != 0) {
                        codewords[bitNumber / 6] |= (byte) (1 << (5 - bitNumber % 6));
                    }
                }
            }
            // Codewords 0 to 19 are corrected first, since the mode read next is the low four bits
            // of codeword 0 and must come from corrected data.
            maxiDecoder.correctErrors(codewords, 0, 10, 10, 0);
            int intValue = codewords[0] & 15;
            // Modes 2 to 4 correct 84 codewords from index 20 and mode 5 corrects 68, in two
            // passes that differ only in the last argument; any other mode value is a
            // FormatException.
            if (intValue == 2 || intValue == 3 || intValue == 4) {
                maxiDecoder.correctErrors(codewords, 20, 84, 40, 1);
                maxiDecoder.correctErrors(codewords, 20, 84, 40, 2);
                bytes = new byte[94];
            } else {
                if (intValue != 5) {
                    throw FormatException.getFormatInstance();
                }
                maxiDecoder.correctErrors(codewords, 20, 68, 56, 1);
                maxiDecoder.correctErrors(codewords, 20, 68, 56, 2);
                bytes = new byte[78];
            }
            // bytes keeps codewords 0 to 9 and then the data run from codeword 20, leaving out 10
            // to 19, so its length is 10 + 84 = 94 or 10 + 68 = 78.
            System.arraycopy(codewords, 0, bytes, 0, 10);
            System.arraycopy(codewords, 20, bytes, 10, bytes.length - 10);
            StringBuilder sb = new StringBuilder(144);
            // Modes 2 and 3 prefix the text with three fields read from fixed bit positions: a
            // zero-padded number in mode 2 or six characters in mode 3, then two numbers printed
            // with three digits each.
            if (intValue == 2 || intValue == 3) {
                if (intValue == 2) {
                    int bitValue2 = MaxiCodeStreamParser.getBitValue(bytes, new byte[]{33, 34, 35, 36, 25, 26, 27, 28, 29, 30, 19, 20, 21, 22, 23, 24, 13, 14, 15, 16, 17, 18, 7, 8, 9, 10, 11, 12, 1, 2});
                    // A second field gives the digit count and cuts the ten-zero pattern to that
                    // length, so DecimalFormat left-pads the number; e.g. 1234 with a count of 6
                    // becomes 001234.
                    bitValue = new DecimalFormat("0000000000".substring(0, MaxiCodeStreamParser.getBitValue(bytes, new byte[]{39, 40, 41, 42, 31, 32}))).format((long) bitValue2);
                } else {
                    StringBuilder sb2 = new StringBuilder();
                    char[] cArr = new char[6];
                    String[] strArr = MaxiCodeStreamParser.SETS;
                    // Each six-bit value indexes the first string of MaxiCodeStreamParser.SETS to
                    // give one character.
                    cArr[0] = strArr[0].charAt(MaxiCodeStreamParser.getBitValue(bytes, new byte[]{39, 40, 41, 42, 31, 32}));
                    cArr[1] = strArr[0].charAt(MaxiCodeStreamParser.getBitValue(bytes, new byte[]{33, 34, 35, 36, 25, 26}));
                    cArr[2] = strArr[0].charAt(MaxiCodeStreamParser.getBitValue(bytes, new byte[]{27, 28, 29, 30, 19, 20}));
                    cArr[3] = strArr[0].charAt(MaxiCodeStreamParser.getBitValue(bytes, new byte[]{21, 22, 23, 24, 13, 14}));
                    cArr[4] = strArr[0].charAt(MaxiCodeStreamParser.getBitValue(bytes, new byte[]{15, 16, 17, 18, 7, 8}));
                    cArr[5] = strArr[0].charAt(MaxiCodeStreamParser.getBitValue(bytes, new byte[]{9, 10, 11, 12, 1, 2}));
                    sb2.append(cArr);
                    bitValue = sb2.toString();
                }
                DecimalFormat decimalFormat = new DecimalFormat("000");
                String format = decimalFormat.format((long) MaxiCodeStreamParser.getBitValue(bytes, new byte[]{53, 54, 43, 44, 45, 46, 47, 48, 37, 38}));
                String format2 = decimalFormat.format((long) MaxiCodeStreamParser.getBitValue(bytes, new byte[]{55, 56, 57, 58, 59, 60, 49, 50, 51, 52}));
                // The two arguments add up to the array length in every mode: 10 + 84 = 94 here, 1
                // + 93 = 94 for mode 4, and 1 + 77 = 78 for mode 5.
                sb.append(MaxiCodeStreamParser.decodeSection(10, 84, bytes));
                // If the text opens with the seven-character header [)> RS 01 GS, the fields
                // joined by GS (char 29) go in at index 9, two characters past that header;
                // otherwise they are prefixed at index 0.
                if (sb.toString().startsWith("[)>\u001e01\u001d")) {
                    sb.insert(9, bitValue + (char) 29 + format + (char) 29 + format2 + (char) 29);
                } else {
                    sb.insert(0, bitValue + (char) 29 + format + (char) 29 + format2 + (char) 29);
                }
            } else if (intValue == 4) {
                sb.append(MaxiCodeStreamParser.decodeSection(1, 93, bytes));
            } else if (intValue == 5) {
                sb.append(MaxiCodeStreamParser.decodeSection(1, 77, bytes));
            }
            String sb3 = sb.toString();
            String valueOf = String.valueOf(intValue);

            levelLength = valueOf.length();
            mString = valueOf;
        
            // ERROR_CORRECTION_LEVEL carries the mode digit as a string, e.g. "4". Since
            // String.valueOf of an int is never empty, levelLength is at least 1 and the metadata
            // is always attached.
            Result result2 = new Result(sb3, bytes, EMPTY_POINTS_MAXI, BarcodeFormat.MAXICODE);
            if (levelLength >0) {
                result2.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, mString);
            }
            return result2;
        }
    }

    // 纯条码图像:按模块大小直接采样出数据矩阵
    private static BitMatrix extractPureBits(BitMatrix image) throws NotFoundException {
        // Module size is the length of the black run rightward from the top-left black pixel; e.g.
        // starting at x 10 with the first white pixel at x 14 gives 4. A run that reaches the
        // image edge, or has zero length, is NotFoundException.
        int[] leftTopBlack = image.getTopLeftOnBit();
        int[] rightBottomBlack = image.getBottomRightOnBit();
        if (leftTopBlack == null || rightBottomBlack == null) {
            throw NotFoundException.getNotFoundInstance();
        }
        int width = image.width;
        int x = leftTopBlack[0];
        int y = leftTopBlack[1];
        while (x < width && image.get(x, y)) {
            x++;
        }
        if (x == width) {
            throw NotFoundException.getNotFoundInstance();
        }
        int left = leftTopBlack[0];
        int moduleSize = x - left;
        if (moduleSize == 0) {
            throw NotFoundException.getNotFoundInstance();
        }
        int top = leftTopBlack[1];
        int bottom = rightBottomBlack[1];
        // Symbol size is the black extent divided by the module size, rounded down: left 10,
        // right-most black x 49 and module 4 give (49 - 10 + 1) / 4 = 10 columns.
        int matrixWidth = (rightBottomBlack[0] - left + 1) / moduleSize;
        int matrixHeight = (bottom - top + 1) / moduleSize;
        if (matrixWidth <= 0 || matrixHeight <= 0) {
            throw NotFoundException.getNotFoundInstance();
        }
        // 从模块中心取样
        int nudge = moduleSize / 2;
        // With module 4, nudge is 2, so column c is read at x left + 2 + 4c and row r at y top + 2
        // + 4r.
        int startY = top + nudge;
        int startX = left + nudge;
        BitMatrix bitMatrix = new BitMatrix(matrixWidth, matrixHeight);
        for (int row = 0; row < matrixHeight; row++) {
            int rowY = row * moduleSize + startY;
            for (int column = 0; column < matrixWidth; column++) {
                if (image.get(column * moduleSize + startX, rowY)) {
                    bitMatrix.set(column, row);
                }
            }
        }
        return bitMatrix;
    }

    @Override
    public final void reset() {
        // 两种模式都没有需要重置的状态
    }

}
