/*
 * Observer that passes each emitted value to one of three static VideoView handlers. The type
 * fixed at construction chooses the handler, and the view is passed along with the value.
 */
package app.core;

import com.tencent.qcloud.tuikit.tuicallkit.state.ViewState;
import com.tencent.qcloud.tuikit.tuicallkit.view.component.videolayout.VideoView;

public final class VideoViewCallback implements Observer2 {
    public final int type;
    public final VideoView view;

    public VideoViewCallback(VideoView videoView, int type) {
        this.type = type;
        this.view = videoView;
    }

    @Override
    public final void onValueChanged(Object obj) {
        // Type 0 casts to ViewRouter, type 1 to Boolean, and any other type to String. A value of
        // another class throws ClassCastException.
        switch (this.type) {
            case 0:
                VideoView.b(this.view, (ViewState.ViewRouter) obj);
                return;
            case 1:
                VideoView.e(this.view, (Boolean) obj);
                return;
            default:
                VideoView.c(this.view, (String) obj);
                return;
        }
    }
}
