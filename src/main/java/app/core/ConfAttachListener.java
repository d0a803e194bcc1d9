/*
 * Implemented by the activity that hosts the running-meeting video page: the page tells it when
 * its bars are hidden (full screen) or shown, so the activity can hide or show its own controls,
 * and locks paging between the pages while a member is shown in the large window.
 */
package app.core;

public interface ConfAttachListener {
    void onFullScreenChanged(boolean fullScreen);

    void setSlideEnabled(boolean enabled);
}
