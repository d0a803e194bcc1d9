/*
 * Screen that builds its views in one step once its layout is set (NewAVDConfActivity): initView
 * finds the views and creates the helpers around them.
 */
package app.core;

public interface ViewInitCallback {
    void initView();
}
