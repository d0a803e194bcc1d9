/*
 * Holds a page's URL, title and action-bar flag, defaulting to empty strings and false.
 */
package app.core;

public class WebPageInfo {

    String url = "";

    boolean showActionBar = false;

    String title = "";

    public final boolean isShowActionBar() {
        return showActionBar;
    }

    public final String getUrl() {
        return url;
    }

    public final String getTitle() {
        return title;
    }
}
