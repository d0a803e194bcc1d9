/*
 * Serializable wrapper that carries a list of WebEmployee objects through a final getter and
 * setter.
 */
package com.yuntongxun.plugin.common.entity.event;

import com.yuntongxun.plugin.common.entity.WebEmployee;

import java.io.Serializable;
import java.util.ArrayList;

public class WebSelectEvent implements Serializable {

    /**
     * Null until setWebviewEvent is called; the setter keeps the caller's list by reference.
     */
    private ArrayList<WebEmployee> mWebviewEvent;

    public final ArrayList<WebEmployee> getWebviewEvent() {
        return this.mWebviewEvent;
    }

    public final void setWebviewEvent(ArrayList<WebEmployee> arrayList) {
        this.mWebviewEvent = arrayList;
    }
}
