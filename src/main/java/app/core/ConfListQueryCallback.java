/*
 * Passes a conference-list query result from the SDK to the list activity. The error and list go
 * to handleConfListResult together with true and the emitter saved at construction.
 */
package app.core;

import com.yuntongxun.ecsdk.ECConferenceManager;
import io.reactivex.ObservableEmitter;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.plugin.conference.view.activity.YHCConfRoomConfListActivity;

import java.util.List;

public final class ConfListQueryCallback implements ECConferenceManager.OnGetConferenceListWithCondition {
    public final YHCConfRoomConfListActivity activity;
    public final ObservableEmitter resultHandler;

    /**
     * Both references are held only until the SDK calls back; nothing else reads them here.
     */
    public ConfListQueryCallback(YHCConfRoomConfListActivity yHCConfRoomConfListActivity,
                                 ObservableEmitter emitter) {
        this.activity = yHCConfRoomConfListActivity;
        this.resultHandler = emitter;
    }

    @Override
    public final void OnGetConferenceListWithCondition(ECError eCError, List list) {
        String queryTimeYear = YHCConfRoomConfListActivity.CONF_LIST_QUERY_TIME_YEAR;
        this.activity.handleConfListResult(eCError, true, list, this.resultHandler);
    }
}
