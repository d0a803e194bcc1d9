/*
 * Gathers unrelated static helpers behind one class that also implements four callback interfaces.
 * The helpers cover Android logging, a parser that turns a JSON reply string into a typed response
 * chosen by its request path, handling and classifying native-library load errors, chunked startup
 * logging, color-space math, small matrix routines, a run-length penalty,
 * VP8/VP8L frame size readers, and hex and byte helpers. The only shared state is the public
 * static flags: showLog and showStackTrace gate the instance log methods, mcsDebugEnabled and
 * mcsErrorEnabled gate logDebug and logError, and logLevel gates logLazy. No call order is needed
 * beyond setting a flag before the logging it controls.
 */
package app.core;

import android.content.Context;
import com.google.zxing.qrcode.encoder.ByteMatrix;
import com.facebook.soloader.AsyncInitSoSource;
import com.facebook.soloader.LogUtil;
import com.facebook.soloader.SoSource;
import com.facebook.soloader.recovery.RecoveryStrategy;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.ResourceManagerInternal;

import com.alibaba.android.arouter.facade.template.ILogger;
import com.google.android.material.color.utilities.ColorUtils;
import com.facebook.soloader.SoLoaderCorruptedLibFileError;
import com.facebook.soloader.SoLoaderCorruptedLibNameError;
import com.facebook.soloader.SoLoaderULError;
import com.rousetime.android_startup.model.LoggerLevel;
import com.trtc.tuikit.common.system.ContextProvider;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.text.Charsets;

import org.json.JSONArray;
import org.json.JSONObject;
import org.slf4j.ILoggerFactory;
import org.slf4j.Logger;
import org.slf4j.helpers.NOPLogger;

import app.rtk.DoubleMatrix;
import cn.selrovel.library.core.auth.response.LoginResponse;
import cn.selrovel.library.core.auth.response.MultipleAuthResponse;
import cn.selrovel.library.core.base.BaseResponse;
import cn.selrovel.library.core.response.ComConfigResponse;
import cn.selrovel.library.core.response.EmailFilterResponse;
import cn.selrovel.library.core.response.SsoResponse;
import cn.selrovel.library.core.response.VerifyResponse;
import com.brivatia.sunlogin.entity.EntityUtils;

/**
 * One object can be handed out as a supplier, a logger, an unsatisfied-link recovery strategy
 * and a logger factory; all instance state it touches is static, so every instance behaves
 * the same.
 */
public final class CommonUtils3 implements Supplier2, ILogger, RecoveryStrategy, ILoggerFactory {
    public static CommonUtils3 instance;

    public static volatile boolean initialized;

    // Standard Base64 alphabet: A-Z, a-z, 0-9, '+', '/'
    public static final byte[] BASE64_ALPHABET = {65, 66, 67, 68, 69, 70, 71, 72, 73, 74, 75, 76, 77, 78, 79, 80, 81, 82, 83, 84, 85,
            86, 87, 88, 89, 90, 97, 98, 99, 100, 101, 102, 103, 104, 105, 106, 107, 108, 109, 110, 111, 112, 113, 114,
            115, 116, 117, 118, 119, 120, 121, 122, 48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 43, 47};
    public static final float[][] XYZ_TO_CAM16RGB = {{0.401288F, 0.650173F, -0.051461F}, {-0.250268F, 1.204414F, 0.045854F},
            {-0.002079F, 0.048952F, 0.953127F}};
    public static final float[][] CAM16RGB_TO_XYZ = {{1.8620678F, -1.0112547F, 0.14918678F}, {0.38752654F, 0.62144744F, -0.00897398F},
            {-0.0158415F, -0.03412294F, 1.0499644F}};
    // D65 white point in XYZ
    public static final float[] WHITE_POINT_D65 = {95.047F, 100.0F, 108.883F};
    /**
     * The middle row gives Y, relative luminance, from linear RGB; its weights 0.2126 + 0.7152 +
     * 0.0722 sum to 1, so linear white maps to Y = 1 times the input scale.
     */
    public static final float[][] SRGB_TO_XYZ = {{0.41233894F, 0.35762063F, 0.18051042F}, {0.2126F, 0.7152F, 0.0722F},
            {0.01932141F, 0.11916382F, 0.9503448F}};

    /**
     * The message is only passed on to EntityUtils.logDebug, with the "MCS-->" prefix and
     * "mcssdk---" tag, when mcsDebugEnabled is set.
     */
    public static void logDebug(String msg) {
        if (mcsDebugEnabled) {
            EntityUtils.logDebug("MCS-->", msg, "mcssdk---");
        }
    }

