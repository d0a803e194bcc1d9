/*
 * A chat row holder for a text message that quotes an earlier message. initViews must run first:
 * it looks up the row's views and sets the row type by direction. bindReferenceMessage then fills
 * the main text, wires the host's click, long-click and preview handlers, and parses the message's
 * user data as the quoted ChatMessage. That quoted message drives a preview whose text, image and
 * click target depend on its type, and every preview image goes through loadReferenceImage into
 * the same ImageView.
 */
package app.core;

import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.im.ECTextMessageBody;
import com.yuntongxun.plugin.emoji.CCPTextView;
import com.yuntongxun.plugin.im.R;
import com.yuntongxun.plugin.im.dao.bean.RXMessage;
import com.yuntongxun.plugin.im.ui.chatting.model.ChattingRowType;
import com.yuntongxun.plugin.im.ui.chatting.view.ChattingItemContainer;

import java.io.File;

public final class ReferenceMessageViewHolder extends ChattingViewHolder {

    public ReferenceMessageViewHolder(int layoutType) {
        super(layoutType);
    }
    public View chattingContent;
    private CCPTextView descTextView;
    private TextView referenceContentTV;
    private ImageView referenceContentIV;

    private View layoutContent;
    private ImageView referenceContentVideo;
    private FrameLayout flReferenceImg;
    private LinearLayout llReferenceContent;
    private ViewGroup chatting_item;
    private ColorStateList referenceTextColors;

    /**
     * Looks the text view up from baseView when initViews has not set it; later calls reuse the
     * cached view.
     */
    public final CCPTextView getDescTextView() {
        if (descTextView == null) {
            descTextView = baseView.findViewById(R.id.chatting_content_itv);
        }
        return descTextView;
    }

