/*
 * Static logger that sends each message to Android's Log and, once a log file is set up, also
 * appends it to that file through ECLogHelper. Each level method drops messages below the current
 * level, formats only when arguments are given, then writes to both outputs. setOutputPath opens
 * an existing file, and setOutputStream either writes a new header or reads the stored one,
 * deriving a key from the account and the creation time. Until that key exists, or after reset,
 * messages reach Log only.
 */
package com.yuntongxun.wbsssdk.utils;

import android.os.Build;
import android.util.Log;

import app.core.CompositeHelper;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintStream;

public class ECWbssLogger {
	public static final String TAG = "ECWbssLogger";
    public static final int LEVEL_VERBOSE = 0;
    public static final int LEVEL_DEBUG = 1;
    public static final int LEVEL_INFO = 2;
    public static final int LEVEL_WARNING = 3;
    public static final int LEVEL_ERROR = 4;
    public static final int LEVEL_FATAL = 5;
    public static final int LEVEL_NONE = 6;
    /**
     * Starts at 0 (LEVEL_VERBOSE), so every level passes until setLevel changes it.
     */
    private static int mLevel;
    /**
     * Built once, when the class loads, from the device's Build fields.
     */
    private static String sysInfo = "VERSION.RELEASE:[" + Build.VERSION.RELEASE + "] VERSION.CODENAME:[" 
			+ Build.VERSION.CODENAME
			+ "] VERSION.INCREMENTAL:[" 
			+ Build.VERSION.INCREMENTAL
			+ "] BOARD:[" 
			+ Build.BOARD
			+ "] DEVICE:[" 
			+ Build.DEVICE
			+ "] DISPLAY:[" 
			+ Build.DISPLAY
			+ "] FINGERPRINT:[" 
			+ Build.FINGERPRINT
			+ "] HOST:[" 
			+ Build.HOST
			+ "] MANUFACTURER:[" 
			+ Build.MANUFACTURER
			+ "] MODEL:[" 
			+ Build.MODEL
			+ "] PRODUCT:[" 
			+ Build.PRODUCT
			+ "] TAGS:["
			+ Build.TAGS
			+ "] TYPE:["
			+ Build.TYPE
			+ "] USER:["
			+ Build.USER + "]";

    /**
     * Set by setOutputStream; ECLogHelper skips file writes while it is null or empty.
     */
    private static byte[] encryptKey;
    private static PrintStream pStream;

    public static void d(String tag, String content) {
        d(tag, content, new Object[0]);
    }

    public static void d(String tag, String format, Object... args) {
        // Passes only when mLevel is 0 or 1; e.g. after setLevel(2) debug lines are dropped.
        if (mLevel > 1)
            return;
        // With no arguments the text is used as is, so a stray % in a plain message cannot make
        // String.format throw.
        if (!isEmptyFormat(args)) {
            format = String.format(format, args);
        }
        Log.d(tag, format);
        ECLogHelper.writeToStream(pStream, encryptKey, "D/" + tag, format);
    }

    public static void e(String tag, String content) {
        e(tag, content, new Object[0]);
    }

    public static void e(String tag, String format, Object... args) {
        if (mLevel > 4)
            return;

        if (!isEmptyFormat(args)) {
            format = String.format(format, args);
        }
        Log.e(tag, format);
        ECLogHelper.writeToStream(pStream, encryptKey, "E/" + tag, format);
    }

    public static void f(String tag, String content) {
        f(tag, content, new Object[0]);
    }

    public static void f(String tag, String format, Object... args) {
        // Passes at every level below LEVEL_NONE. It prints through Log.e but is tagged F/ in the
        // file.
        if (mLevel > 5) {
            return;
        }
        if (!isEmptyFormat(args)) {
            format = String.format(format, args);
        }

        Log.e(tag, format);
        ECLogHelper.writeToStream(pStream, encryptKey, "F/" + tag, format);
    }

    public static void i(String tag, String content) {
        i(tag, content, new Object[0]);
    }

    public static void i(String tag, String format, Object... args) {
        if (mLevel > 2)
            return;

        if (!isEmptyFormat(args)) {
            format = String.format(format, args);
        }
        Log.i(tag, format);
        ECLogHelper.writeToStream(pStream, encryptKey, "I/" + tag,
                format);
    }

    public static void v(String tag, String content) {
        v(tag, content, new Object[0]);
    }

    public static void v(String tag, String format, Object... args){
        if (mLevel > 0) {
        	return;
        }
        if (!isEmptyFormat(args)) {
        	format = String.format(format, args);
        }
        Log.v(tag, format);
        ECLogHelper.writeToStream(pStream, encryptKey, "V/" + tag, format);
    }

    public static void w(String tag, String content) {
        w(tag, content, new Object[0]);
    }

    public static void w(String tag, String format, Object... args) {
        if (mLevel > 3)
            return;

        if (!isEmptyFormat(args)) {
            format = String.format(format, args);
        }
        Log.w(tag, format);
        ECLogHelper.writeToStream(pStream, encryptKey, "W/" + tag,
                format);
    }

