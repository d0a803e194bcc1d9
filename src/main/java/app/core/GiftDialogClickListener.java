/*
 * Opens the gift dialog for a live chat screen. The dialog fragment is created once with empty
 * arguments and cached on the LiveChatUI. On every click the chat screen is set as its send-gift
 * listener and the dialog is shown under the tag "gift_fragment_dialog".
 */
package app.core;

import android.os.Bundle;
import android.view.View;

import com.yuntongxun.plugin.live.ui.activity.LiveChatUI;

/**
 * 礼物弹窗点击监听器
 *
 * <p>功能描述：处理礼物按钮点击事件
 * <br>1. 创建或获取礼物Fragment
 * <br>2. 设置礼物发送监听器
 * <br>3. 显示礼物Fragment
 *
 * @see GiftDialogFragment 礼物弹窗Fragment
 * @see LiveChatUI 直播聊天界面
 */
public final class GiftDialogClickListener implements View.OnClickListener {
    /** 直播聊天界面 */
    final LiveChatUI chatUi;

    /**
     * 构造函数
     *
     * @param chatUi 直播聊天界面
     */
    public GiftDialogClickListener(LiveChatUI chatUi) {
        this.chatUi = chatUi;
    }

    /**
     * 礼物按钮点击回调
     *
     * @param view 被点击的View（礼物按钮）
     */
    @Override
    public void onClick(View view) {
        // Lazy creation means every later click reuses the same fragment instance instead of
        // building a new one.
        if (LiveChatUI.getGiftFragmentDialog(this.chatUi) == null) {
            GiftDialogFragment dialog = new GiftDialogFragment();
            Bundle args = new Bundle();
            dialog.setArguments(args);
            LiveChatUI.setGiftFragmentDialog(this.chatUi, dialog);
        }
        LiveChatUI.getGiftFragmentDialog(this.chatUi).setOnSendGiftListener(this.chatUi);
        LiveChatUI.getGiftFragmentDialog(this.chatUi).show(this.chatUi.getSupportFragmentManager(), "gift_fragment_dialog");
    }
}
