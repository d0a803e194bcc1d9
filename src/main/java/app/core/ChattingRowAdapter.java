/*
 * Serves six kinds of received-message chat rows from one class, chosen by variant. Values 0 to 4
 * map to burn voice, conference share, description, group vote and image rows, and any other value
 * falls through to location share. getRowType, buildChatView, buildChattingData and
 * onCreateRowContextMenu all switch on the same variant. As a result, the holder that
 * buildChatView stores as the view tag is the type that buildChattingData later casts it to.
 */
package app.core;

import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.View;

import com.yuntongxun.ecsdk.im.ECImageMessageBody;
import com.yuntongxun.plugin.im.dao.bean.RXMessage;
import com.yuntongxun.plugin.im.ui.chatting.model.ChattingRowType;
import com.yuntongxun.plugin.im.ui.chatting.view.ChattingItemContainer;

public final class ChattingRowAdapter extends BaseChattingRow {
    /**
     * Selects the row kind in every switch, which keeps layout, holder class, binding and menu
     * items aligned.
     */
    public final int variant;

    /**
     * rowType goes to the base class, where buildChatView reads it as mRowType for each new
     * holder. Only variant decides the layout and the holder class.
     */
    public ChattingRowAdapter(int rowType, int variant) {
        super(rowType);
        this.variant = variant;
    }

    /**
     * Reports the ordinal of the variant's received-row enum constant, not the rowType given to
     * the constructor. For variant 4 this is IMAGE_ROW_RECEIVED.ordinal().
     */
    @Override
    public final int getLayoutId() {
        switch (this.variant) {
            case 0:
                return ChattingRowType.BURN_VOICE_RECEIVED.ordinal();
            case 1:
                return ChattingRowType.CONFSHARE_ROW_RECEIVED.ordinal();
            case 2:
                return ChattingRowType.DESCRIPTION_ROW_RECEIVED.ordinal();
            case 3:
                return ChattingRowType.GROUP_VATE_ROW_RECEIVED.ordinal();
            case 4:
                return ChattingRowType.IMAGE_ROW_RECEIVED.ordinal();
            default:
                return ChattingRowType.LOCATIONSHARE_ROW_RECEIVED.ordinal();
        }
    }

    /**
     * When the check on the incoming view holds, it inflates a ChattingItemContainer from the
     * variant's layout and creates the matching holder with mRowType. The holder then looks up its
     * child views, and it is stored as the container's tag. Otherwise the given view is returned
     * unchanged.
     */
    @Override
    public final View createView(LayoutInflater layoutInflater, View view) {
        ChattingItemContainer chattingItemContainer;
        switch (this.variant) {
            case 0:
                if (view == null || view.getTag() == null || ((ChattingViewHolder) view.getTag()).getType() != this.mRowType) {
                    chattingItemContainer = new ChattingItemContainer(layoutInflater, com.yuntongxun.plugin.im.R.layout.ytx_chatting_item_from_burn_voice, false);
                    view = chattingItemContainer;
                    VoiceRowHolder voiceRowHolder = new VoiceRowHolder(this.mRowType);
                    voiceRowHolder.initViews(chattingItemContainer, true, true);
                    view.setTag(voiceRowHolder);
                }
                break;
            case 1:
                if (view == null || view.getTag() == null || ((ChattingViewHolder) view.getTag()).getType() != this.mRowType) {
                    chattingItemContainer = new ChattingItemContainer(layoutInflater, com.yuntongxun.plugin.im.R.layout.chatting_item_from_appmsg_confshare, false);
                    view = chattingItemContainer;
                    MeetingMessageHolder meetingMessageHolder = new MeetingMessageHolder(this.mRowType);
                    meetingMessageHolder.initViews(chattingItemContainer, true);
                    view.setTag(meetingMessageHolder);
                }
                break;
            case 2:
                if (view == null || view.getTag() == null || ((ChattingViewHolder) view.getTag()).getType() != this.mRowType) {
                    chattingItemContainer = new ChattingItemContainer(layoutInflater, com.yuntongxun.plugin.im.R.layout.ytx_chatting_item_from, false);
                    view = chattingItemContainer;
                    DescriptionRowHolder descriptionRowHolder = new DescriptionRowHolder(this.mRowType);
                    descriptionRowHolder.initViews(chattingItemContainer, true);
                    view.setTag(descriptionRowHolder);
                }
                break;
            case 3:
                if (view == null || view.getTag() == null || ((ChattingViewHolder) view.getTag()).getType() != this.mRowType) {
                    chattingItemContainer = new ChattingItemContainer(layoutInflater, com.yuntongxun.plugin.im.R.layout.chatting_item_from_groupvote, false);
                    view = chattingItemContainer;
                    ChattingGroupVoteHolder chattingGroupVoteHolder = new ChattingGroupVoteHolder(this.mRowType);
                    chattingGroupVoteHolder.initViews(chattingItemContainer, true);
                    view.setTag(chattingGroupVoteHolder);
                }
                break;
            case 4:
                if (view == null || view.getTag() == null || ((ChattingViewHolder) view.getTag()).getType() != this.mRowType) {
                    chattingItemContainer = new ChattingItemContainer(layoutInflater, com.yuntongxun.plugin.im.R.layout.ytx_chatting_item_from_picture, false);
                    view = chattingItemContainer;
                    ImageRowViewHolder imageRowViewHolder = new ImageRowViewHolder(this.mRowType);
                    imageRowViewHolder.initViews(chattingItemContainer, true, false);
                    view.setTag(imageRowViewHolder);
                }
                break;
            default:
                if (view == null || view.getTag() == null || ((ChattingViewHolder) view.getTag()).getType() != this.mRowType) {
                    chattingItemContainer = new ChattingItemContainer(layoutInflater, com.yuntongxun.plugin.im.R.layout.chatting_item_from_location_share, false);
                    view = chattingItemContainer;
                    LocationShareViewHolder locationShareViewHolder = new LocationShareViewHolder(this.mRowType);
                    locationShareViewHolder.initViews(chattingItemContainer, true);
                    view.setTag(locationShareViewHolder);
                }
                break;
        }
        return view;
    }

