/*
 * Builds a capitalised form of a trimmed string with spaces removed. Input whose default-charset
 * byte count equals its character count is split on spaces, and each word is capitalised and
 * joined to the others. Any other input goes character by character through pinyin4j
 * (readings without tone), and the first returned string for each character is capitalised.
 */
package app.core;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;

/**
 * 处理文字大写转换
 */
public class TextCapitalizer {

    public static StringBuffer sb =  new StringBuffer();

    /**
     * 将英文单词首字母大写,非英文字符逐个转换后首字母大写
     */
    public static String capitalizeWords(String input) {

        if (input == null || input.trim().length() == 0) {
            return "";
        }
        input = input.trim();
        // 转换设置
        HanyuPinyinOutputFormat settings = new HanyuPinyinOutputFormat();
        settings.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        settings.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        // 准备容器
        StringBuilder res = new StringBuilder();
        // 判断输入的是否是 英文
        if (input.getBytes().length == input
                .length()) {
            // 是英文,按分割符分割单词:
            for (String item : input.split(" ")) {
                // 连续空格会分出空串
                if (item.length() == 0) {
                    continue;
                }
                // Words are joined with nothing between them, so "hello world" becomes
                // "HelloWorld".
                res.append(item.subSequence(0, 1).toString().toUpperCase());
                res.append(item.subSequence(1, item.length()));
            }
        } else {
            // 非英文,逐个处理字符,
            // 对每个字符调用API :
            int index = 0;
            try {
                while (index < input.length()) {
                    // A character with no conversion is kept as is, except a space, which is
                    // dropped. Any exception ends the loop, and the text built up to that point is
                    // returned.
                    String[] charArray = PinyinHelper.toHanyuPinyinStringArray(input.charAt(index), settings);
                    // pinyin4j gives null for a character without a reading.
                    if (charArray == null || charArray.length == 0) {
                        // 无法转换的字符原样保留,空格除外
                        char ch = input.charAt(index);
                        if (' ' != ch) {
                            res.append(ch);
                        }
                    } else {
                        // 取第一个:
                        String first = charArray[0];
                        res.append(first.subSequence(0, 1).toString().toUpperCase());
                        res.append(first.subSequence(1, first.length()));
                    }
                    index++;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return res.toString();
    }
}
