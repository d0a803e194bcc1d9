/*
 * When a gift grid cell is clicked, sends the gift under the fragment's current selection to its
 * send listener.
 */
package app.core;

import android.view.View;

import java.util.ArrayList;

/**
 * 九宫格点击事件
 */
public final class GridClickListener implements View.OnClickListener {

    final GiftDialogFragment fragment;

    public GridClickListener(GiftDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Nothing happens when no send listener is set.
        if (GiftDialogFragment.getOnSendGiftListener(fragment) != null) {
            ArrayList categoryGift = GiftDialogFragment.getCategoryGift(fragment);
            // The absolute index is rows times columns times page plus the slot on that page. For
            // example, 2 rows, 4 columns, page 1 and slot 3 give 2*4*1+3 = 11; on page 0 the slot
            // is used directly.
            Gift gift = (Gift) categoryGift.get((GiftDialogFragment.getSelectedPosPage(fragment) > 0 ? (GiftDialogFragment.getRows(fragment) * GiftDialogFragment.getColumn(fragment) * GiftDialogFragment.getSelectedPosPage(fragment)) + GiftDialogFragment.getSelectedPos(fragment) : GiftDialogFragment.getSelectedPos(fragment)));
            GiftDialogFragment.getOnSendGiftListener(fragment).onSendGift(gift);
        }
    }

}
