/*
 * Standard Base64 with '+', '/' and '=' padding, driven by two tables built once in the static
 * block. encodeTable maps a 6-bit value to its character, and decodeTable maps an ASCII character
 * back to its value or -1. encode walks three bytes at a time and pads the tail; decode strips
 * whitespace, checks every character and the padding, and returns null instead of throwing on
 * malformed input.
 */
package app.core;

public final class Base64Codec2 {
    public static final char[] encodeTable = new char[64];
    public static final byte[] decodeTable = new byte[128];

    static {
        //初始化为-1
        for (int i = 0; i < 128; i++) {
            // Every entry starts as -1, so '=', whitespace and any other character outside the
            // alphabet read as invalid.
            decodeTable[i] = -1;
        }
        //A-Z => 0-25
        for (int i = 'Z'; i >= 'A'; i--) {
            decodeTable[i] = (byte) (i - 'A');
        }
        //a-z => 26-51
        for (int i = 'z'; i >= 'a'; i--) {
            decodeTable[i] = (byte) (26 + (i - 'a'));
        }
        //0-9 => 52-61
        for (int i = '9'; i >= '0'; i--) {
            //0的ASCII码是48，加4即为52
            decodeTable[i] = (byte) (52 + (i - '0'));
        }
        //+ => 62
        decodeTable['+'] = 62;
        /// => 63
        decodeTable['/'] = 63;

        //初始化编码映射表：索引0 -> A，索引26 -> a，索引52 -> 0，索引62 -> +，索引63 -> /
        int i = 65;
        //A-Z 0-25
        for (int index = 0; i <= 90; ++i) {
            encodeTable[index] = (char) i;
            ++index;
        }
        //a-z 26-51
        i = 97;

        int index;
        for (index = 26; i <= 122; ++i) {
            encodeTable[index] = (char) i;
            ++index;
        }
        //0-9 52-61
        i = 48;

        for (index = 52; i <= 57; ++i) {
            encodeTable[index] = (char) i;
            ++index;
        }
        //+ 62
        encodeTable[62] = 43;
        /// 63
        encodeTable[63] = 47;
    }

    public static String encode(final byte[] data) {

        if (data == null) {
            return null;
        }

        // Works in bits: dataLen % 24 can only be 0, 8 or 16, meaning 0, 1 or 2 bytes are left
        // after the full 3-byte groups. Example: 5 bytes give 40 bits, one full group with 16 bits
        // left, so 2 groups and 8 characters.
        final int dataLen = data.length * 8;

        if (dataLen == 0) {
            return "";
        }

        final int len = dataLen % 24;

        final int fullGroups = dataLen / 24;

        final int byte64Len = (len != 0) ? fullGroups + 1 : fullGroups;

        final char[] charArray = new char[byte64Len * 4];

        int encodedIndex = 0;
        int dataIndex = 0;

        byte byte0, byte1, byte2;
        for (int byte64index = 0; byte64index < fullGroups; byte64index++) {
            byte0 = data[dataIndex++];
            byte1 = data[dataIndex++];
            byte2 = data[dataIndex++];

            //负数右移会补符号位，用异或清掉多出的高位
            final byte high0 = (byte) ((byte0 & 128) != 0 ? (byte0 >> 2) ^ 192 : byte0 >> 2);
            final byte high1 = (byte) ((byte1 & 128) != 0 ? (byte1 >> 4) ^ 240 : byte1 >> 4);
            final byte high2 = (byte) ((byte2 & 128) != 0 ? (byte2 >> 6) ^ 252 : byte2 >> 6);

            // Worked example: 'M', 'a', 'n' are 77, 97, 110 and give the values 19, 22, 5 and 46,
            // which encode to "TWFu".
            charArray[encodedIndex++] = encodeTable[high0];

            charArray[encodedIndex++] = encodeTable[high1 | (byte0 & 3) << 4];

            charArray[encodedIndex++] = encodeTable[(byte1 & 15) << 2 | high2];

            charArray[encodedIndex++] = encodeTable[byte2 & 63];
        }

        switch (len) {
            case 0:
                break;
            // One byte left: its 8 bits fill one character and 2 bits of a second, and 61 ('=')
            // pads the last two places.
            case 8:
                byte0 = data[dataIndex++];

                charArray[encodedIndex++] = encodeTable[(byte) ((byte0 & 128) != 0 ? (byte0 >> 2) ^ 192 : byte0 >> 2)];

                charArray[encodedIndex++] = encodeTable[(byte0 & 3) << 4];

                charArray[encodedIndex++] = 61;

                charArray[encodedIndex++] = 61;
                break;
            // Two bytes left: 16 bits fill three characters, the last with 2 zero bits, and one
            // '=' pads the group.
            case 16:
                byte0 = data[dataIndex++];
                byte1 = data[dataIndex++];

                charArray[encodedIndex++] = encodeTable[(byte) ((byte0 & 128) != 0 ? (byte0 >> 2) ^ 192 : byte0 >> 2)];

                charArray[encodedIndex++] = encodeTable[(byte) ((byte1 & 128) != 0 ? (byte1 >> 4) ^ 240 : byte1 >> 4)
                        | (byte0 & 3) << 4];

                charArray[encodedIndex++] = encodeTable[(byte1 & 15) << 2];

                charArray[encodedIndex++] = 61;
                break;
        }
        return new String(charArray);
    }

