/*
 * Footer panel that holds a voice chat view. Showing the panel hands that view to the inherited
 * long-press listener, and hiding the panel or changing its height does nothing.
 */
package com.yuntongxun.plugin.uikit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.yuntongxun.plugin.common.view.VoiceChatView;
import com.yuntongxun.plugin.im.ui.chatting.view.CCPChattingFooter2;
import com.yuntongxun.pluginuikit.R;

/**
 * 声音输入面板
 */
public class VoicePanel extends ChatFooterPanel {

    /**
     * Marker interface with no methods. showPanel casts the listener to
     * CCPChattingFooter2.ChattingFooterVoiceCallback, so a listener that does not also implement
     * that type causes a ClassCastException.
     */
    public interface VoiceLongPressListener {
    }

    private final VoiceChatView mVcv;

    public VoicePanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = View.inflate(context, R.layout.ytx_ccp_voice_panel, this);
        mVcv = view.findViewById(R.id.vcv);
    }

    @Override
    public final void showPanel() {
        // Copied to a local variable so that the null check and the cast use the same reference.
        VoiceLongPressListener listener = mItemVoiceLongPressListener;
        if(listener != null) {
            ((CCPChattingFooter2.ChattingFooterVoiceCallback)listener).attachVoiceView(mVcv);
        }
    }

    @Override
    public final void hidePanel() {
    }

    @Override
    public void setChatFooterPanelHeight(int height) {
    }
}
