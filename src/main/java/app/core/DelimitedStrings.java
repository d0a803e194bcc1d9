/*
 * Joins strings and builders in fixed orders, logs exception text, and does small float and int
 * arithmetic, all through static helpers. One class also implements several callback interfaces,
 * and its mode field picks what each callback does. onActionResult and apply branch on mode. get
 * and updateView ignore it.
 */
package app.core;

import android.animation.ValueAnimator;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.alibaba.fastjson.asm.MethodWriter;
import com.alibaba.fastjson.parser.JSONLexerBase;
import com.meizu.cloud.pushinternal.DebugLogger;
import com.tencent.smtt.utils.TbsLog;
import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.plugin.R;

import java.io.File;
import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class DelimitedStrings implements Supplier, Mapper, Transformer, ActionResultCallback, AnimatorUpdateDispatcher.UpdateCallback {
    /**
     * Chooses the branch taken in onActionResult and apply. It is fixed once the object is built.
     */
    public final int mode;

    public DelimitedStrings(int mode) {
        this.mode = mode;
    }

    public static String concatThree(String str, String str2, String str3) {
        return str + str2 + str3;
    }

    public static String concatWithFragment(String str, Fragment fragment, String str2) {
        return new StringBuilder(str).append(fragment).append(str2).toString();
    }

    public static String concatFive(String str, String str2, String str3, String str4, String str5) {
        return new StringBuilder(str).append(str2).append(str3).append(str4).append(str5).toString();
    }

    @Override // app.core.AnimatorUpdateDispatcher.UpdateCallback
    public void updateView(ValueAnimator animation, View view) {
        // The animator must produce Float values, or this cast throws ClassCastException.
        view.setTranslationX(((Float) animation.getAnimatedValue()).floatValue());
    }

    @Override // app.core.ActionResultCallback
    public void onActionResult(int errorCode) {
        // Mode 12 shows a success or failure toast for the raise-hands request. Every other mode
        // logs the device out without notifying.
        switch (this.mode) {
            case 12:
                String deleteConfNo = com.yuntongxun.plugin.conference.conf.ConferenceService.DELETE_CONF_NO;
                // Both of these codes count as success, and any other code shows the failure
                // toast.
                if (errorCode == 814047 || errorCode == 200) {
                    ToastUtil.showSuccess(AppContextHolder.getLocalizedContext().getString(R.string.yhc_str_sucess_raise_hands));
                    return;
                } else {
                    ToastUtil.showError(AppContextHolder.getLocalizedContext().getString(R.string.yhc_str_failed_raise_hands), 0);
                    return;
                }
            default:
                ECDevice.logout(ECDevice.NotifyMode.NOT_NOTIFY, com.yuntongxun.plugin.common.SDKCoreHelper.getInstance());
                return;
        }
    }

    @Override // app.core.Transformer
    public Object apply(Object obj) {
        // Mode 5 expects a ScheduleEvent and returns its end time. Other modes accept only null,
        // the sole Void value, and return TRUE.
        switch (this.mode) {
            case 5:
                return ((ScheduleEvent) obj).getEndTime();
            default:
                Void ignored = (Void) obj;
                return Boolean.TRUE;
        }
    }

    @Override // app.core.Supplier
    public Object apply() {
        // Returns a boxed Integer 2 whatever the mode is.
        return 2;
    }

    public static String concatIntString(int value, String str) {
        return value + str;
    }

    public static String formatDate(String str, Date date) {
        // Builds a new formatter on each call. An invalid pattern throws IllegalArgumentException.
        return new SimpleDateFormat(str).format(date);
    }

    public static StringBuilder visitMethodAndCreateBuilder(MethodWriter methodWriter, int opcode, String str, String str2, String str3) {
        // Emits the instruction first, then hands back an empty builder for the caller's next
        // text.
        methodWriter.visitMethodInsn(opcode, str, str2, str3);
        return new StringBuilder();
    }

    public static StringBuilder newBuilder(String str) {
        return new StringBuilder().append(str);
    }

    public static StringBuilder newBuilderOfThree(String str, String str2, String str3) {
        return new StringBuilder(str).append(str2).append(str3);
    }

    public static String appendSubstring(int start, String str, StringBuilder sb) {
        // Throws if start is greater than the length of str. The caller's builder is changed in
        // place.
        sb.append(str.substring(start));
        return sb.toString();
    }

    public static String appendInt(String str, int value) {
        return new StringBuilder(str).append(value).toString();
    }

    /**
     * Appends to the caller's builder in place, so sb keeps the added text after the call.
     */
    public static String appendThree(StringBuilder sb, String str, String str2, String str3) {
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
        return sb.toString();
    }

    public static char charAtSum(int first, int second, int third, JSONLexerBase jSONLexerBase) {
        // The three offsets are summed into one index. For example, 2, 3 and 4 read the character
        // at 9.
        return jSONLexerBase.charAt(first + second + third);
    }

    public static StringBuilder printAndCreateBuilder(StringBuilder sb, String str, PrintStream printStream, String str2) {
        sb.append(str);
        // Prints sb with str added, then returns a new builder seeded with str2.
        printStream.println(sb.toString());
        return new StringBuilder(str2);
    }

    public static StringBuilder buildWithInts(int first, int second, String str, String str2, String str3) {
        // For example, (3, 4, "(", ",", ")") gives "(3,4)".
        return new StringBuilder(str).append(first).append(str2).append(second).append(str3);
    }

    public static void logDebugError(Exception exc, StringBuilder sb, String str) {
        // A null message is appended as the text "null".
        sb.append(exc.getMessage());
        DebugLogger.e(str, sb.toString());
    }

    public static void logError(Exception exc, StringBuilder sb, String str) {
        sb.append(exc.getMessage());
        Logger6.e(str, sb.toString());
    }

    public static String joinThree(String str, String str2, String str3) {
        return new StringBuilder(str).append(str2).append(str3).toString();
    }

    public static void logTbsStackTrace(String str, StringBuilder sb, Throwable th) {
        // Appends the full stack trace before logging it at info level.
        sb.append(Log.getStackTraceString(th));
        TbsLog.i(str, sb.toString());
    }

    public static boolean fileExists(String str) {
        return new File(str).exists();
    }

    public static float scaleOffset(float f, float f2, float f3, float f4) {
        // For example, (5, 1, 2, 3) gives (5-1)*2+3 = 11.
        return ((f - f2) * f3) + f4;
    }

    public static float divideDifference(float f, float f2, float f3, float f4) {
        // For example, (2, 3, 10, 2) gives (10-6)/2 = 2. A zero f4 gives infinity or NaN rather
        // than an exception.
        return (f3 - (f * f2)) / f4;
    }

    public static int scaleOffsetInt(int value, int offset, int factor, int addend) {
        // Uses int arithmetic, so large products wrap around silently.
        return ((value - offset) * factor) + addend;
    }

    public static int hashCombine(int value, int addend, int factor) {
        // Integer.hashCode returns the value itself, so (3, 1, 31) gives (3+1)*31 = 124.
        return (Integer.hashCode(value) + addend) * factor;
    }

    public static androidx.fragment.app.FragmentTransaction createRecord(FragmentManager fragmentManager, FragmentManager fragmentManager2) {
        // getClass() serves only as a null check: it throws NullPointerException when
        // fragmentManager is null.
        fragmentManager.getClass();
        return fragmentManager2.beginTransaction();
    }

    public static StringBuilder newBuilderWith(String str) {
        return new StringBuilder(str);
    }

    public static StringBuilder buildInterleaved(int first, int second, String str, String str2, String str3) {
        return CompositeHelper.buildInterleaved(first, second, str, str2, str3);
    }

    public static String concatStrings(String str, String str2, String str3) {
        return joinThree(str, str2, str3);
    }

    /**
     * (first - second) * factor + addend, the shape of one alpha-composited colour channel before
     * its division: (0xFF - dA) * s * sA + 0xFF * d * dA.
     */
    public static int linearIndex(int first, int second, int factor, int addend) {
        return (first - second) * factor + addend;
    }

    public static void logExceptionLines(Exception exc, StringBuilder sb, String tag) {
        CompositeHelper.logExceptionLines(exc, sb, tag);
    }
}
