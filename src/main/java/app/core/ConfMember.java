/*
 * One conference member shown as a tag in the conference detail screen's member tag views: the
 * label text, the member's account, whether the tag may be deleted, whether the member joined by
 * an outside phone call, and the tag's background colour. Delete and click events on a tag hand
 * it back to the screen, which finds the member by account.
 */
package app.core;

public class ConfMember {
    /** The label shown on the tag: remark, name, or name with a creator mark. */
    public final String text;
    public String account;
    public boolean isDeletable;
    public boolean isOutCall;
    public int layoutColor;
    /** Colour of the label text; white unless a screen greys it out. */
    public int tagTextColor = 0xFFFFFFFF;

    public ConfMember(String text) {
        this.text = text;
    }
}
