/*
 * Holds a text string and an int color; toString prints both, with the text in single quotes.
 */
package app.core;

public final class ImageText {

    public String text;
    public int color;

    @Override
    public final String toString() {
        StringBuilder sbuf = new StringBuilder();
        sbuf.append("IMGText{");
        sbuf.append("text=\'" + this.text + "\'");
        sbuf.append(", color=" + this.color);
        sbuf.append('}');
        return sbuf.toString();
    }
}