    /**
     * Casts the holder built in buildChatView back to its concrete type and binds the message at
     * position through it; a holder of another type would throw ClassCastException.
     * Conference-share and location-share rows use a static bindView that takes the holder as its
     * last argument.
     */
    @Override
    public final void bindContent(ListPageHost listPageHost, ChattingViewHolder chattingViewHolder, RXMessage rXMessage, int position) {
        switch (this.variant) {
            case 0:
                VoiceRowHolder voiceRowHolder = (VoiceRowHolder) chattingViewHolder;
                voiceRowHolder.bindView(voiceRowHolder, rXMessage, position, listPageHost, true);
                return;
            case 1:
                MeetingMessageHolder meetingMessageHolder = (MeetingMessageHolder) chattingViewHolder;
                MeetingMessageHolder.bindMeeting(listPageHost, rXMessage, position, meetingMessageHolder);
                return;
            case 2:
                ((DescriptionRowHolder) chattingViewHolder).bindView(position, rXMessage, listPageHost);
                return;
            case 3:
                ((ChattingGroupVoteHolder) chattingViewHolder).bindData(position, rXMessage, listPageHost);
                return;
            case 4:
                ((ImageRowViewHolder) chattingViewHolder).bind(position, rXMessage, listPageHost);
                return;
            default:
                LocationShareViewHolder locationShareViewHolder = (LocationShareViewHolder) chattingViewHolder;
                LocationShareViewHolder.bindLocation(listPageHost, rXMessage, position, locationShareViewHolder);
                return;
        }
    }

    /**
     * Adds variant-specific items to the long-press menu and always returns false. Each item has
     * three parts: the row's MessageTag position as group id, a fixed item id paired with its
     * label (2 forward, 4 favorite, 1 copy, 13 translate), and contextMenu.size() as order, so
     * items appear in the order they are added. Burn-voice and location-share rows get no items.
     */
    @Override
    public final boolean onCreateContextMenu(ContextMenu contextMenu, View view, RXMessage rXMessage) {
        switch (this.variant) {
            case 0:
                return false;
            case 1:
                // The view's tag must be a MessageTag here; its position ties the chosen menu item
                // back to the list row.
                MessageTag messageTag = (MessageTag) view.getTag();
                contextMenu.add(messageTag.position, 2, contextMenu.size(), view.getContext().getString(com.yuntongxun.plugin.common.R.string.app_forward));
                return false;
            case 2:
                MessageTag messageTag2 = (MessageTag) view.getTag();
                contextMenu.add(messageTag2.position, 13, contextMenu.size(), view.getContext().getString(com.yuntongxun.plugin.common.R.string.app_translate));
                contextMenu.add(messageTag2.position, 1, contextMenu.size(), view.getContext().getString(com.yuntongxun.plugin.common.R.string.app_copy));
                contextMenu.add(messageTag2.position, 2, contextMenu.size(), view.getContext().getString(com.yuntongxun.plugin.common.R.string.app_forward));
                contextMenu.add(messageTag2.position, 4, contextMenu.size(), view.getContext().getString(com.yuntongxun.plugin.common.R.string.app_favorite));
                return false;
            case 3:
                MessageTag messageTag3 = (MessageTag) view.getTag();
                contextMenu.add(messageTag3.position, 2, contextMenu.size(), view.getContext().getString(com.yuntongxun.plugin.common.R.string.app_forward));
                contextMenu.add(messageTag3.position, 4, contextMenu.size(), view.getContext().getString(com.yuntongxun.plugin.common.R.string.app_favorite));
                return false;
            case 4:
                MessageTag messageTag4 = (MessageTag) view.getTag();
                contextMenu.add(messageTag4.position, 2, contextMenu.size(), view.getContext().getString(com.yuntongxun.plugin.common.R.string.app_forward));
                // Forward is always added, but favorite is offered for an image only when the
                // message has an image body.
                if (((ECImageMessageBody) rXMessage.getBody()) != null) {
                    contextMenu.add(messageTag4.position, 4, contextMenu.size(), view.getContext().getString(com.yuntongxun.plugin.common.R.string.app_favorite));
                }
                return false;
            default:
                return false;
        }
    }
}
