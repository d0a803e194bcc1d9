/*
 * Handles the reply to a request for one moment's details. A reply carrying a "data" object is
 * parsed into a Moment and saved through CirclePostManager as a Post. The post is then always read
 * back by the requested id and shown. If no post is found, or the request fails, the helper's view
 * shows a load failure instead.
 */
package app.core;

import com.alibaba.fastjson.JSONObject;
import com.yuntongxun.plugin.circle.dao.bean.Moment;
import com.yuntongxun.plugin.circle.dao.bean.Post;

public final class MomentDetailCallback extends HttpCallback {
    final MomentDataHelper helper;
    /**
     * Id of the requested moment, used to look the post up in local storage after the reply.
     */
    final long val$id;
    
    public MomentDetailCallback(MomentDataHelper momentDataHelper, long j) {
        super();
        this.helper = momentDataHelper;
        this.val$id = j;
    }

    @Override // app.core.HttpCallback
    public final void onFailure(String str) {
        if (this.helper.mView != null) {
            this.helper.mView.showLoadFailed();
        }
    }

    @Override // app.core.HttpCallback
    public final void onSuccess(JSONObject jSONObject) {
        MomentMessageParser.getInstance();
        if (jSONObject.containsKey("data")) {
            Moment parseMoment = MomentMessageParser.parseMoment(jSONObject.getJSONObject("data"));
            if (parseMoment != null) {
                CirclePostManager.getInstance().insertOrUpdate(parseMoment.toPost(), true);
            }
        }
        // The read-back runs even when the reply had no usable data, so a post stored earlier
        // under this id is still shown.
        Post findPost = CirclePostManager.getInstance().findPost(this.val$id);
        // UI updates are skipped whenever the helper has no view.
        if (this.helper.mView != null) {
            if (findPost != null) {
                this.helper.mView.showPost(findPost);
            } else {
                this.helper.mView.showLoadFailed();
            }
        }
    }
}
