/*
 * Encodes bytes to, and decodes strings from, Base64 with the A–Z, a–z, 0–9, '+', '/' alphabet and
 * '=' padding. A static initializer builds the 64-entry encode table and a 128-entry reverse
 * table, and both methods share them.
 */
package app.core;

public final class Base64Codec {
    public static final char[] encodeTable;
    public static final byte[] decodeTable;

    static {
        System.getProperty("line.separator");
        char[] table = new char[64];
        encodeTable = table;
        char letter = 'A';
        int pos = 0;
        while (letter <= 'Z') {
            table[pos] = letter;
            letter = (char) (letter + 1);
            pos++;
        }
        char lower = 'a';
        while (lower <= 'z') {
            table[pos] = lower;
            lower = (char) (lower + 1);
            pos++;
        }
        char digit = '0';
        while (digit <= '9') {
            table[pos] = digit;
            digit = (char) (digit + 1);
            pos++;
        }
        table[pos] = '+';
        table[pos + 1] = '/';
        byte[] lookup = new byte[128];
        decodeTable = lookup;
        // Every slot starts at -1, so any character outside the alphabet, including '=' inside the
        // data, is rejected as illegal while decoding.
        for (int i = 0; i < lookup.length; i++) {
            lookup[i] = -1;
        }
        for (int i = 0; i < 64; i++) {
            decodeTable[encodeTable[i]] = (byte) i;
        }
    }

    public static byte[] decode(String str) {
        char[] charArray = str.toCharArray();
        int length = charArray.length;
        // Input length must divide by four. Trailing '=' are then stripped and the output size is
        // taken from the characters left; for example, 8 characters ending in '==' leave 6, giving
        // 6*3/4 = 4 bytes.
        if (length % 4 != 0) {
            throw new IllegalArgumentException("Length of Base64 encoded input string is not a multiple of 4.");
        }
        while (length > 0 && charArray[length - 1] == '=') {
            length--;
        }
        int outLength = (length * 3) / 4;
        byte[] out = new byte[outLength];
        int inPos = 0;
        int outPos = 0;
        while (inPos < length) {
            char c0 = charArray[inPos++];
            char c1 = charArray[inPos++];
            // missing trailing characters decode as zero bits
            char c2 = inPos < length ? charArray[inPos++] : 'A';
            char c3 = inPos < length ? charArray[inPos++] : 'A';
            // The range check has to run before indexing, because the reverse table only covers 0
            // to 127.
            if (c0 > 127 || c1 > 127 || c2 > 127 || c3 > 127) {
                throw new IllegalArgumentException("Illegal character in Base64 encoded data.");
            }
            byte b0 = decodeTable[c0];
            byte b1 = decodeTable[c1];
            byte b2 = decodeTable[c2];
            byte b3 = decodeTable[c3];
            if (b0 < 0 || b1 < 0 || b2 < 0 || b3 < 0) {
                throw new IllegalArgumentException("Illegal character in Base64 encoded data.");
            }
            // Four 6-bit values are regrouped into three bytes. The second and third bytes are
            // written only while below outLength, which drops the bytes that came from padding.
            int second = ((b1 & 15) << 4) | (b2 >>> 2);
            int third = ((b2 & 3) << 6) | b3;
            out[outPos++] = (byte) ((b0 << 2) | (b1 >>> 4));
            if (outPos < outLength) {
                out[outPos++] = (byte) second;
            }
            if (outPos < outLength) {
                out[outPos++] = (byte) third;
            }
        }
        return out;
    }

    public static char[] encode(byte[] bArr) {
        int length = bArr.length;
        // dataLength counts the non-padding characters, 4n/3 rounded up, while the array is
        // rounded up to a multiple of four. For example, 4 input bytes give dataLength 6 in an
        // 8-character output, so the last two characters become '='.
        int dataLength = ((length * 4) + 2) / 3;
        char[] out = new char[((length + 2) / 3) * 4];
        int inPos = 0;
        int outPos = 0;
        while (inPos < length) {
            byte first = bArr[inPos++];
            int b0 = first & 255;
            // Bytes missing from the final group are read as zero.
            int b1 = inPos < length ? bArr[inPos++] & 255 : 0;
            int b2 = inPos < length ? bArr[inPos++] & 255 : 0;
            int c0 = b0 >>> 2;
            int c1 = ((first & 3) << 4) | (b1 >>> 4);
            int c2 = ((b1 & 15) << 2) | (b2 >>> 6);
            int c3 = b2 & 63;
            out[outPos] = encodeTable[c0];
            out[outPos + 1] = encodeTable[c1];
            // positions past the encoded data are padded with '='
            out[outPos + 2] = outPos + 2 < dataLength ? encodeTable[c2] : '=';
            out[outPos + 3] = outPos + 3 < dataLength ? encodeTable[c3] : '=';
            outPos += 4;
        }
        return out;
    }

    public static String encodeBytes(byte[] bytes) {
        return new String(encode(bytes));
    }

    public static byte[] decodeText(String text) {
        return decode(text);
    }

    public static byte[] decodeBytes(byte[] bytes) {
        return decode(new String(bytes));
    }
}