    /**
     * Starts as true, so MCS debug output is on until a caller clears it; the field is static, so
     * clearing it affects every caller.
     */
    public static boolean mcsDebugEnabled = true;

    /**
     * Unlike logDebug, this writes straight to Log.e, with the prefix folded into the message
     * text.
     */
    public static void logError(String msg) {
        if (mcsErrorEnabled) {
            Log.e("mcssdk---", "MCS-->" + msg);
        }
    }

    public static boolean mcsErrorEnabled = true;

    /**
     * Calls the hidden android.os.SystemProperties.get(key, default) through reflection, with an
     * empty default. Any failure, such as the class or method being absent, access being refused,
     * or the call throwing, is swallowed and gives "".
     */
    public static String getSystemProperty(final String key) {
        String line = "";
        try {
            Class<?> systemPropsClass = Class.forName("android.os.SystemProperties");
            java.lang.reflect.Method method = systemPropsClass.getMethod("get", new Class[]{String.class, String.class});
            // The Class object is passed as the receiver; reflection ignores the receiver for a
            // static method, so this works like passing null.
            Object r = method.invoke(systemPropsClass, new Object[]{key, line});
            return (String) r;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Gates debug, info, warning and error; while false those calls build nothing and log nothing.
     */
    public static boolean showLog;

    /**
     * Writes the static field, so switching logging on through any instance switches it on for all
     * of them.
     */
    @Override
    public void showLog(boolean showLog) {
        CommonUtils3.showLog = showLog;
    }

    /**
     * Read only by formatCallerInfo; while false the caller suffix shrinks to "[ ] ".
     */
    public static boolean showStackTrace;

    @Override
    public void showStackTrace(boolean showStackTrace) {
        CommonUtils3.showStackTrace = showStackTrace;
    }

    /**
     * Builds the suffix appended to every instance log line. With showStackTrace on, the result
     * runs from "[ThreadId=<id>", through the thread, file, class and method fields, to " &
     * LineNumber=<n> ] ". Without it, only "[ ] " remains. The thread id and name come from the
     * current thread, not from the frame, so they describe the logging thread.
     */
    public static String formatCallerInfo(final StackTraceElement element) {
        StringBuilder sb = new StringBuilder("[");
        if (showStackTrace) {
            String threadName = Thread.currentThread().getName();
            String fileName = element.getFileName();
            String className = element.getClassName();
            String methodName = element.getMethodName();
            long id = Thread.currentThread().getId();
            int lineNumber = element.getLineNumber();
            sb.append("ThreadId=");
            sb.append(id);
            EntityUtils.appendStrings(sb, " & ThreadName=", threadName, " & FileName=", fileName);
            EntityUtils.appendStrings(sb, " & ClassName=", className, " & MethodName=", methodName);
            sb.append(" & LineNumber=");
            sb.append(lineNumber);
        }
        sb.append(" ] ");
        return sb.toString();
    }

    @Override
    public void debug(String tag, String msg) {
        if (showLog) {
            // Index 3 skips the frames of the stack capture and of this method to reach the code
            // that called debug. Moving this line into a shared helper would add a frame and
            // report the wrong caller.
            String formatCallerInfo = formatCallerInfo(Thread.currentThread().getStackTrace()[3]);
            // A null or empty tag falls back to getDefaultTag, so Log never receives an empty tag.
            String defaultTag = TextUtils.isEmpty(tag) ? getDefaultTag() : tag;
            Log.d(defaultTag, StringBuilderFactory.create(msg).append(formatCallerInfo).toString());
        }
    }

    @Override
    public void info(String tag, String msg) {
        if (showLog) {
            String formatCallerInfo = formatCallerInfo(Thread.currentThread().getStackTrace()[3]);
            String defaultTag = TextUtils.isEmpty(tag) ? getDefaultTag() : tag;
            Log.i(defaultTag, StringBuilderFactory.create(msg).append(formatCallerInfo).toString());
        }
    }

    @Override
    public void warning(String tag, String msg) {
        if (showLog) {
            String formatCallerInfo = formatCallerInfo(Thread.currentThread().getStackTrace()[3]);
            String defaultTag = TextUtils.isEmpty(tag) ? getDefaultTag() : tag;
            Log.w(defaultTag, StringBuilderFactory.create(msg).append(formatCallerInfo).toString());
        }
    }

    @Override
    public void error(String tag, String msg) {
        if (showLog) {
            String formatCallerInfo = formatCallerInfo(Thread.currentThread().getStackTrace()[3]);
            String defaultTag = TextUtils.isEmpty(tag) ? getDefaultTag() : tag;
            Log.e(defaultTag, StringBuilderFactory.create(msg).append(formatCallerInfo).toString());
        }
    }

    @Override
    public void error(String tag, String msg, Throwable throwable) {
        if (showLog) {
            String formatCallerInfo = formatCallerInfo(Thread.currentThread().getStackTrace()[3]);
            String defaultTag = TextUtils.isEmpty(tag) ? getDefaultTag() : tag;
            Log.e(defaultTag, StringBuilderFactory.create(msg).append(formatCallerInfo).toString(), throwable);
        }
    }

    /**
     * Monitor mode is always off, and monitor discards its message, so nothing reaches a monitor
     * channel.
     */
    @Override
    public boolean isMonitorMode() {
        return false;
    }

    @Override
    public void monitor(String msg) {
    }

    @Override
    public String getDefaultTag() {
        return "ARouter::";
    }

    /**
     * Emits two lowercase hex digits per byte, for example {0x0A, (byte) 0xFF} gives "0aff". Null
     * and empty input both give "".
     */
    public static String bytesToHex(byte[] bs) {
        StringBuilder sb = new StringBuilder();
        if (bs == null || bs.length == 0) {
            return "";
        }
        for (byte b : bs) {
            // Masking with 255 stops sign extension; without it, (byte) -1 would print as
            // "ffffffff" instead of "ff".
            String hex = Integer.toHexString(b & 255);
            // toHexString drops leading zeros, so a single digit such as "a" is padded to "0a" to
            // keep each byte two characters wide.
            if (hex.length() == 1) {
                sb.append('0');
            }
            sb.append(hex);
        }
        return sb.toString();
    }

    /**
     * True only for a String whose parsed JSON has top-level "code" equal to "S_OK". Any
     * non-String, null included, is false.
     */
    public static boolean isSuccessResponse(final Object response) {
        if (response instanceof String) {
            final JSONObject json = JsonHelper.parseJson((String) response);
            if (TextUtils.equals(JsonHelper.getString("code", json), "S_OK")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches on the request path. Each branch returns its own response type, and a reply that
     * fails the success checks comes back with its code left unset. A path with no branch throws
     * IllegalStateException; a null func throws NullPointerException, because a switch on a null
     * String does.
     */
    public static BaseResponse parseResponse(final Object result, final String func) {
        Logger5.debug("r43", String.format("result of %s -> \n %s", func, result));
        switch (func) {
            case "coremail/s/json?func=user:login": {
                LoginResponse loginResponse = new LoginResponse();
                // This branch casts result without the isSuccessResponse guard that the later
                // branches use, so a non-String result throws ClassCastException here. The code,
                // sid and smsaddr fields are copied whether or not the login succeeded.
                final JSONObject parseJson = JsonHelper.parseJson((String) result);
                final String code = JsonHelper.getString("code", parseJson);
                final JSONObject jsonObject = JsonHelper.getJsonObject("var", parseJson);
                final String accountId = JsonHelper.getString("sid", jsonObject);
                final String requestUrl = JsonHelper.getString("smsaddr", jsonObject);
                loginResponse.sid = accountId;
                loginResponse.code = code;
                loginResponse.requestUrl = requestUrl;
                // The identity fields are filled only on success, and the "nonce" value is stored
                // in webUrlSuffix.
                if (loginResponse.isSuccess()) {
                    final String uid = JsonHelper.getString("uid", jsonObject);
                    final String primaryEmail = JsonHelper.getString("primaryEmail", jsonObject);
                    final String webname = JsonHelper.getString("webname", jsonObject);
                    final String nonce = JsonHelper.getString("nonce", jsonObject);
                    loginResponse.uid = uid;
                    loginResponse.primaryEmail = primaryEmail;
                    loginResponse.webname = webname;
                    loginResponse.webUrlSuffix = nonce;
                } else if (TextUtils.equals(loginResponse.code, "FA_NEED_DYNAMIC_PWD")) {
                    final JSONObject jsonObject2 = JsonHelper.getJsonObject("var", parseJson);
                    JSONArray support2FA;
                    final String key = "support2FAChallengeTypes";
                    if (jsonObject2 != null && jsonObject2 != JSONObject.NULL && !TextUtils.isEmpty(key)) {
                        try {
                            final Object value = jsonObject2.opt(key);
                            if (value instanceof String) {
                                support2FA = new JSONArray((String) value);
                            } else if (value instanceof JSONArray) {
                                support2FA = (JSONArray) value;
                            } else {
                                support2FA = null;
                            }
                        } catch (Exception e) {
                            Logger5.error("r43", "getJSONArray(object,key):" + key + " " + e);
                            support2FA = null;
                        }
                    } else {
                        support2FA = null;
                    }
                    final ArrayList<String> list = new ArrayList<String>();
                    if (support2FA != null) {
                        for (int k = 0; k < support2FA.length(); ++k) {
                            String item = null;
                            // A JSON null element adds a null entry, and a non-string element is
                            // turned into text, so the number 2 becomes "2". The list therefore
                            // keeps the array's length and order.
                            if (support2FA != JSONObject.NULL && k >= 0 && k < support2FA.length()) {
                                try {
                                    final Object element = support2FA.opt(k);
                                    if (element != JSONObject.NULL) {
                                        if (element instanceof String) {
                                            item = (String) element;
                                        } else if (element != null) {
                                            item = String.valueOf(element);
                                        }
                                    }
                                } catch (Exception e) {
                                    Logger5.error("r43", "getString(array,index) " + e);
                                    item = null;
                                }
                            }
                            list.add(item);
                        }
                    }
                    loginResponse.support2FAChallengeTypes = list;
                }
                return loginResponse;
            }
            // The fields here are read from the top level of the reply, not from "var". No server
            // code is checked: a non-empty sid alone sets code to "S_OK".
            case "coremail/cmcu_addon/sso4sdk.jsp?": {
                SsoResponse ssoResponse = new SsoResponse();
                if (result instanceof String) {
                    JSONObject var = JsonHelper.parseJson((String) result);
                    String uid = JsonHelper.getString("uid", var);
                    String sid = JsonHelper.getString("sid", var);
                    String cookies = JsonHelper.getString("Cookies", var);
                    String orgId = JsonHelper.getString("orgId", var);
                    String webname = JsonHelper.getString("webname", var);
                    ssoResponse.sid = sid;
                    ssoResponse.uid = uid;
                    ssoResponse.cookies = cookies;
                    ssoResponse.orgId = orgId;
                    ssoResponse.webname = webname;
                    if (!TextUtils.isEmpty(sid)) {
                        ssoResponse.code = "S_OK";
                    }
                }
                return ssoResponse;
            }
            // Reads tempSid and vc_uid from "var"; code becomes "S_OK" only when the top-level
            // code was already "S_OK".
            case "coremail/s/json?func=user:triggerSecondAuth": {
                MultipleAuthResponse authResponse = new MultipleAuthResponse();
                if (isSuccessResponse(result)) {
                    final JSONObject response = JsonHelper.parseJson((String) result);
                    final JSONObject var = JsonHelper.getJsonObject("var", response);
                    final String tempSid = JsonHelper.getString("tempSid", var);
                    final String vcUid = JsonHelper.getString("vc_uid", var);
                    authResponse.tempSid = tempSid;
                    authResponse.vcUid = vcUid;
                    authResponse.code = "S_OK";
                }
                return authResponse;
            }
            case "coremail/s/json?func=user:getPasswordKey": {
                VerifyResponse verifyResponse = new VerifyResponse();
                if (isSuccessResponse(result)) {
                    final JSONObject response = JsonHelper.parseJson((String) result);
                    final JSONObject var = JsonHelper.getJsonObject("var", response);
                    final String sId = JsonHelper.getString("sid", var);
                    final JSONObject keyObject = JsonHelper.getJsonObject("key", var);
                    // Inside "key", the short names "e" and "n" are mapped to email and
                    // phoneNumber.
                    final String type = JsonHelper.getString("type", keyObject);
                    final String email = JsonHelper.getString("e", keyObject);
                    final String mobile = JsonHelper.getString("n", keyObject);
                    verifyResponse.sid = sId;
                    verifyResponse.type = type;
                    verifyResponse.email = email;
                    verifyResponse.phoneNumber = mobile;
                    verifyResponse.code = "S_OK";
                }
                return verifyResponse;
            }
            case "coremail/s/json?func=user:validateUser": {
                BaseResponse baseResponse = new BaseResponse();
                if (isSuccessResponse(result)) {
                    final JSONObject response = JsonHelper.parseJson((String) result);
                    final String sCode = JsonHelper.getString("code", response);
                    // Because of the guard, this copies back the same "S_OK" that
                    // isSuccessResponse already matched.
                    baseResponse.code = sCode;
                }
                return baseResponse;
            }
            case "coremail/s/json?func=user:getAttrs": {
                EmailFilterResponse filterResponse = new EmailFilterResponse();
                if (isSuccessResponse(result)) {
                    final JSONObject response = JsonHelper.parseJson((String) result);
                    final JSONObject var = JsonHelper.getJsonObject("var", response);
                    // allowedFolders is set for any successful reply, but code becomes "S_OK" only
                    // when "@ou" is also present.
                    final String allowedFolders = JsonHelper.getString("ws_msg_notify_folder", var);
                    filterResponse.allowedFolders = allowedFolders;
                    final String orgUnit = JsonHelper.getString("@ou", var);
                    if (!TextUtils.isEmpty(orgUnit)) {
                        // Keeps the part of "@ou" before the first "/": "1001/sales" gives "1001",
                        // and a value with a leading slash gives "".
                        filterResponse.orgId = orgUnit.split("/")[0];
                        filterResponse.code = "S_OK";
                    }
                }
                return filterResponse;
            }
            // Copies onlinehost and h5Url from "var" into the config response and marks it "S_OK"
            // once the top-level code passes.
            case "coremail/cmcu_addon/hxpInit.jsp": {
                ComConfigResponse configResponse = new ComConfigResponse();
                if (isSuccessResponse(result)) {
                    final JSONObject response = JsonHelper.parseJson((String) result);
                    final JSONObject var = JsonHelper.getJsonObject("var", response);
                    final String sOnlineHost = JsonHelper.getString("onlinehost", var);
                    final String sH5Url = JsonHelper.getString("h5Url", var);
                    configResponse.onlinehost = sOnlineHost;
                    configResponse.h5Url = sH5Url;
                    configResponse.code = "S_OK";
                }
                return configResponse;
            }
            default:
                throw new IllegalStateException("No parser for function ".concat(func));
        }
    }

    /**
     * Returns a new, empty, naturally ordered TreeMap on each call, so callers never share a map.
     */
    @Override
    public Object get2() {
        return new TreeMap();
    }

    /**
     * Logs the error, waits on every AsyncInitSoSource in the order given, and always returns
     * true. The retry suffix is added only when the error is a SoLoaderULError with a non-null so
     * name; other sources are skipped.
     */
    @Override
    public boolean recover(UnsatisfiedLinkError e, SoSource[] soSources) {
        String soName = e instanceof SoLoaderULError ? ((SoLoaderULError) e).getSoName() : null;
        StringBuilder sb = new StringBuilder();
        sb.append("Waiting on SoSources due to ");
        sb.append(e);
        String append;
        if (soName == null) {
            append = "";
        } else {
            append = ", retrying for specific library " + soName;
        }
        sb.append(append);
        Log.e("SoLoader", sb.toString());
        for (SoSource soSource : soSources) {
            if (soSource instanceof AsyncInitSoSource) {
                AsyncInitSoSource asyncInitSoSource = (AsyncInitSoSource) soSource;
                Log.e("SoLoader", "Waiting on SoSource " + soSource.getName());
                asyncInitSoSource.waitUntilInitCompleted();
            }
        }
        return true;
    }

    /**
     * Classifies the failure in a fixed order: a message mentioning "ELF" wins first and becomes a
     * corrupted-file error, otherwise a non-ASCII run in soName becomes a corrupted-name error,
     * and anything else stays a plain SoLoaderULError.
     */
    public static SoLoaderULError createSoLoaderError(String soName, UnsatisfiedLinkError e) {
        SoLoaderULError error;
        if (e.getMessage() != null && e.getMessage().contains("ELF")) {
            LogUtil.e("SoLoader", "Corrupted lib file detected");
            error = new SoLoaderCorruptedLibFileError(soName, e.toString());
        } else {
            // The pattern matches one or more non-ASCII characters, and the log shows the first
            // such run found. A null soName throws NullPointerException here, though not on the
            // "ELF" path.
            Matcher matcher = Pattern.compile("\\P{ASCII}+").matcher(soName);
            if (matcher.find()) {
                Log.w("SoLoader", "Library name is corrupted, contains non-ASCII characters " + matcher.group());
                LogUtil.e("SoLoader", "Corrupted lib name detected");
                error = new SoLoaderCorruptedLibNameError(soName, "corrupted lib name: " + e.toString());
            } else {
                error = new SoLoaderULError(soName, e.toString());
            }
        }
        // Attaching the original error as the cause keeps its stack trace in the wrapped error.
        error.initCause(e);
        return error;
    }

    /**
     * Every name gets the same NOPLogger.NOP_LOGGER, so all lookups share one logger.
     */
    @Override
    public Logger getLogger(String name) {
        return NOPLogger.NOP_LOGGER;
    }

    /**
     * Checked only by logLazy. Nothing prints until the level is at or after DEBUG in
     * LoggerLevel's declaration order.
     */
    public static LoggerLevel logLevel = LoggerLevel.NONE;

    /**
     * The supplier runs only when the level check passes, so the cost of building the message is
     * skipped when logging is off. Level 3 is android.util.Log.DEBUG.
     */
    public static void logLazy(Function0 block) {
        Preconditions.checkParameter(block, "block");
        if (logLevel.compareTo(LoggerLevel.DEBUG) >= 0) {
            printLongLog(3, (String) block.invoke());
        }
    }

    // Splits long messages into blocks of at most 4000 bytes for logcat
    public static void printLongLog(final int level, final String msg) {
        // A message under 1000 characters, or one that encodes to at most 4000 bytes, is printed
        // whole under the "StartupTrack" tag.
        if (msg.length() < 1000) {
            Log.println(level, "StartupTrack", msg);
            return;
        }
        byte[] textBytes = msg.getBytes(Charsets.UTF_8);
        Preconditions.checkValue(textBytes, "(this as java.lang.String).getBytes(charset)");
        if (4000 >= textBytes.length) {
            Log.println(level, "StartupTrack", msg);
            return;
        }
        int count = 1;
        String partialMessage;
        while (4000 < textBytes.length) {
            byte[] partialBytes;
            if (4000 >= textBytes.length) {
                partialBytes = textBytes;
                Charset charset = Charsets.UTF_8;
                StringBuilder builder = new StringBuilder();
                builder.append(new String(partialBytes, charset));
                partialMessage = builder.toString();
            } else {
                // Each block takes the first 4000 bytes, decodes them and drops the final
                // character, so a character cut at the byte boundary is not printed.
                partialBytes = Arrays.copyOf(textBytes, 4000);
                Preconditions.checkValue(partialBytes, "Arrays.copyOf(bytes, subLength)");
                String result = new String(partialBytes, Charsets.UTF_8);
                int startIndex = 0;
                partialMessage = result.substring(startIndex, result.length() - 1);
                Preconditions.checkValue(partialMessage, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
            }
            String formattedMessage = String.format("Block printing(%s):%s", Arrays.copyOf(new Object[]{Integer.valueOf(count), partialMessage}, 2));
            count++;
            Log.println(level, "StartupTrack", formattedMessage);
            // The text actually printed is re-encoded to find how many bytes to remove, so the
            // next block starts right after it. For 9000 ASCII bytes, blocks 1 and 2 print 3999
            // characters each, leaving 5001 and then 1002 bytes. The loop ends, and block 3 prints
            // the last 1002.
            byte[] leftBytes = partialMessage.getBytes(Charsets.UTF_8);
            Preconditions.checkValue(leftBytes, "(this as java.lang.String).getBytes(charset)");
            int startIndex = leftBytes.length;
            int endIndex = textBytes.length;
            int size = textBytes.length;
            if (endIndex > size)
                throw new IndexOutOfBoundsException(EntityUtils.concatWithInts(endIndex, size, "toIndex (", ") is greater than size (", ")."));
            textBytes = Arrays.copyOfRange(textBytes, startIndex, endIndex);
            Preconditions.checkExpression(textBytes, "copyOfRange(...)");
        }
        String formattedMessage = String.format("Block printing(%s):%s", Arrays.copyOf(new Object[]{Integer.valueOf(count), new String(textBytes, Charsets.UTF_8)}, 2));
        Log.println(level, "StartupTrack", formattedMessage);
    }

    public static float getMidGrayLuminance() {
        // Gives the Y of L* = 50: ((50 + 16) / 116)^3 × 100 ≈ 18.42, on a 0–100 scale.
        return (float) Math.pow((50.0F + 16.0) / 116.0, 3.0) * 100.0F;
    }

    // Converts an L* value to an opaque ARGB color
    public static int argbFromLstar(float lstar) {
        // Below L* 1 it returns 0xFF000000, opaque black; above 99 it returns 0xFFFFFFFF, opaque
        // white. Both skip the conversion.
        if (lstar < 1.0F) {
            return -16777216;
        }
        if (lstar > 99.0F) {
            return -1;
        }
        float fy = (lstar + 16.0F) / 116.0F;
        // This is the inverse CIE L* curve: cube fy above L* 8, otherwise the linear part L* / κ
        // with κ = 24389/27. At L* 50, fy ≈ 0.569 and y ≈ 0.1842.
        float yNormalized = lstar > 8.0F ? fy * fy * fy : lstar / 903.2963F;
        float cube = fy * fy * fy;
        boolean cubeExceedsEpsilon = cube > 0.008856452F;
        // X and Z both come from fy, so the result is a neutral gray. Scaled by the D65 white, L*
        // 50 gives XYZ ≈ (17.51, 18.42, 20.05), which ColorUtils.argbFromXyz then converts.
        float xNormalized = cubeExceedsEpsilon ? cube : (fy * 116.0F - 16.0F) / 903.2963F;
        float zNormalized = cubeExceedsEpsilon ? cube : (fy * 116.0F - 16.0F) / 903.2963F;
        float[] whitePoint = WHITE_POINT_D65;
        return ColorUtils.argbFromXyz(xNormalized * whitePoint[0], yNormalized * whitePoint[1], zNormalized * whitePoint[2]);
    }

    public static Drawable getDrawable(Context context, @DrawableRes int drawableRes) {
        return ResourceManagerInternal.get().getDrawable(context, drawableRes);
    }

    /**
     * Splits position into two fade weights meeting at zero in the middle: 0 → {1, 0}, 0.25 →
     * {0.5, 0}, 0.5 → {0, 0}, 0.75 → {0, 0.5}, 1 → {0, 1}. Values outside 0–1 are not clamped (-1
     * gives weights[0] = 3), and weights needs at least two slots.
     */
    public static void fillFadeWeights(float[] weights, float position) {
        if (position <= 0.5F) {
            weights[0] = 1.0f - (position * 2.0f);
            weights[1] = 0.0f;
            return;
        }
        weights[0] = 0.0f;
        weights[1] = (position * 2.0f) - 1.0f;
    }

    // Copies each row of dst into src
    public static void copyMatrix(double[][] src, double[][] dst) {
        // Only the row counts and the first rows' lengths are compared. Each row copies
        // dst[i].length values, so a shorter src[i] makes System.arraycopy throw
        // IndexOutOfBoundsException.
        if (src.length != dst.length || (src.length != 0 && src[0].length != dst[0].length)) {
            throw new IllegalArgumentException("Illegal matrix dimensions.");
        }

        for (int i = 0; i < src.length; i++) {
            System.arraycopy(dst[i], 0, src[i], 0, dst[i].length);
        }
    }

    /**
     * The method treats rows and cols as the row and column counts and values as the cells, so a
     * rows×n times n×cols product fills a rows×cols result; for example, 2×3 times 3×4 gives 2×4.
     */
    public static void multiplyMatrix(DoubleMatrix res, DoubleMatrix matA, DoubleMatrix matB) {
        // res must be a separate object, because each cell is written while input rows and columns
        // are still needed for later cells.
        if (res == matA || res == matB) {
            throw new IllegalArgumentException("resMatrix cannot be mA,mB.");
        }

        if (res.rows != matA.rows ||
                res.cols != matB.cols ||
                matA.cols != matB.rows) {
            throw new IllegalArgumentException("Illegal matrix dimensions.");
        }

        // multiply
        int rows = res.rows;
        int cols = res.cols;
        int commons = matA.cols;

        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < cols; j++) {
                double sum = 0;
                for (int c = 0; c < commons; c++) {
                    sum += matA.values[i][c] * matB.values[c][j];
                }
                res.values[i][j] = sum;
            }
        }
    }


    /**
     * Needs all three to have the same rows and cols. Aliasing res with an input works here, because
     * each cell is read and written only once, at the same index.
     */
    public static void multiplyElementwise(DoubleMatrix res, DoubleMatrix matA, DoubleMatrix matB) {
        if (res.rows != matA.rows || res.cols != matA.cols ||
                matA.rows != matB.rows || matA.cols != matB.cols) {
            throw new IllegalArgumentException("Illegal matrix dimensions.");
        }
        for (int i = 0; i < res.rows; i++) {
            for (int j = 0; j < res.cols; j++) {
                res.values[i][j] = matA.values[i][j] * matB.values[i][j];
            }
        }
    }

    // Adds (run length - 2) for every run of five or more equal cells in each row or column
    public static int countRunPenalty(ByteMatrix matrix, boolean isHorizontal) {
        // This is the QR mask penalty rule for runs: a run of 5 adds 3, a run of 6 adds 4, and a
        // run of 4 adds nothing. Runs do not carry over between rows or columns.
        int penalty = 0;
        int numRuns = isHorizontal ? matrix.getWidth() : matrix.getHeight();
        int runLength = isHorizontal ? matrix.getHeight() : matrix.getWidth();
        byte[][] array = matrix.getArray();
        for (int i = 0; i < numRuns; i++) {
            int numSameBitCells = 0;
            // -1 never equals a cell value, so the first cell of each line always starts a fresh
            // run with a count of 1.
            int prevBit = -1;
            for (int j = 0; j < runLength; j++) {
                int bit = isHorizontal ? array[i][j] : array[j][i];
                if (bit == prevBit) {
                    numSameBitCells++;
                } else {
                    if (numSameBitCells >= 5) {
                        penalty += numSameBitCells - 2;
                    }
                    numSameBitCells = 1;
                    prevBit = bit;
                }
            }
            // The loop scores a run only when the value changes, so the run that reaches the end
            // of the line is scored here.
            if (numSameBitCells >= 5) {
                penalty += numSameBitCells - 2;
            }
        }
        return penalty;
    }

    // Reads the width and height of a VP8 frame; returns null if the start code does not match.
    public static Pair readVp8Dimensions(InputStream is) throws IOException {
        // After seven skipped bytes come the three start-code bytes, then width and height as
        // 16-bit little-endian words; bytes 0x80 0x02 read as 640. At end of stream read gives -1,
        // which masks to 255, so a short stream fails the start-code check and returns null.
        is.skip(7);
        int startCode1 = is.read() & 0xFF;
        int startCode2 = is.read() & 0xFF;
        int startCode3 = is.read() & 0xFF;
        // Start code: 0x9d, 0x01, 0x2a
        if (startCode1 == 157 && startCode2 == 1 && startCode3 == 42) {
            Integer width = (is.read() & 0xFF) | ((is.read() & 0xFF) << 8);
            Integer height = (is.read() & 0xFF) | ((is.read() & 0xFF) << 8);
            return new Pair(width, height);
        }
        return null;
    }

    /**
     * Each byte becomes one char. Bytes 0–127 map to the same code point, but negative bytes
     * sign-extend: (byte) 0x80 becomes U+FF80, not U+0080.
     */
    public static String bytesToLatin1String(byte[] source) {
        StringBuilder result = new StringBuilder();
        for (byte b : source) {
            result.append((char) (((short) b) & 0xFFFF));
        }
        String text = result.toString();
        Preconditions.checkExpression(text, "toString(...)");
        return text;
    }

    /**
     * Reads and discards exactly four bytes; it does not check for end of stream.
     */
    public static void skipHeader(InputStream is) throws IOException {
        is.read();
        is.read();
        is.read();
        is.read();
    }

    // Reads the width and height of a VP8L frame; returns null if the signature does not match.
    public static Pair readVp8lDimensions(InputStream is) throws IOException {
        skipHeader(is);
        // VP8L signature byte 0x2f
        if ((is.read() & 0xFF) != 47) {
            return null;
        }

        // 14 bits per dimension, stored minus one
        int b1 = is.read();
        int b2 = is.read();
        int b3 = is.read();
        int b4 = is.read();
        // Width takes the low 14 bits and height the next 14, each stored minus one. Bytes 3F C1
        // 3B 00 give width 0x13F + 1 = 320 and height (3 | 0x3B << 2) + 1 = 240.
        Integer width = ((b1 & 0xFF) | ((b2 & 0x3F) << 8)) + 1;
        Integer height = (((b2 & 0xC0) >> 6) | ((b3 & 0xFF) << 2) | ((b4 & 0xF) << 10)) + 1;
        return new Pair(width, height);
    }

    // True if each char of s, narrowed to a byte, equals the byte at the same index
    public static boolean bytesMatchString(String s, byte[] bs) {
        // Arrays of different lengths never match, and an empty string matches an empty array.
        // Narrowing keeps only a char's low 8 bits, so U+00E9 matches 0xE9 and U+0100 matches
        // 0x00.
        if (bs.length == s.length()) {
            for (int i = 0; i < bs.length; i++) {
                if ((byte) s.charAt(i) != bs[i]) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Applies the inverse sRGB transfer curve and scales the result to 0–100: 0 → 0, 255 → 100,
     * and 128 → ((0.502 + 0.055) / 1.055)^2.4 × 100 ≈ 21.59. Values at or below 0.04045 use the
     * linear segment.
     */
    public static float toLinearPercent(int component) {
        float normalized = component / 255.0f;
        return 100 * ((normalized <= 0.04045f) ?
                normalized / 12.92f :
                (float) Math.pow((normalized + 0.055f) / 1.055f, 2.4f));
    }

    /**
     * Adding 0.5 before the int cast rounds positive values half up: 1.5 dp at density 3 is 4.5,
     * which becomes 5. Negative results truncate toward zero instead, so -1 dp at density 2 gives
     * -1.
     */
    public static int dpToPx(float dp) {
        final float scale = ContextProvider.d.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }
}
