/*
 * Builds and sends a merged forward: for every target account it turns the held list of RXMessage
 * objects into a JSON array, one object per message, plus a short text preview of the first three
 * messages. The array is written to a file through MessageForwarder.writeMultiMessageFile. That
 * file becomes a file message whose user data marks it with sMsgType 14 and carries a title and
 * the preview. The message is wrapped as an RXMessage and handed to IMChattingHelper for delivery.
 * A failure for one account is logged and the loop moves on, and the ChattingView, when present,
 * is told once all accounts are done.
 */
package app.core;

import android.content.Context;
import android.text.TextUtils;

import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.im.ECFileMessageBody;
import com.yuntongxun.ecsdk.im.ECImageMessageBody;
import com.yuntongxun.ecsdk.im.ECLocationMessageBody;
import com.yuntongxun.ecsdk.im.ECPreviewMessageBody;
import com.yuntongxun.ecsdk.im.ECTextMessageBody;
import com.yuntongxun.ecsdk.im.ECVideoMessageBody;
import com.yuntongxun.ecsdk.im.ECVoiceMessageBody;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.R;
import com.yuntongxun.plugin.common.common.utils.UserData;
import com.yuntongxun.plugin.im.dao.bean.RXMessage;
import com.yuntongxun.plugin.im.ui.chatting.helper.IMChattingHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds everything needed to rebuild the merged record for each account that returnIds receives,
 * fixed at construction; messageList must hold only RXMessage items, since each one is cast.
 */
public final class MergeForwardCallback implements ForwardResultCallback {
    final MessageForwarder messageForwarder;
    final List messageList;
    final Context context;
    final String messageFromName;
    final ChattingView chattingView;
    public MergeForwardCallback(MessageForwarder messageForwarder, ArrayList messageList, Context context, String messageFromName, ChattingView chattingView) {
        this.messageForwarder = messageForwarder;
        this.messageList = messageList;
        this.context = context;
        this.messageFromName = messageFromName;
        this.chattingView = chattingView;
    }

