/*
 * Handles the answer to a comment sent from the moments list. On success, when the data object
 * holds id, it passes that object and the moment's id to MomentMessageParser.parseMomentRecords,
 * then has the view redraw the moment's comments; failures are ignored.
 */
package app.core;

import com.alibaba.fastjson.JSONObject;
import com.yuntongxun.plugin.circle.dao.bean.Moment;

public final class MomentCacheCallback extends HttpCallback {
    final MomentPresenter presenter;
    final Moment moment;

    public MomentCacheCallback(MomentPresenter presenter, Moment moment) {
        this.presenter = presenter;
        this.moment = moment;
    }

    @Override
    public final void onFailure(String message) {
    }

    @Override
    public final void onSuccess(JSONObject response) {
        JSONObject contentObj = response.getJSONObject("data");
        if (contentObj.containsKey("id")) {
            MomentMessageParser.getInstance().getClass();
            MomentMessageParser.parseMomentRecords("" + this.moment.getId(), contentObj);
            // The presenter may hold no view, so the row is redrawn only when mView is set.
            if (this.presenter.mView != null) {
                this.presenter.mView.onCommentDeleted(this.moment);
            }
        }
    }
}
