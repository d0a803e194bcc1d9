/*
 * Clears the FurtherSearchUI search field on click by setting its text to an empty string.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.search.ui.search.FurtherSearchUI;

public final class ClearSearchClickListener implements View.OnClickListener {
    final FurtherSearchUI furtherSearchUI;

    public ClearSearchClickListener(FurtherSearchUI ui) {
        this.furtherSearchUI = ui;
    }

    @Override
    public void onClick(View view) {
        FurtherSearchUI.getSearchEt(this.furtherSearchUI).setText("");
    }
}