    @Override
    public final void returnIds(String... ids) {
        Logger6.logVerboseTagged("RXFWDLOG", "[5-开始合并] ids=" + Arrays.toString(ids) + " messageList=" + messageList.size());
        for (String account : ids) {
            try {
                // Reset per account so no entries or preview text carry over from one target to
                // the next.
                JSONArray jsonArray = new JSONArray();
                String strForwardContent = "";
                int size = messageList.size();
                for (int i = 0; i < size; i++) {
                    final RXMessage rxMessage = (RXMessage) messageList.get(i);
                    final JSONObject jsonObject = new JSONObject();
                    // Every entry carries sender, time, raw user data and message id whatever its
                    // type; a message whose type matches none of the branches below keeps only
                    // these four fields and gets no merge_type.
                    jsonObject.put("merge_account", rxMessage.getSender());
                    jsonObject.put("merge_time", rxMessage.getServerTime());
                    jsonObject.put("merge_userData", rxMessage.getUserData());
                    jsonObject.put("merge_messageId", rxMessage.getMsgid());

                    if (rxMessage.getType() == ECMessage.Type.TXT) {
                        ECTextMessageBody textBody = (ECTextMessageBody) rxMessage.getBody();
                        // Card messages are text underneath; they get the generic card title
                        // instead of their text, while merge_content below still holds the raw
                        // body.
                        if (rxMessage.getMessageType() == UserData.messagType.PublicCardMsg || rxMessage.getMessageType() == UserData.messagType.PersonalCardMsg) {
                            jsonObject.put("merge_title", context.getString(R.string.app_card));
                            jsonObject.put("merge_userData", rxMessage.getUserData());
                        } else {
                            jsonObject.put("merge_title", textBody.getMessage());
                        }
                        jsonObject.put("merge_content", textBody.getMessage());
                        jsonObject.put("merge_type", rxMessage.getType().ordinal());
                    } else if (rxMessage.getType() == ECMessage.Type.IMAGE) {
                        UserData.messagType messageType = rxMessage.getMessageType();
                        ECImageMessageBody imageBody = (ECImageMessageBody) rxMessage.getBody();
                        jsonObject.put("merge_url", imageBody.getRemoteUrl());
                        // A null message type falls through to the plain picture title instead of
                        // failing on equals.
                        jsonObject.put("merge_title", context.getString(messageType != null && messageType.equals(UserData.messagType.RICH_IMAGE) ? R.string.app_photo_text : R.string.app_pic));
                        jsonObject.put("merge_type", rxMessage.getType().ordinal());
                        jsonObject.put("merge_linkThumUrl", imageBody.getThumbnailFileUrl());
                        if (!StringUtils2.isEmpty(UserData.getInstance().getValue(rxMessage.getUserData(), "Rich_text"))) {
                            jsonObject.put("merge_userData", rxMessage.getUserData());
                        }
                    } else if (rxMessage.getType() == ECMessage.Type.FILE) {
                        ECFileMessageBody fileBody = (ECFileMessageBody) rxMessage.getBody();
                        jsonObject.put("merge_title", fileBody.getFileName());
                        jsonObject.put("merge_url", fileBody.getRemoteUrl());
                        jsonObject.put("merge_fileSize", fileBody.getLength());
                        jsonObject.put("merge_type", rxMessage.getType().ordinal());
                    } else if (rxMessage.getType() == ECMessage.Type.VOICE) {
                        ECVoiceMessageBody voiceBody = (ECVoiceMessageBody) rxMessage.getBody();
                        jsonObject.put("merge_url", voiceBody.getRemoteUrl());
                        jsonObject.put("merge_title", context.getString(R.string.app_voice));
                        jsonObject.put("merge_duration", voiceBody.getDuration());
                        jsonObject.put("merge_fileSize", voiceBody.getLength());
                        jsonObject.put("merge_type", rxMessage.getType().ordinal());
                    } else if (rxMessage.getType() == ECMessage.Type.VIDEO) {
                        ECVideoMessageBody videoBody = (ECVideoMessageBody) rxMessage.getBody();
                        jsonObject.put("merge_url", videoBody.getRemoteUrl());
                        jsonObject.put("merge_title", context.getString(R.string.app_video));
                        jsonObject.put("merge_type", rxMessage.getType().ordinal());
                        jsonObject.put("merge_linkThumUrl", videoBody.getThumbnailUrl());
                    } else if (rxMessage.getType() == ECMessage.Type.RICH_TEXT) {
                        ECPreviewMessageBody previewBody = (ECPreviewMessageBody) rxMessage.getBody();
                        jsonObject.put("merge_title", context.getString(R.string.app_rich));
                        jsonObject.put("merge_url", previewBody.getUrl());
                        // Falls back to the remote URL when the preview has no thumbnail URL, so
                        // the entry still has an image link.
                        jsonObject.put("merge_linkThumUrl", StringUtils2.isEmpty(previewBody.getThumbnailFileUrl()) ? previewBody.getRemoteUrl() : previewBody.getThumbnailFileUrl());
                        jsonObject.put("merge_content", previewBody.getTitle());
                        // Rich-text entries store the fixed type 8, where the other branches store
                        // the ECMessage.Type ordinal.
                        jsonObject.put("merge_type", 8);
                    } else if (rxMessage.getType() == ECMessage.Type.LOCATION) {
                        ECLocationMessageBody locationBody = (ECLocationMessageBody) rxMessage.getBody();
                        jsonObject.put("merge_title", context.getString(R.string.app_location));
                        final JSONObject locationData = new JSONObject();
                        locationData.put("longitude", locationBody.getLongitude());
                        locationData.put("latitude", locationBody.getLatitude());
                        // Map address and thumbnail are copied from the message's own user data
                        // only when it is non-empty; a non-empty value that is not valid JSON
                        // throws and abandons this whole account through the outer catch.
                        final String userData = rxMessage.getUserData();
                        if (!TextUtils.isEmpty(userData)) {
                            JSONObject sourceUserData = new JSONObject(userData);
                            locationData.put("mapAddress", sourceUserData.optString("mapAddress"));
                            locationData.put("mapThumbUrl", sourceUserData.optString("mapThumbUrl"));
                        }
                        jsonObject.put("merge_content", locationBody.getTitle());
                        jsonObject.put("merge_title", context.getString(R.string.app_location) + locationBody.getTitle());
                        jsonObject.put("merge_type", rxMessage.getType().ordinal());
                        // Replaces the raw user data written at the top of the loop with the
                        // coordinate object built above.
                        jsonObject.put("merge_userData", locationData.toString());
                    }
                    jsonArray.put(jsonObject);
                    // Only the first three messages feed the preview; later ones go into the JSON
                    // array only.
                    if (i < 3) {
                        strForwardContent += ImBindHelper.getNickName(context, rxMessage.getSender());
                        strForwardContent += ": ";
                        if (rxMessage.getType() == ECMessage.Type.TXT) {
                            String content = ((ECTextMessageBody) rxMessage.getBody()).getMessage();
                            // Text is cut to 12 characters plus an ellipsis, so a 20-character
                            // message becomes its first 12 characters followed by ...; text of 12
                            // or fewer characters is kept whole.
                            strForwardContent += content.length() > 12 ? content.substring(0, 12) + "..." : content;
                        } else if (rxMessage.getType() == ECMessage.Type.IMAGE) {
                            strForwardContent += context.getString(R.string.app_pic);
                        } else if (rxMessage.getType() == ECMessage.Type.FILE) {
                            final String userData2 = rxMessage.getUserData();
                            if (!TextUtils.isEmpty(userData2)) {
                                JSONObject fileJsonObject;
                                // User data is first read as plain JSON; if that parse fails it is
                                // Base64-decoded through Base64Util and parsed again, and a
                                // failure there too abandons this account.
                                try {
                                    fileJsonObject = new JSONObject(userData2);
                                } catch (Exception e21) {
                                    e21.printStackTrace();
                                    fileJsonObject = new JSONObject(new String(Base64Util.decode(userData2)));
                                }
                                // A file whose user data has sMsgType 14, the same marker this
                                // method writes for a merged record, is previewed by its stored
                                // title, so a forwarded merged record shows its name instead of
                                // the generic file label.
                                if (TextUtils.equals(fileJsonObject.optString("sMsgType"), "14")) {
                                    strForwardContent += fileJsonObject.optString("title");
                                } else {
                                    strForwardContent += context.getString(R.string.app_file);
                                }
                            } else {
                                strForwardContent += context.getString(R.string.app_file);
                            }
                        } else if (rxMessage.getType() == ECMessage.Type.VIDEO) {
                            strForwardContent += context.getString(R.string.app_video);
                        } else if (rxMessage.getType() == ECMessage.Type.RICH_TEXT) {
                            strForwardContent += context.getString(R.string.app_rich);
                        } else if (rxMessage.getType() == ECMessage.Type.VOICE) {
                            strForwardContent += context.getString(R.string.app_voice);
                        } else if (rxMessage.getType() == ECMessage.Type.LOCATION) {
                            strForwardContent += context.getString(R.string.app_location);
                        }
                        // The separator goes only between preview items: with size 2 it follows
                        // item 0 alone, with size 5 it follows items 0 and 1, and it never follows
                        // the third.
                        if (i < 2 && i < size - 1) {
                            strForwardContent += "[rx_str_merge_des]";
                        }
                    }
                }

                // A separate catch, so a failure while writing or sending is logged under the same
                // tag as a failure while building.
                try {
                    final String jsonString = jsonArray.toString();
                    final File tempFile = MessageForwarder.writeMultiMessageFile(jsonString);
                    Logger6.logVerboseTagged("RXFWDLOG", "[6-合并体落盘] account=" + account + " jsonLen=" + jsonString.length() + " file=" + tempFile.getAbsolutePath() + " exists=" + tempFile.exists() + " length=" + tempFile.length());
                    // A missing or zero-length file sends nothing for this account, and the loop
                    // continues with the next id.
                    if (tempFile.exists() && tempFile.length() > 0) {
                        JSONObject rxUserData = new JSONObject();
                        rxUserData.put("sMsgType", "14");
                        // The title resource takes AppMgr.getUserName() and messageFromName as its two
                        // format arguments.
                        rxUserData.put("title", context.getString(com.yuntongxun.plugin.im.R.string.ytx_two_chat_record, AppMgr.getUserName(), messageFromName));
                        // msgDesc carries the preview built above, which holds at most three
                        // items.
                        rxUserData.put("msgDesc", strForwardContent);
                        final String userData3 = rxUserData.toString();
                        final ECMessage message = MessageForwarder.createFileMessage(tempFile, account, userData3);
                        Logger6.logVerboseTagged("RXFWDLOG", "[7-投递SDK] to=" + message.getTo() + " sessionId=" + message.getSessionId() + " userDataLen=" + (userData3 == null ? -1 : userData3.length()));
                        // Sent with both flags set to true; the returned row id (-1 when not
                        // stored) is only logged and does not change the flow.
                        long deliverSuccess = IMChattingHelper.getInstance().sendRXMessage(RXMessage.fromECMessage(message, -1L, message.getSessionId()), true, true);
                        Logger6.logVerboseTagged("RXFWDLOG", "[8-sendECMessage返回] " + deliverSuccess);
                    } else {
                        Logger6.logDebugTagged("RXFWDLOG", "[6a] 合并体文件为空/不存在，转发中止且无任何提示 account=" + account);
                    }
                } catch (Exception e22) {
                    Logger6.logDebugTagged("RXFWDLOG", "[6b] prepareMultiMessage 抛异常被吞，转发中止且无任何提示: " + e22);
                    e22.printStackTrace();
                }
            } catch (Exception e23) {
                Logger6.logDebugTagged("RXFWDLOG", "[6b] prepareMultiMessage 抛异常被吞，转发中止且无任何提示: " + e23);
                e23.printStackTrace();
            }
        }
        // Called once after all accounts, whether or not each one succeeded; a null view is
        // skipped.
        if (chattingView != null) {
            chattingView.onForwardFinished();
        }
    }
}
