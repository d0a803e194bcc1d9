/*
 * A landscape top bar with back, undo, clear-page and share-list buttons. Each click is handed to
 * the TopControlCallBack set through setOnTopControlClickListener, except clear-page, which calls
 * the whiteboard SDK directly. Nothing happens while no callback is set.
 */
package com.yuntongxun.wbss.bottom.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.core.LogUtil;
import app.core.TopControlCallBack;
import app.core.WbssShowFragment;

import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.wbss.R;
import com.yuntongxun.wbsssdk.ECWbss;
import com.yuntongxun.wbsssdk.document.ECWBSSDocument;

/**
 * 顶部导航栏组件
 */
public class LandWbssTopControllerView extends RelativeLayout implements View.OnClickListener {
    public LandWbssTopControllerView(Context paramContext) {
        super(paramContext);
        initView(paramContext);
    }

    protected ImageView tv_back;

    public LinearLayout redo_tv, delete_tv, change_wbss_tv;

    public LandWbssTopControllerView(Context paramContext, AttributeSet paramAttributeSet) {
        super(paramContext, paramAttributeSet);
        initView(paramContext);
    }

    public LandWbssTopControllerView(Context paramContext, AttributeSet paramAttributeSet, int paramInt) {
        super(paramContext, paramAttributeSet, paramInt);
        initView(paramContext);
    }

    public final void initView(Context paramContext) {
        inflate(paramContext, R.layout.top_controller_land, this);
        tv_back = (ImageView) findViewById(R.id.tv_back);
        redo_tv = (LinearLayout) findViewById(R.id.redo_tv);
        delete_tv = (LinearLayout) findViewById(R.id.delete_tv);
        change_wbss_tv = (LinearLayout) findViewById(R.id.change_wbss_tv);

        tv_back.setOnClickListener(this);
        redo_tv.setOnClickListener(this);
        delete_tv.setOnClickListener(this);
        change_wbss_tv.setOnClickListener(this);
    }

    private TopControlCallBack callBack;

    public void setOnTopControlClickListener(TopControlCallBack callBack) {
        // The callback is later cast to WbssShowFragment in onClick, so any other implementation
        // fails at the first click.
        this.callBack = callBack;
    }

    /**
     * 顶部栏点击响应
     *
     * @param paramView paramView
     */
    @Override
    public void onClick(View paramView) {
        int paramInt = paramView.getId();
        if (paramInt == R.id.tv_back) {
            if (callBack != null) {
                ((WbssShowFragment) callBack).handleBackAction();
            }
        } else if (paramInt == R.id.redo_tv) {
            if (callBack != null) {
                ((WbssShowFragment) callBack).undoLastStroke();
            }
        } else if (paramInt == R.id.delete_tv) {
            if (callBack != null) {
                String userName = AppMgr.getUserName();
                // The room id comes from LogUtil.queryStatus, not from the callback. The clear
                // request is built from that id and the current user name.
                int roomId = app.core.WhiteboardSession.getRoomId();
                ECWBSSDocument ecDoc = new ECWBSSDocument();
                ecDoc.setRoomId(roomId);
                // Only the room id is set on the new document before the current page is cleared.
                // The null third argument is passed as is.
                ECWbss.getECWBSSManager().clearCurrentPageOfDocument(ecDoc, userName, null);
            }
        } else if (paramInt == R.id.change_wbss_tv) {
            if (callBack != null) {
                ((WbssShowFragment) callBack).toggleShareList();
            }
            // Runs even when no callback is set, so the back icon becomes visible on any
            // share-list click.
            tv_back.setVisibility(VISIBLE);
        }
    }
}
