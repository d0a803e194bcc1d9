/*
 * Forwards an official account message when accept is called with a String. The message is
 * forwarded only if the manager currently has an official account. Comment URLs are rewritten
 * before forwarding, and the String is passed through as the last argument.
 */
package app.core;

import android.content.Context;

import io.reactivex.functions.Consumer;

public final class ForwardMsgConsumer implements Consumer {

    final OfficialAccountManager2 manager;
    final OfficialAccountMsg msg;
    final Context context;

    public ForwardMsgConsumer(Context context, OfficialAccountManager2 manager, OfficialAccountMsg msg) {

        this.manager = manager;
        this.msg = msg;
        this.context = context;
    }

    @Override
    public final void accept(Object obj) throws Exception {

        String stringExtra = (String) obj;
        if (OfficialAccountManager2.officialAccountOf(manager) != null) {

            String msgUrl = msg.getMsgUrl();
            if (WebUrlHelper.isCommentUrl(msgUrl)) msgUrl = WebUrlHelper.rewriteUrl(msgUrl);
            OfficialAccountManager2.officialAccountOf(manager).forwardOfficialAccountMsg(context, msgUrl, msg.getMsgTitle(), msg.getDescription(), msg.getCoverPhotoUrl(), stringExtra);
        }
    }
}
