/*
 * Long-press on a meeting-news row: opens the fragment's action menu (delete) for the
 * MeetingNewsInfo of that row and consumes the press.
 */
package app.core;

import android.view.View;
import android.widget.AdapterView;

public final class MeetingNewsLongClickListener implements AdapterView.OnItemLongClickListener {
    final MeetingNewsFragment fragment;

    public MeetingNewsLongClickListener(MeetingNewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        Object item = parent.getItemAtPosition(position);
        if (!(item instanceof MeetingNewsInfo)) {
            return false;
        }
        MeetingNewsFragment.showMenu(fragment, (MeetingNewsInfo) item);
        return true;
    }
}
