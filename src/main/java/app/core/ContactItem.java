/*
 * One row of a letter-indexed member list (group members, member removal, @-mention picker): the
 * shown name, the index letter the list is sorted and sectioned by, the group member behind the
 * row, and for the mention picker an optional remark label, a mark on the first row of each
 * letter (which shows the letter as a section header) and the "everyone" row, whose id is the
 * group id. Screens name the letter either "letter" or "sortLetters", the member "member" or
 * "groupMember"; both names reach the same field. Two items are equal when their letters are, so
 * a list of distinct items is a list of distinct sections.
 */
package app.core;

public class ContactItem {
    private String name;
    private String letter;
    private GroupMember2 member;
    private String remark;
    private String id;
    private boolean firstOfLetter;
    private boolean everyone;

    public final String getName() {
        return name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setDisplayName(String name) {
        this.name = name;
    }

    public final String getLetter() {
        return letter;
    }

    public final String getSortLetters() {
        return letter;
    }

    public final String getLetters() {
        return letter;
    }

    public final void setLetter(String letter) {
        this.letter = letter;
    }

    public final void setSortLetters(String letter) {
        this.letter = letter;
    }

    public final GroupMember2 getMember() {
        return member;
    }

    public final GroupMember2 getGroupMember() {
        return member;
    }

    public final void setMember(GroupMember2 member) {
        this.member = member;
    }

    public final void setGroupMember(GroupMember2 member) {
        this.member = member;
    }

    public final void setRemark(String remark) {
        this.remark = remark;
    }

    /** The second line of a mention row: the friend remark label, or null for none. */
    public final String getDepartment() {
        return remark;
    }

    public final void setId(String id) {
        this.id = id;
    }

    /** The group id of the "everyone" row. */
    public final String getGroupId() {
        return id;
    }

    /** What picking the row mentions: for the "everyone" row, the group id. */
    public final String getAccount() {
        return id;
    }

    /** Marks the first row of its letter, which then shows the letter above it. */
    public final void markFirstOfLetter() {
        this.firstOfLetter = true;
    }

    public final boolean isShowCatalog() {
        return firstOfLetter;
    }

    public final String getCatalog() {
        return letter;
    }

    /** Marks the row that mentions every member of the group. */
    public final void markAsEveryone() {
        this.everyone = true;
    }

    public final boolean isAtAll() {
        return everyone;
    }

    /** The "everyone" row stands for the whole group and shows the group's avatar. */
    public final boolean isGroup() {
        return everyone;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ContactItem)) {
            return false;
        }
        String other = ((ContactItem) o).letter;
        return letter == null ? other == null : letter.equals(other);
    }

    @Override
    public int hashCode() {
        return letter == null ? 0 : letter.hashCode();
    }
}
