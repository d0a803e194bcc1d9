/*
 * Chat row holder for meeting invitation messages. initViews must run first: it finds the title,
 * details, thumbnail, checkbox and click views, and it sets the row type from the message
 * direction. bindMeeting reads the message user data and, only when sMsgType is "35", fills the
 * meeting name and a multi-line details text. It then hooks the content view to the page's shared
 * click and long-click listeners.
 */
package app.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.yuntongxun.plugin.common.common.utils.UserData;
import com.yuntongxun.plugin.im.R;
import com.yuntongxun.plugin.im.dao.bean.RXMessage;
import com.yuntongxun.plugin.im.ui.chatting.view.ChattingItemContainer;

import org.json.JSONObject;

public final class MeetingMessageHolder extends ChattingViewHolder {

    public ImageView mThumbImageView;
    public TextView mTitleView;
    public TextView confIdTv;
    public View chattingContent;

    public MeetingMessageHolder(int type) {
        super(type);
    }

    @Override
    public final ProgressBar getProgressBar() {
        return progressBar;
    }

    /**
     * Any exception, including a missing required JSON field, is logged and stops binding, so
     * views that are not yet set keep their previous content.
     */
    public static void bindMeeting(ListPageHost context, RXMessage message, int position, MeetingMessageHolder holder) {

        try {

            // The tag set on the content view lets the page's shared listeners identify this
            // message and position.
            MessageTag tag = MessageTag.create(message, 35, position);
            String json = message.getUserData();
            String string = UserData.getInstance().getValue(json, "sMsgType");
            if (string.equals("35")) {

                // The UserData instance is shared, so it is cleared before parsing to drop values
                // from an earlier message.
                UserData userData2 = UserData.getInstance();
                userData2.clear();
                userData2.parse(json);

                JSONObject jsonObject = new JSONObject(json);
                String conId = jsonObject.getString("confId");
                String confName = jsonObject.getString("confName");
                String time = jsonObject.getString("time");
                // confId, confName and time are required, because getString throws when they are
                // missing. Password is optional and defaults to empty.
                String password = jsonObject.has("password") ? jsonObject.getString("password") : "";
                // The value is discarded, but a missing or non-integer status still throws and
                // aborts binding.
                jsonObject.getInt("status");

                MeetingMessageHolder meetingHolder = holder;
                meetingHolder.mTitleView.setText(AppContextHolder.getLocalizedContext().getString(R.string.im_meeting_name) + confName);

                // Each line ends with a newline. For example, id 123, no password and time 10:00
                // give the number label with 123, then the time label with 10:00, each on its own
                // line.
                StringBuilder sb = new StringBuilder();
                sb.append(AppContextHolder.getLocalizedContext().getString(R.string.im_meeting_number) + conId).append("\n");
                if (!StringUtils2.isEmpty(password))
                    sb.append(AppContextHolder.getLocalizedContext().getString(R.string.im_meeting_pwd) + password).append("\n");
                sb.append(AppContextHolder.getLocalizedContext().getString(R.string.im_meeting_time) + time).append("\n");
                meetingHolder.confIdTv.setText(sb.toString());

                View.OnClickListener mOnclickListener = context.getOnClickListener();
                meetingHolder.chattingContent.setTag(tag);
                meetingHolder.chattingContent.setOnClickListener(mOnclickListener);
                meetingHolder.chattingContent.setOnLongClickListener(context.getOnLongClickListener());
                meetingHolder.mThumbImageView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Logger6.logDebugTagged(MeetingMessageHolder.class.getSimpleName(), e.getMessage());
        }
    }

    /**
     * Must run before bindMeeting, which uses the views found here.
     */
    public final void initViews(ChattingItemContainer itemContainer, boolean isLeft) {
        initBaseView(itemContainer);

        this.chattingTime = itemContainer.findViewById(R.id.chatting_time_tv);
        this.chattingUser = itemContainer.findViewById(R.id.chatting_user_tv);
        this.mThumbImageView = itemContainer.findViewById(R.id.chatting_appmsg_thumb_iv);
        this.mTitleView = itemContainer.findViewById(R.id.chatting_appmsg_top_title_tv);
        this.confIdTv = itemContainer.findViewById(R.id.chatting_appmsg_desc_tv);
        this.checkBox = itemContainer.findViewById(R.id.chatting_checkbox);
        this.chattingMaskView = itemContainer.findViewById(R.id.chatting_maskview);
        this.chattingContent = itemContainer.findViewById(R.id.chatting_click_area);

        // Received rows get type 17 and do not look up upload state or progress views. Sent rows
        // get type 16 and do look them up.
        if (isLeft) {
            type = 17;
        } else {
            this.uploadState = itemContainer.findViewById(R.id.chatting_state_iv);
            this.progressBar = itemContainer.findViewById(R.id.uploading_pb);
            type = 16;
        }
    }
}
