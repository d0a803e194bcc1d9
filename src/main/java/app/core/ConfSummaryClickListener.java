/*
 * Click listener that opens the conference summary screen, filling the launch intent from the
 * manager's conference state and from one summary entry.
 */
package app.core;

import android.content.Intent;
import android.view.View;

import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.conference.view.activity.ConfMineSumaryActivity;

public final class ConfSummaryClickListener implements View.OnClickListener {
    final ConfAbstractsManager manager;
    final ConfAbstractBean confAbstract;

    public ConfSummaryClickListener(ConfAbstractsManager confAbstractsManager, ConfAbstractBean confAbstract) {
        this.manager = confAbstractsManager;
        this.confAbstract = confAbstract;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(ConfAbstractsManager.getContext(this.manager), ConfMineSumaryActivity.class);
        intent.putExtra("confId", ConfAbstractsManager.getConfId(this.manager));
        intent.putExtra("historyConf", ConfAbstractsManager.getHistoryConf(this.manager));
        // Keeps at most the first four characters of the creator name: "ABCDEFG" becomes "ABCD",
        // while "Li" passes whole.
        intent.putExtra("name", this.confAbstract.getCreateName().substring(0, this.confAbstract.getCreateName().length() <= 4 ? this.confAbstract.getCreateName().length() : 4));
        // True only when the entry's member id equals AppMgr.getUserId(), so only that member gets
        // editable input.
        intent.putExtra("inputEnabled", this.confAbstract.getMemberId() != null && this.confAbstract.getMemberId().equals(AppMgr.getUserId()));
        intent.putExtra("summaryContext", this.confAbstract.getAbstractData());
        // The manager's context both builds and launches the intent.
        ConfAbstractsManager.getContext(this.manager).startActivity(intent);
    }
}
