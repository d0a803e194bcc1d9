/*
 * View side of MomentDataHelper, the presenter of the moment detail screen: the server's copy of
 * the post arrived (or could not be loaded), the post was deleted, a comment was sent, and the
 * comment or praise lists need redrawing from the local stores.
 */
package app.core;

import com.yuntongxun.plugin.circle.dao.bean.Moment;
import com.yuntongxun.plugin.circle.dao.bean.Post;

public interface MomentView {
    void showPost(Post post);

    void showLoadFailed();

    void onMomentDeleted(Moment moment);

    void onCommentSuccess(Moment moment);

    void refreshComments(Moment post);

    void refreshPraise(Moment post, boolean isPraise);
}
