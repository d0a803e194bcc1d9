/*
 * Told which member tag of a ConfTagView was tapped.
 */
package app.core;

public interface MemberActionListener {
    void onMemberClick(ConfMember confMember);
}
