/*
 * Orders MobileUser objects by their pinyin. Users with no pinyin sort last. Otherwise the first
 * letter of the first pinyin syllable decides. On a tie, names that start with an ASCII letter
 * come before those that do not. All string comparisons go through comparePinyin, which remaps
 * each char with normalizeChar before comparing.
 */
package com.yuntongxun.plugin.rxcontacts.localcontacts;

import java.io.Serializable;
import java.util.Comparator;

public class PyComparator implements Comparator, Serializable {
    private static final long serialVersionUID = 4812257326087439258L;

    // Remaps letters and ASCII symbols to change their relative sort order
    public static char normalizeChar(char c) {
        // Both cases map onto 32..57 ('A' 65 and 'a' 97 both become 32; 'Z' and 'z' both become
        // 57), so letter case is ignored. ' '..'@' (32..64) moves to 58..90, after every letter.
        // Any other char keeps its own value.
        if ('A' <= c && c <= 'Z') {
            c -= 33;
        } else if ('a' <= c && c <= 'z') {
            c -= 65;
        } else if (' ' <= c && c <= '@') {
            c += 26;
        }
        return c;
    }

    public static int comparePinyin(String left, String right) {
        char[] leftArray = left.toCharArray();
        char[] rightArray = right.toCharArray();
        int leftSize = leftArray.length;
        int rightSize = rightArray.length;
        // Returns the difference of the first unequal normalized chars. If one string is a prefix
        // of the other, the shorter sorts first: "ab" vs "abc" gives 2 - 3 = -1.
        for (int index = 0, smallSize = Math.min(leftSize, rightSize); index < smallSize; index++) {
            char leftChar = normalizeChar(leftArray[index]);
            char rightChar = normalizeChar(rightArray[index]);
            if (leftChar != rightChar) {
                return leftChar - rightChar;
            }
        }
        return leftSize - rightSize;
    }

    @Override
    public int compare(Object left, Object right) {
        MobileUser leftUser = (MobileUser) left;
        MobileUser rightUser = (MobileUser) right;
        String leftPinyin = leftUser.getPinyin();
        String rightPinyin = rightUser.getPinyin();
        // An empty or null pinyin sorts after any non-empty one, and two empties compare equal.
        if ((leftPinyin == null || leftPinyin.length() == 0)
                && (rightPinyin == null || rightPinyin.length() == 0)) {
            return 0;
        }
        if (leftPinyin == null || leftPinyin.length() == 0) {
            return 1;
        }
        if (rightPinyin == null || rightPinyin.length() == 0) {
            return -1;
        }
        // Requires a non-empty first element in getPinyinArray() and a non-empty getUnm(), since
        // both are read with substring and charAt.
        if (comparePinyin(leftUser.getPinyinArray()[0].substring(0, 1), rightUser.getPinyinArray()[0].substring(0, 1)) != 0) {
            return comparePinyin(leftUser.getPinyinArray()[0].substring(0, 1), rightUser.getPinyinArray()[0].substring(0, 1));
        } else {
            boolean leftLowerAlpha = false;
            char currentChar = leftUser.getUnm().charAt(0);
            if ('a' <= currentChar && currentChar <= 'z') {
                leftLowerAlpha = true;
            }
            boolean leftUpperAlpha = false;
            currentChar = leftUser.getUnm().charAt(0);
            if ('A' <= currentChar && currentChar <= 'Z') {
                leftUpperAlpha = true;
            }
            boolean rightLowerAlpha = false;
            currentChar = rightUser.getUnm().charAt(0);
            if ('a' <= currentChar && currentChar <= 'z') {
                rightLowerAlpha = true;
            }
            boolean rightUpperAlpha = false;
            currentChar = rightUser.getUnm().charAt(0);
            if ('A' <= currentChar && currentChar <= 'Z') {
                rightUpperAlpha = true;
            }
            // When both names start with an ASCII letter, the full pinyin strings decide.
            if ((leftLowerAlpha || leftUpperAlpha) && (rightLowerAlpha || rightUpperAlpha)) {
                return comparePinyin(leftPinyin, rightPinyin);
            } else if ((leftLowerAlpha || leftUpperAlpha) && !rightLowerAlpha && !rightUpperAlpha) {
                return -1;
            } else if (!(leftLowerAlpha || leftUpperAlpha) && (rightLowerAlpha || rightUpperAlpha)) {
                return 1;
            } else {
                // When neither name starts with an ASCII letter, ties are broken by the whole
                // first syllable, then by the hex text of the first name char, then by the full
                // pinyin. Hex strings compare as text: "4e00" vs "9a6c" puts '4' (78 after
                // normalizing) against '9' (83), giving -5.
                if (comparePinyin(leftUser.getPinyinArray()[0], rightUser.getPinyinArray()[0]) == 0) {
                    if (comparePinyin(Integer.toHexString(leftUser.getUnm().charAt(0)), Integer.toHexString(rightUser.getUnm().charAt(0))) == 0) {
                        return comparePinyin(leftPinyin, rightPinyin);
                    } else {
                        return comparePinyin(Integer.toHexString(leftUser.getUnm().charAt(0)), Integer.toHexString(rightUser.getUnm().charAt(0)));
                    }
                } else {
                    return comparePinyin(leftUser.getPinyinArray()[0], rightUser.getPinyinArray()[0]);
                }
            }
        }
    }
}
