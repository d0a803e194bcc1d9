/*
 * Handles the server reply after a comment is posted on a moment. When the response's data object
 * contains an id, it parses the records into local storage for that moment, tells the helper's
 * view, and sends a local broadcast with the moment id. onFailure does nothing.
 */
package app.core;

import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.yuntongxun.plugin.circle.dao.bean.Moment;
import com.yuntongxun.plugin.circle.dao.bean.Post;

public final class CommentPostCallback extends HttpCallback {
    final MomentDataHelper momentDataHelper;
    final Moment moment;

    public CommentPostCallback(MomentDataHelper helper, Post post) {
        this.momentDataHelper = helper;
        this.moment = post;
    }

    @Override
    public final void onFailure(String st) {
    }

    @Override
    public final void onSuccess(JSONObject jSONObject) {
        JSONObject jSONObject1 = jSONObject.getJSONObject("data");
        // Without an id, nothing is stored, shown or broadcast.
        if (jSONObject1.containsKey("id")) {
            MomentMessageParser.getInstance().getClass();
            MomentMessageParser.parseMomentRecords("" + moment.getId(), jSONObject1);
            // The view can be null, so it is notified only when one is attached.
            if (momentDataHelper.mView != null) {
                momentDataHelper.mView.onCommentSuccess(moment);
            }

            Intent intent = new Intent("com.yuntongxun.laidian.intent.ACTION_UPDATE_CIRCLE_NEWS_COMMENT");
            // The moment id is sent as a string under the version extra.
            intent.putExtra("version", "" + moment.getId());
            AppContextHolder.sendLocalBroadcast(intent);
        }
    }
}
