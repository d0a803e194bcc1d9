/*
 * Stand-in for the whiteboard SDK's drawing surface (com.yuntongxun.wbsssdk.view.WbssUIView), the
 * view a meeting puts in its board container for one room. The real view is a GL surface drawn
 * by the native engine; this one keeps the room and the page last loaded into it
 * (loadPageImageToWindow) and draws a blank white board. rePaint redraws it; takePictureRender
 * hands the board as drawn (null while it has no size) to the listener on the UI thread.
 */
package com.yuntongxun.wbsssdk.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

public class WbssUIView extends View {
    public final int roomId;
    public int documentId = -1;
    public int page = -1;

    public WbssUIView(Context context, int roomId) {
        super(context);
        this.roomId = roomId;
    }

    public void rePaint() {
        postInvalidate();
    }

    /**
     * Shows the given page of the document on the board; the room must be this view's room.
     */
    public void loadPageImageToWindow(int roomId, int documentId, int page) {
        if (roomId != this.roomId) {
            return;
        }
        this.documentId = documentId;
        this.page = page;
        rePaint();
    }

    public void takePictureRender(final WbssRenderer.OnSnapshotListener listener) {
        if (listener == null) {
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                if (getWidth() > 0 && getHeight() > 0) {
                    bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
                    draw(new Canvas(bitmap));
                }
                listener.onSnapshot(bitmap);
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.WHITE);
    }
}
