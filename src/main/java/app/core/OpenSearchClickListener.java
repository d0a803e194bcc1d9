/*
 * Click handler that opens OfficialAccountSearchActivity from the official account list screen.
 */
package app.core;

import android.content.Intent;
import android.view.View;

import com.yuntongxun.plugin.officialaccount.ui.OfficialAccountListActivity;
import com.yuntongxun.plugin.officialaccount.ui.OfficialAccountSearchActivity;

public final class OpenSearchClickListener implements View.OnClickListener {
    final OfficialAccountListActivity activity;

    public OpenSearchClickListener(OfficialAccountListActivity officialAccountListActivity) {
        this.activity = officialAccountListActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.startActivity(new Intent(this.activity, OfficialAccountSearchActivity.class));
    }
}
