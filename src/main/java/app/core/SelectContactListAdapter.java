/*
 * The main list of the contact picker (SelectContactUI): the user's recent conversations, people
 * and groups, under a section header, with the file transfer assistant as a row when the picker
 * asks for it. The rows come from a RecentConversationAdapter built for the same screen.
 */
package app.core;

import com.yuntongxun.plugin.rxcontacts.RXBaseSelectContactUI;

public final class SelectContactListAdapter extends AlphabetContactAdapter {

    private final RecentConversationAdapter mRecent;

    public SelectContactListAdapter(RXBaseSelectContactUI host, boolean multiSelect, boolean withFileHelper) {
        super(host, multiSelect);
        mRecent = new RecentConversationAdapter(host, withFileHelper, true, multiSelect);
    }

    @Override
    public SelectableItem createDataItem(int position) {
        return mRecent.createDataItem(position);
    }

    @Override
    public int getCount() {
        return mRecent.getCount();
    }

    @Override
    public void finish() {
        super.finish();
        mRecent.finish();
    }
}
