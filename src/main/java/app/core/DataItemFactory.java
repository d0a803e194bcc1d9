/*
 * Builds ContactSelectItem2 entries, each with its own view creator and holder, while getCount
 * reports zero items.
 */
package app.core;

public final class DataItemFactory extends AlphabetContactAdapter {
    @Override
    public final SelectableItem createDataItem(int i) {
        ContactSelectItem2 item = new ContactSelectItem2(4, i);
        // Inner-class instances are bound to this item, so no creator or holder is shared between
        // items.
        item.mConvertView = item.new ContactViewBinder();
        item.mHolder = item.new ContactViewHolder();
        return item;
    }

    @Override
    public final int getCount() {
        return 0;
    }

    public DataItemFactory(AdapterHost adapterHost, boolean z) {
        super(adapterHost, z);
    }
}
