/*
 * Refits FaceLiveHelper's preview view to the preview size's aspect ratio while keeping its width,
 * and gives the helper a new square insert frame.
 */
package app.core;

import android.content.Context;
import android.widget.RelativeLayout;

import com.yuntongxun.plugin.face.widget.RoundRelativeLayout;

public class LayoutResizeTask implements Runnable {
    @Override
    public final void run() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) FaceLiveHelper.getPreviewView().getLayoutParams();
        int width = layoutParams.width;
        // Keeps the width fixed and swaps the size's sides: width 720 with a 1280x720 size gives
        // 720*1280/720 = 1280.
        int previewHeight = FaceLiveHelper.getPreviewSize().width * width / FaceLiveHelper.getPreviewSize().height;
        if (previewHeight != layoutParams.height) {
            FaceLiveHelper.setInsertFrameLayout(new RoundRelativeLayout((Context) FaceLiveHelper.getActivity().get()));
            // The square frame takes the smaller side, which is 720 in that example.
            int insertSize = Math.min(width, previewHeight);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(insertSize, insertSize);
            FaceLiveHelper.getInsertFrameLayout().setLayoutParams(lp);
            RelativeLayout.LayoutParams previewViewLayoutParams = new RelativeLayout.LayoutParams(width, previewHeight);
            // A negative top margin centres the taller view: (1280 − 720) / 2 = 280 pixels sit
            // above the top.
            previewViewLayoutParams.topMargin = -(previewHeight - width) / 2;
            FaceLiveHelper.getPreviewView().setLayoutParams(previewViewLayoutParams);
        }
    }
}
