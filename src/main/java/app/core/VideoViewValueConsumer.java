/*
 * Forwards each accepted value to one of three static VideoView calls, chosen by kind and bound to
 * one view.
 */
package app.core;

import com.tencent.qcloud.tuikit.tuicallkit.view.component.videolayout.VideoView;

public final class VideoViewValueConsumer implements EventConsumer {
    public final int kind;
    public final VideoView view;

    public VideoViewValueConsumer(VideoView view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void accept(Object obj) {
        // Kind 0 casts the value to Boolean and kind 1 to Integer. Every other kind casts it to
        // String, so a value of the wrong type throws ClassCastException.
        switch (kind) {
            case 0:
                VideoView.a(this.view, (Boolean) obj);
                return;
            case 1:
                VideoView.i(this.view, (Integer) obj);
                return;
            default:
                VideoView.l(this.view, (String) obj);
                return;
        }
    }
}
