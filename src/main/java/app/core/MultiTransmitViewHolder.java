/*
 * Holder of a merged-forward chat row (MultiTransmitRow): a card with the record's title and its
 * lines of description. The message's user data is "customtype=501," followed by the record's
 * JSON (merge_title, merge_messageDes), either as it is or Base64-encoded; the description's
 * "[rx_str_merge_des]" markers separate its lines. Tapping the card opens the record (click type
 * 18 of the chat list).
 */
package app.core;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.yuntongxun.plugin.im.R;
import com.yuntongxun.plugin.im.dao.bean.RXMessage;
import com.yuntongxun.plugin.im.ui.chatting.view.ChattingItemContainer;

import org.json.JSONObject;

public final class MultiTransmitViewHolder extends ChattingViewHolder {
    public View multiBody;
    public TextView titleView;
    public TextView descView;

    public MultiTransmitViewHolder(int rowType) {
        super(rowType);
    }

    /** Caches the row's views; received rows get type 34 and sent rows 35, as their row types. */
    public final void initView(ChattingItemContainer container, boolean isReceived) {
        initBaseView(container);
        this.checkBox = (CheckBox) container.findViewById(R.id.chatting_checkbox);
        this.chattingMaskView = container.findViewById(R.id.chatting_maskview);
        this.multiBody = container.findViewById(R.id.chatting_multi_item_body);
        this.titleView = (TextView) container.findViewById(R.id.tv_title);
        this.descView = (TextView) container.findViewById(R.id.tv_msg);
        this.type = isReceived ? 34 : 35;
    }

    public final void bind(int position, RXMessage message, ListPageHost host) {
        JSONObject record = parseRecord(message.getUserData());
        if (titleView != null) {
            titleView.setText(record != null ? record.optString("merge_title") : "");
        }
        if (descView != null) {
            descView.setText(record != null ? record.optString("merge_messageDes").replace("[rx_str_merge_des]", "\n") : "");
        }
        if (multiBody != null) {
            multiBody.setTag(MessageTag.create(message, 18, position));
            multiBody.setOnClickListener(host.getOnClickListener());
            multiBody.setOnLongClickListener(host.getOnLongClickListener());
        }
    }

    /** The record JSON of a merged-forward user data, or null when it holds none. */
    static JSONObject parseRecord(String userData) {
        if (TextUtils.isEmpty(userData) || !userData.contains("customtype=501")) {
            return null;
        }
        String body = userData.substring(userData.indexOf(",") + 1).trim();
        try {
            if (!body.startsWith("{")) {
                body = new String(Base64Util.decode(body), "utf-8");
            }
            return new JSONObject(body);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public final ProgressBar getProgressBar() {
        if (this.progressBar == null) {
            this.progressBar = (ProgressBar) this.baseView.findViewById(R.id.uploading_pb);
        }
        return this.progressBar;
    }
}
