/*
 * Marks the emoji in a text so they show at the emoji size of the view: each emoji code point (or
 * pair with its variation selector) inside the processed range gets a size span of emojiSize /
 * textSize. The text keeps its characters, so the emoji are drawn by the system font; with
 * useSystemDefault the text is left as it is.
 */
package app.core;

import android.content.Context;
import android.text.Spannable;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;

public final class EmojiconProcessor {

    private EmojiconProcessor() {
    }

    /**
     * @param start  first index to look at
     * @param length how many characters to look at from start; -1 for the rest of the text
     */
    public static void applyEmojicons(Context context, Spannable text, int emojiSize, int textSize,
                                      int start, int length, boolean useSystemDefault) {
        if (useSystemDefault || text == null || text.length() == 0) {
            return;
        }
        int end = length < 0 ? text.length() : Math.min(text.length(), start + length);
        float scale = textSize > 0 && emojiSize > 0 ? (float) emojiSize / textSize : 1f;
        // Spans of an earlier pass are removed first, so a size change does not stack them.
        for (EmojiSizeSpan old : text.getSpans(start, end, EmojiSizeSpan.class)) {
            text.removeSpan(old);
        }
        int i = Math.max(0, start);
        while (i < end) {
            int cp = Character.codePointAt(text, i);
            int n = Character.charCount(cp);
            if (isEmoji(cp)) {
                if (i + n < text.length() && text.charAt(i + n) == '\uFE0F') {
                    n++;
                }
                text.setSpan(new EmojiSizeSpan(scale), i, i + n, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            i += n;
        }
    }

    /** The code point ranges of the emoji table (EmojiData): pictographs, symbols and dingbats. */
    public static boolean isEmoji(int cp) {
        return (cp >= 0x1F300 && cp <= 0x1FAFF)
                || (cp >= 0x2600 && cp <= 0x27BF)
                || (cp >= 0x2190 && cp <= 0x21FF)
                || (cp >= 0x2B00 && cp <= 0x2BFF)
                || (cp >= 0x1F000 && cp <= 0x1F2FF)
                || cp == 0x00A9 || cp == 0x00AE || cp == 0x203C || cp == 0x2049
                || cp == 0x2122 || cp == 0x2139 || cp == 0x3030 || cp == 0x303D
                || cp == 0x3297 || cp == 0x3299;
    }

    /** Size span that marks text as an emoji of this processor. */
    public static final class EmojiSizeSpan extends RelativeSizeSpan {
        public EmojiSizeSpan(float proportion) {
            super(proportion);
        }
    }
}
