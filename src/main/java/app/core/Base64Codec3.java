/*
 * Converts bytes to and from standard Base64 text using ALPHABET with '=' padding. encode packs
 * each three bytes into four six-bit indexes into ALPHABET, and decode reverses this, with
 * decodeSextet mapping each character back to its index.
 */
package app.core;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class Base64Codec3 {

    public static final char[] ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();

    /**
     * Offsets the char code to get the index: 'A' (65) gives 0, 'a' (97) minus 71 gives 26, and
     * '0' (48) plus 4 gives 52. '=' yields 0 so padding adds no bits, and any other character
     * throws RuntimeException.
     */
    public static int decodeSextet(char c) {

        if (c >= 'A' && c <= 'Z') return ((int)c) - 65;
        if (c >= 'a' && c <= 'z') return ((int)c) - 71;
        if (c >= '0' && c <= '9') return ((int)c) + 4;
        switch (c) {
            case '+' :
                return 62;
            case '/' :
                return 63;
            case '=' :
                return 0; // signal the end of decoded data
        }
        throw new RuntimeException("unexpected code: "+c);

    }

    public static String encode(byte buffer[]) {

        int resultLength = buffer.length;

        StringBuffer output = new StringBuffer(resultLength*3/2);

        int index = 0;
        int lineCount = 0;
        // Last index at which a full three-byte group still fits. For an empty buffer it is -3, so
        // the loop is skipped and "" is returned.
        int TRIPLE = resultLength - 3;


        while (index <= TRIPLE) {

            int value =
                    ((buffer[index] & 0xff) << 16) |
                            ((buffer[index+1] & 0xff) << 8) |
                            (buffer[index+2] & 0xff);

            output.append(ALPHABET[(value >> 18) & 0x3f]);
            output.append(ALPHABET[(value >> 12) & 0x3f]);
            output.append(ALPHABET[(value >> 6) & 0x3f]);
            output.append(ALPHABET[value & 0x3f]);
            index += 3;

            if (lineCount++ >= 14) {
                lineCount = 0;
            }
        }

        // With 4 bytes, TRIPLE is 1 and one group is written. index 3 then equals TRIPLE+2, so the
        // one remaining byte becomes two characters plus "==". When the length is a multiple of
        // three, index ends at TRIPLE+3 and no padding is added.
        if (index == TRIPLE+2) { // 1 byte left
            int value =
                    ((buffer[index] & 0xff) << 16);

            output.append(ALPHABET[(value >> 18) & 0x3f]);
            output.append(ALPHABET[(value >> 12) & 0x3f]);
            output.append("==");

        }
        else if (index == TRIPLE+1) { // 2 bytes left
            int value =
                    ((buffer[index] & 0xff) << 16)+
                            ((buffer[index+1] & 0xff) << 8);

            output.append(ALPHABET[(value >> 18) & 0x3f]);
            output.append(ALPHABET[(value >> 12) & 0x3f]);
            output.append(ALPHABET[(value >> 6) & 0x3f]);
            output.append("=");
        }

        return output.toString();

    }


    public static void decode(String codes, ByteArrayOutputStream out) throws IOException{

        int len = codes.length();

        int index = 0;

        while (true) {

            // skip whitespace before each group of four characters
            while (index < len && codes.charAt(index) <= ' ') index++;
            if (index == len) return;

            // A trailing group shorter than four characters throws StringIndexOutOfBoundsException
            // from charAt.
            int value =
                    (decodeSextet(codes.charAt(index)) << 18) +
                            (decodeSextet(codes.charAt(index+1)) << 12) +
                            (decodeSextet(codes.charAt(index+2)) << 6) +
                            decodeSextet(codes.charAt(index+3));

            out.write((value >> 16) & 0xff);

            // '=' in the third position means the group held one byte, and in the fourth position
            // two bytes. Decoding stops there, so text after the first padded group is ignored.
            if (codes.charAt(index+2) == '=') return;

            out.write((value >> 8) & 0xff);

            if (codes.charAt(index+3) == '=') return;

            out.write(value & 0xff);

            index = index + 4;

        }

    }

    public static byte[] decodeToBytes(String codes) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            decode(codes, out);
        } catch (IOException ex) {
            throw new RuntimeException();
        }
        byte[] byte_array = out.toByteArray();
        try { out.close();}
        catch (IOException ex) { System.err.println("Error while decoding BASE64: "+ex.toString()); }
        return byte_array;
    }

}
