/*
 * One emoji of the smiley panel: its text (from a Unicode code point) as it is put into messages.
 */
package com.yuntongxun.plugin.uikit.bean;

import java.io.Serializable;

public class Emojicon implements Serializable {
    private final String emoji;

    public Emojicon(String emoji) {
        this.emoji = emoji;
    }

    /** The emoji of one UTF-16 character (symbols such as 0x2600). */
    public static Emojicon fromChar(char ch) {
        return new Emojicon(Character.toString(ch));
    }

    /** The emoji of a code point (e.g. 0x1F604). */
    public static Emojicon fromCodePoint(int codePoint) {
        return new Emojicon(new String(Character.toChars(codePoint)));
    }

    public String getEmoji() {
        return emoji;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Emojicon && emoji.equals(((Emojicon) o).emoji);
    }

    @Override
    public int hashCode() {
        return emoji.hashCode();
    }
}
