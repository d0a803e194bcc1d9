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

    public static String concatThree(String first, String second, String third) {
        return first + second + third;
    }

    public static String concatWithFragment(String prefix, Fragment fragment, String suffix) {
        return new StringBuilder(prefix).append(fragment).append(suffix).toString();
    }

    public static String concatFive(String first, String second, String third, String fourth, String fifth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth).toString();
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
    public Object apply(Object input) {
        // Mode 5 expects a ScheduleEvent and returns its end time. Other modes accept only null,
        // the sole Void value, and return TRUE.
        switch (this.mode) {
            case 5:
                return ((ScheduleEvent) input).getEndTime();
            default:
                Void ignored = (Void) input;
                return Boolean.TRUE;
        }
    }

    @Override // app.core.Supplier
    public Object apply() {
        // Returns a boxed Integer 2 whatever the mode is.
        return 2;
    }

    public static String concatIntString(int value, String suffix) {
        return value + suffix;
    }

    public static String formatDate(String pattern, Date date) {
        // Builds a new formatter on each call. An invalid pattern throws IllegalArgumentException.
        return new SimpleDateFormat(pattern).format(date);
    }

    public static StringBuilder visitMethodAndCreateBuilder(MethodWriter methodWriter, int opcode, String owner, String name, String descriptor) {
        // Emits the instruction first, then hands back an empty builder for the caller's next
        // text.
        methodWriter.visitMethodInsn(opcode, owner, name, descriptor);
        return new StringBuilder();
    }

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder().append(text);
    }

    public static StringBuilder newBuilderOfThree(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }

    public static String appendSubstring(int start, String text, StringBuilder sb) {
        // Throws if start is greater than the length of text. The caller's builder is changed in
        // place.
        sb.append(text.substring(start));
        return sb.toString();
    }

    public static String appendInt(String prefix, int value) {
        return new StringBuilder(prefix).append(value).toString();
    }

    /**
     * Appends to the caller's builder in place, so sb keeps the added text after the call.
     */
    public static String appendThree(StringBuilder sb, String first, String second, String third) {
        sb.append(first);
        sb.append(second);
        sb.append(third);
        return sb.toString();
    }

    public static char charAtSum(int first, int second, int third, JSONLexerBase jSONLexerBase) {
        // The three offsets are summed into one index. For example, 2, 3 and 4 read the character
        // at 9.
        return jSONLexerBase.charAt(first + second + third);
    }

    public static StringBuilder printAndCreateBuilder(StringBuilder sb, String text, PrintStream printStream, String nextText) {
        sb.append(text);
        // Prints sb with text added, then returns a new builder seeded with nextText.
        printStream.println(sb.toString());
        return new StringBuilder(nextText);
    }

    public static StringBuilder buildWithInts(int first, int second, String prefix, String separator, String suffix) {
        // For example, (3, 4, "(", ",", ")") gives "(3,4)".
        return new StringBuilder(prefix).append(first).append(separator).append(second).append(suffix);
    }

    public static void logDebugError(Exception exc, StringBuilder sb, String tag) {
        // A null message is appended as the text "null".
        sb.append(exc.getMessage());
        DebugLogger.e(tag, sb.toString());
    }

    public static void logError(Exception exc, StringBuilder sb, String tag) {
        sb.append(exc.getMessage());
        Logger6.e(tag, sb.toString());
    }

    public static String joinThree(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third).toString();
    }

    public static void logTbsStackTrace(String tag, StringBuilder sb, Throwable th) {
        // Appends the full stack trace before logging it at info level.
        sb.append(Log.getStackTraceString(th));
        TbsLog.i(tag, sb.toString());
    }

    public static boolean fileExists(String path) {
        return new File(path).exists();
    }

    public static float scaleOffset(float value, float offset, float factor, float addend) {
        // For example, (5, 1, 2, 3) gives (5-1)*2+3 = 11.
        return ((value - offset) * factor) + addend;
    }

    public static float divideDifference(float factor, float multiplier, float minuend, float divisor) {
        // For example, (2, 3, 10, 2) gives (10-6)/2 = 2. A zero divisor gives infinity or NaN rather
        // than an exception.
        return (minuend - (factor * multiplier)) / divisor;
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

    public static StringBuilder newBuilderWith(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder buildInterleaved(int first, int second, String prefix, String separator, String suffix) {
        return CompositeHelper.buildInterleaved(first, second, prefix, separator, suffix);
    }

    public static String concatStrings(String first, String second, String third) {
        return joinThree(first, second, third);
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
