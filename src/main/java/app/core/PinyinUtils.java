/*
 * Converts Han characters in a trimmed string to pinyin and copies everything else unchanged; a
 * null text throws.
 */
package app.core;

import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class PinyinUtils {
    public static String toPinyin(String text) {
        fs1 format = new fs1();
        format.b = nw5.g;
        format.a = s43.g;
        char[] chars = text.trim().toCharArray();
        String str = "";
        try {
            for (char c : chars) {
                // only CJK ideographs are converted, everything else is copied as is
                if (Character.toString(c).matches("[\\u4E00-\\u9FA5]+")) {
                    // Only the first reading is used for characters that have several. A format
                    // error stops the loop and returns the text built so far.
                    str = str + s43.s(c, format)[0];
                } else {
                    str = str + Character.toString(c);
                }
            }
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            e.printStackTrace();
        }
        return str;
    }
}
