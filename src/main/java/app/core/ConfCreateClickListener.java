/*
 * The create button of the empty conference history list: opens the start-or-reserve conference
 * screen from the fragment's activity.
 */
package app.core;

import android.content.Intent;
import android.view.View;

import com.yuntongxun.plugin.conference.view.activity.YHCConfStartAndReserveActivity;

public final class ConfCreateClickListener implements View.OnClickListener {

    final ConfHistoryListFragment fragment;

    public ConfCreateClickListener(ConfHistoryListFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        if (this.fragment.getActivity() == null) {
            return;
        }
        this.fragment.startActivity(new Intent(this.fragment.getActivity(), YHCConfStartAndReserveActivity.class));
    }
}
