/*
 * Immutable token that holds a text fragment, an int kind and a start offset. The three-argument
 * constructor sets end to -1.
 */
package app.core;

public final class TextToken {

    public final String text;
    public final int kind;
    public final int start;
    public final int end;

    public TextToken(String text, int kind, int start) {
        this.text = text;
        this.kind = kind;
        this.start = start;
        this.end = -1;
    }

    public TextToken(String text, int kind, int start, int end) {
        this.text = text;
        this.kind = kind;
        this.start = start;
        this.end = end;
    }

}
