/*
 * The exit button of the further-search screen: closes that screen and goes back to the search
 * it was opened from.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.search.ui.search.FurtherSearchUI;

public final class ExitSearchClickListener implements View.OnClickListener {
    final FurtherSearchUI ui;

    public ExitSearchClickListener(FurtherSearchUI ui) {
        this.ui = ui;
    }

    @Override
    public void onClick(View view) {
        ui.finish();
    }
}
