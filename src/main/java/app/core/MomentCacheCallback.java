/*
 * Handles a moment request. On success, when the data object holds id, it passes that object and
 * the moment's s() value to MomentMessageParser.parseMomentRecords, then passes the moment to the
 * view's C0; failures are ignored.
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
            MomentMessageParser.parseMomentRecords("" + this.moment.s(), contentObj);
            // The presenter may hold no view, so C0 is only called when mView is set.
            if (this.presenter.mView != null) {
                this.presenter.mView.C0(this.moment);
            }
        }
    }
}
