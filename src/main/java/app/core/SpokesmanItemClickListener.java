/*
 * Passes the tapped row's position to the static DealSpokesManUI.toggleSpokesMan, together with
 * the activity this listener was created for; the row id and the clicked view are not used.
 */
package app.core;

import android.view.View;
import android.widget.AdapterView;

import com.yuntongxun.plugin.conference.view.activity.DealSpokesManUI;

public final class SpokesmanItemClickListener implements AdapterView.OnItemClickListener {
    public final DealSpokesManUI activity;

    public SpokesmanItemClickListener(DealSpokesManUI dealSpokesManUI) {
        this.activity = dealSpokesManUI;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        DealSpokesManUI.toggleSpokesMan(this.activity, i);
    }
}
