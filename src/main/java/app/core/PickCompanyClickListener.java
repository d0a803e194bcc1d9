/*
 * Keeps the company rows of the picking screen a single choice: the tapped row ends checked and
 * every other row of the same list is unchecked.
 */
package app.core;

import android.view.View;
import android.widget.LinearLayout;

import com.yuntongxun.plugin.login.baseview.YtxPickCompanyView;

public final class PickCompanyClickListener implements View.OnClickListener {
    private final YtxPickCompanyView companyView;

    public PickCompanyClickListener(YtxPickCompanyView companyView) {
        this.companyView = companyView;
    }

    @Override
    public void onClick(View view) {
        LinearLayout parent = YtxPickCompanyView.parentLlOf(companyView);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child instanceof YtxPickCompanyView && child != companyView) {
                ((YtxPickCompanyView) child).getCheckBox().setChecked(false);
            }
        }
        YtxPickCompanyView.companyCbOf(companyView).setChecked(true);
    }
}
