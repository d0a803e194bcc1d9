/*
 * Callback that receives an int together with a ConfMember.
 */
package app.core;

public interface ItemEventListener {
    void onItemEvent(int i, ConfMember confMember);
}
