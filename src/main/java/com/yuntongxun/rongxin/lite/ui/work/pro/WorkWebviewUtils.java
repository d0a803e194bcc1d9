/*
 * Static helpers for the work web pages. They map a file extension to a MIME type, start the
 * online reader for a remote URL, and copy a stream into a file under AppStorage's storage
 * directory when a card is available.
 */
package com.yuntongxun.rongxin.lite.ui.work.pro;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import app.core.AppStorage;

/**
 * 工具类
 */
public class WorkWebviewUtils {


    private static WorkWebviewUtils instance;

    public static WorkWebviewUtils getInstance() {
        return instance;
    }


    /**
     * 根据扩展名取得文件的 MIME 类型
     */
    public static String getMIMEType(File file) {

        // Unknown extensions keep the wildcard type.
        String type = "*/*";
        String fName = file.getName();
        // 取得扩展名
        String end = fName.substring(fName.lastIndexOf(".") + 1, fName.length())
                .toLowerCase();
        if (end.equals("pdf")) {
            type = "application/pdf";
        } else if (end.equals("m4a") || end.equals("mp3") || end.equals("mid")
                || end.equals("xmf") || end.equals("ogg") || end.equals("wav")) {
            type = "audio/*";
        } else if (end.equals("3gp") || end.equals("mp4")) {
            type = "video/*";
        } else if (end.equals("jpg") || end.equals("gif") || end.equals("png")
                || end.equals("jpeg") || end.equals("bmp")) {
            type = "image/*";
        } else if (end.equals("apk")) {
            type = "application/vnd.android.package-archive";
        }

        return type;
    }

    public static void openWorkOnlineFile(Context context, String remoteUrl) {
        Intent i = new Intent(context, ReaderOnlineActivity.class);
        i.putExtra("com.yuntongxun.rongxin_rawUrl", remoteUrl);
        i.putExtra("com.yuntongxun.rongxin_title", "文件");
        // NEW_TASK lets this start from a Context that is not an Activity.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
    }


    /**
     * 写入SDCard缓存文件
     *
     * @param fileName
     * @param inputStream
     */
    public static void writeToSDCard(String fileName, InputStream inputStream) {
        // Without a card nothing is written. Only a log line results, and the caller is not told.
        if (AppStorage.isSdCardAvailable()) {
            File dir = AppStorage.getStorageDir();

            // An existing file with this name is truncated and overwritten.
            final File file = new File(dir, fileName);

            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(file);
                // Copies in 2048-byte chunks until read returns -1. The input stream is not closed
                // here; the caller closes it.
                byte[] byteBuffer = new byte[2048];
                int len = 0;
                while ((len = inputStream.read(byteBuffer)) != -1) {
                    fos.write(byteBuffer, 0, len);
                }
                fos.flush();
                fos.close();
            } catch (FileNotFoundException e) {
                // Write errors are printed, not rethrown, so a partly written file can remain.
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Covers the failure path. A second close after the normal close has no further
                // effect.
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

        } else {
            Log.i("tag", "NONE SDCard.");

        }
    }
}
