/*
 * Reply to a praise toggle sent from the moment detail screen (MomentApi.praise): once the server
 * accepts it, the local praise records follow, a praise of the current account is stored for the
 * moment, or the stored one removed when the praise was taken back, the moment's flag is flipped,
 * and the screen redraws its praise list. A failed request changes nothing.
 */
package app.core;

import com.alibaba.fastjson.JSONObject;
import com.yuntongxun.plugin.circle.dao.bean.Moment;
import com.yuntongxun.plugin.common.AppMgr;

public final class PraiseCallback extends HttpCallback {
    final MomentDataHelper helper;
    final Moment moment;

    public PraiseCallback(MomentDataHelper helper, Moment moment) {
        this.helper = helper;
        this.moment = moment;
    }

    @Override
    public final void onSuccess(JSONObject body) {
        boolean praised = !moment.getIsPraise();
        String version = "" + moment.getId();
        if (praised) {
            CirclePraise praise = new CirclePraise();
            praise.setMsgId(moment.getId());
            praise.setVersion(version);
            praise.setAccount(AppMgr.getUserId());
            praise.setUserName(AppMgr.getUserName());
            praise.setTime("" + System.currentTimeMillis());
            PraiseManager.getInstance().save(praise, false);
        } else {
            CirclePraise praise = PraiseManager.getInstance().findPraise(version);
            if (praise != null && praise.getId() != null) {
                PraiseManager.getInstance().deleteById("" + praise.getId());
            }
        }
        moment.setIsPraise(praised);
        if (helper.mView != null) {
            helper.mView.refreshPraise(moment, praised);
        }
    }

    @Override
    public final void onFailure(String message) {
    }
}
