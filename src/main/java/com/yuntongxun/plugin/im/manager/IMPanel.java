/*
 * A function that a plugin adds to the chat's "more" panel: its name (also the event name the
 * chat matches it by), icon, where in the panel it goes (0 = at the end), which chats show it,
 * and the listener that runs when it is tapped.
 */
package com.yuntongxun.plugin.im.manager;

import app.core.IMPanelListener;

public class IMPanel {

    /** Which chats show the function. */
    public enum PANELTYPE {
        SINGLECHAT, GROUPCHAT, BOTH, FILE_TRANSFER
    }

    private final String name;
    private final int iconResId;
    private final int position;
    private final PANELTYPE panelType;
    private final IMPanelListener listener;

    public IMPanel(String name, int iconResId, int position, PANELTYPE panelType, IMPanelListener listener) {
        this.name = name;
        this.iconResId = iconResId;
        this.position = position;
        this.panelType = panelType;
        this.listener = listener;
    }

    public String getName() {
        return name;
    }

    public int getIconResId() {
        return iconResId;
    }

    public int getPosition() {
        return position;
    }

    public PANELTYPE getPanelType() {
        return panelType;
    }

    public IMPanelListener getListener() {
        return listener;
    }

    @Override
    public String toString() {
        return "IMPanel{" + name + ", " + panelType + ", position=" + position + "}";
    }
}
