/*
 * Handles the server reply after a comment of a moment is deleted from the moments list. Errors
 * are ignored. A reply whose data object carries an id is parsed into records keyed by the
 * moment's id as a string, and then the presenter's view, if one is attached, redraws the row.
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
            MomentMessageParser.parseMomentRecords("" + this.moment.getId(), jSONObject2);
            MomentListView view = this.presenter.mView;
            if (view != null) {
                view.onCommentDeleted(this.moment);
            }
        }
    }
}
