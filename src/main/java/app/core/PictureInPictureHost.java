/*
 * Lets callers subscribe to and unsubscribe from picture-in-picture mode change notifications.
 */
package app.core;

public interface PictureInPictureHost {
    void addOnPictureInPictureModeChangedListener(Callback2<PipModeChangedInfo> listener);

    void removeOnPictureInPictureModeChangedListener(Callback2<PipModeChangedInfo> listener);
}
