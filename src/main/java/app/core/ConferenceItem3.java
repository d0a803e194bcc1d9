/*
 * A titled list entry with a changeable conference type; getItemType and getLevel both report the
 * fixed value 1 (the summary list's header row), whatever the conference type.
 */
package app.core;

public final class ConferenceItem3 extends  ConfMemberGroup implements ConferenceItem2 {
    private int conferenceType;
    public String title;

    /**
     * The title is public and can be changed directly after construction.
     */
    public ConferenceItem3(String title, int conferenceType) {
        this.title = title;
        this.conferenceType = conferenceType;
    }

    @Override
    public final int getItemType() {
        return 1;
    }

    public final int getConferenceType() {
        return this.conferenceType;
    }

    public final void setConferenceType(int conferenceType) {
        this.conferenceType = conferenceType;
    }

    @Override
    public final int getLevel() {
        return 1;
    }
}
