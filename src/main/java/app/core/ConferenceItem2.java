/*
 * One entry of the conference lists (members, member sections, meetings): the item type tells the
 * multi-type list adapters which row layout to bind it with.
 */
package app.core;

public interface ConferenceItem2 {
    int getItemType();
}
