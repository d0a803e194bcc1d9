/*
 * Holder of a system notice row in the chat list (ChattingSystemRow): the time line and the
 * notice text, whose spans (names, re-edit links) are clickable.
 */
package app.core;

import android.widget.TextView;

public final class SystemRowHolder extends ChattingViewHolder {
    public TextView mSystemView;

    public SystemRowHolder(int rowType) {
        super(rowType);
    }
}
