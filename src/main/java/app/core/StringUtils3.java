/*
 * Small string helpers: an int hash over the characters and a null-or-empty test.
 */
package app.core;

import java.util.regex.Pattern;

public final class StringUtils3  {
    public static final int ZERO = 0;
    private static final Pattern LINE_AND_SPACE = Pattern.compile("([\t\r\n])+");

    /**
     * Uses the 31-multiplier formula with wrapping int overflow, gives 0 for an empty string and
     * throws on null; for example "ab" gives 31*97+98 = 3105.
     */
    public static int stringHash(String bizUserName) {
        int hash = ZERO;

        if (bizUserName.length() > ZERO) {
            char[] indexs = bizUserName.toCharArray();
            for (int index = ZERO; index < indexs.length; index++) {
                hash = 31 * hash + indexs[index];
            }
        }
        return hash;
    }

    public static boolean isNilOrEmpty(String str) {
        return ((str == null) || (str.length() <= ZERO));
    }

    public static boolean isEmpty(String str) {
        return isNilOrEmpty(str);
    }
}
