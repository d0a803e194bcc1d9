/*
 * Gathers small static helpers for string building, logging and arithmetic, plus one object that
 * serves several callback interfaces. Only apply depends on the mode fixed at construction.
 * updateView, onImageAvailable and onActionResult ignore that mode.
 */
package app.core;

import android.animation.ValueAnimator;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.liteav.base.util.LiteavLog;
import com.yuntongxun.plugin.conference.conf.ConferenceService;
import com.yuntongxun.plugin.im.ui.calendar.bean.YtxCalenderRecycleViewBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;

import java.io.PrintWriter;
import java.util.HashMap;
import java.util.List;

public final class SharedHelpers implements Mapper, ActionResultCallback, ImageReaderProxy.OnImageAvailableListener, Transformer, AnimatorUpdateDispatcher.UpdateCallback {
    public final int mode;

    public SharedHelpers(int i) {
        this.mode = i;
    }

    public SharedHelpers(Object task) {
        // The task argument is not kept, and the mode is always 5.
        this.mode = 5;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        throw (T) th;
    }

    /**
     * Shifts by d2, scales by d3, then offsets by d4; e.g. mapRange(5, 2, 3, 1) = (5 - 2) * 3 + 1
     * = 10.
     */
    public static double mapRange(double d, double d2, double d3, double d4) {
        return ((d - d2) * d3) + d4;
    }

    public static int queryStatus() {
        // The instance is fetched before the static getRoomId call, and the room id is what gets
        // returned.
        WhiteboardSession.getInstance();
        return WhiteboardSession.getRoomId();
    }

    /**
     * Maps num to i and returns i2, not the previous value; e.g. putAndReturn(7, map, 3, 9) stores
     * 3 -> 7 and returns 9.
     */
    public static Integer putAndReturn(int i, HashMap hashMap, Integer num, int i2) {
        hashMap.put(num, Integer.valueOf(i));
        return Integer.valueOf(i2);
    }

    /**
     * The output order is str3, the first int, str4, then the second int; e.g. concatWithInts(1,
     * 2, "a", "b") gives "a1b2".
     */
    public static String concatWithInts(int str2, int str1, String str3, String str4) {
        StringBuilder stringBuilder = new StringBuilder(str3);
        stringBuilder.append(str2);
        stringBuilder.append(str4);
        stringBuilder.append(str1);
        return stringBuilder.toString();
    }

    /**
     * Appends to the caller's builder and returns its text, so the builder keeps the label.
     */
    public static String appendExceptionLabel(RecyclerView recyclerView, StringBuilder stringBuilder) {
        // RecyclerView's own exceptionLabel text (not public): view, adapter, layout and context.
        stringBuilder.append(" ").append(recyclerView).append(", adapter:").append(recyclerView.getAdapter())
                .append(", layout:").append(recyclerView.getLayoutManager()).append(", context:").append(recyclerView.getContext());
        return stringBuilder.toString();
    }

    public static String prefixedString(Object obj, String str) {
        StringBuilder stringBuilder = new StringBuilder(str);
        stringBuilder.append(obj);
        return stringBuilder.toString();
    }

    public static String appendLongAndString(StringBuilder sb, long j, String str) {
        sb.append(j);
        sb.append(str);
        return sb.toString();
    }

    public static String appendTwoStrings(StringBuilder sb, String str, String str2) {
        sb.append(str);
        sb.append(str2);
        return sb.toString();
    }

    public static String appendBoolAndChar(StringBuilder sb, boolean z, char c) {
        sb.append(z);
        sb.append(c);
        return sb.toString();
    }

    /**
     * i sets only the initial capacity, and the text starts as str alone.
     */
    public static StringBuilder newBuilderWithCapacity(int i, String str) {
        StringBuilder sb = new StringBuilder(i);
        sb.append(str);
        return sb;
    }

