/*
 * Presenter of the live and conference screens that are built as presenter + view: the screen
 * creates it and calls onDestroy when the screen goes away, so the presenter drops its view.
 */
package app.core;

public interface BasePresenter3 {
    void onDestroy();
}
