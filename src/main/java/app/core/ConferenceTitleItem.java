/*
 * Section header row in a conference list. It carries a title and a type and reports level 0 and
 * item type 0 to the list.
 */
package app.core;

public final class ConferenceTitleItem extends ConfMemberGroup implements ConferenceItem2 {

    public String title;
    private int conferenceType;

    public ConferenceTitleItem(String title, int type) {
        this.title = title;
        this.conferenceType = type;
    }

    @Override
    public int getLevel() {
        return 0;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
