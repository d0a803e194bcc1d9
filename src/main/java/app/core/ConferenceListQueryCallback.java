/*
 * Receives the result of a conditional conference-list query and passes the error and list,
 * together with the stored emitter, to the activity's result handler. The boolean argument passed
 * to that handler is always false.
 */
package app.core;

import com.yuntongxun.ecsdk.ECConferenceManager;
import io.reactivex.ObservableEmitter;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.plugin.conference.view.activity.YHCConfRoomConfListActivity;

import java.util.List;

public final class ConferenceListQueryCallback implements ECConferenceManager.OnGetConferenceListWithCondition {

    public final YHCConfRoomConfListActivity activity;
    public final ObservableEmitter listener;

    public ConferenceListQueryCallback(YHCConfRoomConfListActivity activity, ObservableEmitter listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void OnGetConferenceListWithCondition(ECError error, List list) {
         String CONF_LIST_QUERY_TIME_YEAR = YHCConfRoomConfListActivity.CONF_LIST_QUERY_TIME_YEAR;
        this.activity.handleConfListResult(error, false, list,  listener);
    }
}
