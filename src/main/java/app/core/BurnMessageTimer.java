/*
 * Countdown timer for a burn-after-reading message that deletes the message when time runs out. On
 * finish it looks the message up by id and deletes it only if it is still stored; a missing
 * message is skipped.
 */
package app.core;

import android.widget.TextView;

import com.yuntongxun.plugin.im.dao.bean.RXMessage;

public final class BurnMessageTimer extends BurnTimerHolder.BurnTimer {
    final BurnTimerHolder host;
    final String messageId;

    public BurnMessageTimer(BurnTimerHolder host, String baseKey, long millisInFuture, TextView txtTimer, String messageId) {
        // BurnTimer is an inner class, so its constructor needs the enclosing BurnTimerHolder
        // instance supplied through this qualified call.
        host.super(baseKey, millisInFuture, txtTimer);
        this.host = host;
        this.messageId = messageId;
    }

    @Override
    public final void onFinish() {
        Logger6.logVerbose("onFinish ");
        RXMessage ecMessage = RXMessageManager.getInstance().findByMsgId(messageId);
        if (ecMessage != null) {
            Logger6.logVerbose("ecMessage!=nul deleteBurnMessage ");
            RXMessageManager.getInstance().deleteByMsgId(ecMessage.getMsgid());
        }
    }
}
