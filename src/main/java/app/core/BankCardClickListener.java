/*
 * On click, finds the bank card list fragment by its tag and starts RPBankCardActivity from it for
 * a result.
 */
package app.core;

import android.content.Intent;
import android.view.View;

import com.ralnebex.redpacketui.ui.activity.RPBankCardActivity;
import com.ralnebex.redpacketui.ui.activity.RPChangeActivity;

public final class BankCardClickListener implements View.OnClickListener {

    public final RPChangeActivity activity;

    public BankCardClickListener(RPChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        BankCardListFragment fragment = (BankCardListFragment) activity.getSupportFragmentManager().findFragmentByTag("tag_card_list");

        // Nothing happens when no fragment is registered under "tag_card_list".
        if (fragment != null) {
            Intent intent = new Intent(fragment.context, RPBankCardActivity.class);
            intent.putExtra("bind_from_tag", 5);
            // The request is issued through the fragment rather than the activity, using request
            // code 1.
            fragment.startActivityForResult(intent, 1);
        }
    }
}
