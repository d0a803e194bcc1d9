/*
 * The "re-edit" link after the user's own recalled message (ChattingSystemRow): a tap puts the
 * recalled text and its @ members back into the chat input. kind tells the link apart from the
 * row's other spans.
 */
package app.core;

import com.yuntongxun.plugin.im.dao.bean.RXMessage;

public final class ReEditClickListener implements Releasable {
    final int kind;
    final ChattingSystemRow row;
    final RXMessage message;

    public ReEditClickListener(int kind, ChattingSystemRow row, RXMessage message) {
        this.kind = kind;
        this.row = row;
        this.message = message;
    }

    @Override
    public void release() {
        ChattingSystemRow.onReEditClick(row, message);
    }
}
