/*
 * Encodes byte arrays as standard Base64 text with the '+' and '/' alphabet and '=' padding. A
 * static block fills both lookup tables once when the class loads. encode then walks the input
 * three bytes at a time, turning each 24-bit group into four characters from ENCODE_TABLE, and
 * finishes one or two leftover bytes with padding.
 */
package app.core;

/**
 * 适用范围：纯文本数据、二进制数据信息的Base64编码。
 * 编码表使用 '+'、'/'，不足部分以 '=' 填充。
 */
public final class Base642 {

    /**
     * Indexed by ASCII code 0 to 127; each alphabet character holds its 6-bit value and every
     * other code stays -1.
     */
    public static final byte[] DECODE_TABLE = new byte[128];
    /**
     * Maps a 6-bit value from 0 to 63 to its character; every index encode computes is masked or
     * shifted into that range.
     */
    public static final char[] ENCODE_TABLE = new char[64];

    static {
        // 初始化还原表为 -1，表示非Base64字符
        for (int i = 0; i < 128; i++) {
            DECODE_TABLE[i] = -1;
        }

        // 0 - 25 : A - Z
        for (int i = 'Z'; i >= 'A'; i--) {
            DECODE_TABLE[i] = (byte) (i - 'A');
        }
        // 26 - 51 : a - z
        for (int i = 'z'; i >= 'a'; i--) {
            DECODE_TABLE[i] = (byte) (i - 'a' + 26);
        }
        // 52 - 61 : 0 - 9
        for (int i = '9'; i >= '0'; i--) {
            DECODE_TABLE[i] = (byte) (i - '0' + 52);
        }
        DECODE_TABLE['+'] = 62; // + : 62
        DECODE_TABLE['/'] = 63; // / : 63

        // 初始化编码表
        for (int i = 0; i <= 25; i++) {
            ENCODE_TABLE[i] = (char) ('A' + i);
        }
        for (int i = 0, j = 26; i <= 25; i++, j++) {
            ENCODE_TABLE[j] = (char) ('a' + i);
        }
        for (int i = 0, j = 52; i <= 9; i++, j++) {
            ENCODE_TABLE[j] = (char) ('0' + i);
        }

        ENCODE_TABLE[62] = '+';
        ENCODE_TABLE[63] = '/';
    }

    public static String encode(byte[] data) {
        // Null input returns null; an empty array is caught after the length check and returns an
        // empty string.
        if (data == null) {
            return null;
        }
        int len = data.length;
        len = len * 8;// 一个字节对应8位
        if (len == 0) {
            return "";
        }
        int bits = len % 24;// 最后不足3个字节的剩余位数：0、8或16
        len = len / 24;// 完整的3字节分组数，剩余的1或2个字节由[=]号来填充
        // Example: 5 input bytes give 40 bits, so bits is 16, there is one full group and ups is
        // 2, and the output holds 8 characters ending in one '='.
        int ups = bits != 0 ? len + 1 : len;// 不满24位确保最后结尾[=]号的计算，8位会添加2个等号，16位添加1个等号
        char[] encode = new char[ups * 4];// 每3个字节对应4个字符，算上末尾可能会有的等号，结果一定是4的倍数

        int index = 0;// 源数据索引
        int bite;// 分组索引
        byte b, b1, b2, b3;
        for (bite = 0; bite < len; bite++) {
            // 每次取3个字节，转为4个Base64编码
            b1 = data[index++];
            b2 = data[index++];
            b3 = data[index++];

            // 负数右移时会带入符号位，移位后需屏蔽高位
            b = (byte) (b1 & 3);
            encode[bite * 4] = ENCODE_TABLE[(b1 >> 2) & 0x3f];

            encode[bite * 4 + 1] = ENCODE_TABLE[((b2 >> 4) & 15) | (b << 4)];

            b = (byte) ((b3 >> 6) & 3);
            encode[bite * 4 + 2] = ENCODE_TABLE[(b2 & 15) << 2 | b];
            encode[bite * 4 + 3] = ENCODE_TABLE[b3 & 0x3f];
        }
        // bits是剩余的有效数据位，[8]或[16]位(需要用[=]填充)
        if (bits == 8) {// 添加两个等号
            // 剩余1个字节：前6位转为第一个编码，后2位作为高2位转为第二个编码，最后补两个等号[==]
            bite = len * 3;
            // Example: the single byte 0x4D gives 0x4D >> 2 = 19, which is 'T'; its low bits 01
            // shifted left by 4 give 16, which is 'Q'; the result is "TQ==".
            b = data[bite++];
            b1 = (byte) (b & 3);
            bite = len * 4;
            // 负数右移时会带入符号位，需屏蔽高位
            b = (byte) ((b >> 2) & 0x3f);
            encode[bite++] = ENCODE_TABLE[b];
            encode[bite++] = ENCODE_TABLE[b1 << 4];
            encode[bite++] = '=';
            encode[bite] = '=';
        } else if (bits == 16) { // 添加一个等号
            // 剩余2个字节：第一个字节前6位转为第一个编码，后2位与第二个字节的高4位转为第二个编码，
            // 第二个字节的低4位左移2位转为第三个编码，最后补一个[=]号
            bite = len * 3;
            b1 = data[bite++];
            b2 = data[bite];
            // b3 keeps the second byte's low 4 bits; shifted left by 2 they fill the third
            // character, whose two lowest bits stay zero.
            b3 = (byte) (b2 & 0xf);
            b = (byte) (b1 & 3);
            b1 = (byte) ((b1 >> 2) & 0x3f);
            b2 = (byte) ((b2 >> 4) & 15);
            bite = len * 4 + 2;
            encode[bite - 2] = ENCODE_TABLE[b1];
            encode[bite - 1] = ENCODE_TABLE[b2 | (b << 4)];
            encode[bite++] = ENCODE_TABLE[b3 << 2];
            encode[bite] = '=';
        }

        // 返回Base64编码后的字符串
        return new String(encode);
    }

}
