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

    public EntityUtils(int i) {
        this.kind = i;
    }

    /**
     * Reads the scanner character at the sum of the three offsets, so (2, 3, 1) reads index 6.
     */
    public static char charAtOffset(int i, int i2, int i3, JSONScanner jSONScanner) {
        return jSONScanner.charAt(i + i2 + i3);
    }

    /**
     * Divides the shifted value and adds an offset: (10, 2, 4, 1) gives (10 - 2) / 4 + 1 = 3, with
     * float division throughout.
     */
    public static float scaleOffset(float f, float f2, float f3, float f4) {
        return ((f - f2) / f3) + f4;
    }

    /**
     * Computes (i + i2) - i3 - i4, so (10, 5, 3, 2) gives 10; int overflow wraps silently.
     */
    public static int subtractSum(int i, int i2, int i3, int i4) {
        return ((i + i2) - i3) - i4;
    }

    /**
     * Appends i as TimeSelector's wheels show it (two digits) to the list, then returns i2 + i3,
     * which does not depend on the list.
     */
    public static int addFormattedTime(int i, ArrayList arrayList, int i2, int i3) {
        arrayList.add(i < 10 ? "0" + i : String.valueOf(i));
        return i2 + i3;
    }

    public static Paint setPaintColor(Paint paint, int i) {
        paint.setColor(i);
        return new Paint();
    }

    /**
     * Interleaves two ints with three strings: (3, 4, "(", ",", ")") gives "(3,4)".
     */
    public static String concatWithInts(int i, int i2, String str, String str2, String str3) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(i);
        sb.append(str2);
        sb.append(i2);
        sb.append(str3);
        return sb.toString();
    }

    /**
     * Appends to the caller's builder, so the builder keeps the new text, and returns its full
     * contents, not just the appended parts.
     */
    public static String appendParts(int i, int i2, String str, StringBuilder sb) {
        sb.append(i);
        sb.append(str);
        sb.append(i2);
        return sb.toString();
    }

    public static String concatIntString(int i, String str, String str2) {
        return str + i + str2;
    }

    public static String concatLong(long j, String str) {
        return str + j;
    }

    public static String getTrimmedText(EditText editText) {
        return editText.getText().toString().trim();
    }

    public static String resolveAbsolutePath(File file, String str) {
        return new File(file, str).getAbsolutePath();
    }

    public static String concat(String str, String str2) {
        return str + str2;
    }

    public static String concatFour(String str, String str2, String str3, String str4) {
        return str + str2 + str3 + str4;
    }

    public static StringBuilder newBuilderWith(String str, String str2) {
        StringBuilder sb = new StringBuilder();
        sb.append(str);
        sb.append(str2);
        return sb;
    }

    /**
     * Puts two entries into the given map; if both codes are equal, the second name replaces the
     * first.
     */
    public static void putKeyPair(int i, HashMap hashMap, String str, int i2, String str2) {
        hashMap.put(i, str);
        hashMap.put(i2, str2);
    }

    public static void logInfoWithNumber(int i, String str, String str2) {
        Log.i(str2, str + i);
    }

    public static void logConcat(String str, String str2) {
        AppLog.log(str + str2);
    }

    public static void logDebug(String str, String str2, String str3) {
        Log.d(str3, str + str2);
    }

    public static void appendLongParts(StringBuilder sb, String str, long j, String str2) {
        sb.append(str);
        sb.append(j);
        sb.append(str2);
    }

    public static void appendStrings(StringBuilder sb, String str, String str2, String str3, String str4) {
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
        sb.append(str4);
    }

    public static void logJsonError(JSONException jSONException, StringBuilder sb, String str) {
        sb.append(jSONException.getMessage());
        Log.e(str, sb.toString());
    }

    /**
     * Fails through Preconditions when the conversation's session id is null, with str as the
     * reported parameter name, then returns StringExtensionsKt.startsWithPrefix on that id and
     * str2.
     */
    public static boolean containsIgnoreCase(Conversation conversation, String str, String str2) {
        String sid = conversation.getSessionId();
        Preconditions.checkNotNullParameter(sid, str);
        return StringExtensionsKt.startsWithPrefix(sid, str2);
    }

    public static String getUserValue(String str, String str2) {
        UserData.i().getClass();
        return UserData.j(str, str2);
    }

    @Override 
    public void onActionResult(int i) {
    }

    /**
     * Kind 4 casts to ScheduleEvent and returns its start time; any other kind casts to List and
     * returns whether it holds Boolean.TRUE, so a mismatched type throws ClassCastException.
     */
    @Override
    public Object apply(Object obj) {
        switch (this.kind) {
            case 4:
                return ((ScheduleEvent) obj).getStartTime();
            default:
                return ((List) obj).contains(Boolean.TRUE);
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
