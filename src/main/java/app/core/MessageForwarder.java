/*
 * Builds outgoing ECMessage objects for images and files, and forwards or resends existing
 * RXMessage objects to one or more targets. forwardMessage, resendToSessions and shareLinkMessage
 * each pass a one-element list together with a ForwardResultCallback, and returnIds later supplies
 * the target ids. Each id is set on a message through q and j1, and the message then goes to
 * processOutgoing. resendToSessions goes through resendToContact, which clones the message and
 * refreshes image or preview files before switching to the main thread. processOutgoing rewrites
 * the b0() string by message type and by whether g() equals the "~ytxfa" marker, and it either
 * sends a file card through buildFileCardMessage or hands the message to IMChattingHelper.
 */
package app.core;

import android.content.Context;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Emitter;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.im.ECFileMessageBody;
import com.yuntongxun.ecsdk.im.ECImageMessageBody;
import com.yuntongxun.ecsdk.im.ECPreviewMessageBody;
import com.yuntongxun.ecsdk.im.ECTextMessageBody;
import com.yuntongxun.ecsdk.im.ECVideoMessageBody;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.R;
import com.yuntongxun.plugin.common.common.utils.UserData;
import com.yuntongxun.plugin.im.dao.bean.RXMessage;
import com.yuntongxun.plugin.im.manager.ImChatManager;
import com.yuntongxun.plugin.im.presentercore.presenter.ChattingPresenter;
import com.yuntongxun.plugin.im.ui.chatting.helper.IMChattingHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.concurrent.ExecutionException;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageForwarder {

    /**
     * Log tag used by writeMultiMessageFile when writing the merged body fails.
     */
    private static final String TAG_FWD = "RXFWDLOG";

    /**
     * Created lazily by getInstance; resendToSessions reaches resendToContact through it for every
     * target id.
     */
    private static MessageForwarder instance;


    private MessageForwarder() {

    }

    /**
     * The first call creates the instance, and later calls return that same object.
     */
    public static MessageForwarder getInstance() {
        if (instance == null) {
            synchronized (MessageForwarder.class) {
                instance = new MessageForwarder();
            }
        }
        return instance;
    }

    public static ECMessage createImageMessage(String sessionId, String imagePath) {
        ECMessage message = ECMessage.createECMessage(ECMessage.Type.IMAGE);
        message.setTo(sessionId);
        message.setSessionId(sessionId);
        ECFileMessageBody body = new ECImageMessageBody();
        body.setFileName(DemoUtils.getFileName(imagePath));
        body.setFileExt(DemoUtils.getFileExtension(imagePath));
        body.setLocalUrl(imagePath);
        message.setBody(body);
        UserData imageUserData = UserData.getInstance();
        imageUserData.reset();
        BitmapFactory.Options options = DemoUtils.decodeBounds(imagePath);
        imageUserData.put("imginfo", "outWidth://" + options.outWidth + ",outHeight://" + options.outHeight + ",THUMBNAIL://");
        message.setUserData(imageUserData.build());
        return message;
    }

    /**
     * Records the file's absolute path, name, extension and current byte length in the body. The
     * body is marked uncompressed, and userData is stored exactly as passed.
     */
    public static ECMessage createFileMessage(File file, String sessionId, String userData) {
        ECMessage message = ECMessage.createECMessage(ECMessage.Type.FILE);
        message.setTo(sessionId);
        message.setSessionId(sessionId);
        ECFileMessageBody body = new ECFileMessageBody();
        body.setFileName(DemoUtils.getFileName(file.getAbsolutePath()));
        body.setFileExt(DemoUtils.getFileExtension(file.getAbsolutePath()));
        body.setLocalUrl(file.getAbsolutePath());
        body.setLength(file.length());
        body.setIsCompress(false);
        message.setUserData(userData);
        message.setBody(body);
        return message;
    }


    /**
     * Sends a clone of message to contact and leaves the caller's message untouched. Because the
     * method is synchronized, concurrent calls from the per-id loop in resendToSessions enter it
     * one at a time.
     */
    public final synchronized void resendToContact(final RXMessage message, final String contact) {
        final RXMessage cloneMessage = message.clone();
        cloneMessage.setId(0L);
        Observable.create(new ListSubscriber<RXMessage>() {
            @Override
            public void subscribe(Emitter<RXMessage> emitter) throws Exception {
                // IMAGE branch: get() blocks until the Glide request for the remote URL completes,
                // so this work is done in the emitter rather than on the main thread. The file is
                // copied into cacheDir/rx_local_img, so the clone's body gets its own local path.
                // If the request is interrupted or fails, the stack trace is printed and the clone
                // keeps its previous local URL.
                if (cloneMessage.getType().equals(ECMessage.Type.IMAGE)) {
                    cloneMessage.setImgInfo(cloneMessage.getImgInfo());
                    ECFileMessageBody body = (ECImageMessageBody) cloneMessage.getBody();
                    try {

                        Logger6.logDebug("[doRetransmits] url--- body.getRemoteUrl---->" + body.getRemoteUrl());
                        File f = com.bumptech.glide.Glide.with(AppContextHolder.getContext()).download(body.getRemoteUrl()).submit().get();
                        File desc = new File(AppContextHolder.getContext().getCacheDir(), "/rx_local_img");
                        if (!desc.exists()) {
                            desc.mkdirs();
                        }
                        // FileUtils2.resolveImageName builds the copy's file name from the
                        // downloaded file's name and the remote URL.
                        String name = FileUtils2.resolveImageName(f.getName(), body.getRemoteUrl());
                        File reSendFile = new File(desc, name);
                        Logger6.logDebug("[doRetransmits] url--- destFile.getAbsolutePath()---->" + reSendFile.getAbsolutePath());
                        FileUtils2.copyFile(f, reSendFile);
                        body.setLocalUrl(reSendFile.getAbsolutePath());
                    } catch (InterruptedException interruptedException) {
                        interruptedException.printStackTrace();
                    } catch (ExecutionException executionException) {
                        executionException.printStackTrace();
                    }
                } else if (cloneMessage.getType().equals(ECMessage.Type.RICH_TEXT)) {
                    // RICH_TEXT branch: loads the preview through Glide from its local URL and
                    // renames the resulting file with a .jpg suffix. For example, cache/abc
                    // becomes cache/abc.jpg. If the rename fails, the local URL is left as it was,
                    // and any exception is only printed.
                    try {
                        ECFileMessageBody body = (ECPreviewMessageBody) cloneMessage.getBody();
                        File f = com.bumptech.glide.Glide.with(AppContextHolder.getContext()).download(body.getLocalUrl()).submit().get();
                        if (null != f && f.exists()) {
                            File desc = new File(f.getParent() + File.separator + f.getName() + ".jpg");
                            boolean renameSuccess = f.renameTo(desc);
                            if (renameSuccess) {
                                body.setLocalUrl(desc.getAbsolutePath());
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (cloneMessage.isFileTransferMsg() && cloneMessage.getUserData().contains("customtype=501")) {
                    byte[] bytes = cloneMessage.getUserData().substring(cloneMessage.getUserData().indexOf(",") + 1).getBytes();
                    String base64Str = Base64Codec.encodeBytes(bytes);
                    cloneMessage.setUserData("customtype=501," + base64Str);
                }
                // Emitted exactly once, even after one of the failures above was caught and
                // printed.
                emitter.onNext(cloneMessage);
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<RXMessage>() {
            @Override
            public void accept(RXMessage message) throws Exception {
                cloneMessage.setSession(contact);
                cloneMessage.setReceiver(contact);
                processOutgoing(MessageForwarder.this, cloneMessage);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
            }
        });
    }

    /**
     * A null message does nothing. A VIDEO message is refused with a toast if its local file is
     * not cached or if e() is still SENDING; no targets are asked for in either case.
     */
    public final void resendToSessions(final Context context, final RXMessage message, final ChattingViewContract chattingView) {
        if (message != null) {
            String localUrl = null;
            if (message.getType().equals(ECMessage.Type.VIDEO)) {
                ECVideoMessageBody msgBody = (ECVideoMessageBody) message.getBody();
                localUrl = msgBody.getLocalUrl();
                if (!CompositeHelper.fileExists(localUrl)) {
                    ToastUtil.showToastRes(R.string.comm_video_not_cache, 1);
                    return;
                }
                if (message.getStatus().equals(ECMessage.MessageStatus.SENDING)) {
                    ToastUtil.showToastRes(com.yuntongxun.plugin.im.R.string.str_not_send_success, 0);
                    return;
                }
            }
            ArrayList<RXMessage> rxMessages = new ArrayList<>();
            rxMessages.add(message);
            // The list holds only this message. The callback receives the chosen target ids.
            ImChatManager.getInstance().forwardMessages(context, rxMessages, new ForwardResultCallback() {
                @Override
                public void returnIds(String... ids) {
                    Observable.fromArray(ids)
                            .subscribeOn(SchedulerHolder.ioScheduler)
                            .observeOn(SchedulerHolder.ioScheduler)
                            // Each id is sent through resendToContact, which clones the
                            // original message, so targets never share one mutated copy.
                            .subscribe(new SendMessageConsumer(this, message), new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    throwable.printStackTrace();
                                }
                            });

                    // Called once per callback, however many ids were returned.
                    if (chattingView != null) {
                        chattingView.onMessageSent(-1L);
                    }
                }
            });
        }
    }

    /**
     * 转发消息
     */
    public final void forwardMessage(final Context context, ECMessage msgInput) {
        // msgInput is wrapped with RXMessage.v, and its user data is passed to W0.
        final RXMessage rxMessage = RXMessage.fromECMessageAutoSession(msgInput);
        rxMessage.setImgInfo(msgInput.getUserData());
        final ArrayList<RXMessage> rxMessages = new ArrayList<>();
        rxMessages.add(rxMessage);
        ImChatManager.getInstance().forwardMessages(context, rxMessages, new ForwardResultCallback() {
            @Override
            public void returnIds(String... ids) {
                // Each id gets its own copy of rxMessage, stamped and sent in turn.
                for (String id : ids) {
                    RXMessage target = rxMessage.clone();
                    target.setSession(id);
                    target.setReceiver(id);
                    processOutgoing(MessageForwarder.this, target);
                }
            }
        });
    }

    /**
     * Rewrites the b0() string of mMessage in place before sending, so the order matters. First, a
     * non-sync video with a remote URL leaves early as a card. Next comes type-specific rewriting
     * unless the message is in sync mode with m0() true. Then sync FILE and TXT messages get their
     * own handling. I0() may clear everything, and the message is finally handed to
     * IMChattingHelper.
     */
    public static void processOutgoing(MessageForwarder forwarder, RXMessage mMessage) {
        // Sync mode is chosen only when g() equals this exact marker; every later branch tests
        // this flag.
        boolean isSyncMode = "~ytxfa".equals(mMessage.getSession());
        // A non-sync video whose body already has a remote URL is sent as a file card, and none of
        // the rewriting below is done.
        if (!isSyncMode
                && mMessage.getType() == ECMessage.Type.VIDEO
                && mMessage.getBody() instanceof ECFileMessageBody
                && !TextUtils.isEmpty(((ECFileMessageBody) mMessage.getBody()).getRemoteUrl())) {
            buildFileCardMessage(mMessage, false);
            return;
        }
        // This block is skipped only when the message is in sync mode and m0() is also true.
        if (!isSyncMode || !mMessage.isSyncMessage()) {
            // For these four types with m0() true, a leading "customtype=300," is removed. For
            // public or personal card messages, the rest is then Base64-decoded. If decoding
            // fails, the stripped text is kept.
            if (mMessage.isSyncMessage()
                    && (mMessage.getType() == ECMessage.Type.TXT || mMessage.getType() == ECMessage.Type.IMAGE || mMessage.getType() == ECMessage.Type.VIDEO || mMessage.getType() == ECMessage.Type.RICH_TEXT)) {
                String messageAttr = mMessage.getUserData();
                if (messageAttr.contains("customtype=300,")) {
                    messageAttr = messageAttr.replace("customtype=300,", "");
                    UserData.messagType msgType = mMessage.getMessageType();
                    if (msgType == UserData.messagType.PublicCardMsg || msgType == UserData.messagType.PersonalCardMsg) {
                        try {
                            byte[] blobbyte = Base64Codec.decodeText(messageAttr);
                            messageAttr = new String(blobbyte);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Written back even when no prefix was found, in which case the value is
                // unchanged.
                mMessage.setUserData(messageAttr);
            }
            UserData.messagType messageType = mMessage.getMessageType();
            // In sync mode, a card's b0() is parsed as JSON, gets syncDeviceName=Android, and is
            // re-wrapped as "customtype=300," plus Base64. If the text is not JSON, it is left
            // untouched.
            if (messageType == UserData.messagType.PublicCardMsg || messageType == UserData.messagType.PersonalCardMsg) {
                if (isSyncMode) {
                    try {
                        String message = mMessage.getUserData();
                        JSONObject tempJsonObject = new JSONObject(message);
                        tempJsonObject.put("syncDeviceName", "Android");
                        String strUD = "customtype=300," + Base64Codec.encodeBytes(tempJsonObject.toString().getBytes());
                        mMessage.setUserData(strUD);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } else if (messageType == UserData.messagType.MultiMsg) {
                // Sync MultiMsg is wrapped twice. The decoded inner JSON becomes
                // "customtype=501,"+Base64(json), and that whole string is then Base64-encoded
                // under "customtype=300,". Any failure leaves b0() unchanged.
                if (isSyncMode) {
                    try {
                        String message = new String(Base64Codec.decodeText(mMessage.getUserData().substring(mMessage.getUserData().indexOf(",") + 1, mMessage.getUserData().length())));
                        JSONObject tempJsonObject = new JSONObject(message);
                        tempJsonObject.remove("syncDeviceName");
                        tempJsonObject.put("syncDeviceName", "Android");
                        String strUD = "customtype=501," + Base64Codec.encodeBytes(tempJsonObject.toString().getBytes("utf-8")).toString();
                        strUD = "customtype=300," + Base64Codec.encodeBytes(strUD.getBytes("utf-8")).toString();
                        mMessage.setUserData(strUD);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    //发送普通消息
                    try {
                        // Non-sync MultiMsg: the JSON is unwrapped only when it carries the 501
                        // prefix, and merge_canPlayVoice is set to the string "false". The prefix
                        // is restored only if it was there, so plain JSON stays plain.
                        String tempMessage = mMessage.getUserData();
                        if (tempMessage.contains("customtype=501")) {
                            tempMessage = new String(Base64Codec.decodeText(mMessage.getUserData().substring(mMessage.getUserData().indexOf(",") + 1, mMessage.getUserData().length())));
                        }

                        JSONObject tempJsonObject = new JSONObject(tempMessage);
                        tempJsonObject.remove("merge_canPlayVoice");
                        tempJsonObject.put("merge_canPlayVoice", "false");
                        String strUD = tempJsonObject.toString();
                        if (mMessage.getUserData().contains("customtype=501")) {
                            strUD = "customtype=501," + Base64Codec.encodeBytes(strUD.getBytes("utf-8")).toString();
                        }
                        mMessage.setUserData(strUD);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if (mMessage.getType() == ECMessage.Type.TXT || mMessage.getType() == ECMessage.Type.IMAGE || mMessage.getType() == ECMessage.Type.VIDEO || mMessage.getType() == ECMessage.Type.RICH_TEXT) {
                if (isSyncMode) {
                    String strUD = FileTransferHelper.getInstance().buildSyncDeviceContent();
                    mMessage.setUserData(strUD);
                } else if (mMessage.getType() == ECMessage.Type.TXT) {
                    ECTextMessageBody tempCon = (ECTextMessageBody) mMessage.getBody();
                    if (ChattingPresenter.isLinkText(tempCon.getMessage())) {
                        UserData tempUserdata = UserData.getInstance();
                        if (mMessage.getUserData() != null) {
                            tempUserdata.load(mMessage.getUserData());
                        }
                        tempUserdata.put("sMsgType", "26");
                        mMessage.setUserData(tempUserdata.build());
                    }
                }
            } else if (mMessage.getType() == ECMessage.Type.FILE) {
                // A file that already has a remote URL is sent as a card instead. Otherwise
                // HX_fileUuid is read from the Base64 JSON in b0(), after any "customtype=300"
                // prefix up to the first comma is dropped.
                ECFileMessageBody body = (ECFileMessageBody) mMessage.getBody();
                if (null != body && !TextUtils.isEmpty(body.getRemoteUrl())) {
                    buildFileCardMessage(mMessage, false);
                    return;
                }
                String tempMessage;
                String fileUuid = "";
                try {
                    tempMessage = mMessage.getUserData();
                    if (tempMessage.contains("customtype=300")) {
                        tempMessage = tempMessage.substring(tempMessage.indexOf(",") + 1, tempMessage.length());
                    }
                    JSONObject jsonObject = new JSONObject(new String(Base64Codec.decodeBytes(tempMessage.getBytes())));
                    if (!jsonObject.isNull("HX_fileUuid")) {
                        fileUuid = jsonObject.getString("HX_fileUuid");
                    }
                } catch (Exception e) {
                    // On failure fileUuid stays empty, and the file content is still built below.
                    e.printStackTrace();
                }
                ECFileMessageBody fileMsgBody = (ECFileMessageBody) mMessage.getBody();
                String userData = FileTransferHelper.getInstance().buildFileMessageContent(fileMsgBody.getFileName(), fileMsgBody.getLength(), isSyncMode, fileUuid);
                mMessage.setUserData(userData);
            }
        }

        // A sync FILE that is not MultiMsg and already has a remote URL becomes a card here too.
        // This check also covers sync files that skipped the block above because m0() was true.
        if (isSyncMode && mMessage.getType() == ECMessage.Type.FILE
                && mMessage.getMessageType() != UserData.messagType.MultiMsg) {
            ECFileMessageBody body = (ECFileMessageBody) mMessage.getBody();
            if (null != body && !TextUtils.isEmpty(body.getRemoteUrl())) {
                buildFileCardMessage(mMessage, false);
                return;
            }
        } else if (isSyncMode && mMessage.getType() == ECMessage.Type.TXT) {
            ECTextMessageBody tempCon = (ECTextMessageBody) mMessage.getBody();
            if (ChattingPresenter.isLinkText(tempCon.getMessage())) {
                UserData tempUserdata = UserData.getInstance();

                if (mMessage.getUserData() != null) {
                    tempUserdata.load(mMessage.getUserData());
                }
                tempUserdata.put("sMsgType", "26");
                mMessage.setUserData(tempUserdata.build());
            }
        }
        // When I0() is true, k1 receives null, overriding every rewrite above.
        if (mMessage.isToDoMsg()) {
            mMessage.setUserData(null);
        }
        // Every path that did not return early to buildFileCardMessage ends here.
        IMChattingHelper.getInstance().sendRXMessage(mMessage, true, true);

    }

    /**
     * Describes an already uploaded file or video as a JSON card in a new TXT message, with
     * sMsgType 23, the URL, sizes and name. Video adds originType 3 and, when present, duration,
     * positive width and height, the thumbnail URL and imginfo. The card is passed to
     * IMChattingHelper.r().R together with the file details, isReSend and the source message.
     */
    public static void buildFileCardMessage(RXMessage mMessage, boolean isReSend) {

        ECFileMessageBody fileMsgBody = (ECFileMessageBody) mMessage.getBody();
        String fileUrl = fileMsgBody.getRemoteUrl();
        long filesize = fileMsgBody.getLength();
        String fileName = fileMsgBody.getFileName();
        long originFileSize = fileMsgBody.getOriginFileLength();

        UserData tempUserData = UserData.getInstance();
        JSONObject tempObject = new JSONObject();

        tempUserData.reset();
        try {
            // localUrl is first copied from JSON user data that mentions it. The step below may
            // overwrite it.
            if (!StringUtils2.isEmpty(mMessage.getUserData()) && mMessage.getUserData().contains("localUrl")) {
                try {
                    tempObject.put("localUrl", new JSONObject(mMessage.getUserData()).getString("localUrl"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // The body's local URL is used when set. Otherwise the path is built under the
            // encrypted or plain file directory, chosen by AppConfig.SEND_FILE_ENCREYPYTE. With
            // N() 42 and file name a.pdf it is <dir>/42/a.pdf; with no name it is <dir>/42.
            String filePath = StringUtils2.isEmpty(fileMsgBody.getLocalUrl()) ? ((AppConfig.SEND_FILE_ENCREYPYTE ? AppStorage.getEncryptFileDir() : AppStorage.getFileDir()).getAbsolutePath() + "/" + (StringUtils2.isEmpty(fileMsgBody.getFileName()) ? String.valueOf(mMessage.getServerTime()) : (mMessage.getServerTime() + "/" + fileMsgBody.getFileName()))) : fileMsgBody.getLocalUrl();
            // The path is used only if the file exists and its size equals the body's length, so a
            // partly written file is not offered.
            if (!TextUtils.isEmpty(filePath) && new File(filePath).exists() && fileMsgBody.getLength() == new File(filePath).length()) {
                tempObject.put("localUrl", filePath);
            }
            tempObject.put("sMsgType", "23");
            tempObject.put("fileUrl", fileUrl);
            tempObject.put("length", filesize + "");
            // Falls back to the sent length when no original length is known: length 2048 with
            // origin 0 gives "2048".
            tempObject.put("originLen", originFileSize == 0L ? (filesize + "") : (originFileSize + ""));
            tempObject.put("fileName", fileName);
            if (mMessage.getType() == ECMessage.Type.VIDEO) {
                tempObject.put("originType", "3");
                String duration = UserData.getInstance().getValue(mMessage.getUserData(), "duration");
                if (!StringUtils2.isEmpty(duration)) {
                    tempObject.put("duration", duration);
                }
                if (fileMsgBody instanceof ECVideoMessageBody) {
                    ECVideoMessageBody videoBody = (ECVideoMessageBody) fileMsgBody;
                    if (videoBody.getWidth() > 0) {
                        tempObject.put("width", videoBody.getWidth());
                    }
                    if (videoBody.getHeight() > 0) {
                        tempObject.put("height", videoBody.getHeight());
                    }

                    if (!StringUtils2.isEmpty(videoBody.getThumbnailUrl())) {
                        tempObject.put("thumbUrl", videoBody.getThumbnailUrl());
                    }

                }
                if (!StringUtils2.isEmpty(mMessage.getImgInfo())) {
                    tempObject.put("imginfo", mMessage.getImgInfo());
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ECMessage fwdMessage = ECMessage.createECMessage(ECMessage.Type.TXT);
        // The visible text is "[视频]" for video and "[文件]" otherwise; the card data travels in the
        // user data.
        fwdMessage.setBody(new ECTextMessageBody(mMessage.getType() == ECMessage.Type.VIDEO ? "[视频]" : "[文件]"));
        fwdMessage.setUserData(tempObject.toString());
        fwdMessage.setSessionId(mMessage.getSession());
        fwdMessage.setTo(mMessage.getReceiver());
        // Joins Math.random()*100 and the current millis as strings. For example, 37.5 and 123456
        // give "37.5123456".
        fwdMessage.setOpenId(String.valueOf(Math.random() * 100) + System.currentTimeMillis());
        IMChattingHelper.getInstance().sendFileMessage(fwdMessage, fileUrl, fileName, filesize, isReSend, mMessage);
    }

    //-----------------------------------------合并转发----------------------------------------------------
    public static final String MERGE_MESSAGEID = "merge_messageId";
    /**
     * Public keys with the merge_ prefix, the same prefix as the merge_canPlayVoice key that
     * processOutgoing writes.
     */
    public static final String MERGE_LINKTHUMURL = "merge_linkThumUrl";
    public static final String MERGE_CONTENT = "merge_content";
    public static final String MERGE_LOCAL_URL = "merge_local_url";
    public static final String MERGE_URL = "merge_url";
    public static final String MERGE_TITLE = "merge_title";
    public static final String MERGE_TYPE = "merge_type";
    public static final String MERGE_ACCOUNT = "merge_account";
    public static final String MERGE_TIME = "merge_time";
    public static final String MERGE_USERDATA = "merge_userData";
    public static final String MERGE_FILESIZE = "merge_fileSize";
    public static final String MERGE_Duration = "merge_duration";

    /**
     * If nothing exists at localUrl, the app icon bitmap is saved there first, so the preview body
     * always has a local image. The message starts out addressed to AppMgr.getUserId() as both session and
     * recipient, and each returned target id then replaces that.
     */
    public final void shareLinkMessage(Context context, String title, String description, String linkUrl, String thumbImageUrl, String localUrl) {
        if (!CompositeHelper.fileExists(localUrl)) {
            Bitmap src = BitmapFactory.decodeResource(context.getResources(), R.mipmap.smallicon_chitalk);
            BitmapSaver.saveBitmap(src, localUrl);
        }
        String username = AppMgr.getUserId();
        ECMessage message = ECMessage.createECMessage(ECMessage.Type.RICH_TEXT);
        message.setSessionId(username);
        message.setTo(username);
        ECPreviewMessageBody body = new ECPreviewMessageBody();
        body.setUrl(linkUrl);
        body.setTitle(title);
        body.setDescContent(description);
        body.setThumbnailFileUrl(thumbImageUrl);
        body.setLocalUrl(localUrl);
        body.setRemoteUrl(thumbImageUrl);
        message.setBody(body);
        // Created with -1L and the message's session id. A copy of it is stamped and sent for
        // every target in turn.
        final RXMessage rxMessage = RXMessage.fromECMessage(message, -1L, message.getSessionId());

        final ArrayList<RXMessage> rxMessages = new ArrayList<>();
        rxMessages.add(rxMessage);
        ImChatManager.getInstance().forwardMessages(context, rxMessages, new ForwardResultCallback() {
            @Override
            public void returnIds(String... ids) {
                // Ids are processed off the ui thread, but each one is set and sent on the main
                // thread.
                Observable.fromArray(ids)
                        .subscribeOn(SchedulerHolder.ioScheduler)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<String>() {
                            @Override
                            public void accept(String id) throws Exception {
                                RXMessage target = rxMessage.clone();
                                target.setSession(id);
                                target.setReceiver(id);
                                processOutgoing(MessageForwarder.this, target);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                throwable.printStackTrace();
                            }
                        });
            }
        });

    }

    /**
     * Writes the Base64 of multiMessage's UTF-8 bytes as UTF-8 text to a file named by
     * MiscUtils.appendSuffix with "_multi.txt" under MULTI_MESSAGE_PATH. The File is returned
     * whether or not the write succeeded.
     */
    public static File writeMultiMessageFile(String multiMessage) {
        String multiFilePath = MiscUtils.appendSuffix(new StringBuilder(), "_multi.txt");
        File dir = new File(AppStorage.MULTI_MESSAGE_PATH);
        if (!dir.exists()) {
            if (!dir.mkdirs()) {
                ToastUtil.showToastMessage("getMultiMessagePathName Path to file could not be created", 0);
                // With dir null, the File below is built from the bare name alone.
                dir = null;
            }
        }
        File file = new File(dir, multiFilePath);
        OutputStreamWriter osw = null;
        try {
            String tagsName = Base64Codec.encodeBytes(multiMessage.getBytes("utf-8")).toString();
            if (!file.exists()) {
                file.createNewFile();
            }
            FileOutputStream fos = new FileOutputStream(file);
            osw = new OutputStreamWriter(fos, "UTF-8");
            osw.write(tagsName);
            osw.flush();
            osw.close();
        } catch (IOException e) {
            Logger6.logDebugTagged(TAG_FWD, "[6c] 写合并体文件失败，仍会返回一个空 File: " + e);
            e.printStackTrace();
        } finally {
            try {
                if (osw != null) {
                    // Closes the writer here too when the write threw before the close above was
                    // reached.
                    osw.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return file;
    }
}
