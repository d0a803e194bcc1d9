/*
 * Click handler that clears the official-account search box by setting its text to an empty
 * string. It reaches the field through the activity's static getSearchEt accessor.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.officialaccount.ui.OfficialAccountSearchActivity;

public final class ClearTextListener implements View.OnClickListener {

    final OfficialAccountSearchActivity activity;

    public ClearTextListener(OfficialAccountSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        OfficialAccountSearchActivity.getSearchEt(activity).setText("");
    }
}
