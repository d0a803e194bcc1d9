/*
 * Binds a chat row that shows a link message. The row switches between the raw text with a status
 * tip and a preview card with title, description, URL and image. bindViews must run first to look
 * up every child view. bindMessage then reads the message type and its user data to pick a layout
 * and starts link parsing on a background task for messages not yet parsed. It also tags the
 * content area so the host's click and long-click listeners know which message was touched. A
 * delayed task may later write back into the message and refresh the history list.
 */
package app.core;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.im.ECTextMessageBody;
import com.yuntongxun.ecsdk.platformtools.ECHandlerHelper;
import com.yuntongxun.plugin.common.common.utils.UserData;
import com.yuntongxun.plugin.emoji.CCPTextView;
import com.yuntongxun.plugin.im.R;
import com.yuntongxun.plugin.im.dao.bean.RXMessage;
import com.yuntongxun.plugin.im.ui.chatting.view.ChattingItemContainer;

public final class LinkMessageViewHolder extends ChattingViewHolder {
    public View chattingContent;
    private ViewGroup chatting_item;
    private CCPTextView descTextView;
    private LinearLayout llContent;
    private LinearLayout llLayout2;
    private LinearLayout llLayout1;
    private TextView url_state_tv;
    private View view_devider;

    private ImageView ivLogo;
    private TextView tvUrl;
    private TextView tvDesc;
    private CCPTextView tvTitle;
    /**
     * Set only when bound from a HistoryMessageAdapter, and then refreshed after the failure tip
     * is hidden.
     */
    private HistoryMessageAdapter history_adapter;
    /** The message this holder is currently bound to. */
    private RXMessage boundMessage;

    public LinkMessageViewHolder(int i) {
        super(i);
    }

    /**
     * Static accessors used by the delayed Runnable inside bindMessage to reach this holder's
     * fields.
     */
    public static HistoryMessageAdapter getHistoryAdapter(LinkMessageViewHolder holder) {
        return holder.history_adapter;
    }

    public static TextView getUrlStateTv(LinkMessageViewHolder holder) {
        return holder.url_state_tv;
    }

    public static View getViewDevider(LinkMessageViewHolder holder) {
        return holder.view_devider;
    }

    /**
     * Looked up lazily from baseView when bindViews has not set it.
     */
    public final CCPTextView getDescTextView() {
        if (this.descTextView == null) {
            this.descTextView = this.baseView.findViewById(R.id.tv_url);
        }
        return this.descTextView;
    }

    public final void bindMessage(final int index, final RXMessage message, final ListPageHost host) {
        // In a chat list the text view gets the adapter's preview listener, and in a history view
        // the adapter is kept for a later refresh. Other adapters get neither.
        final BaseAdapter adapter = host.getAdapter2();
        this.boundMessage = message;
        if (adapter instanceof ChattingListAdapter) {
            this.getDescTextView().setFullScreenCallback(((ChattingListAdapter) adapter).getPreviewListener());
        } else if (adapter instanceof HistoryMessageAdapter) {
            this.history_adapter = (HistoryMessageAdapter) adapter;
        }
        final ECTextMessageBody ecTextMessageBody = (ECTextMessageBody) message.getBody();
        // TxtFinalUrlMsg means parsing has finished. sendState in the user data says it failed
        // with "0" or succeeded with "1"; other values leave the layouts as they were.
        if (message.getMessageType() == UserData.messagType.TxtFinalUrlMsg) {
            Log.e("LinkPreview", "链接识别完成...");
            final String userData = message.getUserData();
            final String sendState = UserData.getValue(userData, "sendState");
            if (sendState.equals("0")) {
                Log.e("LinkPreview", "链接识别fail...");
                // Failure shows the first layout with the plain message text and hides the preview
                // card.
                this.llLayout1.setVisibility(View.VISIBLE);
                this.llLayout2.setVisibility(View.GONE);
                final String message2 = ecTextMessageBody.getMessage();
                this.getDescTextView().setText(message2);
                final String showFailTip = UserData.getValue(userData, "showFailTip");
                if (!StringUtils2.isEmpty(showFailTip)) {
                    // A showFailTip of "true" means the tip was already shown once, so the tip and
                    // divider stay hidden; any other non-empty value leaves them untouched.
                    if (showFailTip.equals("true")) {
                        this.url_state_tv.setVisibility(View.GONE);
                        this.view_devider.setVisibility(View.GONE);
                    }
                } else {
                    // When showFailTip is empty, the parse-error tip is shown for two seconds.
                    this.url_state_tv.setText(AppContextHolder.getLocalizedContext().getResources().getString(R.string.str_url_parse_error));
                    this.url_state_tv.setVisibility(View.VISIBLE);
                    this.view_devider.setVisibility(View.VISIBLE);
                    // hide the failure tip after a short delay and remember that it was shown
                    ECHandlerHelper.postDelayedRunnOnUI(new Runnable() {
                        @Override
                        public final void run() {
                            if (LinkMessageViewHolder.this.boundMessage == message) {
                                LinkMessageViewHolder.getUrlStateTv(LinkMessageViewHolder.this).setVisibility(View.GONE);
                                LinkMessageViewHolder.getViewDevider(LinkMessageViewHolder.this).setVisibility(View.GONE);
                            }
                            final UserData data = UserData.getInstance();
                            // The flag is saved only when the message already carries user data.
                            // The message is then stored again and any history list is redrawn, so
                            // the next bind takes the hidden branch.
                            if (message.getUserData() != null) {
                                data.load(message.getUserData());
                                data.put("showFailTip", "true");
                                final String updated = data.build();
                                message.setUserData(updated);
                                RXMessageManager.getInstance().updateMessageDetail(message, false);
                                if (LinkMessageViewHolder.getHistoryAdapter(LinkMessageViewHolder.this) != null) {
                                    LinkMessageViewHolder.getHistoryAdapter(LinkMessageViewHolder.this).notifyDataSetChanged();
                                }
                            }
                        }
                    }, 2000L);
                }
            } else if (sendState.equals("1")) {
                Log.e("LinkPreview", "链接识别success...");
                // Success swaps to the preview card, filled from the title, desc, img and url
                // user-data keys.
                this.llLayout1.setVisibility(View.GONE);
                this.llLayout2.setVisibility(View.VISIBLE);
                final String title = UserData.getValue(userData, "title");
                final String desc = UserData.getValue(userData, "desc");
                final String img = UserData.getValue(userData, "img");
                final String url = UserData.getValue(userData, "url");
                this.tvTitle.setText(title);
                this.tvDesc.setText(desc);
                // The URL line prefers the url key, then the message text, then an empty string.
                this.tvUrl.setText(StringUtils2.isEmpty(url) ? (StringUtils2.isEmpty(ecTextMessageBody.getMessage()) ? "" : ecTextMessageBody.getMessage()) : url);
                if (!StringUtils2.isEmpty(img)) {
                    com.bumptech.glide.Glide.with(AppContextHolder
                                            .getContext()).load(img).centerCrop().dontAnimate().error(R.drawable.icon_linkfailure)
                                  .placeholder(R.drawable.icon_linkfailure).into(this.ivLogo);
                } else {
                    com.bumptech.glide.Glide.with(AppContextHolder
                                            .getContext()).load(img).centerCrop().dontAnimate().error(R.drawable.icon_linkfailure)
                                  .placeholder(R.drawable.icon_linkfailure).into(this.ivLogo);
                }
            }
        } else if (message.getMessageType() == UserData.messagType.TxtUrlMsg) {
            // TxtUrlMsg is a link not yet parsed: the card is hidden and the text is shown with a
            // parsing tip.
            this.llLayout1.setVisibility(View.VISIBLE);
            this.llLayout2.setVisibility(View.GONE);
            this.url_state_tv.setText(AppContextHolder.getLocalizedContext().getResources().getString(R.string.str_url_parseing));
            final String message3 = ecTextMessageBody.getMessage();
            this.getDescTextView().setText(message3);
            // Parsing starts only when the message is neither sending nor failed; in those states
            // the row keeps the parsing tip and no task is started.
            if (message.getStatus() != ECMessage.MessageStatus.SENDING && message.getStatus() != ECMessage.MessageStatus.FAILED) {
                Log.e("LinkPreview", "链接解析中...");
                final String trim = message3.trim();
                final String linkUrl = (trim.startsWith("http://") || trim.startsWith("https://")) ? trim : ("http://" + trim);
                // UrlPreviewFetcher gets this holder, the message and the URL, and runs off the UI
                // thread.
                new ECHandlerHelper().postRunnOnThead(new UrlPreviewFetcher(this, message, linkUrl));
            }
        }
        // The tag carries the message and its list index, so the shared host listeners can tell
        // rows apart.
        final MessageTag tag = MessageTag.create(message, 21, index);
        this.llContent.setTag(tag);
        this.llContent.setOnClickListener(host.getOnClickListener());
        this.llContent.setOnLongClickListener(host.getOnLongClickListener());
    }

