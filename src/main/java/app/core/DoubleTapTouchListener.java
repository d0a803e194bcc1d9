/*
 * Turns touches on a favourite video view into gestures through a GestureDetector stored on the
 * fragment. The detector is built on the first touch, and every touch is then fed to it. A
 * confirmed single tap opens the video player for the favourite's local file, while a double tap
 * is consumed with no action.
 */
package app.core;

import android.content.Intent;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;

public final class DoubleTapTouchListener implements View.OnTouchListener {
    final FavoriteVideoDetailFragment fragment;

    public final class TouchDownGestureListener extends GestureDetector.SimpleOnGestureListener {
        final DoubleTapTouchListener owner;

        public TouchDownGestureListener(DoubleTapTouchListener touchListener) {
            this.owner = touchListener;
        }

        /**
         * Returning true here makes the detector report the down event as handled, so the view
         * keeps receiving the rest of the gesture that tap detection needs.
         */
        @Override
        public final boolean onDown(MotionEvent motionEvent) {
            return true;
        }
    }

    public final class SightTapListener implements GestureDetector.OnDoubleTapListener {
        final DoubleTapTouchListener owner;
        final View view;

        public SightTapListener(DoubleTapTouchListener touchListener, View view) {
            this.owner = touchListener;
            this.view  = view;
        }

        @Override
        public final boolean onDoubleTap(MotionEvent motionEvent) {
            return true;
        }

        @Override
        public final boolean onDoubleTapEvent(MotionEvent motionEvent) {
            return false;
        }

        /**
         * Called only after the double-tap timeout passes without a second tap. When the local
         * file is missing nothing opens, but the tap is still reported as handled.
         */
        @Override
        public final boolean onSingleTapConfirmed(MotionEvent motionEvent) {
            Logger6.logDebug("单击");
            if (new File(FavoriteVideoDetailFragment.getFavorite(this.owner.fragment).getLocalPath()).exists()) {
                Intent intent = new Intent();
                // The player is addressed by class name and receives the local path, a sightType
                // flag of true and the message id.
                intent.putExtra("com.yuntongxun.rongxin.sightUrl", FavoriteVideoDetailFragment.getFavorite(this.owner.fragment).getLocalPath());
                intent.setClassName(this.owner.fragment.getActivity(), "com.yuntongxun.plugin.im.ui.sight.SightVideoPlayUI");
                intent.putExtra("com.yuntongxun.rongxin.sightType", true);
                intent.putExtra("com.yuntongxun.rongxin.msgId", FavoriteVideoDetailFragment.getFavorite(this.owner.fragment).getMsgId());
                ImageGalleryLauncher.launchWithLocation(this.owner.fragment.getActivity(), this.view, intent);
            }
            return true;
        }
    }

    public DoubleTapTouchListener(FavoriteVideoDetailFragment favoriteVideoDetailFragment) {
        this.fragment = favoriteVideoDetailFragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        if (FavoriteVideoDetailFragment.getGesture(this.fragment) == null) {
            FavoriteVideoDetailFragment.setGesture(this.fragment, new GestureDetector(this.fragment.getActivity(), new TouchDownGestureListener(this)));
            // The view captured here comes from the first touch. Later touches reuse this
            // detector, so the launch always starts from that first view.
            FavoriteVideoDetailFragment.getGesture(this.fragment).setOnDoubleTapListener(new SightTapListener(this, view));
        }
        return FavoriteVideoDetailFragment.getGesture(this.fragment).onTouchEvent(motionEvent);
    }
}
