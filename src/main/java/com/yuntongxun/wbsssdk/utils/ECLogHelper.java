/*
 * Writes the lines of the plain-text log file that ECWbssLogger produces: a numbered header once,
 * when a new file is started, then one timestamped line per message. Both methods write to the
 * caller's PrintStream and flush after each write. They return silently when an argument is
 * missing.
 */
package com.yuntongxun.wbsssdk.utils;

import android.os.Build;
import android.text.format.DateFormat;

import java.io.PrintStream;

public class ECLogHelper {
	public static void initLogHeader(PrintStream aPrintStream, String deviceId, String account, long createTime, int version) {
		// No header is written without a stream, an account or a non-zero creation time.
		if ((aPrintStream == null) || (ECSDKUtils.isNullOrNil(account)) || (createTime == 0L)) {
			return;
		}
		StringBuilder sysInfo = new StringBuilder();
		sysInfo.append("1 ").append(deviceId).append(System.getProperty("line.separator"));

		sysInfo.append("2 ").append(account).append(System.getProperty("line.separator"));

		sysInfo.append("3 ").append(createTime).append(System.getProperty("line.separator"));

		// The version is written in hex, e.g. 26 becomes 1a.
		sysInfo.append("4 ").append(Integer.toHexString(version)).append(System.getProperty("line.separator"));

		sysInfo.append("5 ").append(Build.VERSION.RELEASE).append(System.getProperty("line.separator")).append("6 ").append(Build.VERSION.CODENAME).append(System.getProperty("line.separator")).append("7 ").append(Build.VERSION.INCREMENTAL).append(System.getProperty("line.separator")).append("8 ").append(Build.BOARD).append(System.getProperty("line.separator")).append("9 ").append(Build.DEVICE).append(System.getProperty("line.separator")).append("10 ").append(Build.DISPLAY).append(System.getProperty("line.separator")).append("11 ").append(Build.FINGERPRINT).append(System.getProperty("line.separator")).append("12 ").append(Build.HOST).append(System.getProperty("line.separator")).append("13 ").append(Build.MANUFACTURER).append(System.getProperty("line.separator")).append("14 ").append(Build.MODEL).append(System.getProperty("line.separator")).append("15 ").append(Build.PRODUCT).append(System.getProperty("line.separator")).append("16 ").append(Build.TAGS).append(System.getProperty("line.separator")).append("17 ").append(Build.TYPE).append(System.getProperty("line.separator")).append("18 ").append(Build.USER);

		aPrintStream.println(sysInfo.toString());
		aPrintStream.println();
		aPrintStream.flush();
	}

	public static void writeToStream(PrintStream aPrintStream, byte[] aKey, String aTag, String aContent) {
		// A null or empty key, tag or content drops the line. The key is only checked here and
		// never used to change the text, so clearing it stops file output.
		if ((aPrintStream == null) || (ECSDKUtils.isNullOrNil(aKey)) || (ECSDKUtils.isNullOrNil(aTag))
				|| (ECSDKUtils.isNullOrNil(aContent))) {
			return;
		}
		// Locking on the stream keeps lines written by concurrent threads whole.
		synchronized (aPrintStream) {
			StringBuilder content = new StringBuilder();
			// Each line reads as time, tag and content separated by spaces, and ends with CRLF.
			String time = DateFormat.format("MM-dd kk:mm:ss", System.currentTimeMillis()).toString();
			content.append(time).append(" ").append(aTag)
					.append(" ").append(aContent);
			try {
				aPrintStream.write(content.toString().getBytes());
				aPrintStream.write("\r\n".getBytes());
			} catch (Exception e) {
				e.printStackTrace();
			}

			aPrintStream.flush();
		}
	}
}
