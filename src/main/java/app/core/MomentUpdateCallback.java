/*
 * Handles the server reply after a moment is updated. Errors are ignored. A reply whose data
 * object carries an id is parsed into records keyed by the moment's s() value as a string, and
 * then the presenter's view, if one is attached, is notified.
 */
package app.core;

import com.alibaba.fastjson.JSONObject;
import com.yuntongxun.plugin.circle.dao.bean.Moment;

public final class MomentUpdateCallback extends HttpCallback {
    final Moment moment;
    final MomentPresenter presenter;

    public MomentUpdateCallback(MomentPresenter presenter, Moment moment) {
        this.presenter = presenter;
        this.moment = moment;
    }

    @Override
    public final void onError(String str) {
    }

    @Override
    public final void onSuccess(JSONObject jSONObject) {
        JSONObject jSONObject2 = jSONObject.getJSONObject("data");
        if (jSONObject2.containsKey("id")) {
            MomentMessageParser.getInstance().getClass();
            MomentMessageParser.parseMomentRecords("" + this.moment.s(), jSONObject2);
            MomentUpdateUI momentUpdateUI = this.presenter.mView;
            if (momentUpdateUI != null) {
                momentUpdateUI.onMomentUpdated(this.moment);
            }
        }
    }
}
