/*
 * Sets up SDK logging in two layers: the Java-side ECLogger output level and log file, and the
 * native trace output passed through NativeInterface.setTraceFlag. setTraceFlag is the main entry
 * point. It acts only when an app storage folder exists; it then sets the Java level and file and
 * calls initNativeTrace. The static map holds the values given to setCEnable, and once its "isset"
 * entry is "1" those open and level values override the switches and user settings on every later
 * native setup. Log file names come from the default user agent, or from "NONE_USER" when none is
 * set.
 */
package com.yuntongxun.ecsdk.core.debug;

import android.content.Context;

import com.yuntongxun.ecsdk.core.algorithm.CCPFileOperation;
import com.yuntongxun.ecsdk.core.jni.NativeInterface;
import com.yuntongxun.ecsdk.core.network.YuntxPushCore;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;
import com.yuntongxun.ecsdk.core.setup.UserAgent;

import java.io.File;
import java.util.HashMap;

/**
 * ECSDK 调试模块
 * 用于设置 Java 层的 DEBUG 日志输出以及 Native 层的 Trace 输出
 */
public class DebuggerTrace {
	
	private static final String TAG = ECLogger.getLogger(DebuggerTrace.class);
	public static final String DEBUG_TAG = "DEBUG_LOG";
	public static final String TRACE_TAG = "TRACE_LOG";
	public static final String LOG_LEVEL = "LOG_LEVEL"; //c log level
	public static final String LOG_LEVEL_JAVA = "LOG_LEVEL_JAVA";//log java level

	private static void initNativeTrace(boolean debug) {
		try {
			int level;
			int policy;
			int count;

			// Until UserAgent is ready, the level, policy and timeout count all fall back to 0.
			level = UserAgent.isReady() ? UserAgent.getLogLevel() : 0;
			policy = UserAgent.isReady() ?  UserAgent.getLogPolicy() : 0;
			count = UserAgent.isReady() ?  UserAgent.getLogTimeOut() : 0;
			// Native output is on when the caller forces it or when the TRACE_TAG switch is set.
			boolean isOutput = debug || YuntxPushCore.getTraceSwitch(TRACE_TAG);
			int tmpInt= YuntxPushCore.getLogLevel(LOG_LEVEL);
			// A positive LOG_LEVEL value replaces the user agent level, while 0 or below keeps it.
			if (tmpInt>0) {
				level=tmpInt;
			}
			String accName= UserAgent.getUserAgentDefault();
			if (null==accName) {
				accName="NONE_USER";
			}
			String netName= ECSDKUtils.getLogFile(accName);
			boolean netOutput;
			int netLevel;
			// 通过 setCEnable 设置过的值优先
			if(map.get("isset")!=null&&"1".equals(map.get("isset"))) {
				String isopen=map.get("open");
				String levelval=map.get("level");
				netOutput=(Integer.parseInt( isopen) == 1);
				netLevel=Integer.parseInt(levelval);
			}else{
				netOutput=isOutput;
				netLevel=level;
			}
			NativeInterface.setTraceFlag(netOutput, CCPFileOperation.getLogPathName(), netLevel, netName, "",policy ,count);
		}catch (Exception e) {
			ECLogger.printErrStackTrace(TAG, e,"get Exception");
		}
	}
	
	/**
	 * 根据用户设置初始化Trace开关情况
	 */
	public static void initTraceFlag() {
		boolean debug = UserAgent.isReady() && UserAgent.getLogEnabled();
		setTraceFlag(debug);
	}
	
	/**
	 * 初始化Trace文件输出句柄
	 */
	private static void intTraceFile(String logPath) {
		// Any failure while creating the folder or the file is only logged, and the Java output
		// path is then not updated here.
		try {
			String userName = UserAgent.getUserAgentDefault();
			if(userName == null) {
				userName = "NONE_USER";
			}
			File logFile = new File(CCPFileOperation.getSDKLogFolder(), ECSDKUtils.getLogFile(userName));
			if(!logFile.getParentFile().exists()) {
				logFile.getParentFile().mkdirs();
			}
			if(!logFile.exists()) {
				logFile.createNewFile();
			}
			ECLogger.setOutputPath(logFile.getAbsolutePath(), "android 6.4.2.4 rev 1", userName);
		} catch (Exception e) {
			ECLogger.printErrStackTrace(TAG, e,"get Exception");
		}
	}
	
	private static boolean isAppExternalStorageAvailable() {
		Context context = YuntxPushCore.getContext();
		if(context == null) {
			return false;
		}
		// Prefers the app-specific external files folder and falls back to the internal cache
		// folder when that is null; the result is true if the chosen folder exists or can be
		// created.
		File filesDir = context.getExternalFilesDir(null);
		if(filesDir == null) {
			filesDir = context.getCacheDir();
		}
		return filesDir.exists() || filesDir.mkdirs();
	}


