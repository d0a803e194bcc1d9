/*
 * Receives the SDK's conference abstract list and fills the summary activity with the entry whose
 * member account equals the current user id. For such an entry it stores the abstract on the
 * activity, sets the public switch from its type and loads its HTML into the editor. Any result
 * code other than 200 shows an error toast instead.
 */
package app.core;

import com.yuntongxun.ecsdk.ECConfAbstract;
import com.yuntongxun.ecsdk.ECConferenceEnums;
import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.conference.view.activity.ConfMineSumaryActivity;

import java.util.Iterator;
import java.util.List;

public final class ConfSummaryListListener implements ECConferenceManager.OnGetConferenceAbstractListListener {
    final ConfMineSumaryActivity activity;

    public ConfSummaryListListener(ConfMineSumaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGetConferenceAbstractList(ECError error, List<ECConfAbstract> list) {
        // With code 200, a null or empty list does nothing, leaving the activity unchanged.
        if (error.errorCode == 200) {
            if (list != null) {
                if (list.size() == 0) {
                    return;
                }

                Iterator iterator = list.iterator();

                // The loop does not stop at a match; if several entries belong to the current
                // user, the last one overwrites the earlier ones.
                while(iterator.hasNext()) {
                    ECConfAbstract confAbstract = (ECConfAbstract)iterator.next();
                    if (confAbstract.getMember().getAccountId().equals(AppMgr.getUserId())) {
                        ConfMineSumaryActivity.setConfAbstract(this.activity, confAbstract);
                        // The switch is checked only for the public abstract type; every other
                        // type unchecks it.
                        ConfMineSumaryActivity.getIsOpenBtn(this.activity).setChecked(
                                confAbstract.getType() == ECConferenceEnums.ECConfAbstractType.ECConfAbstractType_Public);
                        ConfMineSumaryActivity.getEditor(this.activity).setHtml(confAbstract.getAbstractData());
                        // History context is recorded only when abstract data is non-empty, while
                        // the editor is filled even with empty data.
                        if (!StringUtils2.isEmpty(confAbstract.getAbstractData())) {
                            ConfMineSumaryActivity.setHistoryContext(this.activity, confAbstract.getAbstractData());
                        }
                    }
                }

                return;
            }
        } else {
            ToastUtil.showError("获取纪要失败", 0);
        }

    }
}