    public static void dCallBack(String aTag) {
		d(aTag, "notify UI Success but code is error");
	}

	public static void dError(String aTag) {
		d(aTag, "notify UI Error");
	}

	@SuppressWarnings("unused")
	public static void dSuccess(String aTag) {
		d(aTag, "notify UI Success");
	}

	/**
	 * Builds a tag from a class, e.g. class Foo gives ECWBSSSDK.Foo and null gives ECWBSSSDK.
	 */
	public static String getLogger(Class<?> clazz) {
		if (clazz == null) {
			return "ECWBSSSDK";
		}
		return "ECWBSSSDK.".concat(clazz.getSimpleName());
	}

	public static String getSysInfo() {
		return sysInfo;
	}

	private static boolean isEmptyFormat(Object... argArray) {
		return (argArray == null) || (argArray.length == 0);
	}

	/**
	 * Gated like e. Builds the text with CompositeHelper.newBuilderWith(message, "  "), then appends
	 * the throwable's stack trace.
	 */
	public static void printErrStackTrace(String tag, Throwable aThrowable,
			String message, Object... args) {
		if (mLevel > 4) {
			return;
		}

		if (!isEmptyFormat(args)) {
			message = String.format(message, args);
		}
		StringBuilder aMessage = CompositeHelper.newBuilderWith(message, "  ").append(Log.getStackTraceString(aThrowable));

		Log.e(tag, aMessage.toString());
		ECLogHelper.writeToStream(pStream, encryptKey, "E/" + tag,
				aMessage.toString());
	}

	/**
	 * With stream and key both null, later messages reach Log only, until setOutputPath is called
	 * again.
	 */
	public static void reset() {
		if (pStream != null) {
			pStream.close();
		}
		pStream = null;
		encryptKey = null;
	}

	public static void setLevel(int aLevel) {
		mLevel = aLevel;
		// The notice goes through w, so it is itself dropped when the new level is above 3, e.g.
		// after setLevel(4).
		w("ECWbssLogger", "new log level: " + aLevel);
	}

	public static void setOutputPath(String aPath, String deviceId,
			String account) {
		if ((aPath == null) || (aPath.length() == 0)) {
			return;
		}
		if ((account == null) || (account.length() == 0)) {
			return;
		}
		try {
			File outputFile = new File(aPath);
			// The file must already exist; this method never creates it.
			if (!outputFile.exists()) {
				return;
			}
			// A non-empty file is opened for append and its header is read back; an empty one gets
			// a new header.
			if (outputFile.length() > 0L) {
				setOutputStream(new FileInputStream(aPath),
						new FileOutputStream(aPath, true), deviceId, account,1);
				return;
			}
			setOutputStream(null, new FileOutputStream(aPath, true),
					deviceId, account,1);
			return;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private static void setOutputStream(InputStream ais, OutputStream aos, String deviceId,
			String account, int version) {
		try {
			// The stream is created first because initLogHeader writes the header to it.
			if (pStream != null) {
				pStream.close();
			}
			pStream = new PrintStream(new BufferedOutputStream(aos));
			String hash_account = null;
			long createTime = 0L;
			if (ais != null) {
				BufferedReader br = new BufferedReader(new InputStreamReader(
						ais));
				// Drops the "1 ", "2 " and "3 " prefixes written by initLogHeader, e.g. "3 12345"
				// gives createTime 12345. A file shorter than three lines makes readLine return
				// null, and the exception lands in the catch below.
				String id = br.readLine().substring(2).trim();
				hash_account = br.readLine().substring(2).trim();
				createTime = ECSDKUtils.getLong(br.readLine().substring(2).trim(),
						0L);
				// encryptKey is not yet set for this file here, so this line reaches the file only
				// if a key from an earlier setup is still held.
				d(TAG,
						"using provided info, type=%s, user=%s, createtime=%d",
						new Object[] { id, hash_account, Long.valueOf(createTime) });
			} else {
				hash_account = account;
				createTime = System.currentTimeMillis();
				ECLogHelper.initLogHeader(pStream, deviceId, account,
						createTime, version);
			}
			// The key depends only on the account and the creation time, so reopening the same
			// file rebuilds the same key.
			String str = MD5.getMessageDigest((hash_account + createTime)
					.getBytes());

			// The key is 14 characters: indices 7 to 20 of the digest string.
			encryptKey = str.substring(7, 21).getBytes();
			Log.d(TAG, "set up out put stream");
			return;
		} catch (Exception e) {
			// On failure, pStream may already point at the new file while encryptKey keeps its
			// earlier value.
			printErrStackTrace(TAG, e, "get Exception", new Object[0]);
		} finally {
			if (ais != null) {
				try {
					ais.close();
				} catch (Exception ignored) {
				}
			}
		}
	}
}
