/*
 * The presenter side of the whiteboard display screen (MainDisplayPresenter): what the screen and
 * WbssManagerUtil hold it as.
 */
package app.core;

public interface MainDisplayContract extends DisplayPresenter {
}
