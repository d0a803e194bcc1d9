/*
 * Pinyin of Chinese characters by their GB2312 code, for sorting names by letter. spellCodes and
 * spellNames are the classic lookup table: the GB2312 first-level characters (codes B0A1..D7F9)
 * are ordered by pinyin, so each entry holds the signed code of the first character of a syllable
 * and the syllable; a character takes the syllable of the last entry whose code is not above its
 * own. The table is built once from pinyin4j's readings of those characters (a character with
 * several readings joins the current syllable when one of them is it, else starts the smallest
 * later one, in the table's order where v sorts as u). buffer is the caller's scratch space for building one name's pinyin.
 */
package app.core;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

public final class ChineseSpelling {
    public static final int[] spellCodes;
    public static final String[] spellNames;
    public static final ChineseSpelling instance = new ChineseSpelling();

    public Object buffer = new StringBuilder();

    static {
        List<Integer> codes = new ArrayList<>();
        List<String> names = new ArrayList<>();
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
        Charset gb2312 = Charset.forName("GB2312");
        String current = "";
        for (int high = 0xB0; high <= 0xD7; high++) {
            for (int low = 0xA1; low <= 0xFE; low++) {
                if (high == 0xD7 && low > 0xF9) {
                    break;
                }
                String ch = new String(new byte[]{(byte) high, (byte) low}, gb2312);
                String[] readings;
                try {
                    readings = PinyinHelper.toHanyuPinyinStringArray(ch.charAt(0), format);
                } catch (Exception e) {
                    readings = null;
                }
                if (readings == null || readings.length == 0) {
                    continue;
                }
                String next = null;
                boolean same = false;
                for (String reading : readings) {
                    if (reading.equals(current)) {
                        same = true;
                        break;
                    }
                    if (comparePinyin(reading, current) > 0 && (next == null || comparePinyin(reading, next) < 0)) {
                        next = reading;
                    }
                }
                if (!same && next != null) {
                    current = next;
                    // The signed form the callers compute from the two bytes.
                    codes.add(high * 256 + low - 65536);
                    names.add(next);
                }
            }
        }
        spellCodes = new int[codes.size()];
        for (int i = 0; i < spellCodes.length; i++) {
            spellCodes[i] = codes.get(i);
        }
        spellNames = names.toArray(new String[0]);
    }

    private ChineseSpelling() {
    }

    /**
     * Pinyin order of the GB2312 table: v (for u with umlaut) sorts as u, and only a tie puts it
     * after u, so lu < lv < luan < lve < lun < luo.
     */
    private static int comparePinyin(String a, String b) {
        int byBase = a.replace('v', 'u').compareTo(b.replace('v', 'u'));
        return byBase != 0 ? byBase : a.compareTo(b);
    }
}
