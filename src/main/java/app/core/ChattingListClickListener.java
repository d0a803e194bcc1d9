/*
 * Handles taps on chat message rows. It reads the MessageTag stored on the tapped view, sends a
 * read receipt when one is required, then switches on the tag's numeric type to open files, play
 * voice clips, show images, maps, videos, links, cards and dialogs, or hands the tap to the click
 * listener held by ImChatManager. Voice playback goes through the RecordingManager singleton: its
 * mVoicePosition and mVoiceMsgid fields mark the playing row for the adapter, which redraws after
 * notifyDataSetChanged, and playNextVoice chains completion callbacks to auto-play later unread
 * received voice messages. findVisibleClickArea finds where a message's click area sits on screen,
 * given its message id, for image gallery launches.
 */
package app.core;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.brivatia.sunlogin.entity.EntityUtils;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.im.ECFileMessageBody;
import com.yuntongxun.ecsdk.im.ECLocationMessageBody;
import com.yuntongxun.ecsdk.im.ECPreviewMessageBody;
import com.yuntongxun.ecsdk.im.ECTextMessageBody;
import com.yuntongxun.ecsdk.im.ECVideoMessageBody;
import com.yuntongxun.ecsdk.im.ECVoiceMessageBody;
import com.yuntongxun.ecsdk.platformtools.ECHandlerHelper;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.common.dialog.RXAlertDialog;
import com.yuntongxun.plugin.common.common.utils.ECPreferenceSettings;
import com.yuntongxun.plugin.common.common.utils.UserData;
import com.yuntongxun.plugin.common.ui.AbsRongXinActivity;
import com.yuntongxun.plugin.im.R;
import com.yuntongxun.plugin.im.dao.bean.RXMessage;
import com.yuntongxun.plugin.im.manager.ImChatManager;
import com.yuntongxun.plugin.im.ui.approve.ApproveWebUI;
import com.yuntongxun.plugin.im.ui.chatting.ECImageGalleryPagerActivity2;
import com.yuntongxun.plugin.im.ui.chatting.fragment.ChattingFragment;
import com.yuntongxun.plugin.im.ui.chatting.helper.IMChattingHelper;
import com.yuntongxun.plugin.im.ui.history.MessageHistoryActivity;
import com.yuntongxun.plugin.im.ui.multi.MultiMessageInfoActivity;
import com.yuntongxun.plugin.im.ui.settings.EditConfigureActivity;
import com.yuntongxun.plugin.location.ui.LocationCallbackHolder;

import java.io.File;
import java.net.URLDecoder;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The type parameter is used only to type mContext. The constructor takes any ListPageHost and
 * casts it to T without a check.
 */
public final class ChattingListClickListener<T extends ListPageHost> implements View.OnClickListener {

    /**
     * The host that supplies the activity, adapter and list view. Nearly every branch of onClick
     * reaches the activity through getActivity2.
     */
    private T mContext;
    /**
     * Recomputed on each voice tap and read later by the completion callback, so it always
     * reflects the most recent voice tap.
     */
    private boolean needPlayNextVoice = false;
    /**
     * Shared by the red packet branch (type 15) and the video call log branch (type 17). A tap on
     * either within one second of an accepted tap on the other is also ignored.
     */
    private long lastClickTime = 0;


    public ChattingListClickListener(ListPageHost context) {
        mContext = (T) context;
    }

    /**
     * Set only by markOfflineRead and never cleared here. Once set, file taps use online preview
     * whenever AppConfig.SEND_FILE_ENCREYPYTE is true.
     */
    private boolean offlineRead = false;

    public void markOfflineRead() {
        this.offlineRead = true;
    }

