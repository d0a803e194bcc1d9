/*
 * Converts Han characters in a trimmed string to pinyin and copies everything else unchanged; a
 * null text throws.
 */
package app.core;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class PinyinUtils {
    /** The same conversion under the name the mention picker uses. */
    public static String getPingYin(String text) {
        return toPinyin(text);
    }

    public static String toPinyin(String text) {
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        char[] chars = text.trim().toCharArray();
        String str = "";
        try {
            for (char c : chars) {
                // only CJK ideographs are converted, everything else is copied as is
                if (Character.toString(c).matches("[\\u4E00-\\u9FA5]+")) {
                    // Only the first reading is used for characters that have several. A format
                    // error stops the loop and returns the text built so far.
                    str = str + PinyinHelper.toHanyuPinyinStringArray(c, format)[0];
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
