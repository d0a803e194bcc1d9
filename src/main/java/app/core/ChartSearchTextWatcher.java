/*
 * The search field of the organisation chart screen: every change of its text filters the chart
 * (EnterpriseChartActivity.onSearchTextChange), and an empty text shows the whole chart again.
 */
package app.core;

import android.text.Editable;
import android.text.TextWatcher;

import com.yuntongxun.plugin.rxcontacts.enterprise.stub.EnterpriseChartActivity;

public final class ChartSearchTextWatcher implements TextWatcher {
    final EnterpriseChartActivity activity;

    public ChartSearchTextWatcher(EnterpriseChartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.onSearchTextChange(s.toString());
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
