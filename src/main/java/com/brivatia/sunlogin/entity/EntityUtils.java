/*
 * Static helpers here build strings, write single log lines, do small arithmetic and fill maps,
 * and keep no state. Beside them, an instance implements several callback interfaces. The kind
 * fixed at construction picks the branch in apply, while the corner-size apply and updateView ignore it.
 */
package com.brivatia.sunlogin.entity;

import android.animation.ValueAnimator;
import android.graphics.Paint;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.parser.JSONScanner;
import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.ClampedCornerSize;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.yuntongxun.plugin.common.common.utils.UserData;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.core.ActionResultCallback;
import app.core.AnimatorUpdateDispatcher;
import app.core.AppLog;
import app.core.Conversation;
import app.core.Mapper;
import app.core.Preconditions;
import app.core.ScheduleEvent;
import app.core.StringExtensionsKt;
import app.core.Transformer;

import org.json.JSONException;

public final class EntityUtils implements Mapper, Transformer, ActionResultCallback, ShapeAppearanceModel.CornerSizeUnaryOperator, AnimatorUpdateDispatcher.UpdateCallback {
    // Selects which of the merged callback behaviours this instance performs.
    public final int kind;

    public EntityUtils(int kind) {
        this.kind = kind;
    }

    /**
     * Reads the scanner character at the sum of the three offsets, so (2, 3, 1) reads index 6.
     */
    public static char charAtOffset(int first, int second, int third, JSONScanner jSONScanner) {
        return jSONScanner.charAt(first + second + third);
    }

    /**
     * Divides the shifted value and adds an offset: (10, 2, 4, 1) gives (10 - 2) / 4 + 1 = 3, with
     * float division throughout.
     */
    public static float scaleOffset(float value, float offset, float divisor, float base) {
        return ((value - offset) / divisor) + base;
    }

    /**
     * Computes (first + second) - third - fourth, so (10, 5, 3, 2) gives 10; int overflow wraps silently.
     */
    public static int subtractSum(int first, int second, int third, int fourth) {
        return ((first + second) - third) - fourth;
    }

    /**
     * Appends value as TimeSelector's wheels show it (two digits) to the list, then returns first + second,
     * which does not depend on the list.
     */
    public static int addFormattedTime(int value, ArrayList list, int first, int second) {
        list.add(value < 10 ? "0" + value : String.valueOf(value));
        return first + second;
    }

    public static Paint setPaintColor(Paint paint, int color) {
        paint.setColor(color);
        return new Paint();
    }

    /**
     * Interleaves two ints with three strings: (3, 4, "(", ",", ")") gives "(3,4)".
     */
    public static String concatWithInts(int first, int second, String prefix, String separator, String suffix) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(first);
        sb.append(separator);
        sb.append(second);
        sb.append(suffix);
        return sb.toString();
    }

    /**
     * Appends to the caller's builder, so the builder keeps the new text, and returns its full
     * contents, not just the appended parts.
     */
    public static String appendParts(int first, int second, String separator, StringBuilder sb) {
        sb.append(first);
        sb.append(separator);
        sb.append(second);
        return sb.toString();
    }

    public static String concatIntString(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    public static String concatLong(long value, String prefix) {
        return prefix + value;
    }

    public static String getTrimmedText(EditText editText) {
        return editText.getText().toString().trim();
    }

    public static String resolveAbsolutePath(File file, String name) {
        return new File(file, name).getAbsolutePath();
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String concatFour(String first, String second, String third, String fourth) {
        return first + second + third + fourth;
    }

    public static StringBuilder newBuilderWith(String first, String second) {
        StringBuilder sb = new StringBuilder();
        sb.append(first);
        sb.append(second);
        return sb;
    }

    /**
     * Puts two entries into the given map; if both codes are equal, the second name replaces the
     * first.
     */
    public static void putKeyPair(int firstCode, HashMap hashMap, String firstName, int secondCode, String secondName) {
        hashMap.put(firstCode, firstName);
        hashMap.put(secondCode, secondName);
    }

    public static void logInfoWithNumber(int value, String prefix, String tag) {
        Log.i(tag, prefix + value);
    }

    public static void logConcat(String first, String second) {
        AppLog.log(first + second);
    }

    public static void logDebug(String prefix, String text, String tag) {
        Log.d(tag, prefix + text);
    }

    public static void appendLongParts(StringBuilder sb, String prefix, long value, String suffix) {
        sb.append(prefix);
        sb.append(value);
        sb.append(suffix);
    }

    public static void appendStrings(StringBuilder sb, String first, String second, String third, String fourth) {
        sb.append(first);
        sb.append(second);
        sb.append(third);
        sb.append(fourth);
    }

    public static void logJsonError(JSONException exception, StringBuilder sb, String tag) {
        sb.append(exception.getMessage());
        Log.e(tag, sb.toString());
    }

    /**
     * Fails through Preconditions when the conversation's session id is null, with parameterName as the
     * reported parameter name, then returns StringExtensionsKt.startsWithPrefix on that id and
     * prefix.
     */
    public static boolean containsIgnoreCase(Conversation conversation, String parameterName, String prefix) {
        String sid = conversation.getSessionId();
        Preconditions.checkNotNullParameter(sid, parameterName);
        return StringExtensionsKt.startsWithPrefix(sid, prefix);
    }

    public static String getUserValue(String json, String key) {
        UserData.getInstance().getClass();
        return UserData.getValue(json, key);
    }

    @Override 
    public void onActionResult(int code) {
    }

    /**
     * Kind 4 casts to ScheduleEvent and returns its start time; any other kind casts to List and
     * returns whether it holds Boolean.TRUE, so a mismatched type throws ClassCastException.
     */
    @Override
    public Object apply(Object value) {
        switch (this.kind) {
            case 4:
                return ((ScheduleEvent) value).getStartTime();
            default:
                return ((List) value).contains(Boolean.TRUE);
        }
    }

    /**
     * Only an AbsoluteCornerSize is rebuilt, as a ClampedCornerSize with the same radius; every
     * other corner size comes back unchanged.
     */
    @Override
    public CornerSize apply(CornerSize cornerSize) {
        if (!(cornerSize instanceof AbsoluteCornerSize)) {
            return cornerSize;
        }
        return ClampedCornerSize.createFromCornerSize((AbsoluteCornerSize) cornerSize);
    }

    /**
     * Copies the animator's current value onto the view's alpha; the value must be a non-null
     * Float, or the cast or unboxing throws.
     */
    @Override
    public void updateView(ValueAnimator valueAnimator, View view) {
        view.setAlpha((Float) valueAnimator.getAnimatedValue());
    }
}
