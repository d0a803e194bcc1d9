/*
 * The phone keypad's letters: each letter (either case) mapped to the digit of the key that
 * carries it, as the dial pad matches typed digits against names ("zhang" is 94264).
 */
package app.core;

import java.util.HashMap;
import java.util.Map;

public final class NumberKeyMap {

    public static final Map<Character, Integer> numberMap = new HashMap<>();

    static {
        String[] keys = {"abc", "def", "ghi", "jkl", "mno", "pqrs", "tuv", "wxyz"};
        for (int i = 0; i < keys.length; i++) {
            for (char c : keys[i].toCharArray()) {
                numberMap.put(c, i + 2);
                numberMap.put(Character.toUpperCase(c), i + 2);
            }
        }
    }

    private NumberKeyMap() {
    }
}
