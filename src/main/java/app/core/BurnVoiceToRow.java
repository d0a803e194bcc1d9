/*
 * Chat list row for a burn-after-reading voice message laid out on the sending side
 * (setVoiceFrom(false)). createView reuses a recycled view whose holder has this row type;
 * otherwise it inflates the burn voice layout into a ChattingItemContainer and tags it with a
 * bound VoiceRowHolder. bindContent shows a progress indicator while the message is SENDING, fills
 * the voice content, and then binds the shared row parts through BaseChattingRow.bindRow.
 */
package app.core;

import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.View;

import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.im.ECFileMessageBody;
import com.yuntongxun.plugin.im.R;
import com.yuntongxun.plugin.im.dao.bean.RXMessage;
import com.yuntongxun.plugin.im.ui.chatting.model.ChattingRowType;
import com.yuntongxun.plugin.im.ui.chatting.view.ChattingItemContainer;

import java.io.File;

public final class BurnVoiceToRow extends BaseChattingRow {
	public BurnVoiceToRow(int type) {
		super(type);
	}

	@Override
	public final View createView(LayoutInflater inflater, View view) {
		// A recycled view's tag must be a ChattingViewHolder; a matching row type keeps the view,
		// and a different type or a null view triggers a new inflate.
		if(view != null && ((ChattingViewHolder) view.getTag()).getRowType() == mRowType) {
		} else {
			ChattingItemContainer layout = new ChattingItemContainer(inflater, R.layout.ytx_chatting_item_to_burn_voice, false);
			VoiceRowHolder viewHolder = new VoiceRowHolder(mRowType);
			viewHolder.initViews(layout, false, true);
			layout.setTag(viewHolder);
			view = layout;
		}
		return view;
	}

	@Override
	public final void bindContent(ListPageHost listPageHost, ChattingViewHolder chattingViewHolder, RXMessage rxMessage, int index) {
		VoiceRowHolder viewHolder = (VoiceRowHolder) chattingViewHolder;
		viewHolder.voiceAnim.setVoiceFrom(false);

		// Only the SENDING status shows the progress indicator; any other status hides it, so a
		// reused row does not keep a stale one.
		if(rxMessage.getStatus() == ECMessage.MessageStatus.SENDING) {
			viewHolder.getSendingProgress().setVisibility(View.VISIBLE);
		} else {
			viewHolder.getSendingProgress().setVisibility(View.GONE);
		}
		new File(((ECFileMessageBody) rxMessage.getBody()).getLocalUrl()).length();
		viewHolder.bindView(viewHolder, rxMessage, index, listPageHost, false);
		// The shared row binding runs last, after the voice content is set.
		BaseChattingRow.bindRow(listPageHost, index, viewHolder, rxMessage, listPageHost.getOnClickListener());
	}

	@Override
	public final boolean onCreateContextMenu(ContextMenu contextMenu, View view, RXMessage rxMessage) {
		// Returns false for every message.
		return false;
	}

	@Override
	public final int getLayoutId() {
		// The value is the enum's ordinal, so it follows the declaration order of ChattingRowType,
		// and reordering that enum changes it.
		return ChattingRowType.BURN_VOICE_TO.ordinal();
	}
}
