package com.yuntongxun.ecsdk.core.debug;

import android.os.Build;

import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;

import java.io.PrintStream;
import java.text.SimpleDateFormat;

public class ECLogHelper {

    private static final String TAG = "ECLogHelper";
    /**
     * The pattern gives the day, abbreviated month, year and time down to milliseconds.
     */
    static SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy HH:mm:ss:SSS");

    public static void initLogHeader(PrintStream output, String sdkVersion, String accName, long createTime, int processId) {
        // The whole header is skipped when there is no stream, the account is empty or createTime
        // is 0.
        if(output == null || ECSDKUtils.isNullOrNil(accName) || createTime == 0) {
            return;
        }
        output.println("1 " + sdkVersion);
        output.println("2 " + accName);
        output.println("3 " + createTime);
        // The process id is written in hex; for example, 1234 becomes 4d2.
        output.println("4 " + Integer.toHexString(processId));
        output.println("5 " + Build.VERSION.RELEASE);
        output.println("6 " + Build.VERSION.CODENAME);
        output.println("7 " + Build.VERSION.INCREMENTAL);
        output.println("8 " + Build.BOARD);
        output.println("9 " + Build.DEVICE);
        output.println("10 " + Build.DISPLAY);
        output.println("11 " + Build.FINGERPRINT);
        output.println("12 " + Build.HOST);
        output.println("13 " + Build.MANUFACTURER);
        output.println("14 " + Build.MODEL);
        output.println("15 " + Build.PRODUCT);
        output.println("16 " + Build.TAGS);
        output.println("17 " + Build.TYPE);
        output.println("18 " + Build.USER);
        output.println();
        output.flush();
    }

    public static void writeToStream(PrintStream output, byte[] evel, String accName, String content) {
        // evel is only checked for being non-empty, and its bytes are never written; nothing is
        // written if any argument is null or empty.
        if(output == null || ECSDKUtils.isNullOrNil(evel) || ECSDKUtils.isNullOrNil(accName)
                || ECSDKUtils.isNullOrNil(content)) {
            return;
        }
        // Locking on the stream keeps each line and its flush together when several threads share
        // one stream.
        synchronized (output) {
            StringBuilder sb = new StringBuilder();
            String time;
            synchronized (formatter) {
                time = formatter.format(System.currentTimeMillis());
            }
            sb.append(time).append(" ").append(accName).append(" ")
                    .append(content);
            try {
                output.println(sb.toString());
            }catch (Throwable tr) {
                tr.printStackTrace();
            }
            output.flush();
        }
    }

}
