/*
 * An image view that notifies a draw listener exactly once, after its first onDraw completes, so
 * code waiting for the first frame can react to it.
 */
package com.yuntongxun.rongxin.lite.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

@SuppressLint("AppCompatCustomView")
public class InitCallBackImageView extends ImageView {

    /**
     * Set on the first onDraw and never reset, so later redraws skip the callback.
     */
    private boolean hasDrawed;
    private InitCallBackLayout.OnInitCallBackLayoutDrawListener mBackLayoutDrawListener;

    public InitCallBackImageView(Context context, InitCallBackLayout.OnInitCallBackLayoutDrawListener mBackLayoutDrawListener) {
        super(context);
        this.mBackLayoutDrawListener = mBackLayoutDrawListener;
    }
    /**
     * Built this way, for example from XML, the listener stays null and the first draw notifies no
     * one.
     */
    public InitCallBackImageView(Context context, AttributeSet attrs) { super(context, attrs);}

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if(!hasDrawed){
            hasDrawed = true;
            if(mBackLayoutDrawListener != null){
                mBackLayoutDrawListener.OnInitCallBackLayoutDraw();
            }
        }
    }
}
