/*
 * Moves the single selection in CardListAdapter to the clicked card, refreshing the affected rows
 * and storing the new selectedPosition, where -1 means none.
 */
package app.core;

import android.view.View;

import com.ralnebex.redpacketsdk.bean.BankInfo;

import java.util.ArrayList;

public final class BankItemClickListener implements View.OnClickListener {
    public final CardListAdapter owner;
    public final int position;

    public BankItemClickListener(CardListAdapter cardListAdapter, int position) {
        this.owner = cardListAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        CardListAdapter cardListAdapter = this.owner;
        ArrayList<BankInfo> banks = cardListAdapter.cards;
        int selected = cardListAdapter.selectedPosition;
        int clicked = this.position;
        // The old row is refreshed only if it exists, differs from the clicked row, is still
        // within banks and its entry has itemType 1. For example, with 2 selected and 5 clicked,
        // row 2 refreshes, then row 5.
        if (!(selected == -1 || selected == clicked || selected >= banks.size())) {
            BankInfo bankInfo = banks.get(cardListAdapter.selectedPosition);
            if (bankInfo.itemType == 1) {
                cardListAdapter.refreshItem(cardListAdapter.selectedPosition);
            }
        }
        cardListAdapter.refreshItem(clicked);
        cardListAdapter.selectedPosition = clicked;
    }
}