    public static boolean isBase64Char(char c) {
        // The range test comes first, so characters at or above 128 never index past the table.
        return c < (char) 128 && decodeTable[c] != -1;
    }

    public static byte[] decode(String s) {
        if (s == null) {
            return null;
        }
        // Space, CR, LF and tab are squeezed out in place. Afterward index is the count of kept
        // characters, and only those leading entries are read.
        char[] origChars = s.toCharArray();

        int index = 0;
        if (origChars != null) {
            for (char ch : origChars) {
                if (ch != ' ' && ch != '\r' && ch != '\n' && ch != '\t') {
                    origChars[index++] = ch;
                }
            }
        }
        if (index % 4 != 0) {
            //去掉空白后的字符数必须是4的倍数
            return null;
        }
        int groups = index / 4;
        // Input that is empty or all whitespace decodes to an empty array rather than null.
        if (groups == 0) {
            return new byte[0];
        }
        // Sized for full groups; when the last group carries padding, a shorter array is copied
        // out below.
        byte[] sArr = new byte[groups * 3];
        int cIndex = 0;
        index = 0;
        byte quad0, quad1, quad2, quad3;
        // All groups but the last are strict: any invalid character, '=' included, rejects the
        // whole input.
        for (int group = 0; group < groups - 1; group++) {
            //cIndex代表origChars的下标，index代表sArr(decodedString)的下标
            char ch0 = origChars[cIndex++];
            char ch1 = origChars[cIndex++];
            char ch2 = origChars[cIndex++];
            char ch3 = origChars[cIndex++];
            if (!isBase64Char(ch0) || !isBase64Char(ch1) || !isBase64Char(ch2) || !isBase64Char(ch3)) {
                return null;
            }
            //每个字符对应一个6位值
            quad0 = decodeTable[ch0];
            quad1 = decodeTable[ch1];
            quad2 = decodeTable[ch2];
            quad3 = decodeTable[ch3];
            //4个6位值拼成3个字节
            sArr[index++] = (byte) ((quad0 << 2) | (quad1 >> 4));
            sArr[index++] = (byte) (((quad1 & 15) << 4) | ((quad2 >> 2) & 15));
            sArr[index++] = (byte) ((quad2 << 6) | quad3);
        }

        //最后一组可能不带“=”，也可能以“=”或“==”结尾，分别进行处理
        char lastCh0 = origChars[cIndex++];
        // The first two characters of the last group must always be data, since padding may only
        // fill its last two places.
        if (!isBase64Char(lastCh0)) {
            return null;
        }
        char lastCh1 = origChars[cIndex++];
        if (!isBase64Char(lastCh1)) {
            return null;
        }
        char lastCh2 = origChars[cIndex++];
        char lastCh3 = origChars[cIndex++];
        quad0 = decodeTable[lastCh0];
        quad1 = decodeTable[lastCh1];
        byte[] output;
        if (isBase64Char(lastCh2) && isBase64Char(lastCh3)) {
            quad2 = decodeTable[lastCh2];
            quad3 = decodeTable[lastCh3];
            sArr[index] = (byte) (quad0 << 2 | quad1 >> 4);
            sArr[index + 1] = (byte) ((quad1 & 15) << 4 | quad2 >> 2 & 15);
            sArr[index + 2] = (byte) (quad2 << 6 | quad3);
            output = sArr;
        } else if (lastCh2 == '=' && lastCh3 == '=') {
            if ((quad1 & 15) != 0) {
                return null;
            }
            output = new byte[(groups - 1) * 3 + 1];
            System.arraycopy(sArr, 0, output, 0, (groups - 1) * 3);
            output[index] = (byte) (quad0 << 2 | quad1 >> 4);
        } else if (lastCh2 == '=') {
            return null;
        } else {
            // What is left must be one data character then '='. It yields two bytes, and the
            // unused low 2 bits of the third value must be zero.
            if (lastCh3 != '=' || !isBase64Char(lastCh2)) {
                return null;
            }
            quad2 = decodeTable[lastCh2];
            if ((quad2 & 3) != 0) {
                return null;
            }
            output = new byte[(groups - 1) * 3 + 2];
            System.arraycopy(sArr, 0, output, 0, (groups - 1) * 3);
            output[index] = (byte) (quad0 << 2 | quad1 >> 4);
            output[index + 1] = (byte) ((quad1 & 15) << 4 | quad2 >> 2 & 15);
        }
        return output;
    }
}
