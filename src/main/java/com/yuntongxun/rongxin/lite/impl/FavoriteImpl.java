/*
 * Builds and shows a send-confirmation dialog when a favorited message is forwarded to one chat,
 * and sends the message once the user confirms. Other entry points hand off to file preview, to
 * the multi-target forwarder or to the merged-message viewer. forwardFavoriteToSingle converts the
 * ECMessage to an RXMessage once. That one object is shaped for the preview according to its type,
 * then gets its target session inside the confirm callback and is sent. Merged-record messages
 * with the customtype=501 prefix are rewritten on the way, so merge_canPlayVoice is "false" in the
 * forwarded copy.
 */
package com.yuntongxun.rongxin.lite.impl;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.im.ECFileMessageBody;
import com.yuntongxun.ecsdk.im.ECImageMessageBody;
import com.yuntongxun.ecsdk.im.ECPreviewMessageBody;
import com.yuntongxun.ecsdk.im.ECVideoMessageBody;
import com.yuntongxun.plugin.common.common.dialog.RXAlertDialog;
import com.yuntongxun.plugin.common.common.utils.UserData;
import com.yuntongxun.plugin.common.ui.AbsRongXinActivity;
import com.yuntongxun.plugin.im.dao.bean.RXMessage;
import com.yuntongxun.plugin.im.ui.chatting.helper.IMChattingHelper;
import com.yuntongxun.plugin.im.ui.multi.MultiMessageInfoActivity;
import com.yuntongxun.rongxin.lite.R;
import com.yuntongxun.rongxin.lite.ui.transfer.RXConfirmDialog;

import java.io.UnsupportedEncodingException;

import app.core.Base64Util;
import app.core.BitmapSaver;
import app.core.CompositeHelper;
import app.core.FavoriteService;
import app.core.FileOpenHelper;
import app.core.MessageForwarder;
import app.core.MiscUtils;
import app.core.StringUtils2;
import app.core.WebUrlHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lazily created singleton that keeps no state of its own beyond the instance.
 */
public class FavoriteImpl implements FavoriteService {

    private static FavoriteImpl outInstance = null;

    public static FavoriteImpl getInstance() {
        if (outInstance == null) {
            synchronized (FavoriteImpl.class){
                if (outInstance == null) {
                    outInstance = new FavoriteImpl();
                }
            }
        }
        return outInstance;
    }

    private FavoriteImpl() {

    }

    /**
     * Delegates straight to FileOpenHelper and passes uri, filename and extra through untouched.
     */
    @Override
    public void doViewFilePreviewIntent(AbsRongXinActivity activity, String uri, String filename, String extra) {
        FileOpenHelper.getInstance().previewOnlineFile(activity, uri, filename, extra);
    }

    /**
     * Forwarding to several targets goes to MessageForwarder with the raw ECMessage, without the
     * RXMessage conversion that single forwards use.
     */
    @Override
    public void forwardFavoriteToMulti(Activity context, ECMessage msg) {
        MessageForwarder.getInstance().forwardMessage(context, msg);
    }

