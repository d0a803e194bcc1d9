/*
 * Long-press handler for list items that forwards the pressed position to
 * DealSpokesManUI.callMember for the held screen.
 */
package app.core;

import android.view.View;
import android.widget.AdapterView;

import com.yuntongxun.plugin.conference.view.activity.DealSpokesManUI;

public final class SpokesManLongClickListener implements AdapterView.OnItemLongClickListener {
    public final DealSpokesManUI dealUi;

    public SpokesManLongClickListener(DealSpokesManUI DealSpokesManUI) {
        this.dealUi = DealSpokesManUI;
    }

    @Override
    public final boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        DealSpokesManUI.callMember(this.dealUi, position);
        // Returning true marks the long press as consumed, so no item click follows it.
        return true;
    }
}