    /**
     * Caches every child view from the row container. It must run before bindMessage, which uses
     * these fields without null checks.
     */
    public final void bindViews(final ChattingItemContainer chattingItemContainer, final boolean b) {
        this.initBaseView(chattingItemContainer);
        this.chatting_item = chattingItemContainer
                .findViewById(R.id.chatting_item);
        this.chattingTime = chattingItemContainer.findViewById(R.id.chatting_time_tv);
        this.chattingUser = chattingItemContainer.findViewById(R.id.chatting_user_tv);
        this.descTextView = chattingItemContainer.findViewById(R.id.tv_url);
        this.llContent = chattingItemContainer.findViewById(R.id.ll_content);
        this.llLayout1 = chattingItemContainer.findViewById(R.id.chatting_layout1);
        this.llLayout2 = chattingItemContainer.findViewById(R.id.chatting_layout2);
        this.url_state_tv = chattingItemContainer.findViewById(R.id.url_state_tv);
        this.view_devider = chattingItemContainer.findViewById(R.id.view_devider);
        this.tvTitle = chattingItemContainer.findViewById(R.id.chatting_appmsg_top_title_tv);
        this.tvDesc = chattingItemContainer.findViewById(R.id.chatting_appmsg_desc_tv);
        this.ivLogo = chattingItemContainer.findViewById(R.id.chatting_appmsg_thumb_iv);
        this.tvUrl = chattingItemContainer.findViewById(R.id.chatting_final_url);
        this.checkBox = chattingItemContainer.findViewById(R.id.chatting_checkbox);
        this.chattingMaskView = chattingItemContainer.findViewById(R.id.chatting_maskview);
        this.chattingContent = chattingItemContainer.findViewById(R.id.chatting_content_area);
        // When b is true the holder takes type 44 without upload state and progress views;
        // otherwise it takes type 43 with both.
        if (b) {
            this.type = 44;
        } else {
            this.uploadState = (ImageView) chattingItemContainer.findViewById(R.id.chatting_state_iv);
            this.progressBar = (ProgressBar) chattingItemContainer.findViewById(R.id.uploading_pb);
            this.type = 43;
        }
    }

    @Override
    public final ProgressBar getProgressBar() {
        // Falls back to a lookup in baseView when bindViews did not set the progress bar, as
        // happens for type 44.
        if (this.progressBar == null) {
            this.progressBar = (ProgressBar) this.baseView.findViewById(R.id.uploading_pb);
        }
        return this.progressBar;
    }
}
