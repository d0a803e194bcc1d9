/*
 * Receives JPEG bytes from the camera, moves them onto its own HandlerThread and writes each one
 * to a file named by a timestamp head plus the shot index. The activity binds itself and a
 * directory through getInstance, sets the index before each shot and calls clean when done.
 * onPictureTakenEnd is called on the camera callback's thread, while onCallBackPath and onError
 * are called from the worker thread.
 */
package com.yuntongxun.rongxin.lite.ui.camera;

import android.hardware.Camera;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import app.core.FileUtils2;

public class PictureCallBackThread  extends Handler implements Camera.PictureCallback {


    private static PictureCallBackThread mPictureCallBackThread = null;

    private static CallbackListener mCallBack = null;

    private static String mPathDir;

    private static String mPictureNameHead;

    private int mPictureIndex;

    private static HandlerThread mHandlerThread;

    private PictureCallBackThread() {
    }

    private PictureCallBackThread(Looper looper) {
        super(looper);
    }

    public static PictureCallBackThread getInstance(CallbackListener callBack, String path) {
        // A new thread and instance are built when none exists or after clean has quit the old
        // thread. Listener, directory and name head are static and are reset on every call, so
        // each call starts a new timestamp head.
        if (mPictureCallBackThread == null || !mHandlerThread.isAlive()) {
            mHandlerThread = new HandlerThread("ytx_live_icon_back");
            mHandlerThread.start();
            mPictureCallBackThread = new PictureCallBackThread(mHandlerThread.getLooper());
        }
        PictureCallBackThread.mCallBack = callBack;
        PictureCallBackThread.mPathDir = path;
        mPictureNameHead = getPictureNameHead();
        return mPictureCallBackThread;
    }

    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
        // The index is copied into the message now, so a later setPictureName cannot change the
        // name of a save that is still pending.
        Message message = mPictureCallBackThread.obtainMessage();
        message.arg1 = mPictureIndex;
        message.obj = data;
        message.sendToTarget();
        mCallBack.onPictureTakenEnd();
    }

    private String getPictureName(int append) {
        // Shot 2 becomes the head followed by "2.jpg".
        return mPictureNameHead + append + ".jpg";
    }

    private static String getPictureNameHead() {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat dateFormat = new SimpleDateFormat("'IMG'_yyyy_MMdd_HHmmss");
        String fileName = dateFormat.format(date);
        return fileName + "_BURST";
    }


    public void setPictureName(int index) {
        mPictureIndex = index;
    }

    public void clean() {
        mHandlerThread.quit();
        mPictureCallBackThread = null;
    }

    @Override
    public void handleMessage(android.os.Message msg) {
        // Any nonzero return from appendBytes is treated as a failed write; no path is reported
        // for that shot.
        int errExist = FileUtils2.appendBytes(mPathDir, getPictureName(msg.arg1), (byte[]) msg.obj);
        if (errExist != 0) {
            mCallBack.onError();
            return;
        }
        mCallBack.onCallBackPath(mPathDir + File.separator + getPictureName(msg.arg1));
    }

    public interface CallbackListener {
        /**
         * 回调完成
         **/
        void onPictureTakenEnd();

        /**
         * 回调异常
         **/
        void onError();

        /**
         * 回调成功
         *
         * @param path 抓拍文件路径
         **/
        void onCallBackPath(String path);
    }
}
