/*
 * Gathers device and network facts for reporting: CPU architecture and core count, a CPU-load
 * figure sampled from /proc/stat, total and available memory as JSON, a one-line device
 * description, and a numeric connection type. Memory and network type read the shared context from
 * YuntxPushCore. With no context set, getTotalMemory returns null and getNetType returns
 * NON_NETWORK. No method keeps state between calls, and the integer constants below are the codes
 * getNetType returns.
 */
package com.yuntongxun.ecsdk.core.voip;

import android.app.ActivityManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import com.yuntongxun.ecsdk.core.debug.ECLogger;
import com.yuntongxun.ecsdk.core.network.YuntxPushCore;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class AndroidReportDevice {

    private static final String TAG = ECLogger.getLogger(
            AndroidReportDevice.class);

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
    public static final int MOBILE = 9;

    public static final int LTE = 10;

    /**
     * True when the primary ABI string contains "arm64", for example "arm64-v8a". Every other ABI,
     * including other 64-bit ones, yields false.
     */
    public boolean isCpu64() {
        if (Build.CPU_ABI.contains("arm64")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns null both when the context is null, because no ConnectivityManager can be obtained,
     * and when no network is currently active.
     */
    public NetworkInfo getNetworkInfo(Context context) {
        ConnectivityManager manager = getConnectivityManager(context);
        if (manager == null) {
            return null;
        }
        return manager.getActiveNetworkInfo();
    }

    /**
     * Scans forward from index to the end of the current line for the first run of ASCII digits
     * and parses it. For example, scanning "MemTotal:  2048 kB" from the colon yields 2048.
     * Returns -1 when the line holds no digit. A run too long for an int throws
     * NumberFormatException, which parseFileForValue catches.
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
                // This four-argument String constructor turns each byte into a char with a zero
                // high byte, which is enough for ASCII digits.
                String str = new String(buffer, 0, start, index - start);
                return Integer.parseInt(str);
            }
            index++;
        }
        return -1;
    }

    /**
     * Looks only at what the first read of the stream returns, up to 1024 bytes, for a line that
     * begins with textToMatch. It then returns the first number after the match on that line.
     * Returns -1 when nothing matches, when the read fails or returns nothing, or when the number
     * does not fit an int.
     */
    private static int parseFileForValue(String textToMatch, FileInputStream stream) {
        byte[] buffer = new byte[1024];
        try {
            int len = stream.read(buffer);
            for (int i = 0; i < len; i++) {
                // Candidate line starts are position 0 and the byte after each newline. A mismatch
                // at any character abandons that candidate.
                if (buffer[i] == '\n' || i == 0) {
                    if (buffer[i] == '\n')
                        i++;
                    for (int j = i; j < len; j++) {
                        int text = j - i;
                        if (buffer[j] != textToMatch.charAt(text)) {
                            break;
                        }
                        // Once the last character of textToMatch has matched, j sits on it, so
                        // extractValue begins scanning right there.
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

    public int getCPUCoreNum() {
        return Runtime.getRuntime().availableProcessors();
    }

    /**
     * Takes two samples of the lines starting with "cpu" in /proc/stat and reports the busy share
     * of the time between them, to two decimals. Every number on such a line adds to that sample's
     * total, and the fourth number, the idle field, also adds to its idle count. The aggregate
     * line and the per-core lines all count. Example: totals 1000 then 1200 and idles 800 then 950
     * give (200 - 150) / 200 = 0.25, so "cpu:0.25". A failed sample or zero change gives
     * "cpu:-1.00".
     */
    public String getCPURateDesc() {
        Double cpuUsageRate = null;
        long[] totals = {0, 0};
        long[] idles = {0, 0};
        // Requires a space before the digits, so the core number in labels such as "cpu0" is never
        // counted as a value.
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
                    // The second pass stops once it has seen as many cpu lines as the first pass
                    // found, so both sums cover the same set of lines.
                    if (queryTimes != 0 && i >= actualRetry) {
                        break;
                    }
                    result = result.toLowerCase();
                    if (result.startsWith("cpu")) {
                        i++;
                        Matcher cpuTotalPattenMat = cpuTotalPatten.matcher(result);
                        for (int sequenceIndex = 0; cpuTotalPattenMat.find(); sequenceIndex++) {
                            try {
                                long cpuTemp = Long.parseLong(cpuTotalPattenMat.group(0).trim());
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
                            // Every line of the first pass adds 50 ms, whether it is a cpu line or
                            // not. The total of these pauses is the interval the load is measured
                            // over.
                            Thread.sleep(50);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        // After the whole first pass, this holds the number of cpu lines in the
                        // file.
                        actualRetry = i;
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (br != null) {
                    try {
                        br.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // A zero total means that pass read no cpu line or hit an I/O error, which was only
        // printed.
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

        return String.format("cpu:%.2f", cpuUsageRate);
    }

    /**
     * Reads the device's total and available RAM from ActivityManager and converts bytes to whole
     * megabytes by integer division. Returns them as a JSON string with keys totalMem and
     * availMem, or null when the shared context is not set.
     */
    public String getTotalMemory() {
        JSONObject json = new JSONObject();
        Context context = YuntxPushCore.getContext();
        if (null == context) {
            ECLogger.d(TAG, "[getTotalMemory] context is null");
            return null;
        }
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        activityManager.getMemoryInfo(mi);
        long totalMem = mi.totalMem / 1024 / 1024;
        long availMem = mi.availMem / 1024 / 1024;
        // The values pass through this float array, so they go into the JSON as floating-point
        // numbers.
        float[] results = {totalMem, availMem};
        try {
            json.put("totalMem", results[0]);
            json.put("availMem", results[1]);
        } catch (JSONException e) {

        }
        return json.toString();
    }

    public ConnectivityManager getConnectivityManager(Context ctx) {
        if (null == ctx) {
            ECLogger.d(TAG, "[getConnectivityManager] ctx is null");
            return null;
        }
        return (ConnectivityManager) ctx
                .getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * Joins the Android release, the SDK_VERSION constant, the model and the brand into one
     * human-readable line.
     */
    public String getDeviceInfo() {
        String deviceDes = "Android Rom Version " + Build.VERSION.RELEASE
                + ", SDK Version " + SDK_VERSION + ", Model " + Build.MODEL
                + ", Brand " + Build.BRAND;
        return deviceDes;
    }

    /**
     * Maps the active network to one of the codes above. Returns NON_NETWORK when there is no
     * context or no active network, and WIFI for Wi-Fi. Otherwise the code comes from an exact,
     * case-sensitive match on the extra info string, with MOBILE for a null or unmatched value.
     * For example, "cmnet" gives CMNET (6), but "CMNET" falls through to MOBILE (9).
     */
    public int getNetType() {
        NetworkInfo activeNetInfo = getNetworkInfo(YuntxPushCore.getContext());
        if (activeNetInfo == null) {
            return NON_NETWORK;
        } else {
            if (activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                return WIFI;
            }
            ECLogger.d(TAG,
                    "activeNetInfo.getExtraInfo()  " + activeNetInfo.getExtraInfo());
            ECLogger.d(TAG,
                    "activeNetInfo.getType()  " + activeNetInfo.getType());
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


}
