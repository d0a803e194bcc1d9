/*
 * Fills a chat row for call-notification messages and for messages accepted by isWbssShowMsg.
 * initViews looks up the icon, text and clickable layout from the row container, and it must run
 * before bindMessage, which writes into those fields. For call messages, bindMessage reads a JSON
 * userData string. It picks the text and its colour from the numeric status and the message
 * direction, and it picks the icon from callType. Every bind ends by tagging the layout and
 * attaching the host's click and long-click listeners.
 */
package app.core;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.ECVoIPCallManager;
import com.yuntongxun.ecsdk.im.ECTextMessageBody;
import com.yuntongxun.plugin.common.common.utils.DateUtils2;
import com.yuntongxun.plugin.im.R;
import com.yuntongxun.plugin.im.dao.bean.RXMessage;
import com.yuntongxun.plugin.im.ui.chatting.view.ChattingItemContainer;

import org.json.JSONException;
import org.json.JSONObject;

public final class CallNotifyViewHolder extends ChattingViewHolder {

    public ImageView callIcon;
    public TextView callText;
    public View callLayout;

    /**
     * The type given here is replaced in initViews by the value the send flag selects.
     */
    public CallNotifyViewHolder(int type){
        super(type);
    }

    public final void bindMessage(int position, RXMessage message, ListPageHost host) {
        // A message that is neither a call nor accepted by isWbssShowMsg keeps whatever text and
        // icon the views already had; only the tag and listeners below are refreshed.
        if(message.isCallMsg()) {
            Context context = host.getActivity2();
            String userData=message.getUserData();
            // Empty userData leaves the views unchanged; a string that is not valid JSON throws
            // JSONException, which is caught below.
            if(!TextUtils.isEmpty(userData)) {
                try {
                    JSONObject noteInfoJson = new JSONObject(userData);
                    if(noteInfoJson.has("status")&&!TextUtils.isEmpty(noteInfoJson.getString("status"))) {
                        String mCallStatus=noteInfoJson.getString("status");

                        Logger6.logVerboseTagged(CallNotifyViewHolder.class.getSimpleName(),"TencentTUIUtils initCallNotify status = " + mCallStatus);


                        // The literal status "NaN" passes the emptiness check but is skipped here,
                        // so nothing is parsed or shown for it.
                        if(!"NaN".equals(mCallStatus)){
                        int mStatusCode  = Integer.parseInt(noteInfoJson.getString("status"));
                        // Direction decides which side's wording is used for most statuses in the
                        // switch below.
                        boolean isSend   = (message.getDirection() == ECMessage.Direction.SEND);

                                Logger6.logVerboseTagged(CallNotifyViewHolder.class.getSimpleName(),"initCallNotify status = " + mStatusCode + " ,isSend = " + isSend);


                                // The colour is reset before the switch because the missed cases
                                // turn the text red, and this holder's views are rebound for other
                                // messages, so an earlier red would otherwise carry over.
                                callText.setTextColor(ContextColors.getColor(context, com.yuntongxun.plugin.common.R.color.base_text_dark_color));
                                // Each status maps to one text, mostly chosen by direction; for
                                // example, status 102 shows the busy text on a sent call and the
                                // busy-and-missed text on a received one. Unlisted codes fall back
                                // to the generic call text.
                                switch (mStatusCode) {
                                    case 100:
                                        callText.setText(!isSend ? R.string.ytx_call_notify_message_other_cancel :
                                                R.string.ytx_call_notify_message_cancel);
                                        break;
                                    case 103:
                                        callText.setText(isSend ? R.string.ytx_call_notify_message_other_refuse :
                                                R.string.ytx_call_notify_message_refuse);
                                        break;
                                    case 104:
                                        callText.setText(isSend ? R.string.ytx_call_notify_message_non_response :
                                                R.string.ytx_call_notify_message_other_cancel);
                                        break;
                                    case 106:
                                        callText.setText(R.string.ytx_call_notify_message_failed);
                                        break;
                                    case 102:
                                        callText.setText(isSend ? R.string.ytx_call_notify_message_busy :
                                                R.string.ytx_call_notify_message_busy_and_missed);
                                        break;
                                    case 200:
                                        // An empty startTime or endTime counts as 0. A key missing
                                        // altogether makes getString throw JSONException, so the
                                        // bind skips to the catch with only the colour set.
                                        long startTime = Long.parseLong(StringUtils2.isEmpty(noteInfoJson.getString("startTime")) ? "0" : noteInfoJson.getString("startTime"));
                                        long endTime = Long.parseLong(!StringUtils2.isEmpty(noteInfoJson.getString("endTime")) ? noteInfoJson.getString("endTime") : "0");
                                        // The duration shows only when both times are positive and
                                        // end is after start. The difference is divided by 1000
                                        // before formatting, so 5000 and 70000 give 65; otherwise
                                        // an empty string fills the placeholder.
                                        callText.setText(context.getString(R.string.ytx_call_notify_message_duration,
                                                startTime > 0 && endTime > 0 && endTime > startTime ?
                                                        DateUtils2.formatDuration((endTime - startTime) / 1000) : ""));
                                        break;
                                    case 101:
                                        callText.setText(isSend ? R.string.ytx_call_notify_message_other_offline :
                                                R.string.ytx_call_notify_message_missed);
                                        // Only received calls turn red, overriding the reset made
                                        // before the switch.
                                        if(!isSend) callText.setTextColor(context.getResources().getColor(com.yuntongxun.plugin.common.R.color.red));
                                        break;
                                    case 105:
                                        callText.setText(isSend ? R.string.ytx_call_notify_message_timeout :
                                                R.string.ytx_call_notify_message_missed);
                                        if(!isSend) callText.setTextColor(context.getResources().getColor(com.yuntongxun.plugin.common.R.color.red));
                                        break;
                                    default:
                                        callText.setText(R.string.im_call);
                                        break;
                                }
                                // The icon is only changed when callType is present and not "NaN".
                                if(noteInfoJson.has("callType")&&!noteInfoJson.getString("callType").equals("NaN")) {
                                    int  mCallType   = Integer.parseInt(noteInfoJson.getString("callType"));
                                    // callType is treated as one-based against the CallType
                                    // ordinals, so callType 1 gives index 0. An index matching no
                                    // branch leaves the previous icon in place.
                                    int index = mCallType - 1;
                                    if (index == ECVoIPCallManager.CallType.VOICE.ordinal() || index == ECVoIPCallManager.CallType.DIRECT.ordinal()) {
                                        callIcon.setImageResource(R.drawable.voice_notify_left_icon);
                                    } else if (index == ECVoIPCallManager.CallType.VIDEO.ordinal()) {
                                        callIcon.setImageResource(R.drawable.video_notify_right_icon);
                                    }

                                }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else if (message.isWbssShowMsg()) {
            boolean send = (message.getDirection() == ECMessage.Direction.SEND);
            // These messages are expected to carry a text body; the cast fails otherwise.
            ECTextMessageBody tmb = (ECTextMessageBody) message.getBody();
            callText.setText(tmb.getMessage());
            callIcon.setImageResource(R.drawable.teleconf_share_icon);
        }
        View.OnClickListener clickListener = host.getOnClickListener();
        // The tag bundles the message and list position with the layout, so whichever listener the
        // host supplies can read them back from the clicked view.
        callLayout.setTag(MessageTag.create(message, 17, position));
        callLayout.setOnClickListener(clickListener);
        View.OnLongClickListener onLongClickListener = host.getOnLongClickListener();
        callLayout.setOnLongClickListener(onLongClickListener);
    }

    public final void initViews(ChattingItemContainer container, boolean isSend) {
        // Base views are set up first; the lookups below then fill this class's fields, including
        // chattingMaskView.
        initBaseView(container);
        callIcon = (ImageView) container.findViewById(R.id.call_icon);
        callText = (TextView) container.findViewById(R.id.call_text);
        callLayout = container.findViewById(R.id.call_layout);
        chattingMaskView = container.findViewById(R.id.chatting_maskview);
        // The send flag chooses the type value the holder keeps, overwriting the one passed to the
        // constructor.
        if(isSend) {
            type = 12;
        } else {
            type = 13;
        }
    }
}
