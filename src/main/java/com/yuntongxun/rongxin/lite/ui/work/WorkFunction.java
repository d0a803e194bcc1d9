/*
 * Describes one entry of the work grid. It is either a clickable function with an icon, a title
 * and a callback (type 0), or a section header carrying only a title (type 1).
 */
package com.yuntongxun.rongxin.lite.ui.work;

public class WorkFunction {
    int icon;
    int title;
    int type; //0功能、1表头
    OnWorkClickListener cb;
    int id; //id = icon

    public WorkFunction(int icon, int title, OnWorkClickListener cb) {
        this.id = icon;
        this.icon = icon;
        this.title = title;
        this.cb = cb;
        this.type = 0;
    }

    public  WorkFunction(int title, int type){
        this.id = icon;
        this.title = title;
        this.type = type;
    }

    public interface OnWorkClickListener{
        void OnClick(WorkFunction function);
    }


}
