/*
 * Holds the group member's join-time flag, read through one getter.
 */
package app.core;

public class GroupJoinInfo2 {
    /**
     * 群成员加群时间标记
     */
    private String joinGroupTimeFlag;

    public final String getJoinGroupTimeFlag() {
        return joinGroupTimeFlag;
    }
}
