/*
 * The smiley set of the emoji panel, built from the fixed emoji table (EmojiData): one Emoji per
 * table entry, in table order. An entry's name and description are its emoji text (what a tap
 * puts into the message), and its id is the entry's picture, the drawable named emoji_<code point
 * in hex> (e.g. emoji_1f604) when the app ships one, else 0. The list is built once and kept;
 * refresh rebuilds it in place, so adapters holding it see the new entries.
 */
package app.core;

import android.content.Context;

import com.yuntongxun.plugin.uikit.bean.Emojicon;

import java.util.ArrayList;

public final class EmojiManager {

    private static final EmojiManager INSTANCE = new EmojiManager();

    private final ArrayList<Emoji> emojis = new ArrayList<>();

    private EmojiManager() {
    }

    public static EmojiManager getInstance() {
        return INSTANCE;
    }

    /** Rebuilds the smiley set, for instance once the app's context (and so its pictures) is known. */
    public static void refresh() {
        INSTANCE.load();
    }

    /** The smiley set, built on first use; the same list object every time. */
    public synchronized ArrayList<Emoji> getEmojis() {
        if (emojis.isEmpty()) {
            load();
        }
        return emojis;
    }

    private synchronized void load() {
        Context context = AppContextHolder.getContext();
        ArrayList<Emoji> built = new ArrayList<>(EmojiData.DATA.length);
        for (Emojicon emojicon : EmojiData.DATA) {
            String text = emojicon.getEmoji();
            Emoji emoji = new Emoji();
            emoji.setEmojiName(text);
            emoji.setEmojiDesc(text);
            emoji.setId(pictureOf(context, text));
            built.add(emoji);
        }
        emojis.clear();
        emojis.addAll(built);
    }

    private static int pictureOf(Context context, String text) {
        if (context == null) {
            return 0;
        }
        String name = "emoji_" + Integer.toHexString(text.codePointAt(0));
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }
}
