/*
 * Uploads the file behind a chat message for the chat plugin; the share callback gets the message
 * once its remote address is set.
 */
package app.core;

import android.content.Context;

import com.yuntongxun.plugin.im.dao.bean.RXMessage;

public interface UploadFileListener {
    void onUplodeFile(Context context, RXMessage rxMessage, MessageShareCallback callback);
}
