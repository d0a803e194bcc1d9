/*
 * A top toolbar with back, undo, clear-page and share-list buttons. Back, undo and share-list cast
 * the registered TopControlCallBack to WbssShowFragment and call its methods, so the callback must
 * be that fragment. Clear-page skips the fragment and asks the whiteboard SDK to clear the current
 * page of the room's document for the logged-in user. Every action is ignored until
 * setOnTopControlClickListener has supplied a callback, except that the share-list button always
 * reveals the back button.
 */
package com.yuntongxun.wbss.bottom.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.wbss.R;
import com.yuntongxun.wbsssdk.ECWbss;
import com.yuntongxun.wbsssdk.document.ECWBSSDocument;

import app.core.LogUtil;
import app.core.TopControlCallBack;
import app.core.WbssShowFragment;

public class WbssTopControllerView extends RelativeLayout implements View.OnClickListener {

    protected ImageView tv_back;
    public LinearLayout delete_tv;
    public LinearLayout change_wbss_tv;
    public LinearLayout redo_tv;
    private TopControlCallBack callBack;

    public WbssTopControllerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public WbssTopControllerView(Context context) {
        super(context);
        initView(context);
    }

    public WbssTopControllerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    public final void initView(Context context) {
        View.inflate(context, R.layout.top_controller , this);
        tv_back = (ImageView) findViewById(R.id.tv_back);
        redo_tv = (LinearLayout) findViewById(R.id.redo_tv);
        delete_tv = (LinearLayout) findViewById(R.id.delete_tv);
        change_wbss_tv = (LinearLayout) findViewById(R.id.change_wbss_tv);
        tv_back.setOnClickListener(this);
        redo_tv.setOnClickListener(this);
        delete_tv.setOnClickListener(this);
        change_wbss_tv.setOnClickListener(this);
    }
    /**
     * Callers can hide back for a single-screen state; a share-list tap makes it visible again.
     */
    public void setTvBackVisible(boolean isVisible){
        tv_back.setVisibility(isVisible?VISIBLE:GONE);
    }

    @Override
    public void onClick(View view) {
        int id_ = view.getId();
        if(id_ == R.id.tv_back){
            // The cast below needs the callback to be a WbssShowFragment.
            if (callBack != null){
                ((WbssShowFragment)callBack).handleBackAction();
            }

        }else if(id_ == R.id.redo_tv){

            if (callBack != null){
                ((WbssShowFragment)callBack).undoLastStroke();
            }

        }else if(id_ == R.id.delete_tv){
            if (callBack != null){
                String account = AppMgr.getUserId();
                // The room id comes from LogUtil.queryStatus, not from WhiteboardSession as in the
                // bottom toolbar.
                int roomId = app.core.WhiteboardSession.getRoomId();
                // The document object carries only the room id; the SDK call names the page by
                // room plus account.
                ECWBSSDocument eCWBSSDocument = new ECWBSSDocument();
                eCWBSSDocument.setRoomId(roomId);
                ECWbss.getECWBSSManager().clearCurrentPageOfDocument(eCWBSSDocument,account,null);
            }
        }else if(id_ == R.id.change_wbss_tv){

            if (callBack != null){
                ((WbssShowFragment)callBack).toggleShareList();
            }
            // Runs even when no callback is set, so back shows after any share-list tap.
            tv_back.setVisibility(VISIBLE);
        }

    }

    /**
     * 添加动作监听回调，方便唤起WbssShowFragment方法
     * @param callBack
     */
    public void setOnTopControlClickListener(TopControlCallBack callBack){
        // Needed before any button except share-list does anything.
        this.callBack = callBack;
    }
}
