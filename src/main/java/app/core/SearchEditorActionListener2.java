/*
 * Handles the search action on a text field in an EnterpriseChartActivity. An empty query shows a
 * toast, and a non-empty query filters the hierarchy only when AppNames.BIG_ADDRESS_BOOK is set.
 */
package app.core;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.TextView;

import com.yuntongxun.plugin.common.R;
import com.yuntongxun.plugin.rxcontacts.enterprise.stub.EnterpriseChartActivity;

public final class SearchEditorActionListener2 implements TextView.OnEditorActionListener {
    final EnterpriseChartActivity activity;

    public SearchEditorActionListener2(EnterpriseChartActivity enterpriseChartActivity) {
        this.activity = enterpriseChartActivity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // 3 is EditorInfo.IME_ACTION_SEARCH; every other action returns false, so the default
        // handling still runs.
        if (3 == i) {
            String obj = textView.getText().toString();
            if (TextUtils.isEmpty(obj)) {
                ToastUtil2.showToastRes(R.string.comm_search_content_cannot_be_empty, 0);
                return true;
            } else if (!AppConfig.BIG_ADDRESS_BOOK) {
                // With the flag off, returning false leaves the search to the default handler.
                return false;
            } else {
                this.activity.filterHierarchy(obj);
                return true;
            }
        } else {
            return false;
        }
    }
}
