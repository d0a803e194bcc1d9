/*
 * Builds a static lookup table from integer key codes to key names, filled once when the class
 * initializes by pairwise calls into CompositeHelper.putKeyPair.
 */
package com.brivatia.sunlogin.entity;

import java.util.HashMap;
import java.util.Map;

import app.core.CompositeHelper;

public final class KeyMapping {
    /**
     * Anonymous HashMap subclass whose instance initializer runs the puts; the map stays mutable
     * and unsynchronized, and get returns null for any code not listed.
     */
    public static final Map<Integer, String> KEY_NAMES = new HashMap<Integer, String>() {
        private static final long serialVersionUID = 1;

        {
            // Each call stores two entries, so the 28 calls give 56 codes; no code repeats, so no
            // later put overwrites an earlier name.
            CompositeHelper.putKeyPair(1, this, "LEFT", 2, "RIGHT");
            CompositeHelper.putKeyPair(7, this, "0", 8, "1");
            CompositeHelper.putKeyPair(9, this, "2", 10, "3");
            CompositeHelper.putKeyPair(11, this, "4", 12, "5");
            CompositeHelper.putKeyPair(13, this, "6", 14, "7");
            CompositeHelper.putKeyPair(15, this, "8", 16, "9");
            CompositeHelper.putKeyPair(29, this, "A", 30, "B");
            CompositeHelper.putKeyPair(31, this, "C", 32, "D");
            CompositeHelper.putKeyPair(33, this, "E", 34, "F");
            CompositeHelper.putKeyPair(35, this, "G", 36, "H");
            CompositeHelper.putKeyPair(37, this, "I", 38, "J");
            CompositeHelper.putKeyPair(39, this, "K", 40, "L");
            CompositeHelper.putKeyPair(41, this, "M", 42, "N");
            CompositeHelper.putKeyPair(43, this, "O", 44, "P");
            CompositeHelper.putKeyPair(45, this, "Q", 46, "R");
            CompositeHelper.putKeyPair(47, this, "S", 48, "T");
            CompositeHelper.putKeyPair(49, this, "U", 50, "V");
            CompositeHelper.putKeyPair(51, this, "W", 52, "X");
            CompositeHelper.putKeyPair(53, this, "Y", 54, "Z");
            // Pairs need not be ascending or adjacent, for example 59 with 67 and 66 with 62,
            // because each code is put on its own.
            CompositeHelper.putKeyPair(59, this, "LSHIFT", 67, "BACK");
            CompositeHelper.putKeyPair(66, this, "RETURN", 62, "SPACE");
            CompositeHelper.putKeyPair(76, this, "SLASH", 77, "AT");
            CompositeHelper.putKeyPair(18, this, "POUND", 17, "MULTIPLY");
            CompositeHelper.putKeyPair(69, this, "SEPARATOR", 75, "APOSTROPHE");
            CompositeHelper.putKeyPair(74, this, "SEMICOLON", 55, "COMMA");
            CompositeHelper.putKeyPair(56, this, "DECIMAL", 70, "EQUALS");
            CompositeHelper.putKeyPair(71, this, "LEFT_BRACKET", 72, "RIGHT_BRACKET");
            CompositeHelper.putKeyPair(73, this, "BACKSLASH", 81, "ADD");
        }
    };
}
