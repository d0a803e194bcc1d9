/*
 * Forwarding screen built on the contact picker. It reads the messages to forward from the
 * launching intent, and once contacts are picked it shows a confirmation dialog whose header shows
 * the targets and whose body previews the content. setMessage picks the preview by message count
 * and type, and tapping the preview opens a matching detail screen. Confirming the dialog passes
 * the chosen ids to ChattingImpl.setResult and closes the screen, while the back key and the menu
 * item call the static OnPreStartListener before closing. That listener is shared by every
 * instance and cleared on destroy, so it has to be set again before each launch that needs it.
 */
package com.yuntongxun.rongxin.lite.ui.transfer;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;

import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.im.ECFileMessageBody;
import com.yuntongxun.ecsdk.im.ECImageMessageBody;
import com.yuntongxun.ecsdk.im.ECLocationMessageBody;
import com.yuntongxun.ecsdk.im.ECPreviewMessageBody;
import com.yuntongxun.ecsdk.im.ECVideoMessageBody;
import com.yuntongxun.plugin.common.common.dialog.RXAlertDialog;
import com.yuntongxun.plugin.common.common.utils.UserData;
import com.yuntongxun.plugin.im.dao.bean.RXMessage;
import com.yuntongxun.plugin.rxcontacts.HFContactSelectUI;
import com.yuntongxun.rongxin.lite.R;
import com.yuntongxun.rongxin.lite.impl.ChattingImpl;

import java.util.List;

import app.core.BitmapSaver;
import app.core.Base64Util;
import app.core.DemoUtils;
import app.core.FileOpenHelper;
import app.core.AppConfig;
import app.core.AppLog;
import app.core.CompositeHelper;
import app.core.Logger6;
import app.core.MiscUtils;
import app.core.StringUtils2;

import org.json.JSONException;
import org.json.JSONObject;

public class MsgRetransmitUI extends HFContactSelectUI implements MenuItem.OnMenuItemClickListener {
    /**
     * Messages to forward, read from the msg_ret extra in onCreate. When it is null or empty,
     * setMessage returns early and the dialog shows no preview.
     */
    List<RXMessage> mRxMessages;
    /**
     * Read from the oneByOne extra. It only chooses which summary string is shown when more than
     * one message is forwarded.
     */
    private boolean oneByOne = false;
    private static final String TAG_FWD = "RXFWDLOG";

    /**
     * Static, so it outlives any one instance and is shared by all of them. onDestroy sets it back
     * to null, so a listener set for one launch does not fire for a later one.
     */
    private static OnPreStartListener onPreStartListener;

