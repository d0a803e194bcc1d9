/*
 * Forwards a chat message when a dialog button is pressed, first rewriting the user data of
 * file-transfer messages into merged-message form. The rewrite keeps only the merge title and
 * description and encodes them as customtype 501. When the fragment is in file-transfer mode, that
 * whole string is wrapped again as customtype 300.
 */
package app.core;

import android.content.DialogInterface;

import com.yuntongxun.plugin.im.dao.bean.RXMessage;
import com.yuntongxun.plugin.im.ui.chatting.fragment.ChattingFragment;
import com.yuntongxun.plugin.im.ui.chatting.helper.IMChattingHelper;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public final class MergeMessageClickListener implements DialogInterface.OnClickListener {
    final ChattingFragment fragment;
    final RXMessage msg;

    public MergeMessageClickListener(ChattingFragment fragment, RXMessage message) {
        this.fragment = fragment;
        this.msg = message;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        MessageForwarder forwarder = MessageForwarder.getInstance();
        RXMessage message = this.msg;
        boolean isFileTransferMode = this.fragment.isFileTransferMode();
        forwarder.getClass();
        try {
            if (message.isFileTransferMsg()) {
                String userData = message.getUserData();
                // Everything after the first comma is parsed as JSON. With no comma, indexOf gives
                // -1 and the whole string is parsed; for "x,{...}" only the part from the brace
                // onward is parsed.
                JSONObject jSONObject = new JSONObject(userData.substring(userData.indexOf(",") + 1, userData.length()));
                String text = jSONObject.getString("merge_title");
                String text2 = jSONObject.getString("merge_messageDes");
                JSONObject jSONObjectTemp = new JSONObject();
                jSONObjectTemp.put("merge_title", text);
                jSONObjectTemp.put("merge_messageDes", text2);
                if (isFileTransferMode) {
                    jSONObjectTemp.put("syncDeviceName", "Android");
                }

                // In file-transfer mode the full 501 string, prefix included, is encoded again.
                // The result is customtype=300 followed by the base64 of customtype=501 plus the
                // base64 of the JSON.
                String str = "customtype=501," + Base64Util.encode(jSONObjectTemp.toString().getBytes("utf-8")).toString();
                if (isFileTransferMode) {
                    str = "customtype=300," + Base64Util.encode(str.getBytes("utf-8")).toString();
                }
                message.setUserData(str);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e2) {
            e2.printStackTrace();
        }
        IMChattingHelper.getInstance().getClass();
        IMChattingHelper.forwardMessage(msg);
    }
}
