/*
 * A click on a card row opens a remove-card confirmation dialog with request code 102, registers
 * the fragment as its listener, and stores the card id on the fragment so the confirm handler
 * knows which card to remove.
 */
package app.core;

import android.view.View;

import com.ralnebex.redpacketsdk.bean.BankInfo;
import com.ralnebex.redpacketui.R;

public final class BankCardRemoveClickListener implements View.OnClickListener {
    public final int position;
    public final CardListAdapter presenter;

    public BankCardRemoveClickListener(CardListAdapter cardListAdapter, int position) {
        this.presenter = cardListAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Without a fragment the click does nothing. position must be a valid index into
        // cards, or get throws IndexOutOfBoundsException.
        if(this.presenter.listener != null) {
            BankCardListFragment fragment = this.presenter.listener;
            BankInfo bankInfo = this.presenter.cards.get(this.position);
            PermissionHintFragment hintFragment = PermissionHintFragment.newInstance(102, fragment.getString(R.string.msg_you_are_remove_bankcard));
            hintFragment.resultListener = fragment;
            if(fragment.getActivity() != null) {
                hintFragment.show(fragment.getActivity().getSupportFragmentManager(), "HintMessageDialog");
            }
            // The card id is stored even when the dialog is not shown because the fragment has no
            // activity.
            fragment.mCardId = bankInfo.bankCardId;
        }
    }
}
