/*
 * Handles the server reply to deleting conference summaries. On code 200 it removes the selected
 * summaries from the adapter's list, clears the selection and leaves select mode. Any other code
 * only shows a failure toast.
 */
package app.core;

import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.conference.bean.SectionSummaryBean;
import com.yuntongxun.plugin.conference.view.activity.ConfAllSummaryActivity;

import java.util.ArrayList;
import java.util.List;

public final class SummaryDeleteCallback implements ECConferenceManager.OnDeleteConferenceAbstractListener {
    final ConfAllSummaryActivity activity;

    public SummaryDeleteCallback(ConfAllSummaryActivity confAllSummaryActivity) {
        this.activity = confAllSummaryActivity;
    }

    @Override
    public final void onDeleteConferenceAbstract(ECError eCError) {
        if (eCError.errorCode == 200) {
            ToastUtil.showSuccess(this.activity.getString(R.string.yhc_delete_the_minutes_successfully));
            // Replaces a null selection with an empty list so the loop and the clear below do not
            // hit null.
            if (ConfAllSummaryActivity.getFileInfosList(this.activity) == null) {
                ConfAllSummaryActivity.setFileInfosList(this.activity, new ArrayList());
            }
            for (String str : ConfAllSummaryActivity.getFileInfosList(this.activity)) {
                // A null id or a missing adapter returns from the whole handler, which also skips
                // clearing the selection and leaving select mode.
                if (str == null || ConfAllSummaryActivity.getConfSummaryAdapter(this.activity) == null) {
                    return;
                }
                List<SectionSummaryBean> data = ConfAllSummaryActivity.getConfSummaryAdapter(this.activity).getData();
                // For each selected id, removes only the first non-header row whose abstract id
                // matches. The break stops the scan right after the list changes.
                for (int i = 0; i < data.size(); i++) {
                    SectionSummaryBean sectionSummaryBean = data.get(i);
                    if (!sectionSummaryBean.isHeader && sectionSummaryBean.t.getAbstractId().equals(str)) {
                        data.remove(sectionSummaryBean);
                        break;
                    }
                }
            }
            // Emptied so that the next delete starts from no selected ids.
            ConfAllSummaryActivity.getFileInfosList(this.activity).clear();
            // The empty view and the load-more end are applied only when every row has been
            // removed and the recycler is present.
            if (ConfAllSummaryActivity.getConfSummaryAdapter(this.activity) != null && ConfAllSummaryActivity.getConfSummaryAdapter(this.activity).getData().size() == 0 && ConfAllSummaryActivity.getConfSummaryRecycle(this.activity) != null) {
                ConfAllSummaryActivity.getConfSummaryRecycle(this.activity).setEmptyView(this.activity.getString(R.string.yhc_no_data));
                ConfAllSummaryActivity.getConfSummaryAdapter(this.activity).notifyDataSetChanged();
                ConfAllSummaryActivity.getConfSummaryRecycle(this.activity).setNoMore();
            }
            this.activity.setSelectMode(false);
            return;
        }
        ToastUtil.showError(this.activity.getString(R.string.yhc_str_failed_delete_record), 0);
    }
}
