/*
 * One entry of the conference lists (members, member sections, meetings): the item type tells the
 * multi-type list adapters which row layout to bind it with (it is the served adapter library's
 * multi-item entity).
 */
package app.core;

public interface ConferenceItem2 extends com.chad.library.adapter.base.entity.MultiItemEntity {
    int getItemType();
}