    public static StringBuilder newBuilderWithParts(int i, String str, String str2) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(i);
        sb.append(str2);
        return sb;
    }

    public static StringBuilder newBuilderFromLong(long j, String str, String str2) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(j);
        sb.append(str2);
        return sb;
    }

    public static StringBuilder newBuilderMixed(String str, String str2, String str3, int i, String str4) {
        return new StringBuilder(str).append(str2).append(str3).append(i).append(str4);
    }

    /** A new query over the dao's table; both arguments are the same dao. */
    public static <T> QueryBuilder<T> newWrapped(AbstractDao<T, ?> dao, AbstractDao<T, ?> dao2) {
        return dao2.queryBuilder();
    }

    /**
     * The int is appended to the caller's builder before logging, so the builder is changed.
     */
    public static void logBuilder(int i, String str, StringBuilder sb) {
        sb.append(i);
        Logger6.logVerboseTagged(str, sb.toString());
    }

    public static void logConcat(String str, String str2, String str3) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(str2);
        Logger6.logVerboseTagged(str3, sb.toString());
    }

    public static void logError(String str, String str2, Throwable th) {
        // str2 is the tag, and str is prefixed to the throwable's text; e.g. "failed: " followed
        // by the exception.
        LiteavLog.e(str2, str.concat(String.valueOf(th)));
    }

    public static void logInfo(String str, String str2, boolean z) {
        LiteavLog.i(str2, str.concat(String.valueOf(z)));
    }

    public static void logExceptionMessage(String str, StringBuilder sb, Throwable th) {
        // A null message is appended as the text null.
        sb.append(th.getMessage());
        Logger6.logDebugTagged(str, sb.toString());
    }

    /**
     * Prints the builder with i and str appended, and leaves them on the builder.
     */
    public static void printBuilder(StringBuilder sb, int i, String str, PrintWriter printWriter) {
        sb.append(i);
        sb.append(str);
        printWriter.println(sb.toString());
    }

    public static void appendFour(StringBuilder sb, String str, String str2, int i, String str3) {
        sb.append(str);
        sb.append(str2);
        sb.append(i);
        sb.append(str3);
    }

    public static void appendThree(StringBuilder stringBuilder, String str1, String str2, String str3) {
        stringBuilder.append(str1);
        stringBuilder.append(str2);
        stringBuilder.append(str3);
    }

    @Override
    public void updateView(final ValueAnimator valueAnimator, final View view) {
        // The animated value must be a Float, and it scales the view evenly on both axes.
        Float f = (Float) valueAnimator.getAnimatedValue();
        view.setScaleX(f);
        view.setScaleY(f);
    }

    @Override
    public Object apply(Object obj) {
        // Mode 4 maps a calendar bean to its date format, and every other mode returns null.
        switch (this.mode) {
            case 4:
                return ((YtxCalenderRecycleViewBean) obj).getDateFormat();
            default:
                List list = (List) obj;
                androidx.camera.core.ImageCapture.Defaults defaults = androidx.camera.core.ImageCapture.DEFAULT_CONFIG;
                return null;
        }
    }

    @Override
    public void onImageAvailable(ImageReaderProxy imageReaderProxy) {
        try {
            // Takes the latest image only to close it at once through try-with-resources, so it is
            // not held. Acquisition errors are logged. Other exceptions, including checked ones
            // from close, are rethrown unchecked.
            try (AutoCloseable acquireNextImage = imageReaderProxy.acquireLatestImage()) {
                Log.d("ImageCapture", "Discarding ImageProxy which was inadvertently acquired: " + acquireNextImage);
            } catch (IllegalStateException e2) {
                Log.e("ImageCapture", "Failed to acquire latest image.", e2);
            }
        } catch (Exception e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public void onActionResult(int i) {
        String deleteConfNo = ConferenceService.DELETE_CONF_NO;
    }

    // Builders and joins that callers name by their own words.

    public static StringBuilder concatLongPair(long value, String str, String str2) {
        return new StringBuilder(str).append(value).append(str2);
    }

    public static StringBuilder startBuilder(int value, String str, String str2) {
        return new StringBuilder(str).append(value).append(str2);
    }

    public static StringBuilder newBuilderOf(Object a, Object b, Object c, Object d, Object e) {
        return new StringBuilder().append(a).append(b).append(c).append(d).append(e);
    }

    public static String appendAndBuild(StringBuilder sb, String str, String str2) {
        return sb.append(str).append(str2).toString();
    }

    public static String appendAll(StringBuilder sb, String str, String str2) {
        return sb.append(str).append(str2).toString();
    }

    public static String concat(String str, String str2) {
        return str + str2;
    }

    public static String concat(String str, String str2, String str3) {
        return str + str2 + str3;
    }

    /** sql + keyword + value: (20, "... DESC", " LIMIT ") gives "... DESC LIMIT 20". */
    public static String concatWithInt(int value, String str, String keyword) {
        return str + keyword + value;
    }

    /** (3, 5, "index: ", ", size: ") gives "index: 3, size: 5". */
    public static String joinWithInts(int first, int second, String str, String str2) {
        return str + first + str2 + second;
    }

    public static void appendAndLog(int value, String tag, StringBuilder sb) {
        Logger6.logVerboseTagged(tag, sb.append(value).toString());
    }

    public static void logWithPrefix(String prefix, String str, String tag) {
        Logger6.logVerboseTagged(tag, prefix + str);
    }

    public static void logThrowable(String tag, StringBuilder sb, Throwable th) {
        logExceptionMessage(tag, sb, th);
    }

    /** A new query over the dao's table; the second dao is the same one. */
    public static <T> QueryBuilder<T> newQueryBuilder(AbstractDao<T, ?> dao, AbstractDao<T, ?> dao2) {
        return dao.queryBuilder();
    }

    public static <T> QueryBuilder<T> createQueryBuilder(AbstractDao<T, ?> dao, AbstractDao<T, ?> dao2) {
        return dao.queryBuilder();
    }
}