    /**
     * session is the target conversation. It is written into the RXMessage as both session and
     * receiver only when the user confirms, so cancelling sends nothing. The dialog is built on
     * context, which must be a live Activity.
     */
    @Override
    public void forwardFavoriteToSingle(final Activity context, ECMessage msg, final String session, boolean isMulMessage) {
        // The preview branches and the confirm listener share this one RXMessage. Changes made
        // below, such as the rewritten merged-record user data, are what actually gets sent.
        final RXMessage rxMessage = RXMessage.fromECMessageAutoSession(msg);
        if(rxMessage.getType() == ECMessage.Type.IMAGE){
            rxMessage.setImgInfo(msg.getUserData());
        }
        RXConfirmDialog.Builder builder = new RXConfirmDialog.Builder(context);
        // For a merged forward the dialog gets a fixed marker string instead of the session id as
        // its retransmit target. The real receiver is still session.
        if (isMulMessage) {
            builder.setRetransmit("~ytxfa");
        } else {
            builder.setRetransmit(session);
        }
        ECMessage.Type type = rxMessage.getType();
        if (type == ECMessage.Type.TXT) {
            builder.setPreview(rxMessage.getMessageText());
        } else if (type == ECMessage.Type.IMAGE) {
            // The preview is decoded from the body's local file path and copied for the dialog,
            // which recycles it. If that file is missing, BitmapFactory.decodeFile returns null.
            Bitmap bytes = BitmapSaver.copyBitmap(BitmapFactory.decodeFile(((ECImageMessageBody) rxMessage.getBody()).getLocalUrl()));
            builder.setPreviewImage(bytes, true, 1);
            // Rich images also show their text, read from the Rich_text field of the user data and
            // Base64-decoded. If decoding throws, the raw field value is shown, and an empty field
            // is passed on as is.
            if(rxMessage.getMessageType() == UserData.messagType.RICH_IMAGE) {
                String richText = UserData.getUserDataField(rxMessage.getUserData(), "Rich_text");
                if (!TextUtils.isEmpty(richText)) {
                    try {
                        richText = new String(Base64Util.decode(richText));
                    }catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                builder.setPreview(richText);
            }
        } else if (type == ECMessage.Type.VIDEO) {
            ECVideoMessageBody videoMessageBody = (ECVideoMessageBody) rxMessage.getBody();
            String localThum = videoMessageBody.getLocalUrl();
            // When the local video path is empty or its file is gone, the body's thumbnail URL is
            // used instead; if that URL is null too, the local path is kept. Otherwise the sibling
            // file that MiscUtils.addSuffix names with "_thum" is decoded.
            if (StringUtils2.isEmpty(localThum) || !CompositeHelper.fileExists(localThum)) {
                if (videoMessageBody.getThumbnailUrl() != null) {
                    localThum = videoMessageBody.getThumbnailUrl();
                }
            } else {
                localThum = MiscUtils.addSuffix(localThum, "_thum");
            }
            Bitmap previewBitmap = BitmapFactory.decodeFile(localThum);
            Bitmap bytes = BitmapSaver.copyBitmap(previewBitmap);
            builder.setPreviewImage(bytes, true, 1);
        } else if (type == ECMessage.Type.FILE && rxMessage.getMessageType() != UserData.messagType.MultiMsg) {
            //文件转发
            ECFileMessageBody body = (ECFileMessageBody) rxMessage.getBody();
            // The file preview is the app_file label followed by the file name. MultiMsg messages
            // are excluded from this branch so they reach the merged-record branch whatever their
            // type.
            builder.setPreview(context.getString(R.string.app_file) + body.getFileName());
        } else if (rxMessage.getMessageType() == UserData.messagType.MultiMsg) {
            String title = context.getString(R.string.ytx_chat_record);
            String extra = rxMessage.getUserData();
            try {
                // Two user-data layouts are handled: a "customtype=501," prefix followed by Base64
                // JSON, or plain JSON. For "customtype=501,<base64>" everything after the first
                // comma is decoded and merge_canPlayVoice is forced to "false". The JSON is then
                // re-encoded behind the same prefix, and merge_title is appended to the title.
                if (extra.contains("customtype=501")) {
                    String str = extra.substring(extra.indexOf(",") + 1,extra.length());
                    String userdatajson =  new String(Base64Util.decode(str));
                    JSONObject json = new JSONObject(userdatajson);
                    json.remove("merge_canPlayVoice");
                    json.put("merge_canPlayVoice", "false");
                    str = json.toString();
                    extra = "customtype=501," +Base64Util.encode(str.getBytes("utf-8")).toString();
                    title = title + json.getString("merge_title");
                } else {
                    // For plain JSON the title comes from the title key, and extra itself keeps
                    // its original text.
                    JSONObject json = new JSONObject(extra);
                    json.remove("merge_canPlayVoice");
                    json.put("merge_canPlayVoice", "false");
                    title = title + json.getString("title");
                }
                // Reached only if parsing succeeded. On any exception the user data keeps its
                // original value and the title stays the bare chat-record label.
                rxMessage.setUserData(extra);
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            builder.setPreview(title);
        } else if (type == ECMessage.Type.RICH_TEXT) {
            final ECPreviewMessageBody preview = (ECPreviewMessageBody) rxMessage.getBody();
            builder.setPreview(context.getString(R.string.app_rich) + preview.getTitle());
            builder.setPreviewClickListener(new RXAlertDialog.OnSubViewClickListener() {
                @Override
                public void onSubViewClick() {
                    WebUrlHelper.openUrl(context, preview.getUrl());
                }
            });
        }
        // The positive button reads app_send and text input is disabled, so the text argument of
        // the callback is not used. The dialog is shown at once through the builder's
        // mAlertDialog.
        builder.setPositiveText(R.string.app_send).setInputEnable(false).setOnConfirmListener(new RXConfirmDialog.OnButtonClickListener() {
            @Override
            public void onClick(boolean confirm, String text, int which) {
                if (confirm) {
                    // Image info is set again from the original msg for every type, not only for
                    // images, just before the receiver is fixed to session.
                    rxMessage.setImgInfo(msg.getUserData());
                    rxMessage.setSession(session);
                    rxMessage.setReceiver(session);
                   // Plain files go out as a file card through MessageForwarder. Everything else,
                   // merged records included, is sent through IMChattingHelper.
                   if(rxMessage.getType() == ECMessage.Type.FILE && rxMessage.getMessageType() != UserData.messagType.MultiMsg){ // 非合并转发
                        MessageForwarder.getInstance().buildFileCardMessage(rxMessage, false);
                   } else {
                        IMChattingHelper.getInstance().sendRXMessage(rxMessage , true, true);
                   }
                    // Closes the hosting activity after the send, unless it is already finishing.
                    if (null != context && !context.isFinishing()) {
                        context.finish();
                    }
                }
            }
        }).mAlertDialog.show();
    }

    /**
     * Returns the Base64-decoded text after the first comma; for example,
     * "customtype=501,<base64>" yields the decoded JSON. With no comma, indexOf gives -1 and the
     * whole string is decoded. Any failure, a null extra included, yields an empty string.
     */
    public String getUserdata(String extra){
        try {
            String str = extra.substring(extra.indexOf(",") + 1, extra.length());
            return new String(Base64Util.decode(str));
        }catch (Exception e){
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 查看合并转发
     */
    @Override
    public void viewMultiFavorite(Activity context, ECMessage msg) {
        // The merged record is converted to an RXMessage and handed to MultiMessageInfoActivity
        // under the MULTI_MESSAGE extra. Unlike the forward path, its user data is not rewritten
        // here.
        Intent intent = new Intent(context, MultiMessageInfoActivity.class);
        RXMessage rxMessage = RXMessage.fromECMessageAutoSession(msg);
        intent.putExtra("MULTI_MESSAGE", rxMessage);
        context.startActivity(intent);
    }
}
