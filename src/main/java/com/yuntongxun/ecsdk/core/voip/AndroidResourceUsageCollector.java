/*
 * Samples device resources and returns raw values: a CPU busy fraction from two reads of
 * /proc/stat, total and available memory in megabytes, core count, CPU architecture, and a numeric
 * connection type. The connection type is worked out for a context the caller supplies. No method
 * keeps state between calls, and the integer constants are the codes getNetType returns.
 */
package com.yuntongxun.ecsdk.core.voip;

import android.app.ActivityManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import com.yuntongxun.ecsdk.core.debug.ECLogger;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AndroidResourceUsageCollector {

	public static final String TAG = "ECDeviceSDK.AndroidResourceUsageCollector";
	
	
	// 连接类型
	public static final int NON_NETWORK = -1;
	public static final String SDK_VERSION = "5.4.10";
	
	public static final int POLICY_NONE = 0;
	public static final int POLICY_REJECT_METERED_BACKGROUND = 1;

	public static final int TBACKGROUND_NOT_LIMITED = 0;
	public static final int TBACKGROUND_PROCESS_LIMITED = 1;
	public static final int TBACKGROUND_DATA_LIMITED = 2;
	public static final int TBACKGROUND_WIFI_LIMITED = 3;

	public static final int DEVICEINFO_UNKNOWN = -1;
	public static final int WIFI = 0;
	public static final int UNINET = 1;
	public static final int UNIWAP = 2;
	public static final int WAP_3G = 3;
	public static final int NET_3G = 4;
	public static final int CMWAP = 5;
	public static final int CMNET = 6;
	public static final int CTWAP = 7;
	public static final int CTNET = 8;
	public static final int MOBILE= 9;
	
	public static final int LTE = 10;
	

	/**
	 * Parses the first run of ASCII digits between index and the next newline, returning -1 if
	 * there is none. A run too large for an int throws NumberFormatException to the caller.
	 */
	private static int extractValue(byte[] buffer, int index) {
		while (index < buffer.length && buffer[index] != '\n') {
			if (buffer[index] >= '0' && buffer[index] <= '9') {
				int start = index;
				index++;
				while (index < buffer.length && buffer[index] >= '0'
						&& buffer[index] <= '9') {
					index++;
				}
				String str = new String(buffer, 0, start, index - start);
				return Integer.parseInt(str);
			}
			index++;
		}
		return -1;
	}

	/**
	 * Returns the number that follows textToMatch on the first line starting with it, searching
	 * only the first 1024 bytes read. Returns -1 on no match, a read failure, or a number that
	 * cannot be parsed.
	 */
	private static int parseFileForValue(String textToMatch, FileInputStream stream) {
		byte[] buffer = new byte[1024];
		try {
			int len = stream.read(buffer);
			for (int i = 0; i < len; i++) {
				if (buffer[i] == '\n' || i == 0) {
					if (buffer[i] == '\n')
						i++;
					for (int j = i; j < len; j++) {
						int text = j - i;
						if (buffer[j] != textToMatch.charAt(text)) {
							break;
						}
						if (text == textToMatch.length() - 1) {
							return extractValue(buffer, j);
						}
					}
				}
			}
		} catch (IOException ex) {
		} catch (NumberFormatException e) {
		}

		return -1;
	}

	/**
	 * Returns the busy fraction between two samples of /proc/stat. All numbers on every cpu line
	 * are summed as time, and the fourth number of each is summed as idle. Example: totals 5000
	 * then 5400 with idles 4000 then 4300 give (400 - 300) / 400 = 0.25. A result of -1.0 means a
	 * sample summed to zero, nothing changed or the wait was interrupted, while 0.0 means reading
	 * the file failed.
	 */
	public double getCPURateDesc() {
		Double cpuUsageRate = null;
		long[] totals = { 0, 0 };
		long[] idles = { 0, 0 };
		String cpuTotalPattenStr = " [0-9]+";
		final Pattern cpuTotalPatten = Pattern.compile(cpuTotalPattenStr);
		int actualRetry = 0;
		BufferedReader br = null;
		for (int queryTimes = 0; queryTimes < 2; queryTimes++) {
			totals[queryTimes] = 0;
			idles[queryTimes] = 0;
			try {
				FileReader frCpu = new FileReader("/proc/stat");
				br = new BufferedReader(frCpu, 8 * 1024);
				String result;
				int i = 0;
				while ((result = br.readLine()) != null) {
					// Limits the second pass to the number of cpu lines the first pass found, so
					// both sums cover the same lines.
					if (queryTimes != 0 && i >= actualRetry) {
						break;
					}
					result = result.toLowerCase();
					if (result.startsWith("cpu")) {
						i++;
						Matcher cpuTotalPattenMat = cpuTotalPatten.matcher(result);
						for (int sequenceIndex = 0; cpuTotalPattenMat.find(); sequenceIndex++) {
							try {
								long cpuTemp = Long.parseLong(cpuTotalPattenMat
										.group(0).trim());
								totals[queryTimes] += cpuTemp;
								if (sequenceIndex == 3) {
									idles[queryTimes] += cpuTemp;
								}
							} catch (NumberFormatException e) {
								e.printStackTrace();
							}
						}
					}
					// the first pass pauses after each line read
					if (queryTimes == 0) {
						try {
							// Every first-pass line, cpu or not, adds 50 ms, and that sum is the
							// interval the load is measured over.
							Thread.sleep(50);
						} catch (InterruptedException e) {
							Thread.currentThread().interrupt();
							return -1.0;
						}
						actualRetry = i;
					}
				}
			} catch (IOException e) {
				// Returning here skips any remaining sample, though the finally block still closes
				// the reader.
				return 0.0;
			} finally {
				if (br != null) {
					try {
						br.close();
					} catch (IOException e) {
					}
				}
			}
		}
		if (totals[0] > 0 && totals[1] > 0) {
			long d_to = totals[1] - totals[0];
			long d_idle = idles[1] - idles[0];
			if (d_to != 0) {
				cpuUsageRate = 1.0 * (d_to - d_idle) / d_to;
			} else {
				cpuUsageRate = -1.0;
			}
		} else {
			cpuUsageRate = -1.0;
		}
		return cpuUsageRate;
	}

	public ConnectivityManager getConnectivityManager(Context ctx) {
		if (null == ctx) {
			ECLogger.d(TAG, "[getConnectivityManager] ctx is null");
			return null;
		}
		return (ConnectivityManager) ctx
				.getSystemService(Context.CONNECTIVITY_SERVICE);
	}

	public NetworkInfo getNetworkInfo(Context ctx) {
		ConnectivityManager manager = getConnectivityManager(ctx);
		if (manager == null) {
			return null;
		}
		return manager.getActiveNetworkInfo();
	}

	/**
	 * Returns NON_NETWORK for a null context or no active network, and WIFI for Wi-Fi. Otherwise
	 * the code comes from an exact, case-sensitive match on the extra info, falling back to
	 * MOBILE. For example, "ctwap" gives CTWAP (7), while "ctwap2" gives MOBILE (9).
	 */
	public int getNetType(Context ctx) {
		NetworkInfo activeNetInfo = getNetworkInfo(ctx);
		if (activeNetInfo == null) {
			return NON_NETWORK;
		} else {
			if (activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
				return WIFI;
			}
			if (null != activeNetInfo.getExtraInfo()) {
				if (activeNetInfo.getExtraInfo().equals("uninet")) {
					return UNINET;
				} else if (activeNetInfo.getExtraInfo().equals("uniwap")) {
					return UNIWAP;
				} else if (activeNetInfo.getExtraInfo().equals("3gwap")) {
					return WAP_3G;
				} else if (activeNetInfo.getExtraInfo().equals("3gnet")) {
					return NET_3G;
				} else if (activeNetInfo.getExtraInfo().equals("cmwap")) {
					return CMWAP;
				} else if (activeNetInfo.getExtraInfo().equals("cmnet")) {
					return CMNET;
				} else if (activeNetInfo.getExtraInfo().equals("ctwap")) {
					return CTWAP;
				} else if (activeNetInfo.getExtraInfo().equals("ctnet")) {
					return CTNET;
				} else if (activeNetInfo.getExtraInfo().equals("LTE")) {
					return LTE;
				}

			}
		}
		return MOBILE;
	}
	
	/**
	 * True only when the primary ABI string contains "arm64".
	 */
	public boolean isCpu64(){
		if(Build.CPU_ABI.contains("arm64")){
			return true;
		}else{
			return false;
		}
	}
	

	/**
	 * Returns {total, available} in megabytes, using integer division and then a cast to int, or
	 * null when ctx is null. For example, 4294967296 bytes of total memory gives 4096.
	 */
	public int[] getMemoryUsage(Context ctx) {
		if (null == ctx) {
			ECLogger.d(TAG, "[getMemoryUsage] context is null");
			return null;
		}
		int[] results = new int[2];
		ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
		ActivityManager activityManager = (ActivityManager) ctx
				.getSystemService(Context.ACTIVITY_SERVICE);
		activityManager.getMemoryInfo(mi);
		long totalMem = mi.totalMem / 1024 / 1024;
		long availMem = mi.availMem / 1024 / 1024;
		results[0] = (int) totalMem;
		results[1] = (int) availMem;
		return results;
	}
	
	public int getCPUCoreNum()   
	{   
	    return Runtime.getRuntime().availableProcessors();   
	}

}
