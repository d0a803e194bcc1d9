/*
 * Java bindings to the wbss library's document and page functions: upload, share, download and
 * remove documents, turn pages, clear, undo and redo drawing, move, scale, zoom and background.
 * Each request returns "retvalue:%d, serialNum:%d"; the result arrives later through the
 * callback registered with setDcCallBackParams, tagged with the same serial number.
 */
package com.yuntongxun.wbsssdk.core.jni;

public class JDocument {

    public static native void setDcCallBackParams(Object object, String methodName, String signature);

    public static native String uploadDocument(int roomId, int type, String filePath, String uuid, String ext);

    public static native String shareDoc(int roomId, int documentId, int pageNumber);

    public static native String downloadPage(int roomId, int documentId, int pageIndex);

    public static native String removeDoc(int documentId, int index);

    public static native String gotoPage(int roomId, int pageNumber);

    public static native String gotoNextPage();

    public static native String gotoPrevPage();

    public static native String currentPageDrawingClear(int roomId, String serial);

    public static native String syncCurrentPageData(int roomId);

    public static native String drawUndo(int count);

    public static native String drawRedo();

    public static native String move(int startX, int startY, int endX, int endY);

    public static native String scale(int documentId, int index, float scaleValue, int centerX, int centerY);

    public static native String setZoomState(int zoomState);

    public static native String setFillMode(int index, int fillMode);

    public static native String setDocBackgroundColor(int documentId, int index, int r, int g, int b);

    public static native String save(String data, int pageIndex);
}
