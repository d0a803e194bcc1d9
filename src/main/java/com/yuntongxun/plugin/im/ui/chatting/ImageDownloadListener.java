/*
 * Download callback for the full-size image shown in ECImageGalleryPagerActivity2. On success it
 * works out the image's dimensions and stores them with the message id as the message's image
 * info. It then saves the message and refreshes the gallery adapter. Progress callbacks show the
 * download percentage on the gallery's original-image button, but only when the gallery is the top
 * activity and its current page is the message being downloaded.
 */
package com.yuntongxun.plugin.im.ui.chatting;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;

import com.yuntongxun.ecsdk.ECChatManager;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.im.ECImageMessageBody;
import com.yuntongxun.plugin.common.common.utils.UserData;
import com.yuntongxun.plugin.im.dao.bean.RXMessage;

import app.core.DemoUtils;
import app.core.Logger6;
import app.core.RXMessageManager;

public final class ImageDownloadListener implements ECChatManager.OnDownloadMessageListener {

    final ECImageGalleryPagerActivity2 galleryActivity;
    final ECImageMessageBody imageMessageBody;
    final RXMessage rxMessage;

    public ImageDownloadListener(ECImageGalleryPagerActivity2 activity, ECImageMessageBody imageMessageBody, RXMessage rxMessage) {
        this.galleryActivity = activity;
        this.imageMessageBody = imageMessageBody;
        this.rxMessage = rxMessage;
    }

    @Override
    public final void onDownloadMessageComplete(ECError e, ECMessage message) {

        // Only error code 200 goes on; any other result leaves the message and the UI unchanged.
        if (e.errorCode != 200) {
            return;
        }
        try {
            Logger6.logInfoTagged("ImageGralleryPagerActivity", imageMessageBody
                    .getLocalUrl());
            BitmapFactory.Options opts = DemoUtils.decodeBoundsWithOrientation(imageMessageBody.getLocalUrl());
            // Once the download succeeds, the button that requested the original image is hidden.
            ECImageGalleryPagerActivity2.getCheckOriginalImage(galleryActivity).setVisibility(View.GONE);

            int width = imageMessageBody.getWidth();
            int height = imageMessageBody.getHeight();
            imageMessageBody.setIsHPicture(false);

            String imginfo = null;
            if (width > 0 && height > 0) {
                imginfo = "outWidth://"
                        + width
                        + ",outHeight://"
                        + height
                        + ",THUMBNAIL://"
                        + rxMessage
                        .getMsgid();
            } else {
                imginfo = "outWidth://"
                        + opts.outWidth
                        + ",outHeight://"
                        + opts.outHeight
                        + ",THUMBNAIL://"
                        + rxMessage
                        .getMsgid();

            }

            UserData data = UserData.getInstance();
            // UserData is a shared instance, so it is cleared first to keep earlier keys out of
            // the built string.
            data.clear();
            data.put("imginfo", imginfo);
            rxMessage.setImgInfo(data.build());

            Logger6.logVerboseTagged("ImageGralleryPagerActivity", "map imgInfo "
                    + rxMessage.getImgInfo());
            rxMessage.setBody(imageMessageBody);

            // The message is saved to storage before the adapter is told about the change.
            RXMessageManager.getInstance().updateMessageDetail(rxMessage, true);
            ECImageGalleryPagerActivity2.getAdapter(galleryActivity).updateMessage(rxMessage);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    @Override
    public final void onProgress(String msgId, long total, long progress) {
        // Multiplying before dividing keeps integer precision: 512 of 2048 bytes gives 25, and 1
        // of 3 gives 33.
        long percentage = progress * 100 / total;
        Logger6.logVerboseTagged("ImageGralleryPagerActivity", "正在下载...(" + percentage + "%)");

        ActivityManager am = (ActivityManager) galleryActivity
                .getSystemService(Context.ACTIVITY_SERVICE);
        // Reads the class name of the top activity in the newest running task.
        ComponentName componentName = am.getRunningTasks(1).get(0).topActivity;
        String currentActivityName = componentName.getClassName();
        if (currentActivityName
                .equals("com.yuntongxun.plugin.im.ui.chatting.ECImageGalleryPagerActivity2")) {
            RXMessage msg = ECImageGalleryPagerActivity2.getAdapter(galleryActivity).getMessageAt(ECImageGalleryPagerActivity2.getPager(galleryActivity).getCurrentItem());
            String cMsgId = msg.getMsgid();
            // The percentage is written only if the visible page shows the message this progress
            // event belongs to.
            if (cMsgId.equals(msgId)) {
                ECImageGalleryPagerActivity2.getCheckOriginalImage(galleryActivity)
                        .setText(percentage + "%");
            }
        }
    }
}