	/**
	 * Shared by initNativeTrace and setCEnable; it starts with open "0", level "13" and isset "0",
	 * so these defaults are ignored until setCEnable runs.
	 */
	private static HashMap<String ,String> map = null;
	static {
		map = new HashMap<String, String>();
		map.put("open", "0");
		map.put("level", "13");
		map.put("isset", "0");
	}


	/**
	 * Stores the flag as "1" or "0" and netLevel as text, marks the map as set and at once pushes
	 * both to the native layer; the isset check below is therefore always true here, so only the
	 * policy, count and log file name come from the user agent.
	 */
	public static void setCEnable(boolean level, int netLevel) {
		ECLogger.d(TAG,"setCenable");
		if(level){
			map.put("open", "1");
		}else{
			map.put("open", "0");
		}
		map.put("level",String.valueOf(netLevel));
		map.put("isset", "1");

		try {

			int logLevel;
			int policy;
			int count;

			logLevel = UserAgent.isReady() ? UserAgent.getLogLevel() : 0;
			policy = UserAgent.isReady() ?  UserAgent.getLogPolicy() : 0;
			count = UserAgent.isReady() ?  UserAgent.getLogTimeOut() : 0;
			boolean isOutput = YuntxPushCore.getTraceSwitch(TRACE_TAG);
			int tmpInt= YuntxPushCore.getLogLevel(LOG_LEVEL);
			if (tmpInt>0) {
				logLevel=tmpInt;
			}
			String accName= UserAgent.getUserAgentDefault();
			if (null==accName) {
				accName="NONE_USER";
			}
			String netName= ECSDKUtils.getLogFile(accName);

			boolean netOutput;
			if(map.get("isset")!=null&&"1".equals(map.get("isset"))) {
				String isopen=map.get("open");
				String levelval=map.get("level");
				netOutput=(Integer.parseInt( isopen) == 1);
				logLevel=Integer.parseInt(levelval);
			}else{
				netOutput=isOutput;
			}
			NativeInterface.setTraceFlag(netOutput, CCPFileOperation.getLogPathName(), logLevel, netName, "",policy ,count);
		}catch (Exception e) {
			ECLogger.printErrStackTrace(TAG, e,"setcenable get Exception");
		}
	}


	/**
	 * 开启或关闭ECSDK Trace信息输出
	 * @param debug true表示强制开启Native Trace输出
	 */
	public static void setTraceFlag(boolean debug) {
		ECLogger.d(TAG, "[setTraceFlag] enabled :" + debug);
		boolean storageAvailable = isAppExternalStorageAvailable();
		if(storageAvailable) {
			boolean traceLog = YuntxPushCore.getTraceSwitch(DEBUG_TAG);
			String logPath = ECSDKUtils.nullAsNil(YuntxPushCore.getFilePath());
			// The Java level starts at 0 when the DEBUG_TAG switch is on and at 4 otherwise; with
			// the switch on, it is then replaced by the LOG_LEVEL_JAVA value.
			int logLevel = traceLog?0 :4;
			try {
				ECLogger.setLevel(logLevel);
				if(traceLog) {
					logLevel = YuntxPushCore.getJAVALogLevel(LOG_LEVEL_JAVA);
					ECLogger.setLevel(logLevel);
				}
				// The log file is opened only when the user agent is ready and the switch is on.
				if(UserAgent.isReady() && traceLog) {
					intTraceFile(logPath);
				}
			} catch (Exception e) {
				ECLogger.printErrStackTrace(TAG, e,"get Exception");
			}
			// Runs even when the Java setup threw, but is skipped entirely when storage is
			// unavailable.
			initNativeTrace(debug);
		}
	}
	
	
	/**
	 * 获取ECSDK内部的调用堆栈信息
	 */
	public static String printStackTrace() {
		// The loop starts at index 3, which skips this method's own frame and the two frames above
		// it; a stack of fewer than 4 frames gives an empty string.
		StackTraceElement[] traceElements = new Throwable().getStackTrace();
		if(traceElements == null || traceElements.length < 4) {
			return "";
		}
		StringBuilder sb = new StringBuilder();
		for(int i=3; i<traceElements.length; i++) {
			// Keeps only frames whose class name contains the SDK package and drops the first 15
			// characters of that name, giving repeated "[Class:method(line)]" entries.
			if(traceElements[i].getClassName().contains("com.yuntongxun.ecsdk")) {
				sb.append("[").append(traceElements[i].getClassName().substring(15)).append(":").append(
						traceElements[i].getMethodName()).append("(").append(traceElements[i].getLineNumber()).append(")]");
			}
		}
		return sb.toString();
	}
	
	@Override
	public String toString() {
		return printStackTrace();
	}
}
