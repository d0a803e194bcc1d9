/*
 * Turns a conference-abstract list result into rows for the summary activity's adapter. On
 * success, each abstract becomes a ConfAbstractBean wrapped in a non-header SectionSummaryBean.
 * That row is appended to the list shared with the activity, and the adapter is then handed the
 * whole list. The activity's dialog is dismissed on every path: failure, empty result or success.
 */
package app.core;

import com.yuntongxun.ecsdk.ECConfAbstract;
import com.yuntongxun.ecsdk.ECConferenceEnums;
import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.plugin.common.recycler.entity.SectionEntity;
import com.yuntongxun.plugin.conference.bean.SectionSummaryBean;
import com.yuntongxun.plugin.conference.view.activity.ConfAllSummaryActivity;

import java.util.ArrayList;
import java.util.List;

public final class ConfAbstractListCallback implements ECConferenceManager.OnGetConferenceAbstractListListener {
    public ConfAbstractListCallback(ConfAllSummaryActivity context, ArrayList list) {
        this.activity = context;
        this.beanList = list;
    }

    @Override
    public final void onGetConferenceAbstractList(ECError eCError, List<ECConfAbstract> list) {
        // Only error code 200 counts as success; any other code just closes the dialog without
        // touching the list or the adapter.
        if (eCError.errorCode == 200) {
            if (list == null || list.size() <= 0) {

                this.activity.dismissDialog();

            } else {

                for (int i = 0; i < list.size(); ++i) {
                    ECConfAbstract confAbstract = list.get(i);
                    ConfAbstractBean bean = new ConfAbstractBean();
                    bean.setConfId(confAbstract.getConfId());
                    bean.setCreateTime(confAbstract.getCreateTime());
                    bean.setAbstractData(confAbstract.getAbstractData());
                    bean.setMemberId(confAbstract.getMember().getAccountId());
                    bean.setAbstractId(confAbstract.getAbstractId());
                    // Private abstracts are stored as type 1, and every other type as 2.
                    bean.setAbstractType(confAbstract.getType() == ECConferenceEnums.ECConfAbstractType.ECConfAbstractType_Private ? 1 : 2);
                    bean.setUpdateTime(confAbstract.getUpdateTime());
                    SectionEntity entity = new SectionSummaryBean();
                    entity.isHeader = false;
                    entity.header = null;
                    entity.t = bean;
                    // Entries with empty abstract text are dropped, so three abstracts where one
                    // has no text add two rows.
                    if (!StringUtils2.isEmpty(bean.getAbstractData())) {
                        // Rows are appended, so anything already in the caller's list stays ahead
                        // of them.
                        this.beanList.add(entity);
                    }
                }

                ConfAllSummaryActivity.getConfSummaryAdapter(this.activity).setNewData(this.beanList);

                this.activity.dismissDialog();

            }
        } else {
            this.activity.dismissDialog();
        }
    }

    final List beanList;
    final ConfAllSummaryActivity activity;
}
