/*
 * Chat list row that shows red-packet text messages in either a reused or a newly built item view.
 * createView reuses convertView only when the holder in its tag has this row's type. Otherwise it
 * builds a container from chatting_item_redpacket_to and sets a new RedPacketToViewHolder as its
 * tag. bindView reads the message's JSON through RedPacketUtil, fills in the greeting, the sponsor
 * name and the exclusive label, and attaches the host's click listeners to the click area.
 */
package app.core;

import android.text.TextUtils;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.plugin.im.R;
import com.yuntongxun.plugin.im.dao.bean.RXMessage;
import com.yuntongxun.plugin.im.ui.chatting.model.ChattingRowType;
import com.yuntongxun.plugin.im.ui.chatting.view.ChattingItemContainer;

import org.json.JSONObject;

public final class RedPacketToRow extends BaseChattingRow {

	@Override
	public int getLayoutId() {
		// The row kind is identified by the enum's ordinal.
		return ChattingRowType.REDPACKE_ROW_TO.ordinal();
	}

	@Override
	public View createView(LayoutInflater layoutInflater, View convertView) {
		if (convertView == null
				|| ((ChattingViewHolder) convertView.getTag()).getRowType() != mRowType) {
			ChattingItemContainer chattingItemContainer = new ChattingItemContainer(
					layoutInflater, R.layout.chatting_item_redpacket_to, true);
			RedPacketToViewHolder holder = new RedPacketToViewHolder(mRowType);
			holder.initBaseHolder(chattingItemContainer, false);
			chattingItemContainer.setTag(holder);
			convertView = chattingItemContainer;
		}
		return convertView;
	}

	@Override
	public void bindContent(ListPageHost host, ChattingViewHolder viewHolder,
			RXMessage message, int position) {
		RedPacketToViewHolder convertView = (RedPacketToViewHolder) viewHolder;
		if (message.getType() == ECMessage.Type.TXT) {
			RedPacketUtil util = RedPacketUtil.getInstance();
			JSONObject json = util.isRedPacketMessage(message);
			// Non-text messages, and texts for which isRedPacketMessage returns null, leave the
			// holder untouched.
			if (json != null) {
				// 设置红包的祝福语
				if (convertView.tv_money_greeting == null) {
					convertView.tv_money_greeting = (TextView) convertView
							.getBaseView().findViewById(R.id.tv_money_greeting);
				}
				// optString gives an empty string when the key is missing.
				convertView.tv_money_greeting.setText(json
						.optString("money_greeting"));
				// 设置红包的发送者名字
				if (convertView.tv_sponsor_name == null) {
					convertView.tv_sponsor_name = (TextView) convertView.getBaseView()
							.findViewById(R.id.tv_sponsor_name);
				}
				convertView.tv_sponsor_name.setText(json
						.optString("money_sponsor_name"));
				// 专属红包标识
				String moneyType = json.optString("money_type_special");
				// The label shows only when money_type_special is exactly "member". An empty,
				// absent or different value hides it, which also resets a recycled view.
				if (!TextUtils.isEmpty(moneyType)) {
					if (TextUtils.equals(moneyType, "member")) {
						convertView.getExclusiveTextView().setVisibility(View.VISIBLE);
						convertView.getExclusiveTextView().setText(
								host.getActivity2().getString(
										R.string.exclusive_red_packet));
					}else{
						convertView.getExclusiveTextView().setVisibility(View.GONE);
					}
				}else{
					convertView.getExclusiveTextView().setVisibility(View.GONE);
				}
				MessageTag tag = MessageTag.create(message,
						11, position);
				View.OnClickListener listener = host.getOnClickListener();
				convertView.getClickArea().setTag(tag);
				convertView.getClickArea().setOnClickListener(listener);
				View.OnLongClickListener longClickListener = host
						.getOnLongClickListener();
				convertView.getClickArea().setOnLongClickListener(longClickListener);
			}
		}
	}

	public RedPacketToRow(int rowType) {
		super(rowType);
	}

	@Override
	public boolean onCreateContextMenu(ContextMenu menu,
			View view, RXMessage message) {
		// Adds no menu items and returns false for every message.
		return false;
	}
}
