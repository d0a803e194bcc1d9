/*
 * Posted to the whiteboard tool bar's colour panel once it is laid out: records the panel's width
 * on the tool bar, which sizes the colour choices from it.
 */
package app.core;

import com.yuntongxun.wbss.bottom.widget.WbssControllerView;

public final class WbssLayoutPostRunnable implements Runnable {
    final WbssControllerView view;

    public WbssLayoutPostRunnable(WbssControllerView view) {
        this.view = view;
    }

    @Override
    public void run() {
        WbssControllerView.setColorViewWidth(view, WbssControllerView.getColorView(view).getWidth());
    }
}
