/*
 * Sorts official accounts by their spell string. Accounts with a spell come before those without,
 * and spells starting with a letter come before others. Ties fall back to comparing the full
 * strings. mapChar folds case and moves printable symbols after letters, and compareStrings
 * compares two strings character by character through that mapping, then by length.
 */
package app.core;

import com.yuntongxun.plugin.officialaccount.dao.modle.OfficialAccount;

import java.util.Comparator;

public class OfficialAccountComparator implements Comparator {

    public static char mapChar(char character) {
        //处理空格，特殊字符，大小写字母的排序
        int result;
        // A~Z 65~90 => 32~57
        if ('A' <= character && character <= 'Z') {
            // Upper and lower case map to the same value, so 'B' and 'b' both become 33.
            result = character - 'A' + 32;
        }
        // a~z 97~122 => 32~57
        else if ('a' <= character && character <= 'z') {
            result = character - 'a' + 32;
        }
        // 空格~大写字母之前的字符 32~64 => 58~90
        // 这里只处理英文空格, 不能保证其它空格在其中
        else if (' ' <= character && character <= '@') {
            // Characters from space to '@' shift up by 26; for example, '0' (48) becomes 74, so
            // digits and symbols sort after every letter.
            result = character + 26;
        }
        // 其他保持原样
        else {
            result = character;
        }

        return (char) result;
    }

    public static int compareStrings(String a, String b) {
        int ret = 0;

        char[] aArraay = a.toCharArray();
        char[] bArraay = b.toCharArray();

        int aLen = aArraay.length;
        int bLen = bArraay.length;
        int len = Math.min(aLen, bLen);

        for (int i = 0; i < len; ++i) {
            //处理空格，特殊字符，大小写字母的排序
            char ai = mapChar(aArraay[i]);
            char bi = mapChar(bArraay[i]);
            if (ai != bi) {
                ret = ai - bi;
                break;
            }
        }

        // When one string is a prefix of the other, the shorter one comes first; for example, "ab"
        // sorts before "abc".
        if (ret == 0) {
            ret = aLen - bLen;
        }

        return ret;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        OfficialAccount m1 = (OfficialAccount) o1;
        OfficialAccount m2 = (OfficialAccount) o2;
        String str_pinyin1 = m1.getSpell();
        String str_pinyin2 = m2.getSpell();

        // Null and empty spells are equal to each other and sort after any non-empty spell.
        if ((str_pinyin1 == null || str_pinyin1.length() == 0) && (str_pinyin2 == null || str_pinyin2.length() == 0)) {
            return 0;
        }

        if (str_pinyin1 == null || str_pinyin1.length() == 0) {
            return 1;
        }

        if (str_pinyin2 == null || str_pinyin2.length() == 0) {
            return -1;
        }

        // Different mapped first characters decide at once; for example, '#' maps to 61 and 'a' to
        // 32, so "a" sorts first.
        if (compareStrings(str_pinyin1.substring(0, 1), str_pinyin2.substring(0, 1)) != 0) {
            return compareStrings(str_pinyin1.substring(0, 1), str_pinyin2.substring(0, 1));
        } else {
            boolean m1_is_en_ch = ('a' <= str_pinyin1.charAt(0) && str_pinyin1.charAt(0) <= 'z')
                    || ('A' <= str_pinyin1.charAt(0) && str_pinyin1.charAt(0) <= 'Z');

            boolean m2_is_en_ch = ('a' <= str_pinyin2.charAt(0) && str_pinyin2.charAt(0) <= 'z')
                    || ('A' <= str_pinyin2.charAt(0) && str_pinyin2.charAt(0) <= 'Z');

            // When the first characters map alike, a spell starting with a letter comes before one
            // that does not, and two letter-initial spells are compared in full.
            if (m1_is_en_ch && m2_is_en_ch) {
                return compareStrings(str_pinyin1, str_pinyin2);
            } else if (!m1_is_en_ch && m2_is_en_ch) {
                return 1;
            } else if (m1_is_en_ch && !m2_is_en_ch) {
                return -1;
            } else {
                // 先使用拼音进行排序
                if (compareStrings(str_pinyin1.substring(0, 1), str_pinyin2.substring(0, 1)) == 0) {
                    // 字符的十六进制进行排序
                    if (compareStrings(Integer.toHexString(str_pinyin1.charAt(0)), Integer.toHexString(str_pinyin2.charAt(0))) == 0) {
                        // Here neither first character is a letter and both map alike, so the
                        // whole strings are compared through mapChar.
                        return compareStrings(str_pinyin1, str_pinyin2);
                    } else {
                        return compareStrings(Integer.toHexString(str_pinyin1.charAt(0)), Integer.toHexString(str_pinyin2.charAt(0)));
                    }
                } else {
                    return compareStrings(str_pinyin1.substring(0, 1), str_pinyin2.substring(0, 1));
                }
            }
        }
    }
}
