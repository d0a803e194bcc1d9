/*
 * Routes a conference lookup result back to AVDConfActivity and chooses the static handler by the
 * type code fixed at construction.
 */
package app.core;

import com.yuntongxun.ecsdk.ECConferenceInfo;
import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.plugin.conference.threeTee.view.activity.AVDConfActivity;

public final class ConferenceInfoListener3 implements ECConferenceManager.OnGetConferenceListener {
    
    public final AVDConfActivity activity;
    /**
     * Selects the handler: 0 passes the error and the info to handleConferenceResult, and any
     * other value passes only the info to handleConferenceInfo.
     */
    public final int type;
    
    public ConferenceInfoListener3(AVDConfActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }
    
    
    @Override
    public final void onGetConference(ECError error, ECConferenceInfo info) {
        switch (this.type) {
            case 0:
                // 获取会议信息回调
                AVDConfActivity.handleConferenceResult(this.activity, error, info);
                return;
            // The error is dropped on this path, so handleConferenceInfo sees only the info
            // object.
            default:
                AVDConfActivity.handleConferenceInfo(this.activity, info);
        }
    
    }
}
