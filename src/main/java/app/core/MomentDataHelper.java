/*
 * Fills a post with locally stored praises and comments, looked up by the post id converted to a
 * string.
 */
package app.core;

import com.yuntongxun.plugin.circle.dao.bean.Post;

import java.util.ArrayList;

public class MomentDataHelper extends BasePresenter<MomentView> {
    public static void fillLocalState(Post post) {
        String str = post.getId() + "";
        ArrayList queryPraises = PraiseManager.getInstance().queryPraises(str);
        post.setPraiseList(queryPraises);
        // The has-praise and has-comment flags are only ever set true here, so an empty list
        // leaves whatever value the post already held.
        if (queryPraises.size() > 0) {
            post.setHasPraise(true);
        }
        // The praised flag comes from a separate lookup, not from the praise list.
        post.setPraise(PraiseManager.getInstance().isPraised(str));
        ArrayList queryByVersion = CircleCommentManager.getInstance().queryByVersion(str);
        post.setCommentList(queryByVersion);
        if (queryByVersion.size() > 0) {
            post.setHasComment(true);
        }
    }
}
