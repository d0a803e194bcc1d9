/*
 * Static helpers for unit conversion, screen bar sizes, string parsing and joining, and cached
 * video thumbnails. getVideoThumbnail relies on getVideoThumbnailPath mapping each video path to
 * one fixed file, so a thumbnail made once is reused on later calls. dipToPx keeps one
 * process-wide cached density.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.media.MediaMetadataRetriever;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

public class BackwardSupportUtil {
    public static final String PHONE_PREFIX = "+86";
    public static final String TAG = "Lumen.BackwardSupportUtil";
    public static final String VIDEO_THUMBNAIL_LOG_TAG = "Lumen.VideoThumbnail";
    /**
     * A negative value means the density has not been read yet. It is set on the first dipToPx
     * call and never refreshed.
     */
    private static float density = -1.0f;

    /**
     * A null context falls back to the app context. Example: density 2.75 and i = 10 give 27.5,
     * which rounds to 28.
     */
    public static int dipToPx(int i, Context context) {
        if (context == null) {
            context = AppContextHolder.getContext();
        }
        if (density < 0.0f) {
            density = context.getResources().getDisplayMetrics().density;
        }
        return Math.round(i * density);
    }

    public static String getVideoThumbnail(String videoPath) {
        try {
            // A null or empty path means no thumbnail location could be made, so the caller gets
            // null.
            String videoThumbnailPath = getVideoThumbnailPath(videoPath);
            if (TextUtils.isEmpty(videoThumbnailPath)) {
                return null;
            }
            File thumbnailFile = new File(videoThumbnailPath);
            // Only an existing, non-empty file counts as a cached thumbnail; a zero-length
            // leftover is generated again.
            if (thumbnailFile.exists() && thumbnailFile.length() > 0) {
                Logger6.logVerboseTagged(VIDEO_THUMBNAIL_LOG_TAG, "reuse video thumbnail, source: " + videoPath + ", thumbnail: " + videoThumbnailPath);
                return videoThumbnailPath;
            }
            Logger6.logVerboseTagged(VIDEO_THUMBNAIL_LOG_TAG, "generate video thumbnail, source: " + videoPath + ", thumbnail: " + videoThumbnailPath);
            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
            try {
            mediaMetadataRetriever.setDataSource(videoPath);
            Bitmap videoFrame = mediaMetadataRetriever.getFrameAtTime();
            if (videoFrame != null) {
                // The result is whatever path saveBitmap returns, passed through unchanged.
                String saveBitmap = BitmapUtil.saveBitmap(
                    videoFrame,
                    videoThumbnailPath, VIDEO_THUMBNAIL_LOG_TAG
                );
                Logger6.logVerboseTagged(VIDEO_THUMBNAIL_LOG_TAG, "generate video thumbnail result, source: " + videoPath + ", thumbnail: " + saveBitmap);
                return saveBitmap;
            }
            Logger6.logErrorTagged(VIDEO_THUMBNAIL_LOG_TAG, "generate video thumbnail failed: frame is null, source: " + videoPath + ", thumbnail: " + videoThumbnailPath);
            return null;
            } finally {
                mediaMetadataRetriever.release();
            }
        } catch (Exception e) {
            Logger6.logException(VIDEO_THUMBNAIL_LOG_TAG, e, "generate video thumbnail failed");
            return null;
        }
    }

    public static String getVideoThumbnailPath(String videoPath) {
        if (TextUtils.isEmpty(videoPath)) {
            return null;
        }
        // Uses AppStorage.IMESSAGE_IMAGE when it is set and the app cache directory otherwise,
        // with a video_thumbnail subfolder under either.
        File storageDir = TextUtils.isEmpty(AppStorage.IMESSAGE_IMAGE) ? AppContextHolder.getContext().getCacheDir() : new File(AppStorage.IMESSAGE_IMAGE);
        File thumbnailDir = new File(storageDir, "video_thumbnail");
        if (thumbnailDir.exists() || thumbnailDir.mkdirs()) {
            // The file name is the md5 of the full video path plus "_thum.jpg", so the same path
            // always maps to the same file.
            return new File(thumbnailDir, DemoUtils.md5(videoPath) + "_thum.jpg").getAbsolutePath();
        }
        Logger6.logErrorTagged(VIDEO_THUMBNAIL_LOG_TAG, "create video thumbnail directory failed: " + thumbnailDir.getAbsolutePath());
        return null;
    }

    /**
     * Returns i for null or unparsable input. For example, "42" gives 42, but " 42" and
     * "99999999999" give i, because parseInt neither trims nor accepts overflow.
     */
    public static int parseIntOrDefault(String str, int i) {
        if (str == null) {
            return i;
        }
        try {
            return Integer.parseInt(str);
        } catch (NumberFormatException e) {
            return i;
        }
    }

    public static boolean isGroupId(String str) {
        // "G12" and "g12" both count as group ids; only the first character is checked.
        return str != null && str.toLowerCase().startsWith("g");
    }

    public static String nullToEmpty(String str) {
        return isEmpty(str) ? "" : str;
    }

    /**
     * Returns the first non-blank character, uppercased, when it is an ASCII letter, and "#"
     * otherwise. For example, "  bob" gives "B", while "9lives" and "" give "#".
     */
    public static String getFirstLetter(String str) {
        if (str == null || str.trim().length() == 0) {
            return "#";
        }
        String substring = str.trim().substring(0, 1);
        return Pattern.compile("^[A-Za-z]+$").matcher(substring).matches() ? substring.toUpperCase() : "#";
    }

    public static ArrayList toArrayList(String[] strArr) {
        ArrayList arrayList = new ArrayList();
        if (strArr != null && strArr.length != 0) {
            for (int i = 0; i < strArr.length; i++) {
                arrayList.add(strArr[i]);
            }
        }
        return arrayList;
    }

    /**
     * Trims every element and joins them with commas, with no trailing comma, so ["a ", " b"]
     * gives "a,b". Every element must be a non-null String, and an empty list gives "".
     */
    public static String joinWithComma(List list) {
        if (list == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i == list.size() - 1) {
                sb.append(((String) list.get(i)).trim());
            } else {
                sb.append(((String) list.get(i)).trim() + ",");
            }
        }
        return sb.toString();
    }

    /**
     * Null or empty input returns a new modifiable ArrayList. Otherwise the result is the
     * fixed-size list from Arrays.asList, on which add and remove throw. split also drops trailing
     * empty parts, so "a,,b," gives ["a", "", "b"].
     */
    public static List splitToList(String str) {
        if (isEmpty(str)) {
            return new ArrayList();
        }
        return Arrays.asList(str.split(","));
    }

    /**
     * Compares the display's usable height with its real height and returns the system
     * navigation_bar_height dimension only when they differ. A finishing activity, or a difference
     * in width alone, gives 0.
     */
    public static int getNavigationBarHeight(Activity activity) {
        if (!activity.isFinishing()) {
            Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
            Point point = new Point();
            Point point2 = new Point();
            defaultDisplay.getSize(point);
            defaultDisplay.getRealSize(point2);
            if (point2.y != point.y) {
                Resources resources = activity.getResources();
                return resources.getDimensionPixelSize(resources.getIdentifier("navigation_bar_height", "dimen", "android"));
            }
            return 0;
        }
        return 0;
    }

    /**
     * Returns the system status_bar_height in pixels. When that dimension is missing or the lookup
     * throws, it returns 25 as is, without density conversion.
     */
    public static int getStatusBarHeight(Context context) {
        try {
            Resources resources = context.getResources();
            int identifier = resources.getIdentifier("status_bar_height", "dimen", "android");
            if (identifier > 0) {
                return resources.getDimensionPixelSize(identifier);
            }
            return 25;
        } catch (Exception e) {
            Logger6.logDebug(TAG + e.getMessage());
            return 25;
        }
    }

    /**
     * Example: 10 dp at 480 dpi gives 4800 / 160 = 30 px. Unlike dipToPx, this reads the metrics
     * again on every call.
     */
    public static int dpToPxFloat(Context context, float f) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService("window")).getDefaultDisplay().getMetrics(displayMetrics);
        return Math.round((f * displayMetrics.densityDpi) / 160.0f);
    }

    /**
     * Null or empty text yields an empty span. Otherwise the whole text gets an AbsoluteSizeSpan
     * of size i, which that constructor reads as pixels.
     */
    public static SpannableString createSizedSpan(int i, String text) {
        if (text == null || isEmpty(text.toString())) {
            return new SpannableString("");
        }
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new AbsoluteSizeSpan(i), 0, text.length(), 33);
        return spannableString;
    }

    /**
     * Whitespace-only strings are not counted as empty here.
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() <= 0;
    }
}
