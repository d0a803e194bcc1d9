/*
 * Forwards observed value changes to a VideoView static handler chosen by mode. Mode 0 passes the
 * value as a Boolean to VideoView.f, and any other mode passes it as a String to VideoView.j.
 */
package app.core;

import com.tencent.qcloud.tuikit.tuicallkit.view.component.videolayout.VideoView;

public final class VideoViewCallback2 implements Observer2 {
    public final int mode;
    public final VideoView view;

    public VideoViewCallback2(VideoView view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public final void onValueChanged(Object object) {
        switch (mode) {
            case 0:
                VideoView.f(view, (Boolean) object);
                return;
            default:
                VideoView.j(view, (String) object);
                return;
        }
    }
}
