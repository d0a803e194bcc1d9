/*
 * "More" menu of the meeting member screen: the meeting's group chat (only when the meeting has a
 * chat group and meeting chat is on; it shows the unread count) and inviting members. A tapped
 * row reaches the screen's IndexChangeListener as index 1 (chat) or 2 (invite).
 */
package app.core;

import android.content.Context;
import android.util.TypedValue;

import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.conference.conf.ConferenceService;

import java.util.ArrayList;
import java.util.List;

public class MemberMenu extends PopupMenuBase {
    private static final int INDEX_CHAT = 1;
    private static final int INDEX_INVITE = 2;

    private final List<Integer> indexes = new ArrayList<>();
    private IndexChangeListener listener;
    private int unreadCount;
    private boolean showChat;

    public MemberMenu(Context context) {
        super(context);
    }

    /** With fixed true the rows are height dp high each; otherwise they wrap their text. */
    public void setHeight(boolean fixed, float height) {
        if (fixed) {
            int rowPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, height,
                    context.getResources().getDisplayMetrics());
            setHeight(rowPx * Math.max(1, indexes.isEmpty() ? 2 : indexes.size()));
        }
    }

    /** Chooses the rows for the current meeting. */
    public void initMenuItems() {
        refreshImItem();
        indexes.clear();
        if (showChat) {
            indexes.add(INDEX_CHAT);
        }
        indexes.add(INDEX_INVITE);
    }

    /** The chat row shows only while the meeting has a chat group and meeting chat is on. */
    public void refreshImItem() {
        ConferenceService service = ConferenceService.getInstance();
        showChat = ConferenceConstants.SHOW_CONF_IM && service != null && !StringUtils2.isEmpty(service.chatGroupId);
    }

    public void setUnReadCount(int count) {
        unreadCount = count;
    }

    public void setOnIndexChangeListener(IndexChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return indexes.size();
    }

    @Override
    public MenuItem2 onBuildSubMenu(Context context, int position) {
        int index = indexes.get(position);
        if (index == INDEX_CHAT) {
            String title = context.getString(com.yuntongxun.plugin.common.R.string.main_plus_groupchat);
            return new MenuItem2(index, unreadCount > 0 ? title + "(" + unreadCount + ")" : title);
        }
        return new MenuItem2(index, context.getString(R.string.grid_conf_invite_member));
    }

    @Override
    public void onMenuClick(Context context, MenuItem2 item) {
        if (listener != null) {
            listener.onIndexChanged(item.getId());
        }
    }
}
