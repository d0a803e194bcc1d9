/*
 * Builds and binds a chat list row for a voice message using the voice layout, and adds long-press
 * menu items for it. createView inflates a ChattingItemContainer and tags it with a
 * VoiceRowHolder. bindView then casts the holder back, sets the sending indicator from message.e()
 * and hands playback binding to the holder before bindRow. onCreateContextMenu reads the
 * MessageTag set on the clicked view.
 */
package app.core;

import android.annotation.SuppressLint;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.View;

import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.im.ECFileMessageBody;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.R;
import com.yuntongxun.plugin.im.dao.bean.RXMessage;
import com.yuntongxun.plugin.im.ui.chatting.model.ChattingRowType;
import com.yuntongxun.plugin.im.ui.chatting.view.ChattingItemContainer;

import java.io.File;

/**
 * 语音片段行的显示
 */
public final class VoiceTransmitRow extends BaseChattingRow {
    public VoiceTransmitRow(int rowType) {
        super(rowType);
    }

    @Override
    public int getLayoutId() {
        // Returns the enum ordinal of VOICE_ROW_TRANSMIT rather than a layout resource id.
        return ChattingRowType.VOICE_ROW_TRANSMIT.ordinal();
    }

    @Override
    public View createView(LayoutInflater inflater, View convertView) {
        View content = convertView;
        // A recycled view is reused only when its tagged holder has this row's type; otherwise a
        // fresh container is inflated. The cast assumes every recycled view carries a
        // ChattingViewHolder tag.
        if (content == null || ((ChattingViewHolder) content.getTag()).getRowType() != mRowType) {
            ChattingItemContainer container = new ChattingItemContainer(inflater,
                    com.yuntongxun.plugin.im.R.layout.ytx_chatting_item_to_voice, true);
            VoiceRowHolder voiceRowHolder = new VoiceRowHolder(mRowType);
            voiceRowHolder.initViews(container, false, false);
            // The tag lets the reuse check above read the row type on a later call.
            container.setTag(voiceRowHolder);
            content = container;
        }
        return content;
    }

    @SuppressLint("NewApi")
    @Override
    public void bindContent(ListPageHost host, ChattingViewHolder holder, RXMessage message, int position) {
        final VoiceRowHolder voiceRowHolder = (VoiceRowHolder) holder;
        voiceRowHolder.voiceAnim.setVoiceFrom(false);
        // The sending indicator shows only for the SENDING status and is hidden for every other
        // status, so recycled rows never keep a stale spinner.
        if (message.getStatus() == ECMessage.MessageStatus.SENDING) {
            voiceRowHolder.getSendingProgress().setVisibility(View.VISIBLE);
        } else {
            voiceRowHolder.getSendingProgress().setVisibility(View.GONE);
        }
        ECFileMessageBody voiceBody = (ECFileMessageBody) message.getBody();
        new File(voiceBody.getLocalUrl()).length();

        voiceRowHolder.bindView(voiceRowHolder, message, position, host, false);
        bindRow(host, position, voiceRowHolder, message, host.getOnClickListener());
    }

    @Override
    public boolean onCreateContextMenu(ContextMenu menu, View v, RXMessage message) {
        final MessageTag localTag = (MessageTag) v.getTag();
        // Item id 4 uses the tag's position as its group and menu.size() as its order, so it is
        // appended last.
        menu.add(localTag.position, 4, menu.size(), v.getContext().getString(R.string.app_favorite));
        // Item 5 needs a SUCCESS status, a false m0(), and an elapsed time below AppMgr.getRevokeTimeLimit(); for
        // example, 1000 ms elapsed against 120000 qualifies.
        if (message.getStatus() == ECMessage.MessageStatus.SUCCESS && System.currentTimeMillis() - message.getCreatedTime() < AppMgr.getRevokeTimeLimit() && !message.isSpecialSession()) {
            menu.add(localTag.position, 5, menu.size(), v.getContext().getString(R.string.app_revoke));
        }
        return false;
    }
}
