/*
 * Handles the server's answer to deleting a comment from the moment detail screen: the comment is
 * removed from the local comment store, the moment's comment list is read back from the store
 * and the detail view (when attached) redraws its comments; other screens hear of it through the
 * comment broadcast, which carries the moment id as "version". Failures leave the comment in
 * place.
 */
package app.core;

import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.yuntongxun.plugin.circle.dao.bean.Moment;

public final class CommentDeleteCallback extends HttpCallback {
    final MomentDataHelper helper;
    final CircleComment comment;
    final Moment moment;

    public CommentDeleteCallback(MomentDataHelper helper, CircleComment comment, Moment moment) {
        this.helper = helper;
        this.comment = comment;
        this.moment = moment;
    }

    @Override
    public void onSuccess(JSONObject response) {
        CircleCommentManager.getInstance().deleteById("" + comment.getId());
        if (helper.mView != null) {
            helper.mView.refreshComments(moment);
        }
        Intent intent = new Intent("com.yuntongxun.laidian.intent.ACTION_UPDATE_CIRCLE_NEWS_COMMENT");
        intent.putExtra("version", "" + moment.getId());
        AppContextHolder.sendLocalBroadcast(intent);
    }
}