    /**
     * Fills the dialog preview from mRxMessages. Several messages get a counted summary. A single
     * message is first checked for its app-level merged-record kind and then branched on its SDK
     * body type, and each branch sets preview text, an image or both, plus a click listener. A
     * body type not matched here leaves the preview empty.
     */
    private void setMessage(final RXConfirmDialog.Builder confirm) {
        if (this.mRxMessages == null || this.mRxMessages.size() == 0) {
            return;
        }

        final RXMessage rxMessage = this.mRxMessages.get(0);
        if (this.mRxMessages.size() > 1) {
            // Example: three messages with oneByOne false pass 3 as the format argument of the
            // merge-forwarding string.
            confirm.setPreview(this.getString(this.oneByOne ? R.string.ytx_one_by_one_forwarding : R.string.ytx_merger_forwarding, this.mRxMessages.size()));
        } else if (rxMessage.getMessageType() == UserData.messagType.MultiMsg) {
            // 合并转发消息
            String previewText = getString(R.string.ytx_chat_record);
            // Any parse or decode failure is printed and previewText stays the bare chat-record
            // label, so the dialog still has a preview.
            try {
                String userData = rxMessage.getUserData();
                String previewSuffix;
                // Two formats. A customtype=501 record holds Base64-encoded JSON after the first
                // comma, with the title under merge_title. Otherwise userData is itself JSON with
                // a title key.
                if (userData.contains("customtype=501")) {
                    // Example: "customtype=501,abc" gives "abc". With no comma, indexOf returns -1
                    // and the whole string is decoded.
                    String replace = userData.substring(userData.indexOf(",") + 1, userData.length());
                    String forwardRecord = new String(Base64Util.decode(replace));
                    JSONObject jsonObject = new JSONObject(forwardRecord);
                    previewSuffix = jsonObject.getString("merge_title");
                } else {
                    JSONObject jsonObject = new JSONObject(userData);
                    previewSuffix = jsonObject.getString("title");
                }
                previewText = previewText + previewSuffix;
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            confirm.setPreviewClickListener(new RXAlertDialog.OnSubViewClickListener() {
                @Override
                public void onSubViewClick() {
                    // The whole merged message is passed, not just its title, so the detail dialog
                    // gets the full record.
                    Intent intent = new Intent(MsgRetransmitUI.this, RXMultiDetailDialog.class);
                    intent.putExtra("MULTI_MESSAGE", rxMessage);
                    MsgRetransmitUI.this.startActivity(intent);
                }
            }).setPreview(previewText);
        } else {
            ECMessage.Type type = rxMessage.getType();
            if (type == ECMessage.Type.TXT) {
                final String text = rxMessage.getMessageText();
                // Personal card messages get preview text but no click listener, so tapping their
                // preview does nothing.
                if (rxMessage.getMessageType() != UserData.messagType.PersonalCardMsg) {
                    confirm.setPreviewClickListener(new RXAlertDialog.OnSubViewClickListener() {
                        @Override
                        public void onSubViewClick() {
                            // Started from the application context, which is why
                            // FLAG_ACTIVITY_NEW_TASK is added; Android refuses to start an
                            // activity from a non-activity context without it.
                            Intent intent = new Intent(MsgRetransmitUI.this.getApplicationContext(), RXDetailDialog.class);
                            intent.putExtra("rxMessage", rxMessage);
                            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                            MsgRetransmitUI.this.getApplicationContext().startActivity(intent);
                        }
                    });
                }
                confirm.setPreview(text);
            } else if (type == ECMessage.Type.IMAGE) {
                String file = ((ECImageMessageBody) rxMessage.getBody()).getLocalUrl();
                String imagePath = file;
                // Decodes the local image, copies it and rotates it by its EXIF angle so the
                // preview is upright. setPreviewImage recycles this bitmap when the dialog is
                // dismissed.
                final Bitmap bitmap = DemoUtils.rotateBitmap(BitmapSaver.copyBitmap(BitmapFactory.decodeFile(imagePath)), DemoUtils.getExifRotation(imagePath));
                confirm.setPreviewClickListener(new RXAlertDialog.OnSubViewClickListener() {
                    @Override
                    public void onSubViewClick() {
                        Intent intent = new Intent(MsgRetransmitUI.this.getApplicationContext(), RXDetailDialog.class);
                        intent.putExtra("rxMessage", rxMessage);
                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        MsgRetransmitUI.this.getApplicationContext().startActivity(intent);
                    }
                }).setPreviewImage(bitmap, true, 1);
                // Rich-image messages also carry text. When sMsgType is 11 it is read from the
                // content field; for any other type it is read from Rich_text in the message info.
                if (rxMessage.getMessageType() == UserData.messagType.RICH_IMAGE) {
                    String msgType = UserData.getInstance().getFieldValue(rxMessage.getUserData(), "sMsgType");
                    String text;
                    if (msgType.equals("11")) {
                        text = UserData.getInstance().getFieldValue(rxMessage.getUserData(), "content");
                    } else {
                        text = UserData.getValue(rxMessage.getUserData(), "Rich_text");
                    }
                    // The rich text is stored Base64-encoded
                    if (!TextUtils.isEmpty(text)) {
                        // If decoding throws, the raw field value stays as the preview text.
                        try {
                            text = new String(Base64Util.decode(text));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    confirm.setPreview(text);
                }
            } else if (type == ECMessage.Type.VIDEO) {
                ECVideoMessageBody ecVideoMessageBody = (ECVideoMessageBody) rxMessage.getBody();
                final String url = ecVideoMessageBody.getLocalUrl();
                String thumbUrl = ecVideoMessageBody.getLocalUrl();
                // When the local video file exists, the thumbnail path is that path with _thum
                // appended. Otherwise the body's thumbnail URL is used if it is not null.
                if (!StringUtils2.isEmpty(thumbUrl) && CompositeHelper.fileExists(thumbUrl)) {
                    thumbUrl = MiscUtils.appendSuffix(thumbUrl, "_thum");
                } else if (ecVideoMessageBody.getThumbnailUrl() != null) {
                    thumbUrl = ecVideoMessageBody.getThumbnailUrl();
                }
                confirm.setPreviewClickListener(new RXAlertDialog.OnSubViewClickListener() {
                    @Override
                    public void onSubViewClick() {
                        Intent intent = new Intent(MsgRetransmitUI.this.getApplicationContext(), RXVideoDetailDialog.class);
                        intent.putExtra("url", url);
                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        MsgRetransmitUI.this.getApplicationContext().startActivity(intent);
                    }
                }).setPreviewImage(BitmapSaver.copyBitmap(BitmapFactory.decodeFile(thumbUrl)), true, 2);
            } else if (type == ECMessage.Type.LOCATION) {
                final ECLocationMessageBody msgBody = (ECLocationMessageBody) rxMessage.getBody();
                confirm.setPreview(getString(com.yuntongxun.plugin.common.R.string.app_location) + msgBody.getTitle());
                confirm.setPreviewClickListener(new RXAlertDialog.OnSubViewClickListener() {
                    @Override
                    public void onSubViewClick() {
                        Intent intent = new Intent();
                        intent.putExtra("com.yuntongxun.rongxin.location_lat", msgBody.getLatitude());
                        intent.putExtra("com.yuntongxun.rongxin.location_lng", msgBody.getLongitude());
                        intent.putExtra("com.yuntongxun.rongxin.location_addr", msgBody.getTitle());
                        // The message id is added only when the location body has no local file
                        // path.
                        if (StringUtils2.isEmpty(msgBody.getLocalUrl())) {
                            intent.putExtra("com.yuntongxun.rongxin.location_msgId", rxMessage.getMsgid());
                        }
                        intent.setClass(MsgRetransmitUI.this, RXLocationDetailDialog.class);
                        MsgRetransmitUI.this.startActivity(intent);
                    }
                });
            } else if (type == ECMessage.Type.FILE) {
                final ECFileMessageBody body = (ECFileMessageBody) rxMessage.getBody();
                final String Url = body.getLocalUrl();
                confirm.setPreview(getString(com.yuntongxun.plugin.common.R.string.app_file) + body.getFileName());
                confirm.setPreviewClickListener(new RXAlertDialog.OnSubViewClickListener() {
                    @Override
                    public void onSubViewClick() {
                        FileOpenHelper fileHelper = FileOpenHelper.getInstance();
                        // Opens the local file path with an outside app. No detail dialog is
                        // started for files.
                        fileHelper.openFileWithApp(MsgRetransmitUI.this, Url);
                    }
                });
            } else if (type == ECMessage.Type.RICH_TEXT) {
                final ECPreviewMessageBody previewMessageBody = (ECPreviewMessageBody) rxMessage.getBody();
                confirm.setPreview(getString(com.yuntongxun.plugin.common.R.string.app_rich) + previewMessageBody.getTitle());
                confirm.setPreviewClickListener(new RXAlertDialog.OnSubViewClickListener() {
                    @Override
                    public void onSubViewClick() {
                        Intent intent = new Intent();
                        intent.setClass(MsgRetransmitUI.this, RXWebDetailDialog.class);
                        intent.putExtra("com.yuntongxun.rongxin_rawUrl", previewMessageBody.getUrl());
                        MsgRetransmitUI.this.startActivity(intent);
                    }
                });
            }
        }
    }

    public interface OnPreStartListener {
        void onfinshPreStart();
    }

    public static void setOnPreStartListener(OnPreStartListener onPreStartListener) {
        MsgRetransmitUI.onPreStartListener = onPreStartListener;
    }

    /**
     * Called by the picker with the chosen contacts. A null list returns true with no dialog.
     * Otherwise it shows the confirm dialog and returns false, and the result is delivered only
     * when the user presses send.
     */
    @Override
    public boolean handle(final Context ctx, List<String> contacts) {
        Logger6.logVerboseTagged(TAG_FWD, "[2-选人完成] contacts=" + contacts + " oneByOne=" + this.oneByOne + " mRxMessages=" +
                (this.mRxMessages == null ? "null" : this.mRxMessages.size()));
        final List<String> id = contacts;
        if (id == null) {
            return true;
        }
        // Order matters here. setPositiveText has to come before setOnConfirmListener, which reads
        // the stored text when it creates the dialog. The header and preview are filled into the
        // builder before that point.
        final RXConfirmDialog.Builder confirm = new RXConfirmDialog.Builder(this);
        confirm.setRetransmit(contacts);
        setMessage(confirm);
        confirm.setPositiveText(com.yuntongxun.plugin.common.R.string.app_send).setInputEnable(false)
                .setOnConfirmListener(new RXConfirmDialog.OnButtonClickListener() {
                    @Override
                    public void onClick(boolean positive, String text, int length) {
                        MiscUtils.logBoolean("[3-弹窗按钮] positive=", TAG_FWD, positive);
                        if (!positive) {
                            return;
                        }
                        // The same listener is wired to both buttons, so the positive flag is what
                        // separates send from cancel. Cancel keeps the picker open.
                        ChattingImpl.setResult(id.toArray(new String[0]));
                        finish();
                    }
                }).mAlertDialog.show();
        return false;
    }

    @Override
    public boolean hideEnterpriseEntrance() {
        // Returns the same flag onCreate uses to hide the search view.
        return AppConfig.IS_SHOW_FRIEND;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppLog.log("进入选择联系人页面");
        // These extras are written onto the launching intent before super.onCreate, so they are
        // already there if the parent reads them while it is created.
        this.getIntent().putExtra("multi_select_is_ret", true);
        this.getIntent().putExtra("list_attr", 3338);
        this.getIntent().putExtra("max_limit_num", 9);
        this.getIntent().putExtra("flag_type", 2);
        super.onCreate(savedInstanceState);
        this.setNavigationOnClickListener(this);
        // Read after super.onCreate. msg_ret must hold a parcelable list of RXMessage items.
        this.mRxMessages = this.getIntent().getParcelableArrayListExtra("msg_ret");
        this.oneByOne = this.getIntent().getBooleanExtra("oneByOne", false);
        this.setActionBarShadowVisibility(false);
        this.setSelectMarginBottom();
        if (AppConfig.IS_SHOW_FRIEND) {
            // The search view is hidden under the same flag that hideEnterpriseEntrance returns.
            this.hideSelectSearchView();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (onPreStartListener != null) {
            onPreStartListener = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only a back press is acted on; other key codes fall through to the default handling.
        if (KeyEvent.KEYCODE_BACK == keyCode && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (onPreStartListener != null) {
                onPreStartListener.onfinshPreStart();
            }
            this.finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // The navigation item behaves like back: it notifies the listener and then finishes.
        if (onPreStartListener != null) {
            onPreStartListener.onfinshPreStart();
        }
        this.finish();
        return true;
    }
}
