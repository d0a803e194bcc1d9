/*
 * Callbacks for opening a chat message's content by kind. Most methods take the item position,
 * cards and URLs take strings, and voice also receives its animation and image views.
 */
package app.core;

import android.view.View;
import android.widget.ImageView;

import com.yuntongxun.plugin.im.ui.chatting.view.CCPAnimImageView;

public interface MessageOpenListener {
    void onOpenFile(int position);

    void onOpenImage(View view, int position);

    void onOpenLocation(int position);

    void onOpenOACard(String card);

    void onOpenPersonalCard(String card);

    void onOpenUrl(String url);

    void onOpenVideo(int position);

    void onOpenVoice(CCPAnimImageView animView, ImageView imageView, int position);
}
