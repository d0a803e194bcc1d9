/*
 * Answer to praising (or taking back the praise of) a moment from the moments list: when the
 * server returns the moment's records, they replace the local praises and comments, and the row
 * is redrawn with the new praise state (the opposite of what the moment held when it was sent).
 * Failures leave the row as it was.
 */
package app.core;

import com.alibaba.fastjson.JSONObject;
import com.yuntongxun.plugin.circle.dao.bean.Moment;

public final class MomentDeleteCallback2 extends HttpCallback {
    final MomentPresenter presenter;
    final Moment moment;
    final boolean praised;

    public MomentDeleteCallback2(MomentPresenter presenter, Moment moment) {
        this.presenter = presenter;
        this.moment = moment;
        this.praised = !moment.getIsPraise();
    }

    @Override
    public void onSuccess(JSONObject response) {
        JSONObject data = response.getJSONObject("data");
        if (data != null && data.containsKey("id")) {
            MomentMessageParser.parseMomentRecords("" + moment.getId(), data);
        }
        if (presenter.mView != null) {
            presenter.mView.setMomentLiked(moment, praised);
        }
    }
}
