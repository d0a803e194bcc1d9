/*
 * Handles link-share actions coming from LinkShareManager. A tap on a share target either opens a
 * moments share or forwards the link into a chat. A prepared message is sent only after the user
 * confirms it in a preview dialog. Confirming stores the database id on the message and then
 * closes the calling screen.
 */
package com.yuntongxun.rongxin.lite.impl;

import android.app.Activity;
import android.content.Context;

import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.plugin.common.R;
import com.yuntongxun.plugin.common.common.dialog.RXAlertDialog;
import com.yuntongxun.plugin.im.ui.chatting.helper.IMChattingHelper;
import com.yuntongxun.plugin.linkshare.activity.LinkShareManager;
import com.yuntongxun.rongxin.lite.ui.transfer.RXConfirmDialog;

import app.core.MessageForwarder;
import app.core.MomentNavigator;
import app.core.WebUrlHelper;

public class LinkShareImpl implements LinkShareManager.ShareMessageSender {

    private static LinkShareImpl instance;

    private LinkShareImpl(){

    }

    public static LinkShareImpl getInstance() {
        if (instance == null) {
            synchronized (LinkShareImpl.class) {
                if (instance == null) {
                    instance = new LinkShareImpl();
                }
            }
        }
        return instance;
    }

    /**
     * Only the circle and chatting link types do anything; all other types are ignored. logoUrl
     * goes into the argument slot that LinkImpl fills with the share extra.
     */
    @Override
    public void OnFunClick(LinkShareManager.LINK_TYPE type, final Context context, String title, String describe, final String link, String imgUrl, String logoUrl) {
        if (type == LinkShareManager.LINK_TYPE.LINK_SHARE_CIRCLE){
            MomentNavigator.openShare(context, link, title, describe, imgUrl);
        } else if(type == LinkShareManager.LINK_TYPE.LINK_SHARE_CHATTING) {
            MessageForwarder.getInstance().shareLinkMessage(context, title, describe, link, imgUrl, logoUrl);
        }
    }

    @Override
    public void OnSendMessage(final Context context, final ECMessage message, String[] unionResult, String title, final String finalUrl) {
        // Only the first entry of unionResult is used as the target session, so the array must
        // hold at least one element.
        final String session = unionResult[0];
        RXConfirmDialog.Builder builder = new RXConfirmDialog.Builder(context);
        builder.setRetransmit(session);
        builder.setPreview(context.getString(R.string.app_rich) + title);
        // Tapping the preview opens finalUrl instead of sending.
        builder.setPreviewClickListener(new RXAlertDialog.OnSubViewClickListener() {
            @Override
            public void onSubViewClick() {
                WebUrlHelper.openUrl(context, finalUrl);
            }
        });
        builder.setPositiveText(R.string.app_send).setInputEnable(false).setOnConfirmListener(new RXConfirmDialog.OnButtonClickListener() {
            @Override
            public void onClick(boolean confirm, String text, int which) {
                if (confirm) {
                    // sendMessageAndInsert returns the stored id, which is written back onto
                    // message. context is then cast to Activity, so this path needs an Activity
                    // context.
                    long id = IMChattingHelper.getInstance().sendMessageAndInsert(message);
                    message.setId(id);

                    ((Activity) context).finish();
                }
            }
        }).mAlertDialog.show();
    }
}