    /**
     * Hides the soft keyboard before anything else, so the host activity must be an
     * AbsRongXinActivity or the cast throws. A view with no tag is ignored.
     */
    @Override
    public void onClick(View v) {
        Logger6.logVerbose("ChattingListClickListener onClick");
        ((AbsRongXinActivity) mContext.getActivity2()).hideSoftKeyboard();
        // The adapter stores the tag when it binds the row. Its type field chooses the branch
        // below, and its detail and position fields identify the message and its row.
        MessageTag viewHolderTag = (MessageTag) v.getTag();
        if (null == viewHolderTag) {
            return;
        }
        Logger6.logVerboseTagged(TAG, " viewHolderTag " + viewHolderTag.toString());
        RXMessage detail = viewHolderTag.detail;
        // The receipt is sent only while the message is not yet READ. Several branches below call
        // readMessage again for their own kinds of message.
        if (detail.needReadReceipt()
                && detail.getStatus() != ECMessage.MessageStatus.READ) {
            IMChattingHelper.getInstance().readMessage(detail);
        }
        UserData.messagType mct = detail.getMessageType();
        // Dispatch is on the tag's row type, not on the message type. A type with no case does
        // nothing beyond the receipt above.
        switch (viewHolderTag.type) {
            // The meeting kind comes from a userData field. "1" maps to VOICE_MEETING and "2" to
            // VIDEO_MEETING. Any other non-empty text is tried as an enum constant name, and an
            // unknown name gives null, so nothing happens.
            case 0: { // 会议消息

                // 是否是音视频消息
                String userData = detail.getUserData();
                UserData.getInstance();
                String type = UserData.getUserDataValue(userData, "com.yuntongxun.rongxin.message_type");
                UserData.messagType meetingType = null;
                if (!TextUtils.isEmpty(type)) {
                    if (type.equals("1")) {
                        meetingType = UserData.messagType.VOICE_MEETING;
                    } else if (type.equals("2")) {
                        meetingType = UserData.messagType.VIDEO_MEETING;
                    } else {
                        try {
                            meetingType = UserData.messagType.valueOf(UserData.messagType.class, type);
                        } catch (IllegalArgumentException e) {
                            meetingType = null;
                        }
                    }
                }
                // Only a video meeting starts a screen. It is opened by class name with the sender
                // as creator and the meeting id field from userData. A voice meeting type has no
                // action here.
                if(meetingType == UserData.messagType.VIDEO_MEETING){
                    Intent intent = new Intent();
                    intent.setClassName(mContext.getActivity2(), "com.yuntongxun.rongxin.ui.videomeeting.VideoMeetingActivity");
                    UserData.getInstance();
                    String mMeetingId = UserData.getUserDataField(userData, "com.yuntongxun.rongxin.meeting_id");
                    intent.putExtra("EXTRA_Meeting_creator",detail.getSender());
                    intent.putExtra("EXTRA_Meetingid", mMeetingId);
                    mContext.getActivity2().startActivity(intent);
                    return;
                }else if(meetingType == UserData.messagType.WBSS_SHOWMSG){
                    if(ImChatManager.getInstance().getMOnMessageClickListener() != null) {
                        ImChatManager.getInstance().getMOnMessageClickListener().onWbssClick(userData);
                    }
                }
            }
            break;

            case 1: { // 文件
                // In offline-read mode with encrypted sending enabled, the file is previewed
                // online from its remote URL instead of being opened locally.
                if(offlineRead && AppConfig.SEND_FILE_ENCREYPYTE){
                    ECFileMessageBody body = (ECFileMessageBody)detail.getBody();
                    FileOpenHelper.getInstance().previewOnlineFile((AbsRongXinActivity) mContext.getActivity2(), body.getRemoteUrl(), detail.getUserData(), body.getRemoteUrl());
                }else{
                    // A received file is marked read before it is opened. Sent files skip the
                    // receipt.
                    if(detail.getDirection() == ECMessage.Direction.RECEIVE){
                        IMChattingHelper.getInstance().readMessage(detail);
                    }
                    FileOpenHelper.getInstance().openChatFile((AbsRongXinActivity) mContext.getActivity2(), detail);
                }
                break;
            }
            // Voice clip: tapping toggles playback of this row, and received unread clips may
            // start a chain of auto-play.
            case 2: { // 语音
                ImChatManager sdk=ImChatManager.getInstance();
                // An active voice or video call or meeting blocks playback entirely, so a clip
                // never starts while a call holds the audio.
                if(sdk.isVideoMeetingBusy()||sdk.isVoiceMeetingBusy()
                        ||sdk.isVoiceCallingBusy()
                        ||sdk.isVideoCallingBusy()){
                    return;
                }
                needPlayNextVoice = false;
                if ((detail.getDirection() == ECMessage.Direction.RECEIVE)
                        && detail.getStatus() != ECMessage.MessageStatus.READ
                        && mct != UserData.messagType.BurnMsg
                        && !AppConfig.isGlobalFlavor()) {
                    needPlayNextVoice = true;
                }
                // The read receipt and the voice-read command are sent on every tap, including
                // taps on clips that are already read.
                IMChattingHelper.getInstance().readMessage(detail);
                IMChattingHelper.sendVoiceReadCmd(detail);
                // Persists the READ status locally, so the row and any later playNextVoice scan
                // see this clip as read.
                if (detail.getDirection() == ECMessage.Direction.RECEIVE && detail.getStatus() != ECMessage.MessageStatus.READ) {
                    detail.setStatus(ECMessage.MessageStatus.READ);
                    RXMessageManager.getInstance().updateMessageDetail(detail, true);
                }
                final BaseAdapter adapter = mContext.getAdapter2();
                final RecordingManager player = RecordingManager.getInstance();
                final RXMessage message = detail;

                // The completion listener is registered again on each tap. It captures the
                // adapter, this message and the tapped position for use once playback ends.
                player.setOnPlayCompleteListener(new RecordingManager.OnPlayCompleteListener() {
                    @Override
                    public void onPlayComplete() {
                        // Clearing the markers lets the adapter draw every row as idle once
                        // playback ends.
                        player.mVoicePosition = -1;
                        player.mVoiceMsgid = "";
                        if (message.getDirection() == ECMessage.Direction.RECEIVE) {
                            // A received burn-after-reading clip is switched to BurnMsg_OPEN,
                            // saved, then deleted once it has been heard in full.
                            if (mct == UserData.messagType.BurnMsg) {// 阅后销毁
                                message.setMsgType(UserData.messagType.BurnMsg_OPEN.ordinal());
                                RXMessageManager.getInstance().updateMessage(message);
                                IMChattingHelper.getInstance().deleteBurnMessage(message);
                            }
                        }
                        // The flag is read when playback completes, not when the listener is
                        // registered, so a later voice tap can turn off this chain.
                        if (isNeedPlayNextVoice()) {
                            Logger6.logDebugTagged(getTag(), "needPlayNextVoice---->" + isNeedPlayNextVoice());
                            playNextVoice(adapter, viewHolderTag.position, message);
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
                Logger6.logVerboseTagged(TAG, "Voice Click isPlaying " + player.isPlaying() + " adapterVoicePos " + player.mVoicePosition);
                // Any clip that is playing is stopped first, so only one clip plays at a time.
                if (player.isPlaying()) {
                    player.stop();
                }
                // Tapping the row that is marked as playing only stops it. For example, with
                // mVoicePosition 5, tapping row 5 resets the marker to -1, while tapping row 7
                // plays row 7 and sets the marker to 7.
                if (player.mVoicePosition == viewHolderTag.position) {
                    player.mVoicePosition = -1;
                    player.mVoiceMsgid = "";
                    adapter.notifyDataSetChanged();
                } else {
                    ECVoiceMessageBody msgBody = (ECVoiceMessageBody) viewHolderTag.detail.getBody();
                    // Plays the local file. Audio routing follows the headset preference, falling
                    // back to that setting's default.
                    player.play(0, msgBody.getLocalUrl(), AppMgr.getSharedPreferences().getBoolean(ECPreferenceSettings.SETTINGS_USE_HEAD_SET.getId(),
                            (Boolean) ECPreferenceSettings.SETTINGS_USE_HEAD_SET.getDefaultValue()));
                    // The markers are set after play starts so the adapter can highlight this row
                    // when it redraws.
                    player.mVoicePosition = viewHolderTag.position;
                    player.mVoiceMsgid = message.getMsgid();
                    adapter.notifyDataSetChanged();
                }
                break;
            }
            // 红包
            case 15:{
                // 一秒内重复点击不处理
                long curMillis = Calendar.getInstance().getTimeInMillis();
                // One-second debounce. With lastClickTime at 10000, a tap at 10800 is ignored (800
                // ms), while a tap at 11200 opens the packet and stores 11200.
                if (curMillis - lastClickTime > 1000) {
                    lastClickTime = curMillis;
                    RedPacketUtil.getInstance().openRedPacket((AbsRongXinActivity) mContext.getActivity2(), detail);
                }
                break;
            }
            // 单聊普通红包
            case 11:{
                // One-to-one packets are opened only when the host activity is an
                // AbsRongXinActivity. Otherwise the tap does nothing.
                if (mContext.getActivity2() instanceof AbsRongXinActivity) {
                    RedPacketUtil.openRedPacket((AbsRongXinActivity) mContext.getActivity2(), detail);
                }
                break;
            }
            case 3: // 图片

                // In the chat screen, the input panels are collapsed first and the preview is told
                // whether the chat is a group chat (chatting mode 2).
                if ((mContext instanceof ChattingFragment)) {
                    ChattingFragment fragment = ((ChattingFragment) mContext);
                    fragment.hideSoftKeyboard();
                    if (fragment.mChattingFooter != null) {
                        fragment.mChattingFooter.collapsePanels();
                        ImagePreviewState.setGroupChat(fragment.mChattingFooter.mChattingMode == 2);
                    }
                }

                // In the history screen, the whole message is passed to the gallery instead of a
                // message id, and the normal path below is skipped.
                if (mContext.getActivity2() instanceof MessageHistoryActivity) {
                    Activity activity = mContext.getActivity2();
                    // Installs a static preview listener that wraps this instance before the
                    // gallery opens, so the gallery can call back into this list.
                    ImageGalleryLauncher.mOnPreviewImageListener = new ChattingPreviewListener(this);
                    Intent intent = new Intent(activity, ECImageGalleryPagerActivity2.class);
                    intent.putExtra("rx_message_info", detail);
                    ImageGalleryLauncher.launchWithLocation(activity, v, intent);
                    break;
                }

                // A burn image that has already been opened is shown again only while its
                // countdown is above 1. A countdown of 1 or less ignores the tap. Every other
                // message type always opens.
                if (mct != UserData.messagType.BurnMsg_OPEN || BurnTimerHolder.getInstance().getCountdown(detail.getMsgid()) > 1) {
                    Activity activity = mContext.getActivity2();
                    String messageId = detail.getMsgid();
                    ImageGalleryLauncher.mOnPreviewImageListener = new ChattingPreviewListener(ChattingListClickListener.this);
                    Intent intent = new Intent(activity, ECImageGalleryPagerActivity2.class);
                    intent.putExtra("message_id", messageId);
                    ImageGalleryLauncher.launchWithLocation(activity, v, intent);
                }

                break;
            // Merged forward: the message is marked read, then the whole message is passed to the
            // detail screen.
            case 18: // 合并转发消息
                IMChattingHelper.getInstance().readMessage(detail);
                Intent intent = new Intent(mContext.getActivity2(), MultiMessageInfoActivity.class);
                intent.putExtra("MULTI_MESSAGE", detail);
                mContext.getActivity2().startActivity(intent);
                break;
            case 19: // 阅后即焚
                // Only a received, unopened burn message reacts. Its type becomes BurnMsg_OPEN, so
                // later taps on it do nothing, then it is saved and deleted.
                if (detail.getDirection() == ECMessage.Direction.RECEIVE && mct == UserData.messagType.BurnMsg) {
                    detail.setMsgType(UserData.messagType.BurnMsg_OPEN.ordinal());
                    RXMessageManager.getInstance().updateMessage(detail);
                    IMChattingHelper.getInstance().deleteBurnMessage(detail);
                }
                break;
            case 7: // 位置
                detail = viewHolderTag.detail;
                // Rows whose body is not a location body are ignored.
                if (!(detail.getBody() instanceof ECLocationMessageBody)) {
                    break;
                }
                // A static snapshot callback saves the map screenshot under the given id. The save
                // is posted to the UI thread after 500 ms.
                LocationCallbackHolder.mOnLocationCallback = new LocationCallbackHolder.SnapshotCallback() {
                    @Override
                    public void onSnapshot(Bitmap bitmap, String id, String address) {
                        final String mapId = id;
                        ECHandlerHelper.postDelayedRunnOnUI(new Runnable() {
                            @Override
                            public void run() {
                                Logger6.logVerboseTagged(getTag(), " onMapScreenShot run " + mapId);
                                // 保存地图截图到本地
                                RXMessageManager.getInstance().saveMapShot(bitmap, mapId);
                            }
                        }, 500);
                    }
                };
                ECLocationMessageBody locationMsgBody = (ECLocationMessageBody) viewHolderTag.detail.getBody();
                intent = new Intent();
                // Latitude, longitude and the body title fill the intent. The title serves as the
                // address unless userData supplies one.
                intent.putExtra("com.yuntongxun.rongxin.location_lat", locationMsgBody.getLatitude());
                intent.putExtra("com.yuntongxun.rongxin.location_lng", locationMsgBody.getLongitude());
                intent.putExtra("com.yuntongxun.rongxin.location_addr", locationMsgBody.getTitle());
                // A non-empty mapAddress in the userData JSON replaces the title. A parse failure
                // is logged and the title is kept.
                if(!StringUtils2.isEmpty(detail.getUserData())){
                    try {
                        com.alibaba.fastjson.JSONObject jsonObj = JSON.parseObject(detail.getUserData());
                        String locationInfo = jsonObj.getString("mapAddress");
                        if(!TextUtils.isEmpty(locationInfo)) {
                            intent.putExtra("com.yuntongxun.rongxin.location_addr",locationInfo);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                // The message id is added only when no local snapshot path is stored, alongside
                // the snapshot callback above, which saves by id.
                if (StringUtils2.isEmpty(locationMsgBody.getLocalUrl())) {
                    intent.putExtra("com.yuntongxun.rongxin.location_msgId", detail.getMsgid());
                }
                // The proxy location screen is used unless the language is Traditional Chinese or
                // the build is the global flavor. In those cases the Google Maps activity opens
                // instead.
                if (!AppMgr.getLanguageSetting().equals(AppConfig.TRADITIONAL_CHINESE)
                        && !AppConfig.isGlobalFlavor()) {
                    intent.setClassName(mContext.getActivity2(), "com.yuntongxun.plugin.location.ui.RongXinProxyUI");
                } else {
                    intent.setClassName(mContext.getActivity2(), "com.yuntongxun.plugin.location.ui.googleMap.MapsActivity");
                }
                mContext.getActivity2().startActivity(intent);
                break;

            case 41: // 位置文字行
                // Reacts only while the fragment's static flag allows location text taps. The
                // permission check receives the host's editing state.
                if (ChattingFragment.isClickLocationTxtRow) {
                    ChattingFragment.checkLocationPermission(mContext.getActivity2(), mContext.isEditing());
                }
                break;

            case 8: { // 在线文件预览
                // Online preview: work file shares go to the external listener. Other previews
                // open a web view with the preview URL and the remote URL.
                if (detail.getBody() instanceof ECPreviewMessageBody) {
                    ECPreviewMessageBody previewBody = (ECPreviewMessageBody) detail.getBody();
                    if (FileTransferHelper.isWorkFileShare(detail.getUserData())) {
                        ImChatManager.getInstance().getMOnMessageClickListener().onWorkOnlineFileClick(previewBody.getUrl());
                        return;
                    }
                    WebUrlHelper.openWebView(mContext.getActivity2(), previewBody.getUrl(), "", true, previewBody.getRemoteUrl(), true);
                }
                break;
            }

            case 9: { // 小视频
                // Video: play a local copy when a complete one exists, otherwise start a single
                // download.
                if (!(detail.getBody() instanceof ECVideoMessageBody)) {
                    break;
                }
                IMChattingHelper.getInstance().readMessage(detail);
                ECVideoMessageBody videoBody = (ECVideoMessageBody) detail.getBody();
                // Only sent or received messages play. Any other direction ignores the tap.
                if (detail.getDirection() != ECMessage.Direction.RECEIVE
                        && detail.getDirection() != ECMessage.Direction.SEND) {
                    break;
                }
                View imageView = v;
                // A tapped view that is GONE ignores the tap.
                if (imageView != null && imageView.getVisibility() == View.GONE) {
                    break;
                }
                String remoteUrl = videoBody.getRemoteUrl();
                String localUrl = videoBody.getLocalUrl();
                File localFile = TextUtils.isEmpty(localUrl) ? null : new File(localUrl);
                long expectedLength = videoBody.getLength();
                // 本地 mp4 文件存在且大小一致时直接播放
                boolean playable = false;
                // A local copy plays only if it is an existing, non-empty .mp4 whose size matches
                // the body length. A length of 0 or less accepts any size. For example, an
                // expected 2048000 bytes against a 1024000-byte file means a partial download, so
                // it does not play.
                if (localUrl != null && localUrl.toLowerCase().endsWith(".mp4") && localFile != null) {
                    boolean exists = localFile.exists();
                    long fileLength = localFile.length();
                    playable = exists && fileLength > 0 && (expectedLength <= 0 || fileLength == expectedLength);
                }
                // 否则尝试按远程地址对应的共用下载路径查找
                boolean sharedPathHit = false;
                // Fallback: look at the download path that IMChattingHelper derives from the
                // remote URL, unless that URL is being downloaded now and the file may be
                // incomplete.
                if (!playable && !TextUtils.isEmpty(remoteUrl)
                        && !IMChattingHelper.getDownloadingVideoUrls(IMChattingHelper.getInstance()).contains(remoteUrl)) {
                    String sharedPath = IMChattingHelper.getVideoLocalPath(remoteUrl);
                    File sharedFile = null;
                    if (!TextUtils.isEmpty(sharedPath)) {
                        sharedFile = new File(sharedPath);
                    }
                    // A shared path equal to localUrl was already checked above, so it is skipped.
                    if (sharedFile != null && !sharedPath.equals(localUrl)) {
                        boolean exists = sharedFile.exists();
                        long fileLength = sharedFile.length();
                        if (exists && fileLength > 0 && (expectedLength <= 0 || fileLength == expectedLength)) {
                            // On a hit, the shared path is adopted in the body and stored for the
                            // message, so the local check succeeds directly on the next tap.
                            videoBody.setLocalUrl(sharedPath);
                            RXMessageManager.getInstance().updateLocalPath(detail.getMsgid(), sharedPath);
                            localUrl = sharedPath;
                            localFile = sharedFile;
                            sharedPathHit = true;
                            playable = true;
                        }
                    }
                }
                // One log line records the file state and the decision, either local playback or
                // starting a download.
                MiscUtils.appendAndLog(new StringBuilder("[点击] msgId=").append(detail.getMsgid())
                                .append(" localUrl=").append(localUrl)
                                .append(" 文件存在=").append(localFile != null && localFile.exists())
                                .append(" 文件大小=").append(localFile != null && localFile.exists() ? localFile.length() : -1L)
                                .append(" body.length=").append(videoBody.getLength())
                                .append(" remoteUrl=").append(remoteUrl)
                                .append(sharedPathHit ? " 共用路径命中" : "")
                                .append(" → "),
                        playable ? "本地播放" : "启动下载",
                        "RXVIDLOG");
                // Playback screen opens by class name with the message id, the local path and the
                // thumbnail URL.
                if (playable) {
                    Intent playIntent = new Intent();
                    playIntent.putExtra("com.yuntongxun.rongxin.msgId", detail.getMsgid());
                    playIntent.putExtra("com.yuntongxun.rongxin.sightUrl", localUrl);
                    playIntent.setClassName(mContext.getActivity2(), "com.yuntongxun.plugin.im.ui.sight.SightVideoPlayUI");
                    playIntent.putExtra("com.yuntongxun.rongxin.sighThumbnailUrl", videoBody.getThumbnailUrl());
                    ImageGalleryLauncher.launchWithLocation(mContext.getActivity2(), v, playIntent);
                    return;
                }
                // No remote URL means nothing can be fetched, so a download-failed toast is shown.
                if (TextUtils.isEmpty(remoteUrl)) {
                    ToastUtil2.showToastMessageRes(R.string.ytx_file_download_failed, 0);
                    return;
                }
                // A download of this URL is already running, so repeated taps are only logged.
                if (IMChattingHelper.getDownloadingVideoUrls(IMChattingHelper.getInstance()).contains(remoteUrl)) {
                    Logger6.logVerboseTagged("RXVIDLOG", "[点击] 下载中,忽略重复点击 msgId=" + detail.getMsgid()
                            + " 目标路径=" + IMChattingHelper.getVideoLocalPath(remoteUrl));
                    return;
                }
                IMChattingHelper.getInstance().downloadVideo(mContext.getActivity2(), detail.getMsgid(), false, remoteUrl);
                break;
            }

            // Link: the URL comes from the text body, or from the userData url field when
            // sendState is "1". It is then URL-decoded and given a scheme if it lacks one.
            case 21: // 链接
                detail = viewHolderTag.detail;
                ECTextMessageBody msgBody   = (ECTextMessageBody) detail.getBody();

                // Starts from the body text, and from an empty string when the body is null.
                String url = msgBody == null ? "" : msgBody.getMessage();
                String tempUrl = detail.getUserData();
                UserData.getInstance();
                tempUrl = UserData.getUserDataValue(tempUrl, "sendState");
                if (tempUrl.equals("0")) {
                    url = msgBody.getMessage();
                } else if (tempUrl.equals("1")) {
                    tempUrl = detail.getUserData();
                    UserData.getInstance();
                    url = UserData.getUserDataValue(tempUrl, "url");
                }
                // An empty url field falls back to the body text.
                if (StringUtils2.isEmpty(url)) {
                    url = msgBody.getMessage();
                }
                try {
                    // The one-argument decode uses the platform default encoding. A malformed
                    // escape throws IllegalArgumentException, which is logged, and the undecoded
                    // text is kept.
                    url = URLDecoder.decode(url);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
                if (!(url.startsWith("http://") || url.startsWith("https://"))){
                    url = "http://" + url;
                }
                if ((!TextUtils.isEmpty(url) && url.startsWith("http://"))||url.startsWith("https://")) {
                    WebUrlHelper.openUrl(mContext.getActivity2(), url);
                }
                break;

            case 17: { // 白板消息 / 通话记录
                // Whiteboard messages need permission tag 60. Without it a toast is shown. With
                // it, the userData goes to the external listener.
                if (detail.getMessageType() == UserData.messagType.WBSS_SHOWMSG) {
                    if (!AuthTagChecker.getInstance().hasTag60()) {
                        ToastUtil2.showToastMessageRes(com.yuntongxun.plugin.common.R.string.comm_no_white_permisson, 0);
                        return;
                    }
                    String userData = detail.getUserData();
                    if (ImChatManager.getInstance().getMOnMessageClickListener() != null) {
                        ImChatManager.getInstance().getMOnMessageClickListener().onWbssClick(userData);
                    }
                    break;
                }
                // Call records use the sender as the call id and do nothing when it is empty.
                // Voice call logs open at once, while video call logs share the one-second
                // debounce with red packets.
                boolean isCallRecord = detail.getMessageType() == UserData.messagType.CALL_RECORD;
                if (isCallRecord) {
                    String callId = detail.getSender();
                    long curMillis = Calendar.getInstance().getTimeInMillis();
                    if (TextUtils.isEmpty(callId)) {
                        return;
                    }
                    if (detail.isVoiceCallMsg()) {
                        if(mContext != null) {
                            ImChatManager.getInstance().showVoiceCallLog(mContext.getActivity2(), callId);
                        }
                    } else if (detail.isVideoCallMsg()) {
                        if (mContext != null && curMillis - lastClickTime > 1000) {
                            lastClickTime = curMillis;
                            ImChatManager.getInstance().showVideoCallLog(mContext.getActivity2(), callId);
                        }
                    }
                }
            }
            break;
            case 14: // 名片消息

                try {
                    String userData = detail.getUserData();
                    // Card userData that starts with the customtype=300 prefix is Base64-decoded
                    // after the first comma before JSON parsing.
                    if (userData.startsWith("customtype=300,")) {
                        String encoded = userData.substring(userData.indexOf(",") + 1, userData.length());
                        userData = new String(Base64Util.decode(encoded));
                    }
                    JSONObject json = new JSONObject(userData);
                    Intent i = new Intent();
                    JSONObject shareCard = new JSONObject();

                    // The card is either the ShareCard object or, when sMsgType is "13", the whole
                    // userData JSON. Any other data opens nothing.
                    if (json.has("ShareCard") || UserData.getInstance().getJsonString(userData,"sMsgType").equals("13")) {

                        if(UserData.getInstance().getJsonString(userData,"sMsgType").equals("13")) {
                            shareCard = new JSONObject(userData);
                        }else{
                            shareCard = json.getJSONObject("ShareCard");
                        }

                        // Card type "1" opens the enterprise contact profile with the account and
                        // isEmployee set. Any other type opens the official account page by pn_id.
                        if(shareCard.getString("type").equals("1")){// 企业用户
                            i.setClassName(mContext.getActivity2(), CommonUtils2.ActivityActions.ACTION_CONTACTS_DETAIL_PROFILE);
                            i.setAction("com.yuntongxun.plugin.rxcontacts.intent.EnterpriseContactDetailUI");
                            Bundle bundle = new Bundle();
                            bundle.putString("account", shareCard.getString("account"));
                            bundle.putBoolean("isEmployee",true);
                            i.putExtras(bundle);
                        }else{
                            i.setClassName(mContext.getActivity2(), "com.yuntongxun.plugin.officialaccount.ui.OfficialAccountInfoActivity");
                            i.putExtra("official_id", shareCard.getString("pn_id"));
                        }
                        mContext.getActivity2().startActivity(i);

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                	e.printStackTrace();
				}

                break;

            case 35: { // 会议记录
                String userData = detail.getUserData();
                UserData.getInstance();
                // Meeting records open the conference detail route with confId and historyConf 2,
                // only when sMsgType is "35". A JSON error is logged.
                if (UserData.getJsonString(userData, "sMsgType").equals("35")) {
                    try {
                        String confId = new JSONObject(userData).getString("confId");
                        RouterHelper.getInstance().build("/plugin_conference/ytxConferenceDetailActivity")
                                .withString("confId", confId).withInt("historyConf", 2)
                                .navigation();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            }

            case 16:// 请假
                String userInfo = detail.getUserData();

                // The approval id is read only when IM_Mode is APRV. Otherwise it stays empty and
                // the URL ends with an empty path segment.
                String mode = UserData.getFieldValue(userInfo,"IM_Mode");
                String aprvId = "";

                if(!TextUtils.isEmpty(mode) && mode.equals("APRV")){// 表示是请假消息过来的
                    aprvId = UserData.getFieldValue(userInfo, "APRV_ID");
                }

                Intent intent1 = new Intent(mContext.getActivity2(), ApproveWebUI.class);
                String rawUrl = "http://" + AppConfig.APPROVE_IP +"/public/checkUser/u/"
                        + AppMgr.getUserId() + "/p/" + AppMgr.getClientUser().getPassMd5()
                        + "/" +aprvId;
                intent1.putExtra("com.yuntongxun.rongxin_rawUrl", rawUrl);
                intent1.putExtra("com.yuntongxun.rongxin_title",  "请假");
                intent1.putExtra("extra_id",  aprvId);
                mContext.getActivity2().startActivity(intent1);
                break;

            case 4: // 重发
                // Resend is offered only inside the chat fragment. A confirmation dialog runs
                // MergeMessageClickListener with this message on the positive button.
                if((mContext instanceof ChattingFragment)){
                    final ChattingFragment fragment = (ChattingFragment)mContext;
                    RXAlertDialog alertDialog = DialogHelper.createDialog(fragment.getActivity(), fragment.getString(R.string.chatting_resend_title), fragment.getString(R.string.chatting_resend_content), new MergeMessageClickListener(fragment, detail), null);
                    if(alertDialog != null) {
                        alertDialog.show();
                    }
                }
                break;
            case 42: { // 入群申请
                ECTextMessageBody textMessageBody = (ECTextMessageBody) detail.getBody();
                final String txt = textMessageBody != null ? textMessageBody.getMessage() : "";
                final String from = detail.getSender();
                String userData = detail.getUserData();
                // Join request: userData is stripped of its "UserData=" prefix and braces and
                // split on ';'. The first segment containing GroupInviteMemberAccount gives the
                // value after its first '='. For example,
                // "UserData={a=1;GroupInviteMemberAccount=u9}" yields "u9".
                userData = userData.replace("UserData=", "").replace("{", "").replace("}", "");
                String excuteId = "";
                try {
                    String[] datas = userData.split(";");
                    for (String s : datas) {
                        if (s.contains("GroupInviteMemberAccount")) {
                            excuteId = s.split("=")[1];
                            break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Without a member account no dialog appears. A split failure is logged and also
                // leaves the id empty.
                if (!TextUtils.isEmpty(excuteId)) {
                    final String contentId = excuteId;
                    // The body text, minus the "applied to join" string resource, is wrapped in
                    // font color markup for the dialog.
                    String showTxt = DelimitedStrings.concatStrings("<font color=\"#2b92f2\">", txt.replace(mContext.getActivity2().getString(R.string.im_apply_joined_group), ""), "</font>");
                    RXAlertDialog alertDialog = DialogHelper.createDialog(mContext.getActivity2(), mContext.getActivity2().getString(com.yuntongxun.plugin.common.R.string.app_tip), showTxt, new NoOpDialogClickListener2(this), null);
                    if (alertDialog != null) {
                        // Refuse and accept buttons carry the sender and the parsed account, so
                        // the chosen action knows which member to act on.
                        alertDialog.setNegativeButton(mContext.getActivity2().getString(R.string.im_refuse_joined_group), new RefuseGroupInviteListener(this, from, contentId));
                        alertDialog.setPositiveButton(mContext.getActivity2().getString(R.string.im_agree_joined_group), new AcceptGroupInviteListener(this, from, contentId), true);
                        alertDialog.show();
                    }
                }
                break;
            }
            case 43: // 群公告
                // Group notice: opens the configuration editor in mode 2, prefilled with the
                // notice text.
                ECTextMessageBody textBody = (ECTextMessageBody) detail.getBody();
                intent = new Intent(mContext.getActivity2(), EditConfigureActivity.class);
                intent.putExtra("config_type", 2);
                intent.putExtra("edit_default_data", textBody.getMessage());
                mContext.getActivity2().startActivity(intent);
                break;
            case 20: // 直播
                // Live messages go to the external listener, only if one is registered.
                if (ImChatManager.getInstance().getMOnMessageClickListener() != null) {
                    ImChatManager.getInstance().getMOnMessageClickListener().onLiveClick((AbsRongXinActivity) mContext.getActivity2(), detail);
                }
                break;
        }
    }

    /**
     * Read by the voice completion callback when playback finishes, not when the callback is
     * registered.
     */
    private boolean isNeedPlayNextVoice() {
        return this.needPlayNextVoice;
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * Scans the visible adapter positions for the message with the target id and returns the
     * screen location of that row's chatting_click_area. A miss or any exception returns a default
     * ViewLocation.
     */
    public static ImageGalleryLauncher.ViewLocation findVisibleClickArea(final ChattingListClickListener instance, final String target) {

        try {
            ListView listView = instance.mContext.getListView();
            if (null != listView) {

                int position = listView.getFirstVisiblePosition();
                // For example, a first visible position of 10 and 6 children gives positions 10 to
                // 15.
                int lastVisiblePos = position + listView.getChildCount() - 1;
                for (int i = position; i <= lastVisiblePos; i++) {
                    RXMessage message = (RXMessage) instance.mContext.getAdapter2().getItem(i);
                    if (null != message && target.equals(message.getMsgid())) {
                        // Header views shift list indices. With one header, adapter item 12 sits
                        // at list index 13.
                        int index = i + listView.getHeaderViewsCount();

                        // Emulate ListView getting child View.
                        int firstListItemPosition = listView.getFirstVisiblePosition();
                        int lastListItemPosition = listView.getChildCount() + firstListItemPosition - 1;
                        View targetView;
                        // An index outside the visible child range gets a detached view built
                        // through the list's adapter. Otherwise the visible child at the offset is
                        // used.
                        if (index < firstListItemPosition || index > lastListItemPosition) {
                            targetView = listView.getAdapter().getView(index, null, listView);
                        } else {
                            final int childIndex = index - firstListItemPosition;
                            targetView = listView.getChildAt(childIndex);
                        }

                        if (null != targetView && null != targetView.findViewById(R.id.chatting_click_area)) {
                            return ImageGalleryLauncher.captureViewLocation(targetView.findViewById(R.id.chatting_click_area));
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Ignore.
        }

        return new ImageGalleryLauncher.ViewLocation();
    }

    /**
     * Finds the next unread received voice clip after position, marks it read and plays it, and
     * registers a listener that repeats the search from that clip when it finishes.
     */
    public final void playNextVoice(BaseAdapter paramBaseAdapter , int position , RXMessage message) {
        int count = paramBaseAdapter.getCount();
        // From the last item there is nothing to play.
        if (position >= count - 1) {
            return;
        }

        for (int i = position + 1; i < count; ++i) {
            int pos = i;
            RXMessage next = (RXMessage) paramBaseAdapter.getItem(pos);
            if (next.getType() != ECMessage.Type.VOICE) {
                continue;
            }

            // Any voice item whose status is READ, sent ones included, ends the chain. Only an
            // unbroken run of unread clips is auto-played.
            if (next.getStatus() == ECMessage.MessageStatus.READ) {
                return;
            }

            // Burn clips and sent clips are skipped, so the search moves past them.
            if (next.getMessageType() == UserData.messagType.BurnMsg) {
                continue;
            }
            if (next.getDirection() == ECMessage.Direction.SEND) {
                continue;
            }

            // The receipt is sent and the status persisted before playback, so later scans stop at
            // this clip.
            IMChattingHelper.getInstance().readMessage(next);
            next.setStatus(ECMessage.MessageStatus.READ);
            RXMessageManager.getInstance().updateMessageDetail(next, true);

            final RecordingManager player = RecordingManager.getInstance();

            if (player.isPlaying()) {
                player.stop();
            }

            // This callback does not check needPlayNextVoice. The chain continues until a search
            // finds no candidate.
            player.setOnPlayCompleteListener(new RecordingManager.OnPlayCompleteListener() {
                @Override
                public void onPlayComplete() {
                    player.mVoicePosition = -1;
                    player.mVoiceMsgid = "";
                    paramBaseAdapter.notifyDataSetChanged();
                    // Each further step runs from a completion callback, not as nested recursion.
                    // For example, from position 3 with row 6 the next unread clip, row 6 plays
                    // and the next search starts at 7.
                    playNextVoice(paramBaseAdapter, pos, message);
                }
            });
            String localUrl = ((ECVoiceMessageBody) next.getBody()).getLocalUrl();
            player.play(0, localUrl, AppMgr.getSharedPreferences().getBoolean(ECPreferenceSettings.SETTINGS_USE_HEAD_SET.getId(),
                    (Boolean) ECPreferenceSettings.SETTINGS_USE_HEAD_SET.getDefaultValue()));
            player.mVoicePosition = pos;
            player.mVoiceMsgid = next.getMsgid();
            paramBaseAdapter.notifyDataSetChanged();

            return;
        }
    }

    /**
     * The simple class name is used as the log tag and returned by getTag.
     */
    private static final String TAG = ChattingListClickListener.class.getSimpleName();
}
