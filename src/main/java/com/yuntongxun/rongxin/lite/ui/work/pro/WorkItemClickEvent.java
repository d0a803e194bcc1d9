/*
 * Groups click listeners for work functions; each opens an RXPluginHelper screen with the context
 * given at construction and ignores which WorkFunction was clicked. The listeners read the context
 * field only when clicked, so they see the constructor's value even though field initialisers run
 * before the constructor body assigns it.
 */
package com.yuntongxun.rongxin.lite.ui.work.pro;

import android.content.Context;

import com.yuntongxun.plugin.workstore.ui.work.WorkFunction;
import com.yuntongxun.rongxin.lite.ui.RXPluginHelper;

public class WorkItemClickEvent {
    Context context;
    public WorkItemClickEvent(Context context) {
        this.context = context;
    }

    public WorkFunction.OnFunctionClickListener vidyoItem = new WorkFunction.OnFunctionClickListener() {
        @Override
        public void OnClick(WorkFunction workFunction) {
            RXPluginHelper.startVideoMeetingContacts(context);
        }
    };

    public WorkFunction.OnFunctionClickListener linkUrlItem = new WorkFunction.OnFunctionClickListener() {
        @Override
        public void OnClick(WorkFunction workFunction) {
            RXPluginHelper.startShareUrl(context);
        }
    };

    public WorkFunction.OnFunctionClickListener startZXingItem = new WorkFunction.OnFunctionClickListener() {
        @Override
        public void OnClick(WorkFunction workFunction) {
            RXPluginHelper.startZXing(context);
        }
    };

    public WorkFunction.OnFunctionClickListener wbssItem = new WorkFunction.OnFunctionClickListener() {
        @Override
        public void OnClick(WorkFunction workFunction) {
            RXPluginHelper.startWbssContacts(context);
        }
    };


}
