/*
 * Plain holder for an emoji's name, description and id, with no validation; the fields are null or
 * 0 until set.
 */
package app.core;

public class Emoji {
    private String EmojiName;
    private String EmojiDesc;
    private int id;

    public final String getEmojiDesc() {
        return this.EmojiDesc;
    }

    public final String getEmojiName() {
        return this.EmojiName;
    }

    public final int getId() {
        return this.id;
    }

    public final void setEmojiDesc(String str) {
        EmojiDesc = str;
    }

    public final void setEmojiName(String name) {
        this.EmojiName = name;
    }

    public final void setId(int id) {
        this.id = id;
    }
}
