/*
 * Binds list items whose type equals "14" to a title view and a description view. isForViewType
 * selects those items, and bind fills both views from the JSON in the user data and sets a click listener on
 * the item body. onBindViewHolder does nothing.
 */
package app.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.LinearLayout;

import com.yuntongxun.plugin.emoji.CCPTextView;
import com.yuntongxun.plugin.im.R;
import com.yuntongxun.plugin.im.ui.multi.MultiMsgItem;

import org.json.JSONObject;

public final class MultiMsgTextDelegate3 extends MultiMsgBinder {

	@Override
	public int getItemViewType() {
		return R.layout.multi_msg_multi_item;
	}

	@Override
	public void onBindViewHolder(ViewHolder3 holder, Object item, int position) {
		MultiMsgItem msgItem = (MultiMsgItem) item;

	}

	@Override
	public boolean isForViewType(Object item) {
		MultiMsgItem msgItem = (MultiMsgItem) item;
		// Null items, and items whose type is null or not exactly "14", are rejected.
		return msgItem != null 
				&& msgItem.getType() != null
				&& "14".equals(msgItem.getType());
	}

	@SuppressLint("SetTextI18n")
	@Override
	public void bind(ViewHolder3 holder, MultiMsgItem item, int position) {
		super.bind(holder, item, position);

		LinearLayout mRxChattingMultiItemBody = (LinearLayout) holder.getView(R.id.chatting_multi_item_body);
		CCPTextView mTitle = (CCPTextView) holder.getView(R.id.tv_title);
		CCPTextView mContent = (CCPTextView) holder.getView(R.id.tv_msg);
		if(item != null ) {
			try {
				// optString gives empty strings for missing keys, and each "[rx_str_merge_des]"
				// marker becomes a line break. Invalid JSON is logged and leaves the texts and the
				// click listener unset.
				JSONObject jsonObject = new JSONObject(item.getUserData());
				String title = jsonObject.optString("title");
				String msgDesc = jsonObject.optString("msgDesc").replace("[rx_str_merge_des]", "\n");
				mTitle.setText(title);
				mContent.setText(msgDesc);
				mRxChattingMultiItemBody.setOnClickListener(new ClickActionListener(0,this,item));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public MultiMsgTextDelegate3(Context context, MessageOpenListener listener) {
		super(context, listener);
	}

}
