/*
 * Comment support of the moments: the application hands in a delegate at start (CommentHelpImpl)
 * that looks up the VoIP nickname of a commenter's account and reports it through a callback.
 */
package app.core;

import android.content.Context;

public class CommentHelper {
    private static CommentHelper instance;

    private Delegate commentListener;

    /** Looks up an account's nickname; the result arrives through the callback. */
    public interface Delegate {
        void onGetVoipResult(Context context, String account, NicknameCallback callback);
    }

    public static CommentHelper getInstance() {
        if (instance == null) {
            synchronized (CommentHelper.class) {
                if (instance == null) {
                    instance = new CommentHelper();
                }
            }
        }
        return instance;
    }

    public void setCommentListener(Delegate listener) {
        this.commentListener = listener;
    }
}
