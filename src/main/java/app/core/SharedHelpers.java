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

    public SharedHelpers(int mode) {
        this.mode = mode;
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
     * Shifts by offset, scales by scale, then offsets by base; e.g. mapRange(5, 2, 3, 1) = (5 - 2) * 3 + 1
     * = 10.
     */
    public static double mapRange(double value, double offset, double scale, double base) {
        return ((value - offset) * scale) + base;
    }

    public static int queryStatus() {
        // The instance is fetched before the static getRoomId call, and the room id is what gets
        // returned.
        WhiteboardSession.getInstance();
        return WhiteboardSession.getRoomId();
    }

    /**
     * Maps key to value and returns result, not the previous value; e.g. putAndReturn(7, map, 3, 9) stores
     * 3 -> 7 and returns 9.
     */
    public static Integer putAndReturn(int value, HashMap hashMap, Integer key, int result) {
        hashMap.put(key, Integer.valueOf(value));
        return Integer.valueOf(result);
    }

    /**
     * The output order is prefix, the first int, separator, then the second int; e.g. concatWithInts(1,
     * 2, "a", "b") gives "a1b2".
     */
    public static String concatWithInts(int first, int second, String prefix, String separator) {
        StringBuilder stringBuilder = new StringBuilder(prefix);
        stringBuilder.append(first);
        stringBuilder.append(separator);
        stringBuilder.append(second);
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

    public static String prefixedString(Object value, String prefix) {
        StringBuilder stringBuilder = new StringBuilder(prefix);
        stringBuilder.append(value);
        return stringBuilder.toString();
    }

    public static String appendLongAndString(StringBuilder sb, long value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static String appendTwoStrings(StringBuilder sb, String first, String second) {
        sb.append(first);
        sb.append(second);
        return sb.toString();
    }

    public static String appendBoolAndChar(StringBuilder sb, boolean value, char suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    /**
     * The capacity sets only the initial capacity, and the builder starts as text alone.
     */
    public static StringBuilder newBuilderWithCapacity(int capacity, String text) {
        StringBuilder sb = new StringBuilder(capacity);
        sb.append(text);
        return sb;
    }

    public static StringBuilder newBuilderWithParts(int value, String prefix, String suffix) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(value);
        sb.append(suffix);
        return sb;
    }

    public static StringBuilder newBuilderFromLong(long value, String prefix, String suffix) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(value);
        sb.append(suffix);
        return sb;
    }

    public static StringBuilder newBuilderMixed(String first, String second, String third, int value, String suffix) {
        return new StringBuilder(first).append(second).append(third).append(value).append(suffix);
    }

    /** A new query over the dao's table; both arguments are the same dao. */
    public static <T> QueryBuilder<T> newWrapped(AbstractDao<T, ?> dao, AbstractDao<T, ?> dao2) {
        return dao2.queryBuilder();
    }

    /**
     * The int is appended to the caller's builder before logging, so the builder is changed.
     */
    public static void logBuilder(int value, String tag, StringBuilder sb) {
        sb.append(value);
        Logger6.logVerboseTagged(tag, sb.toString());
    }

    public static void logConcat(String prefix, String text, String tag) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(text);
        Logger6.logVerboseTagged(tag, sb.toString());
    }

    public static void logError(String prefix, String tag, Throwable th) {
        // prefix is put before the throwable's text; e.g. "failed: " followed
        // by the exception.
        LiteavLog.e(tag, prefix.concat(String.valueOf(th)));
    }

    public static void logInfo(String prefix, String tag, boolean value) {
        LiteavLog.i(tag, prefix.concat(String.valueOf(value)));
    }

    public static void logExceptionMessage(String tag, StringBuilder sb, Throwable th) {
        // A null message is appended as the text null.
        sb.append(th.getMessage());
        Logger6.logDebugTagged(tag, sb.toString());
    }

    /**
     * Prints the builder with value and suffix appended, and leaves them on the builder.
     */
    public static void printBuilder(StringBuilder sb, int value, String suffix, PrintWriter printWriter) {
        sb.append(value);
        sb.append(suffix);
        printWriter.println(sb.toString());
    }

    public static void appendFour(StringBuilder sb, String first, String second, int value, String suffix) {
        sb.append(first);
        sb.append(second);
        sb.append(value);
        sb.append(suffix);
    }

    public static void appendThree(StringBuilder stringBuilder, String first, String second, String third) {
        stringBuilder.append(first);
        stringBuilder.append(second);
        stringBuilder.append(third);
    }

    @Override
    public void updateView(final ValueAnimator valueAnimator, final View view) {
        // The animated value must be a Float, and it scales the view evenly on both axes.
        Float f = (Float) valueAnimator.getAnimatedValue();
        view.setScaleX(f);
        view.setScaleY(f);
    }

    @Override
    public Object apply(Object value) {
        // Mode 4 maps a calendar bean to its date format, and every other mode returns null.
        switch (this.mode) {
            case 4:
                return ((YtxCalenderRecycleViewBean) value).getDateFormat();
            default:
                List list = (List) value;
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
    public void onActionResult(int code) {
        String deleteConfNo = ConferenceService.DELETE_CONF_NO;
    }

    // Builders and joins that callers name by their own words.

    public static StringBuilder concatLongPair(long value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    public static StringBuilder startBuilder(int value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    public static StringBuilder newBuilderOf(Object a, Object b, Object c, Object d, Object e) {
        return new StringBuilder().append(a).append(b).append(c).append(d).append(e);
    }

    public static String appendAndBuild(StringBuilder sb, String first, String second) {
        return sb.append(first).append(second).toString();
    }

    public static String appendAll(StringBuilder sb, String first, String second) {
        return sb.append(first).append(second).toString();
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    /** sql + keyword + value: (20, "... DESC", " LIMIT ") gives "... DESC LIMIT 20". */
    public static String concatWithInt(int value, String sql, String keyword) {
        return sql + keyword + value;
    }

    /** (3, 5, "index: ", ", size: ") gives "index: 3, size: 5". */
    public static String joinWithInts(int first, int second, String prefix, String separator) {
        return prefix + first + separator + second;
    }

    public static void appendAndLog(int value, String tag, StringBuilder sb) {
        Logger6.logVerboseTagged(tag, sb.append(value).toString());
    }

    public static void logWithPrefix(String prefix, String text, String tag) {
        Logger6.logVerboseTagged(tag, prefix + text);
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
