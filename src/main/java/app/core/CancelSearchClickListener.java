/*
 * The cancel button beside the further-search screen's input: leaves the screen as the back key
 * does.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.search.ui.search.FurtherSearchUI;

public final class CancelSearchClickListener implements View.OnClickListener {
    final FurtherSearchUI ui;

    public CancelSearchClickListener(FurtherSearchUI ui) {
        this.ui = ui;
    }

    @Override
    public void onClick(View view) {
        ui.onBackPressed();
    }
}
