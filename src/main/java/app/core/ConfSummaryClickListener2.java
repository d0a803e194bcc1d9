/*
 * Click handler that opens a conference summary screen. It picks the current user's own summary
 * view or the all-members view, then passes along conference data read from the adapter.
 */
package app.core;

import android.content.Intent;
import android.view.View;

import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.conference.view.activity.ConfAllSummaryActivity;
import com.yuntongxun.plugin.conference.view.activity.ConfMineSumaryActivity;

public final class ConfSummaryClickListener2 implements View.OnClickListener {
    final ConfSummaryAdapter adapter;
    final ConfAbstractBean confAbstract;

    public ConfSummaryClickListener2(ConfSummaryAdapter adapter, ConfAbstractBean confAbstract) {
        this.adapter = adapter;
        this.confAbstract = confAbstract;
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        // The null check on memberId comes first. The own-summary branch runs only when the
        // summary's member id equals the logged-in user id.
        if (this.confAbstract.getMemberId() != null && this.confAbstract.getMemberId().equals(AppMgr.getUserId())) {
            intent = new Intent(ConfSummaryAdapter.getContext(this.adapter), ConfMineSumaryActivity.class);
        } else {
            intent = new Intent(ConfSummaryAdapter.getContext(this.adapter), ConfAllSummaryActivity.class);
        }
        // Both target screens get the same three extras. They are read from the adapter when the
        // click happens, not when the listener is built.
        intent.putExtra("creatorId", ConfSummaryAdapter.getCreatorId(this.adapter));
        intent.putExtra("confId", ConfSummaryAdapter.getConfId(this.adapter));
        intent.putExtra("historyConf", ConfSummaryAdapter.getHistoryConf(this.adapter));
        ConfSummaryAdapter.getContext(this.adapter).startActivity(intent);
    }
}