    public final void bindReferenceMessage(int position, RXMessage rxMessage, ListPageHost listPageHost) {
        // The body must be an ECTextMessageBody. Any other type throws ClassCastException here,
        // outside the try block below.
        ECTextMessageBody config = (ECTextMessageBody) rxMessage.getBody();
        getDescTextView().setText(config.getMessage());
        getDescTextView().setMovementMethod(LinkMovementMethod.getInstance());
        applyTextStyle(getDescTextView().getContext(), getDescTextView());
        BaseAdapter baseAdapter = listPageHost.getAdapter2();
        // The preview listener is only attached when the host's adapter is a ChattingListAdapter;
        // otherwise the text view keeps whatever listener it had.
        if (baseAdapter instanceof ChattingListAdapter) {
            getDescTextView().setFullScreenCallback(((ChattingListAdapter) baseAdapter).getPreviewListener());
        }
        // The same tag object goes on both descTextView and layoutContent, so the host's shared
        // listeners see the same message and position from either view.
        MessageTag previewRows = MessageTag.create(rxMessage, 22, position);
        getDescTextView().setTag(previewRows);
        getDescTextView().setOnClickListener(listPageHost.getOnClickListener());
        getDescTextView().setOnLongClickListener(listPageHost.getOnLongClickListener());

        layoutContent.setTag(previewRows);
        layoutContent.setOnClickListener(listPageHost.getOnClickListener());
        layoutContent.setOnLongClickListener(listPageHost.getOnLongClickListener());
        // When parsing yields null, the whole preview block is skipped and llReferenceContent
        // keeps its previous visibility.
        ChatMessage dateItem = JsonUtils.fromJson(ChatMessage.class,
                rxMessage.getUserData());
        if (dateItem != null) {
            // Any exception while rendering the preview is printed and swallowed, so a malformed
            // quote leaves the preview partly filled instead of failing the bind.
            try {
                //设置引用消息
                llReferenceContent.setVisibility(View.VISIBLE);
                // The prefix is the stored sender name, falling back to a nickname looked up from
                // the sender id, followed by a full-width colon, as in "Name：hello".
                String orId = !StringUtils.isEmpty(dateItem.getFromName()) ? dateItem.getFromName() : ImBindHelper.getNickName(referenceContentTV.getContext(), dateItem.getForm());
                orId += "：";
                // The image frame and video badge are hidden and max lines reset to 2 first, so a
                // recycled holder starts from a plain text preview; branches that need them switch
                // them back on.
                flReferenceImg.setVisibility(View.GONE);
                referenceContentVideo.setVisibility(View.GONE);
                referenceContentTV.setMaxLines(2);
                referenceContentTV.setTextColor(referenceTextColors);
                referenceContentTV.setOnClickListener(null);
                referenceContentTV.setOnLongClickListener(null);
                referenceContentTV.setClickable(false);
                referenceContentTV.setLongClickable(false);
                llReferenceContent.setOnClickListener(null);
                llReferenceContent.setOnLongClickListener(null);
                llReferenceContent.setClickable(false);
                llReferenceContent.setLongClickable(false);
                // The stored msgType integer is compared with ECMessage.Type ordinals, so stored
                // values must follow that enum's order.
                if(dateItem.getReferenceType() == ECMessage.Type.STATE.ordinal()){
                    referenceContentTV.setText(orId + dateItem.getMsgContent());
                    referenceContentTV.setTextColor(listPageHost.getActivity2().getResources().getColorStateList(R.color.ytx_ccp_list_textcolor_time));
                    // A state quote shows its image only when its subtype is "27" and it has a
                    // state image.
                    if(TextUtils.equals(dateItem.getReferenceMsgType(),"27") && !TextUtils.isEmpty(dateItem.getImg())){
                        flReferenceImg.setVisibility(View.VISIBLE);
                        loadReferenceImage(dateItem.getImg());
                    }
                    // State quotes put their listeners on the text view itself, not on the
                    // llReferenceContent container.
                    referenceContentTV.setOnClickListener(new StateReferenceClickListener(this,listPageHost,dateItem));
                    referenceContentTV.setOnLongClickListener(new LongClickListener2(this));
                }else if(dateItem.getReferenceType() == ECMessage.Type.TXT.ordinal()){
                    // With subtype "13" and an avatar, the avatar is bound into referenceContentIV
                    // and the container gets a ClickActionListener with code 9.
                    if(TextUtils.equals(dateItem.getReferenceMsgType(),"13")  && !TextUtils.isEmpty(dateItem.getImg())){
                        flReferenceImg.setVisibility(View.VISIBLE);
                        ImBindHelper.bindAvatarView(listPageHost.getActivity2(), referenceContentIV, dateItem.getImg());
                        llReferenceContent.setOnClickListener(new ClickActionListener(9,listPageHost,dateItem));
                    }
                    referenceContentTV.setText(orId + dateItem.getMsgContent());
                }else if(dateItem.getReferenceType() == ECMessage.Type.LOCATION.ordinal()){
                    flReferenceImg.setVisibility(View.VISIBLE);
                    referenceContentTV.setText(orId + dateItem.getMapAddress());
                    loadReferenceImage(dateItem.getMapThumbUrl());
                    // A location preview shows the location title and image, and the container
                    // gets a DispatchClickListener3 with code 4.
                    llReferenceContent.setOnClickListener(new DispatchClickListener3(4,dateItem,listPageHost));
                } else if(dateItem.getReferenceType() == ECMessage.Type.IMAGE.ordinal()){
                    // The local file is preferred when its path is non-empty and the file exists,
                    // then the remote URL. With neither, the image is cleared, but the frame is still
                    // shown and the text is only the sender prefix.
                    if (!StringUtils.isEmpty(dateItem.getLocalUrl()) && (new File(dateItem.getLocalUrl()).exists())) {
                        loadReferenceImage(dateItem.getLocalUrl());
                    } else if(!StringUtils2.isEmpty(dateItem.getUrl())){
                        loadReferenceImage(dateItem.getUrl());
                    } else {
                        loadReferenceImage(null);
                    }
                    referenceContentTV.setText(orId);
                    flReferenceImg.setVisibility(View.VISIBLE);
                    llReferenceContent.setOnClickListener(new PictureOpenClickListener(this,listPageHost,dateItem));
                    llReferenceContent.setOnLongClickListener(new LongClickForwarder(this));
                } else if(dateItem.getReferenceType() == ECMessage.Type.FILE.ordinal()){
                    if(TextUtils.equals(dateItem.getReferenceMsgType(),"14")){
                        // For a merged record, each "[rx_str_merge_des]" marker becomes a line
                        // break and the record title is put on its own first line;
                        // "a[rx_str_merge_des]b" becomes the title, then "a", then "b", in up to 3
                        // lines.
                        String recordText = dateItem.getMsgDesc().replace("[rx_str_merge_des]","\n");
                        recordText = ResourceStrings.getFormattedString(com.yuntongxun.plugin.common.R.string.ytx_chat_record) + "\n"+ recordText;
                        referenceContentTV.setMaxLines(3);
                        referenceContentTV.setText(recordText);
                        llReferenceContent.setOnClickListener(new MultiMessageClickListener(this,listPageHost,rxMessage,dateItem));
                    }else{
                        String fileName = dateItem.getTitle();
                        // With no file name, the last segment of the remote URL is used, so
                        // "dir/report.pdf" gives "report.pdf". A slash at index 0, or no slash at
                        // all, leaves the name unchanged.
                        if(TextUtils.isEmpty(fileName)  && !TextUtils.isEmpty(dateItem.getUrl())){
                            String filePath = dateItem.getUrl();
                            int lastIndex = filePath.lastIndexOf("/");
                            if(lastIndex > 0){
                                fileName = filePath.substring(lastIndex + 1);
                            }
                        }
                        referenceContentTV.setText(orId + fileName);
                        referenceContentIV.setImageResource(FileUtils2.getFileIconResId(fileName));
                        flReferenceImg.setVisibility(View.VISIBLE);
                        llReferenceContent.setOnClickListener(new DispatchClickListener(fileName,listPageHost,dateItem,0));
                    }
                } else if(dateItem.getReferenceType() == ECMessage.Type.FRIEND.ordinal()){
                    // A friend quote shows the sender prefix and the quoted content.
                    referenceContentTV.setText(orId + dateItem.getMsgContent());
                    referenceContentTV.setVisibility(View.VISIBLE);
                } else if(dateItem.getReferenceType() == ECMessage.Type.VIDEO.ordinal()){
                    // A video preview follows the image order of local file, then thumbnail URL,
                    // and also shows the video badge.
                    if (!StringUtils.isEmpty(dateItem.getLocalUrl()) && new File(dateItem.getLocalUrl()).exists()) {
                        loadReferenceImage(dateItem.getLocalUrl());
                    } else if(!StringUtils2.isEmpty(dateItem.getVideoThum())){
                        loadReferenceImage(dateItem.getVideoThum());
                    } else {
                        loadReferenceImage(null);
                    }
                    referenceContentTV.setText(orId);
                    flReferenceImg.setVisibility(View.VISIBLE);
                    referenceContentVideo.setVisibility(View.VISIBLE);
                    llReferenceContent.setOnClickListener(new VideoReferenceClickListener(this,listPageHost,dateItem));
                }else {
                    // Other types show the raw content without the sender prefix, or an empty
                    // text when there is none.
                    if (!StringUtils.isEmpty(dateItem.getMsgContent())){
                        referenceContentTV.setText(dateItem.getMsgContent());
                        referenceContentTV.setVisibility(View.VISIBLE);
                    } else {
                        referenceContentTV.setText("");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Exposes the private referenceContentIV to callers outside the holder.
     */
    public static ImageView getReferenceContentImage(ReferenceMessageViewHolder holder) {
        return holder.referenceContentIV;
    }

    /**
     * The private reference views are assigned only here, so this must run before
     * bindReferenceMessage. Received rows skip the upload state and progress bar lookups.
     */
    public final void initViews(ChattingItemContainer container, boolean isFrom) {
        initBaseView(container);
        chatting_item = container.findViewById(R.id.chatting_item);
        chattingTime = container.findViewById(R.id.chatting_time_tv);
        chattingUser = container.findViewById(R.id.chatting_user_tv);
        descTextView = container.findViewById(R.id.chatting_content_itv);
        checkBox = container.findViewById(R.id.chatting_checkbox);
        chattingMaskView = container.findViewById(R.id.chatting_maskview);
        chattingContent = container.findViewById(R.id.chatting_content_area);
        referenceContentTV = container.findViewById(R.id.reference_content_tv);
        referenceTextColors = referenceContentTV.getTextColors();
        referenceContentIV = container.findViewById(R.id.reference_content_iv);
        referenceContentVideo = container.findViewById(R.id.reference_img_video);
        flReferenceImg = container.findViewById(R.id.fl_reference_img);
        llReferenceContent = container.findViewById(R.id.ll_reference_content);
        layoutContent = container.findViewById(R.id.layout_content);

        if (isFrom) {
            type = ChattingRowType.REFERENCE_RECEIVED.ordinal();
        } else {
            uploadState = container.findViewById(R.id.chatting_state_iv);
            progressBar = container.findViewById(R.id.uploading_pb);
            type = ChattingRowType.REFERENCE_TO.ordinal();
        }
    }

    /**
     * Every preview branch routes its path or URL through here, and each request is built from
     * referenceContentIV's context with that view passed at the end of the chain.
     */
    public final void loadReferenceImage(String uri) {
        com.bumptech.glide.Glide.with(referenceContentIV.getContext()).load(uri).centerCrop().dontAnimate().into(referenceContentIV);
    }

    @Override
    public final ProgressBar getProgressBar() {
        // Received rows never assign progressBar in initViews, so it is looked up from baseView on
        // demand; findViewById returns null when the layout has no uploading_pb.
        if(progressBar == null){
            progressBar = baseView.findViewById(R.id.uploading_pb);
        }
        return progressBar;
    }
}
